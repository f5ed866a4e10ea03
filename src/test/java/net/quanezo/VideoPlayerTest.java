/*
 * Starts VideoPlayer with a link in the same Bundle extra that the slide pages and the list send.
 * It checks that the link becomes the VideoView's URI. It also checks that the dialog shown while
 * loading closes once the video reports it is prepared.
 */
package net.quanezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

	@Test
	public void playsTheLinkAndClosesTheDialogWhenPrepared() {
		Bundle b = new Bundle();
		b.putString("Link", "http://www.video-panel.example/videos/fatiha.mp4");
		Intent intent = new Intent().setClassName("net.quanezo", VideoPlayer.class.getName()).putExtra("android.intent.extra.INTENT", b);
		VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
		ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.myplaysurface));
		assertEquals("http://www.video-panel.example/videos/fatiha.mp4", video.getVideoURIString());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		// Calls the player's prepared listener directly, with no MediaPlayer, as if the video had
		// finished loading.
		video.getOnPreparedListener().onPrepared(null);
		assertFalse(dialog.isShowing());
	}
}
