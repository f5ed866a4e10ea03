/*
 * Lists the videos of one category and plays the chosen one. onCreate reads a category number and
 * title from the starting intent, picks a header logo for numbers 111 to 116, then starts a
 * background task that fetches an XML list for that number. Each item element becomes a map in
 * mylist, which the task binds to the ListView through myAdapter once loading ends. Tapping a row
 * opens VideoPlayer with that row's link and logs an analytics event named after its title.
 */
package net.quanezo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Video_Listesi extends Activity {

	ArrayList<HashMap<String, Object>> mylist;
	HashMap<String, Object> data;
	ArrayList<HashMap<String, Object>> searchResults;
	int ID,textlength = 0,current_page=0,i=0;
	String HTitle;
	private Cursor mCursor;
	LayoutInflater inflater;
	/**
	 * holder and data are shared fields that myAdapter.getView overwrites for each row it draws.
	 * They carry no state from one row to the next.
	 */
	ViewHolder holder;
	private Activity activity;
    EditText inputsearch;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//full screen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	             WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	             setContentView(R.layout.video_listesi);
	             
	             ID=1;
	             //Intent extras
        Intent intent = getIntent();
        Bundle extras = intent.getBundleExtra("android.intent.extra.INTENT");
        HTitle=extras.getString("Baslik");
        // Bundle.getInt returns 0 when the key is missing. That replaces the 1 set above and
        // matches no logo case, so the image view is left unchanged.
        ID=extras.getInt("ID_No");
        ImageView videologo= (ImageView) findViewById(R.id.imageView1);
        // Numbers outside 111 to 116 change no logo. The same number is later sent as the id query
        // parameter.
        switch (ID) {
        case 111: 	videologo.setImageResource(R.drawable.kuran_video);
        break;
		case 112: 	videologo.setImageResource(R.drawable.siyer_video);
		break;
		case 113: 	videologo.setImageResource(R.drawable.imanveislam_video);
		break;
		case 114: 	videologo.setImageResource(R.drawable.namaz_video);
		break;
		case 115: 	videologo.setImageResource(R.drawable.hzomer_video);
		break;
		case 116: 	videologo.setImageResource(R.drawable.ahkamulkuran_video);
		break;
        }

			mylist = new ArrayList<HashMap<String, Object>>();
			activity = this;
		// mylist must exist before the task starts, because the background step appends to it.
		UpdateDisplay();
	}
	private void UpdateDisplay() {
	    new GetReaderContentTask().execute();
	}

	public void share(View v){
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "https://play.google.com/store/apps/details?id=net.quanezo";
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Ewlad Uyghur Android epi tarqitildi, quxuriweling!");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Epni Hembehirleng!"));
	}

	public void home(View v){
		finish();
	}

	/**
	 * Opening bagis or iletisim also finishes this screen, so going back from them skips the list.
	 */
	public void bagis(View v){

		Intent intent = new Intent(getApplicationContext(),bagis.class);
		startActivity(intent);
		finish();
	}

	public void iletisim(View v){

		Intent intent = new Intent(getApplicationContext(),iletisim.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Sends an analytics event whose category is the given name, with action, label and value left
	 * null.
	 */
	public void GA(String name){
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		easyTracker.send(MapBuilder.createEvent(name, null, null, null).build());
	}

	
	private class GetReaderContentTask extends AsyncTask<String, Void, Void> {

		private final ProgressDialog dialog = new ProgressDialog(Video_Listesi.this);

		protected void onPreExecute() {
			//progress/ bar and dialog
			dialog.setMessage("Eqiliwatidu...");
			dialog.show();


		}

		/**
		 * Runs off the main thread. It fetches the XML for the current ID, counts the results and
		 * fills mylist, so any UI change from here goes through runOnUiThread.
		 */
		protected Void doInBackground(String... arg0) {

			String xml = XMLfunction.getXML("http://www.video-panel.example/android_panel/services/video_listesi.php?id="+ID);
			Document doc = XMLfunction.XMLfromString(xml);
			int numResults = XMLfunction.numResults(doc);
			// With no results, a toast is shown and the activity closes. onPostExecute still runs
			// afterwards with an empty list and dismisses the dialog.
			if ((numResults <= 0)){
				// UI work must run on the main thread
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(activity, "Geen resultaten gevonden",
								Toast.LENGTH_LONG).show();
						finish();
					}
				});
				return null;
			}
			
			
			NodeList nodes = doc.getElementsByTagName("item");
			for (int i=0; i< nodes.getLength(); i++){
				HashMap<String, Object> map = new HashMap<String, Object>();
				Element e = (Element)nodes.item(i);
				map.put("Title", XMLfunction.getValue(e,"baslik"));
				// Image holds a view id, not a drawable. It is absent from the adapter's from
				// array, so it is never bound.
				map.put("Image", R.id.imgOk);
				map.put("Link", XMLfunction.getValue(e,"youtube"));
				map.put("Tarih", XMLfunction.getValue(e,"tarih"));
				mylist.add(map);
			}
		

			return null;
		}

		protected void onPostExecute(Void unused) {

			// Only Title and Tarih are bound, to textView1 and textView3. mCursor is passed in,
			// but the adapter constructor does not use it.
			SimpleAdapter adapter= new myAdapter(
					getApplicationContext(),
					mylist, 
					R.layout.custom_list_item,
					mCursor,
					new String[] { "Title", "Tarih"}, 
					new int[] { R.id.textView1, R.id.textView3}
					);
			final ListView myList = (ListView) Video_Listesi.this.findViewById(R.id.shbisimlerView);
			myList.setAdapter(adapter);
			//listview search
			myList.setTextFilterEnabled(true);
			myList.setFastScrollEnabled(false);
			
			myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// arraymap
					@SuppressWarnings("unchecked")
					HashMap<String, String> o = (HashMap<String, String>) myList
					.getItemAtPosition(position);
					// The row is one of the maps built in doInBackground, read back as a string
					// map. Any failure while launching or logging is caught and written to the log
					// under the tag hata, and the user is not told.
					try {
						// listed id
						String videoId = o.get("Link");
						String video_isim = o.get("Title");
						
			//video player activity fullscreen
			Intent intent = new Intent(getApplicationContext(),VideoPlayer.class);
            Bundle b = new Bundle();
            b.putString("Link", videoId);
            intent.putExtra("android.intent.extra.INTENT", b); 
            startActivity(intent); 	
            
            //ga
            GA(video_isim );

			} catch (Exception e) {
						Log.v("hata",e.toString());
					}

				}

			});	
			// The check skips dismissal if the dialog is already closed.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}
	
	////////////holder class/////////////////////////////////////
	public static class ViewHolder { 
 
		public TextView title; 
		public ImageView imageview; 
		public TextView tarih; 
 
	} 
	
	//custom class for custom holder
		private class myAdapter extends SimpleAdapter 
		{ 
			@SuppressWarnings("unchecked")
			public myAdapter(Context context, List<? extends Map<String,?>> data, 
					int resource, Cursor c, String[] from, int[] to) { 
				super(context, data, resource, from, to);

			} 
			public View getView(int position, View convertView, final ViewGroup parent) {
				// A recycled row is reused when one is given, and custom_list_item is inflated
				// only for a new row. The child views are still looked up on every call.
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.custom_list_item, null);
				}

				holder = new ViewHolder(); 
				holder.title = (TextView) convertView.findViewById(R.id.textView1); 
				holder.imageview = (ImageView) convertView.findViewById(R.id.imgOk); 
				holder.tarih = (TextView) convertView.findViewById(R.id.textView3); 

				// getItem returns the map at this position in mylist, the list given to the
				// constructor.
				data = (HashMap<String, Object>) getItem(position); 
				 
				
				holder.title.setText((String) data.get("Title")); 
				holder.tarih.setText((String) data.get("Tarih")); 
				

			
			return convertView;
		} 
	} 

}
