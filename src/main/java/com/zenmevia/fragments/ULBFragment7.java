/*
 * Collects and stores one survey section per data-collection period for a ULB: a grid of the ULB's
 * treatment plants where the user picks a septage treatment option and types utilization, a
 * dropdown from combo list 101 that can reveal a second grid of user-added dedicated plants, and a
 * shared remarks box. State is shared through the Global application object (period GUID, ULB ID,
 * user, edited septage GUID) and a DataProvider that runs the SQL. onCreateView binds views, fills
 * the dropdown and plant grid and restores saved choices, while onResume refills the dedicated
 * grid. Save runs iCheckValidation, then save() rewrites this period's
 * tblULBSTPMonthlyDataCollection rows. Upload gathers every table of the period in exportTable and
 * posts it from a worker thread in exportTabledata, and Print builds a one-section or an
 * all-section PDF.
 */
package com.zenmevia.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zenmevia.adapter.ULBFragment7Adapter;
import com.zenmevia.adapter.ULBFragment7Adapter1;
import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.iihs.Createpdf7;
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
import com.zenmevia.objects.tblULBDataCollectionPeriod;
import com.zenmevia.objects.tblULBDataSource;
import com.zenmevia.objects.tblULBMonthlyDataCollection;
import com.zenmevia.objects.tblULBSTPDedicatedSeptage;
import com.zenmevia.objects.tblULBSTPMonthlyDataCollection;
import com.zenmevia.objects.tblULBYearlyDataCollectionDecanting;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* This program is to save and show the details of ULBFragment 7.*/

