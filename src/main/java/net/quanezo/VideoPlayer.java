/*
 * Full-screen activity that plays one video from a link passed in its starting intent. onCreate
 * sets up the window, reads the link and calls startPlayback. startPlayback binds the link to the
 * VideoView, attaches playback controls, starts playback and shows a loading dialog until the
 * video is prepared.
 */
package net.quanezo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.IOException;

public class VideoPlayer extends Activity {

	private MediaController mController;
	private VideoView mVideoView;
	MediaMetadataRetriever mMetadataRetriever;
	ProgressDialog pd;
	String Link;

	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
		// Window features must be requested before setContentView, so this call has to come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	             WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.videoplayer);

		//Intent extras
        Intent intent = getIntent();
        Bundle extras = intent.getBundleExtra("android.intent.extra.INTENT"); 

		// Reads the same bundle key and Link field that the launching screens fill in.
		Link = extras.getString("Link");

		
		mVideoView = (VideoView) findViewById(R.id.myplaysurface);
		mMetadataRetriever = new MediaMetadataRetriever();
	    
		startPlayback(Link);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	@Override
	protected void onDestroy() {
		try {
			mMetadataRetriever.release();
		} catch (IOException e) {
			// the screen is closing anyway
		}
		super.onDestroy();
	}


	public void startPlayback(String videoPath) {
	    Uri uri = Uri.parse(videoPath);
	    mVideoView.setVideoURI(uri);

	    // The false argument leaves the fast-forward and rewind buttons out of the controller.
	    mController = new MediaController(this , false);
		mVideoView.setMediaController(mController);
		mVideoView.requestFocus();
	    // Calling start before preparation is allowed. The VideoView records the request and
	    // begins playback once the media is ready.
	    mVideoView.start();
	    
	    
	    pd=ProgressDialog.show(VideoPlayer.this,"Eqiliwatidu","Video Eqiliwatidu, sel tehir qiling...",true);
		// Cancelable, so the user can close the indeterminate dialog with back if preparation
		// stalls.
		pd.setCancelable(true);
	    
		// hide the loading dialog once the video is ready
		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            	pd.dismiss();
            }
        });
	}
	


}
