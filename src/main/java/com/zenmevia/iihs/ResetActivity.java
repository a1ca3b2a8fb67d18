/*
 * Lets the signed-in user change their password. The name and email come from Global and cannot be
 * edited, and the municipal body is fixed to one entry; the user types the old, new and
 * confirmation passwords. A Reset click runs checkvalid, and its code either starts reset or is
 * turned into a message by Alert. reset posts the form on a worker thread, then back on the UI
 * thread compares the reply with a fixed success sentence. On a match it writes an MD5 hex of the
 * new password to tblMstuser and to Global. Cancel and Back both finish this screen and open
 * DashboardActivity.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.objects.tblMstULB;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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

public class ResetActivity extends Activity {

    Button btnReset, btnCancel;
    EditText etUsername, etEmail, etOldPassword, etNewPasssword, etConfirmPassword;
    private ProgressDialog progressDialog;
    Spinner spinULB;
    DataProvider dataProvider;
    /**
     * Replaced by fillspinULB and returnID, each with a different DataProvider query; spinner
     * position p maps to list index p - 1 because position 0 holds the prompt.
     */
    ArrayList<tblMstULB> tblMstULB = new ArrayList<tblMstULB>();
    ArrayAdapter<String> adapter;
    Global global;

    /**
     * Text shown after a reset attempt: the response body, or the no-network string on an
     * IOException. The worker thread writes it and the runnable that thread posts afterwards reads
     * it.
     */
    String AlertOnline = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset);

        dataProvider = new DataProvider(getApplicationContext());
        // The cast requires the manifest's application class to be Global; it supplies the user's
        // name, email, ID and stored password.
        global = (Global) getApplication();

        btnReset = (Button) findViewById(R.id.btnReset);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        etUsername = (EditText) findViewById(R.id.etUsername);
        etEmail = (EditText) findViewById(R.id.etEmail);
        etOldPassword = (EditText) findViewById(R.id.etOldPassword);
        etNewPasssword = (EditText) findViewById(R.id.etNewPasssword);
        etConfirmPassword = (EditText) findViewById(R.id.etConfirmPassword);
        spinULB = (Spinner) findViewById(R.id.spinULB);

        getActionBar().setTitle(getResources().getString(R.string.reset));

        // Orientation is locked to portrait only when Validate.isDeviceRooted returns false.
        if (!Validate.isDeviceRooted()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Both fields are filled from Global and disabled, so checks 2 to 4 fail only if Global
        // holds an empty or malformed value.
        etUsername.setEnabled(false);
        etEmail.setEnabled(false);

        etUsername.setText(global.getsGlobalUserFullName());
        etEmail.setText(global.getsGlobalEmail());

        // Installs a thread policy that permits every operation, so StrictMode imposes no penalty
        // for disk or network work on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        btnReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // checkvalid returns 1 when every check passes, otherwise a code from 2 to 9 that
                // Alert maps to a message.
                int check = checkvalid();
                if (check == 1) {
                    reset();
                } else {
                    Alert(check);
                }
            }
        });
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // finish runs before startActivity, so this screen leaves the back stack and the
                // dashboard does not return to it.
                Intent i = new Intent(ResetActivity.this, DashboardActivity.class);
                finish();
                startActivity(i);
            }
        });
        fillspinULB();
    }

    /**
     * Builds a name array one longer than the list, with the prompt at index 0. With 3 rows,
     * positions 1 to 3 show rows 0 to 2. On a null or empty list no adapter is set.
     */
    public void fillspinULB() {
        tblMstULB = dataProvider.getTblMstULBReg();
        if (tblMstULB != null && tblMstULB.size() > 0) {
            String ULBName[] = new String[tblMstULB.size() + 1];
            ULBName[0] = getResources().getString(R.string.sSelect); // Spinner
            // Top
            // Text
            for (int i = 1; i < tblMstULB.size() + 1; i++) {
                ULBName[i] = tblMstULB.get(i - 1).getULBName();
            }
            adapter = new ArrayAdapter<String>(ResetActivity.this,
                    R.layout.my_spinner, ULBName);
            spinULB.setAdapter(adapter);
            // Preselecting position 1 and disabling the spinner fixes the choice to the first row,
            // so check 5 passes whenever the list was non-empty.
            spinULB.setSelection(1);
            spinULB.setEnabled(false);
        }
    }

    /**
     * Runs the checks in a fixed order and returns the first failure. For example, an empty old
     * password together with mismatched new and confirm values returns 6, not 9.
     */
    public int checkvalid() {
        int flag = 1;
        if (etUsername.getText().toString() == null || etUsername.getText().toString().length() == 0) {
            flag = 2;
        } else if (etEmail.getText().toString() == null || etEmail.getText().toString().length() == 0) {
            flag = 3;
        } else if (etEmail.getText().toString().length() > 0
                && !Validate.emailValidator(etEmail.getText().toString()
                .trim())) {
            flag = 4;
        } else if (spinULB.getSelectedItemPosition() == 0) {
            flag = 5;
        } else if (etOldPassword.getText().toString() == null || etOldPassword.getText().toString().length() == 0) {
            flag = 6;
        } else if (etNewPasssword.getText().toString() == null || etNewPasssword.getText().toString().length() == 0) {
            flag = 7;
        } else if (etConfirmPassword.getText().toString() == null || etConfirmPassword.getText().toString().length() == 0) {
            flag = 8;
        } else if (etNewPasssword.getText().toString().length() > 0 && etConfirmPassword.getText().toString().length() > 0 && !etNewPasssword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            flag = 9;
        }
        return flag;
    }

    /**
     * Codes 1 and anything outside 2 to 9 show no dialog.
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
            CustomAlert(getResources().getString(R.string.enterold));
        } else if (check == 7) {
            CustomAlert(getResources().getString(R.string.enternew));
        } else if (check == 8) {
            CustomAlert(getResources().getString(R.string.enterconfirm));
        } else if (check == 9) {
            CustomAlert(getResources().getString(R.string.newconfirm));
        }
    }

    /**
     * Position 0, the prompt, yields 0. Otherwise the list is reloaded with getTblMstULB and the
     * entry at pos - 1 is used; for example, position 1 gives the ID of element 0.
     */
    public int returnID(int pos) {
        int ID = 0;
        tblMstULB = dataProvider.getTblMstULB();
        if (pos > 0)
            ID = tblMstULB.get(pos - 1).getULBID();
        return ID;
    }

    /**
     * Proceeds only when an active network exists and reports both connected and available;
     * otherwise it shows a fixed English message without starting a thread.
     */
    public void reset() {
        ConnectivityManager connMgrCheckConnection = null;
        NetworkInfo networkInfoCheckConnection = null;

        connMgrCheckConnection = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfoCheckConnection = connMgrCheckConnection.getActiveNetworkInfo();

        if (networkInfoCheckConnection != null
                && networkInfoCheckConnection.isConnected() && networkInfoCheckConnection.isAvailable()) {
            progressDialog = ProgressDialog.show(ResetActivity.this, "",
                    getResources().getString(R.string.resetting));

            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        // The field values are read on the worker thread just before the request
                        // is built.
                        String UserName = etUsername.getText().toString();
                        String Email = etEmail.getText().toString();
                        String ULBID = String.valueOf(returnID(spinULB
                                .getSelectedItemPosition()));
                        String OldPassword = etOldPassword.getText().toString();
                        String NewPassword = etNewPasssword.getText().toString();

                        HttpClient httpClient = new DefaultHttpClient();
                        HttpPost httpPost = new HttpPost("https://portal.example/public_api/change_password");

                        // Five form fields are sent URL-encoded in the POST body, and the ULB ID
                        // is sent as text.
                        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(5);
                        nameValuePair.add(new BasicNameValuePair("fullName", UserName));
                        nameValuePair.add(new BasicNameValuePair("email", Email));
                        nameValuePair.add(new BasicNameValuePair("ulbid", ULBID));
                        nameValuePair.add(new BasicNameValuePair("oldPassword", OldPassword));
                        nameValuePair.add(new BasicNameValuePair("newPassword", NewPassword));
                        try {
                            httpPost.setEntity(new UrlEncodedFormEntity(
                                    nameValuePair));

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The whole response body becomes the message. An IOException sets the
                        // no-network string, and a ClientProtocolException leaves AlertOnline
                        // unchanged.
                        try {
                            HttpResponse response = httpClient.execute(httpPost);
                            String responseBody = EntityUtils.toString(response
                                    .getEntity());

                            AlertOnline = responseBody;
                        } catch (ClientProtocolException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                            AlertOnline = getResources().getString(R.string.NoNetworkAccess);
                        }
                    } catch (Exception ex) {
                        // Any other exception dismisses the progress dialog here; execution then
                        // continues and still posts the result runnable below.
                        progressDialog.dismiss();
                    }
                    // The dialog and the database update run on the UI thread because CustomAlert
                    // creates views.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Success means the trimmed reply equals this sentence, ignoring case.
                            // Any other reply, including a server error text, is only displayed.
                            if (AlertOnline.trim().equalsIgnoreCase("Successfully updated your password.")) {
                                // The local copy is the MD5 hex of the new password, and the same
                                // value goes into Global.
                                String Password = md5(etNewPasssword.getText().toString());
                                String UpdateSql = "Update tblMstuser set Password = '" + Password
                                        + "' " + "where UserID = '" + global.getiGlobalUserID() + "'";
                                dataProvider.executeSql(UpdateSql);
                                global.setsGlobalPassword(Password);
                            }
                            CustomAlert(AlertOnline);
                        }
                    });
                    // This dismissal follows the post, so the result dialog may appear before or
                    // after the progress dialog closes.
                    progressDialog.dismiss();
                }

            };
            thread.start();
        } else {
            CustomAlert("No Network Access");
        }
    }

    /**
     * Hashes s.getBytes() in the platform default charset and returns the 16-byte digest as 32
     * lowercase hex characters, or "" if MD5 is unavailable.
     */
    public static final String md5(final String s) {
        final String MD5 = "MD5";
        try {
            MessageDigest digest = MessageDigest.getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops sign extension: byte -1 becomes 255 and prints "ff"
                // instead of "ffffffff".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // A single-digit value is left-padded, so byte 10 gives "a", which becomes "0a"
                // and keeps every byte at two characters.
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
     * Shows a title-less dialog built from dialog_layout with msg in its text view. It closes on
     * OK or on a touch outside, and the transparent window background lets the layout's own
     * background show.
     */
    public void CustomAlert(String msg) {
        final Dialog dialog = new Dialog(ResetActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflator = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.dialog_layout, null, false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(v);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_alert_message);
        txtTitle.setText(msg);
        Button btnok = (Button) dialog.findViewById(R.id.btn_ok);
        btnok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the dashboard is then started
        // explicitly, as Cancel does.
        super.onBackPressed();
        Intent i = new Intent(ResetActivity.this, DashboardActivity.class);
        finish();
        startActivity(i);
    }
}
