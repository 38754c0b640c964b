/*
 * Checks the main menu under Robolectric: its button labels and ad banner, the more-games button's
 * store link and vibration, and the share button's chooser with vibration switched off beforehand.
 */
package ru.ex.victorina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GlavActivityTest {

	@Test
	public void menuShowsLabelsAndBanner() {
		final GlavActivity glav = Menu.start();
		final String[] glavTexts = glav.getResources().getStringArray(R.array.glav);
		assertEquals(glavTexts[0], text(glav, R.id.button));
		assertEquals(glavTexts[3], text(glav, R.id.butdost));
		assertEquals(glavTexts[6], text(glav, R.id.butseting));
		assertEquals(glavTexts[7], text(glav, R.id.butpod));
		assertEquals(glav.getString(R.string.more), text(glav, R.id.butplay));
		// The container AdMobADV must hold the banner as its first child.
		assertTrue(((LinearLayout) glav.findViewById(R.id.AdMobADV)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void moreGamesOpensStorePageAndVibrates() {
		final GlavActivity glav = Menu.start();
		glav.findViewById(R.id.butplay).performClick();
		final Intent intent = shadowOf(glav).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Any of three package ids passes, so the test holds whichever one the menu opens.
		assertTrue(Arrays.asList("ru.sound.relaxb", "ru.example.kats", "ru.ex.fonarikb")
				.contains(intent.getData().getQueryParameter("id")));
		assertEquals("market", intent.getData().getScheme());
		// No vibration setting was written, yet the tap vibrates for 30 ms, so an unset setting
		// counts as on.
		assertEquals(30, Menu.vibrated());
	}

	@Test
	public void shareOpensChooserWithStoreLink() {
		// Turning vibration off first lets the last assertion prove that the share tap respects
		// it.
		Menu.set("Pref_vibro", false);
		final GlavActivity glav = Menu.start();
		glav.findViewById(R.id.butpod).performClick();
		final Intent chooser = shadowOf(glav).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(glav.getResources().getStringArray(R.array.glav)[7],
				chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		// The chooser carries the actual send intent as its EXTRA_INTENT extra.
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=ru.ex.victorina",
				send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(0, Menu.vibrated());
	}

	private static String text(final GlavActivity glav, final int id) {
		return ((Button) glav.findViewById(id)).getText().toString();
	}
}
