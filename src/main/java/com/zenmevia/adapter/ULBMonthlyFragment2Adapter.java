/*
 * Builds one editable row per STP master record, showing location, capacity, a technology
 * autocomplete, a utilization field and two spinners. Each getView loads the combo values for flag
 * 101 and the technology names from DataProvider. It then prefills the row from the monthly
 * data-collection record that matches the Global period GUID, the STP ID and 2. Spinner index 0 is
 * a "<--Select-->" placeholder, so mstCommon, returnPos and returnID all offset list positions by
 * one. Those three helpers share the Common field, and each call overwrites it.
 */
package com.zenmevia.adapter;

import android.content.Context;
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
import com.zenmevia.iihs.R;
import com.zenmevia.objects.MSTCommon;
import com.zenmevia.objects.TblMstSTP;
import com.zenmevia.objects.tblULBSTPMonthlyDataCollection;
import com.zenmevia.objects.tblmsttechnology;

import java.util.ArrayList;

public class ULBMonthlyFragment2Adapter extends BaseAdapter {
	/**
	 * Holds whatever the last mstCommon, returnID or returnPos call fetched. Each of those calls
	 * queries again, so the contents reflect only the most recent lookup.
	 */
	ArrayList<MSTCommon> Common = new ArrayList<MSTCommon>();
	ArrayList<tblmsttechnology> tblmsttechnology = new ArrayList<tblmsttechnology>();
	ArrayList<TblMstSTP> tblMstSTP = new ArrayList<TblMstSTP>();
	ArrayList<tblULBSTPMonthlyDataCollection> ULBSTPMonthlyDataCollection = new ArrayList<tblULBSTPMonthlyDataCollection>();
	Context context;
	DataProvider dataprovider;
	Global global;
	/**
	 * Reassigned twice in each getView. Afterwards it holds the technology adapter, not the
	 * spinner adapter.
	 */
	ArrayAdapter<String> adapternew;

	public ULBMonthlyFragment2Adapter(Context c,
			ArrayList<TblMstSTP> tblMstSTP) {
		context = c;
		this.tblMstSTP = tblMstSTP;
		dataprovider = new DataProvider(context);

	}

	public int getCount() {
		return tblMstSTP.size();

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
			gridview = inflater.inflate(R.layout.ulbfragment7adapter, null);
		} else {
			gridview = convertView;
		}
		global = (Global) context.getApplicationContext();

		TextView tvSNo = (TextView) gridview.findViewById(R.id.tvSNo);
		TextView tvTreatment = (TextView) gridview
				.findViewById(R.id.tvTreatment);
		AutoCompleteTextView etTechnology = (AutoCompleteTextView) gridview
				.findViewById(R.id.etTechnology);

		TextView tvCapacity = (TextView) gridview
				.findViewById(R.id.tvCapacity);
		EditText etUtilization = (EditText) gridview
				.findViewById(R.id.etUtilization);

		Spinner spinSeptage = (Spinner) gridview
				.findViewById(R.id.spinSeptage);
		Spinner spinCotreatment = (Spinner) gridview
				.findViewById(R.id.spinCotreatment);

		tvSNo.setText(String.valueOf(position + 1));
		tvTreatment.setText(String.valueOf(tblMstSTP.get(position)
				.getSTPLocation()));
		tvCapacity
				.setText(String.valueOf(tblMstSTP.get(position).getCapacityMLD()));
		etTechnology.setText(String.valueOf(tblMstSTP.get(position)
				.getTechnology()));
		// The plant's ID as an int, used to find its monthly record below.
		int Stpid = Integer.valueOf(tblMstSTP.get(position).getSTPID());

		// Both spinners share one adapter over the same flag-101 values, so they offer identical
		// choices with the placeholder at index 0.
		String[] sValue = mstCommon(101);
		adapternew = new ArrayAdapter<String>(context,
				R.layout.my_spinner, sValue);
		spinSeptage.setAdapter(adapternew);
		spinCotreatment.setAdapter(adapternew);

		// Technology names carry no placeholder, so the autocomplete suggests only stored names.
		String[] value = mstTechnology();
		adapternew = new ArrayAdapter<String>(context,
				android.R.layout.simple_dropdown_item_1line, value);
		etTechnology.setAdapter(adapternew);

		// Only the first returned record fills the row. When nothing is returned, utilization is
		// emptied and the spinners stay at the placeholder, as in a new row.
		ULBSTPMonthlyDataCollection = dataprovider.gettblULBSTPMonthlyDataCollection(global.getsGlobalULBPeriodGUID(), Stpid, 2);
		if(ULBSTPMonthlyDataCollection!= null && ULBSTPMonthlyDataCollection.size()>0){
			
			
			// A stored utilization of 0 is shown as an empty field rather than "0".
			if(ULBSTPMonthlyDataCollection.get(0).getUtilization() != 0)
				etUtilization.setText(String.valueOf(ULBSTPMonthlyDataCollection.get(0).getUtilization()));
			else
				etUtilization.setText("");

			// returnPos turns the stored ID into a spinner index. An ID not in the list gives 0,
			// which selects the placeholder.
			spinSeptage.setSelection(returnPos(ULBSTPMonthlyDataCollection.get(0).getTreatmentSeptage(),101));
			spinCotreatment.setSelection(returnPos(ULBSTPMonthlyDataCollection.get(0).getCoTreatment(),101));
			
		} else {
			etUtilization.setText("");
		}

		return gridview;
	}

	/**
	 * Prepends the placeholder to the combo values. For example, entries A and B give
	 * {"<--Select-->", A, B}, with length = list size + 1.
	 */
	public String[] mstCommon(int flag) {
		Common = dataprovider.getTbl_MstComboBox(flag);
		String[] Value = new String[Common.size() + 1];
		Value[0] = "<--Select-->";
		for (int i = 0; i < Common.size(); i++) {
			Value[i + 1] = Common.get(i).getValue();
		}
		return Value;
	}

	/**
	 * Inverse of returnPos: position 0 (the placeholder) gives 0, and position 2 gives the ID of
	 * list entry 1. The list is fetched again on every call.
	 */
	public int returnID(int pos, int iFlag) {
		int id = 0;
		Common = dataprovider.getTbl_MstComboBox(iFlag);
		if (pos > 0)
			id = Common.get(pos - 1).getID();
		return id;
	}

	/**
	 * Scans the whole list, so if an ID appears twice the later match wins. For example, with IDs
	 * [5, 7], ID 7 gives position 2 and ID 9 gives 0.
	 */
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
	 * The array is sized exactly to the technology list, with no placeholder slot.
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
