/*
 * Collects one ULB's figures for a data-collection period (population, households, boundary and
 * ward changes, slum counts, a remark), each figure paired with a spinner naming its data source.
 * onCreateView binds the views and fills the spinners, then showdata restores the stored record
 * when Global already holds a period GUID. save either updates that record or inserts one and
 * stores the new GUID in Global. The field `source` must match all five source spinners, since
 * positions become GUIDs by indexing it, so the add, edit and delete dialogs rebuild all five
 * after changing the table. Printing gathers stored rows into arrays for Createpdf2 or
 * Createpdfall and opens the written file.
 */
package com.zenmevia.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmevia.adapter.DeleteSource_Adapter;
import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.iihs.Createpdf2;
import com.zenmevia.iihs.Createpdfall;
import com.zenmevia.iihs.Global;
import com.zenmevia.iihs.R;
import com.zenmevia.iihs.Validate;
import com.zenmevia.iihs.VisitActivity;
import com.zenmevia.objects.MSTCommon;
import com.zenmevia.objects.TblMstSTP;
import com.zenmevia.objects.TblMstSTPpumpingstation;
import com.zenmevia.objects.TblULBDataCollection;
import com.zenmevia.objects.TblULBDisposalSiteDetail;
import com.zenmevia.objects.tblULBDataSource;
import com.zenmevia.objects.tblULBMonthlyDataCollection;
import com.zenmevia.objects.tblULBSTPDedicatedSeptage;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The fields hold the views bound in onCreateView plus the state that the listeners share.
 * Handlers read and write these fields rather than passing values along, so the order in which
 * handlers run decides what save and the report methods see.
 */
public class ULBFragment2 extends Fragment{
	 Button btnsave, btnclose, btnaddsource,btndeletesource,btnprint;
	
	 /**
	  * Created anew in each onCreateView; every query and write in this class, including the raw
	  * SQL strings built below, goes through it.
	  */
	 DataProvider dataProvider;
	 /**
	  * Application object cast in onCreateView. It supplies the ULB ID, user ID, language ID,
	  * period label, ULB name and period GUID, and save writes a newly inserted GUID back to it.
	  */
	 Global global;
	 /**
	  * Holds the date dialog most recently opened by ShowDatePicker; each call replaces it, and
	  * the Set, Clear and Cancel handlers dismiss whatever dialog it holds at that moment.
	  */
	 Dialog datepic;
	 Context context;
	 Spinner spinTotalPopulationofULBSource,spinNohouseholdsULBSource,spinHavetheboundarieschangedSource,spinnumberwardschangedSource,spinCentralStatus
	 ,spinHavetheboundarieschanged,spinnumberwardschanged;
	 EditText etTotalPopulationofULBData,etNohouseholdsULBData,etstatethenumberData,etoldnumberData
	 ,etNumberofSlumsNotified,etNumberofSlumsNonNotified,etNumberofSlumHouseholdNotified,etNumberofSlumHouseholdNonNotified,etRemarks;
	 TextView tvlastrevisionofboundaries,tvDateofboundarieschanged,tvGuide,tvGuide1,tvTotalNumberOfSlums,tvTotalNumberOfSlumHousehold,tvULB,
	          tv01,tv02,tv5;
	 TableRow tblDateofboundarieschanged,tblDateofboundarieschangedData,tbllastrevisionofboundaries,tbllastrevisionofboundariesData
	 ,tblstatethenumber,tblstatethenumberData,tbloldnumber,tbloldnumberData;
	 LinearLayout layout2_1;
	 /**
	  * IDs from combo list 101 for the two yes/no spinners, set by their selection listeners and
	  * written by save; they are 0 while the prompt at position 0 is chosen.
	  */
	 int I103_D=0,I104_D=0;
	 /**
	  * Overwritten with the rows of whichever combo list mstCommon, returnID, returnPos or
	  * returnValue queried last, so its contents depend on the most recent of those calls.
	  */
	 ArrayList<MSTCommon> Common= new ArrayList<MSTCommon>();
	 ArrayList<TblULBDataCollection> ulbDataCollection=new ArrayList<TblULBDataCollection>();
	 /**
	  * Rows of the source table: entry i backs position i + 1 of each source spinner, and position
	  * 0 is the select prompt. Every fill method, returnSourcename and fillGridView reload it with
	  * the same query.
	  */
	 ArrayList<tblULBDataSource> source = new ArrayList<tblULBDataSource>();
	 ArrayList<TblULBDataCollection> ulbdata=new ArrayList<TblULBDataCollection>();
	 /**
	  * Ward count of the current ULB, read once in onCreateView; the ward spinner listener uses it
	  * to prefill the old ward number box.
	  */
	 int wardNo=0;
	 /**
	  * GUID of the source currently chosen in each source spinner. The fill methods rebuild a
	  * spinner's adapter from scratch and then use these values to put the same source back under
	  * the cursor, so adding or deleting another source keeps each choice.
	  */
	 String idspinTotalPopulationofULBSource="",idspinNohouseholdsULBSource="",
			 idspinHavetheboundarieschangedSource ="",idspinnumberwardschangedSource ="",idspinCentralStatus="";
	 /**
	  * Reassigned by every fill method. Each spinner keeps the adapter it was given, and
	  * fillHavetheboundarieschanged hands one adapter to two spinners.
	  */
	 ArrayAdapter<String> adapternew;
	 /**
	  * Bound only when deleteSourcePopup opens its dialog. fillGridView dereferences it, so any
	  * call to fillGridView must come after that popup has been shown in this view.
	  */
	 GridView gridDeleteSource;
		
