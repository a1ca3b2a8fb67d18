/*
 * Holds one reporting-period row for a ULB as a mutable bean. Each of its eighteen private fields
 * has one getter and one setter that store values as given. Period, MonthPeriod and the int
 * Frequency are kept separately, so nothing here derives one from another or checks that they
 * agree. Change tracking uses four tablet and online pairs, each an int user id in a By field with
 * a String timestamp in the matching On field. The class keeps no rule about which pair is set
 * first.
 */
package com.zenmevia.objects;

public class tblULBDataCollectionPeriod {
    private int Counter;
    private String DataCaptureDate;
    private int Frequency;
    /**
     * IsEdited and IsUploaded are independent ints, so marking a row uploaded does not clear
     * IsEdited. The caller must reset it when that is wanted.
     */
    private int IsEdited;
    private int IsUploaded;
    private String MonthPeriod;
    private int OnlineDownloadedBy;
    private String OnlineDownloadedOn;
    private int OnlineModifiedBy;
    private String OnlineModifiedOn;
    private String Period;
    /**
     * tblULBMonthlyDataCollection and tblULBQtrDataCollection carry a PeriodGUID String under the
     * same name. This class never generates the value, so it stays null until setPeriodGUID is
     * called.
     */
    private String PeriodGUID;
    /**
     * Status has no allowed range here, and any int, 0 included, is stored and returned unchanged.
     */
    private int Status;
    private String TabledModifiedOn;
    private int TabletModifiedBy;
    private int TabletUploadedBy;
    private String TabletUploadedOn;
    private int ULBID;

    public String getMonthPeriod() {
        return this.MonthPeriod;
    }

    public void setMonthPeriod(String monthPeriod) {
        this.MonthPeriod = monthPeriod;
    }

    public int getIsUploaded() {
        return this.IsUploaded;
    }

    public void setIsUploaded(int isUploaded) {
        this.IsUploaded = isUploaded;
    }

    public int getIsEdited() {
        return this.IsEdited;
    }

    public void setIsEdited(int isEdited) {
        this.IsEdited = isEdited;
    }

    public int getCounter() {
        return this.Counter;
    }

    public void setCounter(int counter) {
        this.Counter = counter;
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

    public int getFrequency() {
        return this.Frequency;
    }

    public void setFrequency(int frequency) {
        this.Frequency = frequency;
    }

    public String getDataCaptureDate() {
        return this.DataCaptureDate;
    }

    public void setDataCaptureDate(String dataCaptureDate) {
        this.DataCaptureDate = dataCaptureDate;
    }

    public int getStatus() {
        return this.Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public int getTabletModifiedBy() {
        return this.TabletModifiedBy;
    }

    public void setTabletModifiedBy(int tabletModifiedBy) {
        this.TabletModifiedBy = tabletModifiedBy;
    }

    /**
     * This getter and its setter use the Tabled spelling, while the By partner uses Tablet. Code
     * that builds accessor names from one shared prefix will not find both members, so refer to
     * each by its name as written.
     */
    public String getTabledModifiedOn() {
        return this.TabledModifiedOn;
    }

    public void setTabledModifiedOn(String tabledModifiedOn) {
        this.TabledModifiedOn = tabledModifiedOn;
    }

    public int getOnlineModifiedBy() {
        return this.OnlineModifiedBy;
    }

    public void setOnlineModifiedBy(int onlineModifiedBy) {
        this.OnlineModifiedBy = onlineModifiedBy;
    }

    public String getOnlineModifiedOn() {
        return this.OnlineModifiedOn;
    }

    public void setOnlineModifiedOn(String onlineModifiedOn) {
        this.OnlineModifiedOn = onlineModifiedOn;
    }

    public int getTabletUploadedBy() {
        return this.TabletUploadedBy;
    }

    public void setTabletUploadedBy(int tabletUploadedBy) {
        this.TabletUploadedBy = tabletUploadedBy;
    }

    public String getTabletUploadedOn() {
        return this.TabletUploadedOn;
    }

    public void setTabletUploadedOn(String tabletUploadedOn) {
        this.TabletUploadedOn = tabletUploadedOn;
    }

    public int getOnlineDownloadedBy() {
        return this.OnlineDownloadedBy;
    }

    public void setOnlineDownloadedBy(int onlineDownloadedBy) {
        this.OnlineDownloadedBy = onlineDownloadedBy;
    }

    public String getOnlineDownloadedOn() {
        return this.OnlineDownloadedOn;
    }

    public void setOnlineDownloadedOn(String onlineDownloadedOn) {
        this.OnlineDownloadedOn = onlineDownloadedOn;
    }
}
