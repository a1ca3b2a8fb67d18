/*
 * Builds the navigation drawer list from the given titles, highlights the entry at iPos, and turns
 * a tap on a row into a displayView call on the hosting ULBTabActivity. Because the click handler
 * casts context, the adapter must be built with that activity as its context, not with the
 * application.
 */
package com.zenmevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.zenmevia.iihs.R;
import com.zenmevia.iihs.ULBTabActivity;

public class ULBDrawerAdapter extends BaseAdapter {

	Context context;
	String[] Titels;
	/**
	 * Index of the highlighted entry; only the constructor shown here sets it, so a different
	 * highlight needs the value passed in again.
	 */
	int iPos;

	public ULBDrawerAdapter(Context context, String[] Titels, int iPos) {
		this.context = context;
		this.Titels = Titels;
		this.iPos = iPos;

	}

	@Override
	public int getCount() {
		return Titels.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View gridview = convertView;
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			gridview = new View(context);
			gridview = layoutInflater.inflate(R.layout.ulbdraweradapter, null);
		}

		TextView tvText = (TextView) gridview.findViewById(R.id.pdText1);
		TableRow tbltext = (TableRow) gridview.findViewById(R.id.tbltext);

		tvText.setText(Titels[position]);
		// Only the entry at iPos gets white text on the headingtext background. A recycled row of
		// another entry gets back a new TextView's text colour and no background.
		if (iPos == position) {
			tvText.setTextColor(context.getResources().getColor(R.color.White));
			tbltext.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.headingtext));
		} else {
			tvText.setTextColor(new TextView(context).getTextColors());
			tbltext.setBackgroundDrawable(null);
		}

		// The listener sits on the whole TableRow. Positions 0 and 1 open screens 0 and 1,
		// positions 2 and 3 open screen 2, positions 4 to 6 open screen 3, position 7 opens 4 and
		// position 8 opens 5. For example, tapping position 5 calls displayView(3), and a position
		// above 8 calls nothing.
		tbltext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// several drawer entries open the same screen
				if (position == 0) {
					((ULBTabActivity) context).displayView(0);
				} else if (position == 1) {
					((ULBTabActivity) context).displayView(1);
				} else if (position == 2) {
					((ULBTabActivity) context).displayView(2);
				} else if (position == 3) {
					((ULBTabActivity) context).displayView(2);
				} else if (position == 4) {
					((ULBTabActivity) context).displayView(3);
				} else if (position == 5) {
					((ULBTabActivity) context).displayView(3);
				} else if (position == 6) {
					((ULBTabActivity) context).displayView(3);
				} else if (position == 7) {
					((ULBTabActivity) context).displayView(4);
				} else if (position == 8) {
					((ULBTabActivity) context).displayView(5);
				}

			}
		});
		return gridview;
	}

}
