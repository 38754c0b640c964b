/*
 * Checks the achievements list. With no progress, all nine rows are locked. With a count of 5 and
 * Pref_sec_cher set, rows 0 and 7 are unlocked while row 1 stays locked.
 */
package ru.ex.victorina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StarsTest {

	@Test
	public void rowsUnlockFromStoredProgress() {
		Stars stars = Menu.open(R.id.butdost, Stars.class);
		assertEquals(9, stars.getListAdapter().getCount());
		for (int k = 0; k < 9; k++) {
			assertLocked(stars, k);
		}

		Menu.context().getSharedPreferences("Dost_chets", Context.MODE_PRIVATE).edit().putInt("chets", 5).commit();
		Menu.set("Pref_sec_cher", true);
		// Reopened after the writes, so the adapter built in onCreate sees them.
		stars = Menu.open(R.id.butdost, Stars.class);
		final View row = row(stars, 0);
		assertEquals(stars.getResources().getStringArray(R.array.dost)[0], text(row, R.id.txtV).getText().toString());
		// An unlocked row shows the stars image, its own icon, the dost_v text and a blue title.
		assertEquals(R.drawable.stars, image(row, R.id.imCub));
		assertEquals(R.drawable.dost1_s, image(row, R.id.imgV));
		assertEquals(stars.getResources().getStringArray(R.array.dost_v)[0],
				text(row, R.id.txtVDescription).getText().toString());
		assertEquals(Color.BLUE, text(row, R.id.txtV).getCurrentTextColor());
		assertLocked(stars, 1);
		assertEquals(R.drawable.dost8_s, image(row(stars, 7), R.id.imgV));
	}

	/**
	 * A locked row has no imCub image, the ICONS entry as its icon, the dost_opis text and a title
	 * in any colour but blue.
	 */
	private static void assertLocked(final Stars stars, final int position) {
		final View row = row(stars, position);
		assertNull(((ImageView) row.findViewById(R.id.imCub)).getDrawable());
		assertEquals(MySimpleAdapter.ICONS[position], image(row, R.id.imgV));
		assertEquals(stars.getResources().getStringArray(R.array.dost_opis)[position],
				text(row, R.id.txtVDescription).getText().toString());
		assertNotEquals(Color.BLUE, text(row, R.id.txtV).getCurrentTextColor());
	}

	private static View row(final Stars stars, final int position) {
		// Passing null as convertView makes the adapter build a fresh row.
		return stars.getListAdapter().getView(position, null, stars.getListView());
	}

	private static TextView text(final View row, final int id) {
		return row.findViewById(id);
	}

	private static int image(final View row, final int id) {
		// Compares resource ids: the shadow reports which drawable resource the image was created
		// from.
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
