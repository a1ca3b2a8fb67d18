/*
 * Holds one periodic data row for a ULB as a mutable bean of nineteen private fields, each with
 * one getter and one setter and no checks. The period is described three ways: the Period String,
 * the PeriodGUID String, and the Year, HalfYearly and Quarter ints. Nothing here derives one from
 * another or checks that they match. The values come as I601 and I602 pairs, each an int _D with a
 * String _S, plus one I600_Remark String.
 */
package com.zenmevia.objects;

public class tblULBQtrDataCollection {
    private int Counter;
    private String DateOfCapture;
    private String GUID;
    private int HalfYearly;
    private String I600_Remark;
    /**
     * I601_D and I602_D are ints, unlike the float I701_D in tblULBMonthlyDataCollection. A caller
     * holding 12.75 must convert it first, and a plain cast stores 12.
     */
    private int I601_D;
    private String I601_S;
    private int I602_D;
    private String I602_S;
    private String Period;
    private String PeriodGUID;
    /**
     * Quarter, HalfYearly and Year accept any int, so a Quarter of 0 or 5 is stored as given. Any
     * range check belongs to the caller.
     */
    private int Quarter;
    /**
     * ReportingFrequency is kept apart from Frequency in tblULBDataCollectionPeriod, and setting
     * one never updates the other.
     */
    private int ReportingFrequency;
    private int ULBID;
    private int Year;
    private int createdBy;
    private String createdDate;
    private int updatedBy;
    private String updatedDate;

    public int getCounter() {
        return this.Counter;
    }

    public void setCounter(int counter) {
        this.Counter = counter;
    }

    public String getGUID() {
        return this.GUID;
    }

    public void setGUID(String gUID) {
        this.GUID = gUID;
    }

    public String getPeriodGUID() {
        return this.PeriodGUID;
    }

    public void setPeriodGUID(String periodGUID) {
        this.PeriodGUID = periodGUID;
    }

    public int getULBID() {
        return this.ULBID;
    }

    public void setULBID(int uLBID) {
        this.ULBID = uLBID;
    }

    public String getPeriod() {
        return this.Period;
    }

    public void setPeriod(String period) {
        this.Period = period;
    }

    public int getYear() {
        return this.Year;
    }

    public void setYear(int year) {
        this.Year = year;
    }

    public int getHalfYearly() {
        return this.HalfYearly;
    }

    public void setHalfYearly(int halfYearly) {
        this.HalfYearly = halfYearly;
    }

    public int getQuarter() {
        return this.Quarter;
    }

    public void setQuarter(int quarter) {
        this.Quarter = quarter;
    }

    public int getReportingFrequency() {
        return this.ReportingFrequency;
    }

    public void setReportingFrequency(int reportingFrequency) {
        this.ReportingFrequency = reportingFrequency;
    }

    public String getDateOfCapture() {
        return this.DateOfCapture;
    }

    public void setDateOfCapture(String dateOfCapture) {
        this.DateOfCapture = dateOfCapture;
    }

    public String getI601_S() {
        return this.I601_S;
    }

    public void setI601_S(String i601_S) {
        this.I601_S = i601_S;
    }

    public int getI601_D() {
        return this.I601_D;
    }

    public void setI601_D(int i601_D) {
        this.I601_D = i601_D;
    }

    public String getI602_S() {
        return this.I602_S;
    }

    public void setI602_S(String i602_S) {
        this.I602_S = i602_S;
    }

    public int getI602_D() {
        return this.I602_D;
    }

    public void setI602_D(int i602_D) {
        this.I602_D = i602_D;
    }

    public String getI600_Remark() {
        return this.I600_Remark;
    }

    public void setI600_Remark(String i600_Remark) {
        this.I600_Remark = i600_Remark;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getCreatedBy() {
        return this.createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public int getUpdatedBy() {
        return this.updatedBy;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedDate() {
        return this.updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
