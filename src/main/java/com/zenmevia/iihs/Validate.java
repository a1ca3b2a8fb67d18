package com.zenmevia.iihs;

import android.os.Build;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Static helpers of the screens: input checks, GUIDs, date texts and view values.
 */
public class Validate {

	private static final Pattern EMAIL = Pattern
			.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

	/**
	 * True when the build carries test keys or an su binary is present.
	 */
	public static boolean isDeviceRooted() {
		if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
			return true;
		}
		String[] paths = { "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk" };
		for (String path : paths) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}

	public static boolean emailValidator(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

	/**
	 * A new GUID.
	 */
	public static String random() {
		return UUID.randomUUID().toString();
	}

	/**
	 * Now as "yyyy-MM-dd HH:mm:ss", the form stored in DataCaptureDate, createdDate and updatedDate.
	 */
	public static String getdateWithTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	/**
	 * Now as "yyyyMMdd_HHmmss", the suffix of the PDF file names.
	 */
	public static String getdatetimepdf() {
		return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
	}

	/**
	 * "d-M-yyyy" (the date picker text) to "yyyy-MM-dd"; a text that does not parse is returned
	 * unchanged.
	 */
	public static String changeDateFormat(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd", Locale.US)
					.format(new SimpleDateFormat("d-M-yyyy", Locale.US).parse(date));
		} catch (ParseException e) {
			return date;
		}
	}

	/**
	 * Compares a "yyyy-MM-dd" date with today: 1 before today, 2 today, 3 after today (a future
	 * date), 0 when the text is not such a date.
	 */
	public static int getDate(String date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		try {
			int c = format.format(format.parse(date)).compareTo(format.format(new Date()));
			return c < 0 ? 1 : c == 0 ? 2 : 3;
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * The integer in the text; 0 for an empty or non-numeric text.
	 */
	public static int returnIntegerValue(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * The text as stored; null reads as "".
	 */
	public static String returnStringValue(String value) {
		return value == null ? "" : value;
	}

	public static String returnStringValueOfEditText(EditText editText) {
		return editText.getText().toString().trim();
	}

	public static String returnStringValueOfTextView(TextView textView) {
		return textView.getText().toString().trim();
	}

	/**
	 * The selected position; 0 is the "Select" prompt.
	 */
	public static int returnStringValueOfSpinner(Spinner spinner) {
		return spinner.getSelectedItemPosition();
	}
}
