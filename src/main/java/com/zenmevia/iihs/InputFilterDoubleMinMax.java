package com.zenmevia.iihs;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit whose resulting text is not a number in [min, max]. Clearing the text is
 * allowed. The text is read as a float, as the app reads it and the float capacity it is
 * compared with (a capacity of 9.7f widens to 9.6999998 as a double).
 */
public class InputFilterDoubleMinMax implements InputFilter {
	private double min, max;

	public InputFilterDoubleMinMax(double min, double max) {
		this.min = min;
		this.max = max;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		if (result.length() == 0) {
			return null;
		}
		try {
			double value = Float.parseFloat(result);
			if (value >= min && value <= max) {
				return null;
			}
		} catch (NumberFormatException e) {
		}
		return "";
	}
}
