/*
 * Moves data between the device's SQLite tables and a remote web service in three operations the
 * user starts from image buttons. A master download replaces the reference tables inside one
 * transaction. A data download inserts or updates collected records by their key columns. An
 * upload posts each pending period's rows as JSON and marks them uploaded when the reply reports
 * success. Each operation checks the network on the UI thread, shows the shared progress dialog,
 * and does its HTTP and database work on a new thread; a runnable posted back to the UI thread
 * reads a 0/1 flag to report the result.
 */
package com.zenmevia.iihs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.objects.TblULBDataCollection;
import com.zenmevia.objects.TblULBDisposalSiteDetail;
import com.zenmevia.objects.ULBPeriodGUIDData;
import com.zenmevia.objects.tblULBDataCollectionPeriod;
import com.zenmevia.objects.tblULBDataSource;
import com.zenmevia.objects.tblULBMonthlyDataCollection;
import com.zenmevia.objects.tblULBSTPDedicatedSeptage;
import com.zenmevia.objects.tblULBSTPMonthlyDataCollection;
import com.zenmevia.objects.tblULBYearlyDataCollectionDecanting;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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

/**
 * Holds one DataProvider and the application's Global object for the life of the screen. All three
 * sync operations read the user name and password from Global rather than from any input on this
 * screen, and the upload also takes the current ULB id from it. The back key is disabled, so the
 * screen is left through the next image, the Home item or the change-password item. Each of those
 * finishes this activity before starting the next one.
 */
public class Synchronization extends Activity {
	
	/**
	 * Every SQL string built below goes through this object's executeSql or getMaxRecord.
	 * importRestMaster also reaches its dbIIHSDB handle directly to open, mark and close the
	 * transaction around the master rebuild.
	 */
	DataProvider dataProvider;
	/**
	 * Supplies the credentials, ULB id and ULB name; it is read at the moment each operation
	 * starts, so changes made elsewhere in between are picked up.
	 */
	Global global;	
	/**
	 * The three sync buttons and the next button, each wired once in onCreate; none of them is
	 * disabled while an operation runs, so a second tap starts a second thread.
	 */
	ImageView imgdownloadmaster,imgdownloaddata,imguploaddata,imgnext;
	
	/**
	 * Per-period upload buffers. exportTable's worker thread overwrites all eight lists for one
	 * PeriodGUID and then calls exportTabledata, which serialises whatever they hold at that
	 * moment. The lists are therefore only meaningful between those two calls, and their contents
	 * are replaced again for the next period in the loop.
	 */
	ArrayList<TblULBDataCollection> tblULBDataCollection = new ArrayList<TblULBDataCollection>();
	ArrayList<tblULBDataCollectionPeriod> tblULBDataCollectionPeriod=new ArrayList<tblULBDataCollectionPeriod>();
	ArrayList<tblULBMonthlyDataCollection> tblULBMonthlyDataCollection=new ArrayList<tblULBMonthlyDataCollection>();
	ArrayList<tblULBSTPMonthlyDataCollection> tblULBSTPMonthlyDataCollection=new ArrayList<tblULBSTPMonthlyDataCollection>();
	ArrayList<tblULBYearlyDataCollectionDecanting> tblULBYearlyDataCollectionDecanting=new ArrayList<tblULBYearlyDataCollectionDecanting>();
	ArrayList<tblULBDataSource> tblULBDataSource=new ArrayList<tblULBDataSource>();
	ArrayList<tblULBSTPDedicatedSeptage> tblULBSTPDedicatedSeptage=new ArrayList<tblULBSTPDedicatedSeptage>();
	  /**
	   * Same role as the lists above for disposal-site rows; exportTabledata sends it under the
	   * key tblULBDisposalSiteDetail, with the tbl prefix that this field name lacks.
	   */
	  public ArrayList<TblULBDisposalSiteDetail> ULBDisposalSiteDetail = new ArrayList<>();
	
	
		/**
		 * PeriodGUID rows chosen by exportTable; the upload loop makes one HTTP request per entry,
		 * in list order, and reads only getPeriodGUID from each entry.
		 */
		ArrayList<ULBPeriodGUIDData> ULBPeriodGUIDDatavalue = new ArrayList<ULBPeriodGUIDData>();

		/**
		 * One dialog reference is shared by all three operations. Each start assigns a new dialog
		 * to it, and each worker thread dismisses whichever dialog the field holds when that
		 * thread finishes.
		 */
		private ProgressDialog progressDialog;
		/**
		 * Outcome flags, one per operation. The starting method sets its flag to 0 before the
		 * thread runs, the import or export method sets it to 1 only after its last write, and the
		 * posted runnable shows the success text for 1 and the failure text for anything else.
		 */
		int iDataUpload=0,iDataDownloadMaster=0,iDataDownload=0;
		
		 /**
		  * Scratch holder for the disposal-site array from the data download. Like the other
		  * JSONArray fields below, it is reassigned just before its loop and read only inside that
		  * loop, so its value lasts until the next download.
		  */
		 JSONArray TblULBDisposalSiteDetailArray = null;
		
		
		 JSONArray MSTCommonArray = null;
		 JSONArray tblMstBlockArray = null;
		 JSONArray tblMstDistrictArray = null;
		 JSONArray tblMstStateArray = null;
		 JSONArray tblMstuserArray = null;
		 
		 JSONArray tblMstIndicatorHeadingArray = null;
		 JSONArray tblMstIndicatorsArray = null;
		 
		 JSONArray tblIndicatorMappingArray = null;
		 JSONArray TblMstSTPArray = null;		
		 
		 JSONArray tblMstULBArray = null;
		 JSONArray tblMstULBCategoryArray = null;
		 
		 JSONArray tblDataCollectionFrequencyArray = null;
		 JSONArray tblULBDataSourceArray = null;
		 
		 JSONArray tblULBSTPDedicatedSeptageArray = null;
		 JSONArray tblmstpumpingstationArray = null;
		 
		 /**
		  * Arrays from the data download. importRestData reads them in this order: collection,
		  * period, monthly, STP monthly, decanting and dedicated septage, then the disposal-site
		  * array declared above.
		  */
		 JSONArray TblULBDataCollectionArray = null;
		 JSONArray tblULBDataCollectionPeriodArray = null;
		 JSONArray tblULBMonthlyDataCollectionArray = null;
		 JSONArray tblULBSTPMonthlyDataCollectionArray = null;
		 JSONArray tblULBYearlyDataCollectionDecantingArray = null;
		
