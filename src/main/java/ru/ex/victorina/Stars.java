package ru.ex.victorina;

import android.app.ListActivity;
import android.os.Bundle;

/**
 * Achievements screen: the nine rows of MySimpleAdapter, titled from R.array.dost.
 */
public class Stars extends ListActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new MySimpleAdapter(this, getResources().getStringArray(R.array.dost)));
	}
}
