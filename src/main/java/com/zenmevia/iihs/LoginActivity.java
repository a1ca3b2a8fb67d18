/*
 * Signs a user in against locally stored master tables and, when the local user table is empty,
 * first downloads and stores those tables from a remote service. The login button checks the typed
 * e-mail and password, hashes the password to hex MD5 and stores both values in the shared Global
 * application object. If tblMstuser has rows, it matches them locally. Otherwise importdata starts
 * a worker thread that calls importRestMaster to post the credentials, empty every master table
 * and insert each JSON array as rows. The worker then hands the flags and text it left in
 * iDataDownload and responseBody to the UI thread, which fills Global from the new user row and
 * opens Synchronization.
 */
package com.zenmevia.iihs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.objects.tblMstuser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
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
 * The screen's widgets, the JSON arrays and the download flags are instance fields because the
 * click handlers, the worker thread and the UI-thread runnable all read or write them.
 */
public class LoginActivity extends Activity {
	EditText etUserName, etPassword;
	Button btnExit;
	Button btnLogin;
	 CheckBox Chek;
	 TextView tvForgotpassword,tvRegister;
	/**
	 * Set to 1 only when a JSON array fails to parse during import, right before the master tables
	 * are emptied again.
	 */
	int iDownloadFailed = 0;
	/**
	 * Each JSON array field holds the array for one master table during importRestMaster. Each is
	 * assigned just before its insert loop and stays null until then.
	 */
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
	JSONArray tblDataCollectionFrequencyArray=null;
	JSONArray tblULBDataSourceArray=null;
	JSONArray tblmstpumpingstationArray=null;
	JSONArray tblmstdisposalsiteArray=null;
	/**
	 * Database gateway built on the application context. All counts, lookups, deletes and inserts
	 * in this activity go through it as raw SQL strings.
	 */
	DataProvider dataProvider;
	/**
	 * Shared application state. The click handler writes the e-mail and password hash here before
	 * any import, and the post-download runnable reads them back to find the user.
	 */
	Global global;
	int iIsLoggedIn = 0;
	Animation animFadein,shake;
	/**
	 * Replaced by each getUsers call. Only its first element is used to fill Global.
	 */
	ArrayList<tblMstuser> User = new ArrayList<tblMstuser>();
	/**
	 * The raw typed values. Only the MD5 hex of password leaves this class, in the SQL queries and
	 * the POST body.
	 */
	private String username, password;
	ProgressDialog pDialog;
	/**
	 * Stays 0 until importRestMaster has inserted every array. The UI runnable checks for 1 to
	 * decide between logging in and showing responseBody.
	 */
	int iDataDownload = 0;
	/**
	 * Shown by importdata while the worker thread runs. It is dismissed from the worker, either in
	 * its catch or after the result runnable is posted.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Holds either the raw server reply or a failure message set by importRestMaster's catch
	 * blocks. It is shown as a toast when the download did not finish.
	 */
	String responseBody = "";

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.login_activity);
		dataProvider = new DataProvider(getApplicationContext());
		// The cast requires the manifest's application class to be Global. Otherwise it throws
		// ClassCastException at startup.
		global = (Global) getApplication();
		etUserName = (EditText) findViewById(R.id.etUserName);
		etPassword = (EditText) findViewById(R.id.etPassword);
		btnLogin = (Button) findViewById(R.id.btnLogin);
		btnExit = (Button) findViewById(R.id.btnExit);
		Chek=(CheckBox)findViewById(R.id.idChek);
		tvForgotpassword=(TextView)findViewById(R.id.tvForgotpassword);
		tvRegister=(TextView)findViewById(R.id.tvRegister);
		// getActionBar returns null if the theme has no action bar, so this line depends on the
		// layout theme providing one.
		getActionBar().setTitle(getResources().getString(R.string.app_name));
		boolean bDeviceRooted = Validate.isDeviceRooted();
		// Portrait is locked only when Validate.isDeviceRooted reports false. On a device it
		// reports as rooted, the orientation is left free.
		if (!bDeviceRooted) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// Loaded once here and reused by every shakeEdit call, so shakeEdit must not run before
		// onCreate.
		shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);

		// This policy permits every operation on the main thread. The count and user lookups in
		// the login handler run there directly, not on a worker.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		btnExit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The HOME intent brings the launcher to the front. The activity is finished
				// first, so pressing back from the home screen does not return here.
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);

				LoginActivity.this.finish();

				startActivity(intent);
			}
		});
		Chek.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Checked shows the password as plain text, unchecked masks it again. setInputType
				// resets the cursor, so setSelection moves it back to the end of the typed text
				// each time.
				if (Chek.isChecked()) {
					etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
					
					etPassword.setSelection(etPassword.getText().length());
				} else {
					// The password variation only takes effect when combined with TYPE_CLASS_TEXT.
					// Plain TYPE_CLASS_TEXT alone is what makes the text visible above.
					etPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
					etPassword.setSelection(etPassword.getText().length());

				}
			}
		});

		btnLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The checks run in order: empty e-mail, e-mail rejected by
				// Validate.emailValidator, then empty password. Only the first failing check
				// toasts and shakes its field, so an empty password is reported only once the
				// e-mail is valid.
				if (etUserName.getText().toString() == null || etUserName.getText().toString().length() == 0) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.enteruser), Toast.LENGTH_LONG).show();
					shakeEdit(etUserName);
				} else if (etUserName.getText().toString().length() > 0 && !Validate.emailValidator(etUserName.getText().toString())) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.entervaliduser),Toast.LENGTH_LONG).show();
					shakeEdit(etUserName);
				} else if (etPassword.getText().toString() == null || etPassword.getText().toString().length() == 0) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.enterpassword), Toast.LENGTH_LONG).show();
					shakeEdit(etPassword);
				} else {
					try {
						username = etUserName.getText().toString();
						password = etPassword.getText().toString();
						// The e-mail and hash are stored in Global before the table count is
						// checked. On a first run, the post-download runnable reads them back from
						// there rather than from these locals.
						global.setsGlobalEmail(username);
						// The hash, not the typed text, is what the local query compares and what
						// importRestMaster posts to the server.
						String encryptpassword = md5(password);
						global.setsGlobalPassword(encryptpassword);
						String QueryGroupCount = "Select Count(*) from tblMstuser";

						// A zero row count marks the first run on this device. Any other count
						// means master data is already present and login is checked offline.
						int count = dataProvider.getMaxRecord(QueryGroupCount);
						if (count == 0) {
							// The download runs on a worker thread, so this call returns at once.
							// The move to Synchronization happens later from the UI runnable
							// inside importdata.
							importdata(username, encryptpassword);
						} else {
							// Looks up rows matching both the e-mail and the hash. A non-empty
							// result is treated as a successful login and its first row fills
							// Global.
							User = dataProvider.getUsers(username, encryptpassword);
							if (User != null && User.size() > 0) {
								global.setsGlobalEmail(username);
								global.setsGlobalPassword(encryptpassword);
								global.setiGlobalUserID(User.get(0).getUserID());
								global.setiGlobalULBID(User.get(0).getULBID());
								global.setsGlobalUserFullName(User.get(0).getUserFullName());
								// The ULB id is numeric and is concatenated straight into the
								// query. getRecord returns the single ULBName value for that id.
								global.setsGlobalUlbName(dataProvider.getRecord("Select ULBName from tblMstULB where ULBID = " + User.get(0).getULBID()));
								Intent i = new Intent(LoginActivity.this,Synchronization.class);
								// Finishing before starting Synchronization removes the login
								// screen from the back stack.
								LoginActivity.this.finish();
								startActivity(i);

							}else {
								// Quotes in the typed e-mail are doubled so they stay inside the SQL literal
								String userSql = "select 1 from tblMstuser where Lower(email)='"+username.toLowerCase().replace("'", "''")+"'";
								// Each probe query selects the constant 1 for matching rows. The
								// result is read as 1 for a match and 0 for none.
								int email = dataProvider.getMaxRecord(userSql);
								String passwordSql = "select 1 from tblMstuser where Password= '"+encryptpassword+"'";
								int password = dataProvider.getMaxRecord(passwordSql);
								// The two probes are independent. For an unknown e-mail whose hash
								// matches some other user, only the e-mail is flagged. For a known
								// e-mail with a hash held by no one, only the password is flagged.
								// Every other case, such as both missing or both present but on
								// different rows, shows the generic invalid-credentials message
								// and shakes both fields.
								if (email == 0 && password==1) {
									Toast.makeText(getApplicationContext(), getResources().getString(R.string.entervaliduser),Toast.LENGTH_LONG).show();
									shakeEdit(etUserName);
								}
								else if (password == 0 && email == 1) {
									Toast.makeText(getApplicationContext(), getResources().getString(R.string.validpassword),Toast.LENGTH_LONG).show();
									shakeEdit(etPassword);

								} else {
									Toast.makeText(getApplicationContext(), getResources().getString(R.string.INVALIDCREDENTIAL),Toast.LENGTH_LONG).show();
									shakeEdit(etUserName);
									shakeEdit(etPassword);

								}
							}
						}
					} catch (Exception ex) {
						// Any exception from the lookup or from starting the import is only logged
						// here, and the user sees no message.
						Log.e("TNUSSP Server Error", ex.getMessage());
					}

				}
			}

		});
		tvForgotpassword.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The forgot-password link opens RegistrationActivity with Flag 2, while the
				// register link built in color passes Flag 1. The flag tells that screen which
				// mode it was opened in.
				Intent i = new Intent(LoginActivity.this,RegistrationActivity.class);
				LoginActivity.this.finish();
                i.putExtra("Flag", 2);
				startActivity(i);

			}
		});
		// Builds the partly clickable register text in tvRegister. It must run after tvRegister is
		// bound above.
		color();

	}

	/**
	 * Hashes the string's bytes in the platform default charset and writes each digest byte as two
	 * lowercase hex digits, giving 32 characters for MD5's 16-byte digest. For example, a byte of
	 * -1 becomes 0xFF & -1 = 255, which is "ff", and a byte of 10 becomes "a", padded to "0a". If
	 * no MD5 provider exists, the exception is printed and an empty string is returned.
	 */
	public static final String md5(final String s) {
		final String MD5 = "MD5";
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuilder hexString = new StringBuilder();
			for (byte aMessageDigest : messageDigest) {
				// The mask turns the signed byte into 0..255. Without it, Integer.toHexString of a
				// negative byte would give eight digits such as "ffffffff".
				String h = Integer.toHexString(0xFF & aMessageDigest);
				// toHexString drops leading zeros, so values below 16 get one zero added to keep
				// every byte at two digits.
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Doubles each single quote so the value can sit between quotes in a SQL literal. For example,
	 * O'Neil becomes O''Neil. A null argument comes back as null, and string concatenation then
	 * writes it as the four letters null.
	 */
	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Plays the shared shake animation on the field, moves focus to it and fires its click, giving
	 * the user visible feedback on which input failed.
	 */
	public void shakeEdit(EditText et) {
		et.startAnimation(shake);
		et.requestFocus();
		et.performClick();
	}
	@SuppressLint("InflateParams")
	public void CustomAlert(String msg) {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_layout, null, false);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		// Clearing the default window background lets the shape drawn by dialog_layout show
		// without a frame around it.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_alert_message);
		txtTitle.setText(msg);
		Button btnok = (Button) dialog.findViewById(R.id.btn_ok);
		btnok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The click listener captures the local dialog, so each call dismisses only the
				// dialog it created.
				dialog.dismiss();

			}
		});
		dialog.show();
	}
	/**
	 * Deletes every row from each master table, one statement at a time with no transaction.
	 * importRestMaster calls it after the reply parses and again when an array fails, so a failed
	 * import leaves the tables empty instead of half filled.
	 */
	public void clearMasterData() {
		// SQLite table names are case-insensitive, so these lowercase names reach the same tables
		// that the inserts name in mixed case, such as MSTCommon.
		String sQueryDeletetblMstusers = "Delete from tblMstuser";
		dataProvider.executeSql(sQueryDeletetblMstusers);

		String sQueryDeletetblmstulb = "Delete from tblmstulb";
		dataProvider.executeSql(sQueryDeletetblmstulb);
		
		String sQueryDeletetblmststp = "Delete from tblmststp";
		dataProvider.executeSql(sQueryDeletetblmststp);


		String sQueryDeletetblmstblock = "Delete from tblmstblock";
		dataProvider.executeSql(sQueryDeletetblmstblock);

		String sQueryDeletetblmstdistrict = "Delete from tblmstdistrict";
		dataProvider.executeSql(sQueryDeletetblmstdistrict);

		String sQueryDeletetblmststate = "Delete from tblmststate";
		dataProvider.executeSql(sQueryDeletetblmststate);

		String sQueryDeletetblmsttechnology = "Delete from tblmsttechnology";
		dataProvider.executeSql(sQueryDeletetblmsttechnology);

		String sQueryDeletemstcommon = "Delete from mstcommon";
		dataProvider.executeSql(sQueryDeletemstcommon);
		
		String sQueryDeletetblulbdatasource = "Delete from tblulbdatasource";
		dataProvider.executeSql(sQueryDeletetblulbdatasource);
		
		String sQueryDeletetblmstulbcategory = "Delete from tblmstulbcategory";
		dataProvider.executeSql(sQueryDeletetblmstulbcategory);
		
		
		String sQueryDeletetbldatacollectionfrequency = "Delete from tbldatacollectionfrequency";
		dataProvider.executeSql(sQueryDeletetbldatacollectionfrequency);
		
		String sQueryDeletetblIndicatormapping = "Delete from tblIndicatormapping";
		dataProvider.executeSql(sQueryDeletetblIndicatormapping);
		
		String sQueryDeletetblmstindicatorheading = "Delete from tblmstindicatorheading";
		dataProvider.executeSql(sQueryDeletetblmstindicatorheading);
		
		String sQueryDeletetblmstindicators = "Delete from tblmstindicators";
		dataProvider.executeSql(sQueryDeletetblmstindicators);
		
		String sQueryDeletetblmstpumpingstation = "Delete from tblmstpumpingstation";
		dataProvider.executeSql(sQueryDeletetblmstpumpingstation);	
		
		String sQueryDeletetblmstdisposalsite = "Delete from tblmstdisposalsite";
		dataProvider.executeSql(sQueryDeletetblmstdisposalsite);
		

	}

	/**
	 * Runs the download only when an active network reports both connected and available. It shows
	 * a progress dialog, does the network and database work on a new thread and finishes on the UI
	 * thread. Without a network, it shows an alert instead.
	 */
	public void importdata(final String susername, final String spassword) {
		ConnectivityManager connMgrCheckConnection = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfoCheckConnection = connMgrCheckConnection.getActiveNetworkInfo();
		if (networkInfoCheckConnection != null && networkInfoCheckConnection.isConnected() && networkInfoCheckConnection.isAvailable()) {
			progressDialog = ProgressDialog.show(LoginActivity.this, "",
					getResources().getString(R.string.Downloadingdata));
			new Thread() {
				public void run() {
					try {

						// Runs the POST and every insert off the main thread. The flags and
						// responseBody it sets are read by the runnable posted below.
						importRestMaster(susername, spassword);
					} catch (Exception e) {
						// Dismisses the dialog on failure. Control still falls through to the
						// runnable, which then finds iDataDownload still 0 and shows responseBody.
						progressDialog.dismiss();
					}
					// Starting another activity, building toasts and reading widgets all need the
					// UI thread, so the outcome handling is posted there.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// 1 means every array was inserted. Any earlier stop leaves it 0 and
							// sends control to the toast branch.
							if (iDataDownload == 1) {
								// Uses the e-mail and hash that the click handler put in Global,
								// because this runnable has no access to the typed fields.
								User = dataProvider.getUsers(global.getsGlobalEmail(), global.getsGlobalPassword());
								if (User != null && User.size() > 0) {
									global.setiGlobalUserID(User.get(0).getUserID());
									global.setsGlobalUserFullName(User.get(0).getUserFullName());
									global.setiGlobalULBID(User.get(0).getULBID());
									global.setsGlobalUlbName(dataProvider.getRecord("Select ULBName from tblMstULB where ULBID = " + User.get(0).getULBID()));
								}
								// Synchronization is started whenever the download completed, even
								// if no downloaded user matched. In that case Global keeps its
								// previous user id and ULB values.
								Intent i = new Intent(LoginActivity.this,Synchronization.class);
								LoginActivity.this.finish();
								startActivity(i);
								Toast.makeText(getApplicationContext(),getResources().getString(R.string.Datadownloadsuccessfully),Toast.LENGTH_LONG).show();
							} else {
								// responseBody holds whatever importRestMaster last stored: a
								// failure message from its catch blocks, or the raw server text
								// when the import stopped before any catch assigned one.
								Toast.makeText(getApplicationContext(), responseBody, Toast.LENGTH_LONG).show();
							}

						}
					});
					// Runs on the worker right after the runnable is posted, so the dialog can
					// close just before or just after the runnable executes.
					progressDialog.dismiss();
				}
			}.start();
		} else {
			CustomAlert("No Network Access");
		}
	}

	/**
	 * Posts the username and password hash as form fields, then refills the master tables from the
	 * JSON object in the reply. Each top-level key holds one table's array of row objects. It sets
	 * iDataDownload to 1 only after the last array is stored, and otherwise leaves a message in
	 * responseBody for the caller.
	 */
	public void importRestMaster(String suser, String spass) {
		ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// This check tests only isConnected, while importdata also required isAvailable.
		if (networkInfo != null && networkInfo.isConnected()) {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost("https://masters.example/api/getMasters");
			// The list is sized for its two fields. Their names and order make up the form body
			// the service reads.
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			nameValuePair.add(new BasicNameValuePair("username", suser));
			nameValuePair.add(new BasicNameValuePair("password", spass));
			try {
				// UrlEncodedFormEntity percent-encodes each pair as name=value joined by
				// ampersands, so characters such as @ in the e-mail reach the server safely.
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			org.apache.http.HttpResponse response;
			try {
				response = httpClient.execute(httpPost);
				HttpEntity entity = response.getEntity();

				// The raw reply is kept in responseBody, so if the import stops before the JSON
				// catch rewrites it, the runnable toasts this server text.
				responseBody = EntityUtils.toString(entity);

				JSONObject jsonObj = null;
				try {
					// Only a reply that parses as a JSON object reaches clearMasterData. A
					// non-JSON reply throws before the delete, so existing local tables are left
					// as they were.
					jsonObj = new JSONObject(responseBody);
					clearMasterData();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The arrays are read in a fixed order: common values, frequencies, data sources,
				// blocks, districts, states, users, indicator headings, indicators, mappings,
				// STPs, ULBs, ULB categories, pumping stations, disposal sites. A missing key or
				// an unparsable number at any point throws JSONException, and the catch below
				// empties every table again.
				try {
					MSTCommonArray = jsonObj.getJSONArray("mstcommon");
					for (int i = 0; i < MSTCommonArray.length(); i++) {
						
						JSONObject common = MSTCommonArray.getJSONObject(i);
						int UID = 0, ID = 0, LanguageID = 0, Flag = 0, IsDeleted = 0;
						// Each integer follows the same guard: it is parsed only when its text is
						// non-empty and not the word null, and otherwise stays 0. For example,
						// {"UID": null} reads back from getString as "null", so UID is stored as
						// 0. getString throws if the key is absent entirely.
						if (common.getString("UID") != null && common.getString("UID").length() > 0 && (!common.getString("UID").equalsIgnoreCase("null"))) {
							UID = Integer.valueOf(common.getInt("UID"));
						}
						if (common.getString("ID") != null && common.getString("ID").length() > 0 && (!common.getString("ID").equalsIgnoreCase("null"))) {
							ID = Integer.valueOf(common.getInt("ID"));
						}
						if (common.getString("LanguageID") != null && common.getString("LanguageID").length() > 0 && (!common.getString("LanguageID").equalsIgnoreCase("null"))) {
							LanguageID = Integer.valueOf(common.getInt("LanguageID"));
						}
						// Text fields skip the null guard, so a JSON null is stored as the literal
						// text null inside quotes.
						String Value = common.getString("Value");
						if (common.getString("Flag") != null && common.getString("Flag").length() > 0	&& (!common.getString("Flag").equalsIgnoreCase("null"))) {
							Flag = Integer.valueOf(common.getInt("Flag"));
						}
						if (common.getString("IsDeleted") != null && common.getString("IsDeleted").length() > 0 && (!common.getString("IsDeleted").equalsIgnoreCase("null"))) {
							IsDeleted = Integer.valueOf(common.getInt("IsDeleted"));
						}
						String insertmaster = "Insert into MSTCommon(UID,ID,LanguageID,Value,Flag,IsDeleted)values("
								+ UID + "," + ID + "," + LanguageID + ",'" + sqlText(Value) + "'," + Flag
								+ ","+IsDeleted+")";

						// Each row is its own insert statement, so rows already inserted stay
						// until the catch clears them.
						dataProvider.executeSql(insertmaster);

					}
					// Frequency rows carry only an integer id and a text label.
					tblDataCollectionFrequencyArray=jsonObj.getJSONArray("tbldatacollectionfrequency");
					for(int i=0;i<tblDataCollectionFrequencyArray.length();i++){
						JSONObject common = tblDataCollectionFrequencyArray.getJSONObject(i);
						int ID= 0;
						if (common.getString("ID") != null && common.getString("ID").length() > 0 && (!common.getString("ID").equalsIgnoreCase("null"))) {
							ID = Integer.valueOf(common.getInt("ID"));
						}
						String Frequency = common.getString("Frequency");
						String insertmaster = "Insert into tblDataCollectionFrequency(ID,Frequency)values("
								+ ID + ",'" + sqlText(Frequency) + "')";
						dataProvider.executeSql(insertmaster);
					}
					tblULBDataSourceArray=jsonObj.getJSONArray("tblulbdatasource");
					for(int i=0;i<tblULBDataSourceArray.length();i++){
						JSONObject common = tblULBDataSourceArray.getJSONObject(i);
						int Counter=0, ULBID=0,Createdby=0,Updatedby=0;
						if (common.getString("Counter") != null && common.getString("Counter").length() > 0 && (!common.getString("Counter").equalsIgnoreCase("null"))) {
							Counter = Integer.valueOf(common.getInt("Counter"));
						}	
						String GUID = common.getString("GUID");
						if (common.getString("ULBID") != null && common.getString("ULBID").length() > 0 && (!common.getString("ULBID").equalsIgnoreCase("null"))) {
							ULBID = Integer.valueOf(common.getInt("ULBID"));
						}
						String SourceName = common.getString("SourceName");
						if (common.getString("Createdby") != null && common.getString("Createdby").length() > 0 && (!common.getString("Createdby").equalsIgnoreCase("null"))) {
							Createdby = Integer.valueOf(common.getInt("Createdby"));
						}
						String CreatedOn = common.getString("CreatedOn");
						if (common.getString("Updatedby") != null && common.getString("Updatedby").length() > 0 && (!common.getString("Updatedby").equalsIgnoreCase("null"))) {
							Updatedby = Integer.valueOf(common.getInt("Updatedby"));
						}
						String UpdatedOn = common.getString("UpdatedOn");
						// Every downloaded data-source row is written with IsUploaded as the
						// constant 1, regardless of what the reply contains.
						String insertmaster="Insert into tblULBDataSource(Counter,GUID,ULBID,SourceName,IsUploaded,Createdby,CreatedOn,Updatedby,UpdatedOn)values("
								+Counter+",'"+sqlText(GUID)+"',"+ULBID+",'"+sqlText(SourceName)+"', 1,"+Createdby+",'"+sqlText(CreatedOn)+"',"+Updatedby+",'"+sqlText(UpdatedOn)+"')";
						dataProvider.executeSql(insertmaster);
					}
					// Block rows link a block to its district and state by integer ids. Missing
					// ids become 0 under the shared guard.
					tblMstBlockArray = jsonObj.getJSONArray("tblmstblock");
					for (int i = 0; i < tblMstBlockArray.length(); i++) {
						JSONObject block = tblMstBlockArray.getJSONObject(i);
						int BlockID = 0, DistrictID = 0, StateID = 0, BlockType = 0, createdBy = 0, updatedby = 0;
						if (block.getString("BlockID") != null && block.getString("BlockID").length() > 0 && (!block.getString("BlockID").equalsIgnoreCase("null"))) {
							BlockID = Integer.valueOf(block.getInt("BlockID"));
						}
						if (block.getString("DistrictID") != null && block.getString("DistrictID").length() > 0 && (!block.getString("DistrictID").equalsIgnoreCase("null"))) {
							DistrictID = Integer.valueOf(block.getInt("DistrictID"));
						}
						if (block.getString("StateID") != null && block.getString("StateID").length() > 0 && (!block.getString("StateID").equalsIgnoreCase("null"))) {
							StateID = Integer.valueOf(block.getInt("StateID"));
						}

						String BlockName = block.getString("BlockName");
						String BlockCode = block.getString("BlockCode");
						if (block.getString("BlockType") != null && block.getString("BlockType").length() > 0 && (!block.getString("BlockType").equalsIgnoreCase("null"))) {
							BlockType = Integer.valueOf(block.getInt("BlockType"));
						}

						String createdDate = block.getString("createdDate");
						if (block.getString("createdBy") != null && block.getString("createdBy").length() > 0 && (!block.getString("createdBy").equalsIgnoreCase("null"))) {
							createdBy = Integer.valueOf(block.getInt("createdBy"));
						}
						if (block.getString("updatedby") != null && block.getString("updatedby").length() > 0 && (!block.getString("updatedby").equalsIgnoreCase("null"))) {
							updatedby = Integer.valueOf(block.getInt("updatedby"));
						}
						String updatedDate = block.getString("updatedDate");

						// The column list and the value list must stay in the same order. Integers
						// go in bare, and text is quoted and passed through sqlText.
						String insertmaster = "Insert into tblMstBlock(BlockID,DistrictID,StateID,BlockName,BlockCode,BlockType,createdDate,createdBy,updatedby,updatedDate)values("
								+ BlockID
								+ ","
								+ DistrictID
								+ ","
								+ StateID
								+ ",'"
								+ sqlText(BlockName)
								+ "','"
								+ sqlText(BlockCode)
								+ "',"
								+ BlockType
								+ ",'"
								+ sqlText(createdDate)
								+ "',"
								+ createdBy
								+ ","
								+ updatedby + ",'" + sqlText(updatedDate) + "')";

						dataProvider.executeSql(insertmaster);

					}

					// District keys are read in lower camel case, such as districtID, unlike the
					// PascalCase keys of the block array, so each array's key spelling must match
					// the service exactly.
					tblMstDistrictArray = jsonObj.getJSONArray("tblmstdistrict");
					for (int i = 0; i < tblMstDistrictArray.length(); i++) {
						JSONObject district = tblMstDistrictArray.getJSONObject(i);
						int districtID = 0, stateID = 0, createdBy = 0, updatedby = 0;
						if (district.getString("districtID") != null && district.getString("districtID").length() > 0 && (!district.getString("districtID").equalsIgnoreCase("null"))) {
							districtID = Integer.valueOf(district.getInt("districtID"));
						}
						if (district.getString("stateID") != null && district.getString("stateID").length() > 0 && (!district.getString("stateID").equalsIgnoreCase("null"))) {
							stateID = Integer.valueOf(district.getInt("stateID"));
						}
						String districtName = district.getString("districtName");
						String districtShort = district.getString("districtShort");
						String districtCode = district.getString("districtCode");
						String createdDate = district.getString("createdDate");
						if (district.getString("createdBy") != null && district.getString("createdBy").length() > 0 && (!district.getString("createdBy").equalsIgnoreCase("null"))) {
							createdBy = Integer.valueOf(district.getInt("createdBy"));
						}
						if (district.getString("updatedby") != null && district.getString("updatedby").length() > 0 && (!district.getString("updatedby").equalsIgnoreCase("null"))) {
							updatedby = Integer.valueOf(district.getInt("updatedby"));
						}
						String updatedDate = district.getString("updatedDate");

						String insertmaster = "Insert into tblMstDistrict(districtID,stateID,districtName,districtShort,districtCode,createdDate,createdBy,updatedby,updatedDate)values("
								+ districtID
								+ ","
								+ stateID
								+ ",'"
								+ sqlText(districtName)
								+ "','"
								+ sqlText(districtShort)
								+ "','"
								+ sqlText(districtCode)
								+ "','"
								+ sqlText(createdDate)
								+ "'," + createdBy + "," + updatedby + ",'" + sqlText(updatedDate) + "')";

						dataProvider.executeSql(insertmaster);
					}

					// State rows mix integer flags such as Active and LanguageID with several text
					// columns, including an image URL kept as plain text.
					tblMstStateArray = jsonObj.getJSONArray("tblmststate");
					for (int i = 0; i < tblMstStateArray.length(); i++) {
						JSONObject state = tblMstStateArray.getJSONObject(i);
						int StateID = 0, createdBy = 0, updatedby = 0, Active = 0, LanguageID = 0;
						if (state.getString("StateID") != null && state.getString("StateID").length() > 0 && (!state.getString("StateID").equalsIgnoreCase("null"))) {
							StateID = Integer.valueOf(state.getInt("StateID"));
						}
						String StateName = state.getString("StateName");
						String createdDate = state.getString("createdDate");
						if (state.getString("createdBy") != null && state.getString("createdBy").length() > 0 && (!state.getString("createdBy").equalsIgnoreCase("null"))) {
							createdBy = Integer.valueOf(state.getInt("createdBy"));
						}
						if (state.getString("updatedby") != null && state.getString("updatedby").length() > 0 && (!state.getString("updatedby").equalsIgnoreCase("null"))) {
							updatedby = Integer.valueOf(state.getInt("updatedby"));
						}
						String updatedDate = state.getString("updatedDate");
						String StateCode = state.getString("StateCode");
						String ImageURL = state.getString("ImageURL");
						if (state.getString("Active") != null && state.getString("Active").length() > 0 && (!state.getString("Active").equalsIgnoreCase("null"))) {
							Active = Integer.valueOf(state.getInt("Active"));
						}
						if (state.getString("LanguageID") != null && state.getString("LanguageID").length() > 0 && (!state.getString("LanguageID").equalsIgnoreCase("null"))) {
							LanguageID = Integer.valueOf(state.getInt("LanguageID"));
						}
						String StateShort = state.getString("StateShort");

						String insertmaster = "Insert into tblMstState(StateID,StateName,createdDate,createdBy,updatedby,updatedDate,StateCode,ImageURL,Active,LanguageID,StateShort)values("
								+ StateID
								+ ",'"
								+ sqlText(StateName)
								+ "','"
								+ sqlText(createdDate)
								+ "',"
								+ createdBy
								+ ","
								+ updatedby
								+ ",'"
								+ sqlText(updatedDate)
								+ "','"
								+ sqlText(StateCode)
								+ "','"
								+ sqlText(ImageURL)
								+ "',"
								+ Active
								+ "," + LanguageID + ",'" + sqlText(StateShort) + "')";

						dataProvider.executeSql(insertmaster);

					}

					// These user rows are what the login handler and the post-download runnable
					// search by e-mail and password hash.
					tblMstuserArray = jsonObj.getJSONArray("tblmstuser");
					for (int i = 0; i < tblMstuserArray.length(); i++) {
						JSONObject user = tblMstuserArray.getJSONObject(i);
						int UserID = 0, ULBID = 0, UserStatus = 0, FirstLogin = 0, LoginAttemptCount = 0;
						if (user.getString("UserID") != null && user.getString("UserID").length() > 0 && (!user.getString("UserID").equalsIgnoreCase("null"))) {
							UserID = Integer.valueOf(user.getInt("UserID"));
						}
						String Username = user.getString("Username");
						// The password column is stored exactly as received. The login handler's
						// fallback query compares it with the MD5 hex of the typed password, so
						// offline login succeeds only when the server sends the same hex form.
						String Password = user.getString("Password");
						String User_level = user.getString("User_level");
						if (user.getString("ULBID") != null && user.getString("ULBID").length() > 0 && (!user.getString("ULBID").equalsIgnoreCase("null"))) {
							ULBID = Integer.valueOf(user.getInt("ULBID"));
						}
						String CreatedOn = user.getString("CreatedOn");
						if (user.getString("UserStatus") != null && user.getString("UserStatus").length() > 0 && (!user.getString("UserStatus").equalsIgnoreCase("null"))) {
							UserStatus = Integer.valueOf(user.getInt("UserStatus"));
						}
						if (user.getString("FirstLogin") != null && user.getString("FirstLogin").length() > 0 && (!user.getString("FirstLogin").equalsIgnoreCase("null"))) {
							FirstLogin = Integer.valueOf(user.getInt("FirstLogin"));
						}
						String FirstLoginTime = user.getString("FirstLoginTime");
						String SigninTime = user.getString("SigninTime");
						String LoginTime = user.getString("LoginTime");
						if (user.getString("LoginAttemptCount") != null && user.getString("LoginAttemptCount").length() > 0 && (!user.getString("LoginAttemptCount").equalsIgnoreCase("null"))) {
							LoginAttemptCount = Integer.valueOf(user.getInt("LoginAttemptCount"));
						}
						String LoginAttemptTime = user.getString("LoginAttemptTime");
						String DeleteFlag = user.getString("DeleteFlag");
						String UserFullName = user.getString("UserFullName");
						String email = user.getString("email");
						String Mobile = user.getString("Mobile");
						String userImageName = user.getString("userImageName");
						String userImagePath = user.getString("userImagePath");

						String insertmaster = "Insert into tblMstuser(UserID,Username,Password,User_level,ULBID,CreatedOn,UserStatus,FirstLogin,FirstLoginTime,SigninTime,LoginTime,LoginAttemptCount,LoginAttemptTime,DeleteFlag,UserFullName,email,Mobile,userImageName,userImagePath)values("
								+ UserID
								+ ",'"
								+ sqlText(Username)
								+ "','"
								+ sqlText(Password)
								+ "','"
								+ sqlText(User_level)
								+ "',"
								+ ULBID
								+ ",'"
								+ sqlText(CreatedOn)
								+ "',"
								+ UserStatus
								+ ","
								+ FirstLogin
								+ ",'"
								+ sqlText(FirstLoginTime)
								+ "','"
								+ sqlText(SigninTime)
								+ "','"
								+ sqlText(LoginTime)
								+ "',"
								+ LoginAttemptCount
								+ ",'"
								+ sqlText(LoginAttemptTime)
								+ "','"
								+ sqlText(DeleteFlag)
								+ "','"
								+ sqlText(UserFullName)
								+ "','"
								+ sqlText(email)
								+ "','" + sqlText(Mobile) + "','" + sqlText(userImageName) + "','" + sqlText(userImagePath) + "')";

						dataProvider.executeSql(insertmaster);

					}

					// Heading rows carry their own Sequence and IsActive integers, which default
					// to 0 when absent or null.
					tblMstIndicatorHeadingArray = jsonObj.getJSONArray("tblmstindicatorheading");
					for (int i = 0; i < tblMstIndicatorHeadingArray.length(); i++) {
						JSONObject indicatorheading = tblMstIndicatorHeadingArray.getJSONObject(i);
						int HeadingID = 0, Sequence = 0,IsActive=0, createdBy = 0, updatedby = 0;
						if (indicatorheading.getString("HeadingID") != null && indicatorheading.getString("HeadingID").length() > 0 && (!indicatorheading.getString("HeadingID").equalsIgnoreCase("null"))) {
							HeadingID = Integer.valueOf(indicatorheading.getInt("HeadingID"));
						}
						String HeadingName = indicatorheading.getString("HeadingName");
						String HeadingCode = indicatorheading.getString("HeadingCode");
						if (indicatorheading.getString("Sequence") != null && indicatorheading.getString("Sequence").length() > 0 && (!indicatorheading.getString("Sequence").equalsIgnoreCase("null"))) {
							Sequence = Integer.valueOf(indicatorheading.getInt("Sequence"));
						}
						if (indicatorheading.getString("IsActive") != null && indicatorheading.getString("IsActive").length() > 0 && (!indicatorheading.getString("IsActive").equalsIgnoreCase("null"))) {
							IsActive = Integer.valueOf(indicatorheading.getInt("IsActive"));
						}
						String createdDate = indicatorheading.getString("createdDate");
						if (indicatorheading.getString("createdBy") != null && indicatorheading.getString("createdBy").length() > 0 && (!indicatorheading.getString("createdBy").equalsIgnoreCase("null"))) {
							createdBy = Integer.valueOf(indicatorheading.getInt("createdBy"));
						}
						if (indicatorheading.getString("updatedby") != null && indicatorheading.getString("updatedby").length() > 0 && (!indicatorheading.getString("updatedby").equalsIgnoreCase("null"))) {
							updatedby = Integer.valueOf(indicatorheading.getInt("updatedby"));
						}
						String updatedDate = indicatorheading.getString("updatedDate");
						String insertmaster = "Insert into tblMstIndicatorHeading(HeadingID,HeadingName,HeadingCode,Sequence,IsActive,createdDate,createdBy,updatedby,updatedDate)values("
								+ HeadingID
								+ ",'"
								+ sqlText(HeadingName)
								+ "','"
								+ sqlText(HeadingCode)
								+ "',"
								+ Sequence
								+ ","
								+ IsActive
								+ ",'"
								+ sqlText(createdDate)
								+ "',"
								+ createdBy
								+ ","
								+ updatedby
								+ ",'"
								+ sqlText(updatedDate)
								+ "')";
						dataProvider.executeSql(insertmaster);
					}

					// The indicator array has the most fields. Fourteen integers each default to 0
					// under the shared guard, and the remaining text fields are stored quoted.
					tblMstIndicatorsArray = jsonObj.getJSONArray("tblmstindicators");
					for (int i = 0; i < tblMstIndicatorsArray.length(); i++) {
						JSONObject indicators = tblMstIndicatorsArray.getJSONObject(i);
						int indicatorID = 0, HeadingID = 0, IndicatorType = 0, ResponseType = 0, IsCalculated = 0, displayIndicator = 0,NotForReporting=0,FrequencyOfReporting=0,IsCumulative=0,KeyIndicator=0,Sequence=0,Breakup=0, createdBy = 0, updatedby = 0;
						if (indicators.getString("indicatorID") != null && indicators.getString("indicatorID").length() > 0 && (!indicators.getString("indicatorID").equalsIgnoreCase("null"))) {
							indicatorID = Integer.valueOf(indicators.getInt("indicatorID"));
						}
						if (indicators.getString("HeadingID") != null && indicators.getString("HeadingID").length() > 0 && (!indicators.getString("HeadingID").equalsIgnoreCase("null"))) {
							HeadingID = Integer.valueOf(indicators.getInt("HeadingID"));
						}
						String IndicatorName = indicators.getString("IndicatorName");
						String Description = indicators.getString("Description");
						if (indicators.getString("IndicatorType") != null && indicators.getString("IndicatorType").length() > 0 && (!indicators.getString("IndicatorType").equalsIgnoreCase("null"))) {
							IndicatorType = Integer.valueOf(indicators.getInt("IndicatorType"));
						}
						String UoM = indicators.getString("UoM");
						if (indicators.getString("ResponseType") != null && indicators.getString("ResponseType").length() > 0 && (!indicators.getString("ResponseType").equalsIgnoreCase("null"))) {
							ResponseType = Integer.valueOf(indicators.getInt("ResponseType"));
						}
						if (indicators.getString("IsCalculated") != null && indicators.getString("IsCalculated").length() > 0 && (!indicators.getString("IsCalculated").equalsIgnoreCase("null"))) {
							IsCalculated = Integer.valueOf(indicators.getInt("IsCalculated"));
						}
						if (indicators.getString("displayIndicator") != null && indicators.getString("displayIndicator").length() > 0 && (!indicators.getString("displayIndicator").equalsIgnoreCase("null"))) {
							displayIndicator = Integer.valueOf(indicators.getInt("displayIndicator"));
						}
						String Formula1 = null;
						if (indicators.getString("NotForReporting") != null && indicators.getString("NotForReporting").length() > 0 && (!indicators.getString("NotForReporting").equalsIgnoreCase("null"))) {
							NotForReporting = Integer.valueOf(indicators.getInt("NotForReporting"));
						}
						if (indicators.getString("FrequencyOfReporting") != null && indicators.getString("FrequencyOfReporting").length() > 0 && (!indicators.getString("FrequencyOfReporting").equalsIgnoreCase("null"))) {
							FrequencyOfReporting = Integer.valueOf(indicators.getInt("FrequencyOfReporting"));
						}
						if (indicators.getString("IsCumulative") != null && indicators.getString("IsCumulative").length() > 0 && (!indicators.getString("IsCumulative").equalsIgnoreCase("null"))) {
							IsCumulative = Integer.valueOf(indicators.getInt("IsCumulative"));
						}
						if (indicators.getString("KeyIndicator") != null && indicators.getString("KeyIndicator").length() > 0 && (!indicators.getString("KeyIndicator").equalsIgnoreCase("null"))) {
							KeyIndicator = Integer.valueOf(indicators.getInt("KeyIndicator"));
						}
						String IndicatorLevel = indicators.getString("IndicatorLevel");
						String IndicatorCode = indicators.getString("IndicatorCode");
						String ShortName = indicators.getString("ShortName");
						if (indicators.getString("Sequence") != null && indicators.getString("Sequence").length() > 0 && (!indicators.getString("Sequence").equalsIgnoreCase("null"))) {
							Sequence = Integer.valueOf(indicators.getInt("Sequence"));
						}
						if (indicators.getString("Breakup") != null && indicators.getString("Breakup").length() > 0 && (!indicators.getString("Breakup").equalsIgnoreCase("null"))) {
							Breakup = Integer.valueOf(indicators.getInt("Breakup"));
						}
						String Type = indicators.getString("Type");
						String createdDate = indicators.getString("createdDate");
						if (indicators.getString("createdBy") != null && indicators.getString("createdBy").length() > 0 && (!indicators.getString("createdBy").equalsIgnoreCase("null"))) {
							createdBy = Integer.valueOf(indicators.getInt("createdBy"));
						}
						if (indicators.getString("updatedby") != null && indicators.getString("updatedby").length() > 0 && (!indicators.getString("updatedby").equalsIgnoreCase("null"))) {
							updatedby = Integer.valueOf(indicators.getInt("updatedby"));
						}
						String updatedDate = indicators.getString("updatedDate");
						String insertmaster = "Insert into tblMstIndicators(indicatorID,HeadingID,IndicatorName,Description,IndicatorType,UoM,ResponseType,IsCalculated,displayIndicator,Formula,NotForReporting,FrequencyOfReporting,IsCumulative,KeyIndicator,IndicatorLevel,IndicatorCode,ShortName,Sequence,Breakup,Type,createdDate,createdBy,updatedby,updatedDate)values("
								+ indicatorID
								+ ","
								+ HeadingID
								+ ",'"
								+ sqlText(IndicatorName)
								+ "','"
								+ sqlText(Description)
								+ "',"
								+ IndicatorType
								+ ",'"
								+ sqlText(UoM)
								+ "',"
								+ ResponseType
								+ ","
								+ IsCalculated
								+ ","
								+ displayIndicator
								+ ",'"
								+ Formula1
								+ "',"
								+ NotForReporting
								+ ","
								+ FrequencyOfReporting
								+ ","
								+ IsCumulative
								+ ",'"
								+ KeyIndicator
								+ "','"
								+ sqlText(IndicatorLevel)
								+ "','"
								+ sqlText(IndicatorCode)
								+ "','"
								+ sqlText(ShortName)
								+ "',"
								+ Sequence
								+","
								+Breakup
								+",'"
								+ sqlText(Type)
								+ "','"
								+ sqlText(createdDate)
								+ "',"
								+ createdBy
								+ ","
								+ updatedby
								+ ",'"
								+ sqlText(updatedDate)
								+ "')";

						dataProvider.executeSql(insertmaster);
					}

					// Mapping rows pair an indicator id with a table name and a field name, both
					// stored as text.
					tblIndicatorMappingArray = jsonObj.getJSONArray("tblindicatormapping");
					for (int i = 0; i < tblIndicatorMappingArray.length(); i++)
					{
						JSONObject indicatormapping = tblIndicatorMappingArray.getJSONObject(i);
						int Counter = 0, indicatorID = 0;
						if (indicatormapping.getString("Counter") != null && indicatormapping.getString("Counter").length() > 0 && (!indicatormapping.getString("Counter").equalsIgnoreCase("null"))) {
							Counter = Integer.valueOf(indicatormapping.getInt("Counter"));
						}
						if (indicatormapping.getString("indicatorID") != null && indicatormapping.getString("indicatorID").length() > 0 && (!indicatormapping.getString("indicatorID").equalsIgnoreCase("null"))) {
							indicatorID = Integer.valueOf(indicatormapping.getInt("indicatorID"));
						}
						String MappingTableName = indicatormapping.getString("MappingTableName");
						String MappingFieldName = indicatormapping.getString("MappingFieldName");

						String insertmaster = "Insert into tblIndicatorMapping(Counter,indicatorID,MappingTableName,MappingFieldName)values("
								+ Counter + "," + indicatorID + ",'" + sqlText(MappingTableName) + "','" + sqlText(MappingFieldName) + "')";

						dataProvider.executeSql(insertmaster);
					}
					
					
					
					
					// Besides the shared integer guard, STP rows carry four decimal fields read as
					// floats.
					TblMstSTPArray = jsonObj.getJSONArray("tblmststp");
					for (int i = 0;i < TblMstSTPArray.length();i++) {
						JSONObject stp = TblMstSTPArray.getJSONObject(i);
						int STPID = 0, ULBID = 0,YearofComm=0, Spatiallyfound=0, Isactive=0;
						float CapacityMLD=0,PresentInflow=0,Latitude=0,Longitude=0;
						if (stp.getString("STPID") != null && stp.getString("STPID").length() > 0 && (!stp.getString("STPID").equalsIgnoreCase("null"))) {
							STPID = Integer.valueOf(stp.getInt("STPID"));
						}
						if (stp.getString("ULBID") != null && stp.getString("ULBID").length() > 0 && (!stp.getString("ULBID").equalsIgnoreCase("null"))) {
							ULBID = Integer.valueOf(stp.getInt("ULBID"));
						}
						String STPCode = stp.getString("STPCode");
						String STPLocation = stp.getString("STPLocation");
						if (stp.getString("CapacityMLD") != null && stp.getString("CapacityMLD").length() > 0 && (!stp.getString("CapacityMLD").equalsIgnoreCase("null"))) {
							// Decimal fields are parsed from their string form with Float.valueOf.
							// For example, "12.5" becomes 12.5f and is written back into the SQL
							// as 12.5. Text that is not a number throws NumberFormatException,
							// which is not a JSONException, so it escapes this method's catch
							// blocks.
							CapacityMLD = Float.valueOf(stp.getString("CapacityMLD"));
						}
						if (stp.getString("PresentInflow") != null && stp.getString("PresentInflow").length() > 0 && (!stp.getString("PresentInflow").equalsIgnoreCase("null"))) {
							PresentInflow = Float.valueOf(stp.getString("PresentInflow"));
						}
						int NoOfHHServed = 0;
						if (stp.getString("NoOfHHServed") != null && stp.getString("NoOfHHServed").length() > 0 && (!stp.getString("NoOfHHServed").equalsIgnoreCase("null"))) {
							NoOfHHServed = Integer.valueOf(stp.getInt("NoOfHHServed"));
						}
						String Technology1 = stp.getString("Technology");
						if (stp.getString("YearofComm") != null && stp.getString("YearofComm").length() > 0 && (!stp.getString("YearofComm").equalsIgnoreCase("null"))) {
							YearofComm = Integer.valueOf(stp.getInt("YearofComm"));
						}
						String Source = stp.getString("Source");
						if (stp.getString("Spatiallyfound") != null && stp.getString("Spatiallyfound").length() > 0 && (!stp.getString("Spatiallyfound").equalsIgnoreCase("null"))) {
							Spatiallyfound = Integer.valueOf(stp.getInt("Spatiallyfound"));
						}
						if (stp.getString("Latitude") != null && stp.getString("Latitude").length() > 0 && (!stp.getString("Latitude").equalsIgnoreCase("null"))) {
							Latitude = Float.valueOf(stp.getString("Latitude"));
						}
						if (stp.getString("Longitude") != null && stp.getString("Longitude").length() > 0 && (!stp.getString("Longitude").equalsIgnoreCase("null"))) {
							Longitude = Float.valueOf(stp.getString("Longitude"));
						}
						if (stp.getString("Isactive") != null && stp.getString("Isactive").length() > 0 && (!stp.getString("Isactive").equalsIgnoreCase("null"))) {
							Isactive = Integer.valueOf(stp.getInt("Isactive"));
						}
						String insertmaster = "Insert into TblMstSTP(STPID,ULBID,STPCode,STPLocation,CapacityMLD,PresentInflow,NoOfHHServed,Technology,YearofComm,Source,Spatiallyfound,Latitude,Longitude,Isactive)values("
								+ STPID+","+ULBID+",'"+sqlText(STPCode)+"','"+sqlText(STPLocation)+"',"+CapacityMLD+","+PresentInflow+","+NoOfHHServed+",'"+sqlText(Technology1)+"',"+YearofComm+",'"+sqlText(Source)+"',"+Spatiallyfound+","+Latitude+","+Longitude+","+Isactive+")";
						dataProvider.executeSql(insertmaster);
					}

					// ULB rows are what the login code later queries by ULBID to get ULBName for
					// Global.
					tblMstULBArray = jsonObj.getJSONArray("tblmstulb");
					for (int i = 0; i < tblMstULBArray.length(); i++) {
						JSONObject ulb = tblMstULBArray.getJSONObject(i);
						int ULBID = 0, BlockID = 0, DistrictID = 0, StateID = 0, LocationType = 0,CatID = 0, createdBy = 0,updatedby = 0,IsActive=0;
						if (ulb.getString("ULBID") != null && ulb.getString("ULBID").length() > 0 && (!ulb.getString("ULBID").equalsIgnoreCase("null"))) {
							ULBID = Integer.valueOf(ulb.getInt("ULBID"));
						}
						if (ulb.getString("BlockID") != null && ulb.getString("BlockID").length() > 0 && (!ulb.getString("BlockID").equalsIgnoreCase("null"))) {
							BlockID = Integer.valueOf(ulb.getInt("BlockID"));
						}
						if (ulb.getString("DistrictID") != null && ulb.getString("DistrictID").length() > 0 && (!ulb.getString("DistrictID").equalsIgnoreCase("null"))) {
							DistrictID = Integer.valueOf(ulb.getInt("DistrictID"));
						}
						if (ulb.getString("StateID") != null && ulb.getString("StateID").length() > 0 && (!ulb.getString("StateID").equalsIgnoreCase("null"))) {
							StateID = Integer.valueOf(ulb.getInt("StateID"));
						}
						String ULBName = ulb.getString("ULBName");
						String CensusULBCode = ulb.getString("CensusULBCode");
						
						if (ulb.getString("LocationType") != null && ulb.getString("LocationType").length() > 0	&& (!ulb.getString("LocationType").equalsIgnoreCase("null"))) {
							LocationType = Integer.valueOf(ulb.getInt("LocationType"));
						}
						
						String ULBCategory = ulb.getString("ULBCategory");
						
						
						if (ulb.getString("CatID") != null && ulb.getString("CatID").length() > 0 && (!ulb.getString("CatID").equalsIgnoreCase("null"))) {
							CatID = Integer.valueOf(ulb.getInt("CatID"));
						}
						String createdDate = ulb.getString("createdDate");
						if (ulb.getString("createdBy") != null && ulb.getString("createdBy").length() > 0 && (!ulb.getString("createdBy").equalsIgnoreCase("null"))) {
							createdBy = Integer.valueOf(ulb.getInt("createdBy"));
						}
						if (ulb.getString("updatedby") != null && ulb.getString("updatedby").length() > 0 && (!ulb.getString("updatedby").equalsIgnoreCase("null"))) {
							updatedby = Integer.valueOf(ulb.getInt("updatedby"));
						}
						String updatedDate = ulb.getString("updatedDate");
						if (ulb.getString("IsActive") != null && ulb.getString("IsActive").length() > 0 && (!ulb.getString("IsActive").equalsIgnoreCase("null"))) {
							IsActive = Integer.valueOf(ulb.getInt("IsActive"));
						}
						// Wardcount alone goes through Validate.returnIntegerValue instead of the
						// inline null guard used for every other integer here.
						int wardcount= Validate.returnIntegerValue(ulb.getString("Wardcount"));

						String insertmaster = "Insert into tblMstULB(ULBID,BlockID,DistrictID,StateID,ULBName,CensusULBCode,LocationType,ULBCategory,CatID,createdDate,createdBy,updatedby,updatedDate,IsActive,wardcount)values("
								+ ULBID+","+BlockID+","+DistrictID+","+StateID+",'"+sqlText(ULBName)+"','"+sqlText(CensusULBCode)+"',"+LocationType+",'"+sqlText(ULBCategory)+"',"+CatID+",'"+sqlText(createdDate)+"',"+createdBy+","+updatedby+",'"+sqlText(updatedDate)+"',"+IsActive+","+ wardcount+")";

						dataProvider.executeSql(insertmaster);
					}

					// Category rows hold only an id, a name and an active flag.
					tblMstULBCategoryArray = jsonObj.getJSONArray("tblmstulbcategory");
					for (int i = 0; i < tblMstULBCategoryArray.length(); i++) {
						JSONObject ulbcategory = tblMstULBCategoryArray.getJSONObject(i);
						int CatID = 0,IsActive=0;
						if (ulbcategory.getString("CatID") != null && ulbcategory.getString("CatID").length() > 0 && (!ulbcategory.getString("CatID").equalsIgnoreCase("null"))) {
							CatID = Integer.valueOf(ulbcategory.getInt("CatID"));
						}
						String ULBCatName = ulbcategory.getString("ULBCatName");

						
						if (ulbcategory.getString("IsActive") != null && ulbcategory.getString("IsActive").length() > 0 && (!ulbcategory.getString("IsActive").equalsIgnoreCase("null"))) {
							IsActive = Integer.valueOf(ulbcategory.getInt("IsActive"));
						}
						
						String insertmaster = "Insert into tblMstULBCategory(CatID,ULBCatName,IsActive)values("
								+ CatID+",'"+sqlText(ULBCatName)+"',"+IsActive+")";

						dataProvider.executeSql(insertmaster);
					}
					
					// Pumping stations are linked to both a ULB and an STP by integer ids.
					tblmstpumpingstationArray = jsonObj.getJSONArray("tblmstpumpingstation");
					for (int i = 0; i < tblmstpumpingstationArray.length(); i++) {
						JSONObject pumpingstation = tblmstpumpingstationArray.getJSONObject(i);
						int Id = 0,ULBID=0,STPID=0,Isactive=0;
						if (pumpingstation.getString("Id") != null && pumpingstation.getString("Id").length() > 0 && (!pumpingstation.getString("Id").equalsIgnoreCase("null"))) {
							Id = Integer.valueOf(pumpingstation.getInt("Id"));
						}
						if (pumpingstation.getString("ULBID") != null && pumpingstation.getString("ULBID").length() > 0 && (!pumpingstation.getString("ULBID").equalsIgnoreCase("null"))) {
							ULBID = Integer.valueOf(pumpingstation.getInt("ULBID"));
						}
						if (pumpingstation.getString("STPID") != null && pumpingstation.getString("STPID").length() > 0 && (!pumpingstation.getString("STPID").equalsIgnoreCase("null"))) {
							STPID = Integer.valueOf(pumpingstation.getInt("STPID"));
						}
						if (pumpingstation.getString("Isactive") != null && pumpingstation.getString("Isactive").length() > 0 && (!pumpingstation.getString("Isactive").equalsIgnoreCase("null"))) {
							Isactive = Integer.valueOf(pumpingstation.getInt("Isactive"));
						}
						
						String Name = pumpingstation.getString("Name");
						
						String insertmaster = "Insert into tblmstpumpingstation(Id,ULBID,STPID,Name,Isactive)values("
								+ Id+","+ULBID+","+STPID+",'"+sqlText(Name)+"',"+Isactive+")";

						dataProvider.executeSql(insertmaster);
					}
					
					
					// This is the last array. Reaching the flag assignment after its loop means
					// every table was filled.
					tblmstdisposalsiteArray = jsonObj.getJSONArray("tblmstdisposalsite");
					for (int i = 0; i < tblmstdisposalsiteArray.length(); i++) {
						JSONObject disposalsite = tblmstdisposalsiteArray.getJSONObject(i);
						int DisposalSiteID = 0,ULBID=0,IsActive=0;
						if (disposalsite.getString("DisposalSiteID") != null && disposalsite.getString("DisposalSiteID").length() > 0 && (!disposalsite.getString("DisposalSiteID").equalsIgnoreCase("null"))) {
							DisposalSiteID = Integer.valueOf(disposalsite.getInt("DisposalSiteID"));
						}
						if (disposalsite.getString("ULBID") != null && disposalsite.getString("ULBID").length() > 0 && (!disposalsite.getString("ULBID").equalsIgnoreCase("null"))) {
							ULBID = Integer.valueOf(disposalsite.getInt("ULBID"));
						}
						
						if (disposalsite.getString("IsActive") != null && disposalsite.getString("IsActive").length() > 0 && (!disposalsite.getString("IsActive").equalsIgnoreCase("null"))) {
							IsActive = Integer.valueOf(disposalsite.getInt("IsActive"));
						}
						
						String DisposalSiteName = disposalsite.getString("DisposalSiteName");
						
						String insertmaster = "Insert into tblmstdisposalsite(DisposalSiteID,ULBID,DisposalSiteName,IsActive)values("
								+ DisposalSiteID+","+ULBID+",'"+sqlText(DisposalSiteName)+"',"+IsActive+")";

						dataProvider.executeSql(insertmaster);
					}
					
					// Set only after every loop above finished, so 1 means the whole master set is
					// present.
					iDataDownload = 1;
				} catch (JSONException e) {
					iDownloadFailed = 1;
					e.printStackTrace();
					clearMasterData();
					responseBody = getResources().getString(R.string.Datadownloadingfailed);

				}

			} catch (ClientProtocolException e) {
				// A protocol failure is only printed. responseBody keeps its earlier value, and
				// iDataDownload stays 0.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				// A transport failure replaces responseBody with the no-network message for the
				// runnable to show.
				responseBody = getResources().getString(R.string.NoNetworkAccess);
			}

		} else {
			// importdata calls this method from a worker thread, and this branch is reached only
			// if the network drops between the two checks.
			CustomAlert("No Network access");
		}

	}

	/**
	 * Copies the IIHSDB database file from the app's private databases folder to the root of
	 * external storage in 1 KB chunks. It creates or overwrites the copy, and any IOException
	 * becomes an unchecked Error.
	 */
	public void backup() {
		try {

			File sd = Environment.getExternalStorageDirectory();
			File data = Environment.getDataDirectory();
			File source1;
			File destination1;
			// The path is built from the data directory plus data/<package>/databases, which is
			// where SQLite databases opened by name are stored for this package.
			source1 = new File(data, "data/" + getPackageName() + "/databases/IIHSDB");
			destination1 = new File(sd, "IIHSDB");
			if (!destination1.exists()) {
				destination1.createNewFile();
			}
			InputStream in = null;
			OutputStream out = null;
			in = new FileInputStream(source1);
			out = new FileOutputStream(destination1);
			byte[] buf = new byte[1024];
			int len;
			// read returns -1 at end of file, which ends the loop. Each pass writes only the len
			// bytes actually read, so the last partial chunk is copied exactly.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			out.flush();
			out.close();
			in.close();

		} catch (IOException e) {
			e.printStackTrace();
			// Wrapping in Error makes a failed copy stop the caller instead of failing silently.
			throw new Error("Copying Failed");
		}
	}

@Override
public void onBackPressed() {
	super.onBackPressed();
} 
/**
 * Joins the prompt and register strings into one text and makes only the register part clickable
 * and colored. For example, with a 22-character prompt and an 8-character register word, both
 * spans cover positions 22 to 30.
 */
public void color(){
	 String prompt = getResources().getString(R.string.dont);
	 String registerText = getResources().getString(R.string.register);
	 SpannableString ss = new SpannableString(prompt + registerText);
	
	 ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View textView) {

				// Opens RegistrationActivity with Flag 1 and finishes this screen, mirroring the
				// forgot-password link, which passes Flag 2.
				Intent i = new Intent(LoginActivity.this,RegistrationActivity.class);
				LoginActivity.this.finish();
				i.putExtra("Flag", 1);
				startActivity(i);
			
			
			}
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				// Drawing is first delegated to the default link style, then the underline is
				// turned off, so the link shows only the color set below.
				ds.setUnderlineText(false);
			}
		};
		int q1 = prompt.length();
		int q2 = prompt.length() + registerText.length();
		// Exclusive bounds keep text inserted at either edge out of the clickable range.
		ss.setSpan(clickableSpan, q1, q2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.barblue));
		ss.setSpan(fcs, q1, q2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		tvRegister.setText(ss);
		// A ClickableSpan receives taps only when the TextView uses LinkMovementMethod. Without
		// this line the register text would show but not respond.
		tvRegister.setMovementMethod(LinkMovementMethod.getInstance());
		// A transparent highlight hides the colored background that a link otherwise gets while it
		// is pressed.
		tvRegister.setHighlightColor(Color.TRANSPARENT);
	
}
}
