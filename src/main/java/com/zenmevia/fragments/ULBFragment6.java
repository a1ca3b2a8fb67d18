/*
 * Shows the current ULB's pumping-station records in a grid, one row per record with two combo
 * answers, plus one shared remarks box, and saves, reloads and prints those answers. onCreateView
 * wires the buttons and fills the grid, then reloads the remarks when a period GUID is set. Save
 * runs CheckValidation, then save, which replaces this period's decanting rows with one row per
 * grid child, and then flags the period row. Combo answers move between spinner positions, stored
 * IDs and display text through returnID, returnPos and returnValue, and each of these reloads the
 * shared Common list. The print dialog stores its radio choice in check and then runs createpdf
 * for this section alone or createpdfall, which reads every section of the period from the
 * database into the many array fields before handing them to a writer and opening the result in a
 * PDF viewer.
 */
package com.zenmevia.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmevia.adapter.ULBFragment6Adapter;
import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.iihs.Createpdf6;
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
import com.zenmevia.objects.tblULBYearlyDataCollectionDecanting;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Fields from Page1 onward are scratch state for createpdf and createpdfall. A print run
 * overwrites only the fields whose data it finds, so a field it skips keeps whatever an earlier
 * run left in it.
 */
public class ULBFragment6 extends Fragment {
	/**
	 * Only its presence matters: fillGridView picks the taller row height when the inflated layout
	 * contains a view with this id.
	 */
	TextView mysize;
	DataProvider dataProvider;
	Global global;
	Button btnsave, btnclose,btnprint;
	EditText etRemarks;
	GridView gridDecantingPump;
	LinearLayout layout2_8;
	  ScrollView scrollvertical;
	  TextView tvGuide;
	/**
	 * Combo-list cache shared by returnID, returnPos and returnValue; each of them replaces it
	 * with a fresh load for the flag it is given.
	 */
	ArrayList<MSTCommon> Common = new ArrayList<MSTCommon>();
	ArrayList<TblMstSTPpumpingstation> tblMstSTPpumpingstation = new ArrayList<TblMstSTPpumpingstation>();
	ArrayList<tblULBYearlyDataCollectionDecanting> tblULBYearlyDataCollectionDecanting = new ArrayList<tblULBYearlyDataCollectionDecanting>();
	/**
	 * Reloaded from the database at print time, so the PDF rows follow the stored station list
	 * rather than whatever the grid currently shows.
	 */
	ArrayList<TblMstSTPpumpingstation> tblMstSTPpumpingstationPdf = new ArrayList<TblMstSTPpumpingstation>();
	String text = "", value = "";
	/**
	 * Parallel arrays, sized per station when a PDF is built; index i in all four describes the
	 * same station.
	 */
	String[] Page6Value1, Page6Value2, Page6Value3, Page6Value4;
	String[] Page1, Page2_1, Page2_2, Page2_3, Page31, Page32, Page4_1,Page4_2, Page4_3;
	String[] Page5Value1, Page5Value2, Page5Value3, Page5Value4, Page5_2, Page5_3;
	/**
	 * Fixed lengths equal the slots createpdfall fills, for example slots 0 to 6 here; filling
	 * more slots would throw ArrayIndexOutOfBoundsException.
	 */
	String[] Page1Value = new String[7];
	String Page1Remark="";
	String[] Page2_1Source = new String[6];
	String[] Page2_1Value = new String[6];
	String[] Page2_2Source = new String[3];
	String[] Page2_3Source = new String[3];
	String[] Page2_2Value = new String[3];
	String[] Page2_3Value = new String[3];
	/**
	 * The "q" entries are placeholders that are replaced by string-array resources before the
	 * headers are passed to a writer.
	 */
	String[] Header = { "q", "q", "q" };
	String[] Header1 = { "q", "q", "q" };
	String[] Header2 = { "q", "q", "q" };
	String[] Page3Census1 = new String[4];
	String[] Page3Census2 = new String[9];
	String[] Page3Value1 = new String[4];
	String[] Page3Value2 = new String[9];
	String[] Header3 = { "q", "q", "q" };
	String Page3Remark="";
	String[] Page4Value1 = new String[3];
	String[] Page4Value2 = new String[4];
	String[] Page4Value3 = new String[4];
	String[] Header4 = { "q", "q", "q" };
	String Page4Remark1="",Page4Remark3="";
	String[] Page5Value5 = new String[2];
	String[] Page5Value6 = new String[1];
	String[] Header5=new String[4];
	String text5="",value5="";
	String Page5Remark1="",Page5Remark2="";
	String[] Header6=new String[4];
	String text6="",value6="";
	String[] Page7Value1, Page7Value2, Page7Value3, Page7Value4, Page7Value5;
	String[] Page7Value6, Page7Value7, Page7Value8, Page7Value9, Page7Value10, Page7Value11;
	String[] Header7_1=new String[5];
	String[] Header7_2=new String[6];
	String text7_1="",value7_1="",text7_2="",value7_2="";
	String Remark2="",Remark2Value="";
	ArrayList<TblULBDataCollection> ulbdatapdf = new ArrayList<TblULBDataCollection>();
	ArrayList<TblULBDataCollection> ulbDataCollectionpdfgi = new ArrayList<TblULBDataCollection>();
	ArrayList<TblULBDataCollection> ulbDataCollectionpdf = new ArrayList<TblULBDataCollection>();
	ArrayList<TblULBDisposalSiteDetail> ULBDisposalSiteDetailpdf = new ArrayList<TblULBDisposalSiteDetail>();
	ArrayList<tblULBMonthlyDataCollection> ULBMonthlyDataCollection = new ArrayList<tblULBMonthlyDataCollection>();
	ArrayList<TblMstSTP> tblMstSTPpdf = new ArrayList<TblMstSTP>();
	ArrayList<tblULBSTPDedicatedSeptage> ULBSTPDedicatedSeptagepdf = new ArrayList<tblULBSTPDedicatedSeptage>();
	ArrayList<tblULBDataSource> source = new ArrayList<tblULBDataSource>();
	/**
	 * Print choice from the radio group: 0 means nothing chosen yet, 1 means this section only, 2
	 * means the full report.
	 */
	int check = 0;
	/**
	 * pdf1 and pdf2 are title lines for both writers and are set at the end of onCreateView;
	 * chkmsg holds the message from the last failed validation.
	 */
	String pdf1 = "", pdf2 = "", chkmsg = "";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.ulbfragment6, container,
				false);
		dataProvider = new DataProvider(getActivity());
		// The application object carries the session values read throughout: period text, period
		// GUID, ULB ID and name, user ID and language ID.
		global = (Global) getActivity().getApplicationContext();
		mysize = (TextView) rootView.findViewById(R.id.mysize);
		TextView tvperiod = (TextView) rootView.findViewById(R.id.tvperiod);
		tvperiod.setText(global.getsGlobaldataCollectionPeriod());
		btnsave = (Button) rootView.findViewById(R.id.btnsave);
		btnclose = (Button) rootView.findViewById(R.id.btnclose);
		etRemarks=(EditText)rootView.findViewById(R.id.etRemarks);
		gridDecantingPump=(GridView)rootView.findViewById(R.id.gridDecantingPump);
		layout2_8=(LinearLayout)rootView.findViewById(R.id.layout2_8);
		scrollvertical=(ScrollView)rootView.findViewById(R.id.scrollvertical);
		tvGuide=(TextView)rootView.findViewById(R.id.tvGuide);
		// When the period text contains "Q4", this section gets a white background; any other
		// period keeps the layout's own colour.
		if (global.getsGlobaldataCollectionPeriod().contains("Q4")) {
			layout2_8.setBackgroundColor(getActivity().getResources().getColor(R.color.White));
		}
		// Runs whether or not a period GUID is set, so the grid is always filled before showdata
		// tries to restore the remarks.
		fillGridView();
		String IsUploadedSql="Select IsUploaded from TblULBDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
		// Only a result of exactly 1 hides Save; any other value leaves the button usable.
		if (dataProvider.getMaxRecord(IsUploadedSql)==1) {
			btnsave.setVisibility(View.GONE);
		}
		btnsave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A result of 1 means every row passed. Otherwise chkmsg already holds the message
				// set by a failing row, and nothing is written.
				if (CheckValidation() == 1) {
					save();
					// Runs after save has written the rows. It sets Status to 1 and IsUploaded to
					// 0 on the period row, so saving always leaves the period marked as not
					// uploaded.
					String PeriodCollectionSql = "Update tblULBDataCollectionPeriod set Status = 1, IsUploaded = 0 where PeriodGUID = '"+ global.getsGlobalULBPeriodGUID()+ "'";
					dataProvider.executeSql(PeriodCollectionSql);	
					String msg = getResources().getString(R.string.saver);
					CustomAlertSave(msg);
				} else {
					CustomAlertSave(chkmsg);
				}
			}
		});
		btnclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The intent is built while the activity is still alive; finish only schedules the
				// close, so the startActivity call that follows still works from this fragment.
				Intent i = new Intent(getActivity(), VisitActivity.class);
				getActivity().finish();
				startActivity(i);
			}
		});
		btnprint = (Button)rootView.findViewById(R.id.btnprint);
		btnprint.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Customprint();
			}
		});
		scrollvertical.setOnTouchListener(new View.OnTouchListener() {
			 
	           // Setting on Touch Listener for handling the touch inside ScrollView
	           @Override
	           public boolean onTouch(View v, MotionEvent event) {
	               // Disallow the touch request for parent scroll on touch of child view
	               int action = event.getAction();
	               // ACTION_DOWN and ACTION_UP are the only actions handled here; moves and all
	               // other actions fall through to the forwarding step below with the parent's
	               // intercept setting unchanged.
	               switch (action) {
	               case MotionEvent.ACTION_DOWN:
	                     
	                       v.getParent()
	                               .requestDisallowInterceptTouchEvent(true);
	                       break;

	                case MotionEvent.ACTION_UP:
	                       // Allow the parent to intercept touch events once again.

	                       v.getParent().requestDisallowInterceptTouchEvent(
	                               false);
	                       break;
	                   }
	                   // Handle ScrollView touch events.
	                       v.onTouchEvent(event);
	                        // Returning true marks every event as consumed after the ScrollView
	                        // has handled it itself, so the default handling does not run on it a
	                        // second time.
	                        return true;
	       }
	});
		// The guide text uses the same one-button dialog as the save messages.
		tvGuide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomAlertSave(getResources().getString(R.string.guide9));
			}
		});
		// With no period GUID there are no saved rows to look up, so the remarks box stays empty.
		if (global.getsGlobalULBPeriodGUID() != null
				&& global.getsGlobalULBPeriodGUID().length() > 0) {
			showdata();

		}
		TextView tvULB = (TextView) rootView.findViewById(R.id.tvULB);
		tvULB.setText(global.getsGlobalUlbName());
		// Both titles are set only here, so printing depends on the view having been created
		// first.
		pdf1 = getResources().getString(R.string.app_name);
		pdf2 = global.getsGlobaldataCollectionPeriod() + " " + global.getsGlobalUlbName();
		return rootView;
	}
	/*
		Method Name:fillGridView
		*/
	public void fillGridView() {
		// The list drives both the row count and the adapter contents.
		tblMstSTPpumpingstation=dataProvider.getTblMstSTPpumpingstation(global.getiGlobalULBID(), 1);
		// On a null or empty list the grid gets no adapter and keeps its layout height, so save
		// and CheckValidation find no children and do nothing per row.
		if (tblMstSTPpumpingstation!=null && tblMstSTPpumpingstation.size()>0) {
			int Size=tblMstSTPpumpingstation.size();	
			ViewGroup.LayoutParams params = gridDecantingPump
					.getLayoutParams();
			Resources r = getResources();
			// Row height in dp: 190 when the mysize view exists, otherwise 60.
			int isize = 60;
			if (mysize!=null) {
				isize=190;
			}
			// Converts dp to pixels for this screen; for example, 60 dp at a density of 2.0 gives
			// 120 px, and Math.round keeps the result whole.
			float px = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, isize,
					r.getDisplayMetrics());
			int hi = Math.round(px);
			// Total height is rows times row height, for example 3 rows × 120 px = 360 px.
			// GridView's getChildCount counts only the rows that are laid out, and save and
			// CheckValidation walk those children, so which rows they read depends on this height.
			int gridHeight1 = hi
					* Size;
			params.height = gridHeight1;
			gridDecantingPump.setLayoutParams(params);
			// The adapter gets the same list object whose size set the height, so the row count
			// and the height agree.
			gridDecantingPump.setAdapter(new ULBFragment6Adapter(getActivity(),tblMstSTPpumpingstation));
		}
		
	}
	public void save(){
		String Remarks="";
		// Created and updated stamps are taken by separate calls, so they can differ by the time
		// between the calls.
		String createdDate=Validate.getdateWithTime();
		int createdBy=global.getiGlobalUserID();
		int updatedBy = global.getiGlobalUserID();
	    String updatedDate=Validate.getdateWithTime();
	    // An empty box stores an empty string rather than null.
	    if (etRemarks.getText().toString().length()>0) {
			Remarks=etRemarks.getText().toString();
		}
	    String DataCaptureDate=Validate.getdateWithTime();
	    String Period=global.getsGlobaldataCollectionPeriod();
			// Answers are read back from the row views themselves, not from the adapter's list.
			int size=gridDecantingPump.getChildCount();	
				String Countsql="Select count(PeriodGUID) from TblULBYearlyDataCollectionDecanting where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
				// Deleting every existing row for this period before inserting makes a repeated
				// save replace the rows instead of adding duplicates.
				int count=dataProvider.getMaxRecord(Countsql);
				if (count!=0) {
					String deletesql="Delete from TblULBYearlyDataCollectionDecanting where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
					dataProvider.executeSql(deletesql);					
				}	
			for (int i = 0; i <size; i++)
			{
			ViewGroup gridChild=(ViewGroup) gridDecantingPump.getChildAt(i);
			TextView tvSNo=(TextView)gridChild.findViewById(R.id.tvSNo);
			TextView tv1=(TextView)gridChild.findViewById(R.id.tv1);
			TextView tv2=(TextView)gridChild.findViewById(R.id.tv2);
			Spinner spinFacility=(Spinner) gridChild.findViewById(R.id.spinFacility);
			Spinner spinRecording=(Spinner) gridChild.findViewById(R.id.spinRecording);
			// Both spinners use flag 101, the same flag returnValue uses when printing, so stored
			// IDs are turned back into text against the same list.
			int DecantingFacilityAvai=returnID(spinFacility.getSelectedItemPosition(), 101);
			int SystemforRec=returnID(spinRecording.getSelectedItemPosition(), 101);
			// The serial-number text must be a whole number, or Integer.valueOf throws
			// NumberFormatException and stops the save partway, after the old rows have been
			// deleted.
			int SNO=Integer.valueOf(tvSNo.getText().toString());
			String value=tv1.getText().toString();
			// quotes in names are doubled so the literal stays intact
			String sql="Select STPID from tblMstSTP where STPLocation = '"+value.replace("'", "''")+"'";
			// The STP and pumping-station IDs are found by looking up the displayed location and
			// name text, not taken from the list objects.
			int STPID=dataProvider.getMaxRecord(sql);
			String value1=tv2.getText().toString();
			String sql1="Select ID from tblmstpumpingstation where Name = '"+value1.replace("'", "''")+"'";
			int PumpingStationID=dataProvider.getMaxRecord(sql1);
			// Every row gets the same Remarks value, which is why showdata and createpdf can read
			// the remarks from any single matching row.
			dataProvider.SaveULBFragment6(global.getsGlobalULBPeriodGUID(), global.getiGlobalULBID(), Period, DataCaptureDate, STPID, SNO, DecantingFacilityAvai, SystemforRec, Remarks, PumpingStationID, createdDate, createdBy, updatedBy, updatedDate);
		}
	}
	public void showdata(){
		// Only the remarks are restored here; the first record is enough because save writes the
		// same text on every row.
		tblULBYearlyDataCollectionDecanting=dataProvider.gettblULBYearlyDataCollectionDecanting(global.getsGlobalULBPeriodGUID(), 1);
		if (tblULBYearlyDataCollectionDecanting!=null && tblULBYearlyDataCollectionDecanting.size()>0) {
			// A null or empty stored remark clears the box instead of leaving earlier text in it.
			if (tblULBYearlyDataCollectionDecanting.get(0).getRemarks()!=null && tblULBYearlyDataCollectionDecanting.get(0).getRemarks().length()>0) {
				etRemarks.setText(String.valueOf(tblULBYearlyDataCollectionDecanting.get(0).getRemarks()));
			}
			else {
				etRemarks.setText("");
			}
		}
		
	}
	/*
    Method Name: CheckValidation
    Output Parameter :iValue
    Description:Check validation before saving.
    */
	public int CheckValidation() {
		// Clearing every row's highlight first keeps marks from an earlier failed check from
		// lingering on rows that are now answered.
		reset();
		int iValue = 1;
		int size=gridDecantingPump.getChildCount();	
		// The loop keeps going after a failure so that every failing row is highlighted. iValue
		// stays 2 once it is set, and chkmsg ends up holding the message from the last failing
		// row.
		for (int i = 0; i <size; i++)
		{
		ViewGroup gridChild=(ViewGroup) gridDecantingPump.getChildAt(i);
		Spinner spinFacility=(Spinner) gridChild.findViewById(R.id.spinFacility);
		Spinner spinRecording=(Spinner) gridChild.findViewById(R.id.spinRecording);
		
			// A 0 from the helper counts as a missing answer. Because of else-if, a row missing
			// both answers has only its facility spinner marked. For example, with 3 rows and only
			// row 2 missing the recording answer, the method returns 2 and only that spinner is
			// marked.
			if (Validate.returnStringValueOfSpinner(spinFacility) == 0) {
				iValue = 2;
				chkmsg = getResources().getString(R.string.valid);
				spinFacility.setBackgroundResource(R.drawable.spinboxvalid);
			} else if (Validate.returnStringValueOfSpinner(spinRecording) == 0) {
				iValue = 2;
				chkmsg = getResources().getString(R.string.valid);
				spinRecording.setBackgroundResource(R.drawable.spinboxvalid);
			}
		}
		
		return iValue;
	}
	/**
	 * Puts the plain spinbox background back on both spinners of every laid-out row.
	 */
	public void reset() {
		int size=gridDecantingPump.getChildCount();	
		for (int i = 0; i <size; i++)
		{
		ViewGroup gridChild=(ViewGroup) gridDecantingPump.getChildAt(i);
		Spinner spinFacility=(Spinner)gridChild.findViewById(R.id.spinFacility);
		Spinner spinRecording=(Spinner)gridChild.findViewById(R.id.spinRecording);
		spinFacility.setBackgroundResource(R.drawable.spinbox);
		spinRecording.setBackgroundResource(R.drawable.spinbox);
		}
	}
	/**
	 * One-button message dialog used for save results, validation errors, the guide text and the
	 * print prompt.
	 */
	public void CustomAlertSave(String msg) {
		final Dialog dialog = new Dialog(getActivity());
		// The title bar must be removed before setContentView; Android rejects window features
		// requested after content is set.
		dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_layout, null, false);
		// Tapping outside closes the dialog as well as the OK button.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		// A transparent window background lets the inflated layout's own background and shape show
		// through.
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));

		final TextView txtTitle = (TextView) dialog
				.findViewById(R.id.txt_alert_message);
		txtTitle.setText(msg);

		Button btnok = (Button) dialog.findViewById(R.id.btn_ok);
		btnok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		dialog.show();
	}
	/**
	 * Maps a spinner position to a stored ID. Position 0, the first spinner entry, maps to 0, and
	 * position k maps to list entry k-1; for example, position 2 gives the ID of the second entry
	 * loaded for iFlag.
	 */
	public int returnID(int pos, int iFlag) {
		int id = 0;
		// The list is reloaded on every call, so save makes two loads per grid row.
		Common = dataProvider.getTbl_MstComboBox(iFlag);
		if (pos > 0) {
			id = Common.get(pos - 1).getID();
		}
		return id;
	}
	/**
	 * The inverse of returnID: an ID found at list index i gives position i+1, for example index 2
	 * gives 3. An ID that is not found gives 0, and if the ID appears twice the later entry wins.
	 */
	public int returnPos(int ID, int iFlag) {
		int pos = 0;
		Common = dataProvider.getTbl_MstComboBox(iFlag);
		for (int i = 0; i < Common.size(); i++) {
			if (ID == Common.get(i).getID()) {
				pos = i + 1;
			}
		}
		return pos;
	}
	public void Customprint() {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.print, null, false);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		RadioButton button1 = (RadioButton) dialog.findViewById(R.id.radio1);
		RadioButton button2 = (RadioButton) dialog.findViewById(R.id.radio2);
		Button btnprint = (Button) dialog.findViewById(R.id.btnprint);
		Button btncancel = (Button) dialog.findViewById(R.id.btncancel);
		RadioGroup radiogroup = (RadioGroup) dialog
				.findViewById(R.id.radiogroup);
		// The chosen radio id is stored in check, and the Print button reads it when pressed.
		radiogroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
						if (i == R.id.radio1) {
							check = 1;
						} else if (i == R.id.radio2) {
							check = 2;
						}

					}

				});
		btnprint.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// After a successful run, check goes back to 0, so the next time print runs
				// without a choice it shows the select prompt.
				if (check == 1) {
					createpdf();
					dialog.dismiss();
					check = 0;
				} else if (check == 2) {
					createpdfall();
					dialog.dismiss();
					check = 0;
				} else {
					CustomAlertSave(getResources().getString(R.string.selectone));
				}
			}
		});
		btncancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	/**
	 * Turns a stored ID into its display text. An ID of 0 or less returns an empty string without
	 * loading the list, and if an ID matches more than once the last match wins.
	 */
	public String returnValue(int ID, int iFlag) {
		String value = "";
		if (ID > 0) {
			Common = dataProvider.getTbl_MstComboBox(iFlag);
			for (int i = 0; i < Common.size(); i++) {
				if (ID == Common.get(i).getID()) {
					value = Common.get(i).getValue();
				}
			}
		}
		return value;
	}
	/**
	 * Returns the source name whose GUID matches regardless of case, stopping at the first match.
	 * A null, empty or literal "null" GUID gives an empty string, and the source list is loaded on
	 * every call.
	 */
	public String returnSourcename(String GUID) {
		source=dataProvider.gettblULBDataSource(1);
		String value = "";
		if (GUID != null && GUID.length() > 0 && !GUID.equalsIgnoreCase("null")) {
			for (int i = 0; i < source.size(); i++) {
				if (GUID.toLowerCase().equalsIgnoreCase(source.get(i).getGUID().toLowerCase())) {
					value = source.get(i).getSourceName();
					break;
				}
			}
		}
		return value;
	}
	public void createpdf() {
		// Reloaded here instead of reusing the grid's list, so the PDF rows follow the database at
		// print time.
		tblMstSTPpumpingstationPdf=dataProvider.getTblMstSTPpumpingstation(global.getiGlobalULBID(), 1);
		text=getResources().getString(R.string.remarks);
		Header = getResources().getStringArray(R.array.Page6Array);
		if (tblMstSTPpumpingstationPdf!=null && tblMstSTPpumpingstationPdf.size()>0) {
			Page6Value1 = new String[tblMstSTPpumpingstationPdf.size()];
			Page6Value2 = new String[tblMstSTPpumpingstationPdf.size()];
			Page6Value3 = new String[tblMstSTPpumpingstationPdf.size()];
			Page6Value4 = new String[tblMstSTPpumpingstationPdf.size()];
			for (int i = 0; i < tblMstSTPpumpingstationPdf.size(); i++) {
				// Serial numbers start at 1 and follow list order, not the stored SNO column.
				Page6Value1[i]=String.valueOf(i+1);
				Page6Value2[i]=String.valueOf(tblMstSTPpumpingstationPdf.get(i).getSTPLocation()+" - "+tblMstSTPpumpingstationPdf.get(i).getName());
				// Answers are looked up by PeriodGUID, STPID and pumping station.
				String DecantingFacilityAvaisql="Select DecantingFacilityAvai from TblULBYearlyDataCollectionDecanting where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpumpingstationPdf.get(i).getSTPID()+" and PumpingStationID = "+tblMstSTPpumpingstationPdf.get(i).getId();
				// The stored answer ID is turned into the same combo text the spinners showed,
				// using flag 101 as in save.
				Page6Value3[i]=returnValue(dataProvider.getMaxRecord(DecantingFacilityAvaisql), 101);
				String SystemforRecsql="Select SystemforRec from TblULBYearlyDataCollectionDecanting where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpumpingstationPdf.get(i).getSTPID()+" and PumpingStationID = "+tblMstSTPpumpingstationPdf.get(i).getId();
				Page6Value4[i]=returnValue(dataProvider.getMaxRecord(SystemforRecsql), 101);
			}
			// Matches only on the first station's STPID, with no pumping-station filter. Save
			// writes the same remarks on every row of the period, so any matching row carries the
			// text.
			String Remarkssql="Select Remarks from TblULBYearlyDataCollectionDecanting where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpumpingstationPdf.get(0).getSTPID();
			// When there are no stations, value keeps what it last held, and the four Page6 arrays
			// are passed on as they stand.
			value=dataProvider.getRecord(Remarkssql);
		}
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		// Each name gets a date-time suffix from Validate.getdatetimepdf, so separate runs produce
		// separately named files.
		String filename = "MuzhuSugadharampdf2_8"+ Validate.getdatetimepdf();
		Createpdf6 fop = new Createpdf6();
		try {
			// A false result and a thrown exception both end in the same I/O error toast, and no
			// viewer is opened.
			if (fop.write(filename,Header,Page6Value1,Page6Value2,Page6Value3,Page6Value4,text,value,getResources().getString(R.string.decantingpump),pdf1,pdf2,global.getiGlobalLangID())) {
				Toast.makeText(getActivity(),filename + ".pdf created successfully.", Toast.LENGTH_SHORT).show();
				// The URI is built for the Pdfs folder under a fixed directory on external
				// storage; opening only finds the file if the writer saved it under the same name
				// there.
				File pdfDirPath = new File(Environment.getExternalStorageDirectory() + "/IIHS", "Pdfs");
				Uri contentUri = Uri.fromFile(new File(pdfDirPath.getPath() + File.separator + filename+ ".pdf"));
				OpenPdf(contentUri);
			} else {
				Toast.makeText(getActivity(), "I/O error",Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
		}
	}
	public void createpdfall() {
		// Unlike the query that follows, this one uses a fixed period string instead of the
		// current period GUID, so the general-info values and the census columns come from that
		// record.
		ulbDataCollectionpdfgi = dataProvider.getTblULBDataCollection("2011/12", 0,4, global.getiGlobalULBID());
		if (ulbDataCollectionpdfgi != null && ulbDataCollectionpdfgi.size() > 0) {
			// A nested select resolves the ULB's category ID to its category name in a single
			// query.
			String CatSql="Select ULBCatName from tblMstULBCategory where CatID = (Select CatID from tblMstULB where ULBID = "+global.getiGlobalULBID()+")";
			Page1Value[0] = String.valueOf(global.getsGlobalUlbName());
			Page1Value[1] = String.valueOf(dataProvider.getRecord(CatSql));
			// The cast to float keeps only about seven significant digits, so, for example,
			// 123456.789 prints as 123456.79.
			double aa=ulbDataCollectionpdfgi.get(0).getI003_D();
			// the float's own shortest decimal form, e.g. 48.6, not its long binary expansion
			BigDecimal	rounded = new BigDecimal(String.valueOf((float) aa));
			Page1Value[2] = String.valueOf(rounded);
			Page1Value[3] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI101_D());
			Page1Value[4] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI102_D());
			Page1Value[5] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI006_D());
			Page1Value[6] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI108_D());
			Page1Remark=String.valueOf(ulbDataCollectionpdfgi.get(0).getI000_Remark());
			Page3Census1[0] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI213_D());
			Page3Census1[1] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI210_D());
			Page3Census1[2] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI211_D());
			Page3Census1[3] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI212_D());
			Page3Census2[0] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI201_D());
			Page3Census2[1] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI202_D());
			Page3Census2[2] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI203_D());
			Page3Census2[3] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI204_D());
			Page3Census2[4] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI205_D());
			Page3Census2[5] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI206_D());
			Page3Census2[6] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI207_D());
			Page3Census2[7] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI208_D());
			// The census column has no ninth value, so that slot prints blank while Page3Value2[8]
			// below gets I209.
			Page3Census2[8] = "";
		}
		Page1 = getResources().getStringArray(R.array.Page1Array);
		Remark2=getResources().getString(R.string.remarks);
		// The current period's own record supplies section 2 onward and the current-value columns
		// beside the census figures.
		ulbDataCollectionpdf = dataProvider.getTblULBDataCollection(global.getsGlobalULBPeriodGUID(), 0,1, global.getiGlobalULBID());
		if (ulbDataCollectionpdf != null && ulbDataCollectionpdf.size() > 0) {
			Page2_1Source[0] = returnSourcename(ulbDataCollectionpdf.get(0).getI101_S());
			Page2_1Source[1] = returnSourcename(ulbDataCollectionpdf.get(0).getI102_S());
			Page2_1Source[2] = returnSourcename(ulbDataCollectionpdf.get(0).getI103_S());
			// Slots 3 and 5 hold follow-up answers, not sourced figures, so they get no source
			// text.
			Page2_1Source[3] = "";
			Page2_1Source[4] = returnSourcename(ulbDataCollectionpdf.get(0).getI104_S());
			Page2_1Source[5] = "";
			// All six source slots for sections 2.2 and 2.3 read the single I105_CurrentS source.
			Page2_2Source[0] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			Page2_2Source[1] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			Page2_2Source[2] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			Page2_3Source[0] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			Page2_3Source[1] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			Page2_3Source[2] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			Page2_1Value[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI101_D());
			Page2_1Value[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI102_D());
			// Slots 2 and 4 print the combo text of the yes/no-style answers, while slots 3 and 5
			// print the follow-up text that goes with the stored choice.
			Page2_1Value[2] = returnValue(ulbDataCollectionpdf.get(0).getI103_D(), 101);
			// A stored choice of 2 prints the Q2 text; any other value, including 0, prints Q1.
			if (ulbDataCollectionpdf.get(0).getI103_D()==2) {
				Page2_1Value[3] = ulbDataCollectionpdf.get(0).getI103_Q2();
			}
			else{
				Page2_1Value[3] = ulbDataCollectionpdf.get(0).getI103_Q1();
			}
			Page2_1Value[4] = returnValue(ulbDataCollectionpdf.get(0).getI104_D(), 101);
			if (ulbDataCollectionpdf.get(0).getI104_D()==2) {
				Page2_1Value[5] = String.valueOf(ulbDataCollectionpdf.get(0).getI104_Q2());
			}
			else {
				Page2_1Value[5] = String.valueOf(ulbDataCollectionpdf.get(0).getI104_Q1());
			}
			Page2_2Value[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI105_D());
			Page2_2Value[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI106_D());
			Page2_2Value[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI107_D());
			Page2_3Value[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI108_D());
			Page2_3Value[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI109_D());
			Page2_3Value[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI110_D());
			Remark2Value=String.valueOf(ulbDataCollectionpdf.get(0).getI100_Remark());
			Page3Value1[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI213_D());
			Page3Value1[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI210_D());
			Page3Value1[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI211_D());
			Page3Value1[3] = String.valueOf(ulbDataCollectionpdf.get(0).getI212_D());
			Page3Remark=ulbDataCollectionpdf.get(0).getI200_Remark();
			Page3Value2[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI201_D());
			Page3Value2[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI202_D());
			Page3Value2[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI203_D());
			Page3Value2[3] = String.valueOf(ulbDataCollectionpdf.get(0).getI204_D());
			Page3Value2[4] = String.valueOf(ulbDataCollectionpdf.get(0).getI205_D());
			Page3Value2[5] = String.valueOf(ulbDataCollectionpdf.get(0).getI206_D());
			Page3Value2[6] = String.valueOf(ulbDataCollectionpdf.get(0).getI207_D());
			Page3Value2[7] = String.valueOf(ulbDataCollectionpdf.get(0).getI208_D());
			Page3Value2[8] = String.valueOf(ulbDataCollectionpdf.get(0).getI209_D());
			Page4Value1[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI301_D());
			Page4Value1[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI302_D());
			Page4Value1[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI303_D());
			Page4Remark1=String.valueOf(ulbDataCollectionpdf.get(0).getI300_Remark());
			Page4Value2[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI401_D());
			Page4Value2[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI402_D());
			Page4Value2[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI403_D());
			Page4Value2[3] = String.valueOf(ulbDataCollectionpdf.get(0).getI404_D());
			Page4Value3[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI405_D());
			Page4Value3[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI406_D());
			Page4Value3[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI407_D());
			Page4Value3[3] = String.valueOf(ulbDataCollectionpdf.get(0).getI408_D());
			Page4Remark3=String.valueOf(ulbDataCollectionpdf.get(0).getI400_Remark());
			Page5Value5[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI601_D());
			Page5Value5[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI602_D());
			Page5Remark1=String.valueOf(ulbDataCollectionpdf.get(0).getI600_Remark());
		}
		// Picks the section 2.1 labels to match the follow-up texts chosen above: (1,1) gives
		// array 1, (2,2) gives 2, (1,2) gives 3 and (2,1) gives 4. Any other pair, or no record at
		// all, falls back to array 1.
		if (ulbDataCollectionpdf == null || ulbDataCollectionpdf.size() == 0) {
			Page2_1 = getResources().getStringArray(R.array.Page2Array1);
		}
		else if (ulbDataCollectionpdf.get(0).getI103_D()==1 && ulbDataCollectionpdf.get(0).getI104_D()==1) {
			Page2_1 = getResources().getStringArray(R.array.Page2Array1);
		}
		else if (ulbDataCollectionpdf.get(0).getI103_D()==2 && ulbDataCollectionpdf.get(0).getI104_D()==2) {
			Page2_1 = getResources().getStringArray(R.array.Page2Array2);
		}
		else if (ulbDataCollectionpdf.get(0).getI103_D()==1 && ulbDataCollectionpdf.get(0).getI104_D()==2) {
			 Page2_1 = getResources().getStringArray(R.array.Page2Array3);
		}
		else if (ulbDataCollectionpdf.get(0).getI103_D()==2 && ulbDataCollectionpdf.get(0).getI104_D()==1) {
			Page2_1 = getResources().getStringArray(R.array.Page2Array4);
		}
		else {
			Page2_1 = getResources().getStringArray(R.array.Page2Array1);
		}
		// Sections 2.2 and 2.3 share one label array.
		Page2_2 = getResources().getStringArray(R.array.Page2Array5);
		Page2_3 = getResources().getStringArray(R.array.Page2Array5);
		Page31 = getResources().getStringArray(R.array.Page3Array1);
		Page32 = getResources().getStringArray(R.array.Page3Array2);
		Page4_1 = getResources().getStringArray(R.array.Page4Array1);
		Page4_2 = getResources().getStringArray(R.array.Page4Array2);
		Page4_3 = getResources().getStringArray(R.array.Page4Array3);
		Header5 = getResources().getStringArray(R.array.Page5Array1);
		Page5_2 = getResources().getStringArray(R.array.Page5Array2);
		Page5_3 = getResources().getStringArray(R.array.Page5Array3);
		// Disposal-site rows for the current period; each one becomes a row in the section-5
		// table.
		ULBDisposalSiteDetailpdf = dataProvider.getTblULBDisposalSiteDetail("", global.getsGlobalULBPeriodGUID(), 3);
		text5=getResources().getString(R.string.remarks);
		if (ULBDisposalSiteDetailpdf != null && ULBDisposalSiteDetailpdf.size() > 0) {
			Page5Value1 = new String[ULBDisposalSiteDetailpdf.size()];
			Page5Value2 = new String[ULBDisposalSiteDetailpdf.size()];
			Page5Value3 = new String[ULBDisposalSiteDetailpdf.size()];
			Page5Value4 = new String[ULBDisposalSiteDetailpdf.size()];
			for (int i = 0; i < ULBDisposalSiteDetailpdf.size(); i++) {
				Page5Value1[i]=String.valueOf(i+1);
				// The operator label joins a fixed prefix with the stored SNO, for example SNO 2
				// gives "Operator-2".
				Page5Value2[i]="Operator-"+String.valueOf(ULBDisposalSiteDetailpdf.get(i).getSNO());
				Page5Value3[i]=ULBDisposalSiteDetailpdf.get(i).getDisposalSTP();
				Page5Value4[i]=String.valueOf(ULBDisposalSiteDetailpdf.get(i).getDistance());
			}
			// The section-5 remark is read only when at least one site exists; otherwise value5
			// keeps its earlier content.
			String Remarkssql="Select I500_Remark from TblULBDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
			value5=dataProvider.getRecord(Remarkssql);
		}
		// Only the first monthly record is used, for the single value and the remark.
		ULBMonthlyDataCollection = dataProvider.gettblULBMonthlyDataCollection(global.getsGlobalULBPeriodGUID(), 0, 1);
		if (ULBMonthlyDataCollection != null && ULBMonthlyDataCollection.size() > 0) {
			Page5Value6[0] = String.valueOf(ULBMonthlyDataCollection.get(0).getI701_D());
			Page5Remark2 = String.valueOf(ULBMonthlyDataCollection.get(0).getI700_Remark());
		}
		// Builds section 6 exactly as createpdf does, so both reports print the same decanting
		// rows.
		tblMstSTPpumpingstationPdf=dataProvider.getTblMstSTPpumpingstation(global.getiGlobalULBID(), 1);
		Header6 = getResources().getStringArray(R.array.Page6Array);
		text6=getResources().getString(R.string.remarks);
		if (tblMstSTPpumpingstationPdf!=null && tblMstSTPpumpingstationPdf.size()>0) {
			Page6Value1 = new String[tblMstSTPpumpingstationPdf.size()];
			Page6Value2 = new String[tblMstSTPpumpingstationPdf.size()];
			Page6Value3 = new String[tblMstSTPpumpingstationPdf.size()];
			Page6Value4 = new String[tblMstSTPpumpingstationPdf.size()];
			for (int i = 0; i < tblMstSTPpumpingstationPdf.size(); i++) {
				Page6Value1[i]=String.valueOf(i+1);
				Page6Value2[i]=String.valueOf(tblMstSTPpumpingstationPdf.get(i).getSTPLocation()+" - "+tblMstSTPpumpingstationPdf.get(i).getName());
				String DecantingFacilityAvaisql="Select DecantingFacilityAvai from TblULBYearlyDataCollectionDecanting where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpumpingstationPdf.get(i).getSTPID()+" and PumpingStationID = "+tblMstSTPpumpingstationPdf.get(i).getId();
				Page6Value3[i]=returnValue(dataProvider.getMaxRecord(DecantingFacilityAvaisql), 101);
				String SystemforRecsql="Select SystemforRec from TblULBYearlyDataCollectionDecanting where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpumpingstationPdf.get(i).getSTPID()+" and PumpingStationID = "+tblMstSTPpumpingstationPdf.get(i).getId();
				Page6Value4[i]=returnValue(dataProvider.getMaxRecord(SystemforRecsql), 101);
			}
			String Remarkssql="Select Remarks from TblULBYearlyDataCollectionDecanting where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpumpingstationPdf.get(0).getSTPID();
			value6=dataProvider.getRecord(Remarkssql);
		}
		// The b array goes to Header7_1 and the a array to Header7_2, matching the order in which
		// the writer receives the two section-7 tables.
		Header7_1=getResources().getStringArray(R.array.Page7bArray);
		Header7_2=getResources().getStringArray(R.array.Page7aArray);
		// The dedicated-septage rows fill the first section-7 table, five columns per row.
		ULBSTPDedicatedSeptagepdf=dataProvider.gettblULBSTPDedicatedSeptage("", global.getsGlobalULBPeriodGUID(), 1);
		if (ULBSTPDedicatedSeptagepdf!=null && ULBSTPDedicatedSeptagepdf.size()>0) {
			Page7Value1 = new String[ULBSTPDedicatedSeptagepdf.size()];
			Page7Value2 = new String[ULBSTPDedicatedSeptagepdf.size()];
			Page7Value3 = new String[ULBSTPDedicatedSeptagepdf.size()];
			Page7Value4 = new String[ULBSTPDedicatedSeptagepdf.size()];
			Page7Value5 = new String[ULBSTPDedicatedSeptagepdf.size()];
			for (int i = 0; i < ULBSTPDedicatedSeptagepdf.size(); i++) {
				Page7Value1[i]=String.valueOf(i+1);
				Page7Value2[i]=String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getTreatmentPlant());
				Page7Value3[i]=ULBSTPDedicatedSeptagepdf.get(i).getTechnology();
				Page7Value4[i]=String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getCapacityMLD());
				Page7Value5[i]=String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getUtilization());
			}
		}
		// STP master rows fill the second table; per-STP values come from the monthly STP data for
		// this period.
		tblMstSTPpdf=dataProvider.getTblMstSTP(global.getiGlobalULBID(), 1);
		text7_2=getResources().getString(R.string.remarks);
		if (tblMstSTPpdf!=null && tblMstSTPpdf.size()>0) {
			Page7Value6 = new String[tblMstSTPpdf.size()];
			Page7Value7 = new String[tblMstSTPpdf.size()];
			Page7Value8 = new String[tblMstSTPpdf.size()];
			Page7Value9 = new String[tblMstSTPpdf.size()];
			Page7Value10 = new String[tblMstSTPpdf.size()];
			Page7Value11 = new String[tblMstSTPpdf.size()];
			for (int i = 0; i < tblMstSTPpdf.size(); i++) {
				Page7Value6[i]=String.valueOf(i+1);
				Page7Value7[i]=String.valueOf(tblMstSTPpdf.get(i).getSTPLocation());
				Page7Value8[i]=String.valueOf(tblMstSTPpdf.get(i).getTechnology());
				Page7Value9[i]=String.valueOf(tblMstSTPpdf.get(i).getCapacityMLD());
				// Utilization is printed as stored, while TreatmentSeptage is turned into its
				// combo-list text.
				String Utilizationsql="Select Utilization from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(i).getSTPID();
				Page7Value10[i]=String.valueOf(dataProvider.getRecord(Utilizationsql));
				String TreatmentSeptagesql="Select TreatmentSeptage from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(i).getSTPID();
				Page7Value11[i]=returnValue(dataProvider.getMaxRecord(TreatmentSeptagesql), 101);
			}
			// The dedicated-septage answer and the remark are taken only from the first STP's
			// monthly row.
			String DedicatedSeptagesql="Select DedicatedSeptage from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(0).getSTPID();
			value7_1=returnValue(dataProvider.getMaxRecord(DedicatedSeptagesql), 101);	
			String Remarkssql="Select Remarks from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(0).getSTPID();
			value7_2=dataProvider.getRecord(Remarkssql);
		}
		// The three strings are joined with no separator, so any spacing must already be part of
		// the resources.
		text7_1=getResources().getString(R.string.dedicatedseptage1)+getResources().getString(R.string.dedicatedseptage2)+getResources().getString(R.string.dedicatedseptage3);
		Header1 = getResources().getStringArray(R.array.header1);
		Header2 = getResources().getStringArray(R.array.header2);
		Header3 = getResources().getStringArray(R.array.header3);
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		String filename = "MuzhuSugadharamReport"+ Validate.getdatetimepdf();
		Createpdfall fop = new Createpdfall();
		try {
			// The writer takes its arguments by position, so the order here must match its
			// parameter order exactly. Arrays for sections that had no rows are passed in whatever
			// state they already hold.
			if (fop.write(filename,Header1,Page1,Page1Value,getResources().getString(R.string.generalinfo),
					Page1Remark,Header2,Page2_1,Page2_1Source,Page2_1Value,Page2_2,
					Page2_2Source,Page2_2Value,Page2_3,Page2_3Source,Page2_3Value,getResources().getString(R.string.GeneralInformation),
					getResources().getString(R.string.CurrentStatus),getResources().getString(R.string.NumberofSlums),getResources().getString(R.string.NumberofSlumHouseholds),Remark2Value,
					Header3,Page31,Page3Census1,Page3Value1,Page32,
					Page3Census2,Page3Value2,getResources().getString(R.string.accesssafecont),getResources().getString(R.string.totalhouse),getResources().getString(R.string.householdarr),
					Page3Remark, Header4, Page4_1, Page4Value1,
					Page4_2, Page4Value2,Page4_3,Page4Value3,
					getResources().getString(R.string.desludgingoperatorsfunc),getResources().getString(R.string.collconveyance),getResources().getString(R.string.nofunctdesludging),getResources().getString(R.string.noprivatedesludging),
					Page4Remark1,Page4Remark3,Header5,Page5Value1,
					Page5Value2,Page5Value3,Page5Value4,Page5_2,Page5Value5,Page5_3,Page5Value6,text5,
					value5,getResources().getString(R.string.detailsstp),getResources().getString(R.string.estimateulb),
					getResources().getString(R.string.estimateseptagerec),Page5Remark1,Page5Remark2,Header6,Page6Value1,
					Page6Value2,Page6Value3,Page6Value4,text6,value6,getResources().getString(R.string.decantingpump),
					Header7_1,Page7Value1,Page7Value2,Page7Value3,Page7Value4,Page7Value5,Header7_2,
					Page7Value6,Page7Value7,Page7Value8,Page7Value9,Page7Value10,Page7Value11,
					text7_1,value7_1,text7_2,value7_2,getResources().getString(R.string.treatment),getResources().getString(R.string.filled2),getResources().getString(R.string.filled1),pdf1,pdf2,global.getiGlobalLangID())) {
				Toast.makeText(getActivity(),filename + ".pdf created successfully.", Toast.LENGTH_SHORT).show();
				// Same folder and name rule as in createpdf.
				File pdfDirPath = new File(Environment.getExternalStorageDirectory() + "/IIHS", "Pdfs");
				Uri contentUri = Uri.fromFile(new File(pdfDirPath.getPath() + File.separator + filename+ ".pdf"));
				OpenPdf(contentUri);
			} else {
				Toast.makeText(getActivity(), "I/O error",Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
		}
	}
	public void OpenPdf(Uri uri) {
		Intent objIntent = new Intent(Intent.ACTION_VIEW);
		objIntent.setDataAndType(uri, "application/pdf");
		// NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
		objIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		// The chooser lets the user pick among the installed apps that accept PDF files.
		Intent intent = Intent.createChooser(objIntent, "Open File");
		try {
			// If no app can view the file, the exception is caught and nothing is shown, even
			// though a success toast was already displayed.
			startActivity(intent);
		} catch (ActivityNotFoundException e) {

		}
	}
}
