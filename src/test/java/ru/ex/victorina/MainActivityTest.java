/*
 * Plays the quiz as a user would, opened from the menu. It covers a right answer, a wrong one with
 * sound off, and the order of questions both in sequence and at random.
 */
package ru.ex.victorina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final int[] OTV = {R.id.otv1, R.id.otv2, R.id.otv3, R.id.otv4};

	@Test
	public void rightAnswerCountsPlaysAndMovesOn() {
		final MainActivity quiz = Menu.open(R.id.button, MainActivity.class);
		final String[] vopros = quiz.getResources().getStringArray(R.array.vopros);
		final int[] prav = quiz.getResources().getIntArray(R.array.prav);
		assertEquals(vopros[0], text(quiz, R.id.vopros));
		// Question 0's answers start at otvet[0], so the right button shows otvet[prav[0]].
		assertEquals(quiz.getResources().getStringArray(R.array.otvet)[prav[0]], text(quiz, OTV[prav[0]]));

		quiz.findViewById(OTV[prav[0]]).performClick();
		assertEquals(1, chets());
		assertEquals(quiz.getResources().getStringArray(R.array.itog)[0], ShadowToast.getTextOfLatestToast());
		// Playing works because Menu.start registered the tone with the media shadow.
		assertTrue(MainActivity.mediaPlayer.isPlaying());
		assertEquals(30, Menu.vibrated());
		assertEquals(vopros[1], text(quiz, R.id.vopros));
	}

	@Test
	public void wrongAnswerDoesNotCountAndSoundOffIsSilent() {
		Menu.set("Pref_sound", false);
		// The player is static and outlives earlier tests, so it is cleared to check that none is
		// created.
		MainActivity.mediaPlayer = null;
		final MainActivity quiz = Menu.open(R.id.button, MainActivity.class);
		final int[] prav = quiz.getResources().getIntArray(R.array.prav);

		// Adding one modulo 4 always picks another button; for example, prav[0] = 3 gives button
		// 0.
		quiz.findViewById(OTV[(prav[0] + 1) % 4]).performClick();
		assertEquals(0, chets());
		assertEquals(quiz.getResources().getStringArray(R.array.itog)[1], ShadowToast.getTextOfLatestToast());
		assertEquals(quiz.getResources().getStringArray(R.array.vopros)[1], text(quiz, R.id.vopros));

		quiz.findViewById(OTV[prav[1]]).performClick();
		assertEquals(1, chets());
		// With sound off, a right answer still counts but creates no player.
		assertNull(MainActivity.mediaPlayer);
	}

	@Test
	public void questionsComeInOrderAfterTheLastAndAtRandomWhenSet() {
		MainActivity quiz = Menu.open(R.id.button, MainActivity.class);
		final String[] vopros = quiz.getResources().getStringArray(R.array.vopros);
		// Tapping otv1 n times steps through all the questions; the last tap wraps, so k = n shows
		// vopros[0].
		for (int k = 1; k <= vopros.length; k++) {
			quiz.findViewById(R.id.otv1).performClick();
			assertEquals(vopros[k % vopros.length], text(quiz, R.id.vopros));
		}

		Menu.set("Pref_sluchie", true);
		// Both generators share seed 5, and each shown question draws once, including the first in
		// onCreate, so the expected sequence matches.
		MainActivity.rand = new Random(5);
		final Random expected = new Random(5);
		quiz = Menu.open(R.id.button, MainActivity.class);
		for (int k = 0; k < 5; k++) {
			assertEquals(vopros[expected.nextInt(vopros.length)], text(quiz, R.id.vopros));
			quiz.findViewById(R.id.otv1).performClick();
		}
	}

	private static int chets() {
		return Menu.context().getSharedPreferences("Dost_chets", Context.MODE_PRIVATE).getInt("chets", 0);
	}

	private static String text(final MainActivity quiz, final int id) {
		return ((TextView) quiz.findViewById(id)).getText().toString();
	}
}
