/*
 * Checks the launcher under Robolectric. A category button should start Video_Listesi with its
 * label and ID_No. Each of the six slide pages should show its stored image and pass its own link
 * to VideoPlayer on a tap. A short link or a missing network should block playback. The page
 * helper selects a pager position and returns that page fragment's ImageView.
 */
package net.quanezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void categoryButtonOpensItsList() {
		ViewPagerStyle1Activity activity = Robolectric.buildActivity(ViewPagerStyle1Activity.class).setup().get();
		assertEquals(6, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());

		activity.findViewById(R.id.btn3).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Video_Listesi.class.getName(), intent.getComponent().getClassName());
		// btn3 is the third button, so its ID_No is 111 + 2 = 113.
		assertEquals(113, intent.getBundleExtra("android.intent.extra.INTENT").getInt("ID_No"));
		assertEquals("Iman we Islam", intent.getBundleExtra("android.intent.extra.INTENT").getString("Baslik"));
	}

	@Test
	public void eachSlidePageShowsItsImageAndPlaysItsLink() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File folder = new File(Environment.getExternalStorageDirectory(), "quanezo");
		folder.mkdirs();
		for (int n = 1; n <= 6; n++) {
			// "w@link" + n splits at "@" into "w" and "link" + n, the link that page n hands to
			// VideoPlayer.
			context.getSharedPreferences("veriler", Context.MODE_PRIVATE).edit().putString("veriler_" + n, "w@link" + n).commit();
			// Page n decodes quanezo/imagew + n from external storage, so these file names have to
			// match those paths.
			FileOutputStream out = new FileOutputStream(new File(folder, "imagew" + n));
			// Any decodable image will do, since the page only has to end up with a drawable.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
		// The activity starts only after the preferences and files exist, because each page reads
		// them in onCreateView.
		ViewPagerStyle1Activity activity = Robolectric.buildActivity(ViewPagerStyle1Activity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
		for (int i = 0; i < 6; i++) {
			ImageView image = page(activity, pager, i);
			assertNotNull(image.getDrawable());
			image.performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
			assertEquals("link" + (i + 1), intent.getBundleExtra("android.intent.extra.INTENT").getString("Link"));
		}
	}

	@Test
	public void shortLinkOpensNothingAndNoConnectionShowsToast() {
		// "abc" has 3 characters, one short of the 4 a link needs. With a network up, the first
		// tap therefore opens nothing and shows no toast.
		RuntimeEnvironment.getApplication().getSharedPreferences("veriler", Context.MODE_PRIVATE).edit().putString("veriler_1", "w@abc").commit();
		ViewPagerStyle1Activity activity = Robolectric.buildActivity(ViewPagerStyle1Activity.class).setup().get();
		ImageView image = page(activity, (ViewPager) activity.findViewById(R.id.viewPager), 0);
		image.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(ShadowToast.getTextOfLatestToast());

		// With no active network internetErisimi returns false, so the next tap shows the toast
		// instead.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		image.performClick();
		assertEquals("Torni achqandin keyin sinang!", ShadowToast.getTextOfLatestToast());
	}

	private static ImageView page(ViewPagerStyle1Activity activity, ViewPager pager, int position) {
		pager.setCurrentItem(position);
		// Idling the main looper lets the pager add the fragment for the new position before it is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		// Finds the page by the tag "android:switcher:" + pager id + ":" + position, under which
		// the pager's fragments are expected to be added.
		Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
		return (ImageView) page.getView().findViewById(R.id.image);
	}
}
