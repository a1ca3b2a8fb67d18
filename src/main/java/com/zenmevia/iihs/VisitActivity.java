/*
 * Lists the ULBs in a spinner and shows the selected ULB's data-collection periods in a grid,
 * sized by the number of rows. The add button opens a dialog for choosing a reporting year and
 * month. A choice that passes the date and duplicate checks inserts a new period row, plus a
 * TblULBDataCollection row when the ULB's latest period had collection data, and then opens
 * ULBTabActivity. The selected ULB's ID, spinner position and name, the period string and the new
 * period GUID pass to other screens through the shared Global application object. Every grid
 * refresh first deletes a period left with Status 0, together with its rows in four collection
 * tables.
 */
package com.zenmevia.iihs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenmevia.adapter.VisitAdapter;
import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.objects.TblULBDataCollection;
import com.zenmevia.objects.tblDataCollectionFrequency;
import com.zenmevia.objects.tblMstULB;
import com.zenmevia.objects.tblULBDataCollectionPeriod;
import com.zenmevia.objects.tblULBMonthlyDataCollection;
import com.zenmevia.objects.tblULBSTPMonthlyDataCollection;
import com.zenmevia.objects.tblULBYearlyDataCollectionDecanting;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class VisitActivity extends Activity {

	Button btnadd, btnclose;
	Spinner spinulb, spinAddperiod, spinAddYear;
	GridView gridULBVisit;
	TextView tvHeading;
	Menu menu;
	Dialog addRecord;
	ArrayList<tblMstULB> tblMstULB = new ArrayList<tblMstULB>();
	ArrayList<TblULBDataCollection> tblULBDataCollectionData = new ArrayList<TblULBDataCollection>();
	ArrayList<tblDataCollectionFrequency> dataCollectionFrequency = new ArrayList<tblDataCollectionFrequency>();
	ArrayList<tblULBDataCollectionPeriod> tblULBDataCollectionPeriod = new ArrayList<tblULBDataCollectionPeriod>();
	ArrayList<tblULBMonthlyDataCollection> tblULBMonthlyDataCollectionData = new ArrayList<tblULBMonthlyDataCollection>();
	ArrayList<tblULBSTPMonthlyDataCollection> tblULBSTPMonthlyDataCollectionData = new ArrayList<tblULBSTPMonthlyDataCollection>();
	ArrayList<tblULBYearlyDataCollectionDecanting> tblULBYearlyDataCollectionDecantingData = new ArrayList<tblULBYearlyDataCollectionDecanting>();
	String[] spinData = new String[2];
	ArrayAdapter<String> adapter;
	DataProvider dataProvider;
	int month, year;
	/**
	 * Two-digit month codes indexed by the month spinner position; appended to the year they form
	 * MonthPeriod, e.g. "2024" + "03" = "202403", so string comparison orders periods by date.
	 */
	String SmonthID[] = { "01", "02", "03", "04", "05", "06", "07", "08",
			"09", "10", "11", "12" };
	/**
	 * Filled by fillAddYear when the dialog opens; its order matches the year spinner, so a
	 * spinner position indexes it directly.
	 */
	String SYearID[] = null;
	/**
	 * Month names shown in the period spinner; each position also indexes SmonthID, so these names
	 * must run January first, like the codes.
	 */
	String[] Smonth;
	/**
	 * Shared application state that carries the selected ULB and period between this screen and
	 * the others.
	 */
	Global global;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.visit_activity);
		dataProvider = new DataProvider(this);
		// The cast requires the application class to be Global, or it throws ClassCastException.
		global = (Global) getApplication();
		btnadd = (Button) findViewById(R.id.btnadd);
		btnclose = (Button) findViewById(R.id.btnclose);
		spinulb = (Spinner) findViewById(R.id.spinulb);
		tvHeading = (TextView) findViewById(R.id.tvHeading);
		gridULBVisit = (GridView) findViewById(R.id.gridULBVisit);
		getActionBar().setTitle(getResources().getString(R.string.app_name));

		// Portrait is locked only when Validate.isDeviceRooted() returns false.
		if (!Validate.isDeviceRooted()) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		Smonth = getResources().getStringArray(R.array.monthName);
		btnadd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The dialog opens only if at least one period row with this Period value exists;
				// otherwise the alert with flag 99 is shown.
				String sql = "Select count(*) from tblULBDataCollectionPeriod where "
						+ " Period = '2011/12' ";
				if (dataProvider.getMaxRecord(sql) > 0) {
					// Clears the stored period GUID before a new period is chosen.
					global.setsGlobalULBPeriodGUID("");
					aadrecord();
				} else {
					// 99 sends the user to synchronization to download the records
					CustomAlert(
							getResources().getString(R.string.downloadrecord),
							99);
				}
			}
		});
		btnclose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(VisitActivity.this, DashboardActivity.class);
				finish();
				startActivity(i);
			}
		});
		// Runs before the listener is attached; Spinner reports the selection made there to the
		// listener on layout, which fills the grid and stores the ULB in Global.
		fillULB();
		spinulb.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes tblMstULB because fillULB built the spinner names in the same
				// order; a non-numeric ULBID throws NumberFormatException.
				int ULBID = Integer.valueOf(tblMstULB.get(position).getULBID());
				fillgrid(ULBID);
				tvHeading.setText(tblMstULB.get(position).getULBName());
				global.setiGlobalULBID(ULBID);
				global.setiGlobalULBposition(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void aadrecord() {

		addRecord = new Dialog(this);
		addRecord.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.add_record_dilaog, null, false);
		addRecord.setCanceledOnTouchOutside(true);
		addRecord.setContentView(view);
		addRecord.setTitle(getResources().getString(R.string.reportingmonthyear));
		addRecord.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		addRecord.show();
		TextView tvtitle = (TextView) addRecord.findViewById(R.id.tvtitle);
		tvtitle.setText(getResources().getString(R.string.reportingmonthyear));
		spinAddYear = (Spinner) addRecord.findViewById(R.id.spinAddYear);
		spinAddperiod = (Spinner) addRecord.findViewById(R.id.spinAddperiod);
		// Calendar.MONTH is zero-based; year becomes the newest entry fillAddYear offers.
		Calendar c = Calendar.getInstance(Locale.US);
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		fillAddYear();
		fillspinnerPeriod();
		Button btnAdd = (Button) addRecord.findViewById(R.id.btnAdd);
		btnAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				int Year = c.get(Calendar.YEAR);
				// Adds 1 so the month compares with the one-based codes in SmonthID.
				int Month = c.get(Calendar.MONTH) + 1;
				int SelectedYear = Integer.valueOf(SYearID[spinAddYear
						.getSelectedItemPosition()]);
				int SelectedMonth = Integer
						.valueOf(SmonthID[spinAddperiod.getSelectedItemPosition()]);
				// For example, year position holding "2023" and month position 2 give "202303".
				String sMonthPeriod = SYearID[spinAddYear
						.getSelectedItemPosition()]
						+ SmonthID[spinAddperiod.getSelectedItemPosition()];
				String addSql1 = "Select Count(*) from tblULBDataCollectionPeriod where ULBID="
						+ global.getiGlobalULBID()
						+ " and MonthPeriod = '"
						+ sMonthPeriod + "' ";
				// Counts existing periods for this ULB with the same MonthPeriod; the last check
				// below rejects any count above zero.
				int myPeriodGUID1 = dataProvider.getMaxRecord(addSql1);
				// A year after the current one, a month after the current month of the current
				// year, or a month already saved for this ULB is rejected with an alert that only
				// closes.
				if (SelectedYear > Year) {
					CustomAlert(getResources().getString(R.string.Selectedyeargreatercurrent),
							1);
				} else if (SelectedYear == Year && SelectedMonth > Month) {
					CustomAlert(getResources().getString(R.string.Selectedmonthgreatercurrent),
							1);
				} else 
						if (myPeriodGUID1 > 0) {
							CustomAlert(getResources().getString(R.string.Selecteddatealreadysaved),
									1);
						} else {
					global.setsGlobalULBPeriodGUID("");

				
						// Period is stored as "YYYY/MM", e.g. "2024/03", unlike the "202403"
						// MonthPeriod form.
						global.setsGlobaldataCollectionPeriod(spinAddYear
									.getSelectedItem().toString()
									+ "/"
									+ SmonthID[spinAddperiod
											.getSelectedItemPosition()]);
						String addSql = "Select Count(*) from tblULBDataCollectionPeriod where ULBID="
								+ global.getiGlobalULBID()
								+ " and MonthPeriod <= '"
								+ sMonthPeriod + "' ";
						dataProvider.getMaxRecord(addSql);
						if (myPeriodGUID1 == 0) {
							// Picks the ULB's most recently inserted period by rowid; it must run
							// before the insert below, or it would return the new period.
							String sqlPeriodGUID = "Select PeriodGUID "
									+ " from tblULBDataCollectionPeriod" + " where ULBID = "
									+ global.getiGlobalULBID() + " order by rowid desc limit 1";
							String PeriodID = dataProvider.getRecord(sqlPeriodGUID);
							tblULBDataCollectionData = dataProvider.getTblULBDataCollection(PeriodID,0,1,global.getiGlobalULBID());
							// The random GUID links the new period row to the data row inserted
							// below and is handed on through Global.
							String PeriodGUID = Validate.random();
							// The row is inserted with Status 0, so fillgrid deletes it and its
							// data on the next refresh unless its status has changed by then.
							String sqlq = "Insert into tblULBDataCollectionPeriod(PeriodGUID,ULBID,Period,Frequency,"
									+ "DataCaptureDate,Status,MonthPeriod,IsEdited,IsUploaded) values ('"
									+PeriodGUID+"',"
									+ global.getiGlobalULBID()
									+ ",'"
									+ global.getsGlobaldataCollectionPeriod()
									+ "',3,'"
									+ Validate.getdateWithTime()
								    + "',0,'"+sMonthPeriod+"',1,0)";
							dataProvider.executeSql(sqlq);
							// A data row is created only when the previous period had collection
							// data; otherwise the Global period GUID stays the empty string set
							// above.
							if(tblULBDataCollectionData != null && tblULBDataCollectionData.size() > 0)
							{
								// flag2 (section 3, access to safe containment) starts at 1: no page
								// of the app edits that section, and upload needs every flag set.
								String DataSql = "Insert into TblULBDataCollection(PeriodGUID,ULBID,Period,Year,"
										+"HalfYearly,Quarter,DataCaptureDate,IsEdited,flag1,flag2,flag3,"
										+"flag4) values("
										+"'"+PeriodGUID+"',"
										+global.getiGlobalULBID()+",'"+global.getsGlobaldataCollectionPeriod()+"',"
										+"0,0,1,'"+Validate.getdateWithTime()+"', 0, 0, 1, 0, 0)";
								
								dataProvider.executeSql(DataSql);
								global.setsGlobalULBPeriodGUID(PeriodGUID);
							}
							// The ULB name is stored in Global before this activity finishes, so
							// ULBTabActivity can read it.
							Intent i = new Intent(VisitActivity.this, ULBTabActivity.class);
							setulbname();
							addRecord.dismiss();
							finish();
							startActivity(i);
						}

					

				}
			}
		});

		Button btnclose = (Button) addRecord.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				addRecord.dismiss();
			}
		});
	}

	/**
	 * Must run after year is set in aadrecord, since the six entries count back from it.
	 */
	public void fillAddYear() {
		// Six years counting back from the current one, e.g. 2024 gives 2024 to 2019.
		SYearID = new String[6];
		for (int i = 0; i < SYearID.length; i++) {
			SYearID[i] = String.valueOf(year - i);
		}
		adapter = new ArrayAdapter<String>(this, R.layout.my_spinner, SYearID);
		spinAddYear.setAdapter(adapter);
	}

	private void fillspinnerPeriod() {
		adapter = new ArrayAdapter<String>(this, R.layout.my_spinner, Smonth);
		spinAddperiod.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so the Status 0 cleanup in fillgrid repeats each
		// time; on first launch it uses the ULB stored in Global before the spinner reports a
		// selection.
		fillgrid(global.getiGlobalULBID());
	}

	public void fillgrid(int ULBID) {
		
		// Remove an unfinished period (Status = 0) together with its collected data
		String StatusSql = "Select count(*) from tblULBDataCollectionPeriod where Status = 0 ";
		int Count = dataProvider.getMaxRecord(StatusSql);
		if(Count > 0)
		{
			String PeriodGUIDSql = "Select PeriodGUID from tblULBDataCollectionPeriod where Status = 0";
			String PeriodGUID = dataProvider.getRecord(PeriodGUIDSql);
			
			// Each delete is keyed by the same PeriodGUID, so the period row and its rows in the
			// four collection tables go together.
			String deleteDataCollectionPeriod = "Delete from tblULBDataCollectionPeriod where PeriodGUID = '"+PeriodGUID+"'";
			dataProvider.executeSql(deleteDataCollectionPeriod);
			
			String deleteDataCollection = "Delete from TblULBDataCollection where PeriodGUID = '"+PeriodGUID+"'";
			dataProvider.executeSql(deleteDataCollection);
			
			String deleteULBMonthlyDataCollection = "Delete from tblULBMonthlyDataCollection where PeriodGUID = '"+PeriodGUID+"'";
			dataProvider.executeSql(deleteULBMonthlyDataCollection);
			
			String deleteULBSTPMonthlyDataCollection = "Delete from tblULBSTPMonthlyDataCollection where PeriodGUID = '"+PeriodGUID+"'";
			dataProvider.executeSql(deleteULBSTPMonthlyDataCollection);
			
			String deleteULBYearlyDataCollectionDecanting = "Delete from tblULBYearlyDataCollectionDecanting where PeriodGUID = '"+PeriodGUID+"'";
			dataProvider.executeSql(deleteULBYearlyDataCollectionDecanting);
		}
		// A null result leaves the grid with its previous height and adapter.
		tblULBDataCollectionPeriod = dataProvider.gettblULBDataCollectionPeriod(ULBID, "",1);
		if (tblULBDataCollectionPeriod != null) {
			ViewGroup.LayoutParams params = gridULBVisit.getLayoutParams();
			// Each row gets 50dp; at a density of 2.0 that is 100px, so four periods make the grid
			// 400px tall.
			float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,getResources().getDisplayMetrics());
			int hi = Math.round(px);
			int gridHeight1 = hi * tblULBDataCollectionPeriod.size();
			params.height = gridHeight1;
			gridULBVisit.setLayoutParams(params);
			gridULBVisit.setAdapter(new VisitAdapter(this,
					tblULBDataCollectionPeriod));
		}

	}

	private void fillULB() {
		tblMstULB = dataProvider.getTblMstULB();
		// With a null or empty list no adapter is set, so onItemSelected never fires and the grid
		// keeps what onResume loaded.
		if (tblMstULB != null && tblMstULB.size() > 0) {
			String[] ULBName = new String[tblMstULB.size()];
			for (int i = 0; i < tblMstULB.size(); i++) {
				ULBName[i] = tblMstULB.get(i).getULBName();
			}
			adapter = new ArrayAdapter<String>(this, R.layout.my_spinner,
					ULBName);
			spinulb.setAdapter(adapter);
			// Restores the ULB chosen earlier, using the position kept in Global.
			spinulb.setSelection(global.getiGlobalULBposition());
		}
	}

	/**
	 * iFalg 99 finishes this screen and opens Synchronization on OK; any other value only closes
	 * the alert.
	 */
	public void CustomAlert(String msg, final int iFalg) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.dialog_layout, null, false);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_alert_message);
		txtTitle.setText(msg);
		Button btnok = (Button) dialog.findViewById(R.id.btn_ok);
		btnok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (iFalg == 99) {
					Intent in = new Intent(VisitActivity.this, Synchronization.class);
					finish();
					startActivity(in);
					dialog.dismiss();
				} else {
					dialog.dismiss();
				}
			}
		});
		dialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The order argument of each item (0, 1, 2) is what onOptionsItemSelected switches on; the
		// ULB name item, order 0, has no case, so tapping it does nothing.
		menu.add(0, 0, 0, global.getsGlobalUlbName()).setShowAsAction(
				MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, 1, 1, getResources().getString(R.string.changepassword))
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, 2, 2, "Home").setIcon(R.drawable.iihshome)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Switches on getOrder, not getItemId, so the cases must track the order values given in
		// onCreateOptionsMenu.
		switch (item.getOrder()) {

		case 1:
			Intent i = new Intent(VisitActivity.this, ResetActivity.class);
			finish();
			startActivity(i);
			break;

		case 2:
			Intent in = new Intent(VisitActivity.this, DashboardActivity.class);
			finish();
			startActivity(in);

		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes the activity; the dashboard is then started in its
		// place.
		super.onBackPressed();
		Intent i = new Intent(VisitActivity.this, DashboardActivity.class);
		finish();
		startActivity(i);
	}
	
	public void setulbname()
	{
		// Requires fillULB to have set an adapter with at least one ULB; with no selected item,
		// getSelectedItem returns null and toString throws.
		global.setsGlobalUlbName(spinulb.getSelectedItem().toString());
	}

}
