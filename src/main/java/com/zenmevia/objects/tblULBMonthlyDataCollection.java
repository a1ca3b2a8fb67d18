/*
 * Holds one monthly data row for a ULB as a mutable bean of seventeen private fields, each with a
 * getter and a setter that store the value as given. The row points to its period through both a
 * Period String and a PeriodGUID String, and the class never checks that the two agree. The values
 * are a float I701_D and a String I701_S sharing one prefix, plus an I700_Remark String, and each
 * is set on its own.
 */
package com.zenmevia.objects;

public class tblULBMonthlyDataCollection {
    private int Counter;
    private String DateOfCapture;
    private String GUID;
    private String I700_Remark;
    /**
     * A float holds about seven significant digits, so setting 16777217 stores 16777216. The value
     * 0.1 is kept as the nearest float, so totals built from this field can drift.
     */
    private float I701_D;
    private String I701_S;
    private int IsEdited;
    /**
     * IsLocked is only stored and no setter here reads it. A row with IsLocked set can therefore
     * still be changed through any setter.
     */
    private int IsLocked;
    private int IsUploaded;
    private String Period;
    private String PeriodGUID;
    /**
     * SNO is a plain caller-set int, and nothing here numbers rows or stops two rows from sharing
     * one SNO.
     */
    private int SNO;
    private int ULBID;
    private int createdBy;
    private String createdDate;
    private int updatedBy;
    private String updatedDate;

    public float getI701_D() {
        return this.I701_D;
    }

    public void setI701_D(float i701_D) {
        this.I701_D = i701_D;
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

    public int getSNO() {
        return this.SNO;
    }

    public void setSNO(int sNO) {
        this.SNO = sNO;
    }

    public String getPeriod() {
        return this.Period;
    }

    public void setPeriod(String period) {
        this.Period = period;
    }

    public String getDateOfCapture() {
        return this.DateOfCapture;
    }

    public void setDateOfCapture(String dateOfCapture) {
        this.DateOfCapture = dateOfCapture;
    }

    public String getI701_S() {
        return this.I701_S;
    }

    public void setI701_S(String i701_S) {
        this.I701_S = i701_S;
    }

    public String getI700_Remark() {
        return this.I700_Remark;
    }

    public void setI700_Remark(String i700_Remark) {
        this.I700_Remark = i700_Remark;
    }

    public int getIsLocked() {
        return this.IsLocked;
    }

    public void setIsLocked(int isLocked) {
        this.IsLocked = isLocked;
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
