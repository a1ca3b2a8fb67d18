/*
 * Carries one flat per-period record tied to an STPID, with int counts such as TreatmentSeptage
 * and float measures such as CapacityMLD and PresentInflow. It also holds Remarks, an IsLocked
 * flag, audit fields and IsEdited/IsUploaded flags, all in private fields behind public getters
 * and setters that store values unchanged.
 */
package com.zenmevia.objects;

public class tblULBSTPMonthlyDataCollection {
    /**
     * A new instance starts with null Strings and zeroed numbers, so getGUID returns null and
     * getIsLocked returns 0 until the matching setter is called.
     */
    private String GUID;
    private int Counter;
    private String PeriodGUID;
    private int ULBID;
    private String Period;
    private String DateOfCapture;
    private int SNO;
    private int STPID;
    /**
     * TreatmentSeptage, DedicatedSeptage, TreatmentSewage and CoTreatment are int, so they hold no
     * fractional value. Passing one in needs an explicit cast, which drops the fraction; for
     * example, (int) 2.9f gives 2.
     */
    private int TreatmentSeptage;
    private int DedicatedSeptage;
    private int TreatmentSewage;
    /**
     * Utilization, CapacityMLD and PresentInflow are float, and nothing here relates them.
     * Utilization is not computed from inflow and capacity and stays whatever was last set.
     */
    private float Utilization;
    private int CoTreatment;
    private float CapacityMLD;
    private float PresentInflow;
    private int NoOfHHServed;
    private String Technology;
    private String Remarks;
    /**
     * IsLocked, IsEdited and IsUploaded are plain ints with no range check, so any value, not just
     * 0 or 1, is kept as given.
     */
    private int IsLocked;
    /**
     * createdDate and updatedDate are Strings that are neither parsed nor compared here, and
     * createdBy and updatedBy are ints, so the setters keep any format or value.
     */
    private String createdDate;
    private int createdBy;
    private int updatedBy;
    private String updatedDate;
    private int IsEdited;
    private int IsUploaded;

    public int getDedicatedSeptage() {
        return DedicatedSeptage;
    }

    public void setDedicatedSeptage(int dedicatedSeptage) {
        DedicatedSeptage = dedicatedSeptage;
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

    /**
     * The parameter name uLBID differs in case from the field, so this assignment needs no this
     * prefix. Renaming the parameter to ULBID would make it assign to itself and leave the field
     * unchanged.
     */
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

    public int getSTPID() {
        return STPID;
    }

    public void setSTPID(int sTPID) {
        STPID = sTPID;
    }

    public int getTreatmentSeptage() {
        return TreatmentSeptage;
    }

    public void setTreatmentSeptage(int treatmentSeptage) {
        TreatmentSeptage = treatmentSeptage;
    }

    public int getTreatmentSewage() {
        return TreatmentSewage;
    }

    public void setTreatmentSewage(int treatmentSewage) {
        TreatmentSewage = treatmentSewage;
    }

    public float getUtilization() {
        return Utilization;
    }

    public void setUtilization(float utilization) {
        Utilization = utilization;
    }

    public int getCoTreatment() {
        return CoTreatment;
    }

    public void setCoTreatment(int coTreatment) {
        CoTreatment = coTreatment;
    }

    public float getCapacityMLD() {
        return CapacityMLD;
    }

    public void setCapacityMLD(float capacityMLD) {
        CapacityMLD = capacityMLD;
    }

    public float getPresentInflow() {
        return PresentInflow;
    }

    public void setPresentInflow(float presentInflow) {
        PresentInflow = presentInflow;
    }

    public int getNoOfHHServed() {
        return NoOfHHServed;
    }

    public void setNoOfHHServed(int noOfHHServed) {
        NoOfHHServed = noOfHHServed;
    }

    public String getTechnology() {
        return Technology;
    }

    public void setTechnology(String technology) {
        Technology = technology;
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