	/**
	 * Wires the screen. The three sync buttons share one shape: when isNetworkconn reports a
	 * usable network they start the matching operation, otherwise showNewWorkError shows a plain
	 * alert. Any exception thrown while starting is shown as a long toast with its message. The
	 * network and database work itself runs later on the thread each operation starts, so
	 * exceptions from that work do not reach these toasts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.synchronization);
		
		
		// The application context is passed rather than the activity. Both dataProvider and global
		// are set before any listener is attached, and every operation below relies on them being
		// non-null.
		dataProvider=new DataProvider(getApplicationContext());
		// The cast relies on the running Application object being a Global. It supplies the email,
		// password, ULB id and ULB name used throughout this screen.
		global = (Global) getApplication();
		
		imgdownloadmaster =(ImageView)findViewById(R.id.imgdownloadmaster);
		imgdownloaddata=(ImageView)findViewById(R.id.imgdownloaddata);
		imguploaddata=(ImageView)findViewById(R.id.imguploaddata);	
		
		imgnext=(ImageView)findViewById(R.id.imgnext);
		getActionBar().setTitle(getResources().getString(R.string.synchronization));
		// Orientation is locked to portrait only when Validate.isDeviceRooted returns false; on a
		// true result the activity keeps its default orientation handling.
		if(!Validate.isDeviceRooted()) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		imgdownloadmaster.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				try{
					if(isNetworkconn())
		                  {
									// Credentials come from Global. importmaster checks
									// connectivity a second time before it starts the thread that
									// posts them.
									importmaster(global.getsGlobalEmail(),global.getsGlobalPassword());
							
					}else{
						
						showNewWorkError();
					}
						}catch (Exception e) {
							Toast.makeText(Synchronization.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
						}
				   
			 }
		});
		
		
		// Data download button. It uses the same guard as the master button, but the work it
		// starts merges into existing rows instead of replacing them.
		imgdownloaddata.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				try{
					if(isNetworkconn())
		                  {
							importdata(global.getsGlobalEmail(),global.getsGlobalPassword());
				   		 
					}else{
						
						showNewWorkError();
					}
						}catch (Exception e) {
							Toast.makeText(Synchronization.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
						}
				   
			 }
		});
		
		
		// Upload button. This isNetworkconn check runs first, so without a network the user sees
		// showNewWorkError's text and exportTable is never reached.
		imguploaddata.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				try{
					if(isNetworkconn())
		                  {
				            // exportTable first asks the local tables whether anything is pending.
				            // It checks the network again and starts a thread only when the answer
				            // is yes.
				            exportTable();
				   		 
					}else{
						
						showNewWorkError();
					}
						}catch (Exception e) {
							Toast.makeText(Synchronization.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
						}
				   
			 }
		});
		
		
		imgnext.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	// finish is called before startActivity so this screen is not kept underneath the
		    	// dashboard. startActivity still runs, because finish only schedules the
		    	// activity's teardown.
		    	Intent i;
				i = new Intent(Synchronization.this, DashboardActivity.class);
				finish();
				startActivity(i);
		  
		    }
		});
	}		

	/**
	 * Starts the master download. On the UI thread it confirms that an active network is both
	 * connected and available, shows the progress dialog and clears iDataDownloadMaster. The new
	 * thread then runs importRestMaster, which sets the flag to 1 only after the replacement
	 * tables are committed. The result runnable is posted only after importRestMaster has returned
	 * or thrown, so it reads the flag after the import is done with it. Without a network no
	 * thread is started and the NoNetworkAccess alert is shown.
	 */
	public void importmaster(String sUserName, String sPassword) {
		ConnectivityManager connMgrCheckConnection = (ConnectivityManager) 
				getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfoCheckConnection = connMgrCheckConnection.getActiveNetworkInfo();	

		// Both isConnected and isAvailable must hold here. importRestMaster repeats the test on
		// the worker thread but checks only isConnected.
		if (networkInfoCheckConnection != null && networkInfoCheckConnection.isConnected()&& networkInfoCheckConnection.isAvailable()) {
			progressDialog = ProgressDialog.show(Synchronization.this,"",getResources().getString(R.string.MasterDownloadingdata));	
			// Reset before the thread starts, so a success from an earlier run cannot be reported
			// for this one.
			iDataDownloadMaster = 0;

			new Thread() {
				public void run() {
					try{
						importRestMaster(sUserName, sPassword);
					}
					catch (Exception e) {
						progressDialog.dismiss();
					}
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// Only the value 1 means success. Every other path leaves 0 and
							// selects the failure text: an exception, a missing network on the
							// worker, or a parse failure.
							if (iDataDownloadMaster == 1)
								CustomAlert(getResources().getString(R.string.MasterDatadownloadsuccessfully));						
							
							else
								CustomAlert(getResources().getString(R.string.Datadownloadingfailed));
						}
					});
					progressDialog.dismiss();
				}
			}.start();

		}

		else {

			CustomAlert(getResources().getString(R.string.NoNetworkAccess));
		}
	}
	
	/**
	 * Same sequence as importmaster, applied to the data tables: connectivity check, progress
	 * dialog, iDataDownload reset to 0, then importRestData on a new thread and a posted runnable
	 * that picks the success or failure alert from the flag. Unlike the master download, the
	 * called method merges into existing rows without clearing them first.
	 */
	public void importdata(String sUserName, String sPassword) {
		ConnectivityManager connMgrCheckConnection = (ConnectivityManager) 
				getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfoCheckConnection = connMgrCheckConnection.getActiveNetworkInfo();	

		if (networkInfoCheckConnection != null && networkInfoCheckConnection.isConnected()&& networkInfoCheckConnection.isAvailable()) {
			progressDialog = ProgressDialog.show(Synchronization.this,"",getResources().getString(R.string.Downloadingdata));	
			iDataDownload = 0;

			new Thread() {
				public void run() {
					try{
						importRestData(sUserName, sPassword);
					}
					catch (Exception e) {
						progressDialog.dismiss();
					}
					// Posted after importRestData returns or throws, so the flag it reads reflects
					// the outcome of this run.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (iDataDownload == 1)
								CustomAlert(getResources().getString(R.string.Datadownloadsuccessfully));						
							
							else
								CustomAlert(getResources().getString(R.string.Datadownloadingfailed));
						}
					});
					progressDialog.dismiss();
				}
			}.start();

		}

		else {

			CustomAlert(getResources().getString(R.string.NoNetworkAccess));
		}
	}
	
	/**
	 * Shows msg in the app's own dialog_layout instead of a standard AlertDialog. The title bar is
	 * removed and the window background is made transparent, so only the inflated layout is
	 * visible. Both the OK button and a touch outside the dialog close it. Each call builds a new
	 * Dialog, so several calls in a row stack separate dialogs that must each be closed.
	 */
	public void CustomAlert(String msg) {
		final Dialog dialog = new Dialog(Synchronization.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);   
		View view	=		inflater.inflate(R.layout.dialog_layout, null, false);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		TextView txtTitle=(TextView)dialog.findViewById(R.id.txt_alert_message);
		txtTitle.setText(msg);
		
		Button btnok=(Button)dialog.findViewById(R.id.btn_ok);
		btnok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});
		dialog.show();

	}
	
	/**
	 * Empties fifteen reference tables with one unconditional DELETE each. importRestMaster calls
	 * it right after opening its transaction, so these deletes are committed together with the new
	 * rows or discarded with them. SQLite table names are case-insensitive, so tblmstulb here is
	 * the table the insert loop writes as tblMstULB. tblulbdatasource is in the list, so every
	 * local tblULBDataSource row, whatever its IsUploaded value, is replaced by the server's list.
	 */
	public void clearMasterData() {
		String sQueryDeletetblMstusers="Delete from tblMstuser";
		dataProvider.executeSql(sQueryDeletetblMstusers);
		
		String sQueryDeletetblmstulb="Delete from tblmstulb";
		dataProvider.executeSql(sQueryDeletetblmstulb);
		
		String sQueryDeletetblmststp="Delete from tblmststp";
		dataProvider.executeSql(sQueryDeletetblmststp);
		
		String sQueryDeletetblmstblock="Delete from tblmstblock";
		dataProvider.executeSql(sQueryDeletetblmstblock);
		
		String sQueryDeletetblmstdistrict="Delete from tblmstdistrict";
		dataProvider.executeSql(sQueryDeletetblmstdistrict);

		String sQueryDeletetblmststate="Delete from tblmststate";
		dataProvider.executeSql(sQueryDeletetblmststate);

		String sQueryDeletetblmsttechnology="Delete from tblmsttechnology";
		dataProvider.executeSql(sQueryDeletetblmsttechnology);

		String sQueryDeletemstcommon="Delete from mstcommon";
		dataProvider.executeSql(sQueryDeletemstcommon);

		String sQueryDeletetblulbdatasource="Delete from tblulbdatasource";
		dataProvider.executeSql(sQueryDeletetblulbdatasource);

		String sQueryDeletetblmstulbcategory="Delete from tblmstulbcategory";
		dataProvider.executeSql(sQueryDeletetblmstulbcategory);

		String sQueryDeletetbldatacollectionfrequency="Delete from tbldatacollectionfrequency";
		dataProvider.executeSql(sQueryDeletetbldatacollectionfrequency);
		
		String sQueryDeletetblIndicatormapping="Delete from tblIndicatormapping";
		dataProvider.executeSql(sQueryDeletetblIndicatormapping);
		
		String sQueryDeletetblmstindicatorheading="Delete from tblmstindicatorheading";
		dataProvider.executeSql(sQueryDeletetblmstindicatorheading);
		
		String sQueryDeletetblmstindicators="Delete from tblmstindicators";
		dataProvider.executeSql(sQueryDeletetblmstindicators);
		
		String sQueryDeletetblmstpumpingstation="Delete from tblmstpumpingstation";
		dataProvider.executeSql(sQueryDeletetblmstpumpingstation);
		
	}
	
	/**
	 * Deletes every row of the five main collection tables, in the order shown. The
	 * dedicated-septage and disposal-site tables, which importRestData also fills, are left as
	 * they are.
	 */
	public void cleardata() {
		String sQueryDeleteTblULBDataCollection="Delete from TblULBDataCollection";
		dataProvider.executeSql(sQueryDeleteTblULBDataCollection);
		
		String sQueryDeletetblULBDataCollectionPeriod="Delete from tblULBDataCollectionPeriod";
		dataProvider.executeSql(sQueryDeletetblULBDataCollectionPeriod);
		
		String sQueryDeletetblULBMonthlyDataCollection="Delete from tblULBMonthlyDataCollection";
		dataProvider.executeSql(sQueryDeletetblULBMonthlyDataCollection);
		
		String sQueryDeletetblULBSTPMonthlyDataCollection="Delete from tblULBSTPMonthlyDataCollection";
		dataProvider.executeSql(sQueryDeletetblULBSTPMonthlyDataCollection);
		
		String sQueryDeletetblULBYearlyDataCollectionDecanting="Delete from tblULBYearlyDataCollectionDecanting";
		dataProvider.executeSql(sQueryDeletetblULBYearlyDataCollectionDecanting);

	
	}

	
		
	
	/**
	 * Downloads the full reference data and rebuilds the local master tables. It posts the user
	 * name and password as a form to the getMasters service and parses the reply as one JSON
	 * object. In a single transaction it then clears the masters and inserts each element of
	 * fourteen named arrays. Each numeric field follows the same rule: an empty string or the text
	 * null, in any case, becomes 0; anything else is converted by getInt or Float.valueOf. String
	 * fields are copied as getString returns them, so a JSON null is stored as the four-letter
	 * text null.
	 */
	public void importRestMaster(String suser,String spass){
		
		ConnectivityManager connMgr = (ConnectivityManager)
				getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

		// The check is repeated on the worker thread. When no connected network is found here, the
		// NoNetworkaccess alert is requested and the flag stays 0.
		if (networkInfo != null && networkInfo.isConnected()) {

			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost    = new HttpPost("https://sync-server.example/api/getMasters");
			
			// The 2 is only the initial list capacity. Both name/value pairs become the
			// URL-encoded POST body built by UrlEncodedFormEntity.
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			nameValuePair.add(new BasicNameValuePair("username",suser));
			nameValuePair.add(new BasicNameValuePair("password",spass)); 
			try {
				
				// If building the entity throws, the exception is only printed and execute below
				// still sends the request, without a body.
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			try {
				
				// A new DefaultHttpClient is created for every call, so no cookies or pooled
				// connections are shared with the other requests on this screen. execute blocks
				// this worker thread until the reply arrives.
				HttpResponse response = httpClient.execute(httpPost);
				// The whole reply is read into one string before parsing. EntityUtils.toString
				// uses the charset from the Content-Type header and falls back to ISO-8859-1 when
				// none is given.
				String responseBody = EntityUtils.toString(response.getEntity());	
				
				
				JSONObject jsonObj = null;
				try {
					// A reply that is not a JSON object throws here, before beginTransaction runs,
					// so the master tables are left untouched and jsonObj stays null.
					jsonObj = new JSONObject(responseBody);
					// The old masters are kept unless every new table is read: see the finally below.
					dataProvider.dbIIHSDB.beginTransaction();
					clearMasterData();
					
				} catch (JSONException e) {
					e.printStackTrace();
				} 
				
				// Getting JSONArray node
				
			
				try {
				
					// Arrays are read in a fixed order, and getJSONArray throws when its key is
					// missing. A reply lacking any one of the fourteen names therefore ends the
					// import with a JSONException and the transaction is rolled back, even if
					// earlier arrays were already inserted.
					MSTCommonArray  = jsonObj.getJSONArray("mstcommon");						
					   for (int i=0; i<MSTCommonArray .length(); i++)
							 {
						 // escapeQuotes doubles every apostrophe in string values, which lets them
						 // sit between the single quotes of the INSERT text. Example: a Value of
						 // a'b is spliced as 'a''b', which SQLite stores as a'b.
						 JSONObject c = escapeQuotes(MSTCommonArray.getJSONObject(i));
						 int UID = 0,ID = 0,LanguageID = 0,Flag = 0,IsDeleted = 0;
						
						 // For a present key getString always returns text, and a JSON null comes
						 // back as the text null; both that and an empty string map to 0. Trace:
						 // {"UID":null} gives 0, {"UID":""} gives 0, and {"UID":"12"} is coerced
						 // by getInt to 12. {"UID":"x"} makes getInt throw a JSONException, which
						 // fails the whole master import.
						 if(c.getString("UID") ==null || c.getString("UID") .length()==0 || c.getString("UID") .equalsIgnoreCase("null"))
						 {
							 UID = 0;	
						 }
						 else
						 {
							 // Integer.valueOf boxes the int and the assignment unboxes it again,
							 // so the stored value is exactly what getInt returned. A JSON number
							 // such as 7.9 is truncated by getInt to 7.
							 UID = Integer.valueOf(c.getInt("UID")); 	 
						 }
						 if(c.getString("ID") ==null || c.getString("ID") .length()==0 || c.getString("ID") .equalsIgnoreCase("null"))
						 {
							 ID = 0;	
						 }
						 else
						 {
							 ID = Integer.valueOf(c.getInt("ID")); 	 
						 }
						 if(c.getString("LanguageID") ==null || c.getString("LanguageID") .length()==0 || c.getString("LanguageID") .equalsIgnoreCase("null"))
						 {
							 LanguageID = 0;	
						 }
						 else
						 {
							 LanguageID = Integer.valueOf(c.getInt("LanguageID"));
						 }
						 String Value = c.getString("Value");
						 if(c.getString("Flag") ==null || c.getString("Flag") .length()==0 || c.getString("Flag") .equalsIgnoreCase("null"))
						 {
							 Flag = 0;	
						 }
						 else
						 {
							 Flag = Integer.valueOf(c.getInt("Flag"));
						 }
						 if(c.getString("IsDeleted") ==null || c.getString("IsDeleted") .length()==0 || c.getString("IsDeleted") .equalsIgnoreCase("null"))
						 {
							 IsDeleted = 0;	
						 }
						 else
						 {
							 IsDeleted = Integer.valueOf(c.getInt("IsDeleted"));
						 }
						 
					// Numbers are written bare and text inside single quotes, so the column list
					// and the value list must stay in the same order. A new column has to be added
					// to both lists at the same position.
					String	insertmaster = "Insert into MSTCommon(UID,ID,LanguageID,Value,Flag,IsDeleted)values("+UID+","+
							ID + "," + LanguageID + ",'" + Value + "'," +
							Flag + "," + IsDeleted + ")";
					dataProvider.executeSql(insertmaster);						
					
							 }	  			
					
					// Frequency rows carry only ID and Frequency. Frequency is always stored as
					// quoted text, even when the service sends a number, because getString
					// converts it.
					tblDataCollectionFrequencyArray  = jsonObj.getJSONArray("tbldatacollectionfrequency");						
					   for (int i=0; i<tblDataCollectionFrequencyArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(tblDataCollectionFrequencyArray.getJSONObject(i));
						 int  ID = 0;
						
						 if(c.getString("ID") ==null || c.getString("ID") .length()==0 || c.getString("ID") .equalsIgnoreCase("null"))
						 {
							 ID = 0;	
						 }
						 else
						 {
							 ID = Integer.valueOf(c.getInt("ID")); 	 
						 }
						 
						 String	Frequency = c.getString("Frequency");
						
						 
					String	insertmaster = "Insert into tblDataCollectionFrequency(ID,Frequency)values("+ID+",'"+
							Frequency + "')";
					
					dataProvider.executeSql(insertmaster);						
					
							 }	  			
					
					
					tblULBDataSourceArray  = jsonObj.getJSONArray("tblulbdatasource");						
					   for (int i=0; i<tblULBDataSourceArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(tblULBDataSourceArray.getJSONObject(i));
						 int ULBID = 0,Createdby = 0,Updatedby = 0;
						 
						 String	GUID = c.getString("GUID");
						
						 if(c.getString("ULBID") ==null || c.getString("ULBID") .length()==0 || c.getString("ULBID") .equalsIgnoreCase("null"))
						 {
							 ULBID = 0;	
						 }
						 else
						 {
							 ULBID = Integer.valueOf(c.getInt("ULBID")); 	 
						 }
						 
						 String	SourceName = c.getString("SourceName");
						 
						 if(c.getString("Createdby") ==null || c.getString("Createdby") .length()==0 || c.getString("Createdby") .equalsIgnoreCase("null"))
						 {
							 Createdby = 0;	
						 }
						 else
						 {
							 Createdby = Integer.valueOf(c.getInt("Createdby")); 	 
						 }
						 
						 String	CreatedOn = c.getString("CreatedOn");
						
						 if(c.getString("Updatedby") ==null || c.getString("Updatedby") .length()==0 || c.getString("Updatedby") .equalsIgnoreCase("null"))
						 {
							 Updatedby = 0;	
						 }
						 else
						 {
							 Updatedby = Integer.valueOf(c.getInt("Updatedby")); 	 
						 }
						 
						 String	UpdatedOn = c.getString("UpdatedOn");
						 // Rows copied from the server are written with IsUploaded 1. That is the
						 // state the post-upload update in exportTabledata gives to sent rows, so
						 // its IsUploaded=0 filter never picks these rows up.
						 String insertmaster = "Insert into tblULBDataSource(GUID,ULBID,SourceName,IsUploaded,Createdby,CreatedOn,Updatedby,UpdatedOn)values(" +
								 "'" + GUID + "'," + ULBID + ",'" + SourceName + "', 1," + Createdby + ",'" + CreatedOn + "'," + Updatedby + ",'" + UpdatedOn + "')";									
					dataProvider.executeSql(insertmaster);						
					
							 }	  			
					tblMstBlockArray  = jsonObj.getJSONArray("tblmstblock");						
					   for (int i=0; i<tblMstBlockArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(tblMstBlockArray.getJSONObject(i));
						 int BlockID = 0,DistrictID = 0,StateID = 0,BlockType = 0,createdBy = 0,updatedby = 0;
						 
						if(c.getString("BlockID") ==null || c.getString("BlockID") .length()==0 || c.getString("BlockID") .equalsIgnoreCase("null"))
						 {
							 BlockID = 0;	
						 }
						 else
						 {
							 BlockID = Integer.valueOf(c.getInt("BlockID")); 	 
						 }
						 
						if(c.getString("DistrictID") ==null || c.getString("DistrictID") .length()==0 || c.getString("DistrictID") .equalsIgnoreCase("null"))
						 {
							 DistrictID = 0;	
						 }
						 else
						 {
							 DistrictID = Integer.valueOf(c.getInt("DistrictID")); 	 
						 }
						 
						 if(c.getString("StateID") ==null || c.getString("StateID") .length()==0 || c.getString("StateID") .equalsIgnoreCase("null"))
						 {
							 StateID = 0;	
						 }
						 else
						 {
							 StateID = Integer.valueOf(c.getInt("StateID")); 	 
						 }
						 
						 String	BlockName = c.getString("BlockName");
						
						 
						 String	BlockCode = c.getString("BlockCode");
						
						 if(c.getString("BlockType") ==null || c.getString("BlockType") .length()==0 || c.getString("BlockType") .equalsIgnoreCase("null"))
						 {
							 BlockType = 0;	
						 }
						 else
						 {
							 BlockType = Integer.valueOf(c.getInt("BlockType")); 	 
						 }
						 
						 String	createdDate = c.getString("createdDate");
						
						 if(c.getString("createdBy") ==null || c.getString("createdBy") .length()==0 || c.getString("createdBy") .equalsIgnoreCase("null"))
						 {
							 createdBy = 0;	
						 }
						 else
						 {
							 createdBy = Integer.valueOf(c.getInt("createdBy")); 	 
						 }
						 
						 if(c.getString("updatedby") ==null || c.getString("updatedby") .length()==0 || c.getString("updatedby") .equalsIgnoreCase("null"))
						 {
							 updatedby = 0;	
						 }
						 else
						 {
							 updatedby = Integer.valueOf(c.getInt("updatedby")); 	 
						 }
						 
						 String	updatedDate = c.getString("updatedDate");
						
					// createdDate and updatedDate are passed through as the server's text without
					// parsing, so the local table holds whatever date format the service uses.
					String	insertmaster = "Insert into tblMstBlock(BlockID,DistrictID,StateID,BlockName,BlockCode,BlockType,createdDate,createdBy,updatedby,updatedDate)values("+BlockID+","+
							DistrictID + "," + StateID + ",'" + BlockName  + "','" + BlockCode  + "'," +
							BlockType  + ",'" + createdDate + "'," + createdBy  + "," + updatedby + ",'" + updatedDate + "')";
					dataProvider.executeSql(insertmaster);						
					
							 }	  			
					// District rows use the lower-case keys districtID and stateID, while the
					// block and state arrays use StateID. getString matches keys case-sensitively,
					// so each spelling must match the service exactly.
					tblMstDistrictArray  = jsonObj.getJSONArray("tblmstdistrict");						
					   for (int i=0; i<tblMstDistrictArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(tblMstDistrictArray.getJSONObject(i));
						 int districtID = 0,stateID = 0,createdBy = 0,updatedby = 0;
					
						 if(c.getString("districtID") ==null || c.getString("districtID") .length()==0 || c.getString("districtID") .equalsIgnoreCase("null"))
						 {
							 districtID = 0;	
						 }
						 else
						 {
							 districtID = Integer.valueOf(c.getInt("districtID")); 	 
						 }
						 
						 
						 
						 if(c.getString("stateID") ==null || c.getString("stateID") .length()==0 || c.getString("stateID") .equalsIgnoreCase("null"))
						 {
							 stateID = 0;	
						 }
						 else
						 {
							 stateID = Integer.valueOf(c.getInt("stateID")); 	 
						 }
						 
						 String	districtName = c.getString("districtName");
						
						 
						 
						 String	districtShort = c.getString("districtShort");
						
						 String	districtCode = c.getString("districtCode");
						
						 String	createdDate = c.getString("createdDate");
						
						 
						 if(c.getString("createdBy") ==null || c.getString("createdBy") .length()==0 || c.getString("createdBy") .equalsIgnoreCase("null"))
						 {
							 createdBy = 0;	
						 }
						 else
						 {
							 createdBy = Integer.valueOf(c.getInt("createdBy")); 	 
						 }
						 
						 if(c.getString("updatedby") ==null || c.getString("updatedby") .length()==0 || c.getString("updatedby") .equalsIgnoreCase("null"))
						 {
							 updatedby = 0;	
						 }
						 else
						 {
							 updatedby = Integer.valueOf(c.getInt("updatedby")); 	 
						 }
						 
						 String	updatedDate = c.getString("updatedDate");
						
						
					String	insertmaster = "Insert into tblMstDistrict(districtID,stateID,districtName,districtShort,districtCode,createdDate,createdBy,updatedby,updatedDate)values("+districtID+","+
							stateID + ",'" + districtName + "','" + districtShort  + "','" + districtCode  + "','" + createdDate  + "'," +
							createdBy + "," + updatedby  + ",'" + updatedDate + "')";
					dataProvider.executeSql(insertmaster);						
					
							 }	  			
					tblMstStateArray  = jsonObj.getJSONArray("tblmststate");						
					   for (int i=0; i<tblMstStateArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(tblMstStateArray.getJSONObject(i));
						 int StateID = 0,createdBy = 0,updatedby = 0,Active = 0,LanguageID = 0;
						
						 if(c.getString("StateID") ==null || c.getString("StateID") .length()==0 || c.getString("StateID") .equalsIgnoreCase("null"))
						 {
							 StateID = 0;	
						 }
						 else
						 {
							 StateID = Integer.valueOf(c.getInt("StateID")); 	 
						 }
						 
						 String	StateName = c.getString("StateName");
						
						 String	createdDate = c.getString("createdDate");
						
						 
						 if(c.getString("createdBy") ==null || c.getString("createdBy") .length()==0 || c.getString("createdBy") .equalsIgnoreCase("null"))
						 {
							 createdBy = 0;	
						 }
						 else
						 {
							 createdBy = Integer.valueOf(c.getInt("createdBy")); 	 
						 }
						 
						 if(c.getString("updatedby") ==null || c.getString("updatedby") .length()==0 || c.getString("updatedby") .equalsIgnoreCase("null"))
						 {
							 updatedby = 0;	
						 }
						 else
						 {
							 updatedby = Integer.valueOf(c.getInt("updatedby")); 	 
						 }
						 
						 String	updatedDate = c.getString("updatedDate");
						
						 
						 String	StateCode = c.getString("StateCode");
						
						 String	ImageURL = c.getString("ImageURL");
						 
						 if(c.getString("Active") ==null || c.getString("Active") .length()==0 || c.getString("Active") .equalsIgnoreCase("null"))
						 {
							 Active = 0;	
						 }
						 else
						 {
							 Active = Integer.valueOf(c.getInt("Active")); 	 
						 }
						
						 
						 if(c.getString("LanguageID") ==null || c.getString("LanguageID") .length()==0 || c.getString("LanguageID") .equalsIgnoreCase("null"))
						 {
							 LanguageID = 0;	
						 }
						 else
						 {
							 LanguageID = Integer.valueOf(c.getInt("LanguageID")); 	 
						 }
						 
						 String	StateShort = c.getString("StateShort");
						
						
					String	insertmaster = "Insert into tblMstState(StateID,StateName,createdDate,createdBy,updatedby,updatedDate,StateCode,ImageURL,Active,LanguageID,StateShort)values("+StateID+","+
							"'" + StateName + "','" + createdDate + "'," + createdBy  + "," + updatedby  + "," + "'" + updatedDate + "'," +
							"'" + StateCode + "'," + "'" + ImageURL  + "'," + Active  + "," + LanguageID  + "," + "'" + StateShort + "')";
					dataProvider.executeSql(insertmaster);						
					
							 }	  			
					// Stores the server's user rows in tblMstuser with every field as returned.
					// clearMasterData emptied that table earlier in the same transaction, so after
					// a commit the table holds exactly the users in this reply.
					tblMstuserArray  = jsonObj.getJSONArray("tblmstuser");						
					   for (int i=0; i<tblMstuserArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(tblMstuserArray.getJSONObject(i));
						 int UserID = 0,ULBID = 0,UserStatus = 0,FirstLogin = 0,LoginAttemptCount = 0;
						
						 if(c.getString("UserID") ==null || c.getString("UserID") .length()==0 || c.getString("UserID") .equalsIgnoreCase("null"))
						 {
							 UserID = 0;	
						 }
						 else
						 {
							 UserID = Integer.valueOf(c.getInt("UserID")); 	 
						 }
						
						 String	Username = c.getString("Username");
						
						 
						 String	Password = c.getString("Password");
						
						 
						 String	User_level = c.getString("User_level");
						
						 if(c.getString("ULBID") ==null || c.getString("ULBID") .length()==0 || c.getString("ULBID") .equalsIgnoreCase("null"))
						 {
							 ULBID = 0;	
						 }
						 else
						 {
							 ULBID = Integer.valueOf(c.getInt("ULBID")); 	 
						 }
						 
						 String	CreatedOn = c.getString("CreatedOn");
						
						 if(c.getString("UserStatus") ==null || c.getString("UserStatus") .length()==0 || c.getString("UserStatus") .equalsIgnoreCase("null"))
						 {
							 UserStatus = 0;	
						 }
						 else
						 {
							 UserStatus = Integer.valueOf(c.getInt("UserStatus")); 	 
						 }
						 
						 if(c.getString("FirstLogin") ==null || c.getString("FirstLogin") .length()==0 || c.getString("FirstLogin") .equalsIgnoreCase("null"))
						 {
							 FirstLogin = 0;	
						 }
						 else
						 {
							 FirstLogin = Integer.valueOf(c.getInt("FirstLogin")); 	 
						 }
						 							
						 String	FirstLoginTime = c.getString("FirstLoginTime");
						
						 String	SigninTime = c.getString("SigninTime");
						
						 String	LoginTime = c.getString("LoginTime");
						
						 if(c.getString("LoginAttemptCount") ==null || c.getString("LoginAttemptCount") .length()==0 || c.getString("LoginAttemptCount") .equalsIgnoreCase("null"))
						 {
							 LoginAttemptCount = 0;	
						 }
						 else
						 {
							 LoginAttemptCount = Integer.valueOf(c.getInt("LoginAttemptCount")); 	 
						 }
						
						 String	LoginAttemptTime = c.getString("LoginAttemptTime");
						
						 String	DeleteFlag = c.getString("DeleteFlag");
						
						 String	UserFullName = c.getString("UserFullName");
						
						 String	email = c.getString("email");
						
						 String	Mobile = c.getString("Mobile");
						
						 String	userImageName = c.getString("userImageName");
						
						 String	userImagePath = c.getString("userImagePath");
						
					String	insertmaster = "Insert into tblMstuser(UserID,Username,Password,User_level,ULBID,CreatedOn,UserStatus,FirstLogin,FirstLoginTime,SigninTime," +
							"LoginTime,LoginAttemptCount,LoginAttemptTime,DeleteFlag,UserFullName,email,Mobile,userImageName,userImagePath)" +
							"values("+UserID+","+"'" + Username + "','" + Password + "','" + User_level + "'," + ULBID + "," +
							"'" + CreatedOn + "'," + UserStatus  + "," + FirstLogin  + "," + "'" + FirstLoginTime + "'," +
							"'" + SigninTime + "',"+ "'" + LoginTime  + "'," + LoginAttemptCount  + "," + "'" + LoginAttemptTime + "'," +
							"'" + DeleteFlag + "'," + "'" + UserFullName  + "'," + "'" + email  + "'," + "'" + Mobile + "'," +
							"'" + userImageName + "'," + "'" + userImagePath + "')";
					
					dataProvider.executeSql(insertmaster);						
											
							 }	  			
					tblMstIndicatorHeadingArray  = jsonObj.getJSONArray("tblmstindicatorheading");						
					   for (int i=0; i<tblMstIndicatorHeadingArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(tblMstIndicatorHeadingArray.getJSONObject(i));
						 int HeadingID = 0,Sequence=0,IsActive=0,createdBy=0,updatedby=0;
						
						 if(c.getString("HeadingID") ==null || c.getString("HeadingID") .length()==0 || c.getString("HeadingID") .equalsIgnoreCase("null"))
						 {
							 HeadingID = 0;	
						 }
						 else
						 {
							 HeadingID = Integer.valueOf(c.getInt("HeadingID")); 	 
						 }
						 
						 String	HeadingName = c.getString("HeadingName");
						 String insertmaster;
						 
						 String	HeadingCode = c.getString("HeadingCode");
						
						 if(c.getString("Sequence") ==null || c.getString("Sequence") .length()==0 || c.getString("Sequence") .equalsIgnoreCase("null"))
						 {
							 Sequence = 0;	
						 }
						 else
						 {
							 Sequence = Integer.valueOf(c.getInt("Sequence")); 	 
						 }
						 
						 if(c.getString("IsActive") ==null || c.getString("IsActive") .length()==0 || c.getString("IsActive") .equalsIgnoreCase("null"))
						 {
							 IsActive = 0;	
						 }
						 else
						 {
							 IsActive = Integer.valueOf(c.getInt("IsActive")); 	 
						 }
						
						 String	createdDate = c.getString("createdDate");
						
						 if(c.getString("createdBy") ==null || c.getString("createdBy") .length()==0 || c.getString("createdBy") .equalsIgnoreCase("null"))
						 {
							 createdBy = 0;	
						 }
						 else
						 {
							 createdBy = Integer.valueOf(c.getInt("createdBy")); 	 
						 }
						 
						 if(c.getString("updatedby") ==null || c.getString("updatedby") .length()==0 || c.getString("updatedby") .equalsIgnoreCase("null"))
						 {
							 updatedby = 0;	
						 }
						 else
						 {
							 updatedby = Integer.valueOf(c.getInt("updatedby")); 	 
						  }
						
						 String	updatedDate = c.getString("updatedDate");
						
						
				insertmaster = "Insert into tblMstIndicatorHeading(HeadingID,HeadingName,HeadingCode,Sequence,"+
						"IsActive,createdDate,createdBy,updatedby,updatedDate)" +
						"values("+HeadingID+","+"'" + HeadingName + "','" + HeadingCode
						 + "'," +Sequence + "," + IsActive  + "," + 
						"'" + createdDate + "'," + createdBy  + "," + updatedby  + "," + 
						"'" + updatedDate + "')";
					
					dataProvider.executeSql(insertmaster);						
					
							 }	  			
					// Indicator rows carry the most fields of the master set. An empty or null
					// string in any of the integer fields becomes 0, while a non-numeric one fails
					// the whole import through getInt.
					tblMstIndicatorsArray  = jsonObj.getJSONArray("tblmstindicators");						
					   for (int i=0; i<tblMstIndicatorsArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(tblMstIndicatorsArray.getJSONObject(i));
						 int indicatorID = 0,HeadingID = 0,IndicatorType = 0,ResponseType = 0,IsCalculated = 0,displayIndicator = 0;
						 int NotForReporting = 0,FrequencyOfReporting = 0,IsCumulative = 0,KeyIndicator = 0,Sequence = 0,Breakup = 0;
						 int createdBy = 0,updatedby = 0;	
						 
						 // Formula is never read from the JSON. The INSERT below therefore writes
						 // the quoted text 'null' into the Formula column for every indicator,
						 // because concatenating a null String reference yields the four letters
						 // null.
						 String Formula = null;
						 
						 String insertmaster;
						 if(c.getString("indicatorID") ==null || c.getString("indicatorID") .length()==0 || c.getString("indicatorID") .equalsIgnoreCase("null"))
						 {
							 indicatorID = 0;	
						 }
						 else
						 {
							 indicatorID = Integer.valueOf(c.getInt("indicatorID")); 	 
						 }
						
						 if(c.getString("HeadingID") ==null || c.getString("HeadingID") .length()==0 || c.getString("HeadingID") .equalsIgnoreCase("null"))
						 {
							 HeadingID = 0;	
						 }
						 else
						 {
							 HeadingID = Integer.valueOf(c.getInt("HeadingID")); 	 
						 }
						
						 String	IndicatorName = c.getString("IndicatorName");
						
						 String	Description = c.getString("Description");
						
						 if(c.getString("IndicatorType") ==null || c.getString("IndicatorType") .length()==0 || c.getString("IndicatorType") .equalsIgnoreCase("null"))
						 {
							 IndicatorType = 0;	
						 }
						 else
						 {
							 IndicatorType = Integer.valueOf(c.getInt("IndicatorType"));
						 }
						 
						 String	UoM = c.getString("UoM");
						 
						 if(c.getString("ResponseType") ==null || c.getString("ResponseType") .length()==0 || c.getString("ResponseType") .equalsIgnoreCase("null"))
						 {
							 ResponseType = 0;	
						 }
						 else
						 {
							 ResponseType = Integer.valueOf(c.getInt("ResponseType")); 	 
						 }
						
						 if(c.getString("IsCalculated") ==null || c.getString("IsCalculated") .length()==0 || c.getString("IsCalculated") .equalsIgnoreCase("null"))
						 {
							 IsCalculated = 0;	
						 }
						 else
						 {
							 IsCalculated = Integer.valueOf(c.getInt("IsCalculated")); 	 
						 }
						
						 if(c.getString("displayIndicator") ==null || c.getString("displayIndicator") .length()==0 || c.getString("displayIndicator") .equalsIgnoreCase("null"))
						 {
							 displayIndicator = 0;	
						 }
						 else
						 {
							 displayIndicator = Integer.valueOf(c.getInt("displayIndicator")); 	 
						 }
						
						 if(c.getString("NotForReporting") ==null || c.getString("NotForReporting") .length()==0 || c.getString("NotForReporting") .equalsIgnoreCase("null"))
						 {
							 NotForReporting = 0;	
						 }
						 else
						 {
							 NotForReporting = Integer.valueOf(c.getInt("NotForReporting")); 	 
						 }
						 
						 if(c.getString("FrequencyOfReporting") ==null || c.getString("FrequencyOfReporting") .length()==0 || c.getString("FrequencyOfReporting") .equalsIgnoreCase("null"))
						 {
							 FrequencyOfReporting = 0;	
						 }
						 else
						 {
							 FrequencyOfReporting = Integer.valueOf(c.getInt("FrequencyOfReporting")); 	 
						 }
						 
						 if(c.getString("IsCumulative") ==null || c.getString("IsCumulative") .length()==0 || c.getString("IsCumulative") .equalsIgnoreCase("null"))
						 {
							 IsCumulative = 0;	
						 }
						 else
						 {
							 IsCumulative = Integer.valueOf(c.getInt("IsCumulative")); 	 
						 }
						 
						 if(c.getString("KeyIndicator") ==null || c.getString("KeyIndicator") .length()==0 || c.getString("KeyIndicator") .equalsIgnoreCase("null"))
						 {
							 KeyIndicator = 0;	
						 }
						 else
						 {
							 KeyIndicator = Integer.valueOf(c.getInt("KeyIndicator")); 	 
						 }
						
						 String	IndicatorLevel = c.getString("IndicatorLevel");
						
						 String	IndicatorCode = c.getString("IndicatorCode");
						
						 String	ShortName = c.getString("ShortName");
						
						 if(c.getString("Sequence") ==null || c.getString("Sequence") .length()==0 || c.getString("Sequence") .equalsIgnoreCase("null"))
						 {
							 Sequence = 0;	
						 }
						 else
						 {
							 Sequence = Integer.valueOf(c.getInt("Sequence")); 	 
						 }
						
						 if(c.getString("Breakup") ==null || c.getString("Breakup") .length()==0 || c.getString("Breakup") .equalsIgnoreCase("null"))
						 {
							 Breakup = 0;	
						 }
						 else
						 {
							 Breakup = Integer.valueOf(c.getInt("Breakup")); 	 
						 }
						
						 String	Type = c.getString("Type");
						
						 String	createdDate = c.getString("createdDate");
						
						 if(c.getString("createdBy") ==null || c.getString("createdBy") .length()==0 || c.getString("createdBy") .equalsIgnoreCase("null"))
						 {
							 createdBy = 0;	
						 }
						 else
						 {
							 createdBy = Integer.valueOf(c.getInt("createdBy")); 	 
						 }
						 
						 if(c.getString("updatedby") ==null || c.getString("updatedby") .length()==0 || c.getString("updatedby") .equalsIgnoreCase("null"))
						 {
							 updatedby = 0;	
						 }
						 else
						 {
							 updatedby = Integer.valueOf(c.getInt("updatedby")); 	 
						 }
						
						 String	updatedDate = c.getString("updatedDate");
						
						
			// Twenty-four columns in one statement. Each value position follows the column list,
			// with text quoted and ids and counts bare, except KeyIndicator, which is written
			// inside quotes.
			insertmaster = "Insert into tblMstIndicators(indicatorID,HeadingID,IndicatorName,Description,IndicatorType,UoM,"+
				"ResponseType,IsCalculated,displayIndicator,Formula,NotForReporting,FrequencyOfReporting,IsCumulative,KeyIndicator,"+
			"IndicatorLevel,IndicatorCode,ShortName,Sequence,Breakup,Type,createdDate,createdBy,updatedby,updatedDate)"+
			"values("+indicatorID+","+ HeadingID + "," + "'" + IndicatorName + "','" + Description + "'," + IndicatorType + "," + "'" + UoM + "'," +
				ResponseType + "," + IsCalculated + "," + displayIndicator + "," + "'" + Formula + "'," + NotForReporting + "," + FrequencyOfReporting + "," +
				IsCumulative + "," + "'" + KeyIndicator + "'," + "'" + IndicatorLevel + "'," + "'" + IndicatorCode + "'," + "'" + ShortName + "'," +
				Sequence + "," + Breakup + "," + "'" + Type + "'," + "'" + createdDate + "'," + createdBy  + "," + updatedby  + "," + "'" + updatedDate + "')";
					
					dataProvider.executeSql(insertmaster);						
					
							 }	  			
					
					// Mapping rows pair an indicatorID with a table name and a field name; both
					// names are stored as text exactly as received.
					tblIndicatorMappingArray  = jsonObj.getJSONArray("tblindicatormapping");						
					   for (int i=0; i<tblIndicatorMappingArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(tblIndicatorMappingArray.getJSONObject(i));
						 int indicatorID = 0;
						
						 if(c.getString("indicatorID") ==null || c.getString("indicatorID") .length()==0 || c.getString("indicatorID") .equalsIgnoreCase("null"))
						 {
							 indicatorID = 0;	
						 }
						 else
						 {
							 indicatorID = Integer.valueOf(c.getInt("indicatorID")); 	 
						 }
						 
						 							 	
						 String	MappingTableName = c.getString("MappingTableName");
						
						 
						 String	MappingFieldName = c.getString("MappingFieldName");
						
						 
						 
						
					String	 insertmaster = "Insert into tblIndicatorMapping(indicatorID,MappingTableName,MappingFieldName)"+
							"values("+ indicatorID + ",'" + MappingTableName + "','" + MappingFieldName + "')";
					
					dataProvider.executeSql(insertmaster);						
					
							 }	  			
					TblMstSTPArray  = jsonObj.getJSONArray("tblmststp");						
					   for (int i=0; i<TblMstSTPArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(TblMstSTPArray.getJSONObject(i));
						 int STPID = 0,ULBID = 0,NoOfHHServed = 0,YearofComm = 0,Spatiallyfound = 0,Isactive = 0; 
						 // float holds about seven significant digits. A Latitude of 12.3456789 is
						 // kept as the nearest float and written back by string concatenation as
						 // 12.345679.
						 float CapacityMLD = 0,PresentInflow = 0,Latitude = 0,Longitude = 0;

						 
						 String insertmaster;
						 if(c.getString("STPID") ==null || c.getString("STPID") .length()==0 || c.getString("STPID") .equalsIgnoreCase("null"))
						 {
							 STPID = 0;	
						 }
						 else
						 {
							 STPID = Integer.valueOf(c.getInt("STPID")); 	 
						 }
						
						 if(c.getString("ULBID") ==null || c.getString("ULBID") .length()==0 || c.getString("ULBID") .equalsIgnoreCase("null"))
						 {
							 ULBID = 0;	
						 }
						 else
						 {
							 ULBID = Integer.valueOf(c.getInt("ULBID")); 	 
						 }
						 							 	
						 String	STPCode = c.getString("STPCode");
						
						 
						 String	STPLocation = c.getString("STPLocation");
						
						 	
						
						 if(c.getString("CapacityMLD") ==null || c.getString("CapacityMLD") .length()==0 || c.getString("CapacityMLD") .equalsIgnoreCase("null"))
						 {
							 CapacityMLD = 0;	
						 }
						 else
						 {
							 // Decimal fields use Float.valueOf on the string instead of getInt,
							 // so fractions survive: "2.50" becomes 2.5f and is written as 2.5.
							 // Non-numeric text throws NumberFormatException, which is not a
							 // JSONException and so leaves importRestMaster entirely. The finally
							 // still ends the transaction without commit, and importmaster's catch
							 // leaves the flag at 0.
							 CapacityMLD = Float.valueOf(c.getString("CapacityMLD")); 	 
						 } 
						 					
						 
						 if(c.getString("PresentInflow") ==null || c.getString("PresentInflow") .length()==0 || c.getString("PresentInflow") .equalsIgnoreCase("null"))
						 {
							 PresentInflow = 0;	
						 }
						 else
						 {
							 PresentInflow = Float.valueOf(c.getString("PresentInflow")); 	 
						 }
						 
						 if(c.getString("NoOfHHServed") ==null || c.getString("NoOfHHServed") .length()==0 || c.getString("NoOfHHServed") .equalsIgnoreCase("null"))
						 {
							 NoOfHHServed = 0;	
						 }
						 else
						 {
							 NoOfHHServed = Integer.valueOf(c.getInt("NoOfHHServed")); 	 
						 }			
						 
						 
						 String	Technology = c.getString("Technology");
						
						
						 if(c.getString("YearofComm") ==null || c.getString("YearofComm") .length()==0 || c.getString("YearofComm") .equalsIgnoreCase("null"))
						 {
							 YearofComm = 0;	
						 }
						 else
						 {
							 YearofComm = Integer.valueOf(c.getInt("YearofComm")); 	 
						 }
						 
						 
								
						 
						 String	Source = c.getString("Source");
						
						 
						 if(c.getString("Spatiallyfound") ==null || c.getString("Spatiallyfound") .length()==0 || c.getString("Spatiallyfound") .equalsIgnoreCase("null"))
						 {
							 Spatiallyfound = 0;	
						 }
						 else
						 {
							 Spatiallyfound = Integer.valueOf(c.getInt("Spatiallyfound")); 	 
						 }
						 
						 if(c.getString("Latitude") ==null || c.getString("Latitude") .length()==0 || c.getString("Latitude") .equalsIgnoreCase("null"))
						 {
							 Latitude = 0;	
						 }
						 else
						 {
							 Latitude = Float.valueOf(c.getString("Latitude")); 	 
						 }
						 
						 if(c.getString("Longitude") ==null || c.getString("Longitude") .length()==0 || c.getString("Longitude") .equalsIgnoreCase("null"))
						 {
							 Longitude = 0;	
						 }
						 else
						 {
							 Longitude = Float.valueOf(c.getString("Longitude")); 	 
						 }
						
						 if(c.getString("Isactive") ==null || c.getString("Isactive") .length()==0 || c.getString("Isactive") .equalsIgnoreCase("null"))
						 {
							 Isactive = 0;	
						 }
						 else
						 {
							 Isactive = Integer.valueOf(c.getInt("Isactive")); 	 
						 }
						
			// Floats are spliced through Java's float-to-string conversion. Values of ten million
			// or more appear in exponent form, such as 1.0E7, which SQLite reads as a numeric
			// literal.
			insertmaster = "Insert into TblMstSTP(STPID,ULBID,STPCode,STPLocation,CapacityMLD,PresentInflow,NoOfHHServed,"+
				"Technology,YearofComm,Source,Spatiallyfound,Latitude,Longitude,Isactive)"+
						"values("+STPID+","+ ULBID + "," + "'" + STPCode + "','" + STPLocation + "'," +
						CapacityMLD + "," + PresentInflow + "," + NoOfHHServed + "," + "'" + Technology + "'," +
						YearofComm + "," + "'" + Source + "'," + Spatiallyfound  + "," + Latitude  + "," + Longitude + "," + Isactive + ")";
					
					dataProvider.executeSql(insertmaster);						
					
						
							 }	  			
					// ULB rows store both the ULBCategory text and the CatID number exactly as
					// received; neither is checked against the category array read after this one.
					tblMstULBArray  = jsonObj.getJSONArray("tblmstulb");						
					   for (int i=0; i<tblMstULBArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(tblMstULBArray.getJSONObject(i));
						 int  ULBID = 0,BlockID = 0,DistrictID=0,StateID=0,LocationType=0,CatID=0;
						 int createdBy =0,updatedby=0,IsActive=0;
						
						 if(c.getString("ULBID") ==null || c.getString("ULBID") .length()==0 || c.getString("ULBID") .equalsIgnoreCase("null"))
						 {
							 ULBID = 0;	
						 }
						 else
						 {
							 ULBID = Integer.valueOf(c.getInt("ULBID")); 	 
						 }
						
						 if(c.getString("BlockID") ==null || c.getString("BlockID") .length()==0 || c.getString("BlockID") .equalsIgnoreCase("null"))
						 {
							 BlockID = 0;	
						 }
						 else
						 {
							 BlockID = Integer.valueOf(c.getInt("BlockID")); 	 
						 }
						
						 if(c.getString("DistrictID") ==null || c.getString("DistrictID") .length()==0 || c.getString("DistrictID") .equalsIgnoreCase("null"))
						 {
							 DistrictID = 0;	
						 }
						 else
						 {
							 DistrictID = Integer.valueOf(c.getInt("DistrictID")); 	 
						 }
						 
						 if(c.getString("StateID") ==null || c.getString("StateID") .length()==0 || c.getString("StateID") .equalsIgnoreCase("null"))
						 {
							 StateID = 0;	
						 }
						 else
						 {
							 StateID = Integer.valueOf(c.getInt("StateID")); 	 
						 }
						 
						 String	ULBName = c.getString("ULBName");
						
						 
						 String	CensusULBCode  = c.getString("CensusULBCode");
						
						 		
						
						 if(c.getString("LocationType") ==null || c.getString("LocationType") .length()==0 || c.getString("LocationType") .equalsIgnoreCase("null"))
						 {
							 LocationType = 0;	
						 }
						 else
						 {
							 LocationType = Integer.valueOf(c.getInt("LocationType")); 	 
						 }
						 
						 	
						 String	ULBCategory = c.getString("ULBCategory");
					
						
						 if(c.getString("CatID") ==null || c.getString("CatID") .length()==0 || c.getString("CatID") .equalsIgnoreCase("null"))
						 {
							 CatID = 0;	
						 }
						 else
						 {
							 CatID = Integer.valueOf(c.getInt("CatID")); 	 
						 }
						
						 String	createdDate = c.getString("createdDate");
						
						 if(c.getString("createdBy") ==null || c.getString("createdBy") .length()==0 || c.getString("createdBy") .equalsIgnoreCase("null"))
						 {
							 createdBy = 0;	
						 }
						 else
						 {
							 createdBy = Integer.valueOf(c.getInt("createdBy")); 	 
						 }
						
						 if(c.getString("updatedby") ==null || c.getString("updatedby") .length()==0 || c.getString("updatedby") .equalsIgnoreCase("null"))
						 {
							 updatedby = 0;	
						 }
						 else
						 {
							 updatedby = Integer.valueOf(c.getInt("updatedby")); 	 
						 }
						 	
						 String	updatedDate = c.getString("updatedDate");
						
						 if(c.getString("IsActive") ==null || c.getString("IsActive") .length()==0 || c.getString("IsActive") .equalsIgnoreCase("null"))
						 {
							 IsActive = 0;	
						 }
						 else
						 {
							 IsActive = Integer.valueOf(c.getInt("IsActive")); 	 
						 }
						 
						// Wardcount, with a capital W in the JSON key, goes through
						// Validate.returnIntegerValue instead of the inline empty/null rule used
						// for the other numeric fields. How blank or null text is handled here is
						// decided by that helper.
						int wardcount=Validate.returnIntegerValue(c.getString("Wardcount"));
						
			String insertmaster = "Insert into tblMstULB(ULBID,BlockID,DistrictID,StateID,ULBName,CensusULBCode,LocationType,ULBCategory,"+
					"CatID,createdDate,createdBy,updatedby,updatedDate,IsActive,wardcount)"+
					"values("+ULBID+","+ BlockID + "," + DistrictID + "," + StateID + ",'" + ULBName + "'," +
					"'" + CensusULBCode + "'," + LocationType  + ",'" + ULBCategory + "'," + CatID + "," + "'" + createdDate + "',"+
					createdBy + "," + updatedby  + ","  + "'" + updatedDate  + "'," + IsActive + "," + wardcount  + ")";
					
					dataProvider.executeSql(insertmaster);						
					
							 }	  			
					
					tblMstULBCategoryArray  = jsonObj.getJSONArray("tblmstulbcategory");						
					   for (int i=0; i<tblMstULBCategoryArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(tblMstULBCategoryArray.getJSONObject(i));
						 int CatID = 0,IsActive=0;
						 
						 if(c.getString("CatID") ==null || c.getString("CatID") .length()==0 || c.getString("CatID") .equalsIgnoreCase("null"))
						 {
							 CatID = 0;	
						 }
						 else
						 {
							 CatID = Integer.valueOf(c.getInt("CatID")); 	 
						 }
						 
						 
						 							 	
						 String	ULBCatName = c.getString("ULBCatName");
						 
						
						 if(c.getString("IsActive") ==null || c.getString("IsActive") .length()==0 || c.getString("IsActive") .equalsIgnoreCase("null"))
						 {
							 IsActive = 0;	
						 }
						 else
						 {
							 IsActive = Integer.valueOf(c.getInt("IsActive")); 	 
						 }
						 							 
					String	insertmaster = "Insert into tblMstULBCategory(CatID,ULBCatName,IsActive)"+
							"values("+ CatID + ",'" + ULBCatName + "'," + IsActive + ")";
					
					dataProvider.executeSql(insertmaster);						
					
							 }	  			
					
					// Pumping stations are read last. Each row stores a ULBID and an STPID, and
					// exportTable later joins this table with TblMstSTP on STPID to choose its
					// upload selector.
					tblmstpumpingstationArray		        = jsonObj.getJSONArray("tblmstpumpingstation");
					for (int i = 0; i < tblmstpumpingstationArray.length(); i++) 
					{
						JSONObject c = escapeQuotes(tblmstpumpingstationArray.getJSONObject(i));							 
						int Id = 0,ULBID = 0,STPID = 0,Isactive = 0;
													
						if(c.getString("Id") ==null || c.getString("Id") .length()==0 || c.getString("Id") .equalsIgnoreCase("null"))
						{
							Id = 0;	
						}
						else
						{
							Id = Integer.valueOf(c.getInt("Id"));
						}
						
						if(c.getString("ULBID") ==null || c.getString("ULBID") .length()==0 || c.getString("ULBID") .equalsIgnoreCase("null"))
						{
							ULBID = 0;	
						}
						else
						{
							ULBID = Integer.valueOf(c.getInt("ULBID"));
						}
						
						if(c.getString("STPID") ==null || c.getString("STPID") .length()==0 || c.getString("STPID") .equalsIgnoreCase("null"))
						{
							STPID = 0;	
						}
						else
						{
							STPID = Integer.valueOf(c.getInt("STPID"));
						}
						
						if(c.getString("Isactive") ==null || c.getString("Isactive") .length()==0 || c.getString("Isactive") .equalsIgnoreCase("null"))
						{
							Isactive = 0;	
						}
						else
						{
							Isactive = Integer.valueOf(c.getInt("Isactive"));
						}
						
						String Name = c.getString("Name");							
						
						String	insertmaster = "Insert into tblmstpumpingstation(Id,ULBID,STPID,Name,Isactive)"+
								"values("+ Id + "," + ULBID + "," + STPID + ",'" + Name + "'," + Isactive + ")";

						dataProvider.executeSql(insertmaster);		
					  }
					
					// Marks the transaction for commit only after all fourteen arrays were
					// inserted; the commit itself happens when the finally ends the transaction.
					// The flag is raised after this line, so the success alert is shown only for
					// runs that reached it.
					dataProvider.dbIIHSDB.setTransactionSuccessful();
					iDataDownloadMaster=1;
				}
					
					catch (JSONException e) {
					
						// A JSONException from any array lands here with the flag still 0. This
						// covers a missing key or a non-numeric integer field. Besides this alert,
						// the runnable posted by importmaster also shows the failure text.
						e.printStackTrace();
						CustomAlert(getResources().getString(R.string.Datadownloadingfailed));	
					}
					finally {
						// The inTransaction test covers a reply that failed to parse before
						// beginTransaction ran; calling endTransaction without an open transaction
						// would throw.
						if (dataProvider.dbIIHSDB.inTransaction())
							dataProvider.dbIIHSDB.endTransaction();
					}
				} catch (ClientProtocolException e) {
					// Network and protocol errors are only printed. When they occur during execute
					// or while reading the body, no table has been touched yet, and the flag stays
					// 0, so importmaster reports failure.
					e.printStackTrace();
				} 
			catch (IOException e) {
				e.printStackTrace();
			}
  
		} 
		else 
		{
			CustomAlert(getResources().getString(R.string.NoNetworkaccess));
		}


	}						
						
	 /**
	  * Returns a shallow copy of source in which every String value has each ' replaced by '', the
	  * SQL form of a literal apostrophe inside a quoted string. Only top-level String values
	  * change. Numbers, booleans, JSONObject.NULL and nested objects or arrays are copied as they
	  * are, which is why a JSON null still reads back as the text null. Example:
	  * {"Name":"x'y","ID":5} becomes {"Name":"x''y","ID":5}. The source object is left unchanged.
	  */
	 private static JSONObject escapeQuotes(JSONObject source) throws JSONException
	 {
		 JSONObject result = new JSONObject();
		 Iterator<String> keys = source.keys();
		 while (keys.hasNext()) {
			 String key = keys.next();
			 Object value = source.get(key);
			 if (value instanceof String) {
				 value = ((String) value).replace("'", "''");
			 }
			 result.put(key, value);
		 }
		 return result;
	 }

	 /**
	  * Returns true only when there is an active network that reports itself both available and
	  * connected. The null test comes first, so the later calls are made only after an active
	  * network was found.
	  */
	 private boolean isNetworkconn() 
     {
             ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
             return (connMgr.getActiveNetworkInfo() != null) && 
                             (connMgr.getActiveNetworkInfo().isAvailable()) && 
                             (connMgr.getActiveNetworkInfo().isConnected());
     }
     
     /**
      * Shows a stock AlertDialog with fixed English text instead of the string resources that
      * CustomAlert uses. The OK listener is empty because AlertDialog buttons dismiss the dialog
      * on their own.
      */
     private void showNewWorkError() {
	        AlertDialog alertDialog = new AlertDialog.Builder(
	        		Synchronization.this).create();		
	        // Setting Dialog Title
	        alertDialog.setTitle("Field Monitor");		
	        // Setting Dialog Message
	        alertDialog.setMessage("No Network access.");		
	        alertDialog.setButton("OK",
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) {	
	                    }
	                });		
	        // Showing Alert Message
	        alertDialog.show();
	}	
     
     
     /**
      * Downloads collected records and merges them into seven local tables without clearing
      * anything first. It posts the credentials to the dataDownload service. For each element of
      * each array it counts the existing rows that match that table's key columns: zero leads to
      * an INSERT of every field, otherwise an UPDATE of a table-specific subset. No transaction is
      * opened here, so records written before a failing one stay written. The flag becomes 1 only
      * after the last array, disposal sites, has been processed.
      */
     public void importRestData(String user, String pass)

 	{
 		ConnectivityManager connMgr = (ConnectivityManager)
 				getSystemService(Context.CONNECTIVITY_SERVICE);


 		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

 		if (networkInfo != null && networkInfo.isConnected()) {
 			HttpClient httpClient = new DefaultHttpClient();

 			// Only the endpoint differs from importRestMaster's request; the same two form fields
 			// are posted.
 			HttpPost httpPost    = new HttpPost("https://sync-server.example/api/dataDownload");
 			
 			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
 			nameValuePair.add(new BasicNameValuePair("username",user));
 			nameValuePair.add(new BasicNameValuePair("password",pass)); 
 			
 			try {

 				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
 			} catch (UnsupportedEncodingException e) {
 				e.printStackTrace();
 			}
 			try {

 				// execute blocks the worker thread until the response is available. A timeout or a
 				// dropped connection surfaces as an IOException, caught at the end of this method.
 				HttpResponse response = httpClient.execute(httpPost);

 				String responseBody = EntityUtils.toString(response.getEntity());

 	
 				JSONObject jsonObj = null;
				try {
					// An unparseable reply leaves jsonObj null. The first getJSONArray then throws
					// a NullPointerException, which none of this method's catches handle, so it
					// reaches importdata's catch and the flag stays 0.
					jsonObj = new JSONObject(responseBody);
					
				} catch (JSONException e) {
					e.printStackTrace();
				} 
				
				// Getting JSONArray node
				
			
				try {
					
					// GUID, PeriodGUID, ULBID and Period together identify a row. A server record
					// with the same four values overwrites the local one instead of adding a
					// second row.
					TblULBDataCollectionArray = jsonObj.getJSONArray("tblulbdatacollection");	
					
					   for (int i=0; i<TblULBDataCollectionArray .length(); i++)
					{
								   
						 JSONObject c = escapeQuotes(TblULBDataCollectionArray.getJSONObject(i));
						 int I213_D = 0;
						 int ULBID = 0,Year = 0,HalfYearly = 0,Quarter = 0,createdBy = 0,updatedBy = 0,I101_D = 0,I102_D = 0;
						 int I103_D = 0,I104_D = 0,I104_Q1 = 0,I104_Q2 = 0,I105_D = 0,I106_D = 0,I107_D = 0,I108_D = 0;
						 int I109_D = 0,I110_D = 0,I201_D = 0,I202_D = 0,I203_D = 0,I204_D = 0,I205_D = 0,I206_D = 0;
						 int I207_D = 0,I208_D = 0,I209_D = 0,I210_D = 0,I211_D = 0,I212_D = 0,I301_D = 0;
						 int I302_D = 0,I303_D = 0,I401_D = 0,I402_D = 0,I403_D = 0,I404_D = 0,I405_D = 0,I406_D = 0;
						 int I407_D = 0,I408_D = 0,I501_D = 0,I502_D = 0,I503_D = 0,I504_D = 0,I505_D = 0,I506_D = 0;
						 // The types follow the stored columns. I003_D, I601_D and I602_D are
						 // floats parsed from text, I006_D is a double, and the other _D and I104
						 // quarter values are ints. The _S fields, I103_Q1, I103_Q2 and the
						 // _Remark fields stay strings.
						 int IsLocked = 0; double I006_D = 0;
						 int Flag = 0;
						 float I003_D = 0,I601_D = 0,I602_D = 0;
						
						 
						 // I213_D, I213_S and I105_CurrentS are read first but written last in the
						 // INSERT. Only their position in the SQL text has to match the column
						 // list.
						 if(c.getString("I213_D") ==null || c.getString("I213_D") .length()==0 || c.getString("I213_D") .equalsIgnoreCase("null"))
						 {
							 I213_D = 0;	 
								}
						 else
						 {
							 I213_D = Integer.valueOf(c.getInt("I213_D")); 
							
						}
						 
						 
						
						 
				    	String I213_S = c.getString("I213_S");
						 
						String I105_CurrentS = c.getString("I105_CurrentS");
						

					    String	GUID = c.getString("GUID");						
						String	PeriodGUID = c.getString("PeriodGUID");						
						if(c.getString("ULBID") ==null || c.getString("ULBID") .length()==0 || c.getString("ULBID") .equalsIgnoreCase("null"))
						 {
							 ULBID = 0;	
						 }
						 else
						 {
							 ULBID = Integer.valueOf(c.getInt("ULBID")); 	 
						 }						
						
						// Period is kept as text and is part of every key in this method, so it
						// must be sent in the same form each time for updates to find their rows.
						String	Period = c.getString("Period");						
						
						if(c.getString("Year") ==null || c.getString("Year") .length()==0 || c.getString("Year") .equalsIgnoreCase("null"))
						 {
							 Year = 0;	
						 }
						 else
						 {
							 Year = Integer.valueOf(c.getInt("Year")); 	 
						 }
						
						if(c.getString("HalfYearly") ==null || c.getString("HalfYearly") .length()==0 || c.getString("HalfYearly") .equalsIgnoreCase("null"))
						 {
							 HalfYearly = 0;	
						 }
						 else
						 {
							 HalfYearly = Integer.valueOf(c.getInt("HalfYearly")); 	 
						 }
						
						
						if(c.getString("Quarter") ==null || c.getString("Quarter") .length()==0 || c.getString("Quarter") .equalsIgnoreCase("null"))
						 {
							 Quarter = 0;	
						 }
						 else
						 {
							 Quarter = Integer.valueOf(c.getInt("Quarter")); 	 
						 }
						
						
						
						String	DataCaptureDate = c.getString("DataCaptureDate");						
						String	I003_S = c.getString("I003_S");
						
						 if(c.getString("I003_D") ==null || c.getString("I003_D") .length()==0 || c.getString("I003_D") .equalsIgnoreCase("null"))
						 {
							 I003_D = 0;	 
								}
						 else
						 {
							 // Float.valueOf accepts forms such as 3, 3.5 and 1e3. Text such as
							 // 3,5 throws NumberFormatException, which escapes this method and
							 // ends in importdata's catch.
							 I003_D = Float.valueOf(c.getString("I003_D")); 
							
						}
						
						 
						 
						String	I000_Remark = c.getString("I000_Remark");						
						String	I101_S = c.getString("I101_S");						
						
						if(c.getString("I101_D") ==null || c.getString("I101_D") .length()==0 || c.getString("I101_D") .equalsIgnoreCase("null"))
						 {
							 I101_D = 0;	
						 }
						 else
						 {
							 I101_D = Integer.valueOf(c.getInt("I101_D")); 	 
						 }
						
						
						String	I102_S = c.getString("I102_S");						
						
						if(c.getString("I102_D") ==null || c.getString("I102_D") .length()==0 || c.getString("I102_D") .equalsIgnoreCase("null"))
						 {
							 I102_D = 0;	
						 }
						 else
						 {
							 I102_D = Integer.valueOf(c.getInt("I102_D")); 	 
						 }
						
						
						String	I103_S = c.getString("I103_S");						
						
						if(c.getString("I103_D") ==null || c.getString("I103_D") .length()==0 || c.getString("I103_D") .equalsIgnoreCase("null"))
						 {
							 I103_D = 0;	
						 }
						 else
						 {
							 I103_D = Integer.valueOf(c.getInt("I103_D")); 	 
						 }
						
						
						String	I103_Q1 = c.getString("I103_Q1");						
						String	I103_Q2 = c.getString("I103_Q2");						
						String	I104_S = c.getString("I104_S");	
						
						if(c.getString("I104_D") ==null || c.getString("I104_D") .length()==0 || c.getString("I104_D") .equalsIgnoreCase("null"))
						 {
							 I104_D = 0;	
						 }
						 else
						 {
							 I104_D = Integer.valueOf(c.getInt("I104_D")); 	 
						 }
						
						if(c.getString("I104_Q1") ==null || c.getString("I104_Q1") .length()==0 || c.getString("I104_Q1") .equalsIgnoreCase("null"))
						 {
							 I104_Q1 = 0;	
						 }
						 else
						 {
							 I104_Q1 = Integer.valueOf(c.getInt("I104_Q1")); 	 
						 }
						
						if(c.getString("I104_Q2") ==null || c.getString("I104_Q2") .length()==0 || c.getString("I104_Q2") .equalsIgnoreCase("null"))
						 {
							 I104_Q2 = 0;	
						 }
						 else
						 {
							 I104_Q2 = Integer.valueOf(c.getInt("I104_Q2")); 	 
						 }
						
						String	I105_S = c.getString("I105_S");	
						
						if(c.getString("I105_D") ==null || c.getString("I105_D") .length()==0 || c.getString("I105_D") .equalsIgnoreCase("null"))
						 {
							 I105_D = 0;	
						 }
						 else
						 {
							 I105_D = Integer.valueOf(c.getInt("I105_D")); 	 
						 }
						
						
						
						
													
						String	I106_S = c.getString("I106_S");	
						
						if(c.getString("I106_D") ==null || c.getString("I106_D") .length()==0 || c.getString("I106_D") .equalsIgnoreCase("null"))
						 {
							 I106_D = 0;	
						 }
						 else
						 {
							 I106_D = Integer.valueOf(c.getInt("I106_D")); 	 
						 }
						String	I107_S = c.getString("I107_S");	
						
						if(c.getString("I107_D") ==null || c.getString("I107_D") .length()==0 || c.getString("I107_D") .equalsIgnoreCase("null"))
						 {
							 I107_D = 0;	
						 }
						 else
						 {
							 I107_D = Integer.valueOf(c.getInt("I107_D")); 	 
						 }
						String	I108_S = c.getString("I108_S");	
						
						if(c.getString("I108_D") ==null || c.getString("I108_D") .length()==0 || c.getString("I108_D") .equalsIgnoreCase("null"))
						 {
							 I108_D = 0;	
						 }
						 else
						 {
							 I108_D = Integer.valueOf(c.getInt("I108_D")); 	 
						 }
						
						String	I109_S = c.getString("I109_S");	
						
						if(c.getString("I109_D") ==null || c.getString("I109_D") .length()==0 || c.getString("I109_D") .equalsIgnoreCase("null"))
						 {
							 I109_D = 0;	
						 }
						 else
						 {
							 I109_D = Integer.valueOf(c.getInt("I109_D")); 	 
						 }
						
						
						String	I110_S = c.getString("I110_S");	
						
						if(c.getString("I110_D") ==null || c.getString("I110_D") .length()==0 || c.getString("I110_D") .equalsIgnoreCase("null"))
						 {
							 I110_D = 0;	
						 }
						 else
						 {
							 I110_D = Integer.valueOf(c.getInt("I110_D")); 	 
						 }
						
						
						String	I100_Remark = c.getString("I100_Remark");							
						String	I201_S = c.getString("I201_S");	
						
						if(c.getString("I201_D") ==null || c.getString("I201_D") .length()==0 || c.getString("I201_D") .equalsIgnoreCase("null"))
						 {
							 I201_D = 0;	
						 }
						 else
						 {
							 I201_D = Integer.valueOf(c.getInt("I201_D")); 	 
						 }
						
						
						String	I202_S = c.getString("I202_S");	
						
						if(c.getString("I202_D") ==null || c.getString("I202_D") .length()==0 || c.getString("I202_D") .equalsIgnoreCase("null"))
						 {
							 I202_D = 0;	
						 }
						 else
						 {
							 I202_D = Integer.valueOf(c.getInt("I202_D")); 	 
						 }
						
						
						
						String	I203_S = c.getString("I203_S");	
						
						if(c.getString("I203_D") ==null || c.getString("I203_D") .length()==0 || c.getString("I203_D") .equalsIgnoreCase("null"))
						 {
							 I203_D = 0;	
						 }
						 else
						 {
							 I203_D = Integer.valueOf(c.getInt("I203_D")); 	 
						 }
						
						
													
						String	I204_S = c.getString("I204_S");	
						
						if(c.getString("I204_D") ==null || c.getString("I204_D") .length()==0 || c.getString("I204_D") .equalsIgnoreCase("null"))
						 {
							 I204_D = 0;	
						 }
						 else
						 {
							 I204_D = Integer.valueOf(c.getInt("I204_D")); 	 
						 }
						
						
						String	I205_S = c.getString("I205_S");	
						
						if(c.getString("I205_D") ==null || c.getString("I205_D") .length()==0 || c.getString("I205_D") .equalsIgnoreCase("null"))
						 {
							 I205_D = 0;	
						 }
						 else
						 {
							 I205_D = Integer.valueOf(c.getInt("I205_D")); 	 
						 }
						
						
						String	I206_S = c.getString("I206_S");	
						
						if(c.getString("I206_D") ==null || c.getString("I206_D") .length()==0 || c.getString("I206_D") .equalsIgnoreCase("null"))
						 {
							 I206_D = 0;	
						 }
						 else
						 {
							 I206_D = Integer.valueOf(c.getInt("I206_D")); 	 
						 }
						
						
						String	I207_S = c.getString("I207_S");	
						
						if(c.getString("I207_D") ==null || c.getString("I207_D") .length()==0 || c.getString("I207_D") .equalsIgnoreCase("null"))
						 {
							 I207_D = 0;	
						 }
						 else
						 {
							 I207_D = Integer.valueOf(c.getInt("I207_D")); 	 
						 }
						
						
						String	I208_S = c.getString("I208_S");	
						
						if(c.getString("I208_D") ==null || c.getString("I208_D") .length()==0 || c.getString("I208_D") .equalsIgnoreCase("null"))
						 {
							 I208_D = 0;	
						 }
						 else
						 {
							 I208_D = Integer.valueOf(c.getInt("I208_D")); 	 
						 }
						
						
						String	I209_S = c.getString("I209_S");	
						
						if(c.getString("I209_D") ==null || c.getString("I209_D") .length()==0 || c.getString("I209_D") .equalsIgnoreCase("null"))
						 {
							 I209_D = 0;	
						 }
						 else
						 {
							 I209_D = Integer.valueOf(c.getInt("I209_D")); 	 
						 }
						
						
						String	I210_S = c.getString("I210_S");	
						
						if(c.getString("I210_D") ==null || c.getString("I210_D") .length()==0 || c.getString("I210_D") .equalsIgnoreCase("null"))
						 {
							 I210_D = 0;	
						 }
						 else
						 {
							 I210_D = Integer.valueOf(c.getInt("I210_D")); 	 
						 }
						
						
						String	I211_S = c.getString("I211_S");	
						
						if(c.getString("I211_D") ==null || c.getString("I211_D") .length()==0 || c.getString("I211_D") .equalsIgnoreCase("null"))
						 {
							 I211_D = 0;	
						 }
						 else
						 {
							 I211_D = Integer.valueOf(c.getInt("I211_D")); 	 
						 }
						
						
						String	I212_S = c.getString("I212_S");	
						
						if(c.getString("I212_D") ==null || c.getString("I212_D") .length()==0 || c.getString("I212_D") .equalsIgnoreCase("null"))
						 {
							 I212_D = 0;	
						 }
						 else
						 {
							 I212_D = Integer.valueOf(c.getInt("I212_D")); 	 
						 }
						
						String	I200_Remark = c.getString("I200_Remark");	
						
						String	I301_S = c.getString("I301_S");	
						
						if(c.getString("I301_D") ==null || c.getString("I301_D") .length()==0 || c.getString("I301_D") .equalsIgnoreCase("null"))
						 {
							 I301_D = 0;	
						 }
						 else
						 {
							 I301_D = Integer.valueOf(c.getInt("I301_D")); 	 
						 }
						
						
						String	I302_S = c.getString("I302_S");	
						if(c.getString("I302_D") ==null || c.getString("I302_D") .length()==0 || c.getString("I302_D") .equalsIgnoreCase("null"))
						 {
							 I302_D = 0;	
						 }
						 else
						 {
							 I302_D = Integer.valueOf(c.getInt("I302_D")); 	 
						 }
						
						String	I303_S = c.getString("I303_S");							
						if(c.getString("I303_D") ==null || c.getString("I303_D") .length()==0 || c.getString("I303_D") .equalsIgnoreCase("null"))
						 {
							 I303_D = 0;	
						 }
						 else
						 {
							 I303_D = Integer.valueOf(c.getInt("I303_D")); 	 
						 }
						
						
						String	I300_Remark = c.getString("I300_Remark");	
						
						String	I401_S = c.getString("I401_S");	
						
						if(c.getString("I401_D") ==null || c.getString("I401_D") .length()==0 || c.getString("I401_D") .equalsIgnoreCase("null"))
						 {
							 I401_D = 0;	
						 }
						 else
						 {
							 I401_D = Integer.valueOf(c.getInt("I401_D")); 	 
						 }
						
						
						String	I402_S = c.getString("I402_S");	
						
						if(c.getString("I402_D") ==null || c.getString("I402_D") .length()==0 || c.getString("I402_D") .equalsIgnoreCase("null"))
						 {
							 I402_D = 0;	
						 }
						 else
						 {
							 I402_D = Integer.valueOf(c.getInt("I402_D")); 	 
						 }
						
						
						String	I403_S = c.getString("I403_S");	
						
						if(c.getString("I403_D") ==null || c.getString("I403_D") .length()==0 || c.getString("I403_D") .equalsIgnoreCase("null"))
						 {
							 I403_D = 0;	
						 }
						 else
						 {
							 I403_D = Integer.valueOf(c.getInt("I403_D")); 	 
						 }
						
						String	I404_S = c.getString("I404_S");
						if(c.getString("I404_D") ==null || c.getString("I404_D") .length()==0 || c.getString("I404_D") .equalsIgnoreCase("null"))
						 {
							 I404_D = 0;	
						 }
						 else
						 {
							 I404_D = Integer.valueOf(c.getInt("I404_D")); 	 
						 }
						
						String	I405_S = c.getString("I405_S");
						
						if(c.getString("I405_D") ==null || c.getString("I405_D") .length()==0 || c.getString("I405_D") .equalsIgnoreCase("null"))
						 {
							 I405_D = 0;	
						 }
						 else
						 {
							 I405_D = Integer.valueOf(c.getInt("I405_D")); 	 
						 }
						
						
						String	I406_S = c.getString("I406_S");
						
						if(c.getString("I406_D") ==null || c.getString("I406_D") .length()==0 || c.getString("I406_D") .equalsIgnoreCase("null"))
						 {
							 I406_D = 0;	
						 }
						 else
						 {
							 I406_D = Integer.valueOf(c.getInt("I406_D")); 	 
						 }
						
						
						String	I407_S = c.getString("I407_S");
						
						if(c.getString("I407_D") ==null || c.getString("I407_D") .length()==0 || c.getString("I407_D") .equalsIgnoreCase("null"))
						 {
							 I407_D = 0;	
						 }
						 else
						 {
							 I407_D = Integer.valueOf(c.getInt("I407_D")); 	 
						 }
						
						
						String	I408_S = c.getString("I408_S");
						if(c.getString("I408_D") ==null || c.getString("I408_D") .length()==0 || c.getString("I408_D") .equalsIgnoreCase("null"))
						 {
							 I408_D = 0;	
						 }
						 else
						 {
							 I408_D = Integer.valueOf(c.getInt("I408_D")); 	 
						 }
						
						String	I400_Remark = c.getString("I400_Remark");
						
						String	I501_S = c.getString("I501_S");
						
						if(c.getString("I501_D") ==null || c.getString("I501_D") .length()==0 || c.getString("I501_D") .equalsIgnoreCase("null"))
						 {
							 I501_D = 0;	
						 }
						 else
						 {
							 I501_D = Integer.valueOf(c.getInt("I501_D")); 	 
						 }
						
						
						String	I502_S = c.getString("I502_S");
						
						if(c.getString("I502_D") ==null || c.getString("I502_D") .length()==0 || c.getString("I502_D") .equalsIgnoreCase("null"))
						 {
							 I502_D = 0;	
						 }
						 else
						 {
							 I502_D = Integer.valueOf(c.getInt("I502_D")); 	 
						 }
						
						String	I503_S = c.getString("I503_S");
						
						if(c.getString("I503_D") ==null || c.getString("I503_D") .length()==0 || c.getString("I503_D") .equalsIgnoreCase("null"))
						 {
							 I503_D = 0;	
						 }
						 else
						 {
							 I503_D = Integer.valueOf(c.getInt("I503_D")); 	 
						 }
						
						
						String	I504_S = c.getString("I504_S");
						
						if(c.getString("I504_D") ==null || c.getString("I504_D") .length()==0 || c.getString("I504_D") .equalsIgnoreCase("null"))
						 {
							 I504_D = 0;	
						 }
						 else
						 {
							 I504_D = Integer.valueOf(c.getInt("I504_D")); 	 
						 }
						
						
						String	I505_S = c.getString("I505_S");
						
						if(c.getString("I505_D") ==null || c.getString("I505_D") .length()==0 || c.getString("I505_D") .equalsIgnoreCase("null"))
						 {
							 I505_D = 0;	
						 }
						 else
						 {
							 I505_D = Integer.valueOf(c.getInt("I505_D")); 	 
						 }
						
						
						String	I506_S = c.getString("I506_S");
						
						if(c.getString("I506_D") ==null || c.getString("I506_D") .length()==0 || c.getString("I506_D") .equalsIgnoreCase("null"))
						 {
							 I506_D = 0;	
						 }
						 else
						 {
							 I506_D = Integer.valueOf(c.getInt("I506_D")); 	 
						 }
						
						
						String	I500_Remark = c.getString("I500_Remark");
						
						String	I601_S = c.getString("I601_S");
						
						if(c.getString("I601_D") ==null || c.getString("I601_D") .length()==0 || c.getString("I601_D") .equalsIgnoreCase("null"))
						 {
							 I601_D = 0;	 
								}
						 else
						 {
							I601_D = Float.valueOf(c.getString("I601_D")); 
							
						}
						
						
						String	I602_S = c.getString("I602_S");
						
						if(c.getString("I602_D") ==null || c.getString("I602_D") .length()==0 || c.getString("I602_D") .equalsIgnoreCase("null"))
						 {
							 I602_D = 0;	 
								}
						 else
						 {
							I602_D = Float.valueOf(c.getString("I602_D")); 
							
						}
						String	I600_Remark = c.getString("I600_Remark");
						
						
						if(c.getString("IsLocked") ==null || c.getString("IsLocked") .length()==0 || c.getString("IsLocked") .equalsIgnoreCase("null"))
						 {
							 IsLocked = 0;	
						 }
						 else
						 {
							 IsLocked = Integer.valueOf(c.getInt("IsLocked")); 	 
						 }
						
						
						
						String	createdDate = c.getString("createdDate");
						
						if(c.getString("createdBy") ==null || c.getString("createdBy") .length()==0 || c.getString("createdBy") .equalsIgnoreCase("null"))
						 {
							 createdBy = 0;	
						 }
						 else
						 {
							 createdBy = Integer.valueOf(c.getInt("createdBy")); 	 
						 }
						
						
						if(c.getString("updatedBy") ==null || c.getString("updatedBy") .length()==0 || c.getString("updatedBy") .equalsIgnoreCase("null"))
						 {
							 updatedBy = 0;	
						 }
						 else
						 {
							 updatedBy = Integer.valueOf(c.getInt("updatedBy")); 	 
						 }
					
						String	updatedDate = c.getString("updatedDate");
						
						String	I006_S = c.getString("I006_S");
						
						if(c.getString("I006_D") ==null || c.getString("I006_D") .length()==0 || c.getString("I006_D") .equalsIgnoreCase("null"))
						 {
							 I006_D = 0;	
						 }
						 else
						 {
							 // getInt truncates toward zero before the widening to double. A JSON
							 // value of 3.7 is therefore stored as 3.0, and no fraction reaches
							 // I006_D.
							 I006_D = Double.valueOf(c.getInt("I006_D"));
						 }	
						
						if(c.getString("Flag") ==null || c.getString("Flag") .length()==0 || c.getString("Flag") .equalsIgnoreCase("null"))
						 {
							 Flag = 0;	
						 }
						 else
						 {
							 Flag = Integer.valueOf(c.getInt("Flag")); 	 
						 }
						
						
			// The count uses the same four columns as the UPDATE's WHERE clause, so an UPDATE is
			// built only when at least one row matches it.
			String	sqlCount1="Select Count(*) from TblULBDataCollection where GUID='" + GUID + "' and PeriodGUID='" + PeriodGUID + "' "
					+ "and ULBID='" + ULBID + "' and Period='" + Period + "'";
			String	sql; 
			// getMaxRecord is read as a row count: zero chooses INSERT and any other value UPDATE.
			// Trace: the first download of a record inserts it, and a later download with the same
			// GUID, PeriodGUID, ULBID and Period updates it in place.
			if(dataProvider.getMaxRecord(sqlCount1) == 0)
			sql="Insert into TblULBDataCollection(GUID,PeriodGUID,ULBID,Period,Year,HalfYearly,Quarter,DataCaptureDate,I003_S,I003_D,I000_Remark,I101_S,I101_D," +
					"I102_S,I102_D,I103_S,I103_D,I103_Q1,I103_Q2,I104_S,I104_D,I104_Q1,I104_Q2,I105_S,I105_D,I106_S,I106_D," +
					"I107_S,I107_D,I108_S,I108_D,I109_S,I109_D,I110_S,I110_D,I100_Remark,I201_S,I201_D,I202_S," +
					"I202_D,I203_S,I203_D,I204_S,I204_D,I205_S,I205_D,I206_S,I206_D,I207_S,I207_D,I208_S,I208_D," +
					"I209_S,I209_D,I210_S,I210_D,I211_S,I211_D,I212_S,I212_D,I200_Remark,I301_S,I301_D,I302_S," +
					"I302_D,I303_S,I303_D,I300_Remark,I401_S,I401_D,I402_S,I402_D,I403_S,I403_D,I404_S,I404_D," +
					"I405_S,I405_D,I406_S,I406_D,I407_S,I407_D,I408_S,I408_D,I400_Remark,I501_S,I501_D,I502_S," +
					"I502_D,I503_S,I503_D,I504_S,I504_D,I505_S,I505_D,I506_S,I506_D,I500_Remark,I601_S,I601_D," +
					"I602_S,I602_D,I600_Remark,IsLocked,createdDate,createdBy,updatedBy,updatedDate,I006_S,I006_D," +
					"I213_D,I105_CurrentS,I213_S,Flag,IsUploaded,flag1,flag2,flag3,flag4) " + 
     		        "values('" + GUID + "'," + "'" + PeriodGUID + "'," + ULBID + "," + "'" + Period + "'," + 
     		        Year + "," + HalfYearly + "," + Quarter + "," + "'" + DataCaptureDate + "'," + "'" + I003_S + "',"+ I003_D + "," + 
     		        "'" + I000_Remark + "'," + "'" + I101_S + "',"+ I101_D + ","+ "'" + I102_S + "',"+ I102_D + ","+ "'" + I103_S + "',"+ I103_D + "," + 
     		        "'" + I103_Q1 + "'," + "'" + I103_Q2 + "'," + "'" + I104_S + "',"+ I104_D + ","+ I104_Q1 + "," + I104_Q2 + "," + "'" + I105_S + "',"+ I105_D + "," + 
     		        "'" + I106_S + "'," + I106_D + ","+ "'" + I107_S + "'," + I107_D + ","+ "'" + I108_S + "'," + I108_D + ","+ "'" + I109_S + "'," + I109_D + "," + 
     		        "'" + I110_S + "'," + I110_D + ","+ "'" + I100_Remark + "'," + "'" + I201_S + "',"+ I201_D + ","+ "'" + I202_S + "',"+ I202_D + "," + 
     		        "'" + I203_S + "',"+ I203_D + ","+ "'" + I204_S + "',"+ I204_D + ","+ "'" + I205_S + "',"+ I205_D + ","+ "'" + I206_S + "',"+ I206_D + "," + 
     		        "'" + I207_S + "'," + I207_D + ","+ "'" + I208_S + "'," + I208_D + ","+ "'" + I209_S + "'," + I209_D + ","+ "'" + I210_S + "'," + I210_D + "," + 
     		        "'" + I211_S + "'," + I211_D + ","+ "'" + I212_S + "'," + I212_D + ","+ "'" + I200_Remark + "'," + "'" + I301_S + "',"+ I301_D + "," + 
     		        "'" + I302_S + "'," + I302_D + ","+ "'" + I303_S + "'," + I303_D + ","+ "'" + I300_Remark + "'," + "'" + I401_S + "',"+ I401_D + ","+ 
     		        "'" + I402_S + "'," + I402_D + ","+ "'" + I403_S + "',"+ I403_D + ","+ "'" + I404_S + "'," + I404_D + ","+ "'" + I405_S + "'," + I405_D + "," +
     		        "'" + I406_S + "'," + I406_D + ","+ "'" + I407_S + "'," + I407_D + ","+ "'" + I408_S + "'," + I408_D + ","+ "'" + I400_Remark + "',"+ 
     		        "'" + I501_S + "'," + I501_D + ","+ "'" + I502_S + "'," + I502_D + ","+ "'" + I503_S + "'," + I503_D + ","+ "'" + I504_S + "'," +
     		        "" + I504_D + ","+ "'" + I505_S + "'," + I505_D + ","+ "'" + I506_S + "'," + I506_D + ","+ "'" + I500_Remark + "'," + "'" + I601_S + "',"+ 
     		        I601_D + ","+ "'" + I602_S + "'," + I602_D + ","+ "'" + I600_Remark + "'," + IsLocked + "," + "'" + createdDate + "'," + createdBy + "," + 
     		        updatedBy + "," + "'" + updatedDate + "'," + "'" + I006_S + "'," + I006_D + "," + I213_D +",'" + I105_CurrentS + "','" + I213_S + "', "+ 
     		        Flag +", 1, 1, 1, 1, 1)";
			
			
  else{
	  // The UPDATE rewrites the indicator values, remarks, IsLocked and Flag. Like the INSERT, it
	  // sets IsUploaded and flag1 to flag4 to 1, so a downloaded record counts as already sent.
	  // Year, HalfYearly, Quarter, DataCaptureDate and the created and updated columns keep their
	  // local values. Numbers are written inside quotes here, while the INSERT writes them bare.
	  sql="Update TblULBDataCollection  set " +
		  	"I003_S='" + I003_S + "',I003_D='" + I003_D + "',I000_Remark='" + I000_Remark +"',I101_S='" + I101_S +"',I101_D='" + I101_D +"',"+
		  	"I102_S='" + I102_S + "',I102_D='" + I102_D + "',I103_S='" + I103_S +"',I103_D='" + I103_D +"',I103_Q1='" + I103_Q1 +"',"+
		  	"I103_Q2='" + I103_Q2 + "',I104_S='" + I104_S + "',I104_D='" + I104_D +"',I104_Q1='" + I104_Q1 +"',I104_Q2='" + I104_Q2 +"',"+
		  	"I105_S='" + I105_S + "',I105_D='" + I105_D + "',I106_S='" + I106_S +"',I106_D='" + I106_D +"',I107_S='" + I107_S +"',"+
		  	"I107_D='" + I107_D + "',I108_S='" + I108_S + "',I108_D='" + I108_D +"',I109_S='" + I109_S +"',I109_D='" + I109_D +"',"+
		  	"I110_S='" + I110_S + "',I110_D='" + I110_D + "',I100_Remark='" + I100_Remark +"',I201_S='" + I201_S +"',I201_D='" + I201_D +"',"+
		  	"I202_S='" + I202_S + "',I202_D='" + I202_D + "',I203_S='" + I203_S +"',I203_D='" + I203_D +"',I204_S='" + I204_S +"',"+
		  	"I204_D='" + I204_D + "',I205_S='" + I205_S + "',I205_D='" + I205_D +"',I206_S='" + I206_S +"',I206_D='" + I206_D +"',"+
		  	"I207_S='" + I207_S + "',I207_D='" + I207_D + "',I208_S='" + I208_S +"',I208_D='" + I208_D +"',I209_S='" + I209_S +"',"+
		  	"I209_D='" + I209_D + "',I210_S='" + I210_S + "',I210_D='" + I210_D +"',I211_S='" + I211_S +"',I211_D='" + I211_D +"',"+
		  	"I212_S='" + I212_S +"',I212_D='" + I212_D +"',I200_Remark='" + I200_Remark +"',"+
		  	"I301_S='" + I301_S + "',I301_D='" + I301_D + "',I302_S='" + I302_S +"',I302_D='" + I302_D +"',I303_S='" + I303_S +"',"+
		  	"I303_D='" + I303_D + "',I300_Remark='" + I300_Remark + "',I401_S='" + I401_S +"',I401_D='" + I401_D +"',I402_S='" + I402_S +"',"+
		  	"I402_D='" + I402_D + "',I403_S='" + I403_S + "',I403_D='" + I403_D +"',I404_S='" + I404_S +"',I404_D='" + I404_D +"',"+
		  	"I405_S='" + I405_S + "',I405_D='" + I405_D + "',I406_S='" + I406_S +"',I406_D='" + I406_D +"',I407_S='" + I407_S +"',"+
		  	"I407_D='" + I407_D + "',I408_S='" + I408_S + "',I408_D='" + I408_D +"',I400_Remark='" + I400_Remark +"',I501_S='" + I501_S +"',"+
		  	"I501_D='" + I501_D + "',I502_S='" + I502_S + "',I502_D='" + I502_D +"',I503_S='" + I503_S +"',I503_D='" + I503_D +"',"+
		  	"I504_S='" + I504_S + "',I504_D='" + I504_D + "',I505_S='" + I505_S +"',I505_D='" + I505_D +"',I506_S='" + I506_S +"',"+
		  	"I506_D='" + I506_D + "',I500_Remark='" + I500_Remark + "',I601_S='" + I601_S +"',I601_D='" + I601_D +"',I602_S='" + I602_S +"',"+
		  	"I602_D='" + I602_D + "',I600_Remark='" + I600_Remark + "',IsLocked='" + IsLocked +"',I006_S='" + I006_S +"',I006_D='" + I006_D +"',"+
		  	"I213_D='" + I213_D + "',"+ 
    		"I213_S='" + I213_S +"',I105_CurrentS='" + I105_CurrentS +"', Flag="+ Flag +", IsUploaded = 1, flag1 = 1, flag2 = 1, flag3 = 1, flag4 = 1 where GUID='" + GUID + "' " +
						 "and PeriodGUID='" + PeriodGUID + "' and ULBID='" + ULBID + "' and Period='" + Period + "'";
			}
			
			// Runs once per array element. The next element's count query sees rows written by
			// earlier elements of the same reply, so two elements with the same key produce one
			// insert followed by one update.
			dataProvider.executeSql(sql);						
			
					 }	  			
					
					
					// Key columns: PeriodGUID, ULBID, Period and MonthPeriod. The UPDATE rewrites
					// Frequency, DataCaptureDate, Status and the tablet and online audit fields,
					// and sets IsUploaded to 1; the key columns never change.
					tblULBDataCollectionPeriodArray  = jsonObj.getJSONArray("tblulbdatacollectionperiod");						
					   for (int i=0; i<tblULBDataCollectionPeriodArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(tblULBDataCollectionPeriodArray.getJSONObject(i));
						 int ULBID = 0,Frequency = 0,Status = 0,TabletModifiedBy = 0,OnlineModifiedBy = 0,TabletUploadedBy = 0;
						 int OnlineDownloadedBy = 0;
						 
						
						 // This table has no row GUID, so PeriodGUID together with ULBID, Period
						 // and MonthPeriod forms its key.
						 String	PeriodGUID = c.getString("PeriodGUID");
						
						 if(c.getString("ULBID") ==null || c.getString("ULBID") .length()==0 || c.getString("ULBID") .equalsIgnoreCase("null"))
						 {
							 ULBID = 0;	
						 }
						 else
						 {
							 ULBID = Integer.valueOf(c.getInt("ULBID")); 	 
						 }
						 	
						 String	Period = c.getString("Period");
						
						 
						 if(c.getString("Frequency") ==null || c.getString("Frequency") .length()==0 || c.getString("Frequency") .equalsIgnoreCase("null"))
						 {
							 Frequency = 0;	
						 }
						 else
						 {
							 Frequency = Integer.valueOf(c.getInt("Frequency")); 	 
						 }
						
						 String	DataCaptureDate = c.getString("DataCaptureDate");
						
						 if(c.getString("Status") ==null || c.getString("Status") .length()==0 || c.getString("Status") .equalsIgnoreCase("null"))
						 {
							 Status = 0;	
						 }
						 else
						 {
							 Status = Integer.valueOf(c.getInt("Status")); 	 
						 }
						 
						 if(c.getString("TabletModifiedBy") ==null || c.getString("TabletModifiedBy") .length()==0 || c.getString("TabletModifiedBy") .equalsIgnoreCase("null"))
						 {
							 TabletModifiedBy = 0;	
						 }
						 else
						 {
							 TabletModifiedBy = Integer.valueOf(c.getInt("TabletModifiedBy")); 	 
						 }
						
						// Both the JSON key and the column are spelled TabledModifiedOn; renaming
						// either side alone would break the match.
						String	TabledModifiedOn = c.getString("TabledModifiedOn");
						
						if(c.getString("OnlineModifiedBy") ==null || c.getString("OnlineModifiedBy") .length()==0 || c.getString("OnlineModifiedBy") .equalsIgnoreCase("null"))
						 {
							 OnlineModifiedBy = 0;	
						 }
						 else
						 {
							 OnlineModifiedBy = Integer.valueOf(c.getInt("OnlineModifiedBy")); 	 
						 }
					
						String	OnlineModifiedOn = c.getString("OnlineModifiedOn");
						
						if(c.getString("TabletUploadedBy") ==null || c.getString("TabletUploadedBy") .length()==0 || c.getString("TabletUploadedBy") .equalsIgnoreCase("null"))
						 {
							 TabletUploadedBy = 0;	
						 }
						 else
						 {
							 TabletUploadedBy = Integer.valueOf(c.getInt("TabletUploadedBy")); 	 
						 }
						
						String	TabletUploadedOn = c.getString("TabletUploadedOn");
						
						if(c.getString("OnlineDownloadedBy") ==null || c.getString("OnlineDownloadedBy") .length()==0 || c.getString("OnlineDownloadedBy") .equalsIgnoreCase("null"))
						 {
							 OnlineDownloadedBy = 0;	
						 }
						 else
						 {
							 OnlineDownloadedBy = Integer.valueOf(c.getInt("OnlineDownloadedBy")); 	 
						 }
						
						
						String	OnlineDownloadedOn = c.getString("OnlineDownloadedOn");
						
						String	MonthPeriod = c.getString("MonthPeriod");
						
						
			String	sqlCount="Select Count(*) from tblULBDataCollectionPeriod where PeriodGUID='" + PeriodGUID + "'" + 
			       " and ULBID='" + ULBID + "' and Period='" + Period + "' and MonthPeriod='" + MonthPeriod + "'";
			String	sql;        
			if(dataProvider.getMaxRecord(sqlCount) == 0)				
						sql="Insert into tblULBDataCollectionPeriod(PeriodGUID,ULBID,Period,Frequency,DataCaptureDate,"+
							"Status,TabletModifiedBy,TabledModifiedOn,OnlineModifiedBy,OnlineModifiedOn,"+
							"TabletUploadedBy,TabletUploadedOn,OnlineDownloadedBy,OnlineDownloadedOn,MonthPeriod,IsUploaded)"+
							" values('" + PeriodGUID + "'," + ULBID + "," + "'" + Period + "'," + Frequency + "," + "'" + DataCaptureDate + "'," +
							Status + "," + TabletModifiedBy + "," + "'" + TabledModifiedOn + "'," + OnlineModifiedBy + "," + "'" + OnlineModifiedOn + "'," + 
							TabletUploadedBy + "," + "'" + TabletUploadedOn + "'," + OnlineDownloadedBy + "," + "'" + OnlineDownloadedOn + "'," +
							"'" + MonthPeriod + "', 1)";
					else
						sql="Update tblULBDataCollectionPeriod   set  Frequency='" + Frequency + "',DataCaptureDate='" + DataCaptureDate + "',Status='" + Status + "',"+
								 "TabletModifiedBy='" + TabletModifiedBy + "',TabledModifiedOn='" + TabledModifiedOn + "',"+
								 "OnlineModifiedBy='" + OnlineModifiedBy + "',OnlineModifiedOn='" + OnlineModifiedOn + "',"+
								 "TabletUploadedBy='" + TabletUploadedBy + "',TabletUploadedOn='" + TabletUploadedOn + "',OnlineDownloadedBy='" + OnlineDownloadedBy + "',OnlineDownloadedOn='" + OnlineDownloadedOn + "'"+
								", IsUploaded = 1 " +
										 " where PeriodGUID='" + PeriodGUID + "' and ULBID='" + ULBID + "' "+
										 "and Period='" + Period + "' and MonthPeriod='" + MonthPeriod + "'";
						  
					dataProvider.executeSql(sql);						
					
							 }	  			
					
					// Key columns: GUID, PeriodGUID, ULBID and Period. The INSERT names no
					// IsUploaded column, and the UPDATE changes only I701_S, I701_D and
					// I700_Remark. SNO, DateOfCapture, IsLocked and the audit fields of an
					// existing row keep their local values.
					tblULBMonthlyDataCollectionArray  = jsonObj.getJSONArray("tblulbmonthlydatacollection");						
					   for (int i=0; i<tblULBMonthlyDataCollectionArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(tblULBMonthlyDataCollectionArray.getJSONObject(i));
						 int ULBID = 0,SNO=0,IsLocked=0,createdBy=0,updatedBy = 0;
						 float I701_D = 0; 
						 
						 String	GUID = c.getString("GUID");
						 
						 String	PeriodGUID = c.getString("PeriodGUID");
						
						 if(c.getString("ULBID") ==null || c.getString("ULBID") .length()==0 || c.getString("ULBID") .equalsIgnoreCase("null"))
						 {
							 ULBID = 0;	
						 }
						 else
						 {
							 ULBID = Integer.valueOf(c.getInt("ULBID")); 	 
						 }	
						 
						 if(c.getString("SNO") ==null || c.getString("SNO") .length()==0 || c.getString("SNO") .equalsIgnoreCase("null"))
						 {
							 SNO = 0;	
						 }
						 else
						 {
							 SNO = Integer.valueOf(c.getInt("SNO")); 	 
						 }	
						 							 
						 String	Period = c.getString("Period");
						 String	DateOfCapture = c.getString("DateOfCapture");
						 String	I701_S = c.getString("I701_S");
						 							 
						 if(c.getString("I701_D") ==null || c.getString("I701_D") .length()==0 || c.getString("I701_D") .equalsIgnoreCase("null"))
						 {
							 I701_D = 0;	
						 }
						 else
						 {
							 // I701_D keeps its fraction because it is parsed from text as a
							 // float; "12.5" is written as 12.5.
							 I701_D = Float.valueOf(c.getString("I701_D")); 	 
						 }	
						 
						 String	I700_Remark = c.getString("I700_Remark");
						 
						 
						 if(c.getString("IsLocked") ==null || c.getString("IsLocked") .length()==0 || c.getString("IsLocked") .equalsIgnoreCase("null"))
						 {
							 IsLocked = 0;	
						 }
						 else
						 {
							 IsLocked = Integer.valueOf(c.getInt("IsLocked")); 	 
						 }	
						 
						 String	createdDate = c.getString("createdDate");
						 
						 
						 
						 if(c.getString("createdBy") ==null || c.getString("createdBy") .length()==0 || c.getString("createdBy") .equalsIgnoreCase("null"))
						 {
							 createdBy = 0;	
						 }
						 else
						 {
							 createdBy = Integer.valueOf(c.getInt("createdBy")); 	 
						 }	
						 
						 if(c.getString("updatedBy") ==null || c.getString("updatedBy") .length()==0 || c.getString("updatedBy") .equalsIgnoreCase("null"))
						 {
							 updatedBy = 0;	
						 }
						 else
						 {
							 updatedBy = Integer.valueOf(c.getInt("updatedBy")); 	 
						 }	
						 							 
						 String	updatedDate = c.getString("updatedDate");
						 
						 String	sqlCount="Select Count(*) from tblULBMonthlyDataCollection where GUID='" + GUID + "' and PeriodGUID='" + PeriodGUID + "' "
								 + "and ULBID='" + ULBID + "' and Period='" + Period + "'";
						String	sql;
						if(dataProvider.getMaxRecord(sqlCount) == 0)
						sql="Insert into tblULBMonthlyDataCollection(GUID,PeriodGUID,ULBID,SNO,Period,DateOfCapture,I701_S,I701_D,I700_Remark,IsLocked,createdDate,createdBy,updatedBy,updatedDate)"+
							" values('" + GUID + "','" + PeriodGUID + "'," + ULBID + "," + SNO + "," + "'" + Period + "'," + 
							"'" + DateOfCapture + "','" + I701_S + "'," + I701_D + "," + "'" + I700_Remark + "'," + 
							IsLocked + ",'"+createdDate+"'," + createdBy + "," + updatedBy + ",'"+updatedDate+"')";
						  else
							  sql="Update tblULBMonthlyDataCollection  set I701_S='" + I701_S + "',I701_D='" + I701_D + "',I700_Remark='" + I700_Remark + "' " +
							  		" where GUID='" + GUID + "' and PeriodGUID='" + PeriodGUID + "' "
									+ "and ULBID='" + ULBID + "' and Period='" + Period + "'";
						dataProvider.executeSql(sql);						
					
							 }	  			
					
					
					// Key columns: PeriodGUID, ULBID, Period and STPID, without GUID. Trace: two
					// server rows share those four values but carry GUIDs A and B. The first gives
					// an INSERT with GUID A, and the second an UPDATE of that same row, which
					// keeps GUID A and takes B's other values.
					tblULBSTPMonthlyDataCollectionArray = jsonObj.getJSONArray("tblulbstpmonthlydatacollection");						
					   for (int i=0; i<tblULBSTPMonthlyDataCollectionArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(tblULBSTPMonthlyDataCollectionArray.getJSONObject(i));
						 int ULBID = 0,SNO = 0,STPID = 0, TreatmentSeptage = 0, TreatmentSewage= 0, CoTreatment = 0, IsLocked = 0, createdBy = 0, updatedBy=0, DedicatedSeptage = 0;
						 float Utilization=0,CapacityMLD = 0, PresentInflow = 0;
						 int NoOfHHServed = 0;
						 
						 String	GUID = c.getString("GUID");
						 String	PeriodGUID = c.getString("PeriodGUID");							 
						 if(c.getString("ULBID") ==null || c.getString("ULBID") .length()==0 || c.getString("ULBID") .equalsIgnoreCase("null"))
						 {
							 ULBID = 0;	
						 }
						 else
						 {
							 ULBID = Integer.valueOf(c.getInt("ULBID")); 	 
						 }	
						 
						 String	Period = c.getString("Period");
						 String	DateOfCapture = c.getString("DateOfCapture");
						
						 if(c.getString("SNO") ==null || c.getString("SNO") .length()==0 || c.getString("SNO") .equalsIgnoreCase("null"))
						 {
							 SNO = 0;	
						 }
						 else
						 {
							 SNO = Integer.valueOf(c.getInt("SNO")); 	 
						 }	
						 							 
						 if(c.getString("STPID") ==null || c.getString("STPID") .length()==0 || c.getString("STPID") .equalsIgnoreCase("null"))
						 {
							 STPID = 0;	
						 }
						 else
						 {
							 STPID = Integer.valueOf(c.getInt("STPID")); 	 
						 }
						 
						 if(c.getString("TreatmentSeptage") ==null || c.getString("TreatmentSeptage") .length()==0 || c.getString("TreatmentSeptage") .equalsIgnoreCase("null"))
						 {
							 TreatmentSeptage = 0;	
						 }
						 else
						 {
							 TreatmentSeptage = Integer.valueOf(c.getInt("TreatmentSeptage")); 	 
						 }
						 
						 if(c.getString("TreatmentSewage") ==null || c.getString("TreatmentSewage") .length()==0 || c.getString("TreatmentSewage") .equalsIgnoreCase("null"))
						 {
							 TreatmentSewage  = 0;	
						 }
						 else
						 {
							 TreatmentSewage  = Integer.valueOf(c.getInt("TreatmentSewage")); 	 
						 }
						 
						 if(c.getString("Utilization") ==null || c.getString("Utilization") .length()==0 || c.getString("Utilization") .equalsIgnoreCase("null"))
						 {
							 Utilization  = 0;	
						 }
						 else
						 {
							 Utilization  = Float.valueOf(c.getString("Utilization")); 	 
						 }
						 
						 if(c.getString("CoTreatment") ==null || c.getString("CoTreatment") .length()==0 || c.getString("CoTreatment") .equalsIgnoreCase("null"))
						 {
							 CoTreatment  = 0;	
						 }
						 else
						 {
							 CoTreatment  = Integer.valueOf(c.getInt("CoTreatment")); 	 
						 }
						 
						 if(c.getString("CapacityMLD") ==null || c.getString("CapacityMLD") .length()==0 || c.getString("CapacityMLD") .equalsIgnoreCase("null"))
						 {
							 CapacityMLD  = 0;	
						 }
						 else
						 {
							 CapacityMLD  = Float.valueOf(c.getString("CapacityMLD")); 	 
						 }
						 
						 if(c.getString("PresentInflow") ==null || c.getString("PresentInflow") .length()==0 || c.getString("PresentInflow") .equalsIgnoreCase("null"))
						 {
							 PresentInflow  = 0;	
						 }
						 else
						 {
							 PresentInflow  = Float.valueOf(c.getString("PresentInflow")); 	 
						 }
						 
						 if(c.getString("NoOfHHServed") ==null || c.getString("NoOfHHServed") .length()==0 || c.getString("NoOfHHServed") .equalsIgnoreCase("null"))
						 {
							 NoOfHHServed  = 0;	
						 }
						 else
						 {
							 NoOfHHServed  = Integer.valueOf(c.getInt("NoOfHHServed")); 	 
						 }
						 
						 String	   Technology = c.getString("Technology");
						 					
						 String	   Remarks = c.getString("Remarks");							 
						 	
						 if(c.getString("IsLocked") ==null || c.getString("IsLocked") .length()==0 || c.getString("IsLocked") .equalsIgnoreCase("null"))
						 {
							 IsLocked = 0;	
						 }
						 else
						 {
							 IsLocked = Integer.valueOf(c.getInt("IsLocked")); 	 
						 }	
						 
						 String	   	createdDate = c.getString("createdDate");							 
						 								
						 if(c.getString("createdBy") ==null || c.getString("createdBy") .length()==0 || c.getString("createdBy") .equalsIgnoreCase("null"))
						 {
							 createdBy = 0;	
						 }
						 else
						 {
							 createdBy = Integer.valueOf(c.getInt("createdBy")); 	 
						 }
						 
						 if(c.getString("updatedBy") ==null || c.getString("updatedBy") .length()==0 || c.getString("updatedBy") .equalsIgnoreCase("null"))
						 {
							 updatedBy = 0;	
						 }
						 else
						 {
							 updatedBy = Integer.valueOf(c.getInt("updatedBy")); 	 
						 }							 
						 
						 String	   	updatedDate = c.getString("updatedDate");							 
							
						 // DedicatedSeptage is written bare in both branches, while the UPDATE
						 // quotes the other numeric fields.
						 if(c.getString("DedicatedSeptage") ==null || c.getString("DedicatedSeptage") .length()==0 || c.getString("DedicatedSeptage") .equalsIgnoreCase("null"))
						 {
							 DedicatedSeptage = 0;	
						 }
						 else
						 {
							 DedicatedSeptage = Integer.valueOf(c.getInt("DedicatedSeptage")); 	 								 
						 }	
						 				
			
						// STPID is compared as a bare number, while the other key columns are
						// quoted. The UPDATE uses the same predicate, so both branches address the
						// same rows.
						String sqlCount=" Select Count(*) from tblULBSTPMonthlyDataCollection where PeriodGUID='" + PeriodGUID + "' "
								+ "and ULBID='" + ULBID + "' and Period='" + Period + "' and STPID = " + STPID + " ";
						String sql;
						if(dataProvider.getMaxRecord(sqlCount) == 0)
						sql="Insert into tblULBSTPMonthlyDataCollection(GUID,PeriodGUID,ULBID,Period,DateOfCapture,SNO,STPID,TreatmentSeptage,TreatmentSewage,Utilization,CoTreatment,CapacityMLD,PresentInflow,NoOfHHServed,Technology,Remarks,IsLocked,createdDate,createdBy,updatedBy,updatedDate,DedicatedSeptage)"+
							" values('" + GUID + "','" + PeriodGUID + "'," + ULBID + "," + "'" + Period + "','" + DateOfCapture + "'," + SNO + "," + 
							STPID + "," + TreatmentSeptage + "," + TreatmentSewage + "," + Utilization + "," + CoTreatment + "," + CapacityMLD + "," + 
							PresentInflow + "," + NoOfHHServed + ",'" + Technology + "','" + Remarks + "'," + IsLocked + "," + "'" + createdDate + "'" + "," + 
							createdBy + "," + updatedBy + "," + "'" + updatedDate + "'," + DedicatedSeptage + ")";
						else
							sql="Update tblULBSTPMonthlyDataCollection  set SNO='" + SNO + "',STPID='" + STPID + "',TreatmentSeptage='" + TreatmentSeptage + "',"+
									"TreatmentSewage='" + TreatmentSewage + "',Utilization='" + Utilization + "',CoTreatment='" + CoTreatment + "',"+
									"CapacityMLD='" +  CapacityMLD + "',PresentInflow='" + PresentInflow + "',NoOfHHServed='" + NoOfHHServed + "',"+
									"Technology='" + Technology + "',Remarks='" + Remarks + "'\t,IsLocked='" + IsLocked + "',updatedBy='" + updatedBy + "',"+
									"updatedDate='" + updatedDate + "', DedicatedSeptage = " + DedicatedSeptage + " where PeriodGUID='" + PeriodGUID + "' and ULBID='" + ULBID + "' "
											+ "and Period='" + Period + "' and STPID = " + STPID + " ";
						
						dataProvider.executeSql(sql);						
					
							 }	  			
					
					
					// Key columns: GUID, PeriodGUID, ULBID, Period and STPID. The UPDATE touches
					// SNO, DecantingFacilityAvai, SystemforRec, Remarks, IsLocked, updatedBy,
					// updatedDate and PumpingStationID. Year, HalfYearly, Quarter, DataCaptureDate
					// and the created fields stay as first inserted.
					tblULBYearlyDataCollectionDecantingArray  = jsonObj.getJSONArray("tblulbyearlydatacollectiondecanting");						
					   for (int i=0; i<tblULBYearlyDataCollectionDecantingArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(tblULBYearlyDataCollectionDecantingArray.getJSONObject(i));
						 int ULBID = 0,Year = 0,HalfYearly = 0,Quarter = 0,SNO = 0,STPID = 0,DecantingFacilityAvai = 0;
						 int SystemforRec = 0,IsLocked = 0,createdBy = 0,updatedBy = 0,PumpingStationID = 0;
						
						 String	GUID = c.getString("GUID");
						 String	PeriodGUID = c.getString("PeriodGUID");

						 if(c.getString("ULBID") ==null || c.getString("ULBID") .length()==0 || c.getString("ULBID") .equalsIgnoreCase("null"))
						 {
							 ULBID = 0;	
						 }
						 else
						 {
							 ULBID = Integer.valueOf(c.getInt("ULBID")); 	 
						 }
						
						 String	Period = c.getString("Period");
						
						 if(c.getString("Year") ==null || c.getString("Year") .length()==0 || c.getString("Year") .equalsIgnoreCase("null"))
						 {
							 Year = 0;	
						 }
						 else
						 {
							 Year = Integer.valueOf(c.getInt("Year")); 	 
						 }
						
						 
						 if(c.getString("HalfYearly") ==null || c.getString("HalfYearly") .length()==0 || c.getString("HalfYearly") .equalsIgnoreCase("null"))
						 {
							 HalfYearly = 0;	
						 }
						 else
						 {
							 HalfYearly = Integer.valueOf(c.getInt("HalfYearly")); 	 
						 }
						 
						 if(c.getString("Quarter") ==null || c.getString("Quarter") .length()==0 || c.getString("Quarter") .equalsIgnoreCase("null"))
						 {
							 Quarter = 0;	
						 }
						 else
						 {
							 Quarter = Integer.valueOf(c.getInt("Quarter")); 	 
						 }
						 
						 String	DataCaptureDate = c.getString("DataCaptureDate");
						
						 
						 if(c.getString("SNO") ==null || c.getString("SNO") .length()==0 || c.getString("SNO") .equalsIgnoreCase("null"))
						 {
							 SNO = 0;	
						 }
						 else
						 {
							 SNO = Integer.valueOf(c.getInt("SNO")); 	 
						 }
						 
						 if(c.getString("STPID") ==null || c.getString("STPID") .length()==0 || c.getString("STPID") .equalsIgnoreCase("null"))
						 {
							 STPID = 0;	
						 }
						 else
						 {
							 STPID = Integer.valueOf(c.getInt("STPID")); 	 
						 }
						 
						 if(c.getString("DecantingFacilityAvai") ==null || c.getString("DecantingFacilityAvai") .length()==0 || c.getString("DecantingFacilityAvai") .equalsIgnoreCase("null"))
						 {
							 DecantingFacilityAvai = 0;	
						 }
						 else
						 {
							 DecantingFacilityAvai = Integer.valueOf(c.getInt("DecantingFacilityAvai")); 	 
						 }
						
						 if(c.getString("SystemforRec") ==null || c.getString("SystemforRec") .length()==0 || c.getString("SystemforRec") .equalsIgnoreCase("null"))
						 {
							 SystemforRec = 0;	
						 }
						 else
						 {
							 SystemforRec = Integer.valueOf(c.getInt("SystemforRec")); 	 
						 }
						
						 String	Remarks = c.getString("Remarks");
						
						 if(c.getString("IsLocked") ==null || c.getString("IsLocked") .length()==0 || c.getString("IsLocked") .equalsIgnoreCase("null"))
						 {
							 IsLocked = 0;	
						 }
						 else
						 {
							 IsLocked = Integer.valueOf(c.getInt("IsLocked")); 	 
						 }
						
						 String	createdDate = c.getString("createdDate");
						
						 
						 if(c.getString("createdBy") ==null || c.getString("createdBy") .length()==0 || c.getString("createdBy") .equalsIgnoreCase("null"))
						 {
							 createdBy = 0;	
						 }
						 else
						 {
							 createdBy = Integer.valueOf(c.getInt("createdBy")); 	 
						 }
						
						 
						 if(c.getString("updatedBy") ==null || c.getString("updatedBy") .length()==0 || c.getString("updatedBy") .equalsIgnoreCase("null"))
						 {
							 updatedBy = 0;	
						 }
						 else
						 {
							 updatedBy = Integer.valueOf(c.getInt("updatedBy")); 	 
						 }
						
						 // PumpingStationID follows the same empty/null-to-0 rule as the other ids
						 // and is written bare in both the INSERT and the UPDATE.
						 if(c.getString("PumpingStationID") ==null || c.getString("PumpingStationID") .length()==0 || c.getString("PumpingStationID") .equalsIgnoreCase("null"))
						 {
							 PumpingStationID = 0;	
						 }
						 else
						 {
							 PumpingStationID = Integer.valueOf(c.getInt("PumpingStationID")); 	 
						 }
						
						 String	updatedDate = c.getString("updatedDate");
						
							String sqlCount="Select count(*) from  tblULBYearlyDataCollectionDecanting  where GUID='" + GUID + "' and " + 
                            "PeriodGUID='" + PeriodGUID + "' and ULBID='" + ULBID + "' and Period='" + Period + "' and STPID = " + STPID + " ";
							String sql;
							if(dataProvider.getMaxRecord(sqlCount) == 0)
						
						sql="Insert into tblULBYearlyDataCollectionDecanting(GUID,PeriodGUID,ULBID,Period,Year,HalfYearly,Quarter,"+
						"DataCaptureDate,SNO,STPID,DecantingFacilityAvai,SystemforRec,Remarks,IsLocked,createdDate,createdBy,updatedBy,updatedDate,PumpingStationID)"+
							" values('" + GUID + "','" + PeriodGUID + "'," + ULBID + "," + "'" + Period + "'," + Year + "," + HalfYearly + "," +
							Quarter + "," + "'" + DataCaptureDate + "'," + SNO + "," + 	STPID + "," + DecantingFacilityAvai + "," + 
							SystemforRec + "," + "'" + Remarks + "'," + IsLocked + "," + "'" + createdDate + "'" + "," + createdBy + ","+
							updatedBy + "," + "'" + updatedDate + "'," + PumpingStationID + ")";
							else
								sql="Update  tblULBYearlyDataCollectionDecanting  set SNO='" + SNO + "',STPID='" + STPID + "',DecantingFacilityAvai='" + DecantingFacilityAvai + "',"+
									"SystemforRec='" + SystemforRec + "',Remarks='" + Remarks + "',"+
									"IsLocked='" + IsLocked + "',updatedBy='" + updatedBy + "',updatedDate='" + updatedDate + "',PumpingStationID=" + PumpingStationID + ""+
									" where GUID='" + GUID + "' and PeriodGUID='" + PeriodGUID + "' and ULBID='" + ULBID + "' and Period='" + Period + "' and STPID = " + STPID + " ";
							
						dataProvider.executeSql(sql);						
					
							 }	  			
					
					
					// Key columns: GUID, PeriodGUID, ULBID and Period. An update changes only SNO,
					// TreatmentPlant, Utilization, CapacityMLD, Technology, updatedBy and
					// updatedDate; DateOfCapture and the created fields keep their local values.
					tblULBSTPDedicatedSeptageArray  = jsonObj.getJSONArray("tblulbstpdedicatedseptage");						
					   for (int i=0; i<tblULBSTPDedicatedSeptageArray .length(); i++)
							 {
						 JSONObject c = escapeQuotes(tblULBSTPDedicatedSeptageArray.getJSONObject(i));
						 int ULBID = 0,SNO = 0,createdBy=0,updatedBy = 0;
						 float Utilization = 0, CapacityMLD = 0;
						 String	GUID = c.getString("GUID");
						 String	PeriodGUID = c.getString("PeriodGUID");
						
						 if(c.getString("ULBID") ==null || c.getString("ULBID") .length()==0 || c.getString("ULBID") .equalsIgnoreCase("null"))
						 {
							 ULBID = 0;	
						 }
						 else
						 {
							 ULBID = Integer.valueOf(c.getInt("ULBID")); 	 
						 }
						
						 String	Period = c.getString("Period");
						
						 String	DateOfCapture = c.getString("DateOfCapture");

						
						 if(c.getString("SNO") ==null || c.getString("SNO") .length()==0 || c.getString("SNO") .equalsIgnoreCase("null"))
						 {
							 SNO = 0;	
						 }
						 else
						 {
							 SNO = Integer.valueOf(c.getInt("SNO")); 	 
						 }
						 
						 String	TreatmentPlant = c.getString("TreatmentPlant");
						
						 
						 if(c.getString("Utilization") ==null || c.getString("Utilization") .length()==0 || c.getString("Utilization") .equalsIgnoreCase("null"))
						 {
							 Utilization = 0;	
						 }
						 else
						 {
							 Utilization = Float.valueOf(c.getString("Utilization")); 	 
						 }
						 
						
						 if(c.getString("CapacityMLD") ==null || c.getString("CapacityMLD") .length()==0 || c.getString("CapacityMLD") .equalsIgnoreCase("null"))
						 {
							 CapacityMLD = 0;	
						 }
						 else
						 {
							 CapacityMLD = Float.valueOf(c.getString("CapacityMLD")); 	 
						 }
						 
						
						 String	Technology = c.getString("Technology");
						
						 String	createdDate = c.getString("createdDate");
						
						
						 if(c.getString("createdBy") ==null || c.getString("createdBy") .length()==0 || c.getString("createdBy") .equalsIgnoreCase("null"))
						 {
							 createdBy = 0;	
						 }
						 else
						 {
							 createdBy = Integer.valueOf(c.getInt("createdBy")); 	 
						 }
						
						 
						 if(c.getString("updatedBy") ==null || c.getString("updatedBy") .length()==0 || c.getString("updatedBy") .equalsIgnoreCase("null"))
						 {
							 updatedBy = 0;	
						 }
						 else
						 {
							 updatedBy = Integer.valueOf(c.getInt("updatedBy")); 	 
						 }
						 
						 
						 String	updatedDate = c.getString("updatedDate");
						
						
                  String	sqlCount="Select Count(*) from tblULBSTPDedicatedSeptage where GUID = '" + GUID + "' and PeriodGUID='" + PeriodGUID + "' "
                  		+ "and ULBID='" + ULBID + "' and Period='" + Period + "' ";
                  String	sql;
                  if(dataProvider.getMaxRecord(sqlCount) == 0)
						
						sql="Insert into tblULBSTPDedicatedSeptage(GUID,PeriodGUID,ULBID,Period,DateOfCapture,SNO,TreatmentPlant,Utilization,"+
						 "CapacityMLD,Technology,createdDate,createdBy,updatedBy,updatedDate)"+
							" values('" + GUID + "','" + PeriodGUID + "'," + ULBID + "," + "'" + Period + "'," + "'" + DateOfCapture + "'," +
							SNO + "," + "'" + 	TreatmentPlant + "'," + Utilization + "," + 
							CapacityMLD + ",'" + Technology + "','" + createdDate + "'"+ "," + createdBy + "," +
							updatedBy + "," + "'" + updatedDate + "')";
                  else
                	  sql="Update tblULBSTPDedicatedSeptage  set SNO='" + SNO + "',TreatmentPlant='" + TreatmentPlant + "',"
                	  		+ "Utilization='" + Utilization + "',CapacityMLD='" + CapacityMLD + "',"+
							 "Technology='" + Technology +"',updatedBy='" +updatedBy+"',updatedDate='" + updatedDate + "' where PeriodGUID='" + PeriodGUID + "' and "
							 + "ULBID='" + ULBID + "' and Period='" + Period + "' and GUID = '" + GUID + "' ";
							
						dataProvider.executeSql(sql);						
					
							 }	  			

					// Key columns: GUID, PeriodGUID, ULBID, Period and SNO, so one period can hold
					// several disposal rows numbered by SNO. Unlike the other tables, the UPDATE
					// also rewrites the created fields and Flag, and it sets SNO to the value
					// already named in its WHERE clause.
					TblULBDisposalSiteDetailArray = jsonObj.getJSONArray("tblulbdisposalsitedetail");					
					  for (int i = 0; i < TblULBDisposalSiteDetailArray.length(); i++) 
					  {
						JSONObject c = escapeQuotes(TblULBDisposalSiteDetailArray.getJSONObject(i));
						int ULBID =0,SNO=0,DOID=0,createdBy = 0,updatedBy=0,Flag=0;
						float Distance =0;								
						
						 String	GUID = c.getString("GUID");
						 String	PeriodGUID = c.getString("PeriodGUID");
						 
						 String	Period = c.getString("Period");						
						 String	DateOfCapture = c.getString("DateOfCapture");						 
						 String	DisposalSTP = c.getString("DisposalSTP");						
						 String	createdDate = c.getString("createdDate");						
						 String	updatedDate = c.getString("updatedDate");
						 
						 if(c.getString("ULBID") ==null || c.getString("ULBID") .length()==0 || c.getString("ULBID") .equalsIgnoreCase("null"))
						 {
							 ULBID = 0;	
						 }
						 else
						 {
							 ULBID = Integer.valueOf(c.getInt("ULBID")); 	 
						 }
						 
						 if(c.getString("SNO") ==null || c.getString("SNO") .length()==0 || c.getString("SNO") .equalsIgnoreCase("null"))
							 {
								 SNO = 0;	
							 }
							 else
							 {
								 SNO = Integer.valueOf(c.getInt("SNO")); 	 
							 }
						 
						 if(c.getString("DOID") ==null || c.getString("DOID") .length()==0 || c.getString("DOID") .equalsIgnoreCase("null"))
						 {
							 DOID = 0;	
						 }
						 else
						 {
							 DOID = Integer.valueOf(c.getInt("DOID")); 	 
						 }
						 
						 if(c.getString("Distance") ==null || c.getString("Distance") .length()==0 || c.getString("Distance") .equalsIgnoreCase("null"))
						 {
							 Distance = 0;	
						 }
						 else
						 {
							 Distance = Float.valueOf(c.getString("Distance")); 	 
						 }
						
						 if(c.getString("createdBy") ==null || c.getString("createdBy") .length()==0 || c.getString("createdBy") .equalsIgnoreCase("null"))
						 {
							 createdBy = 0;	
						 }
						 else
						 {
							 createdBy = Integer.valueOf(c.getInt("createdBy")); 	 
						 }
						
						 
						 if(c.getString("updatedBy") ==null || c.getString("updatedBy") .length()==0 || c.getString("updatedBy") .equalsIgnoreCase("null"))
						 {
							 updatedBy = 0;	
						 }
						 else
						 {
							 updatedBy = Integer.valueOf(c.getInt("updatedBy")); 	 
						 }
						 
						 if(c.getString("Flag") ==null || c.getString("Flag") .length()==0 || c.getString("Flag") .equalsIgnoreCase("null"))
						 {
							 Flag = 0;	
						 }
						 else
						 {
							 Flag = Integer.valueOf(c.getInt("Flag")); 	 
						 }
						
						 // SNO is quoted in this count but bare in the UPDATE's WHERE clause; both
						 // compare the same value.
						 String sqlCount="Select  Count(*) from  TblULBDisposalSiteDetail  where GUID='" + GUID + "' and "
						 		+ "PeriodGUID='" + PeriodGUID + "' and ULBID='" + ULBID + "' and Period='" + Period + "' and "
						 		+ "SNO='" + SNO + "' ";
						 
						 String sql;
						 
						 // The INSERT quotes every value except Flag, including ULBID, SNO, DOID
						 // and Distance, so those numbers reach SQLite as text literals.
						 if(dataProvider.getMaxRecord(sqlCount) == 0)
						 sql="Insert into TblULBDisposalSiteDetail(GUID,PeriodGUID,ULBID,Period,DateOfCapture,SNO,DOID,DisposalSTP,Distance,createdDate,createdBy,updatedBy,updatedDate,Flag)" +
								" values ('" + GUID + "', '" + PeriodGUID + "','" + ULBID + "','" + Period + "','" + DateOfCapture + "','" +
								SNO + "','" + DOID + "','" + DisposalSTP + "','" + Distance + "','" + createdDate + "','" +
								createdBy + "','" + updatedBy + "','" + updatedDate + "',"+ Flag + ")";
							 
						 else
						 sql="Update TblULBDisposalSiteDetail   set DateOfCapture='" + DateOfCapture + "',SNO='" + SNO + "',DOID='" + DOID + "',DisposalSTP='" + DisposalSTP + "',Distance='" + Distance + "',"+
		    			 		 "createdDate='" + createdDate + "',createdBy='" + createdBy + "',updatedBy='" + updatedBy + "',updatedDate='" + updatedDate + "', Flag = "+ Flag+" "+
		    			 		 "where GUID='" + GUID + "' and PeriodGUID='" + PeriodGUID + "' "
		    			 		 + "and ULBID='" + ULBID + "' and Period='" + Period + "' and SNO=" + SNO + " ";
						
						dataProvider.executeSql(sql);
					}
					
		    			 // Reached only when all seven arrays were read without an exception. A
		    			 // failure partway through leaves the flag at 0, even though earlier
		    			 // tables were already changed.
		    			 iDataDownload = 1;

				} catch (JSONException e) {
					
					e.printStackTrace();
					CustomAlert(getResources().getString(R.string.Datadownloadingfailed));	   			
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} 
			catch (IOException e) {
				e.printStackTrace();
			}
 		} 

		else 
			CustomAlert(getResources().getString(R.string.NoNetworkaccess));

 	}		

						
						
						
		/**
		 * Chooses the periods to upload and starts the upload thread. Two counts on the current
		 * ULB decide the selector passed to getULBPeriodGUIDData: count1 counts STP rows joined to
		 * pumping stations with the same STPID, and count2 counts STP rows alone. Trace: no STPs
		 * gives 1; STPs without matching pumping stations gives 2; count1 above 0 with count2 at 0
		 * gives 3; both above 0 gives 4. A null or empty list shows NothingforUpload and nothing
		 * is sent.
		 */
		public void exportTable()
		{
			int count1 = 0, count2 = 0;
			// The ULB id from Global is spliced into the SQL as a number. Both sides of the join
			// are filtered to that ULB before rows are matched on STPID.
			String Sql1 = "Select count(*) from TblMstSTP inner join tblmstpumpingstation on TblMstSTP.ULBID = " + global.getiGlobalULBID() + 
					      " and tblmstpumpingstation.ULBID = " + global.getiGlobalULBID() + " and TblMstSTP.STPID = tblmstpumpingstation.STPID";
			count1 = dataProvider.getMaxRecord(Sql1);
			
			String Sql2 = "Select count(*) from TblMstSTP where ULBID = " + global.getiGlobalULBID();
			count2 = dataProvider.getMaxRecord(Sql2);
			
			if(count1 == 0 && count2 == 0)
				ULBPeriodGUIDDatavalue = dataProvider.getULBPeriodGUIDData(1);
			else if(count1 == 0 && count2 > 0)
				ULBPeriodGUIDDatavalue = dataProvider.getULBPeriodGUIDData(2);
			else if(count1 > 0 && count2 == 0)
				ULBPeriodGUIDDatavalue = dataProvider.getULBPeriodGUIDData(3);
			else
				ULBPeriodGUIDDatavalue = dataProvider.getULBPeriodGUIDData(4);
			
			// A null list from getULBPeriodGUIDData is handled the same way as an empty one.
			if( ULBPeriodGUIDDatavalue!=null && ULBPeriodGUIDDatavalue.size()>0)
			{			
					ConnectivityManager connMgrCheckConnection = (ConnectivityManager) 
								getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfoCheckConnection = connMgrCheckConnection.getActiveNetworkInfo();	
				
				// This check runs in addition to isNetworkconn in the click handler; isConnected
				// and isAvailable must both hold before the thread starts.
				if (networkInfoCheckConnection != null && networkInfoCheckConnection.isConnected()&& networkInfoCheckConnection.isAvailable()) {
					progressDialog = ProgressDialog.show(Synchronization.this,"",getResources().getString(R.string.Uploadingdata));	
					// Reset before the thread starts. Any period whose upload is accepted sets it
					// to 1, and nothing clears it during the loop. Trace: with period A accepted
					// and period B rejected, the final alert still reports success.
					iDataUpload = 0;

					new Thread() {
						public void run() 
						{
							try
							{
							// One request per PeriodGUID. The eight fields are refilled right
							// before exportTabledata because that method reads the fields, not
							// parameters. Moving the call above these loads would send the
							// previous period's rows.
							for(int i=0;i < ULBPeriodGUIDDatavalue.size();i++)
							 {
								tblULBDataCollection = dataProvider.getTblULBDataCollection(ULBPeriodGUIDDatavalue.get(i).getPeriodGUID(), 0, 3, 0);
								tblULBYearlyDataCollectionDecanting = dataProvider.gettblULBYearlyDataCollectionDecanting(ULBPeriodGUIDDatavalue.get(i).getPeriodGUID(), 2);
								tblULBDataCollectionPeriod = dataProvider.gettblULBDataCollectionPeriod(0, ULBPeriodGUIDDatavalue.get(i).getPeriodGUID(), 2);
								tblULBSTPMonthlyDataCollection = dataProvider.gettblULBSTPMonthlyDataCollection(ULBPeriodGUIDDatavalue.get(i).getPeriodGUID(), 0, 3);
								tblULBMonthlyDataCollection = dataProvider.gettblULBMonthlyDataCollection(ULBPeriodGUIDDatavalue.get(i).getPeriodGUID(), 0, 3);
								// The data-source query takes no PeriodGUID, so the same query is
								// repeated and its result sent with each period in the loop.
								tblULBDataSource = dataProvider.gettblULBDataSource(2);
								tblULBSTPDedicatedSeptage = dataProvider.gettblULBSTPDedicatedSeptage("", ULBPeriodGUIDDatavalue.get(i).getPeriodGUID(), 3);
								ULBDisposalSiteDetail = dataProvider.getTblULBDisposalSiteDetail("", ULBPeriodGUIDDatavalue.get(i).getPeriodGUID(), 2);
								
								// Posts this period's rows and, when the service accepts them,
								// marks them uploaded before the loop moves to the next entry.
								exportTabledata(ULBPeriodGUIDDatavalue.get(i).getPeriodGUID());
							}
								
								
							  }
							  catch (Exception e) {
								  progressDialog.dismiss();
							  }
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if (iDataUpload == 1)
										CustomAlert(getResources().getString(R.string.Datauploadsuccessfully));						
									
									else
										CustomAlert(getResources().getString(R.string.Datauploadingfailed));

								}
							});
							progressDialog.dismiss();
						}
					}.start();

				}

				else {
					CustomAlert(getResources().getString(R.string.NoNetworkAccess));
				}
			
			}
			else
			{
				CustomAlert(getResources().getString(R.string.NothingforUpload));
			}

		
		}

		/**
		 * Sends one period's pending rows and, if the service accepts them, marks them uploaded
		 * locally. It builds one JSON object with eight keys named after the tables, each holding
		 * the Gson form of the matching field list or an empty array. That object is posted as the
		 * form field data, together with the user name and password from Global. A reply
		 * containing the text success triggers the local updates and sets iDataUpload to 1; any
		 * other reply changes nothing locally.
		 */
		public void exportTabledata(String sPeriodGUID) {

			ConnectivityManager connMgr = (ConnectivityManager)
					getSystemService(Context.CONNECTIVITY_SERVICE);


			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

			if (networkInfo != null && networkInfo.isConnected()) {
					// This connectivity check runs once per period. If the network is lost midway,
					// the NoNetworkaccess alert is requested for that period and the loop moves on
					// to the next.
					HttpClient httpClient = new DefaultHttpClient();

					HttpPost httpPost    = new HttpPost("https://sync-server.example/api/dataUpload");

					// Built fresh for each period, so nothing from a previous period's payload
					// carries over, even though the list fields are reused.
					JSONObject jsonObjectcombined = new JSONObject();
					try {
						
						// Gson turns the list into JSON text using the objects' field names. That
						// text is reparsed into a JSONArray so it can be nested in
						// jsonObjectcombined. An empty list is sent as [], so every key is present
						// even when a table has nothing pending.
						if (tblULBDataCollection.size()>0) {
							
							Gson gson1 = new Gson();
							String json1 = gson1.toJson(tblULBDataCollection);
						
							JSONArray JSONArray_Survey = new JSONArray(json1);
							jsonObjectcombined.put("tblULBDataCollection", JSONArray_Survey);
							
						} else {
							JSONArray otherJsonArray = new JSONArray();
							
							jsonObjectcombined.put("tblULBDataCollection", otherJsonArray);
						}
						
						if (tblULBYearlyDataCollectionDecanting.size()>0) {
							
							Gson gson1 = new Gson();
							String json1 = gson1.toJson(tblULBYearlyDataCollectionDecanting);
							JSONArray JSONArray_Survey = new JSONArray(json1);
							jsonObjectcombined.put("tblULBYearlyDataCollectionDecanting", JSONArray_Survey);
							
						} else {
							JSONArray otherJsonArray = new JSONArray();
							
							jsonObjectcombined.put("tblULBYearlyDataCollectionDecanting", otherJsonArray);
						}
					
						if (tblULBDataCollectionPeriod.size()>0) {
												
							Gson gson1 = new Gson();
							String json1 = gson1.toJson(tblULBDataCollectionPeriod);
							JSONArray JSONArray_Survey = new JSONArray(json1);
							jsonObjectcombined.put("tblULBDataCollectionPeriod", JSONArray_Survey);
							
						} else {
							JSONArray otherJsonArray = new JSONArray();
							
							jsonObjectcombined.put("tblULBDataCollectionPeriod", otherJsonArray);					
						}
						
					if (tblULBSTPMonthlyDataCollection.size()>0) {				
							
														
							Gson gson1 = new Gson();
							String json1 = gson1.toJson(tblULBSTPMonthlyDataCollection);
							
							JSONArray JSONArray_Survey = new JSONArray(json1);
							
							jsonObjectcombined.put("tblULBSTPMonthlyDataCollection", JSONArray_Survey);						
						} else {
							
							JSONArray otherJsonArray = new JSONArray();
							
							jsonObjectcombined.put("tblULBSTPMonthlyDataCollection", otherJsonArray);
						}
					
					if (tblULBMonthlyDataCollection.size()>0) {
						
						Gson gson1 = new Gson();
						String json1= gson1.toJson(tblULBMonthlyDataCollection);						
						
						JSONArray JSONArray_Survey = new JSONArray(json1);
						
						jsonObjectcombined.put("tblULBMonthlyDataCollection", JSONArray_Survey);
						
					} else {	
						JSONArray otherJsonArray = new JSONArray();
						
						jsonObjectcombined.put("tblULBMonthlyDataCollection", otherJsonArray);
					}
					
					if (tblULBDataSource.size()>0) {
						
						Gson gson1 = new Gson();
						String json1= gson1.toJson(tblULBDataSource);
						
						JSONArray JSONArray_Survey = new JSONArray(json1);
											
						jsonObjectcombined.put("tblULBDataSource", JSONArray_Survey);
						
					} else {	
						JSONArray otherJsonArray = new JSONArray();
						
						jsonObjectcombined.put("tblULBDataSource", otherJsonArray);
					}
					
					if (tblULBSTPDedicatedSeptage.size()>0) {
						
						Gson gson1 = new Gson();
						String json1= gson1.toJson(tblULBSTPDedicatedSeptage);
						
						JSONArray JSONArray_Survey = new JSONArray(json1);
						jsonObjectcombined.put("tblULBSTPDedicatedSeptage", JSONArray_Survey);
						
					} else {	
						JSONArray otherJsonArray = new JSONArray();
						
						jsonObjectcombined.put("tblULBSTPDedicatedSeptage", otherJsonArray);
					}
					if (ULBDisposalSiteDetail.size()>0) {
						
						Gson gson1 = new Gson();
						String json1= gson1.toJson(ULBDisposalSiteDetail);
						
						JSONArray JSONArray_Survey = new JSONArray(json1);
											
						jsonObjectcombined.put("tblULBDisposalSiteDetail", JSONArray_Survey);
						
					} else {	
						JSONArray otherJsonArray = new JSONArray();
						
						jsonObjectcombined.put("tblULBDisposalSiteDetail", otherJsonArray);
					}



					} catch (JSONException e) {

						// If any parse or put fails, the keys added before it are still posted,
						// because the request is built after this block.
						e.printStackTrace();					
					} 

					List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
					nameValuePair.add(new BasicNameValuePair("username",global.getsGlobalEmail()));
					nameValuePair.add(new BasicNameValuePair("password",global.getsGlobalPassword()));
					// The whole combined object travels as one URL-encoded form value; its size
					// grows with the number of pending rows for the period.
					nameValuePair.add(new BasicNameValuePair("data", jsonObjectcombined.toString()));

					try {
						httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));

					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}	
					
					// Making HTTP Request
					try {

							// The reply is read fully before any local change. A network failure
							// here leaves all local rows and the flag as they were.
							HttpResponse response = httpClient.execute(httpPost);
						String responseBody = EntityUtils.toString(response.getEntity());
					

						try{
						// Acceptance is decided by a substring test on the raw reply, not by
						// parsing it; any body that contains success anywhere counts.
						if (responseBody.contains("success"))
						{		
									// The GUID gets the same apostrophe doubling as downloaded
									// values before it goes into the WHERE clauses. Each table's
									// update is limited to rows of this PeriodGUID that are still
									// at IsUploaded 0.
									String periodGUID = sPeriodGUID.replace("'", "''");
									String sqlULBDataCollection = "Update TblULBDataCollection set IsEdited = 0, IsUploaded=1 where "+
											"IsUploaded=0 and PeriodGUID = '" + periodGUID + "'";							
									dataProvider.executeSql(sqlULBDataCollection);
									
									String sqlULBYearlyDataCollectionDecanting = "Update tblULBYearlyDataCollectionDecanting set IsUploaded=1 "+
											"where IsUploaded=0 and PeriodGUID = '" + periodGUID + "'";							
									dataProvider.executeSql(sqlULBYearlyDataCollectionDecanting);
									
									String sqlULBDataCollectionPeriod = "Update tblULBDataCollectionPeriod set IsUploaded=1 where "+
											"IsUploaded=0 and PeriodGUID = '" + periodGUID + "'";							
									dataProvider.executeSql(sqlULBDataCollectionPeriod);
									
									String sqlULBSTPMonthlyDataCollection = "Update tblULBSTPMonthlyDataCollection set IsUploaded=1 "+
											"where IsUploaded=0 and PeriodGUID = '" + periodGUID + "'";							
									dataProvider.executeSql(sqlULBSTPMonthlyDataCollection);
									
									String sqlULBMonthlyDataCollection = "Update tblULBMonthlyDataCollection set IsUploaded=1 where "+
											"IsUploaded=0 and PeriodGUID = '" + periodGUID + "'";							
									dataProvider.executeSql(sqlULBMonthlyDataCollection);
									
									// tblULBDataSource has no PeriodGUID filter, so every row
									// still at IsUploaded 0 is marked; this matches its list being
									// loaded without a period.
									String sqltblULBDataSource = "Update tblULBDataSource set IsEdited = 0, IsUploaded=1 where IsUploaded=0";								
									dataProvider.executeSql(sqltblULBDataSource);
									
									String sqltblULBSTPDedicatedSeptage = "Update tblULBSTPDedicatedSeptage set IsUploaded=1 "+ 
											"where IsUploaded=0 and PeriodGUID = '" + periodGUID + "'";						
									dataProvider.executeSql(sqltblULBSTPDedicatedSeptage);
									
									// The disposal-site update selects rows by IsEdited 1 instead
									// of IsUploaded 0, and it clears IsEdited, so it picks up only
									// rows marked as edited.
									String sqltblULBDisposalSiteDetail = "Update tblULBDisposalSiteDetail set IsUploaded=1, IsEdited = 0 "+ 
											"where IsEdited = 1 and PeriodGUID = '" + periodGUID + "'";						
									dataProvider.executeSql(sqltblULBDisposalSiteDetail);
							// Set only after all eight updates ran. An exception from any of them
							// is printed to standard output and leaves the flag as it was.
							iDataUpload=1;
						}
						}catch(Exception ex) {
							
							System.out.println(ex);
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} 
					catch (IOException e) {
						e.printStackTrace();
					}
				} 

				else {

					CustomAlert(getResources().getString(R.string.NoNetworkaccess));
				}
			}  
		
		/**
		 * Adds three items with orders 0, 1 and 2; onOptionsItemSelected dispatches on that order,
		 * not on the item id. Item 0 only shows the ULB name from Global and has no action.
		 */
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			
				menu.add(0, 0, 0, global.getsGlobalUlbName()).setShowAsAction(
					MenuItem.SHOW_AS_ACTION_IF_ROOM);

			menu.add(0, 1, 1, getResources().getString(R.string.changepassword)).setShowAsAction(
					MenuItem.SHOW_AS_ACTION_IF_ROOM);

			menu.add(0, 2, 2, "Home").setIcon(R.drawable.iihshome)
					.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {

			// Order 1 opens ResetActivity and order 2 returns to DashboardActivity; both finish
			// this screen first. Every item, including order 0, reports the event as handled.
			switch (item.getOrder()) {

			case 1:
				Intent i;
			    i=new Intent(Synchronization.this,ResetActivity.class);
			    finish();
			    startActivity(i);		
				break;
			case 2:
				Intent in;
				in=new Intent(Synchronization.this,DashboardActivity.class);
				finish();
				startActivity(in);
				break;
				
			}
			return true;
		}
		
		/**
		 * The body is empty and super.onBackPressed is not called, so the back key does nothing on
		 * this screen.
		 */
		@Override
		public void onBackPressed() 
		{
			
		}
	
}