	 /**
	  * Binding, listeners and fills all come before showdata, so that its restored text and
	  * selections land on adapters that already exist and reach the watchers and listeners that
	  * show rows and recompute totals.
	  */
	 @Override
	    public View onCreateView(LayoutInflater inflater,
	        ViewGroup container, Bundle savedInstanceState) {

	        // Getting the root view
	        View rootView = inflater.inflate(R.layout.ulbfragment2, container,false);
	        dataProvider=new DataProvider(getActivity());
			// The cast requires the application class to be Global; with any other application
			// class it throws ClassCastException here.
			global = (Global) getActivity().getApplicationContext();
					
	        btnsave = (Button) rootView.findViewById(R.id.btnsave);
	        btnclose=(Button)rootView.findViewById(R.id.btnclose);
	        btnaddsource=(Button)rootView.findViewById(R.id.btnaddsource);
	        btndeletesource=(Button) rootView.findViewById(R.id.btndeletesource);
	         
	        TextView tvperiod = (TextView) rootView.findViewById(R.id.tvperiod);
			// Shows the same period label that save later stores as Period.
			tvperiod.setText(global.getsGlobaldataCollectionPeriod());
	        
			tvGuide=(TextView) rootView.findViewById(R.id.tvGuide);
			tvGuide1=(TextView) rootView.findViewById(R.id.tvGuide1);
			
			tvDateofboundarieschanged=(TextView) rootView.findViewById(R.id.tvDateofboundarieschanged);
			tvlastrevisionofboundaries=(TextView) rootView.findViewById(R.id.tvlastrevisionofboundaries);
			tvTotalNumberOfSlums=(TextView) rootView.findViewById(R.id.tvTotalNumberOfSlums);
			tvTotalNumberOfSlumHousehold=(TextView) rootView.findViewById(R.id.tvTotalNumberOfSlumHousehold);
			
			spinTotalPopulationofULBSource=(Spinner) rootView.findViewById(R.id.spinTotalPopulationofULBSource);
			etTotalPopulationofULBData =(EditText) rootView.findViewById(R.id.etTotalPopulationofULBData);
			spinNohouseholdsULBSource =(Spinner) rootView.findViewById(R.id.spinNohouseholdsULBSource);
			etNohouseholdsULBData =(EditText) rootView.findViewById(R.id.etNohouseholdsULBData);
			spinHavetheboundarieschangedSource =(Spinner) rootView.findViewById(R.id.spinHavetheboundarieschangedSource);
			spinnumberwardschangedSource =(Spinner) rootView.findViewById(R.id.spinnumberwardschangedSource);
			spinCentralStatus =(Spinner) rootView.findViewById(R.id.spinCentralStatus);
			etstatethenumberData =(EditText) rootView.findViewById(R.id.etstatethenumberData);
			etoldnumberData =(EditText) rootView.findViewById(R.id.etoldnumberData);
			etNumberofSlumsNotified =(EditText) rootView.findViewById(R.id.etNumberofSlumsNotified);
			etNumberofSlumsNonNotified =(EditText) rootView.findViewById(R.id.etNumberofSlumsNonNotified);
		    etNumberofSlumHouseholdNotified =(EditText) rootView.findViewById(R.id.etNumberofSlumHouseholdNotified);
		    etNumberofSlumHouseholdNonNotified =(EditText) rootView.findViewById(R.id.etNumberofSlumHouseholdNonNotified);
		    etRemarks =(EditText) rootView.findViewById(R.id.etRemarks);
		    spinHavetheboundarieschanged =(Spinner) rootView.findViewById(R.id.spinHavetheboundarieschanged);
		    spinnumberwardschanged =(Spinner) rootView.findViewById(R.id.spinnumberwardschanged);
			tblDateofboundarieschanged =(TableRow) rootView.findViewById(R.id.tblDateofboundarieschanged);
			tblDateofboundarieschangedData =(TableRow) rootView.findViewById(R.id.tblDateofboundarieschangedData);
			tbllastrevisionofboundaries =(TableRow) rootView.findViewById(R.id.tbllastrevisionofboundaries);
			tbllastrevisionofboundariesData =(TableRow) rootView.findViewById(R.id.tbllastrevisionofboundariesData);
			tblstatethenumber =(TableRow) rootView.findViewById(R.id.tblstatethenumber);
			tblstatethenumberData =(TableRow) rootView.findViewById(R.id.tblstatethenumberData);
			tbloldnumber =(TableRow) rootView.findViewById(R.id.tbloldnumber);
			tbloldnumberData =(TableRow) rootView.findViewById(R.id.tbloldnumberData);
			
			
			layout2_1=(LinearLayout) rootView.findViewById(R.id.layout2_1);
		
			btnprint=(Button) rootView.findViewById(R.id.btnprint);
		    btnprint.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Opens the chooser between the single-section PDF and the full report.
					Customprint();
				}
			});
			
			// The yes/no spinners get their list-101 adapter first, so that showdata can later
			// select stored positions in them.
			fillHavetheboundarieschanged();
			
			// When this IsUploaded query yields 1 through getMaxRecord, the buttons that change
			// data are hidden; the form still loads, and print and close remain available.
			String IsUploadedSql = "Select IsUploaded from TblULBDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
			if(dataProvider.getMaxRecord(IsUploadedSql) == 1){
				btnsave.setVisibility(View.GONE);
				btnaddsource.setVisibility(View.GONE);
				btndeletesource.setVisibility(View.GONE);
		    }
			
			btnsave.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Plausibility check that runs before field validation: households times three
					// must not exceed population. For population 10000 and 3500 households, 10500
					// > 10000 shows CheckNoofHH; 3000 households gives 9000 and passes. Empty
					// boxes reach this check too, as whatever Validate.returnIntegerValue returns
					// for them.
					int iTotalPopulation = Validate.returnIntegerValue(etTotalPopulationofULBData.getText().toString());
			    	int iTotalHousehold = Validate.returnIntegerValue(etNohouseholdsULBData.getText().toString());
			    	if((iTotalHousehold*3)>iTotalPopulation) {
			    		String msg1 = getResources().getString(R.string.CheckNoofHH);
			    		CustomAlertSave(msg1);
			    	} else {
			    		// checkValidation returns 1 when every rule passes and 2 otherwise,
			    		// leaving its message in chekMsg and highlighting the first failing
			    		// control.
			    		if (checkValidation()==1)
						{
							// save returns nothing, so the saved message shows after any save call
							// that returns normally.
							save();
							String msg = getResources().getString(R.string.saver);
							CustomAlertSave(msg);
						}
						else
						    CustomAlertSave(chekMsg);
			    	}
				}
			});
			
			btnclose.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The intent is built while the fragment is still attached; the hosting
					// activity is then finished and VisitActivity started in its place.
					Intent i = new Intent(getActivity(), VisitActivity.class);
					getActivity().finish();
					startActivity(i);
				}
			});
			
			btnaddsource.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					CustomAdd();
				}
			});
			
			tvDateofboundarieschanged.setOnClickListener(new OnClickListener()
			{
				public void onClick(View arg0)
				{
					// Both date labels open the same dialog; ShowDatePicker compares the label's
					// view ID to decide which year rule applies.
					ShowDatePicker(tvDateofboundarieschanged);
				
				}

			});
			tvlastrevisionofboundaries.setOnClickListener(new OnClickListener()
			{
				public void onClick(View arg0)
				{
					ShowDatePicker(tvlastrevisionofboundaries);
				
				}

			});
			
			tvGuide.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Both guide labels show the same guide2 text.
					showCustomDialog();
				}
			});
			
			tvGuide1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					showCustomDialog();
				}
			});
			
			// Position 1 shows the boundary-changed date rows, position 2 the last-revision rows,
			// and position 0 hides both. The hidden date is cleared each time because save reads
			// both date labels whatever the answer, so a stale date would otherwise be stored
			// alongside the other answer.
			spinHavetheboundarieschanged.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position,
						long id) {
					if(position>0)
					{
						if(position==1)
						{
							tblDateofboundarieschanged.setVisibility(View.VISIBLE);
							tblDateofboundarieschangedData.setVisibility(View.VISIBLE);
							tbllastrevisionofboundaries.setVisibility(View.GONE);
							tbllastrevisionofboundariesData.setVisibility(View.GONE);
							tvlastrevisionofboundaries.setText("");
						}
						else if(position==2)
						{
							tblDateofboundarieschanged.setVisibility(View.GONE);
							tblDateofboundarieschangedData.setVisibility(View.GONE);
							tbllastrevisionofboundaries.setVisibility(View.VISIBLE);
							tbllastrevisionofboundariesData.setVisibility(View.VISIBLE);
							tvDateofboundarieschanged.setText("");
						}
						// Stores the list-101 ID for this position, not the position itself;
						// position 2, for example, stores the ID of the second row of list 101.
						I103_D=returnID(position,101);
					}
					else
					{
						tblDateofboundarieschanged.setVisibility(View.GONE);
						tblDateofboundarieschangedData.setVisibility(View.GONE);
						tbllastrevisionofboundaries.setVisibility(View.GONE);
						tbllastrevisionofboundariesData.setVisibility(View.GONE);
						tvlastrevisionofboundaries.setText("");
						tvDateofboundarieschanged.setText("");
						I103_D=0;
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
			String sqlWardNo = "Select wardcount from tblMstULB where ULBID="+global.getiGlobalULBID();
			// Read once, so later changes to tblMstULB during this view do not reach the prefill
			// below.
			wardNo=dataProvider.getMaxRecord(sqlWardNo);
			// Mirrors the boundary spinner. Position 1 shows the etstatethenumberData rows,
			// position 2 the etoldnumberData rows, and position 0 hides and clears both, so save
			// stores 0 for them.
			spinnumberwardschanged.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position,
						long id) {
					if(position>0)
					{
						if(position==1)
						{
							tblstatethenumber.setVisibility(View.VISIBLE);
							tblstatethenumberData.setVisibility(View.VISIBLE);
							tbloldnumber.setVisibility(View.GONE);
							tbloldnumberData.setVisibility(View.GONE);
							etoldnumberData.setText("");
						}
						else if(position==2)
						{
							tblstatethenumber.setVisibility(View.GONE);
							tblstatethenumberData.setVisibility(View.GONE);
							tbloldnumber.setVisibility(View.VISIBLE);
							tbloldnumberData.setVisibility(View.VISIBLE);
							etstatethenumberData.setText("");
							// Prefilled from tblMstULB.wardcount when empty, so a value that showdata()
							// restored stays. The user may overwrite it unless showdata() has disabled
							// the box for a stored value.
							if(etoldnumberData.getText().toString().length()==0)
								etoldnumberData.setText(String.valueOf(wardNo));
						}
						// Same mapping as I103_D: the list-101 ID at this position, or 0 for the
						// prompt.
						I104_D=returnID(position,101);
					}
					else
					{
						tblstatethenumber.setVisibility(View.GONE);
						tblstatethenumberData.setVisibility(View.GONE);
						tbloldnumber.setVisibility(View.GONE);
						tbloldnumberData.setVisibility(View.GONE);
						etstatethenumberData.setText("");
						etoldnumberData.setText("");
						I104_D=0;
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
			
			// Both branches call total(), so every edit, including clearing the box, refreshes the
			// slum total label that save later reads.
			etNumberofSlumsNotified.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					
				}

				@Override
				public void afterTextChanged(Editable s) {
					if(etNumberofSlumsNotified.getText().toString().length()>0)
					{
						total();
					} else{
						total();
					}
				}
			});
			
		// Second operand of total(); edits here refresh the same total label.
		etNumberofSlumsNonNotified.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					
				}

				@Override
				public void afterTextChanged(Editable s) {
					if(etNumberofSlumsNonNotified.getText().toString().length()>0)
					{
						total();
					}else{
						total();
					}
				}
			});
			
			// Household counterpart: every change, empty or not, refreshes the household total
			// through totalhousehold().
			etNumberofSlumHouseholdNotified.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					
				}

				@Override
				public void afterTextChanged(Editable s) {
					if(etNumberofSlumHouseholdNotified.getText().toString().length()>0)
					{
						totalhousehold();
					}else{
						totalhousehold();
					}
				}
			});
			
			// Second operand of totalhousehold(); the label it refreshes is what save stores as
			// I110_D.
			etNumberofSlumHouseholdNonNotified.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					
				}

				@Override
				public void afterTextChanged(Editable s) {
					if(etNumberofSlumHouseholdNonNotified.getText().toString().length()>0)
					{
						totalhousehold();
					}else{
						totalhousehold();
					}
				}
			});
			
			// Each fill re-queries the source table and restores its remembered GUID, which at
			// this point is still empty, so all five spinners start at the prompt until showdata
			// selects the stored sources.
			fillspinTotalPopulationofULBSource();
			fillspinNohouseholdsULBSource();
			fillspinHavetheboundarieschangedSource();
			fillspinnumberwardschangedSource();
			fillspinCentralStatus();
			
			btndeletesource.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					deleteSourcePopup();
				}
			});
			
			// Without a period GUID the form starts blank, and the first successful save takes the
			// insert path.
			if(global.getsGlobalULBPeriodGUID()!=null && global.getsGlobalULBPeriodGUID().length()>0)
			{
				showdata();
			}
			
			tvULB=(TextView) rootView.findViewById(R.id.tvULB);
			tvULB.setText(global.getsGlobalUlbName());
			
			// pdf1 and pdf2 are the title and subtitle handed to both PDF writers; pdf2 joins the
			// period label and the ULB name with three spaces.
			pdf1=getResources().getString(R.string.app_name);
			pdf2=global.getsGlobaldataCollectionPeriod()+"   "+global.getsGlobalUlbName();
		
	        return rootView;
	 }
		
	 /**
	  * Returns the part of the period label before its first '/': a label "A/B" gives "A", and a
	  * label with no '/' comes back whole.
	  */
	 public String returnCurrentMonthYear() 
		{
			String ReturnPeriod=global.getsGlobaldataCollectionPeriod();
			ReturnPeriod=ReturnPeriod.split("/")[0];
			return ReturnPeriod;
		}
					
		/**
		 * Rebuilds the population source spinner. The list gets the select prompt at 0 and
		 * source.get(i) at i + 1, a new adapter replaces the old one, the remembered GUID is
		 * selected again, and the listener records the GUID of each later choice.
		 */
		public void fillspinTotalPopulationofULBSource()
		{
			source=dataProvider.gettblULBDataSource(1);
			
			String[] sSource = new String[source.size() + 1];
			sSource[0] = getResources().getString(R.string.sSelect);
			for (int i = 0; i < source.size(); i++) {
				sSource[i + 1] = source.get(i).getSourceName();
			}
			adapternew = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner,
					sSource);
			
			spinTotalPopulationofULBSource.setAdapter(adapternew);
			// returnSourcepos yields 0 when the remembered source no longer exists, so a deleted
			// source leaves this spinner on the prompt.
			if(idspinTotalPopulationofULBSource!=null&&idspinTotalPopulationofULBSource.length()>0)
				spinTotalPopulationofULBSource.setSelection(returnSourcepos(idspinTotalPopulationofULBSource));
			
			spinTotalPopulationofULBSource.setOnItemSelectedListener(new OnItemSelectedListener(){

				@Override
				public void onItemSelected(AdapterView<?> parent, View v, int pos,
						long id)  {
					
					// Choosing the prompt leaves the remembered GUID as it was; save reads the
					// spinner position instead, so it stores "" for the prompt.
					if(pos>0)
					{
						idspinTotalPopulationofULBSource=returnSourceGUID(pos);					
					}
				}
				@Override
				public void onNothingSelected(AdapterView<?> v)  {
					
				}	
		 });		
		}
		/**
		 * Same pattern as the population spinner, for the household source spinner and
		 * idspinNohouseholdsULBSource.
		 */
		public void fillspinNohouseholdsULBSource()
		{
			source=dataProvider.gettblULBDataSource(1);
			
			String[] sSource = new String[source.size() + 1];
			sSource[0] = getResources().getString(R.string.sSelect);
			for (int i = 0; i < source.size(); i++) {
				sSource[i + 1] = source.get(i).getSourceName();
			}
			adapternew = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner,
					sSource);
			
			spinNohouseholdsULBSource.setAdapter(adapternew);
			if(idspinNohouseholdsULBSource!=null&&idspinNohouseholdsULBSource.length()>0)
				spinNohouseholdsULBSource.setSelection(returnSourcepos(idspinNohouseholdsULBSource));
			
			spinNohouseholdsULBSource.setOnItemSelectedListener(new OnItemSelectedListener(){

				@Override
				public void onItemSelected(AdapterView<?> parent, View v, int pos,
						long id)  {
					
					if(pos>0)
					{
						idspinNohouseholdsULBSource=returnSourceGUID(pos);					
					}
				}
				@Override
				public void onNothingSelected(AdapterView<?> v)  {
					
				}	
		 });		
		}
		/**
		 * Same pattern for the source of the boundary-change answer, remembered in
		 * idspinHavetheboundarieschangedSource.
		 */
		public void fillspinHavetheboundarieschangedSource()
		{
			source=dataProvider.gettblULBDataSource(1);
			
			String[] sSource = new String[source.size() + 1];
			sSource[0] = getResources().getString(R.string.sSelect);
			for (int i = 0; i < source.size(); i++) {
				sSource[i + 1] = source.get(i).getSourceName();
			}
			adapternew = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner,
					sSource);
			
			spinHavetheboundarieschangedSource.setAdapter(adapternew);
			if(idspinHavetheboundarieschangedSource!=null&&idspinHavetheboundarieschangedSource.length()>0)
				spinHavetheboundarieschangedSource.setSelection(returnSourcepos(idspinHavetheboundarieschangedSource));
			
			spinHavetheboundarieschangedSource.setOnItemSelectedListener(new OnItemSelectedListener(){

				@Override
				public void onItemSelected(AdapterView<?> parent, View v, int pos,
						long id)  {
					
					if(pos>0)
					{
						idspinHavetheboundarieschangedSource=returnSourceGUID(pos);					
					}
				}
				@Override
				public void onNothingSelected(AdapterView<?> v)  {
					
				}	
		 });		
		}
		/**
		 * Same pattern for the source of the ward-change answer, remembered in
		 * idspinnumberwardschangedSource.
		 */
		public void fillspinnumberwardschangedSource()
		{
			source=dataProvider.gettblULBDataSource(1);
			
			String[] sSource = new String[source.size() + 1];
			sSource[0] = getResources().getString(R.string.sSelect);
			for (int i = 0; i < source.size(); i++) {
				sSource[i + 1] = source.get(i).getSourceName();
			}
			adapternew = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner,
					sSource);
			
			spinnumberwardschangedSource.setAdapter(adapternew);
			if(idspinnumberwardschangedSource!=null&&idspinnumberwardschangedSource.length()>0)
				spinnumberwardschangedSource.setSelection(returnSourcepos(idspinnumberwardschangedSource));
			
			spinnumberwardschangedSource.setOnItemSelectedListener(new OnItemSelectedListener(){

				@Override
				public void onItemSelected(AdapterView<?> parent, View v, int pos,
						long id)  {
					
					if(pos>0)
					{
						idspinnumberwardschangedSource=returnSourceGUID(pos);					
					}
				}
				@Override
				public void onNothingSelected(AdapterView<?> v)  {
					
				}	
		 });		
		}
		/**
		 * Same pattern for the spinner whose source save stores as I105_CurrentS; createpdf uses
		 * that single source for all six slum rows.
		 */
		public void fillspinCentralStatus()
		{
			source=dataProvider.gettblULBDataSource(1);
			
			String[] sSource = new String[source.size() + 1];
			sSource[0] = getResources().getString(R.string.sSelect);
			for (int i = 0; i < source.size(); i++) {
				sSource[i + 1] = source.get(i).getSourceName();
			}
			adapternew = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner,
					sSource);
			
			spinCentralStatus.setAdapter(adapternew);
			if(idspinCentralStatus!=null&&idspinCentralStatus.length()>0)
				spinCentralStatus.setSelection(returnSourcepos(idspinCentralStatus));
			
			spinCentralStatus.setOnItemSelectedListener(new OnItemSelectedListener(){

				@Override
				public void onItemSelected(AdapterView<?> parent, View v, int pos,
						long id)  {
					
					if(pos>0)
					{
						idspinCentralStatus=returnSourceGUID(pos);					
					}
				}
				@Override
				public void onNothingSelected(AdapterView<?> v)  {
					
				}	
		 });		
		}
		/**
		 * Position to GUID: 0 gives "", and position k gives source.get(k - 1). The result is
		 * right only while `source` holds the rows the spinner was built from; every fill uses the
		 * same query, so this holds until the table changes without a refill.
		 */
		public String returnSourceGUID(int ipos) 
		{
			String Value="";
		 	if(ipos>0)
			{
				Value=source.get(ipos-1).getGUID();
			}
			return Value;
		}
		/**
		 * GUID to position, ignoring case: a GUID matching source.get(1) returns 2. An empty GUID,
		 * the text "null" or a GUID not in the list return 0, the prompt. The argument must not be
		 * null, since length() is called on it; the callers check for null first.
		 */
		public int returnSourcepos(String GUID) 
		{
			int Value=0;
			if(GUID.length()>0 && !GUID.equalsIgnoreCase("null"))
			{
				for(int i=0;i<source.size();i++)
				{
					if(GUID.toLowerCase().equalsIgnoreCase(source.get(i).getGUID().toLowerCase()))
					{
						Value=i+1;
						break;
					}
				}
			}
			return Value;
		}
		
		/**
		 * Adds the two slum counts, treating an empty box as 0: 12 and 5 give "17", and both empty
		 * give "0". The label therefore shows "0" rather than blank once any watcher has fired.
		 */
		public void total()
		{
			int NumberofSlumsNotified=0,NumberofSlumsNonNotified=0;
			if(etNumberofSlumsNotified.getText().toString().length()>0)
			{
				NumberofSlumsNotified=Integer.valueOf(etNumberofSlumsNotified.getText().toString());
			}
			if(etNumberofSlumsNonNotified.getText().toString().length()>0)
			{
				NumberofSlumsNonNotified=Integer.valueOf(etNumberofSlumsNonNotified.getText().toString());
			}
			int TotalNumberOfSlums = NumberofSlumsNotified+NumberofSlumsNonNotified;
			tvTotalNumberOfSlums.setText(String.valueOf(TotalNumberOfSlums));
			
		}
		/**
		 * Same sum for slum households: 40 and an empty box give "40". save reads this label as
		 * I110_D.
		 */
		public void totalhousehold()
		{
			int NumberofSlumHouseholdNotified=0,NumberofSlumHouseholdNonNotified=0;
			if(etNumberofSlumHouseholdNotified.getText().toString().length()>0)
			{
				NumberofSlumHouseholdNotified=Integer.valueOf(etNumberofSlumHouseholdNotified.getText().toString());
			}
			if(etNumberofSlumHouseholdNonNotified.getText().toString().length()>0)
			{
				NumberofSlumHouseholdNonNotified=Integer.valueOf(etNumberofSlumHouseholdNonNotified.getText().toString());
			}
			int TotalNumberOfSlumHousehold = NumberofSlumHouseholdNotified+NumberofSlumHouseholdNonNotified;
			
			tvTotalNumberOfSlumHousehold.setText(String.valueOf(TotalNumberOfSlumHousehold));
		}
		
		/**
		 * Reads every control into local values. Empty number boxes become 0, empty date labels
		 * become "", and prompt positions become "" GUIDs. The row is updated when Global holds a
		 * period GUID and inserted otherwise.
		 */
		public void save() {
			String I100_Remark,I101_S,I102_S,I103_S,I104_S,I105_CurrentS,DataCaptureDate,
			createdDate,updatedDate,Period,monthPeriod,PeriodGUID;
			String I103_Q1="",I103_Q2="";
			int I104_Q1=0,I104_Q2=0;
			int I101_D=0,I102_D=0,I105_D=0,I106_D=0,I107_D=0,I108_D=0,I109_D=0,I110_D=0;
			int createdBy,updatedBy,Frequency,Status;
			// The same user ID is passed as both creator and updater.
			createdBy=updatedBy=global.getiGlobalUserID();
			I100_Remark="";
			I101_S=returnSourceGUID(spinTotalPopulationofULBSource.getSelectedItemPosition());
			if(etTotalPopulationofULBData.getText().toString().length()>0)
			{
				I101_D=Integer.valueOf(etTotalPopulationofULBData.getText().toString());
			}
			I102_S=returnSourceGUID(spinNohouseholdsULBSource.getSelectedItemPosition());
			if(etNohouseholdsULBData.getText().toString().length()>0)
			{
				I102_D=Integer.valueOf(etNohouseholdsULBData.getText().toString());
			}
			// Both date labels are read whatever the yes/no answer; the spinner listener clears
			// the hidden one, so normally only the visible date is non-empty.
			I103_S=returnSourceGUID(spinHavetheboundarieschangedSource.getSelectedItemPosition());
			if(tvDateofboundarieschanged.getText().toString().length()>0)
			{
				I103_Q1=tvDateofboundarieschanged.getText().toString();
			}
			if(tvlastrevisionofboundaries.getText().toString().length()>0)
			{
				I103_Q2=tvlastrevisionofboundaries.getText().toString();
			}
			I104_S=returnSourceGUID(spinnumberwardschangedSource.getSelectedItemPosition());
			
			I105_CurrentS=returnSourceGUID(spinCentralStatus.getSelectedItemPosition());
			
			if(etstatethenumberData.getText().toString().length()>0)
			{
				I104_Q1=Integer.valueOf(etstatethenumberData.getText().toString());
			}
			if(etoldnumberData.getText().toString().length()>0)
			{
				I104_Q2=Integer.valueOf(etoldnumberData.getText().toString());
			}
			if(etNumberofSlumsNotified.getText().toString().length()>0)
			{
				I105_D=Integer.valueOf(etNumberofSlumsNotified.getText().toString());
			}
			if(etNumberofSlumsNonNotified.getText().toString().length()>0)
			{
				I106_D=Integer.valueOf(etNumberofSlumsNonNotified.getText().toString());
			}
			// The totals are read from their labels, which the text watchers keep in step with the
			// four count boxes.
			if(tvTotalNumberOfSlums.getText().toString().length()>0)
			{
				I107_D=Integer.valueOf(tvTotalNumberOfSlums.getText().toString());
			}
			if(etNumberofSlumHouseholdNotified.getText().toString().length()>0)
			{
				I108_D=Integer.valueOf(etNumberofSlumHouseholdNotified.getText().toString());
			}
			if(etNumberofSlumHouseholdNonNotified.getText().toString().length()>0)
			{
				I109_D=Integer.valueOf(etNumberofSlumHouseholdNonNotified.getText().toString());
			}
			if(tvTotalNumberOfSlumHousehold.getText().toString().length()>0)
			{
				I110_D=Integer.valueOf(tvTotalNumberOfSlumHousehold.getText().toString());
			}
			if(etRemarks.getText().toString().length()>0)
			{
				I100_Remark=etRemarks.getText().toString();
			}
			// One timestamp serves as capture, creation and update time.
			DataCaptureDate=createdDate=updatedDate=Validate.getdateWithTime();
			Period =global.getsGlobaldataCollectionPeriod();
			// Strips '-' and '/' from the period label for the period row's month value: "1-2/3"
			// becomes "123".
			monthPeriod=Period.replace("-", "");
			monthPeriod=monthPeriod.replace("/", "");
			
			// Frequency and Status are fixed values passed only to SaveULBDataCollectionPeriod on
			// the insert path.
			Frequency=3;
			Status=1;
			// A fresh GUID is drawn on every save but is used only when inserting.
			PeriodGUID=Validate.random();
			if(global.getsGlobalULBPeriodGUID()!=null&&global.getsGlobalULBPeriodGUID().length()>0)
			{
				// "U" rewrites the row keyed by the existing period GUID.
				dataProvider.SaveULBFragment2("U",global.getsGlobalULBPeriodGUID(),
						global.getiGlobalULBID(), Period,I101_S,I101_D,I102_S,I102_D,I103_S,I103_Q1,I103_Q2,I104_S,
						I104_Q1,I104_Q2,I105_D,I106_D,I107_D,I108_D,I109_D,I110_D,I100_Remark,I103_D,I104_D,
						DataCaptureDate,createdDate,updatedDate,I105_CurrentS,createdBy,updatedBy);
				
				// On every update the period row for this ULB and GUID gets Status 1, IsEdited 1
				// and IsUploaded 0.
				String PeriodCollectionSql="Update tblULBDataCollectionPeriod set Status = 1, IsEdited = 1, IsUploaded = 0 where ULBID="+global.getiGlobalULBID()+" and PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
				dataProvider.executeSql(PeriodCollectionSql);
			}
			else
			{
				// "I" inserts the data row under the new GUID, and the period row is then created
				// with that same GUID.
				dataProvider.SaveULBFragment2("I",PeriodGUID,global.getiGlobalULBID(),Period,I101_S,I101_D,I102_S,I102_D,I103_S,I103_Q1,I103_Q2,I104_S,
						I104_Q1,I104_Q2,I105_D,I106_D,I107_D,I108_D,I109_D,I110_D,I100_Remark,I103_D,
						I104_D,DataCaptureDate,createdDate,updatedDate,I105_CurrentS,createdBy,updatedBy);
				
				dataProvider.SaveULBDataCollectionPeriod(PeriodGUID,global.getiGlobalULBID(), Period, Frequency, DataCaptureDate, Status, monthPeriod);
				
				// Storing the GUID in Global sends the next save down the update path instead of
				// inserting a second row.
				global.setsGlobalULBPeriodGUID(PeriodGUID);
			}
		}
		/**
		 * Loads the first row for the period GUID and copies it into the form. A positive number
		 * is shown as is; a stored 0 appears as "0" when getFlag1() is 1 and blank when it is 0.
		 * Text fields and source GUIDs fall back to "" or the prompt when null or empty.
		 */
		public void showdata()
		{
			ulbDataCollection=dataProvider.getTblULBDataCollection(global.getsGlobalULBPeriodGUID(),0,1,global.getiGlobalULBID());
			
			if(ulbDataCollection!=null&&ulbDataCollection.size()>0)
		    {
				if(ulbDataCollection.get(0).getI103_Q1()!=null&&ulbDataCollection.get(0).getI103_Q1().length()>0)
		    	{
					tvDateofboundarieschanged.setText(String.valueOf(ulbDataCollection.get(0).getI103_Q1()));
		    	}
		    	else
		    	{
		    		tvDateofboundarieschanged.setText("");
		    	}
				if(ulbDataCollection.get(0).getI103_Q2()!=null&&ulbDataCollection.get(0).getI103_Q2().length()>0)
		    	{
					tvlastrevisionofboundaries.setText(String.valueOf(ulbDataCollection.get(0).getI103_Q2()));
		    	}
		    	else
		    	{
		    		tvlastrevisionofboundaries.setText("");
		    	}
		    	
		    	// The totals are set from storage here, but setting the four count boxes below
		    	// fires the watchers, which recompute them from the boxes.
		    	if(ulbDataCollection.get(0).getI107_D()>0)
		    	{
					tvTotalNumberOfSlums.setText(String.valueOf(ulbDataCollection.get(0).getI107_D()));
		    	}
		    	else if(ulbDataCollection.get(0).getFlag1()==0)
			    {
			    	tvTotalNumberOfSlums.setText("");
			    }
			    else
			    {
			    	tvTotalNumberOfSlums.setText("0");
			    }
		    	if(ulbDataCollection.get(0).getI110_D()>0)
		    	{
					tvTotalNumberOfSlumHousehold.setText(String.valueOf(ulbDataCollection.get(0).getI110_D()));
		    	}
		    	else if(ulbDataCollection.get(0).getFlag1()==0)
			    {
			    	tvTotalNumberOfSlumHousehold.setText("");
			    }
			    else
			    {
			    	tvTotalNumberOfSlumHousehold.setText("0");
			    }
		    	// returnSourcepos searches `source` as the last fill left it, so the fills in
		    	// onCreateView must run before this. The selection listener then records the same
		    	// GUID.
		    	if(ulbDataCollection.get(0).getI101_S()!=null&&ulbDataCollection.get(0).getI101_S().length()>0)
		    	{
					spinTotalPopulationofULBSource.setSelection(returnSourcepos(String.valueOf(ulbDataCollection.get(0).getI101_S())));
		    	}
		    	else
		    	{
		    		spinTotalPopulationofULBSource.setSelection(0);
		    	}
		    	if(ulbDataCollection.get(0).getI105_CurrentS()!=null&&ulbDataCollection.get(0).getI105_CurrentS().length()>0)
		    	{
					spinCentralStatus.setSelection(returnSourcepos(String.valueOf(ulbDataCollection.get(0).getI105_CurrentS())));
		    	}
		    	else
		    	{
		    		spinCentralStatus.setSelection(0);
		    	}
		    	if(ulbDataCollection.get(0).getI101_D()>0)
		    	{
					etTotalPopulationofULBData.setText(String.valueOf(ulbDataCollection.get(0).getI101_D()));
		    	}
		    	else if(ulbDataCollection.get(0).getFlag1()==0)
			    {
		    		etTotalPopulationofULBData.setText("");
			    }  
			    else
			    {
			    	etTotalPopulationofULBData.setText("0");
			    }
		    	if(ulbDataCollection.get(0).getI102_S()!=null&&ulbDataCollection.get(0).getI102_S().length()>0)
		    	{
					spinNohouseholdsULBSource.setSelection(returnSourcepos(String.valueOf(ulbDataCollection.get(0).getI102_S())));
		    	}
		    	else
		    	{
		    		spinNohouseholdsULBSource.setSelection(0);
		    	}
		    	if(ulbDataCollection.get(0).getI102_D()>0)
		    	{
					etNohouseholdsULBData.setText(String.valueOf(ulbDataCollection.get(0).getI102_D()));
		    	}
		    	else if(ulbDataCollection.get(0).getFlag1()==0)
			    {
					etNohouseholdsULBData.setText("");
			    }
			    else
			    {
			    	etNohouseholdsULBData.setText("0");
			    }
		    	if(ulbDataCollection.get(0).getI103_S()!=null&&ulbDataCollection.get(0).getI103_S().length()>0)
		    	{
					spinHavetheboundarieschangedSource.setSelection(returnSourcepos(String.valueOf(ulbDataCollection.get(0).getI103_S())));
		    	}
		    	else
		    	{
		    		spinHavetheboundarieschangedSource.setSelection(0);
		    	}
		    	if(ulbDataCollection.get(0).getI104_S()!=null&&ulbDataCollection.get(0).getI104_S().length()>0)
		    	{
					spinnumberwardschangedSource.setSelection(returnSourcepos(String.valueOf(ulbDataCollection.get(0).getI104_S())));
		    	}
		    	else
		    	{
		    		spinnumberwardschangedSource.setSelection(0);
		    	}
		    	if(ulbDataCollection.get(0).getI104_Q1()>0)
		    	{
					etstatethenumberData.setText(String.valueOf(ulbDataCollection.get(0).getI104_Q1()));
		    	}
		    	else if(ulbDataCollection.get(0).getFlag1()==0)
			    {
					etstatethenumberData.setText("");
			    }
			    else
			    {
			    	etstatethenumberData.setText("0");
			    }
		    	if(ulbDataCollection.get(0).getI104_Q2()>0)
		    	{
					etoldnumberData.setText(String.valueOf(ulbDataCollection.get(0).getI104_Q2()));
					// Nothing in this class enables the box again, so a stored old ward number
					// stays locked for the life of this view.
					etoldnumberData.setEnabled(false);
		    	}
		    	else if(ulbDataCollection.get(0).getFlag1()==0)
			    {
					etoldnumberData.setText("");
			    }
			    else
			    {
			    	etoldnumberData.setText("0");
			    }
		    	if(ulbDataCollection.get(0).getI105_D()>0)
		    	{
		    		etNumberofSlumsNotified.setText(String.valueOf(ulbDataCollection.get(0).getI105_D()));
		    	}
		    	else if(ulbDataCollection.get(0).getFlag1()==0)
			    {
		    		etNumberofSlumsNotified.setText("");
			    }
			    else
			    {
			    	etNumberofSlumsNotified.setText("0");
			    }
		    	if(ulbDataCollection.get(0).getI106_D()>0)
		    	{
		    		etNumberofSlumsNonNotified.setText(String.valueOf(ulbDataCollection.get(0).getI106_D()));
		    	}
		    	else if(ulbDataCollection.get(0).getFlag1()==0)
			    {
		    		etNumberofSlumsNonNotified.setText("");
			    }
			    else
			    {
			    	etNumberofSlumsNonNotified.setText("0");
			    }
		    	if(ulbDataCollection.get(0).getI108_D()>0)
		    	{
		    		etNumberofSlumHouseholdNotified.setText(String.valueOf(ulbDataCollection.get(0).getI108_D()));
		    	}
		    	else if(ulbDataCollection.get(0).getFlag1()==0)
			    {
		    		etNumberofSlumHouseholdNotified.setText("");
			    }
			    else
			    {
			    	etNumberofSlumHouseholdNotified.setText("0");
			    }
		    	if(ulbDataCollection.get(0).getI109_D()>0)
		    	{
		    		etNumberofSlumHouseholdNonNotified.setText(String.valueOf(ulbDataCollection.get(0).getI109_D()));
		    	}
		    	else if(ulbDataCollection.get(0).getFlag1()==0)
			    {
		    		etNumberofSlumHouseholdNonNotified.setText("");
			    }
			    else
			    {
			    	etNumberofSlumHouseholdNonNotified.setText("0");
			    }
		    	if(ulbDataCollection.get(0).getI100_Remark()!=null&&ulbDataCollection.get(0).getI100_Remark().length()>0)
		    	{
		    		etRemarks.setText(String.valueOf(ulbDataCollection.get(0).getI100_Remark()));
		    	}
		    	else
		    	{
		    		etRemarks.setText("");
		    	}
		    	// The yes/no spinners are selected last, from the stored list-101 IDs; an ID that
		    	// is not found gives position 0, whose listener hides and clears the dependent
		    	// rows.
		    	spinHavetheboundarieschanged.setSelection(returnPos(ulbDataCollection.get(0).getI103_D(),101));
		    	spinnumberwardschanged.setSelection(returnPos(ulbDataCollection.get(0).getI104_D(),101));
		    }
		}
		/**
		 * Labels of combo list `flag` with the select prompt at index 0, so label i + 1 belongs to
		 * Common.get(i).
		 */
		public String[] mstCommon(int flag)
		{
			Common=dataProvider.getTbl_MstComboBox(flag);
			
			String[] Value=new String[Common.size()+1];
			Value[0]=getResources().getString(R.string.sSelect);
			for(int i=0;i<Common.size();i++)
			{
				Value[i+1]=Common.get(i).getValue();
			}
			
			return Value;
		}
		/**
		 * One adapter over list 101 serves both yes/no spinners, so the same position maps to the
		 * same ID in each.
		 */
		public void fillHavetheboundarieschanged()
		{
			String[] sValue = mstCommon(101);
			adapternew = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner,
					sValue);
			spinHavetheboundarieschanged.setAdapter(adapternew);
			spinnumberwardschanged.setAdapter(adapternew);
		}
		/**
		 * Re-queries list iFlag on each call and returns the ID at pos - 1; pos 0 returns 0.
		 */
		public int returnID(int pos,int iFlag)
		{
			int id=0;
			Common=dataProvider.getTbl_MstComboBox(iFlag);
			if(pos>0)
				id=Common.get(pos-1).getID();
			return id;
		}
		/**
		 * Inverse of returnID: the ID of Common.get(i) gives i + 1. The loop does not stop at a
		 * match, so with duplicate IDs the last match wins, and no match gives 0.
		 */
		public int returnPos(int ID,int iFlag)
		{
			int pos=0;
			Common=dataProvider.getTbl_MstComboBox(iFlag);
			for(int i=0;i<Common.size();i++)
			{
				if(ID==Common.get(i).getID())
					pos=i+1;
			}
			return pos;
		}
		/**
		 * Label for an ID in list iFlag. An ID of 0 or less returns "" without querying, as does
		 * an ID that is not in the list. The reports use this to turn stored answers into text.
		 */
		public String returnValue(int ID,int iFlag)
		{
			String value="";
			if(ID>0)
			{
				Common=dataProvider.getTbl_MstComboBox(iFlag);
				for(int i=0;i<Common.size();i++)
				{
						if(ID==Common.get(i).getID())
							value=Common.get(i).getValue();
				}
			}
			return value;
		}
		
		/**
		 * Used by the reports to turn a stored source GUID into its name. It reloads `source` as a
		 * side effect, matches case-insensitively and returns "" for a null, empty, "null" or
		 * unknown GUID.
		 */
		public String returnSourcename(String GUID)
		{
			source=dataProvider.gettblULBDataSource(1);
			String value="";
			if(GUID!=null&&GUID.length()>0 && !GUID.equalsIgnoreCase("null"))
			{
				for(int i=0;i<source.size();i++)
				{
						if(GUID.toLowerCase().equalsIgnoreCase(source.get(i).getGUID().toLowerCase()))
						{
							value=source.get(i).getSourceName();
							break;
						}
				}
			}
			return value;
		}
		/**
		 * Opens a date dialog for the given label. Cancel only closes it and Clear empties the
		 * label; Set formats the picked date as day-month-year without zero padding and applies a
		 * year rule chosen by which label was passed.
		 */
		public void ShowDatePicker(final TextView tVvisit)
	    {
		  
	    	// A new dialog is built on each call and kept in datepic so that the inner handlers
	    	// can dismiss it.
	    	datepic = new Dialog(getActivity(),R.style.AppTheme);
			datepic.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			datepic.setContentView(R.layout.datetimepicker);
			Button btnset, btnclear,btncancel;
	        btnset = (Button) datepic.findViewById(R.id.set);
			btnclear = (Button) datepic.findViewById(R.id.cleardate);
			btncancel= (Button) datepic.findViewById(R.id.cancel);
			datepic.show();
	        // The window is sized to its content after show().
	        datepic.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        final DatePicker datetext = (DatePicker)datepic.findViewById(R.id.idfordate);
	      
	        btncancel.setOnClickListener(new OnClickListener(){

		        @Override
		        public void onClick(View v)
		            {
		            	datepic.dismiss();	                            	
		            }});     
			btnclear.setOnClickListener(new OnClickListener(){

		        @Override
		        public void onClick(View v)
		            {
		            	tVvisit.setText("");
		            	datepic.dismiss();
		            		                            	
		            }});
				
			btnset.setOnClickListener(new OnClickListener(){

		        @Override
		        public void onClick(View v)
		            {
		            	
		            	String[] ss={"January","February","March","April","May","June","July","August","September","October","November","December"};
		            	String sSellectedDate = "";
		            	 // DatePicker months count from 0, hence month + 1: day 5 of month index 2
		            	 // gives "5-3-" followed by the year.
		            	 int dt = datetext.getDayOfMonth();
				         int month = datetext.getMonth();
					     int year =datetext.getYear();
					     sSellectedDate=(String.valueOf(dt)+"-"+String.valueOf(month+1)+"-"+String.valueOf(year));
					     // For the boundary-changed label the date is accepted only while the
					     // yes/no spinner is at position 1, the year is after 2011 and
					     // Validate.getDate of the reformatted date does not return 3. Otherwise a
					     // message is shown, or, when the spinner is elsewhere, nothing happens
					     // and the dialog stays open.
					     if(tvDateofboundarieschanged.getId()==tVvisit.getId()){
								if(spinHavetheboundarieschanged.getSelectedItemPosition()==1){
									if(year>2011){
										if(Validate.getDate(Validate.changeDateFormat(sSellectedDate))==3){
											Toast.makeText(getActivity(),getResources().getString(R.string.Selecteddatefuturedate), Toast.LENGTH_LONG).show();
										}else{
											 tVvisit.setText(sSellectedDate);
											 datepic.dismiss();
										}
									}else{
										Toast.makeText(getActivity(),getResources().getString(R.string.Selectedyearafter2011), Toast.LENGTH_LONG).show();
									}
								 
								}
				        }else{
				        	// For the last-revision label the year must be 2011 or earlier; a
				        	// later year shows a message and keeps the dialog open.
				        	if(year<=2011){
				        		tVvisit.setText(sSellectedDate);
				        		datepic.dismiss();
				        	}else{
								Toast.makeText(getActivity(),getResources().getString(R.string.Selectedyearbeforeequals2011), Toast.LENGTH_LONG).show();
				        		}
				        	}
						}
		            });
		       }
		
	    /**
	     * Adds a source named in the dialog. A row with the same name is deleted first and a new
	     * one is inserted with a fresh GUID, so re-adding an existing name changes its GUID, and
	     * any spinner that had chosen it falls back to the prompt. An empty box still inserts a
	     * row whose name is empty.
	     */
	    public void CustomAdd() {
	    	final Dialog dialog = new Dialog(getActivity());
		    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		    View view = inflater.inflate(R.layout.addsource, null, false);
		    dialog.setCanceledOnTouchOutside(true);
			dialog.setContentView(view);
			// The transparent window background leaves only the layout's own drawables visible.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
			final EditText etSource = (EditText) dialog.findViewById(R.id.etSource);
			
			Button btnclose = (Button) dialog.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			Button btnAdd = (Button) dialog.findViewById(R.id.btnAdd);
			btnAdd.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					String SourceName = "";
					
					if (etSource.getText().toString().length() > 0) {
						// quotes doubled for use inside SQL string literals
						SourceName = etSource.getText().toString().replace("'", "''");
					}
					
					// The count only decides whether the delete below runs.
					String countsourceSql = "Select count(*) from tblULBDataSource where SourceName = '"+SourceName+"'";
					int count = dataProvider.getMaxRecord(countsourceSql);
					if(count != 0){
						
						String deletesourceSql = "Delete from tblULBDataSource where SourceName = '"+SourceName+"'";
						dataProvider.executeSql(deletesourceSql); 
					}
					
					String GUID = Validate.random();
					String CreatedOn = Validate.getdateWithTime();
					
					// New rows carry this ULB's ID with IsEdited 1 and IsUploaded 0.
					String ULBDataSourceSql = "Insert into tblULBDataSource(GUID,ULBID,SourceName,CreatedOn,IsEdited,IsUploaded) values('" +
							GUID + "','" +
							global.getiGlobalULBID() + "','" +
							SourceName + "','" +
							CreatedOn + "',1,0)";
					dataProvider.executeSql(ULBDataSourceSql);
					
					// All five spinners are rebuilt so the new name appears, and each restores the
					// GUID it had chosen.
					fillspinTotalPopulationofULBSource();
					fillspinNohouseholdsULBSource();
					fillspinHavetheboundarieschangedSource();
					fillspinnumberwardschangedSource();
					fillspinCentralStatus();
					dialog.dismiss();
				}
			});
			
			dialog.show();
	    }
		/**
		 * Renames a source in place by GUID, so spinners that chose it keep their choice after the
		 * refill. An empty box skips the update but still refills the spinners and closes the
		 * dialog. fillGridView needs gridDeleteSource bound by deleteSourcePopup.
		 */
		@SuppressLint("NewApi")
		public void CustomEdit(final String GUID, String Source)
		{
			final Dialog dialog = new Dialog(getActivity());
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.addsource, null, false);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setContentView(view);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 

			TextView txtTitle = (TextView) dialog
					.findViewById(R.id.txt_dialog_title);
			// Reuses the add-source layout, relabelled for editing.
			txtTitle.setText("Edit Source");
			
			final EditText etSource = (EditText) dialog.findViewById(R.id.etSource);
			etSource.setText(Source);
			
			Button btnAdd = (Button) dialog.findViewById(R.id.btnAdd);
			btnAdd.setText("Update");
			btnAdd.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
			    	if (etSource.getText().length() > 0) {
			    		
			    		String Sql = "Update tblULBDataSource set SourceName='" +
			    				etSource.getText().toString().replace("'", "''") + "',IsEdited=1,UpdatedOn='" +
			    				Validate.getdateWithTime() + "' where GUID='" + GUID + "'";
			    		dataProvider.executeSql(Sql);
			    		 
			    		fillGridView();
			    		dialog.dismiss();
			    	}
			    	fillspinTotalPopulationofULBSource();
			    	fillspinNohouseholdsULBSource();
			    	fillspinHavetheboundarieschangedSource();
			    	fillspinnumberwardschangedSource();
			    	fillspinCentralStatus();
			    	dialog.dismiss();
				}
			});

			dialog.show();

		}
	     /**
	      * Help dialog showing the guide2 text, closed by its button or by a touch outside.
	      */
	     private void showCustomDialog() {
				final Dialog dialog = new Dialog(getActivity());
				LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.alert_layout, null, false);
				dialog.setCanceledOnTouchOutside(true);
				dialog.setContentView(view);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 

				TextView txtTitle = (TextView) dialog
						.findViewById(R.id.txt_alert_message);
				String msg = getResources().getString(R.string.guide2);
				txtTitle.setText(msg);
				
				Button btnclose = (Button) dialog.findViewById(R.id.btnclos);
				btnclose.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				dialog.show();
			}
		/**
		 * Single-button message dialog used for validation failures, the household check and the
		 * save confirmation.
		 */
		public void CustomAlertSave(String msg) {
	
				final Dialog dialog = new Dialog(getActivity());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.dialog_layout, null, false);
				dialog.setCanceledOnTouchOutside(true);
				dialog.setContentView(view);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
	
				TextView txtTitle = (TextView) dialog
						.findViewById(R.id.txt_alert_message);
				txtTitle.setText(msg);
				
				Button btnok = (Button) dialog.findViewById(R.id.btn_ok);
				btnok.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
	
				dialog.show();
		}
			
		/**
		 * Print chooser. The radio group sets the field `check` to 1 or 2; Print runs createpdf
		 * for 1 or createpdfall for 2 and resets `check` to 0, and with no choice it shows
		 * selectone and stays open.
		 */
		public void Customprint() {
			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.print, null, false);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setContentView(view);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
			
			final RadioButton button = (RadioButton) dialog.findViewById(R.id. radio1);
			final RadioButton button1 = (RadioButton) dialog.findViewById(R.id. radio2);

			Button btnprint= (Button) dialog.findViewById(R.id.btnprint);
			Button btncancel= (Button) dialog.findViewById(R.id.btncancel);
			RadioGroup	radiogroup = (RadioGroup) dialog.findViewById(R.id.radiogroup);
			
			radiogroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
					
					if(checkedId==R.id.radio1)
					{
						check=1;
					}
					else if(checkedId==R.id.radio2)
					{
						check=2;
					}
				}
			});
			btnprint.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					if(check==1){
						createpdf();
						dialog.dismiss();
						check=0;
					}else if(check==2){
						createpdfall();
						dialog.dismiss();
						check=0;
					}else{
						CustomAlertSave(getResources().getString(R.string.selectone));
						
					}
				}
			});
			btncancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			dialog.show();
	 }
	    
		/**
		 * Lists the sources in a grid for editing and deleting; the grid field is bound here,
		 * before fillGridView uses it.
		 */
		public void deleteSourcePopup()
		{
			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.deletesource, null, false);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setContentView(view);
			dialog.show();
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
			
			gridDeleteSource = (GridView)dialog.findViewById(R.id.gridDeleteSource);
			Button btnclose = (Button) dialog.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			fillGridView();
		}
		/**
		 * Reloads the sources and gives the grid a new adapter that holds this fragment.
		 */
		public void fillGridView()
		{
			source = dataProvider.gettblULBDataSource(1);
			if(source!=null)
			{
				gridDeleteSource.setAdapter(new DeleteSource_Adapter(getActivity(),this,source));
			}
		}
    	/**
    	 * Runs the checks in form order and stops at the first failure, so each call highlights
    	 * one control and keeps one message. Source spinners fail with Allsource when
    	 * Validate.returnStringValueOfSpinner gives 0; the other rules fail with valid.
    	 */
    	public int checkValidation()
    	{
    		int iValue=1;
    		ulbdata=dataProvider.getTblULBDataCollection("2011/12",0,4,global.getiGlobalULBID());
    		// Clears earlier highlights first so that only the current failure is marked.
    		reset();
    		 if(Validate.returnStringValueOfSpinner(spinTotalPopulationofULBSource)==0)
 		     {		 
 			 	chekMsg=getResources().getString(R.string.Allsource);
 				iValue=2;
 				spinTotalPopulationofULBSource.setBackgroundResource(R.drawable.spinboxvalid);
 		     }
    		else if(Validate.returnStringValueOfEditText(etTotalPopulationofULBData).length()==0)
  		     {
  				chekMsg=getResources().getString(R.string.valid);
  				iValue=2;
  				etTotalPopulationofULBData.setBackgroundResource(R.drawable.textboxvalid);
  		     }
    		else if(Validate.returnStringValueOfSpinner(spinNohouseholdsULBSource)==0)
     		     {		 
     			 	chekMsg=getResources().getString(R.string.Allsource);
     				iValue=2;
     				spinNohouseholdsULBSource.setBackgroundResource(R.drawable.spinboxvalid);
     		     }
    		else if(Validate.returnStringValueOfEditText(etNohouseholdsULBData).length()==0)
 		     {
 				chekMsg=getResources().getString(R.string.valid);
 				iValue=2;
 				etNohouseholdsULBData.setBackgroundResource(R.drawable.textboxvalid);
 		     }
    		else if(Validate.returnStringValueOfSpinner(spinHavetheboundarieschangedSource)==0)
    		     {		 
    			 	chekMsg=getResources().getString(R.string.Allsource);
    				iValue=2;
    				spinHavetheboundarieschangedSource.setBackgroundResource(R.drawable.spinboxvalid);
    		     }
    		else if(Validate.returnStringValueOfSpinner(spinHavetheboundarieschanged)==0)
		     {
				chekMsg=getResources().getString(R.string.valid);
				iValue=2;
				spinHavetheboundarieschanged.setBackgroundResource(R.drawable.spinboxvalid);
		     }
		  else if(Validate.returnStringValueOfSpinner(spinHavetheboundarieschanged)==1&&Validate.returnStringValueOfTextView(tvDateofboundarieschanged).length()==0)
		     {
				chekMsg=getResources().getString(R.string.valid);
				iValue=2;
				tvDateofboundarieschanged.setBackgroundResource(R.drawable.dateboxvalid);
		     }
		  else if(Validate.returnStringValueOfSpinner(spinHavetheboundarieschanged)==2&&Validate.returnStringValueOfTextView(tvlastrevisionofboundaries).length()==0)
		     {
				chekMsg=getResources().getString(R.string.valid);
				iValue=2;
				tvlastrevisionofboundaries.setBackgroundResource(R.drawable.dateboxvalid);
		     }
		  else if(Validate.returnStringValueOfSpinner(spinnumberwardschangedSource)==0)
    		     {		 
    			 	chekMsg=getResources().getString(R.string.Allsource);
    				iValue=2;
    				spinnumberwardschangedSource.setBackgroundResource(R.drawable.spinboxvalid);
    		     }
		  else if(Validate.returnStringValueOfSpinner(spinnumberwardschanged)==0)
		     {
				chekMsg=getResources().getString(R.string.valid);
				iValue=2;
				spinnumberwardschanged.setBackgroundResource(R.drawable.spinboxvalid);
		     }
		  else if(Validate.returnStringValueOfSpinner(spinnumberwardschanged)==1&&Validate.returnStringValueOfEditText(etstatethenumberData).length()==0)
		     {
				chekMsg=getResources().getString(R.string.valid);
				iValue=2;
				etstatethenumberData.setBackgroundResource(R.drawable.textboxvalid);
		     }
		  else if(Validate.returnStringValueOfSpinner(spinnumberwardschanged)==2&&Validate.returnStringValueOfEditText(etoldnumberData).length()==0)
		     {
				chekMsg=getResources().getString(R.string.valid);
				iValue=2;
				etoldnumberData.setBackgroundResource(R.drawable.textboxvalid);
		     }
		  else if(Validate.returnStringValueOfSpinner(spinCentralStatus)==0)
		     {		 
			 	chekMsg=getResources().getString(R.string.Allsource);
				iValue=2;
				spinCentralStatus.setBackgroundResource(R.drawable.spinboxvalid);
		     }   
		  else if(Validate.returnStringValueOfEditText(etNumberofSlumsNotified).length()==0)
		     {
				chekMsg=getResources().getString(R.string.valid);
				iValue=2;
				etNumberofSlumsNotified.setBackgroundResource(R.drawable.textboxvalid);
		     }
		  else if(Validate.returnStringValueOfEditText(etNumberofSlumsNonNotified).length()==0)
		     {
				chekMsg=getResources().getString(R.string.valid);
				iValue=2;
				etNumberofSlumsNonNotified.setBackgroundResource(R.drawable.textboxvalid);
		     }
		  else if(Validate.returnStringValueOfEditText(etNumberofSlumHouseholdNotified).length()==0)
		     {
				chekMsg=getResources().getString(R.string.valid);
				iValue=2;
				etNumberofSlumHouseholdNotified.setBackgroundResource(R.drawable.textboxvalid);
		     }
		  else if(Validate.returnStringValueOfEditText(etNumberofSlumHouseholdNonNotified).length()==0)
		     {
				chekMsg=getResources().getString(R.string.valid);
				iValue=2;
				etNumberofSlumHouseholdNonNotified.setBackgroundResource(R.drawable.textboxvalid);
		     }
    		return iValue;
    	}
		/**
		 * Restores the normal background of every control that checkValidation can mark.
		 */
		public void reset()
		{
			spinTotalPopulationofULBSource.setBackgroundResource(R.drawable.spinbox);
			spinNohouseholdsULBSource.setBackgroundResource(R.drawable.spinbox);
			spinHavetheboundarieschangedSource.setBackgroundResource(R.drawable.spinbox);
			spinHavetheboundarieschanged.setBackgroundResource(R.drawable.spinbox);
			spinnumberwardschangedSource.setBackgroundResource(R.drawable.spinbox);
			spinnumberwardschanged.setBackgroundResource(R.drawable.spinbox);
			spinCentralStatus.setBackgroundResource(R.drawable.spinbox);
			tvDateofboundarieschanged.setBackgroundResource(R.drawable.datebox);
			tvlastrevisionofboundaries.setBackgroundResource(R.drawable.datebox);
			etTotalPopulationofULBData.setBackgroundResource(R.drawable.textbox);
			etNohouseholdsULBData.setBackgroundResource(R.drawable.textbox);
			etstatethenumberData.setBackgroundResource(R.drawable.textbox);
			etoldnumberData.setBackgroundResource(R.drawable.textbox);
			etNumberofSlumsNotified.setBackgroundResource(R.drawable.textbox);
			etNumberofSlumsNonNotified.setBackgroundResource(R.drawable.textbox);
			etNumberofSlumHouseholdNotified.setBackgroundResource(R.drawable.textbox);
			etNumberofSlumHouseholdNonNotified.setBackgroundResource(R.drawable.textbox);
		}
		
		/**
		 * Confirms, then deletes a source by GUID. An exception from the delete is printed and the
		 * refresh still runs. Spinners that had chosen the deleted source fall back to the prompt,
		 * because returnSourcepos no longer finds it.
		 */
		public void CustomAlertDelete(String msg,final String GUID) {

			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.dailog_delete, null, false);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setContentView(view);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 

			TextView txtTitle = (TextView) dialog
					.findViewById(R.id.txt_alert_message);
			TextView txt = (TextView) dialog
					.findViewById(R.id.txt_dialog_title);
			txt.setText("Confirmation");
			txtTitle.setText(msg);
			
			Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
			Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
			btnYes.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
							
					String Sql = "Delete  from tblULBDataSource where GUID='" + GUID + "'"; 
					
					try {
						dataProvider.executeSql(Sql);
					} catch (Exception e) {
						System.out.println(e);
					}
					fillGridView();
					dialog.dismiss();
					fillspinTotalPopulationofULBSource();
					fillspinNohouseholdsULBSource();
					fillspinHavetheboundarieschangedSource();
					fillspinnumberwardschangedSource();
					fillspinCentralStatus();
				}
			});
			
			btnNo.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
			   
					dialog.dismiss();
				}
			});
			
			dialog.show();
		}
	 
		/**
		 * Report type picked in the print dialog: 1 for the single section, 2 for the full report,
		 * 0 for none.
		 */
		int check=0;
		/**
		 * pdf1 and pdf2 are set at the end of onCreateView; chekMsg carries the message of the
		 * last failed check.
		 */
		String pdf1="",pdf2="",chekMsg="";
		
		/**
		 * Report buffers are fields sized to the rows filled below: seven general values, six
		 * page-2 rows and three per slum table. They keep values from an earlier run when a later
		 * query finds no row.
		 */
		String[] Page1,Page1Value=new String[7];
		String[] Page2_1,Page2_1Source=new String[6],Page2_1Value=new String[6],
				 Page2_2,Page2_2Source=new String[3],Page2_3,Page2_3Source=new String[3],
				 Page2_2Value=new String[3],Page2_3Value=new String[3];
		
		String Page1Remark="",Page4Remark1="",Page4Remark3="",Remark2="",Remark2Value="";
		/**
		 * The "q" entries are replaced by resource arrays before either writer is called.
		 */
		String[] Header={"q","q","q"},Header1={"q","q","q"},Header2={"q","q","q"},
				 Page31,Page3Census1=new String[4],Page32,Page3Census2=new String[9];
		String[] Page3Value1=new String[4],Page3Value2=new String[9],Header3={"q","q","q"};
		String Page3Remark="";
		String[] Page4_1,Page4Value1=new String[3],Page4_2,Page4Value2=new String[4],
	             Page4_3,Page4Value3=new String[4],Header4={"q","q","q"};	
		/**
		 * Only Page5Value6 is allocated here; Page5Value1 to Page5Value4 stay null until disposal
		 * rows exist, and are passed to the writer as they are.
		 */
		String[] Page5Value1,Page5Value2,Page5Value3,Page5Value4,Page5Value6 =new String[1]; 
		String[] Page5Value5=new String[2];
		String text5="",value5="";
		String text6="",value6="";
		String Page5Remark1="",Page5Remark2="";
		String[] Header5=new String[4],Page5_2,Page5_3,Header7_1=new String[5],Header7_2=new String[6];
				
		String[] Page6Value1,Page6Value2,Page6Value3,Page6Value4,Header6=new String[4];
		/**
		 * The Page7 arrays are allocated only when their queries return rows.
		 */
		String[] Page7Value1,Page7Value2,Page7Value3,Page7Value4,Page7Value5,Page7Value6,Page7Value7,
		         Page7Value8,Page7Value9,Page7Value10,Page7Value11;
		String text7_1="", value7_1="", text7_2="", value7_2="";
		
		ArrayList<TblULBDataCollection> ulbDataCollectionpdfgi=new ArrayList<TblULBDataCollection>();
		ArrayList<TblULBDataCollection> ulbDataCollectionpdf=new ArrayList<TblULBDataCollection>();
		ArrayList<TblULBDisposalSiteDetail> ULBDisposalSiteDetailpdf=new ArrayList<TblULBDisposalSiteDetail>();
		ArrayList<tblULBMonthlyDataCollection> ULBMonthlyDataCollection=new ArrayList<tblULBMonthlyDataCollection>();
		ArrayList<TblMstSTPpumpingstation> tblMstSTPpumpingstationPdf=new ArrayList<TblMstSTPpumpingstation>();
		ArrayList<TblMstSTP> tblMstSTPpdf=new ArrayList<TblMstSTP>();
		ArrayList<tblULBSTPDedicatedSeptage> ULBSTPDedicatedSeptagepdf=new ArrayList<tblULBSTPDedicatedSeptage>();
		
		/**
		 * Writes the page-2 PDF from the current period's stored row. Both slum tables take their
		 * source from I105_CurrentS. The date row shows I103_Q2 when I103_D is 2 and I103_Q1
		 * otherwise, and the ward row picks I104_Q2 or I104_Q1 the same way.
		 */
		public void createpdf()
		{
			ulbDataCollectionpdf=dataProvider.getTblULBDataCollection(global.getsGlobalULBPeriodGUID(),0,1,global.getiGlobalULBID());
			//fill2_1
			if(ulbDataCollectionpdf!=null&&ulbDataCollectionpdf.size()>0)
		    {
				 Page2_1Source[0]=returnSourcename(ulbDataCollectionpdf.get(0).getI101_S());
				 Page2_1Source[1]=returnSourcename(ulbDataCollectionpdf.get(0).getI102_S());
				 Page2_1Source[2]=returnSourcename(ulbDataCollectionpdf.get(0).getI103_S());
				 Page2_1Source[3]="";
				 Page2_1Source[4]=returnSourcename(ulbDataCollectionpdf.get(0).getI104_S());
				 Page2_1Source[5]="";
			     Page2_2Source[0]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			     Page2_2Source[1]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			     Page2_2Source[2]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			     Page2_3Source[0]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
                 Page2_3Source[1]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
                 Page2_3Source[2]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			     
			     Page2_1Value[0]=String.valueOf(ulbDataCollectionpdf.get(0).getI101_D());
				 Page2_1Value[1]=String.valueOf(ulbDataCollectionpdf.get(0).getI102_D());
				 Page2_1Value[2]=returnValue(ulbDataCollectionpdf.get(0).getI103_D(),101);
				 if(ulbDataCollectionpdf.get(0).getI103_D()==2){
					 Page2_1Value[3]=ulbDataCollectionpdf.get(0).getI103_Q2();
				 }else{
					 Page2_1Value[3]=ulbDataCollectionpdf.get(0).getI103_Q1(); 
				 }
				 Page2_1Value[4]=returnValue(ulbDataCollectionpdf.get(0).getI104_D(),101);
				 if(ulbDataCollectionpdf.get(0).getI104_D()==2){
					 Page2_1Value[5]=String.valueOf(ulbDataCollectionpdf.get(0).getI104_Q2());
				 }else{
					 Page2_1Value[5]=String.valueOf(ulbDataCollectionpdf.get(0).getI104_Q1()); 
				 }
				 
				 Page2_2Value[0]=String.valueOf(ulbDataCollectionpdf.get(0).getI105_D());
				 Page2_2Value[1]=String.valueOf(ulbDataCollectionpdf.get(0).getI106_D());
				 Page2_2Value[2]=String.valueOf(ulbDataCollectionpdf.get(0).getI107_D());
				 			    
			     Page2_3Value[0]=String.valueOf(ulbDataCollectionpdf.get(0).getI108_D());
				 Page2_3Value[1]=String.valueOf(ulbDataCollectionpdf.get(0).getI109_D());
				 Page2_3Value[2]=String.valueOf(ulbDataCollectionpdf.get(0).getI110_D());
			     
				 Remark2=getResources().getString(R.string.remarks);
				 Remark2Value=String.valueOf(ulbDataCollectionpdf.get(0).getI100_Remark());
		    }
			// row labels depend on the two yes/no answers
			if(ulbDataCollectionpdf==null||ulbDataCollectionpdf.size()==0||(ulbDataCollectionpdf.get(0).getI103_D()==1&&ulbDataCollectionpdf.get(0).getI104_D()==1)){
				Page2_1=getResources().getStringArray(R.array.Page2Array1);
			}else if(ulbDataCollectionpdf.get(0).getI103_D()==2&&ulbDataCollectionpdf.get(0).getI104_D()==2){
				Page2_1=getResources().getStringArray(R.array.Page2Array2);
			}else if(ulbDataCollectionpdf.get(0).getI103_D()==1&&ulbDataCollectionpdf.get(0).getI104_D()==2){
				Page2_1=getResources().getStringArray(R.array.Page2Array3);
			}else if(ulbDataCollectionpdf.get(0).getI103_D()==2&&ulbDataCollectionpdf.get(0).getI104_D()==1){
				Page2_1=getResources().getStringArray(R.array.Page2Array4);
			}else{
				Page2_1=getResources().getStringArray(R.array.Page2Array1);
			}
					
			Header=getResources().getStringArray(R.array.header2);
			Page2_2=getResources().getStringArray(R.array.Page2Array5);
			Page2_3=getResources().getStringArray(R.array.Page2Array5);
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
	        // The file name is a fixed prefix plus Validate.getdatetimepdf(); the same name is
	        // used below to find the written file.
	        String filename = "MuzhuSugadharampdf2_1" + Validate.getdatetimepdf();
			Createpdf2 fop = new Createpdf2();
			try {

				// When write returns true, a file URI for filename.pdf in the Pdfs folder under
				// external storage is opened; a false result or any exception shows "I/O error".
				if (fop.write(filename,Header,Page2_1,Page2_1Source,Page2_1Value,Page2_2,Page2_2Source,Page2_2Value,Page2_3,Page2_3Source,
						Page2_3Value,getResources().getString(R.string.GeneralInformation),getResources().getString(R.string.CurrentStatus),
						getResources().getString(R.string.NumberofSlums),getResources().getString(R.string.NumberofSlumHouseholds),
						Remark2,Remark2Value,pdf1,pdf2,global.getiGlobalLangID())) {
					Toast.makeText(getActivity(), filename + ".pdf created successfully.", Toast.LENGTH_SHORT).show();
					File pdfDirPath = new File(Environment.getExternalStorageDirectory() + "/IIHS", 
							"Pdfs");
					Uri contentUri = Uri.fromFile(new File(pdfDirPath.getPath()
							+ File.separator + filename + ".pdf"));
					OpenPdf(contentUri);
				} else {
					Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
				}

			} catch (final Exception e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
			}
		}
		/**
		 * Builds the full report: general information from the row returned for "2011/12", page 2
		 * to 5 values from the current period's row, then disposal sites, monthly data, pumping
		 * stations and STPs, each queried separately. Sections whose query returns nothing keep
		 * earlier values or null arrays.
		 */
		public void createpdfall()
		{
			ulbDataCollectionpdfgi=dataProvider.getTblULBDataCollection("2011/12",0,4,global.getiGlobalULBID());
			//fill1
			if(ulbDataCollectionpdfgi!=null&&ulbDataCollectionpdfgi.size()>0)
		    {
                // The category name comes from a nested query on this ULB's CatID.
                String CatSql="Select ULBCatName from tblMstULBCategory where CatID = (Select CatID from tblMstULB where ULBID = "+global.getiGlobalULBID()+")";
                Page1Value[0]=String.valueOf(global.getsGlobalUlbName());
                Page1Value[1]=String.valueOf(dataProvider.getRecord(CatSql));
                double aa = ulbDataCollectionpdfgi.get(0).getI003_D();
                // The area is stored as a float: its own shortest decimal form drops the digits
                // that widening to double adds, e.g. 48.6 rather than 48.59999847412109375.
                BigDecimal rounded = new BigDecimal(String.valueOf((float) aa)); 
                Page1Value[2]=String.valueOf(rounded);
				Page1Value[3]=String.valueOf(ulbDataCollectionpdfgi.get(0).getI101_D());
				Page1Value[4]=String.valueOf(ulbDataCollectionpdfgi.get(0).getI102_D());
				Page1Value[5]=String.valueOf(ulbDataCollectionpdfgi.get(0).getI006_D());
				Page1Value[6]=String.valueOf(ulbDataCollectionpdfgi.get(0).getI108_D());
				Page1Remark=String.valueOf(ulbDataCollectionpdfgi.get(0).getI000_Remark());
				        
				Page3Census1[0]=String.valueOf(ulbDataCollectionpdfgi.get(0).getI213_D());
			    Page3Census1[1]=String.valueOf(ulbDataCollectionpdfgi.get(0).getI210_D());
			    Page3Census1[2]=String.valueOf(ulbDataCollectionpdfgi.get(0).getI211_D());
			    Page3Census1[3]=String.valueOf(ulbDataCollectionpdfgi.get(0).getI212_D());
			    
			    Page3Census2[0]=String.valueOf(ulbDataCollectionpdfgi.get(0).getI201_D());
			    Page3Census2[1]=String.valueOf(ulbDataCollectionpdfgi.get(0).getI202_D());
			    Page3Census2[2]=String.valueOf(ulbDataCollectionpdfgi.get(0).getI203_D());
			    Page3Census2[3]=String.valueOf(ulbDataCollectionpdfgi.get(0).getI204_D());
			    Page3Census2[4]=String.valueOf(ulbDataCollectionpdfgi.get(0).getI205_D());
			    Page3Census2[5]=String.valueOf(ulbDataCollectionpdfgi.get(0).getI206_D());
			    Page3Census2[6]=String.valueOf(ulbDataCollectionpdfgi.get(0).getI207_D());
			    Page3Census2[7]=String.valueOf(ulbDataCollectionpdfgi.get(0).getI208_D());
			    // The ninth census value is left as "" here, while its period-row counterpart
			    // below takes getI209_D().
			    Page3Census2[8]=String.valueOf(""); 		 			    
		    }
			Page1=getResources().getStringArray(R.array.Page1Array);
			Remark2=getResources().getString(R.string.remarks);
			ulbDataCollectionpdf=dataProvider.getTblULBDataCollection(global.getsGlobalULBPeriodGUID(),0,1,global.getiGlobalULBID());
			//fill2_1
			if(ulbDataCollectionpdf!=null&&ulbDataCollectionpdf.size()>0)
		    {   
				 // Same page-2 mapping as in createpdf.
				 Page2_1Source[0]=returnSourcename(ulbDataCollectionpdf.get(0).getI101_S());
				 Page2_1Source[1]=returnSourcename(ulbDataCollectionpdf.get(0).getI102_S());
				 Page2_1Source[2]=returnSourcename(ulbDataCollectionpdf.get(0).getI103_S());
				 Page2_1Source[3]="";
				 Page2_1Source[4]=returnSourcename(ulbDataCollectionpdf.get(0).getI104_S());
				 Page2_1Source[5]="";
			     Page2_2Source[0]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			     Page2_2Source[1]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			     Page2_2Source[2]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			     Page2_3Source[0]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
                 Page2_3Source[1]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
                 Page2_3Source[2]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			     
			     Page2_1Value[0]=String.valueOf(ulbDataCollectionpdf.get(0).getI101_D());
				 Page2_1Value[1]=String.valueOf(ulbDataCollectionpdf.get(0).getI102_D());
				 Page2_1Value[2]=returnValue(ulbDataCollectionpdf.get(0).getI103_D(),101);
				 if(ulbDataCollectionpdf.get(0).getI103_D()==2){
					 Page2_1Value[3]=ulbDataCollectionpdf.get(0).getI103_Q2();
				 }else{
					 Page2_1Value[3]=ulbDataCollectionpdf.get(0).getI103_Q1(); 
				 }
				 Page2_1Value[4]=returnValue(ulbDataCollectionpdf.get(0).getI104_D(),101);
				 if(ulbDataCollectionpdf.get(0).getI104_D()==2){
					 Page2_1Value[5]=String.valueOf(ulbDataCollectionpdf.get(0).getI104_Q2());
				 }else{
					 Page2_1Value[5]=String.valueOf(ulbDataCollectionpdf.get(0).getI104_Q1()); 
				 }
				 
				 Page2_2Value[0]=String.valueOf(ulbDataCollectionpdf.get(0).getI105_D());
				 Page2_2Value[1]=String.valueOf(ulbDataCollectionpdf.get(0).getI106_D());
				 Page2_2Value[2]=String.valueOf(ulbDataCollectionpdf.get(0).getI107_D());
				 			    
			     Page2_3Value[0]=String.valueOf(ulbDataCollectionpdf.get(0).getI108_D());
				 Page2_3Value[1]=String.valueOf(ulbDataCollectionpdf.get(0).getI109_D());
				 Page2_3Value[2]=String.valueOf(ulbDataCollectionpdf.get(0).getI110_D());
			      
				 Remark2Value=String.valueOf(ulbDataCollectionpdf.get(0).getI100_Remark());
				 //fill3
				 Page3Value1[0]=String.valueOf(ulbDataCollectionpdf.get(0).getI213_D());
				 Page3Value1[1]=String.valueOf(ulbDataCollectionpdf.get(0).getI210_D());
				 Page3Value1[2]=String.valueOf(ulbDataCollectionpdf.get(0).getI211_D());
				 Page3Value1[3]=String.valueOf(ulbDataCollectionpdf.get(0).getI212_D());
				 Page3Remark=ulbDataCollectionpdf.get(0).getI200_Remark();
				  
				 Page3Value2[0]=String.valueOf(ulbDataCollectionpdf.get(0).getI201_D());
				 Page3Value2[1]=String.valueOf(ulbDataCollectionpdf.get(0).getI202_D());
				 Page3Value2[2]=String.valueOf(ulbDataCollectionpdf.get(0).getI203_D());
				 Page3Value2[3]=String.valueOf(ulbDataCollectionpdf.get(0).getI204_D());
				 Page3Value2[4]=String.valueOf(ulbDataCollectionpdf.get(0).getI205_D());
				 Page3Value2[5]=String.valueOf(ulbDataCollectionpdf.get(0).getI206_D());
				 Page3Value2[6]=String.valueOf(ulbDataCollectionpdf.get(0).getI207_D());
				 Page3Value2[7]=String.valueOf(ulbDataCollectionpdf.get(0).getI208_D());
				 Page3Value2[8]=String.valueOf(ulbDataCollectionpdf.get(0).getI209_D());
				 //fill4
				 Page4Value1[0]=String.valueOf(ulbDataCollectionpdf.get(0).getI301_D());
				 Page4Value1[1]=String.valueOf(ulbDataCollectionpdf.get(0).getI302_D());
				 Page4Value1[2]=String.valueOf(ulbDataCollectionpdf.get(0).getI303_D());
				 Page4Remark1=String.valueOf(ulbDataCollectionpdf.get(0).getI300_Remark());
				
				 Page4Value2[0]=String.valueOf(ulbDataCollectionpdf.get(0).getI401_D());
				 Page4Value2[1]=String.valueOf(ulbDataCollectionpdf.get(0).getI402_D());
				 Page4Value2[2]=String.valueOf(ulbDataCollectionpdf.get(0).getI403_D());
				 Page4Value2[3]=String.valueOf(ulbDataCollectionpdf.get(0).getI404_D());
				
				 Page4Value3[0]=String.valueOf(ulbDataCollectionpdf.get(0).getI405_D());
				 Page4Value3[1]=String.valueOf(ulbDataCollectionpdf.get(0).getI406_D());
				 Page4Value3[2]=String.valueOf(ulbDataCollectionpdf.get(0).getI407_D());
				 Page4Value3[3]=String.valueOf(ulbDataCollectionpdf.get(0).getI408_D());
				 Page4Remark3=String.valueOf(ulbDataCollectionpdf.get(0).getI400_Remark());
				 //fill5
				 Page5Value5[0]=String.valueOf(ulbDataCollectionpdf.get(0).getI601_D());
				 Page5Value5[1]=String.valueOf(ulbDataCollectionpdf.get(0).getI602_D());
				 Page5Remark1=String.valueOf(ulbDataCollectionpdf.get(0).getI600_Remark());
				 
		    }
			// row labels depend on the two yes/no answers
			if(ulbDataCollectionpdf==null||ulbDataCollectionpdf.size()==0||(ulbDataCollectionpdf.get(0).getI103_D()==1&&ulbDataCollectionpdf.get(0).getI104_D()==1)){
				Page2_1=getResources().getStringArray(R.array.Page2Array1);
			}else if(ulbDataCollectionpdf.get(0).getI103_D()==2&&ulbDataCollectionpdf.get(0).getI104_D()==2){
				Page2_1=getResources().getStringArray(R.array.Page2Array2);
			}else if(ulbDataCollectionpdf.get(0).getI103_D()==1&&ulbDataCollectionpdf.get(0).getI104_D()==2){
				Page2_1=getResources().getStringArray(R.array.Page2Array3);
			}else if(ulbDataCollectionpdf.get(0).getI103_D()==2&&ulbDataCollectionpdf.get(0).getI104_D()==1){
				Page2_1=getResources().getStringArray(R.array.Page2Array4);
			}else{
				Page2_1=getResources().getStringArray(R.array.Page2Array1);
			}
			//fill3_1
			Page2_2=getResources().getStringArray(R.array.Page2Array5);
			Page2_3=getResources().getStringArray(R.array.Page2Array5);
			Page31=getResources().getStringArray(R.array.Page3Array1);
			Page32=getResources().getStringArray(R.array.Page3Array2);
			//fill4_1
			Page4_1=getResources().getStringArray(R.array.Page4Array1);
			Page4_2=getResources().getStringArray(R.array.Page4Array2);
			Page4_3=getResources().getStringArray(R.array.Page4Array3);
			//fill5_1
			Header5=getResources().getStringArray(R.array.Page5Array1);
			Page5_2=getResources().getStringArray(R.array.Page5Array2);
			Page5_3=getResources().getStringArray(R.array.Page5Array3);	
			// Disposal site rows for the current period. Each becomes a numbered row with
			// "Operator-" plus its SNO, its disposal STP and its distance; two rows give serials
			// "1" and "2".
			ULBDisposalSiteDetailpdf=dataProvider.getTblULBDisposalSiteDetail("",global.getsGlobalULBPeriodGUID(),3);
			text5=getResources().getString(R.string.remarks);
			
			if(ULBDisposalSiteDetailpdf!=null&&ULBDisposalSiteDetailpdf.size()>0)
		    {
				Page5Value1=new String[ULBDisposalSiteDetailpdf.size()];
				Page5Value2=new String[ULBDisposalSiteDetailpdf.size()];
				Page5Value3=new String[ULBDisposalSiteDetailpdf.size()];
				Page5Value4=new String[ULBDisposalSiteDetailpdf.size()];
				for(int i=0;i<ULBDisposalSiteDetailpdf.size();i++)
			    {
					Page5Value1[i]=String.valueOf(i+1);
					Page5Value2[i]="Operator-"+String.valueOf(ULBDisposalSiteDetailpdf.get(i).getSNO());
					Page5Value3[i]=ULBDisposalSiteDetailpdf.get(i).getDisposalSTP();
					Page5Value4[i]=String.valueOf(ULBDisposalSiteDetailpdf.get(i).getDistance());					
			    }
				// The remark comes from I500_Remark of the data row and is fetched only when at
				// least one disposal row exists.
				String Remarkssql = "Select I500_Remark from TblULBDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
				value5 = dataProvider.getRecord(Remarkssql);
		    }
			//fill5_2
			ULBMonthlyDataCollection=dataProvider.gettblULBMonthlyDataCollection(global.getsGlobalULBPeriodGUID(),0,1);
			if(ULBMonthlyDataCollection!=null&&ULBMonthlyDataCollection.size()>0)
		    {
				Page5Value6[0]=String.valueOf(ULBMonthlyDataCollection.get(0).getI701_D());
				Page5Remark2=String.valueOf(ULBMonthlyDataCollection.get(0).getI700_Remark());
		    }
			//fill5_3
			tblMstSTPpumpingstationPdf=dataProvider.getTblMstSTPpumpingstation(global.getiGlobalULBID(),1);
			Header6=getResources().getStringArray(R.array.Page6Array);
			text6=getResources().getString(R.string.remarks);
			if(tblMstSTPpumpingstationPdf!=null&&tblMstSTPpumpingstationPdf.size()>0)
		    {
				Page6Value1=new String[tblMstSTPpumpingstationPdf.size()];
				Page6Value2=new String[tblMstSTPpumpingstationPdf.size()];
				Page6Value3=new String[tblMstSTPpumpingstationPdf.size()];
				Page6Value4=new String[tblMstSTPpumpingstationPdf.size()];
				for(int i=0;i<tblMstSTPpumpingstationPdf.size();i++)
			    {
					Page6Value1[i]=String.valueOf(i+1);
					Page6Value2[i]=String.valueOf((tblMstSTPpumpingstationPdf.get(i).getSTPLocation())+
							" - "+String.valueOf(tblMstSTPpumpingstationPdf.get(i).getName()));
					
					// For each station two int answers are read with getMaxRecord and turned into
					// list-101 labels through returnValue, which gives "" for a value of 0 or
					// below.
					String DecantingFacilityAvaisql = "Select DecantingFacilityAvai from TblULBYearlyDataCollectionDecanting where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpumpingstationPdf.get(i).getSTPID()+" and PumpingStationID = "+tblMstSTPpumpingstationPdf.get(i).getId();
					Page6Value3[i] = returnValue(dataProvider.getMaxRecord(DecantingFacilityAvaisql),101);
					
					String SystemforRecsql = "Select SystemforRec from TblULBYearlyDataCollectionDecanting where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpumpingstationPdf.get(i).getSTPID()+" and PumpingStationID = "+tblMstSTPpumpingstationPdf.get(i).getId();
					Page6Value4[i] = returnValue(dataProvider.getMaxRecord(SystemforRecsql),101);
			    }
				
				// The remark is taken for the first station's STPID only.
				String Remarkssql = "Select Remarks from TblULBYearlyDataCollectionDecanting where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpumpingstationPdf.get(0).getSTPID();
				value6 = dataProvider.getRecord(Remarkssql);
		    }
			//fill7a
			Header7_1=getResources().getStringArray(R.array.Page7bArray);
			Header7_2=getResources().getStringArray(R.array.Page7aArray);
			
			// One row per dedicated septage plant, with its serial, treatment plant, technology,
			// capacity and utilization.
			ULBSTPDedicatedSeptagepdf=dataProvider.gettblULBSTPDedicatedSeptage("",global.getsGlobalULBPeriodGUID(),1);
			if(ULBSTPDedicatedSeptagepdf!=null&&ULBSTPDedicatedSeptagepdf.size()>0)
		    {
				Page7Value1=new String[ULBSTPDedicatedSeptagepdf.size()];
				Page7Value2=new String[ULBSTPDedicatedSeptagepdf.size()];
				Page7Value3=new String[ULBSTPDedicatedSeptagepdf.size()];
				Page7Value4=new String[ULBSTPDedicatedSeptagepdf.size()];
				Page7Value5=new String[ULBSTPDedicatedSeptagepdf.size()];
				for(int i=0;i<ULBSTPDedicatedSeptagepdf.size();i++)
			    {
					Page7Value1[i]=String.valueOf(i+1);
					Page7Value2[i]=String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getTreatmentPlant());
					Page7Value3[i]=ULBSTPDedicatedSeptagepdf.get(i).getTechnology();
					Page7Value4[i]=String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getCapacityMLD());
					Page7Value5[i]=String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getUtilization());
			    }
		    }
			//fill7b
			tblMstSTPpdf=dataProvider.getTblMstSTP(global.getiGlobalULBID(),1);
			text7_2=getResources().getString(R.string.remarks);
			if(tblMstSTPpdf!=null&&tblMstSTPpdf.size()>0)
		    {
				Page7Value6=new String[tblMstSTPpdf.size()];
				Page7Value7=new String[tblMstSTPpdf.size()];
				Page7Value8=new String[tblMstSTPpdf.size()];
				Page7Value9=new String[tblMstSTPpdf.size()];
				Page7Value10=new String[tblMstSTPpdf.size()];
				Page7Value11=new String[tblMstSTPpdf.size()];
				for(int i=0;i<tblMstSTPpdf.size();i++)
			    {
					Page7Value6[i]=String.valueOf(i+1);
					Page7Value7[i]=String.valueOf(tblMstSTPpdf.get(i).getSTPLocation());
					Page7Value8[i]=String.valueOf(tblMstSTPpdf.get(i).getTechnology());
					Page7Value9[i]=String.valueOf(tblMstSTPpdf.get(i).getCapacityMLD());
					
					// For each STP, utilization is read as text and the septage-treatment answer
					// as a list-101 label.
					String Utilizationsql = "Select Utilization from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(i).getSTPID();
					Page7Value10[i] = String.valueOf(dataProvider.getRecord(Utilizationsql));
					
					String TreatmentSeptagesql = "Select TreatmentSeptage from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(i).getSTPID();
					Page7Value11[i] = returnValue(dataProvider.getMaxRecord(TreatmentSeptagesql),101);
			    }
				// The dedicated-septage answer and the remark are read for the first STP only.
				String DedicatedSeptagesql = "Select DedicatedSeptage from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(0).getSTPID();
				value7_1 = returnValue(dataProvider.getMaxRecord(DedicatedSeptagesql),101);
				
				String Remarkssql = "Select Remarks from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(0).getSTPID();
				value7_2 = dataProvider.getRecord(Remarkssql);				
		    }
			// The dedicated-septage question text is three strings joined without separators.
			text7_1 = getResources().getString(R.string.dedicatedseptage1)+getResources().getString(R.string.dedicatedseptage2)+getResources().getString(R.string.dedicatedseptage3) ;
			
			Header1=getResources().getStringArray(R.array.header1);
						
			Header2=getResources().getStringArray(R.array.header2);
			
			Header3=getResources().getStringArray(R.array.header3);
			
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
	        String filename = "MuzhuSugadharamReport" + Validate.getdatetimepdf();
			Createpdfall fop = new Createpdfall();
			try {

				// Every array and label gathered above goes into one call; on success the file is
				// opened the same way as in createpdf.
				if (fop.write(filename,Header1,Page1,Page1Value,getResources().getString(R.string.generalinfo),Page1Remark,
						      Header2,Page2_1,Page2_1Source,Page2_1Value,Page2_2,Page2_2Source,Page2_2Value,Page2_3,Page2_3Source,
						      Page2_3Value,getResources().getString(R.string.GeneralInformation),getResources().getString(R.string.CurrentStatus),
						      getResources().getString(R.string.NumberofSlums),getResources().getString(R.string.NumberofSlumHouseholds),
						      Remark2Value,Header3,Page31,Page3Census1,Page3Value1,Page32,Page3Census2,Page3Value2,getResources().getString(R.string.accesssafecont),
						      getResources().getString(R.string.totalhouse),getResources().getString(R.string.householdarr),Page3Remark,Header4,Page4_1,
						      Page4Value1,Page4_2,Page4Value2,Page4_3,Page4Value3,getResources().getString(R.string.desludgingoperatorsfunc),getResources().getString(R.string.collconveyance),
						      getResources().getString(R.string.nofunctdesludging),getResources().getString(R.string.noprivatedesludging),Page4Remark1,Page4Remark3,Header5,
						      Page5Value1,Page5Value2,Page5Value3,Page5Value4,Page5_2,Page5Value5,Page5_3,Page5Value6,text5,value5,getResources().getString(R.string.detailsstp),
						      getResources().getString(R.string.estimateulb),getResources().getString(R.string.estimateseptagerec),Page5Remark1,Page5Remark2,Header6,Page6Value1,
						      Page6Value2,Page6Value3,Page6Value4,text6,value6,getResources().getString(R.string.decantingpump),Header7_1,Page7Value1,Page7Value2,Page7Value3,
						      Page7Value4,Page7Value5,Header7_2,Page7Value6,Page7Value7,Page7Value8,Page7Value9,Page7Value10,Page7Value11,text7_1,
						      value7_1,text7_2,value7_2,getResources().getString(R.string.treatment),getResources().getString(R.string.filled2),getResources().getString(R.string.filled1),pdf1,pdf2,
						      global.getiGlobalLangID())){
					Toast.makeText(getActivity(), filename + ".pdf created successfully.", Toast.LENGTH_SHORT).show();
					File pdfDirPath = new File(Environment.getExternalStorageDirectory() + "/IIHS", 
							"Pdfs");
					Uri contentUri = Uri.fromFile(new File(pdfDirPath.getPath()
							+ File.separator + filename + ".pdf"));
					OpenPdf(contentUri);
				} else {
					Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
				}

			} catch (final Exception e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
			}
		}
		/**
		 * Offers the file through a chooser to any viewer registered for application/pdf;
		 * FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
		 */
		public void OpenPdf(Uri uri){
				Intent target = new Intent(Intent.ACTION_VIEW);
				target.setDataAndType(uri, "application/pdf");
				target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

				Intent intent = Intent.createChooser(target, "Open File");
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
						// no app available to open the PDF
				}
			
		}
}
