/*
 * Main menu screen: it labels its buttons from the "glav" string array, shows a banner ad and
 * preloads a full-screen ad, and sends each click to another screen or to a store page. Every
 * click handler first reads the "Pref_vibro" preference under the key "true" and gives a 30 ms
 * vibration when it is set; GlavSeting writes that same preference. CONTENT is a static array that
 * is filled again in each onCreate, and onPod also reads it, so onCreate must have run first. The
 * full-screen ad is shown, if it has loaded, when the activity restarts or is destroyed.
 */
package ru.ex.victorina;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class GlavActivity extends Activity {

	private AdView adView;
	static MediaPlayer mediaPlayer;
	private static InterstitialAd interstitial;
	public static String[] CONTENT;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.glav_activity);
		
		// Indices 0, 3, 6 and 7 are read below, so the "glav" array needs at least eight entries
		// or onCreate throws. The store button keeps the text from its layout.
		CONTENT = getResources().getStringArray(R.array.glav);

		final Button but = findViewById(R.id.button);
		final Button seting = findViewById(R.id.butseting);
		final Button dost = findViewById(R.id.butdost);
		final Button market = findViewById(R.id.butplay);
		final Button pod = findViewById(R.id.butpod);
		but.setText(CONTENT[0]);
		dost.setText(CONTENT[3]);
		seting.setText(CONTENT[6]);
		pod.setText(CONTENT[7]);

		// The banner is built in code, so the AdMobADV container in the layout must exist. The
		// banner is released in onDestroy.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);

		LinearLayout layout = findViewById(R.id.AdMobADV);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// Loading starts here so that the ad may be ready by the time displayInterstitial runs.
		// The field is static, so each onCreate replaces the previous ad object.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		AdRequest adRequesti = new AdRequest.Builder().build();
		interstitial.loadAd(adRequesti);
		
		seting.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				final Intent i = new Intent(GlavActivity.this, GlavSeting.class);
				startActivity(i);
				
				
				final SharedPreferences prefVibro = getSharedPreferences(
						"Pref_vibro", Context.MODE_PRIVATE);
				// With no stored value the default is true, so vibration stays on until the
				// settings screen stores false.
				final boolean vibro = prefVibro.getBoolean("true", true);
				if (vibro) {
					final Vibrator v1 = (Vibrator) GlavActivity.this
							.getSystemService(Context.VIBRATOR_SERVICE);
					v1.vibrate(30);		
				}
						
			}
		});

		but.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				final Intent i = new Intent(GlavActivity.this, MainActivity.class);
				startActivity(i);
				
				
				final SharedPreferences prefVibro = getSharedPreferences(
						"Pref_vibro", Context.MODE_PRIVATE);
				final boolean vibro = prefVibro.getBoolean("true", true);
				if (vibro) {
					final Vibrator v1 = (Vibrator) GlavActivity.this
							.getSystemService(Context.VIBRATOR_SERVICE);
					v1.vibrate(30);	
				}
			}
		});

		dost.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				final Intent i = new Intent(GlavActivity.this, Stars.class);
				startActivity(i);
				
				
				final SharedPreferences prefVibro = getSharedPreferences(
						"Pref_vibro", Context.MODE_PRIVATE);
				final boolean vibro = prefVibro.getBoolean("true", true);
				if (vibro) {
					final Vibrator v1 = (Vibrator) GlavActivity.this
							.getSystemService(Context.VIBRATOR_SERVICE);
					v1.vibrate(30);	
				}
			}
		});
		market.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				
				final SharedPreferences prefVibro = getSharedPreferences(
						"Pref_vibro", Context.MODE_PRIVATE);
				final boolean vibro = prefVibro.getBoolean("true", true);
				if (vibro) {
					final Vibrator v1 = (Vibrator) GlavActivity.this
							.getSystemService(Context.VIBRATOR_SERVICE);
					v1.vibrate(30);	
				}
				
				Random rand = new Random();
				// nextInt(3) returns 0, 1 or 2, so exactly one of the three branches below opens
				// its store page. For example, pos 1 opens the second listed app.
				int pos = rand.nextInt(3);
				// As in onPod, a device with no app for store links gets a toast instead of a crash.
				try {
				if(pos==0){
					Intent i = new Intent(Intent.ACTION_VIEW);
			        i.setData(Uri.parse("market://details?id=ru.sound.relaxb"));
			        startActivity(i);
				}		        
				if(pos==1){
					Intent i = new Intent(Intent.ACTION_VIEW);
			        i.setData(Uri.parse("market://details?id=ru.example.kats"));
			        startActivity(i);
				}
				if(pos==2){
					Intent i = new Intent(Intent.ACTION_VIEW);
			        i.setData(Uri.parse("market://details?id=ru.ex.fonarikb"));
			        startActivity(i);
				}	        
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(GlavActivity.this,"Some error",Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	/**
	 * It takes a View so it can act as a click handler. It shares a plain-text link to this app's
	 * store page through a chooser titled CONTENT[7].
	 */
	public void onPod(View view) {
		
		final SharedPreferences prefVibro = getSharedPreferences(
				"Pref_vibro", Context.MODE_PRIVATE);
		final boolean vibro = prefVibro.getBoolean("true", true);
		if (vibro) {
			final Vibrator v1 = (Vibrator) GlavActivity.this
					.getSystemService(Context.VIBRATOR_SERVICE);
			v1.vibrate(30);
		}
							
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		String textToSend = "https://play.google.com/store/apps/details?id="+"ru.ex.victorina";
		intent.putExtra(Intent.EXTRA_TEXT, textToSend);
		try
		{
			// Wrapping the intent in a chooser lets the user pick the target app. If no app
			// accepts text/plain, the exception is caught and a toast is shown instead.
			startActivity(Intent.createChooser(intent,CONTENT[7]));
		}
		catch (ActivityNotFoundException ex)
		{
			Toast.makeText(this,"Some error",Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The banner is released first. The full-screen ad is then offered as the screen goes
		// away.
		adView.destroy();
		displayInterstitial();
		finish();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Coming back to the menu from a screen it started brings up the full-screen ad, if one is
		// ready.
		displayInterstitial();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onStart() {
		super.onStart(); 
		}

	@Override
	protected void onResume() {
		super.onResume(); 
		
		}
	@Override
	protected void onStop() { 
		super.onStop(); 
		}
	public void displayInterstitial() {
		// Nothing is shown while the ad is still loading or if its load failed.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
