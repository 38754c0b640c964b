/*
 * Runs the quiz: onCreate loads the question, answer, verdict and right-index arrays, gives each
 * of the four answer buttons a listener, then shows the first question through sledVopros. A tap
 * vibrates if allowed and compares the button's position with prav for the current question. A
 * right answer raises the stored count and may play a tone. Both branches end in sledVopros, and
 * the index nomer is the state the listeners and sledVopros share.
 */
package ru.ex.victorina;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

/**
 * Quiz screen. Questions come from R.array.vopros, four answers each from R.array.otvet and the
 * index of the right one from R.array.prav. A right answer adds one to "chets" in "Dost_chets",
 * the count that MySimpleAdapter unlocks achievements 1 to 4 from.
 */
public class MainActivity extends Activity {

	static MediaPlayer mediaPlayer;
	/**
	 * Not final, so it can be replaced with a seeded Random, as MainActivityTest does.
	 */
	static Random rand = new Random();
	public static String[] CONTENT;
	private static final int[] OTV = new int[]{R.id.otv1, R.id.otv2, R.id.otv3, R.id.otv4};
	private String[] otvet;
	private String[] itog;
	private int[] prav;
	/**
	 * Starts at -1 so the first in-order sledVopros call lands on (-1 + 1) % n = 0.
	 */
	private int nomer = -1;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		CONTENT = getResources().getStringArray(R.array.vopros);
		otvet = getResources().getStringArray(R.array.otvet);
		itog = getResources().getStringArray(R.array.itog);
		prav = getResources().getIntArray(R.array.prav);

		for (int k = 0; k < OTV.length; k++) {
			// Copies k into a final local so each listener keeps its own button position, 0 to 3.
			final int otv = k;
			findViewById(OTV[k]).setOnClickListener(new OnClickListener() {
				public void onClick(final View v) {

					final SharedPreferences prefVibro = getSharedPreferences(
							"Pref_vibro", Context.MODE_PRIVATE);
					// The flag is stored under the key "true", and an unset vibration setting
					// counts as on.
					final boolean vibro = prefVibro.getBoolean("true", true);
					if (vibro) {
						final Vibrator v1 = (Vibrator) MainActivity.this
								.getSystemService(Context.VIBRATOR_SERVICE);
						v1.vibrate(30);
					}

					// prav holds one index 0..3 per question, so a tap on the third button is
					// right only when prav[nomer] is 2.
					if (otv == prav[nomer]) {
						final SharedPreferences prefChets = getSharedPreferences(
								"Dost_chets", Context.MODE_PRIVATE);
						final SharedPreferences.Editor ed = prefChets.edit();
						ed.putInt("chets", prefChets.getInt("chets", 0) + 1);
						ed.commit();

						final SharedPreferences prefSound = getSharedPreferences(
								"Pref_sound", Context.MODE_PRIVATE);
						if (prefSound.getBoolean("true", true)) {
							if (mediaPlayer != null) {
								mediaPlayer.stop();
								mediaPlayer.release();
							}
							mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.vig);
							mediaPlayer.start();
						}
						Toast.makeText(MainActivity.this, itog[0], Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(MainActivity.this, itog[1], Toast.LENGTH_SHORT).show();
					}
					sledVopros();
				}
			});
		}
		sledVopros();
	}

	/**
	 * Shows the next question: the one after the current, starting again after the last, or a
	 * random one when "Pref_sluchie" is on.
	 */
	private void sledVopros() {
		final SharedPreferences prefSluch = getSharedPreferences(
				"Pref_sluchie", Context.MODE_PRIVATE);
		if (prefSluch.getBoolean("true", false)) {
			nomer = rand.nextInt(CONTENT.length);
		} else {
			// Wraps after the last question: with 10 questions, nomer 9 becomes (9 + 1) % 10 = 0.
			nomer = (nomer + 1) % CONTENT.length;
		}
		((TextView) findViewById(R.id.vopros)).setText(CONTENT[nomer]);
		// Answers sit in groups of four per question, so question 2 uses otvet[8] to otvet[11].
		for (int k = 0; k < OTV.length; k++) {
			((Button) findViewById(OTV[k])).setText(otvet[nomer * OTV.length + k]);
		}
	}
}
