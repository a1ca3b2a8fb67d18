/*
 * Carries one flat record of treatment-plant values keyed by GUID and PeriodGUID, with audit
 * fields and IsEdited/IsUploaded flags. The values sit in private fields behind public getters and
 * setters that do no checks, conversion or other work.
 */
package com.zenmevia.objects;

public class tblULBSTPDedicatedSeptage {
    /**
     * Until its setter runs, GUID and the other String fields read null, while the int and float
     * fields read 0 and 0.0f. So a fresh object cannot tell an unset flag from one that was set to
     * 0.
     */
    private String GUID;
    private String TreatmentPlant;
    private int Counter;
    private String PeriodGUID;
    private int ULBID;
    private String Period;
    /**
     * Dates are kept as plain Strings and are neither parsed nor checked, so their format is
     * whatever the caller supplies.
     */
    private String DateOfCapture;
    private int SNO;
    /**
     * Utilization and CapacityMLD are float, which holds about seven significant digits; 0.1f, for
     * example, is stored as roughly 0.100000001.
     */
    private float Utilization;
    private float CapacityMLD;
    private String Technology;
    private String createdDate;
    private int createdBy;
    private int updatedBy;
    private String updatedDate;
    private int IsEdited;
    private int IsUploaded;

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getTreatmentPlant() {
        return TreatmentPlant;
    }

    public void setTreatmentPlant(String treatmentPlant) {
        TreatmentPlant = treatmentPlant;
    }

    public int getCounter() {
        return Counter;
    }

    public void setCounter(int counter) {
        Counter = counter;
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

    public void setULBID(int ULBID) {
        this.ULBID = ULBID;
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

    public void setSNO(int SNO) {
        this.SNO = SNO;
    }

    public float getUtilization() {
        return Utilization;
    }

    public void setUtilization(float utilization) {
        Utilization = utilization;
    }

    public float getCapacityMLD() {
        return CapacityMLD;
    }

    public void setCapacityMLD(float capacityMLD) {
        CapacityMLD = capacityMLD;
    }

    public String getTechnology() {
        return Technology;
    }

    public void setTechnology(String technology) {
        Technology = technology;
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

    /**
     * Bean introspection names this property isEdited from the getter, while the field is
     * IsEdited, so tools that read fields and tools that read accessors see different keys.
     */
    public int getIsEdited() {
        return IsEdited;
    }

    public void setIsEdited(int isEdited) {
        IsEdited = isEdited;
    }

    public int getIsUploaded() {
        return IsUploaded;
    }

    public void setIsUploaded(int isUploaded) {
        IsUploaded = isUploaded;
    }
}
