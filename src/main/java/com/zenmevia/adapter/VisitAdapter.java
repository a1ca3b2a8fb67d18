/*
 * Lists data-collection periods, colouring each row by its state. Uploaded rows show green with
 * the edit icon. Otherwise a row is blue when DataProvider.returnflag gives 8 for its period GUID
 * and ULB ID, and pink in all other cases. Edit stores the period GUID and period text in Global,
 * calls VisitActivity.setulbname and starts ULBTabActivity. Delete stores the GUID in Global, then
 * a confirmation dialog deletes that PeriodGUID's rows from five tables and calls
 * VisitActivity.fillgrid. Both paths cast the context to VisitActivity, so the adapter must be
 * created with one.
 */
package com.zenmevia.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.iihs.Global;
import com.zenmevia.iihs.R;
import com.zenmevia.iihs.ULBTabActivity;
import com.zenmevia.iihs.VisitActivity;
import com.zenmevia.objects.tblULBDataCollectionPeriod;

import java.util.ArrayList;

public class VisitAdapter extends BaseAdapter {
	/**
	 * Periods to show. The constructor replaces this with the caller's list.
	 */
	ArrayList<tblULBDataCollectionPeriod> tblULBDataCollectionPeriod = new ArrayList<tblULBDataCollectionPeriod>();
	Context context;
	DataProvider dataProvider;
	Global global;
	TextView tvsno;

	public VisitAdapter(Context c,
			ArrayList<tblULBDataCollectionPeriod> tblULBDataCollectionPeriod) {
		context = c;
		this.tblULBDataCollectionPeriod = tblULBDataCollectionPeriod;
	}

	public int getCount() {
		return tblULBDataCollectionPeriod.size();

	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View gridview;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			gridview = new View(context);
			gridview = inflater.inflate(R.layout.stpgridadapter, null);
			

		} else {
			gridview = convertView;

		}

		// A new DataProvider is created on every getView. The dialog's delete uses whichever
		// instance was created last.
		dataProvider = new DataProvider(context);
		global = (Global) context.getApplicationContext();

		TextView tvname = (TextView) gridview.findViewById(R.id.tvname);
		TextView tv = (TextView) gridview.findViewById(R.id.tv);
		tv.setVisibility(View.GONE);

		TableRow ivedit = (TableRow) gridview.findViewById(R.id.imageiihsedit);
		TableRow ivdelete = (TableRow) gridview
				.findViewById(R.id.imageancdelete);
		ImageView idediticon = (ImageView) gridview
				.findViewById(R.id.idediticon);
		ImageView view = (ImageView) gridview.findViewById(R.id.iddeleteicon);
		
		String Period = String.valueOf(tblULBDataCollectionPeriod.get(position).getPeriod());
		
		// Frequency 2, 3 and 1 map to the Monthly, Quarterly and OneTime strings. Any other value
		// leaves the label empty.
		int Frequency = tblULBDataCollectionPeriod.get(position).getFrequency();
		String FName = "";
		if (Frequency == 2)
			FName = context.getResources().getString(R.string.Monthly);
		else if (Frequency == 3)
			FName = context.getResources().getString(R.string.Quarterly);
		else if (Frequency == 1)
			FName = context.getResources().getString(R.string.OneTime);

		tvname.setText(Period);
		tv.setText(FName);
		// Visibility is reset first because a recycled view may still carry INVISIBLE from an
		// earlier row. The two checks below can then hide it again.
		ivdelete.setVisibility(View.VISIBLE);

		// A case-insensitive exact match on the period text. A row with this period never offers
		// delete.
		if (Period.equalsIgnoreCase("2011/12")) {
			ivdelete.setVisibility(View.INVISIBLE);
		}

		// The uploaded state takes precedence, so returnflag is queried only for rows that are not
		// uploaded.
		if (tblULBDataCollectionPeriod.get(position).getIsUploaded()==1) {
			ivdelete.setVisibility(View.INVISIBLE);
			tvname.setBackgroundResource(R.drawable.greenbox);
			idediticon.setBackgroundResource(R.drawable.editicon);
		}  else {
			if (dataProvider.returnflag(tblULBDataCollectionPeriod.get(position).getPeriodGUID(), tblULBDataCollectionPeriod.get(position).getULBID()) == 8){
				tvname.setBackgroundResource(R.drawable.bluebox);
				idediticon.setBackgroundResource(R.drawable.iihs_edit);
			}else{
				tvname.setBackgroundResource(R.drawable.pinkbox);
				idediticon.setBackgroundResource(R.drawable.iihs_edit);
			}
		}

		ivedit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Global is updated before setulbname runs and before ULBTabActivity starts. Note
				// that setulbname runs before the period text is stored on the next lines.
				global.setsGlobalULBPeriodGUID(tblULBDataCollectionPeriod.get(position).getPeriodGUID());
				System.out.println(tblULBDataCollectionPeriod.get(position).getPeriodGUID());
				((VisitActivity) context).setulbname();
				global.setsGlobaldataCollectionPeriod(tblULBDataCollectionPeriod.get(position).getPeriod());
				Intent i = new Intent(context,ULBTabActivity.class);
                context.startActivity(i);
			}
		});
		ivdelete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// CustomAlertDelete takes no GUID; its Yes handler reads it back from Global. This
				// assignment must therefore come before the dialog is shown.
				global.setsGlobalULBPeriodGUID(tblULBDataCollectionPeriod.get(position).getPeriodGUID());
				String msg = context.getResources().getString(
						R.string.delete);
				CustomAlertDelete(msg);

			}

		});

		
		return gridview;
	}

	public void CustomAlertDelete(String msg) {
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

		Button btnYes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btnNo = (Button) dialog.findViewById(R.id.btn_No);
		btnYes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The dialog is dismissed first. Then five separate deletes run on the PeriodGUID
				// held in Global, in the order written. Finally fillgrid reloads the list for the
				// ULB ID in Global, which removes the period from the screen.
				dialog.dismiss();
				//Delete and  Fill in Adapter Through  Update the Data members of the Class 
				String ULBDataCollectionSql = "Delete from TblULBDataCollection where PeriodGUID = '" + global.getsGlobalULBPeriodGUID() + "'";
				dataProvider.executeSql(ULBDataCollectionSql);
				
				String ULBMonthlyDataCollectionSql = "Delete from tblULBMonthlyDataCollection where PeriodGUID = '" + global.getsGlobalULBPeriodGUID() + "'";
				dataProvider.executeSql(ULBMonthlyDataCollectionSql);
				
				String ULBYearlyDataCollectionDecantingSql = "Delete from tblULBYearlyDataCollectionDecanting where PeriodGUID = '" + global.getsGlobalULBPeriodGUID() + "'";
				dataProvider.executeSql(ULBYearlyDataCollectionDecantingSql);
				
				String ULBDataCollectionPeriodSql = "Delete from tblULBDataCollectionPeriod where PeriodGUID = '" + global.getsGlobalULBPeriodGUID() + "'";
				dataProvider.executeSql(ULBDataCollectionPeriodSql);
				
				String ULBDisposalSiteDetailSql = "Delete from TblULBDisposalSiteDetail where PeriodGUID = '" + global.getsGlobalULBPeriodGUID() + "'";
				dataProvider.executeSql(ULBDisposalSiteDetailSql);
				
				
				
				((VisitActivity) context).fillgrid(global.getiGlobalULBID());
			        
			}
		});

		btnNo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		dialog.show();
	}

}
