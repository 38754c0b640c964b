/*
 * Drives the settings screen, reached from the menu. Its toggles must show the stored sound,
 * vibration and random-order settings and write each tap back. The reset button must delete stored
 * progress, show a toast and end the process.
 */
package ru.ex.victorina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GlavSetingTest {

	@Test
	public void togglesShowAndStoreStateWithFeedback() {
		Menu.set("Pref_vibro", false);
		Menu.set("Pref_sluchie", true);
		final GlavSeting seting = Menu.open(R.id.butseting, GlavSeting.class);
		final ToggleButton sound = seting.findViewById(R.id.tog_sound);
		final ToggleButton vibro = seting.findViewById(R.id.tog_vibro);
		final ToggleButton sluch = seting.findViewById(R.id.tog_sluch);
		// Pref_sound was never written, yet its toggle is on, so an unset sound setting shows as
		// on.
		assertTrue(sound.isChecked() && !vibro.isChecked() && sluch.isChecked());
		assertEquals(seting.getString(R.string.sluch), sluch.getText().toString());

		sound.performClick();
		assertFalse(Menu.get("Pref_sound"));
		sluch.performClick();
		assertFalse(Menu.get("Pref_sluchie"));
		assertEquals("no vibration while Pref_vibro is off", 0, Menu.vibrated());

		sound.performClick();
		// Switching sound back on plays a tone through the static player GlavSeting.mediaPlayer.
		assertTrue(Menu.get("Pref_sound") && GlavSeting.mediaPlayer.isPlaying());
		vibro.performClick();
		assertTrue(Menu.get("Pref_vibro"));
		// Vibration is switched on last, so this is the first tap allowed to vibrate.
		assertEquals(30, Menu.vibrated());
	}

	@Test
	public void resetDeletesProgressToastsAndExits() throws Exception {
		final GlavSeting seting = Menu.open(R.id.butseting, GlavSeting.class);
		final Context context = Menu.context();
		context.getSharedPreferences("Dost_chets", Context.MODE_PRIVATE).edit().putInt("chets", 7).commit();
		Menu.set("Pref_sec_cher", true);
		Menu.set("Pref_sound", false);
		final File prefs = new File(context.getApplicationInfo().dataDir, "shared_prefs");
		// Both files must exist before the reset, so their absence afterwards proves they were
		// deleted.
		assertTrue(new File(prefs, "Dost_chets.xml").exists() && new File(prefs, "Pref_sec_cher.xml").exists());

		// The device path of the app's data is mapped onto the host's, and the exit is trapped.
		final Path device = Paths.get("/data/data/ru.ex.victorina");
		Files.createDirectories(device.getParent());
		Files.createSymbolicLink(device, prefs.getParentFile().toPath());
		// checkPermission allows everything, and checkExit turns System.exit into a
		// SecurityException carrying the status, so the test process keeps running.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(final Permission perm) {
			}

			@Override
			public void checkExit(final int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			seting.findViewById(R.id.butcancel).performClick();
			// Runs work posted on the main looper for up to two seconds; if no exit happens, fail
			// is reached.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			fail("the reset ends the process");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removes the manager and the link even on failure, so later tests run without them.
			System.setSecurityManager(null);
			Files.delete(device);
		}
		assertFalse(new File(prefs, "Dost_chets.xml").exists());
		assertFalse(new File(prefs, "Pref_sec_cher.xml").exists());
		// Pref_sound survives the reset, so only some stored files are deleted.
		assertTrue(new File(prefs, "Pref_sound.xml").exists());
		assertEquals(seting.getResources().getStringArray(R.array.glav)[5], ShadowToast.getTextOfLatestToast());
	}
}
