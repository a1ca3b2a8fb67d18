/*
 * Carries one flat record for a ULBID and period: Year, HalfYearly, Quarter and a separate Period
 * String, alongside STPID, PumpingStationID, the DecantingFacilityAvai and SystemforRec ints,
 * Remarks, an IsLocked flag, audit fields and IsEdited/IsUploaded flags. Each value sits behind a
 * public getter and setter with no checks.
 */
package com.zenmevia.objects;

public class tblULBYearlyDataCollectionDecanting {
    private String GUID;
    private int Counter;
    private String PeriodGUID;
    private int ULBID;
    /**
     * Year, HalfYearly, Quarter and Period are stored independently and never checked against each
     * other. So a Quarter of 7, or a Period that disagrees with Year, is kept as given.
     */
    private int Year;
    private int HalfYearly;
    private int Quarter;
    /**
     * The capture date field is named DataCaptureDate here, where the monthly record uses
     * DateOfCapture, so code copying values between the two has to map the names itself.
     */
    private String DataCaptureDate;
    private int SNO;
    private int STPID;
    /**
     * PumpingStationID and STPID are bare ints that nothing here checks against any station or
     * plant record, and both read 0 until set.
     */
    private int PumpingStationID;
    /**
     * DecantingFacilityAvai and SystemforRec are ints, not booleans, so any value passes through
     * the setters unchanged.
     */
    private int DecantingFacilityAvai;
    private int SystemforRec;
    private String Remarks;
    private int IsLocked;
    private String createdDate;
    private int createdBy;
    private int updatedBy;
    private String updatedDate;
    private String Period;
    private int IsEdited;
    private int IsUploaded;

    public int getPumpingStationID() {
        return PumpingStationID;
    }

    public void setPumpingStationID(int pumpingStationID) {
        PumpingStationID = pumpingStationID;
    }

    public int getIsUploaded() {
        return IsUploaded;
    }

    public void setIsUploaded(int isUploaded) {
        IsUploaded = isUploaded;
    }

    public int getIsEdited() {
        return IsEdited;
    }

    public void setIsEdited(int isEdited) {
        IsEdited = isEdited;
    }

    /**
     * Bean introspection turns getPeriod into the property period and getIsEdited into isEdited,
     * while the fields are Period and IsEdited. So field-based and accessor-based tools see
     * different names.
     */
    public String getPeriod() {
        return Period;
    }

    public void setPeriod(String period) {
        Period = period;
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

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }

    public int getHalfYearly() {
        return HalfYearly;
    }

    public void setHalfYearly(int halfYearly) {
        HalfYearly = halfYearly;
    }

    public int getQuarter() {
        return Quarter;
    }

    public void setQuarter(int quarter) {
        Quarter = quarter;
    }

    public String getDataCaptureDate() {
        return DataCaptureDate;
    }

    public void setDataCaptureDate(String dataCaptureDate) {
        DataCaptureDate = dataCaptureDate;
    }

    public int getSNO() {
        return SNO;
    }

    public void setSNO(int sNO) {
        SNO = sNO;
    }

    public int getSTPID() {
        return STPID;
    }

    public void setSTPID(int sTPID) {
        STPID = sTPID;
    }

    public int getDecantingFacilityAvai() {
        return DecantingFacilityAvai;
    }

    public void setDecantingFacilityAvai(int decantingFacilityAvai) {
        DecantingFacilityAvai = decantingFacilityAvai;
    }

    public int getSystemforRec() {
        return SystemforRec;
    }

    public void setSystemforRec(int systemforRec) {
        SystemforRec = systemforRec;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public int getIsLocked() {
        return IsLocked;
    }

    public void setIsLocked(int isLocked) {
        IsLocked = isLocked;
    }

    public String getCreatedDate() {
        return createdDate;
    }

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
