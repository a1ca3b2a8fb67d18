/*
 * Holds one data-source name for a ULB as a mutable bean of ten private fields, each with a plain
 * getter and setter. GUID, Counter and ULBID are separate caller-set values, and nothing here
 * generates the GUID or keeps Counter in step with anything. Audit data for creation and for
 * update is each an int user id plus a String timestamp.
 */
package com.zenmevia.objects;

public class tblULBDataSource {
    private int Counter;
    private String CreatedOn;
    /**
     * Createdby and Updatedby keep a lower-case b, so their bean properties are createdby and
     * updatedby, unlike createdBy in tblMstULB and in the collection beans.
     */
    private int Createdby;
    private String GUID;
    private int IsEdited;
    /**
     * IsUploaded and IsEdited are independent ints, and setting one never changes the other.
     */
    private int IsUploaded;
    private String SourceName;
    private int ULBID;
    private String UpdatedOn;
    private int Updatedby;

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

    public int getULBID() {
        return this.ULBID;
    }

    public void setULBID(int uLBID) {
        this.ULBID = uLBID;
    }

    public String getSourceName() {
        return this.SourceName;
    }

    public void setSourceName(String sourceName) {
        this.SourceName = sourceName;
    }

    public int getIsUploaded() {
        return this.IsUploaded;
    }

    public void setIsUploaded(int isUploaded) {
        this.IsUploaded = isUploaded;
    }

    public int getCreatedby() {
        return this.Createdby;
    }

    public void setCreatedby(int createdby) {
        this.Createdby = createdby;
    }

    public String getCreatedOn() {
        return this.CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        this.CreatedOn = createdOn;
    }

    public int getUpdatedby() {
        return this.Updatedby;
    }

    public void setUpdatedby(int updatedby) {
        this.Updatedby = updatedby;
    }

    public String getUpdatedOn() {
        return this.UpdatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.UpdatedOn = updatedOn;
    }
}
