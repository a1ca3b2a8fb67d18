/*
 * Shows and saves one section of a local body's data collection form for the period held in
 * Global: per-capita and septage estimate fields, three remarks, and a grid of disposal site rows
 * entered through a pop-up dialog. onCreateView binds the views and listeners, reads the period's
 * upload flag and, when a period GUID is set, fills the fields through showdata; onResume refills
 * the grid. Save runs CheckValidation, which checks this section against counts saved in an
 * earlier section, then saveFragment5 writes through DataProvider and marks the period row. Print
 * asks for one of two reports, fills many field arrays from the database and hands them to a PDF
 * writer before opening the result in a viewer chooser. State is shared through the Global
 * application object (period GUID, ULB ID, user ID, selected disposal row GUID) and fields such as
 * IsUpload, chkmsg and check.
 */
package com.zenmevia.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmevia.adapter.Disposal_Adapter;
import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.iihs.Createpdf5;
import com.zenmevia.iihs.Createpdfall;
import com.zenmevia.iihs.Global;
import com.zenmevia.iihs.InputFilterMinMax;
import com.zenmevia.iihs.R;
import com.zenmevia.iihs.Validate;
import com.zenmevia.iihs.VisitActivity;
import com.zenmevia.objects.MSTCommon;
import com.zenmevia.objects.TblMstSTP;
import com.zenmevia.objects.TblMstSTPpumpingstation;
import com.zenmevia.objects.TblULBDataCollection;
import com.zenmevia.objects.TblULBDisposalSiteDetail;
import com.zenmevia.objects.Tblmstdesludgeoperator;
import com.zenmevia.objects.tblULBDataSource;
import com.zenmevia.objects.tblULBMonthlyDataCollection;
import com.zenmevia.objects.tblULBSTPDedicatedSeptage;
import com.zenmevia.objects.tblmstdisposalsite;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ULBFragment5 extends Fragment {

	public ArrayList<Tblmstdesludgeoperator> operator = new ArrayList<Tblmstdesludgeoperator>();
	ArrayList<TblULBDataCollection> ulbDataCollection = new ArrayList<TblULBDataCollection>();
	ArrayList<tblULBMonthlyDataCollection> ULBMonthlyDataCollection = new ArrayList<tblULBMonthlyDataCollection>();
	ArrayList<tblmstdisposalsite> disposalsite = new ArrayList<tblmstdisposalsite>();
	/**
	 * Reassigned by fillDisposleSite and CheckValidation with every disposal row of the period,
	 * and by showdisposalsite with the single row of the selected GUID, so its contents depend on
	 * which of these ran last.
	 */
	ArrayList<TblULBDisposalSiteDetail> ULBDisposalSiteDetail = new ArrayList<TblULBDisposalSiteDetail>();
	/**
	 * Filled separately by createpdf and createpdfall, so printing never disturbs the list that
	 * backs the grid.
	 */
	ArrayList<TblULBDisposalSiteDetail> ULBDisposalSiteDetailpdf = new ArrayList<TblULBDisposalSiteDetail>();
	/**
	 * Set once in onCreateView from the IsUploaded column of the period's data collection row;
	 * when it is 1 the save button is hidden both on the form and in every disposal site dialog
	 * opened later.
	 */
	int IsUpload =0;
	
	/**
	 * Stored fields: etRemarksDetailsDisposalSite goes to I500_Remark, etPerCapitaDrinking to
	 * I601_D, etEstimateGenSeptage to I602_D, etRemarksEstimateSeptageGen to I600_Remark, while
	 * etEstimateSeptagePerYr and etRemarksEstimateSeptageRec go to I701_D and I700_Remark in the
	 * monthly table.
	 */
	EditText etPerCapitaDrinking,etEstimateGenSeptage,etRemarksDetailsDisposalSite,etRemarksEstimateSeptageGen,etEstimateSeptagePerYr,etRemarksEstimateSeptageRec;
	GridView gridDisposleSite;
	Spinner spinDesludgingoperators;
	DataProvider dataProvider;
	ScrollView scrollvertical;
	ImageView add ;
	/**
	 * tvAr holds "*" whenever the ULB has rows in TblMstSTP, which is also the case in which
	 * CheckValidation makes etEstimateSeptagePerYr required.
	 */
	TextView tvGuide,tvGuide1,tvAr;
	
	
	
	/**
	 * Section layouts whose background is switched to white depending on the quarter named in the
	 * period string.
	 */
	LinearLayout layout2_5,layout2_6,layout2_7;
	
	Global global;
	ArrayAdapter<String> adapternew ;
	/**
	 * Rebound to the views of each new AddRecord dialog; savedisposalsite, showdisposalsite and
	 * checkvalidation read these fields, so they are only meaningful while that dialog is open.
	 */
	EditText etDisposalsite,etdistancedisposalsite;
	Button btnsave,btnprint,btnclose;
	/**
	 * Only its presence matters: when the inflated layout has this view, fillDisposleSite uses 180
	 * dp per grid row instead of 50 dp.
	 */
	TextView mysize ;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.ulbfragment5, container, false);
		// A new DataProvider is built on every view creation; every query in this fragment goes
		// through it.
		dataProvider  = new DataProvider(getActivity());
		// The application context is cast to Global, so the app must run with Global as its
		// Application class or this line throws ClassCastException.
		global = (Global) getActivity().getApplicationContext();
		btnsave = (Button) rootView.findViewById(R.id.btnsave);
		btnclose = (Button) rootView.findViewById(R.id.btnclose);
		TextView tvperiod = (TextView) rootView.findViewById(R.id.tvperiod);
		gridDisposleSite=(GridView) rootView.findViewById(R.id.gridDisposleSite);
		tvperiod.setText(global.getsGlobaldataCollectionPeriod());
		mysize = (TextView)  rootView.findViewById(R.id.mysize);
		tvAr=(TextView) rootView.findViewById(R.id.tvAr);
		etPerCapitaDrinking=(EditText) rootView.findViewById(R.id.etPerCapitaDrinking);
		// The same InputFilterMinMax with the same two arguments limits all three numeric estimate
		// fields and, in AddRecord, the distance field.
		etPerCapitaDrinking.setFilters(new InputFilter[]{new InputFilterMinMax(3,
				2)});
		etEstimateGenSeptage=(EditText) rootView.findViewById(R.id.etEstimateGenSeptage);
		etEstimateGenSeptage.setFilters(new InputFilter[]{new InputFilterMinMax(3,
				2)});
		etRemarksDetailsDisposalSite=(EditText) rootView.findViewById(R.id.etRemarksDetailsDisposalSite);
		etRemarksEstimateSeptageGen=(EditText) rootView.findViewById(R.id.etRemarksEstimateSeptageGen);
		etEstimateSeptagePerYr=(EditText) rootView.findViewById(R.id.etEstimateSeptagePerYr);
		etEstimateSeptagePerYr.setFilters(new InputFilter[]{new InputFilterMinMax(3,
				2)});
		etRemarksEstimateSeptageRec=(EditText) rootView.findViewById(R.id.etRemarksEstimateSeptageRec);
		tvGuide=(TextView) rootView.findViewById(R.id.tvGuide);
		tvGuide1=(TextView) rootView.findViewById(R.id.tvGuide1);
		
		
		layout2_5=(LinearLayout) rootView.findViewById(R.id.layout2_5);
		layout2_6=(LinearLayout) rootView.findViewById(R.id.layout2_6);
		layout2_7=(LinearLayout) rootView.findViewById(R.id.layout2_7);
		
		add=(ImageView) rootView.findViewById(R.id.add);
		scrollvertical=(ScrollView)rootView.findViewById(R.id.scrollvertical);
		
		
		// Sets the asterisk before any data is loaded; showdata runs it again at its end.
		ulbstpdata();
		
		// The checks run in order: a period containing "Q4" or "Q2" whitens sections 2_5 and 2_6,
		// one containing "Q3" or "Q1" whitens only 2_6, and any other period keeps the backgrounds
		// from the layout. For example "2016-17 Q2" whitens both.
		if (global.getsGlobaldataCollectionPeriod().contains("Q4") || global.getsGlobaldataCollectionPeriod().contains("Q2")) 
		{
			layout2_5.setBackgroundColor(getActivity().getResources().getColor(R.color.White));
			layout2_6.setBackgroundColor(getActivity().getResources().getColor(R.color.White));
		}
		
		
		else if(global.getsGlobaldataCollectionPeriod().contains("Q3") || global.getsGlobaldataCollectionPeriod().contains("Q1"))
		{
			
			layout2_6.setBackgroundColor(getActivity().getResources().getColor(R.color.White));
			
		}
		
		
		// getMaxRecord returns the query result as an int; only a value of exactly 1 hides the
		// save button, so a missing row leaves saving enabled.
		String IsUploadedSql = "Select IsUploaded from TblULBDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
		IsUpload = dataProvider.getMaxRecord(IsUploadedSql);
		if (IsUpload==1) {
			btnsave.setVisibility(View.GONE);
		}
		 
		// CheckValidation returns 1 only when no rule failed; on any other result it has already
		// set chkmsg and highlighted the field at fault, so the same dialog method shows either
		// the saved text or that message.
		btnsave.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CheckValidation() == 1) {
					saveFragment5();
					String msg=getResources().getString(R.string.saver);
					CustomAlertSave(msg);
				}
				else
					CustomAlertSave(chkmsg);
			}
		});
		
		btnclose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Finishes the host activity so it is not left on the back stack, then opens
				// VisitActivity.
				Intent i = new Intent(getActivity(), VisitActivity.class);
				getActivity().finish();
				startActivity(i);
			}
		});
		
		btnprint=(Button) rootView.findViewById(R.id.btnprint);
		btnprint.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Customprint();
			}
		});
		
		add.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {
				// Clearing the selected disposal GUID makes AddRecord open an empty dialog and
				// makes savedisposalsite insert a new row; a non-empty GUID would load that row
				// and update it instead.
				global.setsGlobalDsStpGUID("");
				AddRecord();
			}
		});
		
		tvGuide.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showCustomDialog(getResources().getString(R.string.guide4));
			}
		});
		
		tvGuide1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showCustomDialog(getResources().getString(R.string.guide5));
			}
		});
		
		
		// On ACTION_DOWN the parent is told not to intercept touches and on ACTION_UP it is
		// allowed again; other actions leave that setting as it is.
		scrollvertical.setOnTouchListener(new OnTouchListener() {
            // Setting on Touch Listener for handling the touch inside ScrollView
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Disallow ScrollView to intercept touch events.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:
                    // Allow ScrollView to intercept touch events.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                	break;
                }
                
                // The listener returns true, which would stop the ScrollView's own handling, so
                // the event is passed to it by hand to keep it scrolling.
                v.onTouchEvent(event);
                return true;
            }
        });
		// With no period GUID the fields keep their layout defaults and nothing is read.
		if (global.getsGlobalULBPeriodGUID()!=null && global.getsGlobalULBPeriodGUID().length()>0) {
			showdata();
			
		}
		 TextView tvULB = (TextView) rootView.findViewById(R.id.tvULB);
		 tvULB.setText(global.getsGlobalUlbName());
		    
		 // pdf1 and pdf2 are the title strings passed last to both PDF writers; they are set here
		 // so they exist before any print click.
		 pdf1 = getResources().getString(R.string.app_name);
		   pdf2 = global.getsGlobaldataCollectionPeriod() + " "+ global.getsGlobalUlbName();
		
		return rootView;
	}

	@Override
	public void setMenuVisibility(final boolean visible) {
		super.setMenuVisibility(visible);
		if (visible && isAdded()) {
			
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Refilling on every resume keeps the grid in step with rows saved while the fragment was
		// away; the dialog save refills it too.
		fillDisposleSite();
	}
	
	
	public void fillDisposleSite() {
		// Loads every disposal row of the current period; the third argument selects that query
		// mode in DataProvider.
		ULBDisposalSiteDetail = dataProvider.getTblULBDisposalSiteDetail("", global.getsGlobalULBPeriodGUID(),3);
			if (ULBDisposalSiteDetail != null && ULBDisposalSiteDetail.size() > 0) {
				
				int Size = ULBDisposalSiteDetail.size();
				
				
	            // A GridView inside a ScrollView would scroll on its own, so its height is set to
	            // row count times a fixed row height to show every row at once. For 3 rows at 50
	            // dp on a density of 2.0: 100 px each, 300 px in all; with 180 dp it is 360 px
	            // each, 1080 px.
	            ViewGroup.LayoutParams params = gridDisposleSite.getLayoutParams();
	            Resources r = getResources();

	            int isize=50;
	            if(mysize!=null)
	            {
	            	isize=180;
	            }
	            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, isize, r.getDisplayMetrics());
	            
	            int hi= Math.round(px);
	            int gridHeight1=hi*Size;

	            params.height=gridHeight1;
	            gridDisposleSite.setLayoutParams(params);
	            gridDisposleSite.setAdapter(new Disposal_Adapter(getActivity(), ULBDisposalSiteDetail,this));
			}
			else
			gridDisposleSite.setAdapter(new Disposal_Adapter(getActivity(), ULBDisposalSiteDetail,this));
	}

	
	
	public void saveFragment5() {
				// I501_D to I506_D are never read from the form here, so updateFragment5 always
				// receives 0 for them.
				int I501_D = 0;
				int I502_D = 0;
				int I503_D = 0;
				int I504_D = 0;
				int I505_D = 0;
				int I506_D = 0;
				String I500_Remark = "";
				
				float I601_D = 0;
				float I602_D = 0;
				String I600_Remark = "";
				
				// DateOfCapture is taken again below, and createdDate and updatedDate both copy
				// that second value, so the monthly row gets identical created and updated times.
				String DateOfCapture = Validate.getdateWithTime();
				int updatedBy=global.getiGlobalUserID();
				
			
				if (etRemarksDetailsDisposalSite.getText().toString().length()>0) {
					I500_Remark = etRemarksDetailsDisposalSite.getText().toString();
				}
				
				// An empty field saves as 0, so blank and zero are stored alike; showdata tells
				// them apart on reload through Flag4.
				if (etPerCapitaDrinking.getText().toString().length()>0) {
					I601_D = Float.valueOf(etPerCapitaDrinking.getText().toString());
				}
				if (etEstimateGenSeptage.getText().toString().length()>0) {
					I602_D = Float.valueOf(etEstimateGenSeptage.getText().toString());
				}
				if (etRemarksEstimateSeptageGen.getText().toString().length()>0) {
					I600_Remark = etRemarksEstimateSeptageGen.getText().toString();
				}
				
				float I701_D = 0;
				String I700_Remark = "";
								
				DateOfCapture = Validate.getdateWithTime();
				String createdDate = DateOfCapture;
				int createdBy=global.getiGlobalUserID();
				String updatedDate = DateOfCapture;
				
				if (etEstimateSeptagePerYr.getText().toString().length()>0) {
					I701_D = Float.valueOf(etEstimateSeptagePerYr.getText().toString());
				}
				if (etRemarksEstimateSeptageRec.getText().toString().length()>0) {
					I700_Remark = etRemarksEstimateSeptageRec.getText().toString();
				}
				
				String Period = global.getsGlobaldataCollectionPeriod();
				
				// Existing monthly rows of the period are deleted before SaveULBMonthly adds one,
				// so repeated saves leave a single monthly row; the count only skips the delete
				// when there is nothing to remove.
				String Countsql = "Select count(*) from tblULBMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
				int count = dataProvider.getMaxRecord(Countsql);
				if (count!=0) {
					String deletesql = "Delete from tblULBMonthlyDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
					dataProvider.executeSql(deletesql);
				}
				

				// The data collection row is updated only for a non-empty period GUID, while
				// SaveULBMonthly below runs even without one.
				if (global.getsGlobalULBPeriodGUID() != null
						&& global.getsGlobalULBPeriodGUID().length() > 0) {
					
					dataProvider.updateFragment5(
							global.getsGlobalULBPeriodGUID(), I501_D, I502_D,
							I503_D, I504_D, I505_D, I506_D, I500_Remark,
							I601_D, I602_D, I600_Remark,
							updatedDate, updatedBy);
				}
				
				dataProvider.SaveULBMonthly(global.getsGlobalULBPeriodGUID(),
						global.getiGlobalULBID(), Period, I701_D,
						I700_Remark, DateOfCapture,createdDate,
						updatedDate, createdBy,updatedBy);
				// Sets Status to 1 and IsUploaded back to 0 on the period row in
				// tblULBDataCollectionPeriod, a different table from the one IsUpload is read from
				// in onCreateView.
				String PeriodCollectionSql = "Update tblULBDataCollectionPeriod set Status = 1, IsUploaded = 0 where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
				dataProvider.executeSql(PeriodCollectionSql);
				
			}
	

	
	public void showdata() {

		// Only the first returned row is used; with no row the first four fields keep whatever
		// they already show.
		ulbDataCollection = dataProvider.getTblULBDataCollection(
				global.getsGlobalULBPeriodGUID(),0,1,global.getiGlobalULBID());
		
		if (ulbDataCollection != null && ulbDataCollection.size() > 0) {
			
			if (ulbDataCollection.get(0).getI500_Remark() != null
							&& ulbDataCollection.get(0).getI500_Remark().length() > 0) {
						etRemarksDetailsDisposalSite.setText(String
								.valueOf(ulbDataCollection.get(0).getI500_Remark()));
					} else {
						etRemarksDetailsDisposalSite.setText("");
					}
			
			
			// A stored value above 0 is shown as is; at 0 or below, Flag4 chooses between blank
			// (Flag4 0) and "0" (any other Flag4), for example I601_D 0 with Flag4 1 shows "0".
			if (ulbDataCollection.get(0).getI601_D()> 0){
				etPerCapitaDrinking.setText( String.valueOf(ulbDataCollection.get(0)
						.getI601_D()));
			} else {
				if(ulbDataCollection.get(0).getFlag4()==0)
					etPerCapitaDrinking.setText("");
				else	
					etPerCapitaDrinking.setText("0");
			}
			
			if (ulbDataCollection.get(0).getI602_D() >0){
				etEstimateGenSeptage.setText( String.valueOf(ulbDataCollection.get(0)
						.getI602_D()));
			} else {
				if(ulbDataCollection.get(0).getFlag4()==0)
					etEstimateGenSeptage.setText("");
				else	
					etEstimateGenSeptage.setText("0");
			}
			
			
			if (ulbDataCollection.get(0).getI600_Remark() != null
					&& ulbDataCollection.get(0).getI600_Remark().length() > 0) {
				etRemarksEstimateSeptageGen.setText(String
						.valueOf(ulbDataCollection.get(0).getI600_Remark()));
			} else {
				etRemarksEstimateSeptageGen.setText("");
			}
			

		}		
		
		// The monthly field shows "0" whenever I701_D is 0 or below, with no flag, so a fresh
		// monthly row shows 0 rather than blank.
		ULBMonthlyDataCollection = dataProvider.gettblULBMonthlyDataCollection(
				global.getsGlobalULBPeriodGUID(),0,1);
		
		if (ULBMonthlyDataCollection != null && ULBMonthlyDataCollection.size() > 0) {
			
			if (ULBMonthlyDataCollection.get(0).getI701_D()> 0){
				etEstimateSeptagePerYr.setText( String.valueOf(ULBMonthlyDataCollection.get(0)
						.getI701_D()));
			} else {
					etEstimateSeptagePerYr.setText("0");
			}
			if (ULBMonthlyDataCollection.get(0).getI700_Remark() != null
					&& ULBMonthlyDataCollection.get(0).getI700_Remark().length() > 0) {
				etRemarksEstimateSeptageRec.setText(String
						.valueOf(ULBMonthlyDataCollection.get(0).getI700_Remark()));
			} else {
				etRemarksEstimateSeptageRec.setText("");
			}
			
		}
		
		// Refreshes the asterisk after the fields have been filled.
		ulbstpdata();
	
	}
	
	//Save conformation 
		 public void CustomAlertSave(String msg) {
				// Dialog for save results and check messages: no title bar, a transparent window
				// so the layout's own background shows, and it closes on OK or on a touch outside
				// it.
				final Dialog dialog = new Dialog(getActivity());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.dialog_layout, null, false);
				dialog.setCanceledOnTouchOutside(true);

				dialog.setContentView(view);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

				TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_alert_message);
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
	
	public int CheckValidation() { 
		// Old red highlights are cleared first, so only fields failing in this run stay marked.
		reset();
		int iValue=1;
		
		// With no data collection row every check is skipped and the method returns 1.
		ulbDataCollection = dataProvider.getTblULBDataCollection(
				global.getsGlobalULBPeriodGUID(),0,1,global.getiGlobalULBID());
		if (ulbDataCollection != null && ulbDataCollection.size() > 0) {
			
			int I401_D = ulbDataCollection.get(0).getI401_D();
			int I402_D = ulbDataCollection.get(0).getI402_D();
			int I403_D = ulbDataCollection.get(0).getI403_D();
			int I404_D = ulbDataCollection.get(0).getI404_D();
			int I405_D = ulbDataCollection.get(0).getI405_D();
			int I406_D = ulbDataCollection.get(0).getI406_D();
			int I407_D = ulbDataCollection.get(0).getI407_D();
			int I408_D = ulbDataCollection.get(0).getI408_D();

			// v sums I401_D to I404_D and vv sums I405_D to I408_D; for values 1,0,2,0 and
			// 0,0,0,0, v is 3 and vv 0, so the section counts as having content and its checks
			// apply.
			int v=I401_D+I402_D+I403_D+I404_D;
			int vv=I405_D+I406_D+I407_D+I408_D;
			
			ULBDisposalSiteDetail = dataProvider.getTblULBDisposalSiteDetail(
					"", global.getsGlobalULBPeriodGUID(),3);
			
			// The else-if chain stops at the first failure: at least one disposal row, then the
			// per-capita field, then the generated septage field. Only the failing field is
			// highlighted and iValue becomes 2.
			if (((v!=0 || vv!=0) && ULBDisposalSiteDetail.size()==0))
			{
			iValue=2;
				chkmsg = getResources().getString(R.string.valid);
			}
			else if ((v!=0 || vv!=0) && Validate.returnStringValueOfEditText(etPerCapitaDrinking).length()==0) {
				iValue = 2;
				chkmsg = getResources().getString(R.string.valid);
				etPerCapitaDrinking.setBackgroundResource(R.drawable.textboxvalid);
				
			}
			
			else if ((v!=0 || vv!=0) && Validate.returnStringValueOfEditText(etEstimateGenSeptage).length()==0) {
				iValue = 2;
				chkmsg = getResources().getString(R.string.valid);
				etEstimateGenSeptage.setBackgroundResource(R.drawable.textboxvalid);
				
			}
			// Runs regardless of the checks above and may overwrite iValue with 3. For example v
			// 2, no disposal rows, one STP and a blank septage-per-year field ends with 3; both
			// results show the same message.
			String sCount = "select Count(*) from TblMstSTP where ULBID="+global.getiGlobalULBID();
			int iCount = dataProvider.getMaxRecord(sCount);
			if (iCount!=0) {
				tvAr.setText("*");
				if (Validate.returnStringValueOfEditText(etEstimateSeptagePerYr).length()==0) {
					iValue = 3;
					chkmsg = getResources().getString(R.string.valid);
					etEstimateSeptagePerYr.setBackgroundResource(R.drawable.textboxvalid);
					
				}
			} else {
				tvAr.setText("");
			}
			
		}

		return iValue ;
	}

	public void reset() {
		// Restores the normal background on the three fields CheckValidation can mark.
		etPerCapitaDrinking.setBackgroundResource(R.drawable.textbox);
		etEstimateGenSeptage.setBackgroundResource(R.drawable.textbox);
		etEstimateSeptagePerYr.setBackgroundResource(R.drawable.textbox);
	}

	public int ReturnSumOfSite() {
		int Sum = 0;
		// Sums the integer values typed in the etDisposalSite boxes of the grid's current child
		// views; rows without a child view at that moment are not counted.
		int iSize = gridDisposleSite.getChildCount();
		
		for (int i = 0; i < iSize; i++) {
			View view = gridDisposleSite.getChildAt(i);
			EditText etDisposalSite = (EditText) view
					.findViewById(R.id.etDisposalSite);
			Sum = Sum
					+ Validate.returnIntegerValue(etDisposalSite.getText().toString());
		}

		return Sum;
	}
	
	
	public void showCustomDialog(String msg) {
		// Same pattern as CustomAlertSave but with alert_layout, whose close button has the id
		// btnclos, and without removing the title bar.
		final Dialog dialog = new Dialog(getActivity());
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.alert_layout, null, false);
		dialog.setCanceledOnTouchOutside(true);

		dialog.setContentView(view);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		

		TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_alert_message);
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
	
	

	
	
	/************************** Disposal Site and STP ***********************/

	public void AddRecord() {
		// Each call builds a new dialog and rebinds the spinner and two edit texts to it, so the
		// fields always point at the open dialog.
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.disposalsitestppop, null, false);
		dialog.setCanceledOnTouchOutside(true);

		dialog.setContentView(view);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		spinDesludgingoperators = (Spinner) dialog
				.findViewById(R.id.spinDesludgingoperators);
		etDisposalsite = (EditText) dialog.findViewById(R.id.etDisposalsite);
		etdistancedisposalsite = (EditText) dialog
				.findViewById(R.id.etdistancedisposalsite);

		Button btnsave = (Button) dialog.findViewById(R.id.btnsave);
		Button btnclose = (Button) dialog.findViewById(R.id.btnclose);
		
		// An uploaded period keeps the dialog readable but without a save button.
		if (IsUpload==1) {
			btnsave.setVisibility(View.GONE);
		}

		etdistancedisposalsite.setFilters(new InputFilter[]{new InputFilterMinMax(3,
				2)});
		
		btnsave.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// checkvalidation returns 1 when all inputs are present; only then is the row
				// saved, the dialog closed and the grid reloaded, otherwise Alert shows the
				// message for the returned code.
				int valid = checkvalidation();
				if (valid == 1) {
					savedisposalsite();
					dialog.dismiss();
					fillDisposleSite();
				} else {
					Alert(valid);
				}
			}
		});
		
		btnclose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// The spinner needs its adapter before showdisposalsite can select an entry, so this order
		// must hold.
		fillspinDesludgingoperators();
		if (global.getsGlobalDsStpGUID()!=null && global.getsGlobalDsStpGUID().length()>0) {
			showdisposalsite();
		}
		
		dialog.show();
	}

	public void fillspinDesludgingoperators() {
		// Builds one spinner entry per operator from I301_D plus one extra: I301_D 2 gives Size 3
		// and the array "select", "label - 1", "label - 2", "label - 3". An entry's position
		// therefore equals its operator number, which savedisposalsite stores as SNO.
		ulbDataCollection = dataProvider.getTblULBDataCollection(
				global.getsGlobalULBPeriodGUID(),0,1,global.getiGlobalULBID());
		// With no data collection row no adapter is set and the spinner stays empty.
		if (ulbDataCollection != null && ulbDataCollection.size() > 0) {
			int I301_D=ulbDataCollection.get(0).getI301_D();
			int Size=I301_D + 1;
			String[] Value = new String[Size + 1];
			Value[0] = getResources().getString(R.string.sSelect);
			for (int i = 0; i < Size; i++) {
				Value[i + 1] = getResources().getString(R.string.desludgingoperators) + " - "+(i+1);
			}
			adapternew = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner, Value);
			spinDesludgingoperators.setAdapter(adapternew);
		}
	}

	
	//Disposal site and STP save
	public void savedisposalsite() {
		
		
		
		// Dashes and slashes are removed from the period string, so "2016-17/Q1" becomes
		// "201617Q1".
		String Period = global.getsGlobaldataCollectionPeriod().replace("-", "").replace("/", "");
		String DateOfCapture = Validate.getdateWithTime();
		
		// DOID and Flag stay 0, and SNO stays 0 if nothing is selected, though checkvalidation
		// rejects that before this runs.
		int SNO = 0;
		int DOID = 0;
		String DisposalSTP = "";
		float Distance = 0;
		String createdDate = Validate.getdateWithTime();
		int createdBy = global.getiGlobalUserID();
		
		int updatedBy = global.getiGlobalUserID();
		String updatedDate = Validate.getdateWithTime();
		int Flag=0;
		
		if (spinDesludgingoperators.getSelectedItemPosition()>0) {
			SNO = spinDesludgingoperators.getSelectedItemPosition();
		}
		
		if (etDisposalsite.getText().toString() != null && etDisposalsite.getText().toString().length()>0) {
			DisposalSTP = etDisposalsite.getText().toString();
		}
		if (etdistancedisposalsite.getText().toString() != null && etdistancedisposalsite.getText().toString().length()>0) {
			Distance = Float.valueOf(etdistancedisposalsite.getText().toString());
		}
		
		
		// A new GUID is made on each call but used only when inserting.
		String GUID = Validate.random();
		
		
		// A set global GUID means an existing row is saved in "U" mode under that GUID; otherwise
		// the row is inserted in "I" mode and its GUID becomes the global one, so a later save
		// while it is still set updates that row.
		if (global.getsGlobalDsStpGUID() != null
				&& global.getsGlobalDsStpGUID().length() > 0) {
			dataProvider.SaveDisposalSiteDetail("U",
					global.getsGlobalDsStpGUID(),global.getsGlobalULBPeriodGUID(),
					global.getiGlobalULBID(),
					Period, DateOfCapture, SNO, DOID,
					DisposalSTP,Distance,Flag,createdDate,createdBy,
					updatedDate,updatedBy);
		} else {
			dataProvider.SaveDisposalSiteDetail("I",
					GUID,global.getsGlobalULBPeriodGUID(),global.getiGlobalULBID(),
					Period, DateOfCapture, SNO, DOID,DisposalSTP,
					Distance,Flag,createdDate,createdBy,
					updatedDate,updatedBy);
			global.setsGlobalDsStpGUID(GUID);
		}
		
		
		
	}
	
	public void showdisposalsite() {
		// Loads the single row of the selected GUID; the empty string and mode 1 pick that query
		// in DataProvider.
		ULBDisposalSiteDetail = dataProvider.getTblULBDisposalSiteDetail(
				global.getsGlobalDsStpGUID(),"",1);
		if (ULBDisposalSiteDetail != null && ULBDisposalSiteDetail.size() > 0) {
			
			// SNO 0 leaves the prompt entry selected, and a positive SNO selects the entry of the
			// same number, matching how it was saved.
			if (ULBDisposalSiteDetail.get(0).getSNO() > 0) {
				spinDesludgingoperators.setSelection(ULBDisposalSiteDetail.get(0).getSNO());
			}
			
			if (ULBDisposalSiteDetail.get(0).getDisposalSTP() != null
				&& ULBDisposalSiteDetail.get(0).getDisposalSTP().length() > 0) {
					etDisposalsite.setText(ULBDisposalSiteDetail.get(0).getDisposalSTP());
			}
			
			// A distance of 0 or below shows as "0", not blank.
			if (ULBDisposalSiteDetail.get(0).getDistance() > 0) {
				etdistancedisposalsite.setText(String.valueOf(ULBDisposalSiteDetail.get(0).getDistance()));
			} else {
				etdistancedisposalsite.setText(String.valueOf(0));
			}

		}

	}
	
	public int checkvalidation() {
		// Codes in order of checking: 2 no operator, 3 empty site name, 4 empty distance, 1 all
		// present; Alert maps 2 to 4 to their messages and shows nothing for other codes.
		if (spinDesludgingoperators.getSelectedItemPosition()==0) {
			return 2;
		}
		
		else if (etDisposalsite.getText().toString() == null || etDisposalsite.getText().toString().length()==0 ) {
			return 3;
		}
		
		else if (etdistancedisposalsite.getText().toString() == null || etdistancedisposalsite.getText().toString().length() == 0) {
			return 4;
		}
		else {
			return 1;
		}
	}
	
	//check Validation for disposal site and STP
	public void Alert(int check) {
		
		if (check == 2) {
			showCustomDialog(getResources().getString(R.string.selectoperator));
		} else if (check == 3) {
			showCustomDialog(getResources().getString(R.string.selectstpds));
			
		} else if (check == 4) {
			showCustomDialog(getResources().getString(R.string.enterdisposalsite));
			
		}
	}


	/**
	 * Report choice from the print dialog: 0 none, 1 this section only, 2 full report; it is reset
	 * to 0 after a report is built.
	 */
	int check=0;

	/**
	 * chkmsg carries the message set by CheckValidation to the save click handler.
	 */
	String pdf1="",pdf2="",chkmsg="";
	/********************************* Print Option *******************************/
	
	public void Customprint() {
		// Print dialog: the radio group sets check, print builds the chosen report and closes the
		// dialog, and with no choice it shows the selectone message and stays open.
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.print, null, false);
		dialog.setCanceledOnTouchOutside(true);

		dialog.setContentView(view);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		RadioButton button = (RadioButton) dialog
				.findViewById(R.id.radio1);
		RadioButton button1 = (RadioButton) dialog
				.findViewById(R.id.radio2);

		Button btnprint = (Button) dialog.findViewById(R.id.btnprint);
		Button btncancel = (Button) dialog.findViewById(R.id.btncancel);
		
		RadioGroup radiogroup = (RadioGroup) dialog.findViewById(R.id.radiogroup);

		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {         
		    @Override
		    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
		        // The radio ids map to report choices, radio1 to the section report and radio2 to
		        // the full one.
		        if (checkedId == R.id.radio1) {
		        	check = 1;
				} else if (checkedId == R.id.radio2) {
					check = 2;
		        }
		    }
		});

		btnprint.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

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

		btncancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}
	
	public void ulbstpdata() {

		// Same STP count as in CheckValidation; any rows for the ULB mark the septage-per-year
		// field with "*".
		String sCount = "select Count(*) from TblMstSTP where ULBID="+global.getiGlobalULBID();
		int iCount = dataProvider.getMaxRecord(sCount);
		if (iCount!=0) {
			tvAr.setText("*");
		} else {
			tvAr.setText("");
		}
	}
	
	//PDF..............................................................................................................................................................................
	
    ArrayList<TblULBDataCollection> ulbdatapdf = new ArrayList<TblULBDataCollection>();
	
	/**
	 * Page1 holds the row labels for the general information page and Page1Value its seven values,
	 * filled in createpdfall from the baseline row.
	 */
	String[] Page1;
   	String[] Page1Value = new String[7];
   	String Page1Remark = "";
	
	
	String[] Page2_1,Page2_2,Page2_3;

	/**
	 * Six rows of the first page-two table; indexes 3 and 5 hold follow-up answers and get a blank
	 * source.
	 */
	String[] Page2_1Source = new String[6];
	String[] Page2_1Value = new String[6];
	
	String[] Page2_2Source = new String[3];
	String[] Page2_2Value = new String[3];
	
	String[] Page2_3Source = new String[3];
	String[] Page2_3Value = new String[3];

	ArrayList<TblULBDataCollection> ulbDataCollectionpdfgi = new ArrayList<TblULBDataCollection>();
	/**
	 * Placeholder headers; Header is replaced in createpdf and Header1 to Header3 in createpdfall
	 * before they are written.
	 */
	String[] Header={"q","q","q"};
	String[] Header1={"q","q","q"};
	String[] Header2={"q","q","q"};
	
	ArrayList<TblULBDataCollection> ulbDataCollectionpdf = new ArrayList<TblULBDataCollection>();
	ArrayList<tblULBDataSource> source = new ArrayList<tblULBDataSource>();
	
	/**
	 * Census arrays hold the baseline row's values and the Value arrays the current period's,
	 * printed side by side.
	 */
	String[] Page3Census1 = new String[4];
	String[] Page3Census2 = new String[9];
	
	String[] Page3Value1 = new String[4];
	String[] Page3Value2 = new String[9];
	
	String[] Header3={"q","q","q"};
	
	String Page3Remark="";
	
	String[] Page31,Page32;
	
	String[] Page4Value1 = new String[3];
	String[] Page4Value2 = new String[4];
	String[] Page4Value3 = new String[4];
	
	String[] Header4={"q","q","q"};
	
	String Page4Remark1 = "";
	String Page4Remark3 = "";
	
	String[] Page4_1,Page4_2,Page4_3;
	
	/**
	 * Page5Value5 holds I601_D and I602_D, Page5Value6 holds I701_D; both reports fill them.
	 */
	String[] Page5Value5 = new String[2];
	String[] Page5Value6 = new String[1];
	
	String[] Header5 = new String[4];
	
	
	/**
	 * Sized to the number of disposal rows when a report is built; if a period has none they are
	 * not reassigned.
	 */
	String[] Page5Value1, Page5Value2,Page5Value3, Page5Value4;
	String text5 = "", value5 = "",Page5Remark1 = "",Page5Remark2 = "";
	String[] Page5_2, Page5_3;
	
	ArrayList<TblMstSTPpumpingstation> tblMstSTPpumpingstationPdf = new ArrayList<TblMstSTPpumpingstation>();
	
	String text6 = "", value6 = "";
	String[] Header6 = new String[4];
	String[] Page6Value1, Page6Value2,Page6Value3, Page6Value4;
	
	
	
	String text7_1 = "", value7_1 = "";
	String text7_2 = "", value7_2 = "";
	
	/**
	 * Replaced with resource arrays before writing, so these sizes only hold until then.
	 */
	String[] Header7_1 = new String[5];
	String[] Header7_2 = new String[6];
	
	
	/**
	 * Page7Value1 to Page7Value5 get one entry per dedicated septage row and Page7Value6 to
	 * Page7Value11 one per STP of the ULB.
	 */
	String[] Page7Value1, Page7Value2,Page7Value3, Page7Value4,Page7Value5;
	String[] Page7Value6, Page7Value7,Page7Value8, Page7Value9,Page7Value10,Page7Value11;
	
	ArrayList<TblMstSTP> tblMstSTPpdf = new ArrayList<TblMstSTP>();
	
	
	ArrayList<tblULBSTPDedicatedSeptage> ULBSTPDedicatedSeptagepdf = new ArrayList<tblULBSTPDedicatedSeptage>();
	
	String Remark2="";
	String Remark2Value="";		//Remark on 2.2
	
	/**
	 * Reloaded by every returnValue call with the list for the flag passed in.
	 */
	ArrayList<MSTCommon> Common = new ArrayList<MSTCommon>();
	
	
	//create pdf for all
	public void createpdfall() {
		
		// The baseline figures come from the row stored under a fixed period key in mode 4, not
		// from the current period.
		ulbDataCollectionpdfgi = dataProvider.getTblULBDataCollection("2011/12",0,4,global.getiGlobalULBID());
		if (ulbDataCollectionpdfgi != null && ulbDataCollectionpdfgi.size() > 0) {
			
			// Nested query: the category name is found through the CatID of the ULB row.
			String CatSql = "Select ULBCatName from tblMstULBCategory where CatID = (Select CatID from tblMstULB where ULBID = "+global.getiGlobalULBID()+")";
			
			Page1Value[0] = String.valueOf(global.getsGlobalUlbName());
			Page1Value[1] = String.valueOf(dataProvider.getRecord(CatSql));
			
			// The area is stored as a float and is printed in the float's own shortest decimal
			// form: a stored 12.0 prints as "12.0" and 48.6 as "48.6", not as the long binary
			// expansion that new BigDecimal(double) would keep.
			double aa = ulbDataCollectionpdfgi.get(0).getI003_D();
			BigDecimal rounded = new BigDecimal(String.valueOf((float) aa));
			Page1Value[2] = String.valueOf(rounded);
			
			Page1Value[3] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI101_D());
			Page1Value[4] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI102_D());
			
			Page1Value[5] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI006_D());
			Page1Value[6] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI108_D());
			
			Page1Remark = String.valueOf(ulbDataCollectionpdfgi.get(0).getI000_Remark());
			
			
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
			// The baseline column has no ninth value, so that cell prints blank while the current
			// column shows I209_D.
			Page3Census2[8] = "";

		}

		Page1 = getResources().getStringArray(R.array.Page1Array);
		Remark2=getResources().getString(R.string.remarks);
		
		//Page 2..............................................
		
		ulbDataCollectionpdf = dataProvider.getTblULBDataCollection(
				global.getsGlobalULBPeriodGUID(),0,1,global.getiGlobalULBID());
		
		// Current period row used for pages two to five; with no row these arrays keep their
		// earlier contents.
		if (ulbDataCollectionpdf != null && ulbDataCollectionpdf.size() > 0){
			
			Page2_1Source[0] = returnSourcename(ulbDataCollectionpdf.get(0).getI101_S());
	   		Page2_1Source[1] = returnSourcename(ulbDataCollectionpdf.get(0).getI102_S());
	   		Page2_1Source[2] = returnSourcename(ulbDataCollectionpdf.get(0).getI103_S());
	   		Page2_1Source[3] = "";
	   		Page2_1Source[4] = returnSourcename(ulbDataCollectionpdf.get(0).getI104_S());
	   		Page2_1Source[5] = "";
	   		
	   		// All three Page2_2 sources and all three Page2_3 sources come from I105_CurrentS, so
	   		// one source name is printed on all six rows.
	   		Page2_2Source[0] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
	   		Page2_2Source[1] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
	   		Page2_2Source[2] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
	   		
	   		Page2_3Source[0] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
	   		Page2_3Source[1] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
	   		Page2_3Source[2] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
	   		

	   		
	   		Page2_1Value[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI101_D());
	   		Page2_1Value[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI102_D());
	   		// returnValue turns the stored answer ID into its label from combo list 101; an ID of
	   		// 0 or below prints blank.
	   		Page2_1Value[2] = returnValue(ulbDataCollectionpdf.get(0).getI103_D(),101);
	   		// An answer of 2 prints the Q2 text and any other answer the Q1 text, for example
	   		// I103_D 2 shows getI103_Q2.
	   		if (ulbDataCollectionpdf.get(0).getI103_D()==2) {
	   			Page2_1Value[3] = ulbDataCollectionpdf.get(0).getI103_Q2();
			} else {
				Page2_1Value[3] = ulbDataCollectionpdf.get(0).getI103_Q1();
			}
	   		
	   		
	   		Page2_1Value[4] = returnValue(ulbDataCollectionpdf.get(0).getI104_D(),101);	// value of radio button
	   		
	   		if (ulbDataCollectionpdf.get(0).getI104_D()==2) {
	   			Page2_1Value[5] = String.valueOf(ulbDataCollectionpdf.get(0).getI104_Q2());
			} else {
				Page2_1Value[5] = String.valueOf(ulbDataCollectionpdf.get(0).getI104_Q1());
			}
	   		
	   		Page2_2Value[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI105_D());
	   		Page2_2Value[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI106_D());
	   		Page2_2Value[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI107_D());
	   		
	   		Page2_3Value[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI108_D());
	   		Page2_3Value[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI109_D());
	   		Page2_3Value[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI110_D());
	   		
	   		// String.valueOf turns a null remark into the text "null" here, whereas Page3Remark
	   		// below is assigned directly and stays null.
	   		Remark2Value = String.valueOf(ulbDataCollectionpdf.get(0).getI100_Remark());
			
			
	   		
	   		Page3Value1[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI213_D());
	   		Page3Value1[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI210_D());
	   		Page3Value1[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI211_D());
	   		Page3Value1[3] = String.valueOf(ulbDataCollectionpdf.get(0).getI212_D());
	   		
	   		Page3Remark = ulbDataCollectionpdf.get(0).getI200_Remark();
	   		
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
	   		
	   		Page4Remark1 = String.valueOf(ulbDataCollectionpdf.get(0).getI300_Remark());
	   		
	   		Page4Value2[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI401_D());
	   		Page4Value2[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI402_D());
	   		Page4Value2[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI403_D());
	   		Page4Value2[3] = String.valueOf(ulbDataCollectionpdf.get(0).getI404_D());
	   		
	   		Page4Value3[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI405_D());
	   		Page4Value3[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI406_D());
	   		Page4Value3[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI407_D());
	   		Page4Value3[3] = String.valueOf(ulbDataCollectionpdf.get(0).getI408_D());
	   		
	   		Page4Remark3 = String.valueOf(ulbDataCollectionpdf.get(0).getI400_Remark());
	   		
	   		Page5Value5[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI601_D());
	   		Page5Value5[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI602_D());
	   		
	   		Page5Remark1 = String.valueOf(ulbDataCollectionpdf.get(0).getI600_Remark());
		}
		
		
		
		// Picks the page-two label set from the two answers: both 1, or no row, gives Page2Array1;
		// both 2 gives Page2Array2; 1 then 2 gives Page2Array3; 2 then 1 gives Page2Array4; any
		// other pair, such as 0, falls back to Page2Array1. The null and size tests run first, so
		// get(0) is never reached on an empty list.
		if (ulbDataCollectionpdf == null || ulbDataCollectionpdf.size() == 0 || (ulbDataCollectionpdf.get(0).getI103_D() == 1 && ulbDataCollectionpdf.get(0).getI104_D() == 1)) {
			Page2_1 = getResources().getStringArray(R.array.Page2Array1);
   		} else if (ulbDataCollectionpdf.get(0).getI103_D() == 2 && ulbDataCollectionpdf.get(0).getI104_D() == 2) {
   			Page2_1 = getResources().getStringArray(R.array.Page2Array2);
		} else if (ulbDataCollectionpdf.get(0).getI103_D() == 1 && ulbDataCollectionpdf.get(0).getI104_D() == 2) {
			Page2_1 = getResources().getStringArray(R.array.Page2Array3);
		} else if (ulbDataCollectionpdf.get(0).getI103_D() == 2	&& ulbDataCollectionpdf.get(0).getI104_D() == 1) {
			Page2_1 = getResources().getStringArray(R.array.Page2Array4);
		} else {
			Page2_1 = getResources().getStringArray(R.array.Page2Array1);
		}
		
		// Page2_2 and Page2_3 share the same label array.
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
		
		ULBDisposalSiteDetailpdf = dataProvider.getTblULBDisposalSiteDetail(
				"", global.getsGlobalULBPeriodGUID(),3);
		text5=getResources().getString(R.string.remarks);
		
		if (ULBDisposalSiteDetailpdf != null && ULBDisposalSiteDetailpdf.size() > 0) {
			
			Page5Value1 = new String[ULBDisposalSiteDetailpdf.size()];
			Page5Value2 = new String[ULBDisposalSiteDetailpdf.size()];
			Page5Value3 = new String[ULBDisposalSiteDetailpdf.size()];
			Page5Value4 = new String[ULBDisposalSiteDetailpdf.size()];
			
			
	            for (int i = 0; i < ULBDisposalSiteDetailpdf.size(); i++) {
	            	Page5Value1[i] = String.valueOf(i+1);
	            	// The operator label uses the stored SNO, for example SNO 2 prints
	            	// "Operator-2", the same number shown in the spinner.
	            	Page5Value2[i] = "Operator-"+ String.valueOf(ULBDisposalSiteDetailpdf.get(i).getSNO());
	            	Page5Value3[i] = ULBDisposalSiteDetailpdf.get(i).getDisposalSTP();
	            	Page5Value4[i] = String.valueOf(ULBDisposalSiteDetailpdf.get(i).getDistance());
	            	
				}
			
	            // The disposal remark is read only when rows exist; otherwise value5 keeps its
	            // earlier value.
	            String Remarkssql = "Select I500_Remark from TblULBDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
	            value5 = dataProvider.getRecord(Remarkssql);

			}

			
		
		ULBMonthlyDataCollection = dataProvider.gettblULBMonthlyDataCollection(
				global.getsGlobalULBPeriodGUID(),0,1);
		
		if (ULBMonthlyDataCollection != null && ULBMonthlyDataCollection.size() > 0) {
			Page5Value6[0] = String.valueOf(ULBMonthlyDataCollection.get(0).getI701_D());
			Page5Remark2 = String.valueOf(ULBMonthlyDataCollection.get(0).getI700_Remark());
		}
		
		//Page 6.................................................................................................
		
		tblMstSTPpumpingstationPdf = dataProvider.getTblMstSTPpumpingstation(global.getiGlobalULBID(),1);
		
		Header6 = getResources().getStringArray(R.array.Page6Array);
		text6=getResources().getString(R.string.remarks);
		
		if (tblMstSTPpumpingstationPdf != null && tblMstSTPpumpingstationPdf.size() > 0) {
			
			Page6Value1 = new String[tblMstSTPpumpingstationPdf.size()];
			Page6Value2 = new String[tblMstSTPpumpingstationPdf.size()];
			Page6Value3 = new String[tblMstSTPpumpingstationPdf.size()];
			Page6Value4 = new String[tblMstSTPpumpingstationPdf.size()];
			
			
	            for (int i = 0; i < tblMstSTPpumpingstationPdf.size(); i++) {
	            	Page6Value1[i] = String.valueOf(i+1);
	            	// Each row is labelled as the STP location and station name joined by " - ".
	            	Page6Value2[i] = String.valueOf(tblMstSTPpumpingstationPdf.get(i).getSTPLocation() + " - " + tblMstSTPpumpingstationPdf.get(i).getName());
	            	
	            	String DecantingFacilityAvaisql = "Select DecantingFacilityAvai from TblULBYearlyDataCollectionDecanting"
	            			+ " where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpumpingstationPdf.get(i).getSTPID()+" and PumpingStationID = "+tblMstSTPpumpingstationPdf.get(i).getId();
	            	
	            	// Both per-station answers are looked up by period, STPID and pumping station and
	            	// turned into labels through returnValue, so a stored 0 prints blank.
	            	Page6Value3[i] = returnValue(dataProvider.getMaxRecord(DecantingFacilityAvaisql),101);
	            	
	            	String SystemforRecsql = "Select SystemforRec from TblULBYearlyDataCollectionDecanting"
	            			+ " where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpumpingstationPdf.get(i).getSTPID()+" and PumpingStationID = "+tblMstSTPpumpingstationPdf.get(i).getId();
	            	
	            	Page6Value4[i] = returnValue(dataProvider.getMaxRecord(SystemforRecsql),101);
	            	
				}
			
	            // The remark is read with the first station's STPID only, without a station
	            // filter.
	            String Remarkssql = "Select Remarks from TblULBYearlyDataCollectionDecanting"
            			+ " where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpumpingstationPdf.get(0).getSTPID()+"";
	            
	            value6 = dataProvider.getRecord(Remarkssql);

			}
         
		
		Header7_1 = getResources().getStringArray(R.array.Page7bArray);
		Header7_2 = getResources().getStringArray(R.array.Page7aArray);
		
		ULBSTPDedicatedSeptagepdf = dataProvider.gettblULBSTPDedicatedSeptage("",global.getsGlobalULBPeriodGUID(),1);
		
		if (ULBSTPDedicatedSeptagepdf != null && ULBSTPDedicatedSeptagepdf.size() > 0) {
			
			Page7Value1 = new String[ULBSTPDedicatedSeptagepdf.size()];
			Page7Value2 = new String[ULBSTPDedicatedSeptagepdf.size()];
			Page7Value3 = new String[ULBSTPDedicatedSeptagepdf.size()];
			Page7Value4 = new String[ULBSTPDedicatedSeptagepdf.size()];
			Page7Value5 = new String[ULBSTPDedicatedSeptagepdf.size()];
			
			
	            for (int i = 0; i < ULBSTPDedicatedSeptagepdf.size(); i++) {
	            	Page7Value1[i] = String.valueOf(i+1);
	            	Page7Value2[i] = String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getTreatmentPlant());
	            	Page7Value3[i] = ULBSTPDedicatedSeptagepdf.get(i).getTechnology();
	            	Page7Value4[i] = String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getCapacityMLD());
	            	Page7Value5[i] = String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getUtilization());
					
				}
		}
		
		
