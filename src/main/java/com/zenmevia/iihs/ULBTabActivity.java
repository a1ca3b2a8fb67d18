/*
 * Shows one ULB's survey data as six swipeable pages, with a numbered header, previous and next
 * arrows, and a navigation drawer whose highlighted row follows the page. The arrows and the
 * drawer all move the ViewPager, and its page-change listener updates the header, the arrows and
 * the drawer highlight in one place. A general-info dialog reads the ULB's 2011/12 row through
 * DataProvider and lets the user save a remark or print the same figures. Printing fills the
 * Page1Value fields, writes a PDF through Createpdf1 and opens it in an external viewer. The ULB
 * id, name, language and period come from the shared Global application object.
 */
package com.zenmevia.iihs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmevia.adapter.ULBDrawerAdapter;
import com.zenmevia.adapter.ULBTabAdapter;
import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.objects.TblULBDataCollection;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

public class ULBTabActivity extends FragmentActivity{
	private ULBTabAdapter mAdapter;
	private ActionBarDrawerToggle mDrawerToggle;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private CharSequence mTitle;
	private CharSequence mDrawerTitle;

	private ViewPager viewPager;
	String[] navMenuTitles;
	DataProvider dataProvider;
	Global global;
	ImageView imgprevious, imgnext,btnGen;
	TextView tvTitle;

	/**
	 * Page1Value has seven slots filled by createpdf: name, category, urban area, two population
	 * figures and two household figures. value holds the remark printed under them, and pos
	 * mirrors the page last reported by onPageSelected.
	 */
	String[] Page1;
	String[] Header;
	String[] Page1Value = new String[7];
	String value ="";
	int pos= 0;

