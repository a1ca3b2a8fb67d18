/*
 * Holds one STP row for a ULB as a mutable bean of seventeen private fields, each read and written
 * through one getter and setter with no validation. The row is tied to its ULB twice, by the int
 * ULBID and the String ULBGUID, and also carries its own ULBSTPDataGUID. The class never fills or
 * cross-checks any of these. The measures mix types: PresentInflow and Utilization are float,
 * NoOfHHServed is int and CapcityMLD is a String.
 */
package com.zenmevia.objects;

public class tblULBSTPData {
    /**
     * CapcityMLD is text, so comparing it with the float PresentInflow needs a parse first. For
     * example, "10" must become 10.0f before any arithmetic.
     */
    private String CapcityMLD;
    /**
     * CoTreatment, TreatmentSeptage and TreatmentSewage are separate ints, so any combination of
     * them can be set at once. Nothing here makes them exclusive.
     */
    private int CoTreatment;
    private int Counter;
    private String DataCaptureDate;
    private int IsEdited;
    private int NoOfHHServed;
    private float  PresentInflow;
    private String Remarks;
    /**
     * SNO and STPID are both caller-set ints, and nothing here keeps them unique or ordered.
     */
    private int SNO;
    private int STPID;
    private String Technology;
    private int TreatmentSeptage;
    private int TreatmentSewage;
    private String ULBGUID;
    private int ULBID;
    private String ULBSTPDataGUID;
    /**
     * Utilization is stored, not computed. With capacity 10 and inflow 7.5 a caller might expect
     * 0.75, but the getter returns only what setUtilization last stored, or 0.0 on a new instance.
     */
    private float  Utilization;

    public float  getPresentInflow() {
        return this.PresentInflow;
    }

    public void setPresentInflow(float  presentInflow) {
        this.PresentInflow = presentInflow;
    }

    public int getNoOfHHServed() {
        return this.NoOfHHServed;
    }

    public void setNoOfHHServed(int noOfHHServed) {
        this.NoOfHHServed = noOfHHServed;
    }

    public int getIsEdited() {
        return this.IsEdited;
    }

    public void setIsEdited(int isEdited) {
        this.IsEdited = isEdited;
    }

    public String getULBGUID() {
        return this.ULBGUID;
    }

    public void setULBGUID(String uLBGUID) {
        this.ULBGUID = uLBGUID;
    }

    public String getULBSTPDataGUID() {
        return this.ULBSTPDataGUID;
    }

    public void setULBSTPDataGUID(String uLBSTPDataGUID) {
        this.ULBSTPDataGUID = uLBSTPDataGUID;
    }

    public int getCounter() {
        return this.Counter;
    }

    public void setCounter(int counter) {
        this.Counter = counter;
    }

    public int getULBID() {
        return this.ULBID;
    }

    public void setULBID(int uLBID) {
        this.ULBID = uLBID;
    }

    public String getDataCaptureDate() {
        return this.DataCaptureDate;
    }

    public void setDataCaptureDate(String dataCaptureDate) {
        this.DataCaptureDate = dataCaptureDate;
    }

    public int getSNO() {
        return this.SNO;
    }

    public void setSNO(int sNO) {
        this.SNO = sNO;
    }

    public int getSTPID() {
        return this.STPID;
    }

    public void setSTPID(int sTPID) {
        this.STPID = sTPID;
    }

    public int getTreatmentSeptage() {
        return this.TreatmentSeptage;
    }

    public void setTreatmentSeptage(int treatmentSeptage) {
        this.TreatmentSeptage = treatmentSeptage;
    }

    public int getTreatmentSewage() {
        return this.TreatmentSewage;
    }

    public void setTreatmentSewage(int treatmentSewage) {
        this.TreatmentSewage = treatmentSewage;
    }

    public float  getUtilization() {
        return this.Utilization;
    }

    public void setUtilization(float  utilization) {
        this.Utilization = utilization;
    }

    public int getCoTreatment() {
        return this.CoTreatment;
    }

    public void setCoTreatment(int coTreatment) {
        this.CoTreatment = coTreatment;
    }

    public String getCapcityMLD() {
        return this.CapcityMLD;
    }

    public void setCapcityMLD(String capcityMLD) {
        this.CapcityMLD = capcityMLD;
    }

    public String getTechnology() {
        return this.Technology;
    }

    public void setTechnology(String technology) {
        this.Technology = technology;
    }

    public String getRemarks() {
        return this.Remarks;
    }

    public void setRemarks(String remarks) {
        this.Remarks = remarks;
    }
}
