package net.quanezo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * The launcher: the slide pages and the six category buttons. A button opens Video_Listesi with
 * its word as "Baslik" and its category as "ID_No", 111 for btn1 to 116 for btn6.
 */
public class ViewPagerStyle1Activity extends FragmentActivity {

	private static final int[] BUTONLAR = { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		ViewPager pager = (ViewPager) findViewById(R.id.viewPager);
		pager.setAdapter(new ViewPagerAdapter(this, getSupportFragmentManager()));

		for (int i = 0; i < BUTONLAR.length; i++) {
			final int ID_No = 111 + i;
			findViewById(BUTONLAR[i]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), Video_Listesi.class);
					Bundle b = new Bundle();
					b.putString("Baslik", ((Button) v).getText().toString());
					b.putInt("ID_No", ID_No);
					intent.putExtra("android.intent.extra.INTENT", b);
					startActivity(intent);
				}
			});
		}
	}
}
