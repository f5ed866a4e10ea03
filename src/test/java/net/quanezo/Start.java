/*
 * Runs the app under Robolectric and prints what it shows. It prints the launcher's title, its
 * slide page count and its six button labels. It then prints the title and date of each video row
 * in btn1's category, as fetched from the local VideoPanel server. Nothing is asserted; the output
 * is only for reading.
 */
package net.quanezo;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric and prints its screens: mvn -B -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Has to run before the list opens, because it points the JVM's HTTP proxy at the panel.
		HttpServer panel = VideoListTest.startPanel();
		ViewPagerStyle1Activity launcher = Robolectric.buildActivity(ViewPagerStyle1Activity.class).setup().get();
		System.out.println("== " + launcher.getTitle());
		System.out.println("pager: " + ((ViewPager) launcher.findViewById(R.id.viewPager)).getAdapter().getCount() + " slide pages");
		for (int id : new int[] { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6 }) {
			System.out.println("[" + ((Button) launcher.findViewById(id)).getText() + "]");
		}
		ListView videos = (ListView) VideoListTest.openCategory(R.id.btn1).findViewById(R.id.shbisimlerView);
		System.out.println("== Kuran, from the video panel stand-in");
		for (int i = 0; i < videos.getAdapter().getCount(); i++) {
			// getView with no recycled view inflates a fresh row for position i, whether or not
			// the ListView has laid it out.
			View row = videos.getAdapter().getView(i, null, videos);
			System.out.println(((TextView) row.findViewById(R.id.textView1)).getText() + "  " + ((TextView) row.findViewById(R.id.textView3)).getText());
		}
		panel.stop(0);
	}
}
