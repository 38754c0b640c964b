/*
 * Settings screen: three toggles mirror the booleans stored under the key "true" in "Pref_sound",
 * "Pref_vibro" and "Pref_sluchie", and a reset button wipes the stored progress. Each toggle
 * listener writes the new state with commit() at once, so other screens that read the same files
 * see it on their next read. The sound toggle also plays a preview clip through a static
 * MediaPlayer. Reset deletes the preference XML files straight from the app's data folder, shows a
 * confirmation and ends the process two seconds later. Ad setup matches the main menu, except that
 * the full-screen ad is offered only in onDestroy.
 */
package ru.ex.victorina;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class GlavSeting extends Activity {
	
	private AdView adView;
	static MediaPlayer mediaPlayer;
	private static InterstitialAd interstitial;
	public static String[] CONTENT;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.glav_seting);
	
	CONTENT = getResources().getStringArray(R.array.glav);
	
	final SharedPreferences prefSound = getSharedPreferences(
			"Pref_sound", Context.MODE_PRIVATE);
	// With nothing stored, sound and vibration default to on and random mode defaults to off.
	final boolean sounds = prefSound.getBoolean("true", true);
	
	final SharedPreferences prefVibro = getSharedPreferences(
			"Pref_vibro", Context.MODE_PRIVATE);
	final boolean vibros = prefVibro.getBoolean("true", true);
	
	final SharedPreferences prefSluch = getSharedPreferences(
			"Pref_sluchie", Context.MODE_PRIVATE);
	final boolean slu = prefSluch.getBoolean("true", false);
	
	final ToggleButton sound = findViewById(R.id.tog_sound);
	final ToggleButton vibro = findViewById(R.id.tog_vibro);
	final ToggleButton sluch = findViewById(R.id.tog_sluch);
	final Button cance = findViewById(R.id.butcancel);
	// The stored state is set before any listener is attached. Because of this, building the
	// screen does not write preferences, vibrate or play the preview.
	sound.setChecked(sounds);
	vibro.setChecked(vibros);
	sluch.setChecked(slu);
	// Only the sound and vibration toggles get CONTENT labels, and their on and off texts are the
	// same label, so their text does not change with state. The random toggle keeps its layout
	// text.
	sound.setText(CONTENT[1]);
    vibro.setText(CONTENT[2]);
    sound.setTextOn(CONTENT[1]);
    sound.setTextOff(CONTENT[1]);
    vibro.setTextOn(CONTENT[2]);
    vibro.setTextOff(CONTENT[2]);
    cance.setText(CONTENT[4]);
    

    
    adView = new AdView(this);
    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    adView.setAdSize(AdSize.BANNER);

    LinearLayout layout = findViewById(R.id.AdMobADV);
    layout.addView(adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);

    interstitial = new InterstitialAd(this);
	interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
	AdRequest adRequesti = new AdRequest.Builder().build();
	interstitial.loadAd(adRequesti);
    
	sluch.setOnCheckedChangeListener(new OnCheckedChangeListener()         
	  {
	      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	      {
	    	  final SharedPreferences prefSluch = getSharedPreferences(
	    				"Pref_sluchie", Context.MODE_PRIVATE);
	    	  final SharedPreferences prefVibro = getSharedPreferences(
		  				"Pref_vibro", Context.MODE_PRIVATE);
	    	  final boolean vibro = prefVibro.getBoolean("true", true);
	  		  // The feedback vibration follows the stored vibration setting, not this toggle.
	  		  if (vibro) {
	  			final Vibrator v1 = (Vibrator) GlavSeting.this
	  					.getSystemService(Context.VIBRATOR_SERVICE);
	  			v1.vibrate(30);
	  			
	  		}
	    	  // Both branches store the toggle's current state, so either way the file ends up
	    	  // holding isChecked.
	    	  if (sluch.isChecked() != true){
	    		  SharedPreferences.Editor ed = prefSluch.edit();
	  			ed.putBoolean("true", sluch.isChecked());
	  			ed.commit();
	    	  }else{
	    		  SharedPreferences.Editor ed = prefSluch.edit();
		  			ed.putBoolean("true", sluch.isChecked());
		  			ed.commit();
	    	  }
	      }
	  });
	
	
	cance.setOnClickListener(new OnClickListener() {
		public void onClick(final View v) {
			
			final SharedPreferences prefVibro = getSharedPreferences(
					"Pref_vibro", Context.MODE_PRIVATE);
			final boolean vibro = prefVibro.getBoolean("true", true);
			if (vibro) {
				final Vibrator v1 = (Vibrator) GlavSeting.this
						.getSystemService(Context.VIBRATOR_SERVICE);
				v1.vibrate(30);
			}
			
			// Each path is "/data/data/<package>/shared_prefs/<name>.xml", the default place where
			// SharedPreferences files are kept. A file that does not exist makes delete() return
			// false, which is ignored, so resetting with no progress does nothing harmful.
			// Pref_sound and Pref_vibro are not in the list, so those settings survive a reset,
			// while Pref_sluchie is deleted and random mode falls back to off.
			final String file = "ru.ex.victorina";
			
			File fileDelet = new File("/data/data/"+file+"/shared_prefs/Dost_chets.xml");
			fileDelet.delete();
			
			File fileDeletpods = new File("/data/data/"+file+"/shared_prefs/Dost_chets_pods.xml");
			fileDeletpods.delete();
			
			File fileDeletdosts = new File("/data/data/"+file+"/shared_prefs/Pref_chet_dost.xml");
			fileDeletdosts.delete();
			
			File fileDeletzna = new File("/data/data/"+file+"/shared_prefs/Pref_cou.xml");
			fileDeletzna.delete();
			
			File fileDeletz = new File("/data/data/"+file+"/shared_prefs/Pref_couy.xml");
			fileDeletz.delete();
			
			File fileDeletmoy = new File("/data/data/"+file+"/shared_prefs/Pref_mani.xml");
			fileDeletmoy.delete();
			
			File fileDeletmenu = new File("/data/data/"+file+"/shared_prefs/Pref_perv.xml");
			fileDeletmenu.delete();
			
			File fileDeletmenul = new File("/data/data/"+file+"/shared_prefs/Pref_sec.xml");
			fileDeletmenul.delete();
			
			File fileDeletmenulit = new File("/data/data/"+file+"/shared_prefs/Pref_sec_cher.xml");
			fileDeletmenulit.delete();
			
			File fileDeletmenup = new File("/data/data/"+file+"/shared_prefs/Pref_sec_mq.xml");
			fileDeletmenup.delete();
			
			File fileDeletmenuz = new File("/data/data/"+file+"/shared_prefs/Pref_sec_mw.xml");
			fileDeletmenuz.delete();
			
	
			File fileDeletmenuo = new File("/data/data/"+file+"/shared_prefs/Pref_sluchie.xml");
			fileDeletmenuo.delete();
			
			// CONTENT[5] is the confirmation text, so the "glav" array needs at least six entries
			// here.
			final CharSequence text = CONTENT[5];
			final Toast toast = Toast.makeText(GlavSeting.this, text, Toast.LENGTH_SHORT);
			toast.show();
			// Ending the process drops SharedPreferences already loaded in memory, which would
			// otherwise keep returning the deleted values until restart. It ends once the toast has
			// had its time on screen, so the confirmation is seen.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					System.exit(0);
				}
			}, 2000);
			// The screen closes at once. The task posted above still runs after finish, because
			// the process lives on until System.exit.
			finish();
		}
	});
	
	
	sound.setOnCheckedChangeListener(new OnCheckedChangeListener()         
	  {
	      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	      {
	    	  final SharedPreferences prefSound = getSharedPreferences(
					"Pref_sound", Context.MODE_PRIVATE);
	    	  
	    	  final SharedPreferences prefVibro = getSharedPreferences(
		  				"Pref_vibro", Context.MODE_PRIVATE);
	    	  final boolean vibro = prefVibro.getBoolean("true", true);
	  		  if (vibro) {
	  			final Vibrator v1 = (Vibrator) GlavSeting.this
	  					.getSystemService(Context.VIBRATOR_SERVICE);
	  			v1.vibrate(30);
	  			
	  		}
	      	// When sound is turned on, the choice is saved first. Any earlier preview is then
	      	// stopped and released before a new one is created, so toggling quickly never leaves
	      	// two players at once.
	      	if (sound.isChecked() == true) {
					
				final SharedPreferences.Editor ed = prefSound.edit(); // отредактируем;
				ed.putBoolean("true", sound.isChecked());
				ed.commit();
				
				if (mediaPlayer != null) {
					mediaPlayer.stop();
					mediaPlayer.release();
					mediaPlayer = null;
				}

				mediaPlayer = MediaPlayer.create(GlavSeting.this, R.raw.vig);
				mediaPlayer.start();
	      	}else{
	      		// When sound is turned off, the preview is cut short and the player is released
	      		// before false is saved.
	      		if (mediaPlayer != null) {
					mediaPlayer.stop();
					mediaPlayer.release();
					mediaPlayer = null;
	      		}
	
	      		final SharedPreferences.Editor ed = prefSound.edit(); // отредактируем;
	      		ed.putBoolean("true", sound.isChecked());
	      		ed.commit();
	      		
	      	}
	      }
	  });
	
	vibro.setOnCheckedChangeListener(new OnCheckedChangeListener()         
	  {
	      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	      {
	    	  final SharedPreferences prefVibro = getSharedPreferences(
	    				"Pref_vibro", Context.MODE_PRIVATE);
	      
	    	  // Turning vibration on saves the choice and then vibrates as confirmation. Turning
	    	  // it off only saves, because the new setting means no vibration.
	    	  if (vibro.isChecked() == true) {
				
				final SharedPreferences.Editor ed = prefVibro.edit(); 
				ed.putBoolean("true", vibro.isChecked());
				ed.commit();
				final Vibrator v1 = (Vibrator) GlavSeting.this
						.getSystemService(Context.VIBRATOR_SERVICE);
				v1.vibrate(30);
				
				
				
	      	}else{	
				final SharedPreferences.Editor ed = prefVibro.edit();
				ed.putBoolean("true", vibro.isChecked());
				ed.commit();
	      		
	      	}
	      }
	  });
	
	
}
	@Override
	public void onDestroy() {
		super.onDestroy();
		adView.destroy();
		// The sound preview's player is static, so it is released here, not left to the next visit.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		finish();
		// The full-screen ad is offered here, after the banner and the player are released.
		displayInterstitial();
	}

	@Override
	public void onRestart() {
		super.onRestart();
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
		// Nothing is shown if the ad has not finished loading.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
