/*
 * Shows one row per STP with its serial number, location and capacity, an editable utilization
 * value, a septage spinner, and a technology field that suggests names from the technology table.
 * Each row looks up the STP's monthly collection records for the current period from Global and
 * fills utilization and the spinner from the first record. The utilization field gets an
 * InputFilterDoubleMinMax built from 0.0 and the STP capacity. Spinner options and positions
 * follow the mstCommon, returnPos and returnID scheme, where index 0 is a select prompt; no
 * listeners are attached, so this adapter stores no edits.
 */
package com.zenmevia.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.iihs.Global;
import com.zenmevia.iihs.InputFilterDoubleMinMax;
import com.zenmevia.iihs.R;
import com.zenmevia.objects.MSTCommon;
import com.zenmevia.objects.TblMstSTP;
import com.zenmevia.objects.tblULBSTPMonthlyDataCollection;
import com.zenmevia.objects.tblmsttechnology;

import java.util.ArrayList;

public class ULBFragment7Adapter extends BaseAdapter {

	Context context;
	DataProvider dataprovider;
	ArrayList<MSTCommon> Common = new ArrayList<MSTCommon>();
	ArrayList<tblmsttechnology> tblmsttechnology = new ArrayList<tblmsttechnology>();
	ArrayList<TblMstSTP> tblMstSTP = new ArrayList<TblMstSTP>();
	ArrayAdapter<String> adapternew;
	ArrayList<tblULBSTPMonthlyDataCollection> ULBSTPMonthlyDataCollection = new ArrayList<tblULBSTPMonthlyDataCollection>();
	Global global;

	public ULBFragment7Adapter(Context context, ArrayList<TblMstSTP> records) {
		this.context = context;
		tblMstSTP = records;
		dataprovider = new DataProvider(context);

	}

	@Override
	public int getCount() {
		return tblMstSTP.size();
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
		// A row view is inflated only when no convertView is passed in. The fields are filled on
		// every call, so a recycled row shows its own STP.
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			gridview = new View(context);
			gridview = layoutInflater.inflate(R.layout.ulbfragment7adapter,
			null);
		}
		// Global is set here rather than in the constructor; the lookup below needs the period
		// GUID from it.
		global = (Global) context.getApplicationContext();

		TextView tvSNo = (TextView) gridview.findViewById(R.id.tvSNo);
		TextView tvTreatment = (TextView) gridview.findViewById(R.id.tvTreatment);
		Spinner spinSeptage = (Spinner) gridview.findViewById(R.id.spinSeptage);
		TextView tvCapacity = (TextView) gridview.findViewById(R.id.tvCapacity);
		final EditText etUtilization = (EditText) gridview.findViewById(R.id.etUtilization);
		final AutoCompleteTextView etTechnology = (AutoCompleteTextView) gridview
		.findViewById(R.id.etTechnology);

		tvSNo.setText(String.valueOf(position + 1));

		tvTreatment.setText(String.valueOf(tblMstSTP.get(position).getSTPLocation()));

		tvCapacity.setText(String.valueOf(tblMstSTP.get(position).getCapacityMLD()));
		etTechnology.setText(String.valueOf(tblMstSTP.get(position).getTechnology()));

		final int Stpid = Integer.valueOf(tblMstSTP.get(position).getSTPID());
		// A new filter replaces the old one on each bind, so a recycled row is bounded by this
		// STP's capacity, passed as the maximum with 0.0 as the minimum.
		etUtilization.setFilters(new InputFilter[]{new InputFilterDoubleMinMax(0.0, tblMstSTP.get(position) .getCapacityMLD())});

		String[] sValue=mstCommon(101);
		adapternew = new ArrayAdapter<String>(context,
		R.layout.my_spinner, sValue);
		spinSeptage.setAdapter(adapternew);

		// adapternew is reassigned for the technology list; the spinner keeps the adapter it was
		// given, so the reassignment does not change it.
		String[] value=mstTechnology();
		adapternew = new ArrayAdapter<String>(context,
		android.R.layout.simple_dropdown_item_1line, value);
		etTechnology.setAdapter(adapternew);

		// Records are fetched by period GUID and STPID with the third argument 2, and only the
		// first one returned is shown.
		ULBSTPMonthlyDataCollection = dataprovider.gettblULBSTPMonthlyDataCollection(
		global.getsGlobalULBPeriodGUID(), Stpid, 2);

		if (ULBSTPMonthlyDataCollection != null
		&& ULBSTPMonthlyDataCollection.size() > 0) {
			// A stored utilization of 0 or less shows as "0", while no record at all leaves the
			// field empty.
			if (ULBSTPMonthlyDataCollection.get(0).getUtilization() > 0) {
				etUtilization.setText(String.valueOf((ULBSTPMonthlyDataCollection.get(0).getUtilization())));
			} else {
				etUtilization.setText("0");
			}
			spinSeptage.setSelection(returnPos(ULBSTPMonthlyDataCollection.get(0).getTreatmentSeptage(), 101));
		} else {
			etUtilization.setText("");
		}

		return gridview;
	}

	public String[] mstCommon(int flag) {
		Common = dataprovider.getTbl_MstComboBox(flag);
		String[] Value = new String[Common.size() + 1];
		Value[0] = context.getResources().getString(R.string.sSelect);
		for (int i = 0; i < Common.size(); i++) {
			Value[i + 1] = Common.get(i).getValue();
		}
		return Value;
	}

	public int returnID(int pos, int iFlag) {
		int id = 0;
		Common = dataprovider.getTbl_MstComboBox(iFlag);
		if (pos > 0) {
			id = Common.get(pos - 1).getID();
		}
		return id;
	}

	public int returnPos(int ID, int iFlag) {
		int pos = 0;
		Common = dataprovider.getTbl_MstComboBox(iFlag);
		for (int i = 0; i < Common.size(); i++) {
			if (ID == Common.get(i).getID()) {
				pos = i + 1;
			}
		}
		return pos;
	}
	/**
	 * Unlike mstCommon, this list has no prompt entry, so suggestion i is the name of technology
	 * record i.
	 */
	public String[] mstTechnology() {
		tblmsttechnology = dataprovider.gettblmsttechnology();

		String[] Value = new String[tblmsttechnology.size()];
		for (int i = 0; i < tblmsttechnology.size(); i++) {
			Value[i] = tblmsttechnology.get(i).getName();
		}
		return Value;
	}
}
