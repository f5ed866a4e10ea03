/*
 * Builds one slide page from the "veriler_6" entry of the "veriler" preferences. onCreateView
 * splits the entry at "@", decodes quanezo/imagew6 from external storage into the page's ImageView
 * and sets a tap listener. A tap checks internetErisimi first. When online, it starts VideoPlayer
 * with the part after "@" as "Link" if that part is longer than 3 characters; when offline, it
 * shows a toast.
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

/**
 * Shows one pager page. It reads the "veriler_6" preference, shows an image from external storage
 * and opens VideoPlayer on tap.
 */
public class Layout6 extends Fragment{
	private ImageView downloadedImg;
	String w6,l6,x;
	public static Fragment newInstance(Context context) {
	return new Layout6();
	}

	//internet çekme kontrolü
	public boolean internetErisimi() {
		ConnectivityManager conMgr = (ConnectivityManager) getActivity().
				getSystemService(Context.CONNECTIVITY_SERVICE);
		// True only if an active network exists and is both available and connected; a null
		// network ends the check before the other two calls.
		return (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected());
	}
	
	@Override

	public View  onCreateView(LayoutInflater inflater, ViewGroup container,  
	Bundle savedInstanceState) {
	ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layout_6, null);
	downloadedImg = (ImageView) root.findViewById(R.id.image);
	
			x=getActivity().getSharedPreferences("veriler", Context.MODE_PRIVATE).getString("veriler_6", "");
			String[] ayirma;
			String delimiter="@";
			ayirma=x.split(delimiter);
			w6=ayirma[0];
			// For "w@link6" the split gives ["w", "link6"], so l6 is "link6". An unset entry or
			// one without "@" leaves l6 as "", which a tap then ignores.
			l6=ayirma.length > 1 ? ayirma[1] : "";
			
			String iconsStoragePath = Environment.getExternalStorageDirectory() + "/quanezo/image" ;
			String filePath=iconsStoragePath + "w6";
		     BitmapFactory.Options options = new BitmapFactory.Options();
		     // Decodes at half width and height, so an 8x8 file loads as 4x4.
		     options.inSampleSize = 2;
		     Bitmap bm = BitmapFactory.decodeFile(filePath,options);
		     downloadedImg.setImageBitmap(bm);

		     
		     //Listenr set
 			downloadedImg.setOnClickListener(new View.OnClickListener() {
 				public void onClick(View arg0) {
 					if (internetErisimi()) {
						if (l6.length() > 3) {
						Intent intent = new Intent(getActivity(),VideoPlayer.class);
		                Bundle b = new Bundle();
		                b.putString("Link", l6);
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
