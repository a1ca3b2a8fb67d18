/*
 * Inflates a ULB form layout, looks up its labels, remarks field and save button, and wires two
 * guide labels to one help dialog. A DataProvider and the shared Global application object are
 * obtained each time the view is built. The dialog is built again on every tap, so no dialog state
 * carries over between taps.
 */
package com.zenmevia.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.iihs.Global;
import com.zenmevia.iihs.R;

public class ULBFragment1 extends Fragment
{
	TextView tvNameoftheULB, tvHouseholdNo11, tvCategoryoftheULB, tvTotalUrbanArea, tvHouseholdSlumNo11,
			tvTotalPop11, tvSlumPop11, tvGuide, tvGuide1;
	EditText etRemarks;
	Button btnsave;

	Context context;
	DataProvider dataProvider;
	ArrayAdapter<String> adapternew;
	Dialog datepic;
	Global global;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState)
	{

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; attaching it here as well would give the view a second parent.
		View rootView = inflater.inflate(R.layout.ulbfragment1, container,
				false);

		dataProvider = new DataProvider(getActivity());
		// The application context is the one Global instance, so values read through it match
		// those set by other screens.
		global = (Global) getActivity().getApplicationContext();
		btnsave = (Button) rootView.findViewById(R.id.btnsave);
		tvNameoftheULB = (TextView) rootView.findViewById(R.id.tvNameoftheULB);
		tvCategoryoftheULB = (TextView) rootView
				.findViewById(R.id.tvCategoryoftheULB);
		tvTotalUrbanArea = (TextView) rootView
				.findViewById(R.id.tvTotalUrbanArea);
		tvTotalPop11 = (TextView) rootView.findViewById(R.id.tvTotalPop11);
		tvHouseholdNo11 = (TextView) rootView
				.findViewById(R.id.tvHouseholdNo11);
		tvSlumPop11 = (TextView) rootView.findViewById(R.id.tvSlumPop11);
		tvHouseholdSlumNo11 = (TextView) rootView
				.findViewById(R.id.tvHouseholdSlumNo11);
		
		etRemarks = (EditText) rootView.findViewById(R.id.etRemarks);
		tvGuide = (TextView) rootView.findViewById(R.id.tvGuide);

		tvGuide.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				showCustomDialog();

			}
		});
		tvGuide1 = (TextView) rootView.findViewById(R.id.tvGuide1);

		// Both guide labels open the same dialog with the same text.
		tvGuide1.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				showCustomDialog();

			}
		});

		return rootView;
	}

	/**
	 * Each call builds and shows a new dialog whose message is the guide1 string; tapping outside
	 * it or on the close button dismisses it.
	 */
	private void showCustomDialog()
	{
		final Dialog dialog = new Dialog(getActivity());

		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.alert_layout, null, false);

		dialog.setCanceledOnTouchOutside(true);

		dialog.setContentView(layout);
		// A transparent window background lets the inflated layout's own background set the
		// dialog's look instead of the default frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// These lookups go through the dialog and only find views after setContentView has set the
		// layout; run earlier, they would return null.
		TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_alert_message);
		String msg= getResources().getString(R.string.guide1);
		txtTitle.setText(msg);
		Button btnclose = (Button) dialog.findViewById(R.id.btnclos);

		btnclose.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});

		dialog.show();

	}

}
