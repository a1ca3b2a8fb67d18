/*
 * Lists dedicated septage treatment plant records as rows showing a serial number, plant,
 * technology, capacity and utilization, each with edit and delete icons. Edit stores the row's
 * GUID in the application-wide Global and calls back ULBFragment7.AddRecord. Delete opens a
 * confirmation dialog. On confirmation, the dialog removes the record from
 * tblULBSTPDedicatedSeptage and calls fragment.fillGridView1 to rebuild the grid. The delete icon
 * is hidden when the IsUploaded query for the current period GUID returns 1.
 */
package com.zenmevia.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.fragments.ULBFragment7;
import com.zenmevia.iihs.Global;
import com.zenmevia.iihs.R;
import com.zenmevia.objects.tblULBSTPDedicatedSeptage;

import java.util.ArrayList;

public class ULBFragment7Adapter1 extends BaseAdapter {
	/**
	 * Rows to show. The constructor replaces this with the caller's list, so getCount and getView
	 * index into that same list object.
	 */
	ArrayList<tblULBSTPDedicatedSeptage> ULBSTPDedicatedSeptage = new ArrayList<tblULBSTPDedicatedSeptage>();
	Context context;
	DataProvider dataprovider;
	Global global;
	ULBFragment7 fragment;

	public ULBFragment7Adapter1(Context c,
								ArrayList<tblULBSTPDedicatedSeptage> ULBSTPDedicatedSeptage,
								ULBFragment7 fragment) {
		context = c;
		this.ULBSTPDedicatedSeptage = ULBSTPDedicatedSeptage;
		this.fragment = fragment;
		// One DataProvider per adapter, reused by the upload check on every row and by the delete
		// in the dialog.
		dataprovider = new DataProvider(context);

	}

	public int getCount() {
		return ULBSTPDedicatedSeptage.size();

	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * A recycled convertView is reused as is, and every view lookup and listener below is redone
	 * for the new position.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		View gridview;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			gridview = new View(context);
			gridview = inflater.inflate(R.layout.ulbfragment7adapter1, null);
		} else {
			gridview = convertView;
		}
		// Read on each call because the click listeners below use this field when they fire.
		global = (Global) context.getApplicationContext();

		TextView tvSNo = (TextView) gridview.findViewById(R.id.tvSNo);
		TextView tvTreatment = (TextView) gridview
				.findViewById(R.id.tvTreatment);
		TextView tvTechnology = (TextView) gridview
				.findViewById(R.id.tvTechnology);
		TextView tvCapacity = (TextView) gridview
				.findViewById(R.id.tvCapacity);
		TextView tvUtilization = (TextView) gridview
				.findViewById(R.id.tvUtilization);

		ImageView imageedit = (ImageView) gridview
				.findViewById(R.id.imageedit);
		ImageView imagedelete = (ImageView) gridview
				.findViewById(R.id.imagedelete);

		// Serial numbers are one-based: position 0 shows "1".
		tvSNo.setText(String.valueOf(position + 1));
		tvTreatment.setText(String.valueOf(ULBSTPDedicatedSeptage.get(
				position).getTreatmentPlant()));
		tvTechnology.setText(String.valueOf(ULBSTPDedicatedSeptage.get(
				position).getTechnology()));
		tvCapacity
				.setText(String.valueOf(ULBSTPDedicatedSeptage.get(position)
						.getCapacityMLD()));
		tvUtilization.setText(String.valueOf(ULBSTPDedicatedSeptage.get(
				position).getUtilization()));

		// The query reads IsUploaded for the period GUID held in Global. Only a result of exactly
		// 1 from getMaxRecord hides the delete icon.
		String Sql = "Select IsUploaded from TblULBDataCollection where PeriodGUID = '"
				+ global.getsGlobalULBPeriodGUID() + "'";
		if (dataprovider.getMaxRecord(Sql) == 1) {
			imagedelete.setVisibility(View.INVISIBLE);
		}

		imageedit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The GUID is stored before AddRecord is called, so anything AddRecord reads from
				// Global already holds this row's GUID.
				global.setsGlobalSeptageGUID(ULBSTPDedicatedSeptage.get(position).getGUID());
				fragment.AddRecord();
			}

		});
		imagedelete.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The listener captures the final position and reads the GUID when tapped.
						// The GUID is passed to the dialog as an argument, not through Global.
						String GUID = ULBSTPDedicatedSeptage.get(position).getGUID();
						String msg = context.getResources().getString(
								R.string.dodelete);
						CustomAlertdelete(msg,GUID);

					}

				});

		return gridview;
	}

	/**
	 * Shows a borderless confirmation dialog with the given message. Tapping outside or pressing
	 * No closes it without deleting anything.
	 */
	public void CustomAlertdelete(String msg, final String GUID) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.condition_alert, null, false);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(
						android.graphics.Color.TRANSPARENT));
		TextView txtTitle = (TextView) dialog
				.findViewById(R.id.txt_alert_message);
		txtTitle.setText(msg);

		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_No = (Button) dialog.findViewById(R.id.btn_No);
		btn_yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The adapter's own list is not edited. The removed row disappears only because
				// fillGridView1 runs after the delete and rebuilds the grid.
				dialog.dismiss();
				//Delete and  Fill in Adapter Through  Update the Data members of the Class 
				String deleteSql = "delete from tblULBSTPDedicatedSeptage where GUID = '"+GUID+"'";
				dataprovider.executeSql(deleteSql);
				fragment.fillGridView1();

			}
		});

		btn_No.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		dialog.show();
	}

}