	/**
	 * ulbdata is filled by openGenInfo and ulbDataCollectionpdf by createpdf, both from the same
	 * DataProvider query, and only element 0 of each is read.
	 */
	ArrayList<TblULBDataCollection> ulbdata = new ArrayList<TblULBDataCollection>();
	public ArrayList<TblULBDataCollection> ulbDataCollectionpdf = new ArrayList<TblULBDataCollection>();

	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must run before setContentView, or Android throws once content has been
		// added.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.ulbtabactivity);
		// Both titles start as the activity title. setTitle later changes only mTitle, and the
		// drawer callbacks swap between the two.
		mTitle = mDrawerTitle = getTitle();
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);

		this.imgprevious = (ImageView) findViewById(R.id.imgprevious);
		this.imgnext = (ImageView) findViewById(R.id.imgnext);
		this.tvTitle = (TextView) findViewById(R.id.tvTitle);

		this.btnGen = (ImageView) findViewById(R.id.btnGen);

		navMenuTitles = getResources().getStringArray(R.array.navMenuTitles);

		global = (Global) getApplication();

		dataProvider = new DataProvider(this);

		// Highlight 0 matches the first page. onPageSelected replaces this adapter on every page
		// change.
		mDrawerList.setAdapter(new ULBDrawerAdapter(this, navMenuTitles,0));
		getActionBar().setTitle(getResources().getString(R.string.app_name));
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		// Portrait is locked only when Validate.isDeviceRooted() returns false. Otherwise the
		// orientation stays free.
		if (!Validate.isDeviceRooted()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// Each drawer open or close swaps the action bar title and invalidates the menu, which
		// calls onPrepareOptionsMenu again.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawernew, R.string.app_name, R.string.app_name) {

			public void onDrawerClosed(View view) {
				getActionBar().setTitle(mTitle);
				invalidateOptionsMenu();
			}

			public void onDrawerOpened(View drawerView) {
				getActionBar().setTitle(mDrawerTitle);
				invalidateOptionsMenu();
			}
		};

		mDrawerLayout.setDrawerListener(mDrawerToggle);

		viewPager = (ViewPager) findViewById(R.id.pager);
		mAdapter = new ULBTabAdapter(getSupportFragmentManager());
		viewPager.setAdapter(mAdapter);

		viewPager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int position) {

				// Positions are zero-based, so position 2 shows "3 of 6". The fixed total of 6
				// matches position 5 being treated as the last page below.
				tvTitle.setText(String.valueOf(position+1)+" of 6");
				pos = position;

				// The arrows are hidden at both ends, so the arrow handlers never ask SwitchScreen
				// for page -1 or 6.
				if (position == 0) {
					imgprevious.setVisibility(View.INVISIBLE);
				} else {
					imgprevious.setVisibility(View.VISIBLE);
				}
				if (position == 5) {
					imgnext.setVisibility(View.INVISIBLE);
				} else {
					imgnext.setVisibility(View.VISIBLE);
				}
				
				// Pages 0 to 2 highlight the drawer row with the same index. Pages 3, 4 and 5
				// highlight rows 4, 7 and 8, so rows and pages match one-to-one only for the first
				// three.
				if (position == 0) {
					mDrawerList.setAdapter(new ULBDrawerAdapter(ULBTabActivity.this, navMenuTitles, ULBTabActivity.this.pos));
				}else if (position == 1) {
					mDrawerList.setAdapter(new ULBDrawerAdapter(ULBTabActivity.this, navMenuTitles, ULBTabActivity.this.pos));
					
				} else if (position == 2) {
					mDrawerList.setAdapter(new ULBDrawerAdapter(ULBTabActivity.this, navMenuTitles,ULBTabActivity.this.pos));
				} else if (position == 3) {
					mDrawerList.setAdapter(new ULBDrawerAdapter(ULBTabActivity.this, navMenuTitles, 4));
				} else if (position == 4) {	
					mDrawerList.setAdapter(new ULBDrawerAdapter(ULBTabActivity.this, navMenuTitles, 7));
				} else if (position == 5) {					
					mDrawerList.setAdapter(new ULBDrawerAdapter(ULBTabActivity.this, navMenuTitles,8));
				}
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		imgnext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// SwitchScreen first sets the drawer highlight to the raw page index.
				// setCurrentItem then fires onPageSelected, which replaces it with the mapped row;
				// for example, moving to page 4 ends with row 7 highlighted.
				SwitchScreen(viewPager.getCurrentItem() + 1);
			}
		});

		imgprevious.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SwitchScreen(viewPager.getCurrentItem() - 1);
			}
		});

		btnGen.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				openGenInfo();
			}
		});
	}
	
	/**
	 * Fills the general-info dialog from the ULB's first 2011/12 row. It wires Close, Print, Save
	 * and the two guide links, and hides Save when the period is already marked uploaded.
	 */
	public void openGenInfo()
	{
		final Dialog dialog = new Dialog(ULBTabActivity.this);

		final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View Viewlayout = inflater.inflate(R.layout.ulbfragment1, null,
				false);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(Viewlayout);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		// The dialog is shown before its fields are filled. findViewById on a dialog works as soon
		// as setContentView has run.
		dialog.show();

		final TextView tvNameoftheULB = (TextView) dialog.findViewById(R.id.tvNameoftheULB);
		final TextView tvCategoryoftheULB = (TextView) dialog.findViewById(R.id.tvCategoryoftheULB);
		final TextView tvTotalUrbanArea = (TextView) dialog.findViewById(R.id.tvTotalUrbanArea);
		final TextView tvTotalPop11 = (TextView) dialog.findViewById(R.id.tvTotalPop11);
		final TextView tvHouseholdNo11 = (TextView) dialog.findViewById(R.id.tvHouseholdNo11);
		final TextView tvSlumPop11 = (TextView) dialog.findViewById(R.id.tvSlumPop11);
		final TextView tvHouseholdSlumNo11 = (TextView) dialog.findViewById(R.id.tvHouseholdSlumNo11);
		final EditText etRemarks = (EditText) dialog.findViewById(R.id.etRemarks);
		final TextView tvGuide1 = (TextView) dialog.findViewById(R.id.tvGuide1);
		final TextView tvGuide = (TextView) dialog.findViewById(R.id.tvGuide);
		final Button btnsave = (Button) dialog.findViewById(R.id.btnsave);
		final Button btnCls = (Button) dialog.findViewById(R.id.btnCls);
		final Button btnprint = (Button) dialog.findViewById(R.id.btnprint);

		btnCls.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		btnprint.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				createpdf();
			}
		});
		
		// Only row 0 of the result is used. The remark is rendered with String.valueOf, so a null
		// remark appears as the text "null".
		this.ulbdata= this.dataProvider.getTblULBDataCollection("2011/12", 0, 4,this.global.getiGlobalULBID());
		// On a null or empty result every field, including the name and category, keeps its layout
		// default.
		if(ulbdata!=null && ulbdata.size()>0)
		{
			float i003_D = this.ulbdata.get(0).getI003_D();
			// The float's shortest decimal form, so 0.1 shows as 0.1. createpdf formats the area
			// the same way, so the dialog and the PDF agree.
			tvTotalUrbanArea.setText(String.valueOf(new BigDecimal(String.valueOf(i003_D))));
			tvTotalPop11.setText(String.valueOf(this.ulbdata.get(0).getI101_D()));
			tvHouseholdNo11.setText(String.valueOf(this.ulbdata.get(0).getI102_D()));
			tvSlumPop11.setText(String.valueOf(this.ulbdata.get(0).getI006_D()));
			tvHouseholdSlumNo11.setText(String.valueOf(this.ulbdata.get(0).getI108_D()));
			etRemarks.setText(String.valueOf(this.ulbdata.get(0).getI000_Remark()));

			// The nested select finds the ULB's CatID in tblMstULB, then that category's name.
			String CatSql = "Select ULBCatName from tblMstULBCategory where CatID = (Select CatID from tblMstULB where ULBID = "+this.global.getiGlobalULBID()+")";

			tvNameoftheULB.setText(this.global.getsGlobalUlbName());
			tvCategoryoftheULB.setText(this.dataProvider.getRecord(CatSql));

		}

		// The upload flag is read by period GUID, while Save writes by period text and ULB id.
		// Only a result of exactly 1 hides Save.
		String IsUploadedSql = "Select IsUploaded from TblULBDataCollection where PeriodGUID = '"+this.global.getsGlobalULBPeriodGUID()+"'";
		int IsUploaded = this.dataProvider.getMaxRecord(IsUploadedSql);

		if(IsUploaded==1)
		{
			btnsave.setVisibility(View.GONE);	
		}

		btnsave.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Empty input stays an empty string, so saving with a blank box clears the stored
				// remark.
				String I000_Remark=  "";

				if(etRemarks.getText().toString().length()>0)
				{
					// Escape quotes so the remark stays a single SQL literal
					I000_Remark = etRemarks.getText().toString().replace("'", "''");
				}

				// The 2011/12 rows of this ULB get this remark. It also resets IsUploaded to 0, the
				// flag that openGenInfo checks to hide Save.
				String RemarkSql = "Update TblULBDataCollection set I000_Remark ='"+I000_Remark+"', IsUploaded = 0 where Period = '2011/12' and ULBID = ?";
				// The ULB id is a bound argument, and the remark was quoted into the SQL text
				// above.
				dataProvider.executeSql(RemarkSql, new Object[] { global.getiGlobalULBID() });
				showCustomDialog("Record save successfully");
			}
		});
		// Both guide labels show the same guide1 string.
		tvGuide.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showCustomDialog(getResources().getString(R.string.guide1));							
			}
		});
		tvGuide1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showCustomDialog(getResources().getString(R.string.guide1));							
			}
		});
	}
	/**
	 * A simple message box on alert_layout whose close button only dismisses it. Save and the
	 * guide links use it.
	 */
	private void showCustomDialog(String msg) {
		final Dialog dialog = new Dialog(ULBTabActivity.this);

		final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View Viewlayout = inflater.inflate(R.layout.alert_layout, null, false);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(Viewlayout);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		TextView txtTitle=(TextView)dialog.findViewById(R.id.txt_alert_message);
		txtTitle.setText(msg);

		Button btnclose=(Button)dialog.findViewById(R.id.btnclos);
		btnclose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();

			}
		});
		dialog.show();
	}

	/**
	 * Moves the pager and closes the drawer. onPageSelected then updates the header, the arrows
	 * and the highlight.
	 */
	public void displayView(int iPosition) {
		viewPager.setCurrentItem(iPosition);
		mDrawerLayout.closeDrawer(mDrawerList);
	}

	/**
	 * There is no range check here. The arrows' hiding at each end keeps the values they pass
	 * within 0 to 5.
	 */
	public void SwitchScreen(int pos)
	{
		mDrawerList.setAdapter(new ULBDrawerAdapter(this, navMenuTitles, pos));
		viewPager.setCurrentItem(pos);
	}

	/**
	 * The toggle gets first chance so the home icon opens and closes the drawer. Ids 1 and 2 match
	 * the items added in onCreateOptionsMenu, and id 0, the ULB name, falls through to default.
	 * Each handled case finishes this activity before starting the next, so it is not kept on the
	 * back stack.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		switch (item.getItemId()) {
		case 1:
			Intent i = new Intent(ULBTabActivity.this,ResetActivity.class);
			finish();
			startActivity(i);
			break;
		case 2:
			Intent in = new Intent(ULBTabActivity.this,DashboardActivity.class);
			finish();
			startActivity(in);
			break;
		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The result of isDrawerOpen is discarded, so the menu is the same whether the drawer is
		// open or closed.
		mDrawerLayout.isDrawerOpen(mDrawerList);
		return super.onPrepareOptionsMenu(menu);
	}

	@SuppressLint("NewApi") @Override
	public void setTitle(CharSequence title) {
		// Storing the title in mTitle makes the next drawer close restore it.
		mTitle = title;
		getActionBar().setTitle(mTitle);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		mDrawerToggle.syncState();
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggls
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		// Back does not return to the previous screen. It finishes this activity and starts
		// VisitActivity.
		Intent i = new Intent(ULBTabActivity.this, VisitActivity.class);
		finish();
		startActivity(i);
	}

	/**
	 * Like showCustomDialog but on dialog_layout, with no window title and an OK button that
	 * dismisses it.
	 */
	public void CustomAlert(String msg)
	{
		final Dialog dialog = new Dialog(ULBTabActivity.this);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View Viewlayout = inflater.inflate(R.layout.dialog_layout, null, false);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(Viewlayout);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		TextView txtTitle=(TextView)dialog.findViewById(R.id.txt_alert_message);
		txtTitle.setText(msg);

		Button btnok=(Button)dialog.findViewById(R.id.btn_ok);
		btnok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item 0 shows the ULB name as a label. onOptionsItemSelected does nothing for it.
		menu.add(Menu.NONE, 0, 0,global.getsGlobalUlbName()).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(Menu.NONE, 1, 1,getResources().getString(R.string.changepassword)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(Menu.NONE, 2, 2,"Home").setIcon(R.drawable.iihshome).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}
	/**
	 * Re-reads the same 2011/12 row as openGenInfo and copies it into Page1Value and value. If the
	 * result is empty, both keep what an earlier call stored, which is null slots and an empty
	 * remark on the first call.
	 */
	public void createpdf()
	{

		String pdf1 = this.getResources().getString(R.string.app_name);

		// Subtitle line, for example "<period> <ULB name>", built from Global values.
		String pdf2 = this.global.getsGlobaldataCollectionPeriod()+" "+this.global.getsGlobalUlbName();

		ulbDataCollectionpdf = dataProvider.getTblULBDataCollection("2011/12", 0, 4, this.global.getiGlobalULBID());
		if(ulbDataCollectionpdf!=null && ulbDataCollectionpdf.size()>0)
		{
			String CatSql = "Select ULBCatName from tblMstULBCategory where CatID = (Select CatID from tblMstULB where ULBID = "+this.global.getiGlobalULBID()+")";
			
			this.Page1Value[0] = String.valueOf(this.global.getsGlobalUlbName());
			this.Page1Value[1] = String.valueOf(this.dataProvider.getRecord(CatSql));
			
			float i003_D = this.ulbDataCollectionpdf.get(0).getI003_D();
			BigDecimal rounded = new BigDecimal(String.valueOf(i003_D));
			Page1Value[2] =String.valueOf(rounded);
			
			Page1Value[3] =String.valueOf(this.ulbDataCollectionpdf.get(0).getI101_D());
			Page1Value[4] =String.valueOf(this.ulbDataCollectionpdf.get(0).getI102_D());
			Page1Value[5] =String.valueOf(this.ulbDataCollectionpdf.get(0).getI006_D());
			Page1Value[6] =String.valueOf(this.ulbDataCollectionpdf.get(0).getI108_D());

			this.value = String.valueOf(this.ulbDataCollectionpdf.get(0).getI000_Remark());
		}


		Page1 = this.getResources().getStringArray(R.array.Page1Array);

		Header = this.getResources().getStringArray(R.array.header1);

		// The base name has no extension. ".pdf" is appended both for the toast and for the path
		// that gets opened.
		String filename = ("MuzhuSugadharam" + "pdf" + "GeneralInfo" + Validate.getdatetimepdf());

		Createpdf1 fop = new Createpdf1();
		try {
			// Labels, headers, values, section titles, remark, title lines and language id all go
			// to Createpdf1.write, and a false return is reported the same way as an exception.
			boolean isCreatedfile = fop.write(filename,Header,Page1,Page1Value,getResources().getString(R.string.generalinfo),getResources().getString(R.string.Addcomment),this.value , pdf1,pdf2,this.global.getiGlobalLangID());
			if(isCreatedfile)
			{
				Toast.makeText(ULBTabActivity.this,
						filename + ".pdf created successfully.",
						Toast.LENGTH_SHORT).show();
				// The file's location is rebuilt here rather than returned by write. It is taken
				// to be IIHS/Pdfs under external storage, named filename plus ".pdf".
				File pdfDirPath=new File(Environment.getExternalStorageDirectory()+"/IIHS", "Pdfs");
				File file = new File(pdfDirPath.getPath()+File.separator+filename+".pdf");

				Uri output = Uri.fromFile(file);
				OpenPdf(output);
			}
			else
			{
				Toast.makeText(ULBTabActivity.this, "I/O error",Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(ULBTabActivity.this, "I/O error",Toast.LENGTH_SHORT).show();
		}
	}
	public void OpenPdf(Uri path){
		// Wraps a view intent for the PDF in a chooser. NO_HISTORY keeps the viewer off the back
		// stack once the user leaves it.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(path, "application/pdf");
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

		Intent intent2 = Intent.createChooser(intent, "Open File");
		try {

			// If no activity can handle the chooser, the ActivityNotFoundException is caught and
			// ignored, so nothing visible happens.
			startActivity(intent2);
		} catch (ActivityNotFoundException e) {
		}
	}



}
