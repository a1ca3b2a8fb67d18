/*
 * Wraps a single PeriodGUID String, which stays null until it is set.
 */
package com.zenmevia.objects;

public class ULBPeriodGUIDData {
	private String PeriodGUID;

	public String getPeriodGUID() {
		return PeriodGUID;
	}

	public void setPeriodGUID(String periodGUID) {
		PeriodGUID = periodGUID;
	}

}
