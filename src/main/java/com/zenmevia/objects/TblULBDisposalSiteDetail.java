/*
 * Holds one detail row with the same key fields TblULBDataCollection declares (Counter, GUID,
 * PeriodGUID, Period, ULBID), plus a capture date, SNO, DOID, a float Distance, the DisposalSTP
 * text, audit fields and Flag. Each method is a direct getter or setter with no checks, and the
 * implicit constructor leaves numbers at zero and Strings at null.
 */
package com.zenmevia.objects;

public class TblULBDisposalSiteDetail {
	private int Counter;
	private String GUID;
	private String PeriodGUID;
	private String Period;
	private int ULBID;
	/**
	 * This field is named DateOfCapture, while the collection class uses DataCaptureDate, so
	 * copying between the two needs an explicit mapping.
	 */
	private String DateOfCapture;
	private int SNO;
	private int DOID;
	/**
	 * Distance is a float with no unit field beside it, and any value, including a negative one,
	 * is accepted.
	 */
	private float Distance;
	private String DisposalSTP;
	private int createdBy;
	private String createdDate;
	private int updatedBy;
	private String updatedDate;
	private int Flag; 
	
	
	public String getDisposalSTP() {
		return DisposalSTP;
	}


	public void setDisposalSTP(String disposalSTP) {
		DisposalSTP = disposalSTP;
	}


	public int getFlag() {
		return Flag;
	}


	public void setFlag(int flag) {
		Flag = flag;
	}


	public float getDistance() {
		return Distance;
	}


	public void setDistance(float distance) {
		Distance = distance;
	}


	public int getCounter() {
		return Counter;
	}


	public void setCounter(int counter) {
		Counter = counter;
	}


	public String getGUID() {
		return GUID;
	}


	public void setGUID(String gUID) {
		GUID = gUID;
	}


	public String getPeriodGUID() {
		return PeriodGUID;
	}


	public void setPeriodGUID(String periodGUID) {
		PeriodGUID = periodGUID;
	}


	public int getULBID() {
		return ULBID;
	}


	public void setULBID(int uLBID) {
		ULBID = uLBID;
	}


	public String getPeriod() {
		return Period;
	}


	public void setPeriod(String period) {
		Period = period;
	}


	public String getDateOfCapture() {
		return DateOfCapture;
	}


	public void setDateOfCapture(String dateOfCapture) {
		DateOfCapture = dateOfCapture;
	}


	public int getSNO() {
		return SNO;
	}


	public void setSNO(int sNO) {
		SNO = sNO;
	}


	public int getDOID() {
		return DOID;
	}


	public void setDOID(int dOID) {
		DOID = dOID;
	}


	public String getCreatedDate() {
		return createdDate;
	}


	/**
	 * this. is needed because the parameter shadows the field of the same name.
	 */
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}


	public int getCreatedBy() {
		return createdBy;
	}


	public void setCreatedBy(int createdBy) {
		this.createdBy = createdBy;
	}


	public int getUpdatedBy() {
		return updatedBy;
	}


	public void setUpdatedBy(int updatedBy) {
		this.updatedBy = updatedBy;
	}


	public String getUpdatedDate() {
		return updatedDate;
	}


	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}


	
}