// STPs of the ULB, whose utilisation and treatment answers are then read from the monthly STP
// table for the current period.
tblMstSTPpdf = dataProvider.getTblMstSTP(global.getiGlobalULBID(),1);
		
		
		text7_2=getResources().getString(R.string.remarks);
		
		if (tblMstSTPpdf != null && tblMstSTPpdf.size() > 0) {
			
			Page7Value6 = new String[tblMstSTPpdf.size()];
			Page7Value7 = new String[tblMstSTPpdf.size()];
			Page7Value8 = new String[tblMstSTPpdf.size()];
			Page7Value9 = new String[tblMstSTPpdf.size()];
			Page7Value10 = new String[tblMstSTPpdf.size()];
			Page7Value11 = new String[tblMstSTPpdf.size()];
			
			
	            for (int i = 0; i < tblMstSTPpdf.size(); i++) {
	            	Page7Value6[i] = String.valueOf(i+1);
	            	Page7Value7[i] = String.valueOf(tblMstSTPpdf.get(i).getSTPLocation());
	            	Page7Value8[i] = String.valueOf(tblMstSTPpdf.get(i).getTechnology());
	            	Page7Value9[i] = String.valueOf(tblMstSTPpdf.get(i).getCapacityMLD());
	            	
	            	String Utilizationsql = "Select Utilization from tblULBSTPMonthlyDataCollection"
	            			+ " where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(i).getSTPID()+"";
	            	
	            	// Utilization is printed as the text getRecord returns, while TreatmentSeptage
	            	// below is turned into a label through returnValue.
	            	Page7Value10[i] = String.valueOf(dataProvider.getRecord(Utilizationsql));
	            	
	            	String TreatmentSeptagesql = "Select TreatmentSeptage from tblULBSTPMonthlyDataCollection"
	            			+ " where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(i).getSTPID()+"";
	            	
	            	Page7Value11[i] = returnValue(dataProvider.getMaxRecord(TreatmentSeptagesql),101);
	            	
				}
	            
	            // DedicatedSeptage and Remarks are read for the first STP only.
	            String DedicatedSeptagesql = "Select DedicatedSeptage from tblULBSTPMonthlyDataCollection"
            			+ " where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(0).getSTPID()+"";
        	
            	value7_1 = returnValue(dataProvider.getMaxRecord(DedicatedSeptagesql),101);
            	
            	String Remarkssql = "Select Remarks from tblULBSTPMonthlyDataCollection"
            			+ " where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"' and STPID = "+tblMstSTPpdf.get(0).getSTPID()+"";
            	
            	value7_2 = dataProvider.getRecord(Remarkssql);

			}

		
		// The dedicated septage caption is three resource strings joined with no separator.
		text7_1 =getResources().getString(R.string.dedicatedseptage1) +getResources().getString(R.string.dedicatedseptage2) +getResources().getString(R.string.dedicatedseptage3);
		
		
		Header1 = getResources().getStringArray(R.array.header1);
		Header2 = getResources().getStringArray(R.array.header2);
		Header3 = getResources().getStringArray(R.array.header3);
	
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
		String currentDateandTime = sdf.format(new Date());
		
		// The file name is a fixed prefix plus the time text from Validate.getdatetimepdf, so each
		// print makes a new file.
		String filename = "MuzhuSugadharamReport"+Validate.getdatetimepdf();
		Createpdfall fop = new Createpdfall();
        try {
			// Arguments are positional and must follow the parameter order of Createpdfall.write.
			// A false return or an exception shows the I/O error toast.
			if (fop.write(filename,Header1, 
        			Page1,Page1Value,getResources().getString(R.string.generalinfo),Page1Remark,
        			Header2, 
        			Page2_1,Page2_1Source,Page2_1Value,
        			Page2_2,Page2_2Source,Page2_2Value,
        			Page2_3,Page2_3Source,Page2_3Value,
        			getResources().getString(R.string.GeneralInformation),
        			getResources().getString(R.string.CurrentStatus),
        			getResources().getString(R.string.NumberofSlums),
        			getResources().getString(R.string.NumberofSlumHouseholds),
        			Remark2Value,
        			Header3,
        			Page31,Page3Census1,Page3Value1,
        			Page32,Page3Census2,Page3Value2,
        			getResources().getString(R.string.accesssafecont),
        			getResources().getString(R.string.totalhouse),
        			getResources().getString(R.string.householdarr),
        			Page3Remark,
        			Header4,
        			Page4_1,Page4Value1,
        			Page4_2,Page4Value2,
        			Page4_3,Page4Value3,
        			getResources().getString(R.string.desludgingoperatorsfunc),
        			getResources().getString(R.string.collconveyance),
        			getResources().getString(R.string.nofunctdesludging),
        			getResources().getString(R.string.noprivatedesludging),
        			Page4Remark1,
        			Page4Remark3,
        			Header5,
        			Page5Value1,Page5Value2,Page5Value3,Page5Value4,
        			Page5_2,Page5Value5,
        			Page5_3,Page5Value6,
        			text5,value5,
        			getResources().getString(R.string.detailsstp),
        			getResources().getString(R.string.estimateulb),
        			getResources().getString(R.string.estimateseptagerec),
        			Page5Remark1,
        			Page5Remark2,
        			Header6,
        			Page6Value1,Page6Value2,Page6Value3,Page6Value4,
        			text6,value6, 
        			getResources().getString(R.string.decantingpump),
        			
        			Header7_1,Page7Value1,Page7Value2,Page7Value3,Page7Value4,Page7Value5,
        			Header7_2,Page7Value6,Page7Value7,Page7Value8,Page7Value9,Page7Value10,Page7Value11,
        			text7_1,value7_1,
        			text7_2,value7_2,
        			getResources().getString(R.string.treatment),
        			getResources().getString(R.string.filled2),
        			getResources().getString(R.string.filled1),
        			pdf1,pdf2,global.getiGlobalLangID())) {
        	
        	Toast.makeText(getActivity(), filename+".pdf created successfully.", Toast.LENGTH_SHORT).show();
			// The Uri is rebuilt from the external storage directory, a fixed folder, Pdfs and the
			// same file name; OpenPdf only gets this path, so it has to match where the writer
			// stored the file.
			File pdfDirPath = new File(Environment.getExternalStorageDirectory()+"/"+"IIHS", "Pdfs");
			Uri contentUri = Uri.fromFile(new File(pdfDirPath.getPath()
					+ File.separator + filename+".pdf"));
			OpenPdf(contentUri);

			
			
		} else {
			  Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
		}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/**
	 * IDs of 0 or below return "" with no query; otherwise the whole combo list for iFlag is
	 * loaded and scanned with no break, so the last matching entry wins. For entries (1,"A") and
	 * (2,"B"), ID 2 returns "B" and ID 3 returns "".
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
	
	
	public String returnSourcename(String GUID) {
		// The source list is loaded on every call, even when the GUID is empty.
		source = dataProvider.gettblULBDataSource(1);
		String value = "";
		// Null, empty and the literal text "null" all return ""; otherwise the first source whose
		// GUID matches ignoring case gives the name.
		if (GUID!= null && GUID.length() > 0 && !GUID.equalsIgnoreCase("null")) {
			for (int i = 0; i < source.size(); i++) {
				if (GUID.toLowerCase().equalsIgnoreCase(source.get(i).getGUID().toLowerCase())) {
					value = source.get(i).getSourceName();
					break;
				}
			}
		}
		return value;
	}
	
	
	
	
	
	//Choose only which section required pdf not all
	public void createpdf() {

		// Section-only report: the same disposal table, estimates and monthly figures as page five
		// of the full report, with the header placeholder replaced first.
		Header=getResources().getStringArray(R.array.Page5Array1);
		Page5_2 = getResources().getStringArray(R.array.Page5Array2);
		Page5_3 = getResources().getStringArray(R.array.Page5Array3);
		Header1=getResources().getStringArray(R.array.header1);
		text=getResources().getString(R.string.remarks);
		
		ULBDisposalSiteDetailpdf = dataProvider.getTblULBDisposalSiteDetail(
				"", global.getsGlobalULBPeriodGUID(),3);
		
		if (ULBDisposalSiteDetailpdf != null && ULBDisposalSiteDetailpdf.size() > 0) {
			
			Page5Value1 = new String[ULBDisposalSiteDetailpdf.size()];
			Page5Value2 = new String[ULBDisposalSiteDetailpdf.size()];
			Page5Value3 = new String[ULBDisposalSiteDetailpdf.size()];
			Page5Value4 = new String[ULBDisposalSiteDetailpdf.size()];
			
			
	            for (int i = 0; i < ULBDisposalSiteDetailpdf.size(); i++) {
	            	Page5Value1[i] = String.valueOf(i+1);
	            	Page5Value2[i] = "Operator-"+ String.valueOf(ULBDisposalSiteDetailpdf.get(i).getSNO());
	            	Page5Value3[i] = ULBDisposalSiteDetailpdf.get(i).getDisposalSTP();
	            	Page5Value4[i] = String.valueOf(ULBDisposalSiteDetailpdf.get(i).getDistance());
	            	
				}
			
	            
	            String Remarkssql = "Select I500_Remark from TblULBDataCollection where PeriodGUID = '"+global.getsGlobalULBPeriodGUID()+"'";
	            // value1 gets the disposal remark only when the period has disposal rows;
	            // otherwise it keeps its earlier value.
	            value1 = dataProvider.getRecord(Remarkssql);
	            
			}

		ulbDataCollectionpdf = dataProvider.getTblULBDataCollection(global.getsGlobalULBPeriodGUID(),0,1,global.getiGlobalULBID());
		if (ulbDataCollectionpdf != null && ulbDataCollectionpdf.size() > 0) {
			
			Page5Value5[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI601_D());
			Page5Value5[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI602_D());
			// value2 and value3 hold the I600 and I700 remarks and keep earlier values when their
			// row is missing.
			value2= String.valueOf(ulbDataCollectionpdf.get(0).getI600_Remark());
			
			
		}
		
		
		
		ULBMonthlyDataCollection = dataProvider.gettblULBMonthlyDataCollection(
				global.getsGlobalULBPeriodGUID(),0,1);
		
		if (ULBMonthlyDataCollection != null && ULBMonthlyDataCollection.size() > 0) {
			
			Page5Value6[0] = String.valueOf(ULBMonthlyDataCollection.get(0).getI701_D());
			value3=String.valueOf(ULBMonthlyDataCollection.get(0).getI700_Remark());
			
		}
		
		String filename = "MuzhuSugadharampdf2_5,2_6,2_7"+Validate.getdatetimepdf();
		Createpdf5 fop = new Createpdf5();
        try {
			// Arguments are positional in Createpdf5.write order; a false result or any exception
			// shows the I/O error toast instead of opening the file.
			if (fop.write(filename,Header, Page5Value1,Page5Value2,Page5Value3,Page5Value4,
        			Page5_2,Page5Value5,
        			Page5_3,Page5Value6,
        			text,value1,
        			getResources().getString(R.string.detailsstp),
        			getResources().getString(R.string.estimateulb),
        			getResources().getString(R.string.estimateseptagerec),
        					value2,
        					value3,Header1,pdf1,pdf2,global.getiGlobalLangID())) {
        	
        	Toast.makeText(getActivity(), filename+".pdf created successfully.", Toast.LENGTH_SHORT).show();
			File pdfDirPath = new File(Environment.getExternalStorageDirectory()+"/"+"IIHS", "Pdfs");
			Uri contentUri = Uri.fromFile(new File(pdfDirPath.getPath()
					+ File.separator + filename+".pdf"));
			OpenPdf(contentUri);
	
			
			
		} else {
			  Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
		}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
		}
	}
	

	/**
	 * Remark strings for the section-only report, kept between prints and filled by createpdf.
	 */
	String text="",value1="",value2="",value3="";
	
	//Open Pdf
	public void OpenPdf(Uri uri) {
		// Views the file as application/pdf through a chooser; NO_HISTORY keeps the viewer off the
		// back stack, and when no app can open it the exception is caught and nothing is shown.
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
