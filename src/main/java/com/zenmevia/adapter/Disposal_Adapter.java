/*
 * Lists the disposal-site detail records of ULBFragment5 as rows of serial number, operator label,
 * DisposalSTP and distance, each with edit and delete icons. Edit puts the record's GUID into
 * Global and then calls fragment.AddRecord, which takes no argument, so Global is how the selected
 * record reaches it. Delete opens a yes/no dialog; Yes runs a delete by GUID on
 * TblULBDisposalSiteDetail and then calls fragment.fillDisposleSite. The delete icon is hidden
 * when the IsUploaded query for the current period's GUID yields 1.
 */
package com.zenmevia.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.fragments.ULBFragment5;
import com.zenmevia.iihs.Global;
import com.zenmevia.iihs.R;
import com.zenmevia.objects.TblULBDisposalSiteDetail;
import com.zenmevia.objects.tblmstdisposalsite;

import java.util.ArrayList;

public class Disposal_Adapter extends BaseAdapter {

	Context context;
	ULBFragment5 fragment;
	ArrayList<tblmstdisposalsite> disposalsite = new ArrayList<tblmstdisposalsite>();
	DataProvider dataProvider;
	Global global;
	ArrayList<TblULBDisposalSiteDetail> ULBDisposalSiteDetail;

	public Disposal_Adapter(Context context,
			ArrayList<TblULBDisposalSiteDetail> ULBDisposalSiteDetail,
			ULBFragment5 fragment) {
		this.context = context;
		this.ULBDisposalSiteDetail = ULBDisposalSiteDetail;
		this.fragment = fragment;
		dataProvider = new DataProvider(context);
		global = (Global) context.getApplicationContext();
	}

	@Override
	public int getCount() {
		return ULBDisposalSiteDetail.size();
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
			gridview = layoutInflater.inflate(R.layout.disposalsiteadapter,
					null);

		}
		TextView tv1 = (TextView) gridview.findViewById(R.id.tv1);
		TextView tv2 = (TextView) gridview.findViewById(R.id.tv2);
		TextView tv3 = (TextView) gridview.findViewById(R.id.tv3);
		TextView tv4 = (TextView) gridview.findViewById(R.id.tv4);
		ImageView imageedit = (ImageView) gridview.findViewById(R.id.imageedit);
		ImageView imagedelete = (ImageView) gridview
				.findViewById(R.id.imagedelete);
		String Sql;
		// Serial numbers count from 1, so position 0 shows "1".
		tv1.setText(String.valueOf(position+1));
		// The label is the operator resource string, a dash and the record's SNO; for example, SNO
		// 3 gives that text followed by " - 3".
		String Operator = context.getResources().getString(R.string.operator)
				+ " - " + ULBDisposalSiteDetail.get(position).getSNO();
		
		tv2.setText(Operator);
		tv3.setText(ULBDisposalSiteDetail.get(position).getDisposalSTP());
		tv4.setText(String.valueOf(ULBDisposalSiteDetail.get(position)
				.getDistance()));
		// The period GUID comes from Global, so every row runs the same query and gets the same
		// result.
		Sql="Select IsUploaded from TblULBDataCollection where PeriodGUID = '"
				+ global.getsGlobalULBPeriodGUID() + "'";
		if(dataProvider.getMaxRecord(Sql) == 1){
			imagedelete.setVisibility(View.INVISIBLE);
		}
		imageedit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				global.setsGlobalDsStpGUID(ULBDisposalSiteDetail.get(position)
						.getGUID());// set value in globle variable
				fragment.AddRecord();

			}
		});
		imagedelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The GUID is read when the icon is clicked, from whatever record sits at the
				// captured position at that moment.
				final String GUID = ULBDisposalSiteDetail.get(position)
						.getGUID();
				CustomAlertdelete(context.getResources().getString(
						R.string.dodelete), GUID);
			}
		});
		return gridview;
	}

	/**
	 * Builds a dialog without a title bar from condition_alert, shows msg in txt_alert_message and
	 * waits for a choice; a touch outside closes it the same way No does. Only Yes touches the
	 * database.
	 */
	public void CustomAlertdelete(String msg, final String GUID) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = layoutInflater.inflate(R.layout.condition_alert, null,
				false);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		// The window background is transparent, so only what the inflated layout draws is visible.
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		TextView txtTitle = (TextView) dialog
				.findViewById(R.id.txt_alert_message);
		txtTitle.setText(msg);
		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_No = (Button) dialog.findViewById(R.id.btn_No);
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is closed first, then the row is deleted, and the list is refilled
				// only after the delete so that the removed record is not read back.
				dialog.dismiss();
				String deleteSql = "delete from TblULBDisposalSiteDetail where GUID = '"
						+ GUID + "'";
				dataProvider.executeSql(deleteSql);
				fragment.fillDisposleSite();
			}
		});
		btn_No.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();

	}
}
