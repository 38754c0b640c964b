/*
 * Adapter for a nine-row achievements list. Each row shows a title from values, a description from
 * NAME and an icon from ICONS. When its condition in SharedPreferences holds, a row switches to
 * its "_s" icon, a star mark, the NAME_V text and a blue title. getView reads the preference files
 * each time it builds a row, so new progress shows on the next redraw. Every progress file read
 * here is also deleted by the reset in GlavSeting, so after a reset every row goes back to its
 * locked look.
 */
package ru.ex.victorina;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MySimpleAdapter extends ArrayAdapter<String> {
	private final Context context;
	int backColor;
	private final String[] values;
	public static String[] NAME;
	public static String[] NAME_V;
	public static final int[] ICONS = new int[]{
		R.drawable.dost1,
		R.drawable.dost2,
		R.drawable.dost3,
		R.drawable.dost4,
		R.drawable.dost5,
		R.drawable.dost6,
		R.drawable.dost7,
		R.drawable.dost8,
		R.drawable.dost9};
	
	public MySimpleAdapter(final Context context, final String[] values) {
		super(context, R.layout.row, values);
	    this.context = context;
	    this.values = values;
	  }
	/**
	 * The row count comes from ICONS, not from values. Because of this, values, NAME and NAME_V
	 * each need at least nine entries, or getView fails on a missing index.
	 */
	public int getCount() {
	    return ICONS.length;
	  }
	
  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent ) {
	final SharedPreferences prefChets = context.getSharedPreferences(
			"Dost_chets", Context.MODE_PRIVATE);
	// "chets" is a counter that unlocks rows 0 to 3 when it goes above 4, 19, 49 and 99. For
	// example, chet = 25 unlocks rows 0 and 1 but not rows 2 and 3.
	final int chet = prefChets.getInt("chets", 0);
	final SharedPreferences prefSec = context.getSharedPreferences(
			"Pref_sec", Context.MODE_PRIVATE);
	final boolean bolsec = prefSec.getBoolean("true", false);
	
	final SharedPreferences prefChet = context.getSharedPreferences(
			"Pref_mani", Context.MODE_PRIVATE);
	@SuppressWarnings("unused")
	final int chets = prefChet.getInt("chets", 0);
	
	final SharedPreferences prefSeculit = context.getSharedPreferences(
			"Pref_sec_cher", Context.MODE_PRIVATE);
	final boolean bolseculit = prefSeculit.getBoolean("true", false);
	
	final SharedPreferences prefPods = context.getSharedPreferences(
			"Dost_chets_pods", Context.MODE_PRIVATE);
	// This counter defaults to 1 rather than 0. Row 8 needs it to go above 99.
	final int pods = prefPods.getInt("chets", 1);
	
	final SharedPreferences prefQ = context.getSharedPreferences(
			"Pref_sec_mq", Context.MODE_PRIVATE);
	final boolean bol4 = prefQ.getBoolean("true", false);
		
	final SharedPreferences prefW = context.getSharedPreferences(
			"Pref_sec_mw", Context.MODE_PRIVATE);
	final boolean bol5 = prefW.getBoolean("true", false);
    final LayoutInflater inflater = (LayoutInflater) context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE     );
  
    // A new row is inflated on every call and convertView is not reused, so the locked look comes
    // straight from the layout and needs no reset between rows.
    final View MyView = inflater.inflate(R.layout.row, parent, false);
    
    // Both static arrays are loaded again for every row that is built.
    NAME = context.getResources().getStringArray(R.array.dost_opis);
    NAME_V = context.getResources().getStringArray(R.array.dost_v);
    
    final TextView tView = MyView.findViewById(R.id.txtV);
    final TextView tVD = MyView.findViewById(R.id.txtVDescription);
    tVD.setText(NAME[position]);
    final ImageView imgView = MyView.findViewById(R.id.imgV);
    final ImageView imgCub = MyView.findViewById(R.id.imCub);
    tView.setText(values[position]);
    imgView.setImageResource(ICONS[position]);
    	// Each condition is tied to one position, so at most one of these blocks changes any given
    	// row.
    	if (chet > 4 &&  position == 0){
    		imgCub.setImageResource(R.drawable.stars);
    		imgView.setImageResource(R.drawable.dost1_s);
    		tVD.setText(NAME_V[0]);
    		tView.setTextColor(Color.BLUE);
    	}
    	if (chet > 19 && position == 1){
    		imgCub.setImageResource(R.drawable.stars);
    		imgView.setImageResource(R.drawable.dost2_s);
    		tVD.setText(NAME_V[1]);
    		tView.setTextColor(Color.BLUE);
    	}
    	if (chet > 49 && position == 2){
    		imgCub.setImageResource(R.drawable.stars);
    		imgView.setImageResource(R.drawable.dost3_s);
    		tVD.setText(NAME_V[2]);
    		tView.setTextColor(Color.BLUE);
    	}
    	if (chet > 99 && position == 3){
    		imgCub.setImageResource(R.drawable.stars);
    		imgView.setImageResource(R.drawable.dost4_s);
    		tVD.setText(NAME_V[3]);
    		tView.setTextColor(Color.BLUE);
    	}
    	// Rows 4 to 7 unlock on booleans rather than counters: row 4 on Pref_sec, row 5 on
    	// Pref_sec_mq, row 6 on Pref_sec_mw and row 7 on Pref_sec_cher.
    	if (bolsec && position == 4){
    		imgCub.setImageResource(R.drawable.stars);
    		imgView.setImageResource(R.drawable.dost5_s);
    		tVD.setText(NAME_V[4]);
    		tView.setTextColor(Color.BLUE);
    	}
    	if (bol4 && position == 5){
    		imgCub.setImageResource(R.drawable.stars);
    		imgView.setImageResource(R.drawable.dost6_s);
    		tVD.setText(NAME_V[5]);
    		tView.setTextColor(Color.BLUE);
    	}
    	if (bol5 && position == 6){
    		imgCub.setImageResource(R.drawable.stars);
    		imgView.setImageResource(R.drawable.dost7_s);
    		tVD.setText(NAME_V[6]);
    		tView.setTextColor(Color.BLUE);
    	}
    	if (bolseculit && position == 7){
    		imgCub.setImageResource(R.drawable.stars);
    		imgView.setImageResource(R.drawable.dost8_s);
    		tVD.setText(NAME_V[7]);
    		tView.setTextColor(Color.BLUE);
    	}
    	if (pods > 99 && position == 8){
    		imgCub.setImageResource(R.drawable.stars);
    		imgView.setImageResource(R.drawable.dost9_s);
    		tVD.setText(NAME_V[8]);
    		tView.setTextColor(Color.BLUE);
    	}
    
    return MyView;
    
  }
}
