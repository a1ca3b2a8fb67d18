/*
 * Lets a user register, or ask for a password reset, against a remote web service after picking an
 * urban local body from a list cached in a local database. On start, an empty tblMstULB table
 * triggers ulb(), which runs importRest on a worker thread to download district and ULB rows and
 * insert them through DataProvider; fillspinULB then fills the auto-complete field from the stored
 * rows. Each button click runs checkvalid, which resolves the typed ULB text to myULBID via
 * returnID, and then either shows Alert or calls register. register posts the form on a worker
 * thread, and the UI thread shows the reply. The fields iDataDownload, myULBID and AlertOnline
 * carry results from the worker threads to the UI thread.
 */
package com.zenmevia.iihs;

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
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.objects.tblMstULB;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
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

public class RegistrationActivity extends Activity {

	Global global;
	Button btnRegister, btnCancel, btnForgotPassword;
	EditText etUsername, etEmail;
	AutoCompleteTextView spinULB;
	ArrayAdapter<String> adapter;
	/**
	 * Both arrays are filled only by importRest and are held as fields, so they keep the last
	 * downloaded data.
	 */
	JSONArray tblMstULBArray = null;
	JSONArray tblMstDistrictArray = null;
	ArrayList<tblMstULB> tblMstULB = new ArrayList<tblMstULB>();
	String AlertOnline = "";
	DataProvider dataProvider;
	/**
	 * iDataDownload becomes 1 only after both arrays are fully inserted, and the UI step of ulb()
	 * reads it. myULBID stays 0 when no ULB matches the typed or chosen name.
	 */
	int iDataDownload = 0, myULBID = 0;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registeration);

		dataProvider = new DataProvider(getApplicationContext());
		global = (Global) getApplication();

		btnRegister = (Button) findViewById(R.id.btnRegister);
		btnForgotPassword = (Button) findViewById(R.id.btnForgotPassword);
		btnCancel = (Button) findViewById(R.id.btnCancel);

		etUsername = (EditText) findViewById(R.id.etUsername);
		etEmail = (EditText) findViewById(R.id.etEmail);
		spinULB = (AutoCompleteTextView) findViewById(R.id.spinULB);

		getActionBar().setTitle(
				getResources().getString(R.string.registerreset));

		// The screen is locked to portrait only when Validate.isDeviceRooted() returns false;
		// otherwise the requested orientation is left as it is.
		if (!Validate.isDeviceRooted())
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Bundle extras = getIntent().getExtras();
		// Flag 1 shows only the register button and Flag 2 shows only the reset button. Any other
		// value, or no extras at all, leaves the visibility set by the layout.
		if (extras != null) {
			int Flag = extras.getInt("Flag");

			if (Flag == 1) {
				btnRegister.setVisibility(View.VISIBLE);
				btnForgotPassword.setVisibility(View.GONE);
			} else if (Flag == 2) {
				btnRegister.setVisibility(View.GONE);
				btnForgotPassword.setVisibility(View.VISIBLE);
			}
		}

		// This lifts the thread policy for the main thread, so disk or network calls made on it
		// are not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		btnRegister.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// checkvalid returns 1 for valid input; any other value is an error code that
				// Alert maps to a message.
				int valid = checkvalid();
				if (valid == 1) {
					register(1);
				} else {
					Alert(valid);
				}
			}
		});

		btnForgotPassword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int valid = checkvalid();
				if (valid == 1) {
					register(2);
				} else {
					Alert(valid);
				}
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Back is disabled in onBackPressed, so this button is the only way from this
				// screen back to LoginActivity.
				Intent i = new Intent(RegistrationActivity.this,
						LoginActivity.class);
				finish();
				startActivity(i);
			}
		});

		String ulbSql = "Select Count(*) from tblMstULB";
		int count = dataProvider.getMaxRecord(ulbSql);
		// The ULB list is downloaded only when the local table has no rows. Once data is stored,
		// later starts read it from the database alone.
		if (count == 0) {
			ulb();
		}

		// fillspinULB also runs here when a download has just started, but it then finds no rows
		// and does nothing; ulb() calls it again once the download succeeds.
		fillspinULB();
	}

	public void ulb() {
		ConnectivityManager connMgrCheckConnection = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfoCheckConnection = connMgrCheckConnection
				.getActiveNetworkInfo();
		// The download is tried only when an active network is both connected and available;
		// otherwise the user gets a dialog and the list stays empty.
		if (networkInfoCheckConnection != null
				&& networkInfoCheckConnection.isConnected()
				&& networkInfoCheckConnection.isAvailable()) {

			progressDialog = ProgressDialog.show(RegistrationActivity.this, "",
					getResources().getString(R.string.Downloadingdata));

			new Thread() {
				public void run() {
					try {
						importRest();
					} catch (Exception e) {
						// The catch also receives a NullPointerException that importRest throws
						// when the reply is not valid JSON. Afterwards the UI step still runs,
						// sees iDataDownload is 0, and shows the failure toast.
						progressDialog.dismiss();
					}
					// dismiss the progressdialog after execution

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// This runs on the UI thread because fillspinULB changes views; the
							// worker thread can only hand over the result through the field.
							if (iDataDownload == 1) {
								fillspinULB();
							} else {
								Toast.makeText(
										getApplicationContext(),
										getResources()
												.getString(
														R.string.Datadownloadingfailed),
										Toast.LENGTH_LONG).show();
							}
						}
					});
					progressDialog.dismiss();
				}
			}.start();
		} else {
			CustomAlert("No Network Access");
		}
	}

	public void importRest() {
		HttpClient httpClient = new DefaultHttpClient();
		// A POST with no body returns one JSON object holding the arrays "tblmstdistrict" and
		// "tblmstulb".
		HttpPost httpPost = new HttpPost("https://portal.example/public_api/getUlbList");

		try {

			HttpResponse response = httpClient.execute(httpPost);
			String ulbdata = EntityUtils.toString(response.getEntity());

			JSONObject jsonObj = null;

			try {
				// If parsing fails, jsonObj stays null and the getJSONArray call below throws an
				// exception that neither JSONException handler catches.
				jsonObj = new JSONObject(ulbdata);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// District rows are inserted before ULB rows. A JSONException part way through leaves
			// the rows already inserted in place and iDataDownload at 0.
			try {
				tblMstDistrictArray = jsonObj.getJSONArray("tblmstdistrict");
				for (int i = 0; i < tblMstDistrictArray.length(); i++) {
					JSONObject t = tblMstDistrictArray.getJSONObject(i);
					int districtID = 0, stateID = 0, createdBy = 0, updatedby = 0;
					// A numeric field keeps its default of 0 when its text is empty or the word
					// "null" in any case; only otherwise is getInt read. A missing key makes
					// getString throw JSONException and ends the whole import.
					if (t.getString("districtID") != null
							&& t.getString("districtID").length() > 0
							&& !t.getString("districtID").equalsIgnoreCase(
									"null")) {
						districtID = Integer.valueOf(t.getInt("districtID"));
					}

					if (t.getString("stateID") != null
							&& t.getString("stateID").length() > 0
							&& !t.getString("stateID").equalsIgnoreCase("null")) {
						stateID = Integer.valueOf(t.getInt("stateID"));
					}

					String districtName = t.getString("districtName");
					String districtShort = t.getString("districtShort");
					String districtCode = t.getString("districtCode");
					String createdDate = t.getString("createdDate");

					if (t.getString("createdBy") != null
							&& t.getString("createdBy").length() > 0
							&& !t.getString("createdBy").equalsIgnoreCase(
									"null")) {
						createdBy = Integer.valueOf(t.getInt("createdBy"));
					}
					if (t.getString("updatedby") != null
							&& t.getString("updatedby").length() > 0
							&& !t.getString("updatedby").equalsIgnoreCase(
									"null")) {
						updatedby = Integer.valueOf(t.getInt("updatedby"));
					}
					String updatedDate = t.getString("updatedDate");

					// Text values have each single quote doubled before they are put into the SQL
					// literal. For example, a district name O'Hara is written as 'O''Hara'.
					String insertmaster = "Insert into tblMstDistrict(districtID,stateID,districtName,districtShort,districtCode,createdDate,createdBy,updatedby,updatedDate)values("
							+ districtID
							+ ","
							+ stateID
							+ ",'"
							+ districtName.replace("'", "''")
							+ "','"
							+ districtShort.replace("'", "''")
							+ "','"
							+ districtCode.replace("'", "''")
							+ "','"
							+ createdDate.replace("'", "''")
							+ "',"
							+ createdBy
							+ ","
							+ updatedby
							+ ",'"
							+ updatedDate.replace("'", "''")
							+ "')";
					dataProvider.executeSql(insertmaster);
				}
				tblMstULBArray = jsonObj.getJSONArray("tblmstulb");
				for (int i = 0; i < tblMstULBArray.length(); i++) {
					JSONObject ulb = tblMstULBArray.getJSONObject(i);
					int ULBID = 0, BlockID = 0, DistrictID = 0, StateID = 0, LocationType = 0, CatID = 0, createdBy = 0, updatedby = 0, IsActive = 0;

					if (ulb.getString("ULBID") != null
							&& ulb.getString("ULBID").length() > 0
							&& !ulb.getString("ULBID")
									.equalsIgnoreCase("null")) {
						ULBID = Integer.valueOf(ulb.getInt("ULBID"));
					}
					if (ulb.getString("BlockID") != null
							&& ulb.getString("BlockID").length() > 0
							&& !ulb.getString("BlockID").equalsIgnoreCase(
									"null")) {
						BlockID = Integer.valueOf(ulb.getInt("BlockID"));
					}
					if (ulb.getString("DistrictID") != null
							&& ulb.getString("DistrictID").length() > 0
							&& !ulb.getString("DistrictID").equalsIgnoreCase(
									"null")) {
						DistrictID = Integer
								.valueOf(ulb.getInt("DistrictID"));
					}
					if (ulb.getString("StateID") != null
							&& ulb.getString("StateID").length() > 0
							&& !ulb.getString("StateID").equalsIgnoreCase(
									"null")) {
						StateID = Integer.valueOf(ulb.getInt("StateID"));
					}

					String ULBName = ulb.getString("ULBName");
					String CensusULBCode = ulb.getString("CensusULBCode");

					if (ulb.getString("LocationType") != null
							&& ulb.getString("LocationType").length() > 0
							&& !ulb.getString("LocationType").equalsIgnoreCase(
									"null")) {
						LocationType = Integer.valueOf(ulb
								.getInt("LocationType"));
					}

					String ULBCategory = ulb.getString("ULBCategory");

					if (ulb.getString("CatID") != null
							&& ulb.getString("CatID").length() > 0
							&& !ulb.getString("CatID").equalsIgnoreCase("null")) {
						CatID = Integer.valueOf(ulb.getInt("CatID"));
					}

					String createdDate = ulb.getString("createdDate");

					if (ulb.getString("createdBy") != null
							&& ulb.getString("createdBy").length() > 0
							&& !ulb.getString("createdBy").equalsIgnoreCase(
									"null")) {
						createdBy = Integer.valueOf(ulb.getInt("createdBy"));
					}

					if (ulb.getString("updatedby") != null
							&& ulb.getString("updatedby").length() > 0
							&& !ulb.getString("updatedby").equalsIgnoreCase(
									"null")) {
						updatedby = Integer.valueOf(ulb.getInt("updatedby"));
					}

					String updatedDate = ulb.getString("updatedDate");

					if (ulb.getString("IsActive") != null
							&& ulb.getString("IsActive").length() > 0
							&& !ulb.getString("IsActive").equalsIgnoreCase(
									"null")) {
						IsActive = Integer.valueOf(ulb.getInt("IsActive"));
					}

					// Unlike the other integer fields, Wardcount is converted by
					// Validate.returnIntegerValue and not by the empty/null check.
					int wardcount = Validate.returnIntegerValue(ulb
							.getString("Wardcount"));

					String insertmaster = "Insert into tblMstULB(ULBID,BlockID,DistrictID,StateID,ULBName,CensusULBCode,LocationType,ULBCategory,CatID,createdDate,createdBy,updatedby,updatedDate,IsActive,wardcount)values("
							+ ULBID
							+ ","
							+ BlockID
							+ ","
							+ DistrictID
							+ ","
							+ StateID
							+ ",'"
							+ ULBName.replace("'", "''")
							+ "','"
							+ CensusULBCode.replace("'", "''")
							+ "',"
							+ LocationType
							+ ",'"
							+ ULBCategory.replace("'", "''")
							+ "',"
							+ CatID
							+ ",'"
							+ createdDate.replace("'", "''")
							+ "',"
							+ createdBy
							+ ","
							+ updatedby
							+ ",'"
							+ updatedDate.replace("'", "''")
							+ "',"
							+ IsActive
							+ "," + wardcount + ")";

					// The ULB row is built in the same way as the district row, with 15 columns,
					// numbers written bare and text quoted.
					dataProvider.executeSql(insertmaster);

				}
				iDataDownload = 1;
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.Datadownloadingfailed),
						Toast.LENGTH_LONG).show();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void fillspinULB() {
		// ULBName[i] matches tblMstULB.get(i), so a list position and a row index stand for the
		// same ULB.
		tblMstULB = dataProvider.getTblMstULBReg();
		if (tblMstULB != null && tblMstULB.size() > 0) {
			String[] ULBName = new String[tblMstULB.size()];
			for (int i = 0; i < tblMstULB.size(); i++) {
				ULBName[i] = tblMstULB.get(i).getULBName();
			}

			adapter = new ArrayAdapter<String>(this, R.layout.my_spinner,
					ULBName);
			spinULB.setAdapter(adapter);
			spinULB.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The chosen text is matched back to an ID by a scan over the list, and the
					// first equal name wins. Each mismatch resets myULBID to 0, so the result is
					// either that first match's ID or 0.
					String myULBName = (String) parent
							.getItemAtPosition(position);

					for (int i = 0; i < tblMstULB.size(); i++) {
						if (tblMstULB.get(i).getULBName().equals(myULBName)) {
							myULBID = tblMstULB.get(i).getULBID();
							break;
						} else {
							myULBID = 0;
						}
					}
					System.out.println("Position " + myULBID);
				}
			});
		}
	}

	public int checkvalid() {

		// myULBID is recomputed from the typed text on every check. A value set earlier by a list
		// click is overwritten, so only text that returnID resolves counts.
		myULBID = returnID(spinULB.getText().toString().trim());

		// The checks run in a fixed order: name, then email (empty gives 3, bad format gives 4),
		// then ULB text (empty gives 5, unknown gives 6). Only the first failure is reported.
		if (etUsername.getText().toString() == null
				|| etUsername.getText().toString().length() == 0) {
			return 2;
		} else if (etEmail.getText().toString() == null
				|| etEmail.getText().toString().length() == 0) {
			return 3;
		} else {
			if (etEmail.getText().toString().length() > 0) {
				if (!Validate.emailValidator(etEmail.getText().toString()
						.trim()))
					return 4;
			}
		}

		if (spinULB.getText().toString() == null
				|| spinULB.getText().toString().length() == 0) {
			return 5;
		} else {
			if (spinULB.getText().toString().length() > 0) {
				if (myULBID == 0) {
					return 6;
				}
			}
		}

		return 1;
	}

	/**
	 * Codes outside 2 to 6, including the success code 1, show no dialog.
	 */
	public void Alert(int check) {
		if (check == 2) {
			CustomAlert(getResources().getString(R.string.enteruserfullname));
		} else if (check == 3) {
			CustomAlert(getResources().getString(R.string.enteremailaddress));
		} else if (check == 4) {
			CustomAlert(getResources().getString(R.string.validemail));
		} else if (check == 5) {
			CustomAlert(getResources().getString(R.string.selectulb));
		} else if (check == 6) {
			CustomAlert(getResources().getString(R.string.validID));
		}
	}

	/**
	 * Returns the ULBID whose ULBName and district name, joined as "name (district)", equal the
	 * given text. For example, ULB Alpha in district Beta matches "Alpha (Beta)". The result is 0
	 * when DataProvider.getMaxRecord finds none.
	 */
	public int returnID(String ulbname) {
		int id = 0;
		if (ulbname != null || ulbname.length() > 0) {
			// quotes in the typed name are doubled so they stay inside the SQL literal
			String IDSql = "Select ULBID from tblMstDistrict inner join tblMstULB where tblMstDistrict.districtID = tblMstULB.DistrictID and (ULBName || ' (' || districtName || ')') = '"
					+ ulbname.replace("'", "''") + "'";
			id = dataProvider.getMaxRecord(IDSql);
		}
		return id;
	}

	/**
	 * Flag 1 posts to the register endpoint and Flag 2 posts to the forgot-password endpoint. Both
	 * send the same three form fields: fullName, email and ulbid.
	 */
	public void register(final int Flag) {
		ConnectivityManager connMgrCheckConnection = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfoCheckConnection = connMgrCheckConnection
				.getActiveNetworkInfo();
		if (networkInfoCheckConnection != null
				&& networkInfoCheckConnection.isConnected()
				&& networkInfoCheckConnection.isAvailable()) {

			if (Flag == 1) {
				progressDialog = ProgressDialog.show(RegistrationActivity.this,
						"", getResources().getString(R.string.registeryou));
			} else if (Flag == 2) {
				progressDialog = ProgressDialog.show(RegistrationActivity.this,
						"", getResources().getString(R.string.resettingyou));
			}

			new Thread() {
				public void run() {

					try {
						// The field values and myULBID are read once at the start of the thread,
						// so edits made while the request runs are not sent.
						String UserName = etUsername.getText().toString(), Email = etEmail
								.getText().toString(), ULBID = String
								.valueOf(myULBID);

						HttpClient httpClient = new DefaultHttpClient();

						HttpPost httpPost = null;

						if (Flag == 1) {
							httpPost = new HttpPost("https://portal.example/public_api/register");
						} else if (Flag == 2) {
							httpPost = new HttpPost("https://portal.example/public_api/forgot_password");

						}

						List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(
								3);

						nameValuePair.add(new BasicNameValuePair("fullName",
								UserName));

						nameValuePair
								.add(new BasicNameValuePair("email", Email));
						nameValuePair.add(new BasicNameValuePair("ulbid", ULBID));

						try {
							httpPost.setEntity(new UrlEncodedFormEntity(
									nameValuePair));
						} catch (UnsupportedEncodingException e) {

							e.printStackTrace();

						}

						try {
							HttpResponse response = httpClient
									.execute(httpPost);
							String responseBody = EntityUtils
									.toString(response.getEntity());
							// The raw reply body becomes the message to show. After a
							// ClientProtocolException, AlertOnline keeps whatever value it had
							// before, which starts out as an empty string.
							AlertOnline = responseBody;

						} catch (ClientProtocolException e) {

							e.printStackTrace();
						} catch (IOException e) {

							e.printStackTrace();
							// An I/O failure replaces the reply with the no-network message, so
							// the dialog below still has text to show.
							AlertOnline = getResources().getString(R.string.NoNetworkAccess);
						}
					} catch (Exception e) {

						// dismiss the progressdialog
						progressDialog.dismiss();
					}
					// dismiss the progressdialog after execution

					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							if (Flag == 2) {
								String value = AlertOnline;
								// A reply whose first five characters are "ERROR", in any case, is
								// shown whole. Any other reply is read as message-hyphen-password.
								if (!(value.length() >= 5 && value.substring(0, 5).equalsIgnoreCase(
										"ERROR"))) {
									String v1 = "", v2 = "";
									if (value.length() > 0) {
										// The reply is split on hyphens. For example, "Sent-abc1"
										// gives v1 "Sent" and v2 "abc1". A password that itself
										// contains a hyphen keeps only the part before its first
										// hyphen, and a reply with no hyphen leaves v2 empty.
										String Cdt[] = value.split("-");
										v1 = Cdt[0];
										v2 = Cdt.length > 1 ? Cdt[1] : "";
										// The local password is changed only when the message
										// part, trimmed and compared without regard to case,
										// equals this exact sentence.
										if (v1
												.trim()
												.equalsIgnoreCase(
														"Successfully sent email to your registered email ID. Please login with the sent credentials to login Muzhu Sugadharam app")) {
											String UpdateSql = "Update tblMstuser set Password = '"
													+ v2.replace("'", "''") + "' where Lower(email) = ?";
											// The row is matched on the lower-cased email against
											// Lower(email), so a stored address in mixed case
											// still matches. The password text is quote-doubled
											// into the SQL, while the email is passed as a bound
											// argument.
											dataProvider.executeSql(UpdateSql, new Object[] { etEmail.getText().toString().toLowerCase() });
										}
									}
									// Only v1 is shown, so the password part of the reply never
									// appears in the dialog.
									CustomAlert(v1);
								} else {
									CustomAlert(AlertOnline);
								}
							} else {
								CustomAlert(AlertOnline);
							}
						}
					});
					// The progress dialog is dismissed from the worker thread right after the UI
					// step is posted, so it may close before the message dialog opens.
					progressDialog.dismiss();
				}
			}.start();
		} else {
			CustomAlert("No Network Access");
		}
	}

	/**
	 * Shows msg in a dialog built from the app's own layout, with no title and a transparent
	 * window background. The dialog closes when OK is tapped or the user touches outside it.
	 */
	public void CustomAlert(String msg) {
		final Dialog dialog = new Dialog(RegistrationActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = layoutInflater.inflate(R.layout.dialog_layout, null,
				false);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		dialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		TextView txtTitle = (TextView) dialog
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
	 * This empty override turns off the back key on this screen, so the Cancel button is the only
	 * way out.
	 */
	@Override
	public void onBackPressed() {
	}

}
