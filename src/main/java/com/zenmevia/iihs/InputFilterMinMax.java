package com.zenmevia.iihs;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Limits a decimal field to at most maxDigits digits before the point and maxDecimals after it,
 * e.g. (3, 2) takes 135, 135.5 and 0.25 but not 1350 or 1.255. Its callers (ULBFragment5) pass
 * (3, 2) for lpcd, septage and distance values that are read back with Float.valueOf. Clearing
 * the text is allowed.
 */
public class InputFilterMinMax implements InputFilter {
	private Pattern pattern;

	public InputFilterMinMax(int maxDigits, int maxDecimals) {
		pattern = Pattern.compile("\\d{1," + maxDigits + "}(\\.\\d{0," + maxDecimals + "})?");
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		if (result.length() == 0 || pattern.matcher(result).matches()) {
			return null;
		}
		return "";
	}
}
