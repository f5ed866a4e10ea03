/*
 * Shows one tappable image page. onCreateView reads a saved string, splits it at the @ sign into a
 * first part and a video link, and decodes a bitmap from a fixed file on external storage. A tap
 * opens VideoPlayer with the link when a network is connected, and shows a toast when none is.
 */
package net.quanezo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

public class Layout4 extends Fragment{
	private ImageView downloadedImg;
	String w4,l4,x;
	// we return a new Fragment from newInstance
	public static Fragment newInstance(Context context) {
	return new Layout4();
	}

	//internet çekme kontrolü
	public boolean internetErisimi() {
		// Returns true only if an active network exists and reports itself both available and
		// connected. getActivity must be non-null here, so the fragment has to be attached when
		// this runs.
		ConnectivityManager conMgr = (ConnectivityManager) getActivity().
				getSystemService(Context.CONNECTIVITY_SERVICE);
		return (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected());
	}
	
	@Override

	public View  onCreateView(LayoutInflater inflater, ViewGroup container,  
	Bundle savedInstanceState) {
	ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layout_4, null);
	downloadedImg = (ImageView) root.findViewById(R.id.image);
	
	//read saved data and load the image from external storage
			x=getActivity().getSharedPreferences("veriler", Context.MODE_PRIVATE).getString("veriler_4", "");
			String[] ayirma;
			String delimiter="@";
			// Trailing empty parts are dropped, so a saved "abc@" yields ["abc"] and l4 falls back
			// to an empty string. An empty saved value still yields one element, so index 0 is
			// always present.
			ayirma=x.split(delimiter);
			w4=ayirma[0];
			l4=ayirma.length > 1 ? ayirma[1] : "";
			
			String iconsStoragePath = Environment.getExternalStorageDirectory() + "/quanezo/image" ;
			// The literal "w4" is appended with no separator, so the file is "imagew4" in the
			// quanezo folder. The parsed w4 value does not affect the path.
			String filePath=iconsStoragePath + "w4";
		     BitmapFactory.Options options = new BitmapFactory.Options();
		     // Decodes at half width and half height, a quarter of the pixels. A missing or
		     // unreadable file gives a null bitmap and leaves the view empty.
		     options.inSampleSize = 2;
		     Bitmap bm = BitmapFactory.decodeFile(filePath,options);
		     downloadedImg.setImageBitmap(bm);

		     
		     //Listenr set
 			downloadedImg.setOnClickListener(new View.OnClickListener() {
 				public void onClick(View arg0) {
 					if (internetErisimi()) {
						// When online, a link of three characters or fewer does nothing and shows
						// no toast.
						if (l4.length() > 3) {
						Intent intent = new Intent(getActivity(),VideoPlayer.class);
		                Bundle b = new Bundle();
		                b.putString("Link", l4);
		                intent.putExtra("android.intent.extra.INTENT", b); 
		                startActivity(intent);
						}
					}
					else
					{
						Toast.makeText(getActivity(), "Torni achqandin keyin sinang!",Toast.LENGTH_LONG).show();
					}
 					
				}            	  
        	  });
				     
	return root;
	}
}