public class ULBFragment7 extends Fragment {
	Context context;
	Global global;
	EditText etRemarks,etTreatmentPlants,etTechnology,etCapacity,etUtilization;
	TextView tvDedicated,mysize;
	ArrayAdapter<String> adapternew;
	Button btnsave,btnclose,btnupload,btnprint;
	Spinner spinDedicatedSeptage;
	private ProgressDialog progressDialog;
	DataProvider dataProvider;
	LinearLayout layout2_9,linearDedicatedSeptage;
	Dialog datepic;
	GridView gridMasterRecord,gridMasterRecord1;
	HorizontalScrollView scrollhorizontal;
	ImageView add;
	ScrollView scrollvertical;
	/**
	 * IsUpload comes from TblULBDataCollection.IsUploaded in onCreateView; 1 hides the save and
	 * upload buttons and the popup's save button. check holds the print dialog's radio choice (1
	 * this section, 2 all sections, 0 none chosen) and goes back to 0 after each print.
	 */
	int IsUpload =0,check=0;
	/**
	 * Reloaded by every call to fillDedicatedSeptage, returnID, returnPos and returnValue, so it
	 * holds whichever combo list was asked for last; callers must not expect it to keep list 101
	 * between calls.
	 */
	ArrayList<MSTCommon> Common = new ArrayList<MSTCommon>();
	/**
	 * Master treatment plants of the current ULB; each entry becomes one row of gridMasterRecord,
	 * and save() reads the rows back from that grid's child views.
	 */
	ArrayList<TblMstSTP> tblMstSTP = new ArrayList<TblMstSTP>();
	ArrayList<tblULBSTPMonthlyDataCollection> ULBSTPMonthlyDataCollection=new ArrayList<tblULBSTPMonthlyDataCollection>();
	/**
	 * Filled by fillGridView1 with every dedicated plant row of the period and read by
	 * iCheckValidation for its size check; showpop overwrites it with the rows for the single GUID
	 * being edited, and it stays that way until fillGridView1 runs again.
	 */
	ArrayList<tblULBSTPDedicatedSeptage> ULBSTPDedicatedSeptage=new ArrayList<tblULBSTPDedicatedSeptage>();
	ArrayList<TblMstSTP> tblMstSTPpdf=new ArrayList<TblMstSTP>();
	ArrayList<tblULBSTPDedicatedSeptage> ULBSTPDedicatedSeptagepdf=new ArrayList<tblULBSTPDedicatedSeptage>();
	/**
	 * pdf1 and pdf2 are the two title strings passed to both PDF writers, set at the end of
	 * onCreateView; chkmsg is the message iCheckValidation leaves for the save button's alert.
	 */
	String pdf1="",pdf2="",chkmsg="";
	String[] Page1,Page2_1,Page2_2,Page2_3,Page31,Page5Value4;
	String[] Page5Value6 =new String[1];
	/**
	 * The lists from here to ULBDisposalSiteDetail are filled by exportTable on the UI thread and
	 * then read by exportTabledata on the worker thread it starts.
	 */
	ArrayList<TblULBDataCollection> tblULBDataCollection = new ArrayList<TblULBDataCollection>();
	ArrayList<tblULBDataCollectionPeriod> tblULBDataCollectionPeriod = new ArrayList<tblULBDataCollectionPeriod>();
	ArrayList<tblULBMonthlyDataCollection> tblULBMonthlyDataCollection = new ArrayList<tblULBMonthlyDataCollection>();
	ArrayList<tblULBSTPMonthlyDataCollection> tblULBSTPMonthlyDataCollection = new ArrayList<tblULBSTPMonthlyDataCollection>();
	ArrayList<tblULBYearlyDataCollectionDecanting> tblULBYearlyDataCollectionDecanting = new ArrayList<tblULBYearlyDataCollectionDecanting>();
	ArrayList<tblULBDataSource> tblULBDataSource = new ArrayList<tblULBDataSource>();
	ArrayList<tblULBSTPDedicatedSeptage> tblULBSTPDedicatedSeptage = new ArrayList<tblULBSTPDedicatedSeptage>();
	public ArrayList<TblULBDisposalSiteDetail> ULBDisposalSiteDetail = new ArrayList<TblULBDisposalSiteDetail>();
	/**
	 * Set to 1 by exportTabledata only after the server reply contains "success"; the UI-thread
	 * runnable in exportTable reads it to choose the success or failure message.
	 */
	int iDataUpload = 0;
	String[] Page32,Page4_1,Page4_2,Page4_3,Page5Value1,Page5Value2,Page5Value3,Page5_2,Page5_3;
	String text1="",value1="",text2="",value2="";
	/**
	 * The fixed array sizes match the slots createpdfall fills: for example Page1Value has seven
	 * slots for indices 0 to 6, Page2_1Source six, and Page3Census2 nine, whose last slot is left
	 * blank.
	 */
	String[] Page1Value =new String[7];
	String Page1Remark="";
	String[] Page2_1Source =new String[6];
	String[] Page2_1Value =new String[6];
	String[] Page2_2Source =new String[3];
	String[] Page2_3Source =new String[3];
	String[] Page2_2Value =new String[3];
	String[] Page2_3Value =new String[3];
	String[] Header={"q","q","q" };
	String[] Header1={"q","q","q" };
	String[] Header2={"q","q","q" };
	String[] Page3Census1 =new String[4];
	String[] Page3Census2 =new String[9];
	String[] Page3Value1 =new String[4];
	String[] Page3Value2 =new String[9];
	String[] Header3={"q","q","q" };
	String Page3Remark="";
	String[] Page4Value1 =new String[3];
	String[] Page4Value2 =new String[4];
	String[] Page4Value3 =new String[4];
	String[] Header4={"q","q","q" };
	String Page4Remark1="",Page4Remark3="";
	/**
	 * Page5Value5 holds the two values I601_D and I602_D, and Page5Value6 the single I701_D value,
	 * both filled in createpdfall.
	 */
	String[] Page5Value5 =new String[2];
	String[] Page6Value1,Page6Value2,Page6Value3,Page6Value4;
	String[] Header5 =new String[4];
	String text5 = "",value5 ="";
	String Page5Remark1="",Page5Remark2="";
	String[] Header6 =new String[4];
	String text6 = "",value6 ="";
	String[] Page7Value1,Page7Value2,Page7Value3,Page7Value4,Page7Value5,Page7Value6,Page7Value7,Page7Value8,Page7Value9,Page7Value10,Page7Value11;
	String[] Header7_1 =new String[5];
	String[] Header7_2 =new String[6];
	String text7_1 = "",value7_1 ="";
	String text7_2 = "",value7_2 ="";
	String Remark2="",Remark2Value="";
	ArrayList<TblULBDataCollection> ulbdatapdf = new ArrayList<TblULBDataCollection>();
	ArrayList<TblULBDataCollection> ulbDataCollectionpdfgi = new ArrayList<TblULBDataCollection>();
	ArrayList<TblULBDataCollection> ulbDataCollectionpdf = new ArrayList<TblULBDataCollection>();
	ArrayList<TblULBDisposalSiteDetail> ULBDisposalSiteDetailpdf = new ArrayList<TblULBDisposalSiteDetail>();
	ArrayList<tblULBMonthlyDataCollection> ULBMonthlyDataCollection=new ArrayList<tblULBMonthlyDataCollection>();
	ArrayList<TblMstSTPpumpingstation> tblMstSTPpumpingstationPdf=new ArrayList<TblMstSTPpumpingstation>();
	ArrayList<tblULBDataSource> source=new ArrayList<tblULBDataSource>();
	/**
	 * The order matters: fillDedicatedSeptage must set the spinner's adapter before showdata
	 * selects a position in it, and the dedicated list is hidden before the spinner reports its
	 * first selection.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.ulbfragment7, container, false);
		dataProvider = new DataProvider(getActivity());
		// Global is the application object; every query in this class is keyed by the period GUID,
		// ULB ID or user ID it holds.
		global=(Global)getActivity().getApplicationContext(); 
		TextView tvperiod = (TextView)rootView.findViewById(R.id.tvperiod);
		mysize= (TextView)rootView.findViewById(R.id.mysize);

		// Shows the period label held in Global.
		tvperiod.setText(global.getsGlobaldataCollectionPeriod());

		btnsave = (Button)rootView.findViewById(R.id.btnsave);
		btnclose = (Button)rootView.findViewById(R.id.btnclose);
		etRemarks = (EditText)rootView.findViewById(R.id.etRemarks);
		gridMasterRecord = (GridView)rootView.findViewById(R.id.gridMasterRecord);
		gridMasterRecord1 = (GridView)rootView.findViewById(R.id.gridMasterRecord1);
		spinDedicatedSeptage = (Spinner)rootView.findViewById(R.id.spinDedicatedSeptage);
		layout2_9 = (LinearLayout)rootView.findViewById(R.id.layout2_9);
		linearDedicatedSeptage = (LinearLayout)rootView.findViewById(R.id.linearDedicatedSeptage);

		add = (ImageView)rootView.findViewById(R.id.add);
		scrollhorizontal= (HorizontalScrollView)rootView.findViewById(R.id.scrollhorizontal);

		scrollvertical= (ScrollView)rootView.findViewById(R.id.scrollvertical);

		tvDedicated = (TextView)rootView.findViewById(R.id.tvDedicated);
		btnupload = (Button)rootView.findViewById(R.id.btnupload);
		// Because the list starts hidden, the spinner's first callback at the placeholder position
		// finds it invisible and deletes no dedicated rows.
		linearDedicatedSeptage.setVisibility(View.GONE);
		fillDedicatedSeptage();
		// The dedicated grid is not filled here, because onResume calls fillGridView1 right after
		// the view is created and again each time the fragment comes back.
		fillGridView();
		// getMaxRecord returns the query's value as an int; 1 marks the period as already
		// uploaded, so the save and upload buttons are hidden while print, close and add stay
		// usable.
		String IsUploadedSql = "Select IsUploaded from TblULBDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
		IsUpload =dataProvider.getMaxRecord(IsUploadedSql);
		if(IsUpload==1){
			btnsave.setVisibility(rootView.GONE);
			btnupload.setVisibility(rootView.GONE);
		}
		// Clearing the septage GUID puts AddRecord in add mode: showpop is skipped and savepop
		// inserts a new row with a fresh GUID.
		add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				global.setsGlobalSeptageGUID("");
				AddRecord();
			}
		});


		// Only a validation result of 1 saves; results 2 and 3 both just show chkmsg.
		btnsave.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				if(iCheckValidation()==1){
					save();
					// After saving, the period is marked Status 1 and IsUploaded 0, so an edited
					// period counts as saved and as waiting for upload again.
					String PeriodCollectionSql="Update tblULBDataCollectionPeriod set Status = 1, IsUploaded = 0 where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
					dataProvider.executeSql(PeriodCollectionSql);
					String msg = getResources().getString(R.string.saver);
					CustomAlertSave(msg);	
				}else{
					CustomAlertSave(chkmsg);
				}
			}	

		});
		btnclose.setOnClickListener(new OnClickListener() {
			@Override 
			public void onClick(View arg0) { 
				// The host activity is finished first and the intent started after it; the
				// fragment can still start the activity because finish() only schedules
				// destruction.
				Intent i = new Intent(getActivity(), VisitActivity.class);            
				getActivity().finish();  
				startActivity(i);
			}
		});
		btnprint = (Button)rootView.findViewById(R.id.btnprint);

		btnprint.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				Customprint();

			}	

		});
		// Upload needs a live network and dataProvider.returnflag for this period and ULB
		// returning exactly 8; any other value shows the saveall message instead of uploading.
		btnupload.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					if (isNetworkconn() ) {
						
							if(dataProvider.returnflag(global.getsGlobalULBPeriodGUID(),global.getiGlobalULBID())==8){
								exportTable();	
							}else{
								CustomAlertSave(getResources().getString(R.string
										.saveall));
							}
					} else {
						showNewWorkError();
					}

				} catch (Exception e) {
					Toast.makeText(getActivity() ,e.getMessage().toString(), Toast. LENGTH_LONG).show();
				}
			}
		});
		// Both widths are 1100, so the offset is just the touch X rounded: a touch at 350.4 px
		// scrolls to 350. The parent is asked not to intercept, and returning false lets the
		// scroll view still handle the event itself.
		scrollhorizontal.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int mScrollbarWidth = 1100;
				int mScrollViewWidth = 1100;
				int x = Math.round((event.getX()/mScrollbarWidth)*mScrollViewWidth);

				scrollhorizontal.scrollTo(x, 0);
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;

			}});
		scrollvertical.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// On ACTION_DOWN the parent is barred from taking the gesture and on ACTION_UP it
				// is released, so vertical drags stay with this scroll view for the whole touch.
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					v.getParent().requestDisallowInterceptTouchEvent(true);
					break;
				case MotionEvent.ACTION_UP:
					v.getParent().requestDisallowInterceptTouchEvent(false);
					break;
				}
				// The event is handed to the view's own handler and true is returned, so it is
				// consumed here and the outer container never sees it.
				v.onTouchEvent(event);
				return true;

			}});
		// Saved values are restored only when a period GUID is set, so a screen with no period
		// keeps blank fields and the placeholder selection.
		if (global.getsGlobalULBPeriodGUID()!=null){
			if(global.getsGlobalULBPeriodGUID().length()>0){
				showdata();
			}
		}

		TextView tvULB = (TextView)rootView.findViewById(R.id.tvULB);
		tvULB.setText(global.getsGlobalUlbName());
		// Builds the dedicated septage label with its tappable middle part before the view is
		// returned.
		color();
		// Title strings used by both PDF writers; pdf2 joins the period label and the ULB name
		// with a space.
		pdf1 = getResources().getString(R.string.app_name);	
		pdf2 = global.getsGlobaldataCollectionPeriod()+ " "+global.getsGlobalUlbName();
		return rootView;
	}

	/**
	 * Refills the dedicated plant grid on every resume, including the first display, so the screen
	 * always shows what the database holds for the period.
	 */
	@Override
	public void onResume() {
		super.onResume();
		fillGridView1();

	}
	/**
	 * Returns true only when an active network exists and reports both available and connected;
	 * each check calls getActiveNetworkInfo again rather than caching it.
	 */
	private boolean isNetworkconn() {

		ConnectivityManager connec = (ConnectivityManager)getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connec.getActiveNetworkInfo() != null
				&& connec.getActiveNetworkInfo().isAvailable()
				&& connec.getActiveNetworkInfo().isConnected()) {
			return true;

		} else {
			return false;
		}

	}


	/**
	 * A plain alert for the no-network case; the OK button has no action of its own and relies on
	 * AlertDialog dismissing itself when a button is pressed.
	 */
	private void showNewWorkError() {
		AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
		alertDialog.setTitle("IIHS");
		alertDialog.setMessage("No Network access.");
		alertDialog.setButton ("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alertDialog.show();
	}
	/**
	 * Position 0 holds the sSelect placeholder and position i + 1 holds combo row i, so spinner
	 * position p matches Common index p - 1, the mapping returnID and returnPos rely on. With
	 * combo rows whose IDs are 1 and 2, those IDs sit at positions 1 and 2.
	 */
	public void fillDedicatedSeptage(){
		Common = dataProvider.getTbl_MstComboBox(101);
		String[] Value = new String[Common.size() + 1];
		Value[0] = getResources().getString(R.string.sSelect);
		for(int i=0;i<Common.size();i++) {         
			Value[i + 1] = Common.get(i).getValue();
		}

		adapternew = new ArrayAdapter<>(getActivity(), R.layout.my_spinner, Value);
		spinDedicatedSeptage.setAdapter(adapternew);
		spinDedicatedSeptage.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				if(position>0){
					// Only the option whose combo ID is 1 keeps the dedicated plant list. Any
					// other choice at once deletes every dedicated septage row of the period and
					// refreshes the grid; the placeholder does so only when it hides a shown list,
					// so the placeholder a reopened screen starts on keeps plants added before the
					// section was saved. Selections made in code, such as the one showdata()
					// restores, also end up here.
					if(returnID(position,101)==1){
						linearDedicatedSeptage.setVisibility(View.VISIBLE);

					}else{
						linearDedicatedSeptage.setVisibility(View.GONE);
						String deletesql = "Delete from tblULBSTPDedicatedSeptage where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
						dataProvider.executeSql(deletesql);
						fillGridView1();
					}
				}else if(linearDedicatedSeptage.getVisibility()==View.VISIBLE){
					linearDedicatedSeptage.setVisibility(View.GONE);
					String deletesql = "Delete from tblULBSTPDedicatedSeptage where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
					dataProvider.executeSql(deletesql);
					fillGridView1();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	/**
	 * Loads the ULB's master plants (flag 1) and sizes the grid at 60 dp per row: 3 plants on a
	 * 2.0-density screen give 120 px each, 360 px in all. GridView builds child views only for
	 * rows that fit its height, and save() and iCheckValidation() walk getChildCount(), so the
	 * height is what lets them reach the plant rows.
	 */
	public void fillGridView(){

		tblMstSTP=dataProvider.getTblMstSTP(global.getiGlobalULBID(),1);
		// With no plants, the adapter is not set, the grid has no children, and save and
		// validation loop over nothing.
		if(tblMstSTP != null && tblMstSTP.size()>0){
			int Size = tblMstSTP.size();
			android.view.ViewGroup.LayoutParams params= gridMasterRecord.getLayoutParams();
			float px1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					60, getResources().getDisplayMetrics());
			int hi = Math.round(px1);
			int gridHeight1 = hi *Size;
			params.height =  gridHeight1;

			gridMasterRecord.setLayoutParams(params);

			gridMasterRecord.setAdapter(new ULBFragment7Adapter(getActivity(),tblMstSTP));
		}


	}
	/**
	 * Loads every dedicated plant row of the period (flag 1) and sizes the grid at 250 dp per row
	 * when the layout contains the mysize view, otherwise 60 dp: 2 rows at 250 dp on a 1.5-density
	 * screen give 375 px each, 750 px in all.
	 */
	public void fillGridView1(){

		ULBSTPDedicatedSeptage=dataProvider.gettblULBSTPDedicatedSeptage("",global.getsGlobalULBPeriodGUID(),1);
		if(ULBSTPDedicatedSeptage != null && ULBSTPDedicatedSeptage.size()>0){
			int Size = ULBSTPDedicatedSeptage.size();



			ViewGroup.LayoutParams params= gridMasterRecord1.getLayoutParams();
			Resources r = getResources();
			int isize=60;
			if(mysize!=null){
				isize=250;
			}
			float px1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,isize, r.getDisplayMetrics());
			int hi = Math.round(px1);
			int gridHeight1 =  hi *Size;
			params.height =  gridHeight1;

			gridMasterRecord1.setLayoutParams(params);
			// The fragment itself is passed to the adapter so the adapter can call back into it.
			gridMasterRecord1.setAdapter(new ULBFragment7Adapter1(getActivity(),ULBSTPDedicatedSeptage,ULBFragment7.this));
		}else{
			
			
			// The adapter is replaced even when the list is empty, so rows just deleted by the
			// dropdown listener disappear from the grid; the grid keeps its earlier height in this
			// branch.
			gridMasterRecord1.setAdapter(new ULBFragment7Adapter1(getActivity(),ULBSTPDedicatedSeptage,ULBFragment7.this));
		}


	}
	/**
	 * Rewrites this period's plant rows in full: the old rows are deleted, then one row is saved
	 * per grid child. Remarks, the dedicated septage choice, the timestamps and the user are the
	 * same for every row, so showdata and the PDFs can read them from any single row.
	 */
	public void save(){
		String DateOfCapture = Validate.getdateWithTime();
		int STPID=0, TreatmentSeptage=0, TreatmentSewage=0, CoTreatment=0,DedicatedSeptage=0,SNO=0;
		float CapacityMLD=0,Utilization=0;
		String Technology="", Remarks="";

		String createdDate=Validate.getdateWithTime();
		int createdBy=global.getiGlobalUserID();
		int updatedBy = global.getiGlobalUserID();
		String updatedDate = Validate.getdateWithTime();

		if(etRemarks.getText().toString()!=null && etRemarks.getText().toString().length()>0){	
			Remarks=etRemarks.getText().toString();
		}
		// Stays 0 when the placeholder is selected; otherwise the combo ID for the chosen position
		// is stored.
		if(spinDedicatedSeptage.getSelectedItemPosition()>0){
			DedicatedSeptage=returnID(spinDedicatedSeptage.getSelectedItemPosition(),101);
		}
		String Period=global.getsGlobaldataCollectionPeriod();
		int size=gridMasterRecord.getChildCount();

		// The count only decides whether the delete runs; with no existing rows the loop simply
		// inserts.
		String Countsql = "Select count(PeriodGUID) from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
		int count = dataProvider.getMaxRecord(Countsql);
		if(count!=0){
			String deletesql = "Delete from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
			dataProvider.executeSql(deletesql);
		}
		for(int i=0;i<size;i++){
			// Per-row values are reset so that a blank capacity or utilization stores 0, and a
			// blank technology "", rather than the previous row's value.
			TreatmentSewage=0;
			Utilization=0;CoTreatment=0;CapacityMLD=0;Technology="";
			ViewGroup gridChild = (ViewGroup) gridMasterRecord.getChildAt(i);
			TextView tvSNo = (TextView) gridChild.findViewById(R.id.tvSNo);
			TextView tvTreatment = (TextView) gridChild.findViewById(R.id.tvTreatment);
			Spinner spinSeptage = (Spinner) gridChild.findViewById(R.id.spinSeptage);
			TextView tvCapacity = (TextView) gridChild.findViewById(R.id.tvCapacity);
			EditText etUtilization = (EditText) gridChild.findViewById(R.id.etUtilization);
			AutoCompleteTextView etTechnology = (AutoCompleteTextView) gridChild.findViewById(R.id.etTechnology);

			// Placeholder position 0 gives TreatmentSeptage 0 through returnID.
			TreatmentSeptage=returnID(spinSeptage.getSelectedItemPosition(),101);
			SNO= Integer.valueOf(tvSNo.getText().toString());
			String value = tvTreatment.getText().toString();
			// The plant ID is looked up by the location text shown in the row; moveToLast takes
			// the last match when locations repeat, and no match gives STPID 0.
			Cursor cursor = dataProvider.dbIIHSDB.rawQuery("Select STPID from tblMstSTP where STPLocation = ?", new String[] { value });
			STPID = cursor.moveToLast() ? cursor.getInt(0) : 0;
			cursor.close();
			if(tvCapacity.getText().toString().length()>0){
				CapacityMLD = Float.valueOf(tvCapacity.getText().toString());	
			}
			if(etUtilization.getText().toString().length()>0){
				Utilization = Float.valueOf(etUtilization.getText().toString());	
			}
			if(etTechnology.getText().toString().length()>0){
				Technology= etTechnology.getText().toString();
			}

			// quotes are doubled so a typed technology name cannot break the SQL
			String TechSql = "Select count(Name) from tblmsttechnology where Name = '"+Technology.replace("'", "''")+"'";
			int TechCount =	dataProvider.getMaxRecord(TechSql);
			if(TechCount == 0){
				// A technology name not yet in tblmsttechnology is added with an ID one above the
				// current highest: if the highest Id is 14, the new row gets 15.
				String idSql="Select Id from tblmsttechnology order by Id desc limit 1";
				int lastid = dataProvider.getMaxRecord(idSql);
				int id=lastid+1;
				String tblmsttechnologysql = "Insert into tblmsttechnology(Id,Name,IsActive) values ("+id+",'"+Technology.replace("'", "''")+"',1) ";
				dataProvider.executeSql(tblmsttechnologysql);
			}
			// TreatmentSewage and CoTreatment stay 0 in every row, since no field in this screen
			// feeds them.
			dataProvider.SaveULBSTPMonthlyDataCollection(global.getsGlobalULBPeriodGUID(),global.getiGlobalULBID(), Period,
					DateOfCapture, STPID, SNO, TreatmentSeptage, TreatmentSewage, CapacityMLD,
					Utilization, Technology, CoTreatment, Remarks,createdDate,createdBy,updatedBy,updatedDate,DedicatedSeptage);

		}

	}
	/**
	 * Restores only the section-wide values from the first stored row of the period: the remarks,
	 * and the dropdown when a dedicated septage ID above 0 was saved.
	 */
	public void showdata(){
		ULBSTPMonthlyDataCollection=dataProvider.gettblULBSTPMonthlyDataCollection(global.getsGlobalULBPeriodGUID(), 0,1);
		if(ULBSTPMonthlyDataCollection != null && ULBSTPMonthlyDataCollection.size()>0){
			if(ULBSTPMonthlyDataCollection.get(0).getRemarks()!= null && ULBSTPMonthlyDataCollection.get(0).getRemarks().length()>0){

				etRemarks.setText(String.valueOf(ULBSTPMonthlyDataCollection.get(0).getRemarks()));
			}else{
				etRemarks.setText("");
			}
			if(ULBSTPMonthlyDataCollection.get(0).getDedicatedSeptage()>0){

				// setSelection makes the spinner report the restored position to its listener,
				// which shows the dedicated list for combo ID 1 or deletes the dedicated rows
				// otherwise.
				spinDedicatedSeptage.setSelection(returnPos(ULBSTPMonthlyDataCollection.get(0).getDedicatedSeptage(),101));
			}
		}
	}
	/**
	 * Shared message dialog used for every alert here; it has no title, a transparent window so
	 * the layout's own background shows, and closes on OK or a touch outside.
	 */
	public void CustomAlertSave(String msg) {

		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_layout, null, false);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(layout);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_alert_message);
		txtTitle.setText(msg);

		Button btnok = (Button) dialog.findViewById(R.id.btn_ok);
		btnok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	/**
	 * Maps a spinner position to the combo ID of list iFlag by reloading that list: position 2
	 * returns the ID of Common entry 1, and position 0 (the placeholder) returns 0.
	 */
	public int returnID(int pos,int iFlag){
		int id=0;
		Common =dataProvider.getTbl_MstComboBox(iFlag);
		if(pos>0){
			id = Common.get(pos - 1).getID();
		}
		return id;
	}
	/**
	 * Inverse of returnID: scans the whole list and returns index + 1 of the matching ID, so the
	 * last match wins; an ID not in the list gives 0, the placeholder.
	 */
	public int returnPos(int ID,int iFlag){
		int pos=0;
		Common =dataProvider.getTbl_MstComboBox(iFlag);
		for(int i=0;i<Common.size();i++){
			if(ID==Common.get(i).getID()){
				pos=i+1;
			}
		}
		return pos;
	}
	/**
	 * Returns 1 when the section may be saved, 2 when a required value is missing and 3 when
	 * dedicated plants are required but none exist; the save button treats 2 and 3 alike.
	 */
	public int iCheckValidation(){
		int ivalue=1;
		// Old red highlights are cleared first so only controls failing this run are marked.
		reset();
		int size=gridMasterRecord.getChildCount();	
		chkmsg="";
		// In each row utilization is checked first, and the septage choice only when utilization
		// is filled, so a row marks at most one control; chkmsg holds the message of the last
		// failure found.
		for(int i=0;i<size;i++){
			ViewGroup gridChild = (ViewGroup) gridMasterRecord.getChildAt(i);
			EditText etUtilization = (EditText) gridChild.findViewById(R.id.etUtilization);
			Spinner spinSeptage = (Spinner) gridChild.findViewById(R.id.spinSeptage);

			{		
				if(Validate.returnStringValueOfEditText(etUtilization).length()==0){
					ivalue=2;
					chkmsg = getResources().getString(R.string.valid);
					etUtilization.setBackgroundResource(R.drawable.textboxvalid);

				}else if(spinSeptage.getSelectedItemPosition()==0){
					chkmsg = getResources().getString(R.string.selectseptage);
					ivalue=2;
					spinSeptage.setBackgroundResource(R.drawable.spinboxvalid);
				}
			}
		}
		// When Validate.returnStringValueOfSpinner gives 0 for the dedicated dropdown, the
		// dropdown is highlighted and the result is 2.
		if(Validate.returnStringValueOfSpinner(spinDedicatedSeptage)==0){
			ivalue=2;
			chkmsg = getResources().getString(R.string.valid);
			spinDedicatedSeptage.setBackgroundResource(R.drawable.spinboxvalid);

		}else if(spinDedicatedSeptage.getSelectedItemPosition()==1){
			if(ULBSTPDedicatedSeptage==null || ULBSTPDedicatedSeptage.size()==0){
				chkmsg = getResources().getString(R.string.entervalue);
				ivalue=3;
			}
		}

		return ivalue;
	}
	/**
	 * Puts the normal backgrounds back on each row's utilization box and septage spinner and on
	 * the dedicated dropdown.
	 */
	public void reset(){
		int size=gridMasterRecord.getChildCount();	

		for(int i=0;i<size;i++){
			ViewGroup gridChild = (ViewGroup) gridMasterRecord.getChildAt(i);
			EditText etUtilization = (EditText) gridChild.findViewById(R.id.etUtilization);
			Spinner spinSeptage = (Spinner) gridChild.findViewById(R.id.spinSeptage);

			etUtilization.setBackgroundResource(R.drawable.textbox);
			spinSeptage.setBackgroundResource(R.drawable.spinbox);
		}
		spinDedicatedSeptage.setBackgroundResource(R.drawable.spinbox);
	}
	/**
	 * Opens the add/edit popup for one dedicated plant. Its input fields are stored in fragment
	 * fields that savepop, showpop and checkvalidation read, so these methods work on whichever
	 * popup was opened last.
	 */
	public void AddRecord() {

		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.ulbfragment7popup, null, false);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(layout);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		etTreatmentPlants = (EditText) dialog.findViewById(R.id.etTreatmentPlants);
		etTechnology = (EditText) dialog.findViewById(R.id.etTechnology);
		etCapacity = (EditText) dialog.findViewById(R.id.etCapacity);
		etUtilization = (EditText) dialog.findViewById(R.id.etUtilization);


		Button btnsave = (Button) dialog.findViewById(R.id.btnsave);
		Button btnclose = (Button) dialog.findViewById(R.id.btnclose);

		// An uploaded period allows viewing a dedicated plant but not saving it.
		if(IsUpload==1){
			btnsave.setVisibility(View.GONE);
		}
		// A valid popup is saved, closed, and the grid reloaded so the new or changed row appears;
		// an invalid one stays open and Alert shows the reason.
		btnsave.setOnClickListener
		(new View.OnClickListener() {
			public void onClick(View v) {
				int valid = checkvalidation();
				if (valid == 1) {
					savepop();
					dialog.dismiss();
					fillGridView1();
				} else {
					Alert(valid);
				}
			}
		});

		btnclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// A non-empty septage GUID in Global means edit mode, and showpop fills the fields from
		// that row before the dialog appears.
		if (global.getsGlobalSeptageGUID() != null) {
			if (global.getsGlobalSeptageGUID().length() > 0) {
				showpop();

			}
		}
		dialog.show();
	}
	/**
	 * Reads the popup fields, with blank numbers stored as 0 and blank text as "", and writes the
	 * row as an update ("U") when Global holds a septage GUID, or as an insert ("I") otherwise.
	 * SNO is always passed as 0.
	 */
	public void savepop() {

		String GUID = "";
		String Period = global.getsGlobaldataCollectionPeriod();
		String DateOfCapture = Validate.getdateWithTime();
		int SNO = 0;
		String TreatmentPlant = "";
		float Utilization = 0, CapacityMLD = 0;
		String Technology = "";

		String createdDate = Validate.getdateWithTime();
		int createdBy = global.getiGlobalUserID();
		int updatedBy = global.getiGlobalUserID();
		String updatedDate = Validate.getdateWithTime();



		if (etTreatmentPlants.getText().toString() != null && etTreatmentPlants.getText().toString().length() > 0) {
			TreatmentPlant = etTreatmentPlants.getText().toString();
		}
		if (etCapacity.getText().toString() != null && etCapacity.getText().toString().length() > 0) {
			CapacityMLD = Float.valueOf(etCapacity.getText().toString());
		}
		if (etUtilization.getText().toString() != null && etUtilization.getText().toString().length() > 0) {
			Utilization = Float.valueOf(etUtilization.getText().toString());
		}
		if (etTechnology.getText().toString() != null && etTechnology.getText().toString().length() > 0) {
			Technology = etTechnology.getText().toString();
		}
		// A fresh GUID is generated on every call but used only on the insert path.
		GUID = Validate.random();
		if (global.getsGlobalSeptageGUID() != null && global.getsGlobalSeptageGUID().length() > 0) {

			dataProvider.SaveULBSTPDedicatedSeptage("U", global.getsGlobalSeptageGUID(),global.getsGlobalULBPeriodGUID(), global.getiGlobalULBID(),
					Period, DateOfCapture, SNO, TreatmentPlant, CapacityMLD, Utilization,Technology, createdDate, createdBy, updatedBy, updatedDate);
		} else {
			dataProvider.SaveULBSTPDedicatedSeptage("I", GUID,global.getsGlobalULBPeriodGUID(), global.getiGlobalULBID(), Period, DateOfCapture, SNO,
					TreatmentPlant, CapacityMLD, Utilization,Technology, createdDate, createdBy, updatedBy, updatedDate);
			// The new GUID is kept in Global, so another save of the same record updates it
			// instead of inserting a second row, until the add button clears it.
			global.setsGlobalSeptageGUID(GUID);
		}
	}
	/**
	 * Loads the row for the edited GUID (flag 2) and fills the popup: empty text leaves a field
	 * blank, and a capacity or utilization of 0 or less is shown as 0.
	 */
	public void showpop() {

		ULBSTPDedicatedSeptage = dataProvider.gettblULBSTPDedicatedSeptage(global.getsGlobalSeptageGUID(),global.getsGlobalULBPeriodGUID(),2);
		if(ULBSTPDedicatedSeptage != null && ULBSTPDedicatedSeptage.size()>0){

			if (ULBSTPDedicatedSeptage.get(0).getTreatmentPlant() != null && ULBSTPDedicatedSeptage.get(0).getTreatmentPlant().length() > 0) {

				etTreatmentPlants.setText(ULBSTPDedicatedSeptage.get(0).getTreatmentPlant());
			}
			if (ULBSTPDedicatedSeptage.get(0).getTechnology() != null && ULBSTPDedicatedSeptage.get(0).getTechnology().length() > 0) {

				etTechnology.setText(ULBSTPDedicatedSeptage.get(0).getTechnology());
			}


			if (ULBSTPDedicatedSeptage.get(0).getCapacityMLD() > 0) {

				etCapacity.setText(String.valueOf(ULBSTPDedicatedSeptage.get(0)
						.getCapacityMLD()));
			}else{

				etCapacity.setText(String.valueOf(0));
			}
			if (ULBSTPDedicatedSeptage.get(0).getUtilization() > 0) {

				etUtilization.setText(String.valueOf(ULBSTPDedicatedSeptage.get(0)
						.getUtilization()));
			}else{

				etUtilization.setText(String.valueOf(0));
			}
		}
	}
	/**
	 * Returns the first problem in field order: 2 plant name blank, 3 technology blank, 4 capacity
	 * blank, 5 utilization blank, 6 utilization above capacity; otherwise 1.
	 */
	public int checkvalidation() {

		if (etTreatmentPlants.getText().toString() == null || etTreatmentPlants.getText().toString().length() == 0) {

			return 2;
		} else if (etTechnology.getText().toString() == null || etTechnology.getText().toString().length() == 0) {
			return 3;
		} else if (etCapacity.getText().toString() == null || etCapacity.getText().toString().length() == 0) {
			return 4;
		}else if (etUtilization.getText().toString() == null || etUtilization.getText().toString().length() == 0) {
			return 5;
		} else {
			// Utilization may equal capacity: capacity 5 with utilization 5 passes, while capacity
			// 5 with utilization 6.5 returns 6.
			if(etCapacity.getText().toString().length()>0 && etUtilization.getText().toString().length()>0){
				if(Float.valueOf(etCapacity.getText().toString())<Float.valueOf(etUtilization.getText().toString())){
					return 6;
				}
			}
		}
		return 1;
	}
	/**
	 * Turns a checkvalidation code into its message; 1 and any unknown code show nothing.
	 */
	public void Alert(int check) {

		if (check == 2) {
			CustomAlertSave(getResources().getString(R.string.entertreatmentplant));

		} else if (check == 3) {
			CustomAlertSave(getResources().getString(R.string.entertechnology));

		}else if (check == 4) {
			CustomAlertSave(getResources().getString(R.string.entercapacity));

		}else if (check == 5) {
			CustomAlertSave(getResources().getString(R.string.enterutilization));

		}else if (check == 6) {
			CustomAlertSave(getResources().getString(R.string.entervalidutilization));

		}
	}
	/**
	 * Print dialog with two radio options. The choice goes into the check field, and printing with
	 * nothing chosen shows the selectone message and leaves the dialog open.
	 */
	public void Customprint() {

		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.print, null, false);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(layout);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		RadioButton single= (RadioButton) dialog.findViewById(R.id.radio1);
		RadioButton all= (RadioButton) dialog.findViewById(R.id.radio2);

		Button btnprint = (Button) dialog.findViewById(R.id.btnprint);
		Button btncancel = (Button) dialog.findViewById(R.id.btncancel);
		RadioGroup radiogroup = (RadioGroup) dialog.findViewById(R.id.radiogroup);

		// Radio 1 selects the one-section PDF and radio 2 the PDF of all sections.
		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(final RadioGroup group, @IdRes int checkedId) {
				if (checkedId == R.id.radio1) {
					check=1;

				} else if (checkedId == R.id.radio2) {
					check=2;

				}
			}

		});


		// After a PDF is made, check goes back to 0 so the next print needs a new choice.
		btnprint.setOnClickListener
		(new View.OnClickListener() {
			public void onClick(View v) {
				if(check==1){
					createpdf();
					dialog.dismiss();
					check=0;
				}else if(check==2){
					createpdfall();
					dialog.dismiss();
					check=0;
				}
				else{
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
	 * Builds the dedicated septage label from three strings and makes only the middle one blue and
	 * tappable; a tap shows the guide8 message.
	 */
	public void color(){
		SpannableStringBuilder builder = new SpannableStringBuilder();
		String Text1 = getResources().getString(R.string.dedicatedseptage1);
		String Text2 = getResources().getString(R.string.dedicatedseptage2);
		String Text3 = getResources().getString(R.string.dedicatedseptage3);
		SpannableString ss = new SpannableString(Text1+Text2+Text3);
		ClickableSpan clickableSpan1 = new ClickableSpan() {
			@Override
			public void onClick(View textView) {
				CustomAlertSave(getResources().getString(R.string.guide8));
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
			}
		};
		// The span covers the middle string: with a first string of 10 characters and a second of
		// 8, it runs from 10 to 18, end exclusive.
		int q1 = Text1.length();
		int q2 = Text1.length()+Text2.length();
		ss.setSpan(clickableSpan1, q1,q2,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// The color span uses the same range; its inclusive flags only affect text typed at the
		// edges later, which this label never gets.
		ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.Blue));
		ss.setSpan(fcs, q1, q2,  Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		tvDedicated.setText(ss);
		// LinkMovementMethod is what delivers taps to the ClickableSpan; the transparent highlight
		// stops the tapped text from flashing a background.
		tvDedicated.setMovementMethod(LinkMovementMethod.getInstance());
		tvDedicated.setHighlightColor(Color.TRANSPARENT);
	}
	/**
	 * Loads every table of the period on the UI thread, then uploads from a worker thread with a
	 * progress dialog; the worker reports the result back on the UI thread.
	 */
	public void exportTable(){

		tblULBDataCollection = dataProvider.getTblULBDataCollection(global.getsGlobalULBPeriodGUID(), 0, 1, global.getiGlobalULBID());
		tblULBYearlyDataCollectionDecanting = dataProvider.gettblULBYearlyDataCollectionDecanting(global.getsGlobalULBPeriodGUID(), 1);
		tblULBDataCollectionPeriod = dataProvider.gettblULBDataCollectionPeriod(0,global.getsGlobalULBPeriodGUID(),3);
		tblULBSTPMonthlyDataCollection = dataProvider.gettblULBSTPMonthlyDataCollection(global.getsGlobalULBPeriodGUID(), 0, 1);
		tblULBMonthlyDataCollection = dataProvider.gettblULBMonthlyDataCollection(global.getsGlobalULBPeriodGUID(), 0, 1);
		tblULBDataSource = dataProvider.gettblULBDataSource(2);
		tblULBSTPDedicatedSeptage = dataProvider.gettblULBSTPDedicatedSeptage("", global.getsGlobalULBPeriodGUID(), 1);
		ULBDisposalSiteDetail = dataProvider.getTblULBDisposalSiteDetail("",global.getsGlobalULBPeriodGUID(),3);


		// The upload starts when at least one of the listed collections is non-empty; the
		// dedicated septage list is loaded above but is not part of this test.
		if (( tblULBDataCollection != null && tblULBDataCollection.size() > 0 )|| (tblULBYearlyDataCollectionDecanting!=null && tblULBYearlyDataCollectionDecanting.size()>0) || 
				(tblULBDataCollectionPeriod!=null && tblULBDataCollectionPeriod.size()>0) || (tblULBSTPMonthlyDataCollection!=null && tblULBSTPMonthlyDataCollection.size()>0) ||
				(tblULBMonthlyDataCollection!=null && tblULBMonthlyDataCollection.size()>0) ||  (tblULBDataSource!=null && tblULBDataSource.size()>0) || (ULBDisposalSiteDetail!=null && ULBDisposalSiteDetail.size()>0) ) {
			ConnectivityManager connMgrCheckConnection = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfoCheckConnection = connMgrCheckConnection.getActiveNetworkInfo();
			// The network is checked again here, so a connection lost after the button press gives
			// the NoNetworkAccess message.
			if (networkInfoCheckConnection != null && networkInfoCheckConnection.isConnected() && networkInfoCheckConnection.isAvailable()) {

				progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.Uploadingdata));
				// Network I/O must stay off the UI thread, so exportTabledata runs in this thread
				// and only the result dialog is posted back with runOnUiThread.
				new Thread(){
					public void run(){
						try {
							exportTabledata();
						} catch (Exception e) {
							progressDialog.dismiss();
						}
						// Runs after exportTabledata has returned, so iDataUpload already holds
						// this attempt's result.
						getActivity().runOnUiThread(new Runnable(){
							public void run(){

								if(iDataUpload ==1){
									CustomAlertSave(getResources().getString(R.string.Datauploadsuccessfully));

								}else{
									CustomAlertSave(getResources().getString(R.string.Datauploadingfailed));
								}
							}
						});
						progressDialog.dismiss();
					}
				}.start();
			} else{
				CustomAlertSave(getResources().getString(R.string.NoNetworkAccess));
			}
		} else {
			CustomAlertSave(getResources().getString(R.string.NothingforUpload));
		}

	}
	/**
	 * Serializes each loaded list with Gson, re-parses it into an org.json array under its table
	 * name (an empty array when the list is empty), posts the result as form fields, and on a
	 * reply containing "success" marks the period's rows as uploaded.
	 */
	public void exportTabledata() {
		// Each upload starts as failed, so an earlier success in this screen is not reported again.
		iDataUpload=0;
		ConnectivityManager connMgr = (ConnectivityManager)  getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost("https://upload.example/api/dataUpload");
			JSONObject jsonObjectcombined = new JSONObject();
			try {
				// Every key is always present in the payload, so the server receives the same
				// eight table names whether or not a table has rows.
				if (tblULBDataCollection.size() > 0) {
					String json = "";
					Gson gson = new Gson();
					json = gson.toJson(tblULBDataCollection);
					JSONArray JSONArray_Survey = new JSONArray(json);
					jsonObjectcombined.put("tblULBDataCollection", JSONArray_Survey);
				} else {
					JSONArray otherJsonArray = new JSONArray();
					jsonObjectcombined.put("tblULBDataCollection", otherJsonArray);
				}
				if (tblULBYearlyDataCollectionDecanting.size() > 0) {
					String json1 = "";

					Gson gson = new Gson();

					json1 = gson.toJson(tblULBYearlyDataCollectionDecanting);

					JSONArray JSONArray_Survey = new JSONArray(json1);

					jsonObjectcombined.put("tblULBYearlyDataCollectionDecanting", JSONArray_Survey);

				} else {
					JSONArray otherJsonArray = new JSONArray();
					jsonObjectcombined.put("tblULBYearlyDataCollectionDecanting", otherJsonArray);
				}
				if (tblULBDataCollectionPeriod.size() > 0) {
					String json1 = "";

					Gson gson = new Gson();

					json1 = gson.toJson(tblULBDataCollectionPeriod);

					JSONArray JSONArray_Survey = new JSONArray(json1);

					jsonObjectcombined.put("tblULBDataCollectionPeriod", JSONArray_Survey);

				} else {
					JSONArray otherJsonArray = new JSONArray();
					jsonObjectcombined.put("tblULBDataCollectionPeriod", otherJsonArray);
				}
				if (tblULBSTPMonthlyDataCollection.size() > 0) {
					String json1 = "";

					Gson gson = new Gson();

					json1 = gson.toJson(tblULBSTPMonthlyDataCollection);

					JSONArray JSONArray_Survey = new JSONArray(json1);

					jsonObjectcombined.put("tblULBSTPMonthlyDataCollection", JSONArray_Survey);

				} else {
					JSONArray otherJsonArray = new JSONArray();
					jsonObjectcombined.put("tblULBSTPMonthlyDataCollection", otherJsonArray);
				}
				if (tblULBMonthlyDataCollection.size() > 0) {
					String json1 = "";

					Gson gson = new Gson();

					json1 = gson.toJson(tblULBMonthlyDataCollection);

					JSONArray JSONArray_Survey = new JSONArray(json1);

					jsonObjectcombined.put("tblULBMonthlyDataCollection", JSONArray_Survey);

				} else {
					JSONArray otherJsonArray = new JSONArray();
					jsonObjectcombined.put("tblULBMonthlyDataCollection", otherJsonArray);
				}
				if (tblULBDataSource.size() > 0) {
					String json1 = "";

					Gson gson = new Gson();

					json1 = gson.toJson(tblULBDataSource);

					JSONArray JSONArray_Survey = new JSONArray(json1);

					jsonObjectcombined.put("tblULBDataSource", JSONArray_Survey);

				} else {
					JSONArray otherJsonArray = new JSONArray();
					jsonObjectcombined.put("tblULBDataSource", otherJsonArray);
				}
				if (tblULBSTPDedicatedSeptage.size() > 0) {
					String json1 = "";

					Gson gson = new Gson();

					json1 = gson.toJson(tblULBSTPDedicatedSeptage);

					JSONArray JSONArray_Survey = new JSONArray(json1);

					jsonObjectcombined.put("tblULBSTPDedicatedSeptage", JSONArray_Survey);

				} else {
					JSONArray otherJsonArray = new JSONArray();
					jsonObjectcombined.put("tblULBSTPDedicatedSeptage", otherJsonArray);
				}
				if (ULBDisposalSiteDetail.size() > 0) {
					String json1 = "";

					Gson gson = new Gson();

					json1 = gson.toJson(ULBDisposalSiteDetail);

					JSONArray JSONArray_Survey = new JSONArray(json1);

					jsonObjectcombined.put("tblULBDisposalSiteDetail", JSONArray_Survey);

				} else {
					JSONArray otherJsonArray = new JSONArray();
					jsonObjectcombined.put("tblULBDisposalSiteDetail", otherJsonArray);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			// post parameters: credentials and the combined data
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			// Three form fields go out: the stored e-mail and password from Global and the
			// combined JSON as text under "data".
			nameValuePair.add(new BasicNameValuePair("username", global.getsGlobalEmail()));
			nameValuePair.add(new BasicNameValuePair("password", global.getsGlobalPassword()));		
			nameValuePair.add(new BasicNameValuePair("data", jsonObjectcombined.toString()));

			//encoding POST data
			try {
				// The form entity is URL-encoded; if encoding fails the request goes out without
				// the body.
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			try {
				// A client protocol or I/O failure is caught below and leaves iDataUpload at 0, so
				// the user sees the failure message.
				HttpResponse response = httpClient.execute(httpPost);

				String responseBody = EntityUtils.toString(response.getEntity());

				try {
					// The reply is accepted by a plain substring test; any body containing
					// "success" marks the rows.
					if(responseBody.contains("success")){
						String sqlULBDataCollection = "Update TblULBDataCollection set IsUploaded=1 where IsUploaded=0 and PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
						dataProvider.executeSql(sqlULBDataCollection);
						String sqlULBYearlyDataCollectionDecanting = "Update tblULBYearlyDataCollectionDecanting set IsUploaded=1 where IsUploaded=0 and PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
						dataProvider.executeSql(sqlULBYearlyDataCollectionDecanting);
						String sqlULBDataCollectionPeriod = "Update tblULBDataCollectionPeriod set IsUploaded=1 where IsUploaded=0 and PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
						dataProvider.executeSql(sqlULBDataCollectionPeriod);
						String sqlULBSTPMonthlyDataCollection = "Update tblULBSTPMonthlyDataCollection set IsUploaded=1 where IsUploaded=0 and PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
						dataProvider.executeSql(sqlULBSTPMonthlyDataCollection);
						String sqlULBMonthlyDataCollection = "Update tblULBMonthlyDataCollection set IsUploaded=1 where IsUploaded=0 and PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
						dataProvider.executeSql(sqlULBMonthlyDataCollection);
						// This update has no period condition, so every data source row still at
						// IsUploaded 0 is marked.
						String sqltblULBDataSource = "Update tblULBDataSource set IsUploaded=1 where IsUploaded=0";
						dataProvider.executeSql(sqltblULBDataSource);
						String sqltblULBSTPDedicatedSeptage = "Update tblULBSTPDedicatedSeptage set IsUploaded=1 where IsUploaded=0 and PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
						dataProvider.executeSql(sqltblULBSTPDedicatedSeptage);
						// Disposal site rows use IsEdited as their pending flag: edited rows are
						// set uploaded and their edit flag is cleared.
						String sqltblULBDisposalSiteDetail = "Update tblULBDisposalSiteDetail set IsUploaded=1, IsEdited = 0 where IsEdited = 1 and PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
						dataProvider.executeSql(sqltblULBDisposalSiteDetail);
						iDataUpload=1;
					}
				}catch (Exception e) {
					System.out.println(e);
				}

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			CustomAlertSave(getResources().getString(R.string.NoNetworkaccess));
		} 
	}
	/*Creates the PDF for this section only.*/
	public void createpdf(){

		// The header and label text is loaded from resources on each call, so the PDF follows the
		// current app language.
		Header1=getResources().getStringArray(R.array.Page7bArray);
		Header2=getResources().getStringArray(R.array.Page7aArray);
		Header=getResources().getStringArray(R.array.header1);
		text1 = getResources().getString(R.string.dedicatedseptage1)+getResources().getString(R.string.dedicatedseptage2)+getResources().getString(R.string.dedicatedseptage3);
		text2 = getResources().getString(R.string.remarks);
		ULBSTPDedicatedSeptagepdf = dataProvider.gettblULBSTPDedicatedSeptage("",global.getsGlobalULBPeriodGUID(), 1);
		// Dedicated plants are numbered from 1 in list order rather than by any stored SNO.
		if (ULBSTPDedicatedSeptagepdf != null && ULBSTPDedicatedSeptagepdf.size() > 0) {
			Page7Value1=new String[ULBSTPDedicatedSeptagepdf.size()];
			Page7Value2=new String[ULBSTPDedicatedSeptagepdf.size()];
			Page7Value3=new String[ULBSTPDedicatedSeptagepdf.size()];
			Page7Value4=new String[ULBSTPDedicatedSeptagepdf.size()];
			Page7Value5=new String[ULBSTPDedicatedSeptagepdf.size()];
			for(int i=0;i<ULBSTPDedicatedSeptagepdf.size();i++){
				Page7Value1[i]= String.valueOf(i+1);
				Page7Value2[i]= String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getTreatmentPlant());
				Page7Value3[i]= ULBSTPDedicatedSeptagepdf.get(i).getTechnology();
				Page7Value4[i]= String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getCapacityMLD());
				Page7Value5[i]= String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getUtilization());
			}
		}

		// For each master plant, utilization and septage treatment come from that plant's saved
		// row, looked up by period and STPID; the septage ID is turned into its text through combo
		// list 101.
		tblMstSTPpdf = dataProvider.getTblMstSTP(global.getiGlobalULBID(),1);
		if (tblMstSTPpdf != null && tblMstSTPpdf.size() > 0) 
		{
			Page7Value6=new String[tblMstSTPpdf.size()];
			Page7Value7=new String[tblMstSTPpdf.size()];
			Page7Value8=new String[tblMstSTPpdf.size()];
			Page7Value9=new String[tblMstSTPpdf.size()];
			Page7Value10=new String[tblMstSTPpdf.size()];
			Page7Value11=new String[tblMstSTPpdf.size()];
			for(int i=0;i<tblMstSTPpdf.size();i++){
				Page7Value6[i]= String.valueOf(i+1);
				Page7Value7[i]= String.valueOf(tblMstSTPpdf.get(i).getSTPLocation());
				Page7Value8[i]= String.valueOf(tblMstSTPpdf.get(i).getTechnology());
				Page7Value9[i]= String.valueOf(tblMstSTPpdf.get(i).getCapacityMLD());
				String Utilizationsql = "Select Utilization from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(i).getSTPID() ;
				Page7Value10[i]= String.valueOf(dataProvider.getRecord(Utilizationsql));
				String TreatmentSeptagesql = "Select TreatmentSeptage from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(i).getSTPID() ;
				Page7Value11[i]= returnValue(dataProvider.getMaxRecord(TreatmentSeptagesql),101);

			}
			// The dedicated septage answer and the remarks are read from the first plant's row
			// only, since save() writes the same values into every row.
			String DedicatedSeptagesql = "Select DedicatedSeptage from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(0).getSTPID() ;
			value1 = returnValue(dataProvider.getMaxRecord(DedicatedSeptagesql),101);
			String Remarkssql = "Select Remarks from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(0).getSTPID() ;
			value2 = dataProvider.getRecord(Remarkssql);
		}


		// Validate.getdatetimepdf is appended to the file name to tell successive prints apart.
		String filename = "MuzhuSugadharampdf2_9" + Validate.getdatetimepdf();


		Createpdf7 fop = new Createpdf7();
		try {
			// The writer returns true on success; the viewer is then opened on the same name under
			// IIHS/Pdfs in external storage, so this path must match where Createpdf7 writes.
			if(fop.write(filename, Header1, Page7Value1,Page7Value2,Page7Value3, Page7Value4, Page7Value5,Header2, Page7Value6, Page7Value7, Page7Value8, Page7Value9, Page7Value10, Page7Value11, text1, value1, text2, value2,getResources().getString(R.string.treatment),getResources().getString(R.string.filled2),getResources().getString(R.string.filled1),Header,pdf1,pdf2,global.getiGlobalLangID())) {
				Toast.makeText(getActivity(), filename + ".pdf created successfully.", Toast.LENGTH_SHORT).show();
				File pdfDirPath = new File(Environment.getExternalStorageDirectory() + "/IIHS", "Pdfs");
				Uri contentUri = Uri.fromFile(new File(pdfDirPath.getPath() + File.separator + filename + ".pdf"));
				OpenPdf(contentUri);
			}else {
				Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
		}

	}
	/*Creates the PDF report covering all sections.*/
	public void createpdfall(){

		// General information and the census columns come from the row stored under the period
		// "2011/12" (flag 4), while the columns filled after it come from the current period's
		// row.
		ulbDataCollectionpdfgi =dataProvider.getTblULBDataCollection("2011/12", 0,4,global.getiGlobalULBID());
		// Nested query: finds the ULB's CatID in tblMstULB and reads the name of that category.
		String CatSql = "Select ULBCatName from tblMstULBCategory where CatID = (Select CatID from tblMstULB where ULBID = "+global.getiGlobalULBID()+")";
		if(ulbDataCollectionpdfgi!=null && ulbDataCollectionpdfgi.size()>0){
			Page1Value[0]= String.valueOf(global.getsGlobalUlbName());
			Page1Value[1]= String.valueOf(dataProvider.getRecord(CatSql));
			double aa= ulbDataCollectionpdfgi.get(0).getI003_D();
			// The area is stored as a float and is printed in the float's own shortest decimal
			// form: 25.0 prints as 25.0 and 0.1 as 0.1, not as the long binary expansion that
			// new BigDecimal(double) would keep.
			BigDecimal rounded = new BigDecimal (String.valueOf((float) aa));
			Page1Value[2]= String.valueOf((rounded));
			Page1Value[3]= String.valueOf(ulbDataCollectionpdfgi.get(0).getI101_D());
			Page1Value[4]= String.valueOf(ulbDataCollectionpdfgi.get(0).getI102_D());
			Page1Value[5]= String.valueOf(ulbDataCollectionpdfgi.get(0).getI006_D());
			Page1Value[6]= String.valueOf(ulbDataCollectionpdfgi.get(0).getI108_D());
			Page1Remark= String.valueOf(ulbDataCollectionpdfgi.get(0).getI000_Remark());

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
			// The first census list has only eight values, so its ninth slot is printed blank,
			// while the current period's list also fills slot 8 from I209_D.
			Page3Census2[8]="";

		}
		Page1 =getResources().getStringArray(R.array.Page1Array);
		Remark2 = getResources().getString(R.string.remarks);
		// Everything filled from here on uses the current period's row (flag 1).
		ulbDataCollectionpdf =dataProvider.getTblULBDataCollection(global.getsGlobalULBPeriodGUID(), 0,1,global.getiGlobalULBID());
		if(ulbDataCollectionpdf!=null && ulbDataCollectionpdf.size()>0){
			// Source columns hold the source name looked up from each stored source GUID; slots 3
			// and 5 are follow-up answers with no source of their own and stay blank.
			Page2_1Source[0]=returnSourcename(ulbDataCollectionpdf.get(0).getI101_S());
			Page2_1Source[1]=returnSourcename(ulbDataCollectionpdf.get(0).getI102_S());
			Page2_1Source[2]=returnSourcename(ulbDataCollectionpdf.get(0).getI103_S());
			Page2_1Source[3]="";
			Page2_1Source[4]=returnSourcename(ulbDataCollectionpdf.get(0).getI104_S());
			Page2_1Source[5]="";
			// All six source slots of the second and third tables take the same I105_CurrentS
			// source.
			Page2_2Source[0]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			Page2_2Source[1]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			Page2_2Source[2]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			Page2_3Source[0]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			Page2_3Source[1]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
			Page2_3Source[2]=returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());

			Page2_1Value[0]= String.valueOf(ulbDataCollectionpdf.get(0).getI101_D());
			Page2_1Value[1]= String.valueOf(ulbDataCollectionpdf.get(0).getI102_D());
			Page2_1Value[2]= returnValue(ulbDataCollectionpdf.get(0).getI103_D(),101);
			// An answer of 2 shows the follow-up stored in Q2, any other answer the one in Q1;
			// I104 below follows the same rule.
			if(ulbDataCollectionpdf.get(0).getI103_D()==2){
				Page2_1Value[3]=ulbDataCollectionpdf.get(0).getI103_Q2();
			}else{
				Page2_1Value[3]=ulbDataCollectionpdf.get(0).getI103_Q1();
			}
			Page2_1Value[4]= returnValue(ulbDataCollectionpdf.get(0).getI104_D(),101);
			if(ulbDataCollectionpdf.get(0).getI104_D()==2){
				Page2_1Value[5]= String.valueOf(ulbDataCollectionpdf.get(0).getI104_Q2());
			}else{
				Page2_1Value[5]= String.valueOf(ulbDataCollectionpdf.get(0).getI104_Q1());
			}
			Page2_2Value[0]= String.valueOf(ulbDataCollectionpdf.get(0).getI105_D());
			Page2_2Value[1]= String.valueOf(ulbDataCollectionpdf.get(0).getI106_D());
			Page2_2Value[2]= String.valueOf(ulbDataCollectionpdf.get(0).getI107_D());
			Page2_3Value[0]= String.valueOf(ulbDataCollectionpdf.get(0).getI108_D());
			Page2_3Value[1]= String.valueOf(ulbDataCollectionpdf.get(0).getI109_D());
			Page2_3Value[2]= String.valueOf(ulbDataCollectionpdf.get(0).getI110_D());
			Remark2Value= String.valueOf(ulbDataCollectionpdf.get(0).getI100_Remark());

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


			Page4Value1[0]= String.valueOf(ulbDataCollectionpdf.get(0).getI301_D());
			Page4Value1[1]= String.valueOf(ulbDataCollectionpdf.get(0).getI302_D());
			Page4Value1[2]= String.valueOf(ulbDataCollectionpdf.get(0).getI303_D());
			Page4Remark1= String.valueOf(ulbDataCollectionpdf.get(0).getI300_Remark());

			Page4Value2[0]= String.valueOf(ulbDataCollectionpdf.get(0).getI401_D());
			Page4Value2[1]= String.valueOf(ulbDataCollectionpdf.get(0).getI402_D());
			Page4Value2[2]= String.valueOf(ulbDataCollectionpdf.get(0).getI403_D());
			Page4Value2[3]= String.valueOf(ulbDataCollectionpdf.get(0).getI404_D());

			Page4Value3[0]= String.valueOf(ulbDataCollectionpdf.get(0).getI405_D());
			Page4Value3[1]= String.valueOf(ulbDataCollectionpdf.get(0).getI406_D());
			Page4Value3[2]= String.valueOf(ulbDataCollectionpdf.get(0).getI407_D());
			Page4Value3[3]= String.valueOf(ulbDataCollectionpdf.get(0).getI408_D());
			Page4Remark3= String.valueOf(ulbDataCollectionpdf.get(0).getI400_Remark());

			Page5Value5[0]= String.valueOf(ulbDataCollectionpdf.get(0).getI601_D());
			Page5Value5[1]= String.valueOf(ulbDataCollectionpdf.get(0).getI602_D());
			Page5Remark1= String.valueOf(ulbDataCollectionpdf.get(0).getI600_Remark());

		}
		// The row labels depend on the I103/I104 answers: both 1, or no row at all, gives
		// Page2Array1; both 2 gives Page2Array2; 1 then 2 gives Page2Array3; 2 then 1 gives
		// Page2Array4; any other pair falls back to Page2Array1. The null and size tests come
		// first, so get(0) is never called on a missing row.
		if(ulbDataCollectionpdf==null || ulbDataCollectionpdf.size()==0 || (ulbDataCollectionpdf.get(0).getI103_D()==1 && ulbDataCollectionpdf.get(0).getI104_D()==1)){
			Page2_1 =getResources().getStringArray(R.array.Page2Array1);
		}else if(ulbDataCollectionpdf.get(0).getI103_D()==2 && ulbDataCollectionpdf.get(0).getI104_D()==2){
			Page2_1 =getResources().getStringArray(R.array.Page2Array2);
		}else if(ulbDataCollectionpdf.get(0).getI103_D()==1 && ulbDataCollectionpdf.get(0).getI104_D()==2){
			Page2_1 =getResources().getStringArray(R.array.Page2Array3);
		}else if(ulbDataCollectionpdf.get(0).getI103_D()==2 && ulbDataCollectionpdf.get(0).getI104_D()==1){
			Page2_1 =getResources().getStringArray(R.array.Page2Array4);
		}else{
			Page2_1 =getResources().getStringArray(R.array.Page2Array1);
		}
		// The second and third tables share the same label array.
		Page2_2 =getResources().getStringArray(R.array.Page2Array5);
		Page2_3 =getResources().getStringArray(R.array.Page2Array5);
		Page31 =getResources().getStringArray(R.array.Page3Array1);
		Page32= getResources().getStringArray(R.array.Page3Array2);
		Page4_1= getResources().getStringArray(R.array.Page4Array1);
		Page4_2= getResources().getStringArray(R.array.Page4Array2);
		Page4_3= getResources().getStringArray(R.array.Page4Array3);
		Header5 =getResources().getStringArray(R.array.Page5Array1);
		Page5_2 =getResources().getStringArray(R.array.Page5Array2);
		Page5_3=getResources().getStringArray(R.array.Page5Array3);
		// Disposal site rows (flag 3) fill four parallel columns, and the section remark is read
		// from TblULBDataCollection by period.
		ULBDisposalSiteDetailpdf = dataProvider.getTblULBDisposalSiteDetail("",global.getsGlobalULBPeriodGUID(), 3);
		text5 = getResources().getString(R.string.remarks);
		if (ULBDisposalSiteDetailpdf != null && ULBDisposalSiteDetailpdf.size() > 0) {
			Page5Value1=new String[ULBDisposalSiteDetailpdf.size()];
			Page5Value2=new String[ULBDisposalSiteDetailpdf.size()];
			Page5Value3=new String[ULBDisposalSiteDetailpdf.size()];
			Page5Value4=new String[ULBDisposalSiteDetailpdf.size()];
			for(int i=0;i<ULBDisposalSiteDetailpdf.size();i++){
				Page5Value1[i]= String.valueOf(i+1);
				// The operator column joins a fixed prefix and the stored SNO: SNO 3 prints as
				// "Operator-3".
				Page5Value2[i]= "Operator-"+String.valueOf(ULBDisposalSiteDetailpdf.get(i).getSNO());
				Page5Value3[i]= ULBDisposalSiteDetailpdf.get(i).getDisposalSTP();
				Page5Value4[i]= String.valueOf(ULBDisposalSiteDetailpdf.get(i).getDistance());
			}
			String Remarkssql = "Select I500_Remark from TblULBDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'" ;
			value5 = dataProvider.getRecord(Remarkssql);
		}
		// Only the first monthly row is used, for the I701_D value and its remark.
		ULBMonthlyDataCollection = dataProvider.gettblULBMonthlyDataCollection(global.getsGlobalULBPeriodGUID(),0, 1);
		if(ULBMonthlyDataCollection!=null && ULBMonthlyDataCollection.size()>0){
			Page5Value6[0]= String.valueOf(ULBMonthlyDataCollection.get(0).getI701_D());
			Page5Remark2= String.valueOf(ULBMonthlyDataCollection.get(0).getI700_Remark());
		}

		// One row per pumping station of the ULB (flag 1), labeled "location - name"; its two
		// answers come from the decanting table by period, STPID and station ID, and are turned
		// into text through combo list 101.
		tblMstSTPpumpingstationPdf = dataProvider.getTblMstSTPpumpingstation(global.getiGlobalULBID(),1);
		Header6=getResources().getStringArray(R.array.Page6Array);
		text6 = getResources().getString(R.string.remarks);
		if (tblMstSTPpumpingstationPdf != null && tblMstSTPpumpingstationPdf.size() > 0) {
			Page6Value1=new String[tblMstSTPpumpingstationPdf.size()];
			Page6Value2=new String[tblMstSTPpumpingstationPdf.size()];
			Page6Value3=new String[tblMstSTPpumpingstationPdf.size()];
			Page6Value4=new String[tblMstSTPpumpingstationPdf.size()];
			for(int i=0;i<tblMstSTPpumpingstationPdf.size();i++){
				Page6Value1[i]= String.valueOf(i+1);
				Page6Value2[i]= String.valueOf(tblMstSTPpumpingstationPdf.get(i).getSTPLocation()+" - "+tblMstSTPpumpingstationPdf.get(i).getName());

				String DecantingFacilityAvaisql = "Select DecantingFacilityAvai from TblULBYearlyDataCollectionDecanting where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpumpingstationPdf.get(i).getSTPID()+" and PumpingStationID = "+tblMstSTPpumpingstationPdf.get(i).getId()+"" ;
				Page6Value3[i] = returnValue(dataProvider.getMaxRecord(DecantingFacilityAvaisql),101);
				String SystemforRecsql = "Select SystemforRec from TblULBYearlyDataCollectionDecanting where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpumpingstationPdf.get(i).getSTPID()+" and PumpingStationID = "+tblMstSTPpumpingstationPdf.get(i).getId()+"" ;
				Page6Value4[i] = returnValue(dataProvider.getMaxRecord(SystemforRecsql),101);

			}
			// The decanting remark is read using the first station's STPID only.
			String Remarkssql = "Select Remarks from TblULBYearlyDataCollectionDecanting where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpumpingstationPdf.get(0).getSTPID() ;
			value6 = dataProvider.getRecord(Remarkssql);
		}

		// The treatment section is built the same way as in createpdf, with the first plant's row
		// supplying the dedicated answer and the remark.
		Header7_1=getResources().getStringArray(R.array.Page7bArray);
		Header7_2=getResources().getStringArray(R.array.Page7aArray);
		ULBSTPDedicatedSeptagepdf = dataProvider.gettblULBSTPDedicatedSeptage("",global.getsGlobalULBPeriodGUID(), 1);
		if (ULBSTPDedicatedSeptagepdf != null && ULBSTPDedicatedSeptagepdf.size() > 0) {
			Page7Value1=new String[ULBSTPDedicatedSeptagepdf.size()];
			Page7Value2=new String[ULBSTPDedicatedSeptagepdf.size()];
			Page7Value3=new String[ULBSTPDedicatedSeptagepdf.size()];
			Page7Value4=new String[ULBSTPDedicatedSeptagepdf.size()];
			Page7Value5=new String[ULBSTPDedicatedSeptagepdf.size()];
			for(int i=0;i<ULBSTPDedicatedSeptagepdf.size();i++){
				Page7Value1[i]= String.valueOf(i+1);
				Page7Value2[i]= String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getTreatmentPlant());
				Page7Value3[i]= ULBSTPDedicatedSeptagepdf.get(i).getTechnology();
				Page7Value4[i]= String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getCapacityMLD());
				Page7Value5[i]= String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getUtilization());
			}
		}

		tblMstSTPpdf = dataProvider.getTblMstSTP(global.getiGlobalULBID(),1);
		text7_2 = getResources().getString(R.string.remarks);
		if (tblMstSTPpdf != null && tblMstSTPpdf.size() > 0) 
		{
			Page7Value6=new String[tblMstSTPpdf.size()];
			Page7Value7=new String[tblMstSTPpdf.size()];
			Page7Value8=new String[tblMstSTPpdf.size()];
			Page7Value9=new String[tblMstSTPpdf.size()];
			Page7Value10=new String[tblMstSTPpdf.size()];
			Page7Value11=new String[tblMstSTPpdf.size()];
			for(int i=0;i<tblMstSTPpdf.size();i++){
				Page7Value6[i]= String.valueOf(i+1);
				Page7Value7[i]= String.valueOf(tblMstSTPpdf.get(i).getSTPLocation());
				Page7Value8[i]= String.valueOf(tblMstSTPpdf.get(i).getTechnology());
				Page7Value9[i]= String.valueOf(tblMstSTPpdf.get(i).getCapacityMLD());
				String Utilizationsql = "Select Utilization from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(i).getSTPID() ;
				Page7Value10[i]= String.valueOf(dataProvider.getRecord(Utilizationsql));
				String TreatmentSeptagesql = "Select TreatmentSeptage from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(i).getSTPID() ;
				Page7Value11[i]= returnValue(dataProvider.getMaxRecord(TreatmentSeptagesql),101);

			}
			String DedicatedSeptagesql = "Select DedicatedSeptage from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(0).getSTPID() ;
			value7_1 = returnValue(dataProvider.getMaxRecord(DedicatedSeptagesql),101);
			String Remarkssql = "Select Remarks from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(0).getSTPID();
			value7_2 = dataProvider.getRecord(Remarkssql);
		}

		text7_1= getResources().getString(R.string.dedicatedseptage1)+getResources().getString(R.string.dedicatedseptage2)+getResources().getString(R.string.dedicatedseptage3);
		// Header1 to Header3 are loaded again here because createpdf leaves section-7 headers in
		// Header1 and Header2.
		Header1 =getResources().getStringArray(R.array.header1);
		Header2 =getResources().getStringArray(R.array.header2);
		Header3 =getResources().getStringArray(R.array.header3);
		SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
		String format = s.format(new Date());
		String filename = "MuzhuSugadharamReport" + Validate.getdatetimepdf();
		Createpdfall fop = new Createpdfall();
		try {
			// The arguments go in the writer's fixed section order, one to seven, each with its
			// headers, labels, values and remarks, followed by the two titles and the language ID;
			// on success the file is opened from IIHS/Pdfs as in createpdf.
			if(fop.write(filename, Header1, Page1, Page1Value,getResources().getString(R.string.generalinfo),Page1Remark,
					Header2, Page2_1,Page2_1Source, Page2_1Value, Page2_2,Page2_2Source, Page2_2Value, Page2_3,Page2_3Source, Page2_3Value,
					getResources().getString(R.string.GeneralInformation),getResources().getString(R.string.CurrentStatus),getResources().getString(R.string.NumberofSlums),getResources().getString(R.string.NumberofSlumHouseholds),
					Remark2Value,Header3,Page31,Page3Census1,Page3Value1,Page32,Page3Census2,Page3Value2,getResources().getString(R.string.accesssafecont),getResources().getString(R.string.totalhouse),getResources().getString(R.string.householdarr),Page3Remark,
					Header4, Page4_1,Page4Value1, Page4_2,Page4Value2, Page4_3, Page4Value3,getResources().getString(R.string.desludgingoperatorsfunc),getResources().getString(R.string.collconveyance),getResources().getString(R.string.nofunctdesludging),getResources().getString(R.string.noprivatedesludging),
					Page4Remark1,Page4Remark3,Header5,Page5Value1,Page5Value2,Page5Value3,Page5Value4,Page5_2,Page5Value5,Page5_3,Page5Value6,text5,value5,getResources().getString(R.string.detailsstp),getResources().getString(R.string.estimateulb),getResources().getString(R.string.estimateseptagerec),Page5Remark1,Page5Remark2,
					Header6,Page6Value1,Page6Value2,Page6Value3,Page6Value4,text6,value6,getResources().getString(R.string.decantingpump),Header7_1,Page7Value1,Page7Value2,Page7Value3,Page7Value4,Page7Value5,Header7_2,Page7Value6,Page7Value7,Page7Value8,Page7Value9,Page7Value10,Page7Value11,text7_1,value7_1,text7_2,value7_2,getResources().getString(R.string.treatment),getResources().getString(R.string.filled2),getResources().getString(R.string.filled1),pdf1,pdf2,global.getiGlobalLangID())) {
				Toast.makeText(getActivity(), filename + ".pdf created successfully.", Toast.LENGTH_SHORT).show();
				File pdfDirPath = new File(Environment.getExternalStorageDirectory() + "/IIHS", "Pdfs");
				Uri contentUri = Uri.fromFile(new File(pdfDirPath.getPath() + File.separator + filename + ".pdf"));
				OpenPdf(contentUri);
			} else {
				Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
			}

		} catch(Exception e)
		{
			e.printStackTrace();
			Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();

		}
	}
	public void OpenPdf(Uri uri) {

		// Asks for any app that can view application/pdf through a chooser titled "Open File".
		Intent target = new Intent(Intent.ACTION_VIEW);
		target.setDataAndType(uri, "application/pdf");
		// NO_HISTORY keeps the viewer out of the back stack, so returning here does not go back to
		// the PDF.
		target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

		Intent intent = Intent.createChooser(target, "Open File");
		// With no app able to open a PDF, the ActivityNotFoundException is caught and nothing is
		// shown.
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}
	/**
	 * Turns a combo ID into its text in list iFlag; an ID of 0 or less skips the lookup and
	 * returns "", as does an ID not in the list, and when an ID repeats the last match wins.
	 */
	public String returnValue(int ID,int iFlag){
		String value="";
		if(ID>0){
			Common =dataProvider.getTbl_MstComboBox(iFlag);
			for(int i=0;i<Common.size();i++){
				if(ID==Common.get(i).getID()){
					value=Common.get(i).getValue();
				}
			}	
		}
		return value;
	}
	/**
	 * Turns a stored source GUID into the source's name by reloading the source list (flag 1) on
	 * every call; null, empty or the literal text "null" give "".
	 */
	public String returnSourcename(String GUID){
		source =dataProvider.gettblULBDataSource(1);
		String value="";
		if(GUID!=null && GUID.length()>0 && !GUID.equalsIgnoreCase("null")){
			for(int i=0;i<source.size();i++){
				// GUIDs are compared without regard to case, and the first match ends the scan.
				if(GUID.toLowerCase().equalsIgnoreCase(source.get(i).getGUID().toLowerCase())){
					value=source.get(i).getSourceName();
					break;
				}	
			}
		}
		return value;
	}
}
