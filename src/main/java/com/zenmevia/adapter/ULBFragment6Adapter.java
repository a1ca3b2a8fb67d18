/*
 * Shows one row per pumping station with its serial number, location and name, and two spinners
 * that display the stored decanting answers for the current period. Both spinners use the options
 * from mstCommon(101), where index 0 is a select prompt, and returnPos turns a stored ID into the
 * matching index; returnID does the reverse. Every call to mstCommon, returnID or returnPos
 * reloads the options through getTbl_MstComboBox and overwrites the shared Common field. No
 * listeners are attached, so this adapter itself stores no spinner change.
 */
package com.zenmevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.iihs.Global;
import com.zenmevia.iihs.R;
import com.zenmevia.objects.MSTCommon;
import com.zenmevia.objects.TblMstSTPpumpingstation;

import java.util.ArrayList;

public class ULBFragment6Adapter  extends BaseAdapter{
	Context context;
	DataProvider dataprovider;
	ArrayList<MSTCommon> Common = new ArrayList<MSTCommon>();
	ArrayList<TblMstSTPpumpingstation> tblMstSTPpumpingstation = new ArrayList<TblMstSTPpumpingstation>();
	ArrayAdapter<String> adapternew;
	Global global;
	public ULBFragment6Adapter(Context context, ArrayList<TblMstSTPpumpingstation> records) {
		this.	context=context;
		tblMstSTPpumpingstation = records;
		dataprovider = new DataProvider(context);
		
	}

	@Override
	public int getCount() {
		return tblMstSTPpumpingstation.size();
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
			gridview = layoutInflater.inflate(R.layout.ulbfragment6adapter, null);
		}
		// Global is fetched on each call because the constructor does not set it, and the queries
		// below need its period GUID.
		global=(Global)context.getApplicationContext();
		TextView tvSNo = (TextView) gridview.findViewById(R.id.tvSNo);
		TextView tvLocation = (TextView) gridview.findViewById(R.id.tvLocation);
		TextView tv1 = (TextView) gridview.findViewById(R.id.tv1);
		TextView tv2 = (TextView) gridview.findViewById(R.id.tv2);
		Spinner spinFacility = (Spinner) gridview.findViewById(R.id.spinFacility);
		Spinner spinRecording = (Spinner) gridview.findViewById(R.id.spinRecording);
		
		tvSNo.setText(String.valueOf(position + 1));
		tvLocation.setText(tblMstSTPpumpingstation.get(position).getSTPLocation()+" - "+tblMstSTPpumpingstation.get(position).getName());
		tv1.setText(tblMstSTPpumpingstation.get(position).getSTPLocation());
		tv2.setText(tblMstSTPpumpingstation.get(position).getName());
		final int Stpid = Integer.valueOf(tblMstSTPpumpingstation.get(position).getSTPID());

		// One ArrayAdapter instance backs both spinners, so they always list the same options.
		final String[] sValue=mstCommon(101);
		adapternew = new ArrayAdapter<String>(context,
		R.layout.my_spinner, sValue);
		spinFacility.setAdapter(adapternew);
		spinRecording.setAdapter(adapternew);
		
		// The row is matched on period, STPID and the station's Id, stored as PumpingStationID.
		// The two queries differ only in the column they read.
		String DecantingFacilityAvaisql = "Select DecantingFacilityAvai from TblULBYearlyDataCollectionDecanting where"
				+" PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'"
				+" and STPID = "+Stpid+""
				+" and PumpingStationID = "+(tblMstSTPpumpingstation.get(position).getId())+"";
		// The number getMaxRecord returns is treated as an option ID and passed to returnPos
		// below.
		int DecantingFacilityAvai=dataprovider.getMaxRecord(DecantingFacilityAvaisql);
		
		String SystemforRecsql = "Select SystemforRec from TblULBYearlyDataCollectionDecanting where"
				+" PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'"
				+" and STPID = "+Stpid+""
				+" and PumpingStationID = "+(tblMstSTPpumpingstation.get(position).getId())+"";
		int SystemforRec=dataprovider.getMaxRecord(SystemforRecsql);
		
		spinFacility.setSelection(returnPos(DecantingFacilityAvai, 101));
		spinRecording.setSelection(returnPos(SystemforRec, 101));

		return gridview;
	}
	/**
	 * Builds the spinner labels with the prompt first: three combo entries give a four-element
	 * array, so entry i sits at index i + 1.
	 */
	public String[] mstCommon(int flag) {
	    Common = dataprovider.getTbl_MstComboBox(flag);
	    String[] Value = new String[Common.size() + 1];
	    Value[0] = context.getResources().getString(R.string.sSelect);
	    for (int i = 0; i < Common.size(); i++) {
	      Value[i + 1] = Common.get(i).getValue();
	    }
	    return Value;
	  }

	/**
	 * Inverse of returnPos: index 0, the prompt, gives 0, and index 2 gives the ID of the second
	 * combo entry.
	 */
	public int returnID(int pos, int iFlag) {
	    int id = 0;
	    Common = dataprovider.getTbl_MstComboBox(iFlag);
	    if (pos > 0) {
	      id = Common.get(pos - 1).getID();
	    }
	    return id;
	  }

	/**
	 * Scans every entry and keeps the last match. With IDs 5, 7 and 9, ID 7 gives position 2; an
	 * ID not in the list gives 0, which selects the prompt.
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
}
