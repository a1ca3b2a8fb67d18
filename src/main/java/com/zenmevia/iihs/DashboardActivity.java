/*
 * Runs the home screen: tiles open record entry, synchronization or a bundled PDF form, a spinner
 * switches the UI between English and Tamil, and the action bar offers change password and logout.
 * The spinner writes the language choice into Global and passes it to changeLang, which saves it,
 * sets the locale and relabels the visible texts. Every navigation calls finish before starting
 * the next screen, so this activity does not stay on the back stack.
 */
package com.zenmevia.iihs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class DashboardActivity extends Activity
{

	LinearLayout LayoutRecord,Layoutsynchronization,LayoutPrint;

	TextView tvrecordentry,tvsynchronization,tvChangelang,tvPrint;
	Locale myLocale;
	Global global;
	Spinner spinlan;
	ArrayAdapter<String> adapter;
	String[] Lang = {"English","தமிழ்"};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);

		global=(Global)getApplication();

		LayoutRecord = (LinearLayout) findViewById(R.id.LayoutRecordEntry);
		Layoutsynchronization = (LinearLayout) findViewById(R.id.Layoutsynchronization);
		LayoutPrint=(LinearLayout)findViewById(R.id.LayoutPrint);
		tvrecordentry = (TextView) findViewById(R.id.tvrecordentry);
		tvsynchronization = (TextView) findViewById(R.id.tvsynchronization);
		tvChangelang = (TextView) findViewById(R.id.tvChangelang);
		tvPrint=(TextView)findViewById(R.id.tvPrint);

		spinlan = (Spinner) findViewById(R.id.spinlan);

		// Portrait is requested only when Validate.isDeviceRooted returns false; otherwise the
		// orientation is left as it is.
		if (!Validate.isDeviceRooted())
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		LayoutRecord.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Resets the shared ULB ID and position to 0 before the visit screen opens,
				// dropping any earlier selection.
				global.setiGlobalULBID(0);
				global.setiGlobalULBposition(0);

				Intent mainIntent = new Intent(DashboardActivity.this,VisitActivity.class);
				finish();
				startActivity(mainIntent);

			}
		});

		Layoutsynchronization.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent mainIntent = new Intent(DashboardActivity.this,Synchronization.class);
				finish();
				startActivity(mainIntent);

			}
		});

		LayoutPrint.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// ID 2 picks the Tamil PDF; any other value, including an unset 0, picks the
				// English one.
				if(global.getiGlobalLangID() == 2)  // for Eng 1 & Tamil 2
				{
					OpenPdfFromAssets("muzhusugadharam_tamil.pdf");
				}
				else
				{
					OpenPdfFromAssets("muzhusugadharam_english.pdf");
				}
			}
		});
		fillspinnerlang();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The item orders are 0, 1 and 2, and onOptionsItemSelected switches on order, so the
		// first item, which shows the ULB name, has no action.
		menu.add(0, 0, 0, global.getsGlobalUlbName()).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, 1, 1, getResources().getString(R.string.changepassword)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, 2, 2, "Logout").setIcon(R.drawable.iihslogout).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getOrder())
		{
			case 1:
				Intent mainIntent = new Intent(DashboardActivity.this,ResetActivity.class);
				finish();
				startActivity(mainIntent);
				break;


			case 2:

				Intent logoutIntent = new Intent(DashboardActivity.this,LoginActivity.class);
				finish();
				startActivity(logoutIntent);
				break;

		}
		return true;
	}

	// Back button is disabled on this screen.
	@Override
	public void onBackPressed()
	{

	}


	/**
	 * An empty code returns before anything is saved or changed. Otherwise, for example with "ta",
	 * the code is stored, made the JVM default locale and set on the base context's resource
	 * configuration; updateTexts then reloads the labels, because views already on screen do not
	 * re-read their strings.
	 */
	public void changeLang(String lang)
	{
		if (lang.equalsIgnoreCase(""))
			return;
		myLocale = new Locale(lang);
		saveLocale(lang);
		Locale.setDefault(myLocale);
		android.content.res.Configuration config = new android.content.res.Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
		updateTexts();
	}

	public void saveLocale(String lang)

	{
		String langPref = "Language";
		SharedPreferences prefs = getSharedPreferences("CommonPrefs",Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(langPref, lang);
		// commit writes synchronously, so the value is stored before changeLang continues.
		editor.commit();
	}

	public void updateTexts()
	{
		tvrecordentry.setText(this.getResources().getString(R.string.ulbreport));
		tvsynchronization.setText(this.getResources().getString(R.string.synchronization));
		tvChangelang.setText(this.getResources().getString(R.string.Changelang));
		tvPrint.setText(this.getResources().getString(R.string.printform));
		// The action bar title is reset as well, so the Home string shows in the new language.
		getActionBar().setTitle(this.getResources().getString(R.string.Home));
	}

	private void fillspinnerlang()
	{
		adapter = new ArrayAdapter<String>(this, R.layout.my_spinner, Lang);
		spinlan.setAdapter(adapter);

		// The spinner and locale start from Global's language ID; a value other than 1 or 2 leaves
		// position 0 selected and calls no changeLang.
		if (global.getiGlobalLangID() == 1) // for English
		{
			spinlan.setSelection(0);
			changeLang("en");

		} else if (global.getiGlobalLangID() == 2) // for Tamil
		{
			spinlan.setSelection(1);
			changeLang("ta");
		}

		spinlan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// Position 0 gives ID 1 and "en", position 1 gives ID 2 and "ta"; any other
				// position changes nothing.
				if (position == 0)
				{
					global.setiGlobalLangID(1); // for Eng 1 & Tamil 2
					changeLang("en");
				} else if (position == 1)
				{
					global.setiGlobalLangID(2); // for Eng 1 & Tamil 2
					changeLang("ta");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
	}


	/**
	 * The asset is copied into the app's files directory on external storage on every call,
	 * replacing any earlier copy, and the viewer is given that file. If the copy throws, the error
	 * is only logged and the viewer is still launched.
	 */
	private void OpenPdfFromAssets(String pdffile)
	{
		AssetManager assetManager = getAssets();
		// The copy goes into the app-specific external files directory under the asset's own name.
		File file = new File(getExternalFilesDir(null),pdffile);

		InputStream in ;

		OutputStream out;
		try
		{
			in = assetManager.open(pdffile);

			// Copied to external storage so the external viewer can open it via a file:// URI
			out = new FileOutputStream(file);

			copyFile(in, out);
			in.close();

			out.flush();

			out.close();

		} catch (Exception e)
		{

			Log.e("DashboardActivity", "OpenPdfFromAssets: ", e);

		}

		Intent intent = new Intent(Intent.ACTION_VIEW);

		intent.setDataAndType(Uri.fromFile(file), "application/pdf");

		// NO_HISTORY keeps the viewer out of the activity history once the user leaves it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

		Intent intent2 = Intent.createChooser(intent, "Open File");

		// If no app can handle the chooser, the exception is caught and nothing is shown.
		try
		{
			startActivity(intent2);

		}catch(ActivityNotFoundException e)
		{
		}



	}

	/**
	 * Copies in 1024-byte chunks until read returns -1 at end of stream; writing only read bytes
	 * keeps a final partial chunk from adding stale buffer contents. Neither stream is closed
	 * here; the caller closes both.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException

	{

		byte[] buffer = new byte[1024];

		int read;

		while ((read = in.read(buffer)) != -1)
		{

			out.write(buffer, 0, read);

		}

	}

}
