/*
 * Helpers shared by the tests. open reaches a screen by starting the menu and tapping a button.
 * The others read the vibration time, or read and write the boolean settings that the app keeps
 * under the key "true".
 */
package ru.ex.victorina;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Test helper: starts the main menu, taps one of its buttons and starts the screen it opens,
 * as the user gets there.
 */
final class Menu {

	static GlavActivity start() {
		// The device knows the tone, as a phone would.
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://ru.ex.victorina/" + R.raw.vig),
				new ShadowMediaPlayer.MediaInfo(200, 0));
		return Robolectric.setupActivity(GlavActivity.class);
	}

	static <T extends Activity> T open(final int buttonId, final Class<T> screen) {
		final GlavActivity glav = start();
		glav.findViewById(buttonId).performClick();
		final Intent intent = shadowOf(glav).getNextStartedActivity();
		// Fails unless the tap started exactly the expected screen.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The screen is built from the started intent, so any extras reach it as they would in the
		// app.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	static long vibrated() {
		// Milliseconds of the last vibration, or 0 if there was none.
		return shadowOf((Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	static void set(final String file, final boolean on) {
		context().getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean("true", on).commit();
	}

	static boolean get(final String file) {
		// Reads false when the setting was never written.
		return context().getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean("true", false);
	}
}
