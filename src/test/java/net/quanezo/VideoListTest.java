/*
 * Runs the category list screen against the local VideoPanel server. startPanel starts that server
 * and routes the JVM's HTTP traffic to it through proxy properties. openCategory taps a launcher
 * button, starts the Video_Listesi intent it produced and idles the main looper, so the panel
 * request is done before any check. The tests cover the rows and the tap into VideoPlayer, an
 * unknown category or unreachable panel, malformed panel XML, and the bar's share, close, bagis
 * and iletisim buttons.
 */
package net.quanezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import videopanel.VideoPanel;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

	/**
	 * Shared by every test of the class; it is started in start and stopped in stop.
	 */
	private static HttpServer panel;

	/** Starts the panel stand-in and points the JVM's HTTP proxy at it. */
	static HttpServer startPanel() throws Exception {
		// Port 0 binds a free port, and the real port is read back through getAddress.
		HttpServer server = VideoPanel.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	/** Opens the list of a launcher button as the app does, its panel request done and shown. */
	static Video_Listesi openCategory(int button) {
		// Makes any AsyncTask the list starts run its background work inline on the calling
		// thread.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		ViewPagerStyle1Activity launcher = Robolectric.buildActivity(ViewPagerStyle1Activity.class).setup().get();
		launcher.findViewById(button).performClick();
		return openList(shadowOf(launcher).getNextStartedActivity());
	}

	private static Video_Listesi openList(Intent intent) {
		Video_Listesi list = Robolectric.buildActivity(Video_Listesi.class, intent).setup().get();
		// Idling the main looper delivers posted results, such as a task's completion, before the
		// caller inspects the list.
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	@BeforeClass
	public static void start() throws Exception {
		panel = startPanel();
	}

	@AfterClass
	public static void stop() {
		panel.stop(0);
	}

	@Before
	public void panelPort() {
		// Restores the panel's port, undoing the free-port proxy setting that
		// unknownCategoryOrUnreachablePanelClosesTheList leaves behind.
		System.setProperty("http.proxyPort", String.valueOf(panel.getAddress().getPort()));
	}

	@Test
	public void categoryListsItsVideosAndPlaysTheTappedOne() {
		Video_Listesi list = openCategory(R.id.btn2);
		assertEquals(R.drawable.siyer_video, shadowOf(((ImageView) list.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
		ListView videos = (ListView) list.findViewById(R.id.shbisimlerView);
		// btn2 sends ID_No 112, whose answer the test expects to hold two items; row index 1 is
		// the second of them.
		assertEquals(2, videos.getAdapter().getCount());
		View row = videos.getAdapter().getView(1, null, videos);
		assertEquals("Peyghemberning hayati 2-qisim", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		assertEquals("2013-08-19", ((TextView) row.findViewById(R.id.textView3)).getText().toString());

		// The tap is expected to start VideoPlayer with the item's link and to log an EasyTracker
		// event naming its title.
		videos.performItemClick(row, 1, videos.getItemIdAtPosition(1));
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://www.video-panel.example/videos/siyer2.mp4", intent.getBundleExtra("android.intent.extra.INTENT").getString("Link"));
		// The EasyTracker class on the test path logs each hit under the "EasyTracker" tag instead
		// of sending it.
		assertTrue(ShadowLog.getLogsForTag("EasyTracker").get(0).msg.contains("Peyghemberning hayati 2-qisim"));
	}

	@Test
	public void unknownCategoryOrUnreachablePanelClosesTheList() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		Bundle b = new Bundle();
		b.putString("Baslik", "Yoq");
		// 999 is a category the panel holds no lines for, so it answers with an empty item list.
		b.putInt("ID_No", 999);
		Video_Listesi list = openList(new Intent().setClassName("net.quanezo", Video_Listesi.class.getName()).putExtra("android.intent.extra.INTENT", b));
		assertEquals("Geen resultaten gevonden", ShadowToast.getTextOfLatestToast());
		assertTrue(list.isFinishing());
		assertEquals(R.drawable.logo, shadowOf(((ImageView) list.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());

		// Binding port 0 and closing the socket again leaves a port with nothing listening, so the
		// proxy connection fails.
		ServerSocket free = new ServerSocket(0);
		System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
		free.close();
		// Clears the first half's toast, so the next assertion sees only a newly shown one.
		ShadowToast.reset();
		assertTrue(openCategory(R.id.btn1).isFinishing());
		assertEquals("Geen resultaten gevonden", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void badPanelAnswersGiveNoResults() {
		assertNull(XMLfunction.XMLfromString(null));
		assertNull(XMLfunction.XMLfromString(""));
		// Unclosed tags fail parsing, which XMLfromString turns into null.
		assertNull(XMLfunction.XMLfromString("<items><item>"));
		assertEquals(0, XMLfunction.numResults(null));
		// An item without a baslik child gives "" rather than throwing.
		assertEquals("", XMLfunction.getValue(XMLfunction.XMLfromString("<items><item/></items>").getDocumentElement(), "baslik"));
	}

	@Test
	public void barSharesClosesAndOpensDonationAndContact() {
		Video_Listesi list = openCategory(R.id.btn1);
		// button1 shares the store link through a chooser and leaves the list open; button2, by
		// contrast, closes it.
		list.findViewById(R.id.button1).performClick();
		Intent chooser = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Ewlad Uyghur Android epi tarqitildi, quxuriweling!", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=net.quanezo", share.getStringExtra(Intent.EXTRA_TEXT));
		assertFalse(list.isFinishing());

		list.findViewById(R.id.button2).performClick();
		assertTrue(list.isFinishing());

		// button2, button3 and button4 each finish the list, so a fresh list is opened before
		// button3 and again before button4.
		list = openCategory(R.id.btn1);
		list.findViewById(R.id.button3).performClick();
		assertTrue(list.isFinishing());
		// Starting the captured intent brings up the screen it targets.
		bagis donation = Robolectric.buildActivity(bagis.class, shadowOf(list).getNextStartedActivity()).setup().get();
		assertEquals(donation.getString(R.string.bagis1), shownText(donation));

		list = openCategory(R.id.btn1);
		list.findViewById(R.id.button4).performClick();
		assertTrue(list.isFinishing());
		iletisim contact = Robolectric.buildActivity(iletisim.class, shadowOf(list).getNextStartedActivity()).setup().get();
		assertTrue(shownText(contact).contains("alaqileshing"));
	}

	private static String shownText(Activity activity) {
		// Reads the first child of the content frame, which the cast requires to be a TextView.
		return ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}
}
