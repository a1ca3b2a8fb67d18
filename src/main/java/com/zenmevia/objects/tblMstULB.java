/*
 * Holds one ULB row as a mutable bean of fifteen private fields, each read and written only
 * through its own getter and setter with no checks. StateID, DistrictID and BlockID are separate
 * ints, and nothing here checks that they agree with each other or with any other table. A new
 * instance reports 0 for each int and null for each String until set.
 */
package com.zenmevia.objects;

public class tblMstULB {
    private int BlockID;
    /**
     * CatID and the ULBCategory text are stored side by side and set separately, so changing one
     * leaves the other as it was. A caller that edits the category must set both to keep them
     * matching.
     */
    private int CatID;
    /**
     * CensusULBCode is a String, so leading zeros in a code are kept, which an int column would
     * drop.
     */
    private String CensusULBCode;
    private int DistrictID;
    private int IsActive;
    private int LocationType;
    private int StateID;
    private String ULBCategory;
    private int ULBID;
    private String ULBName;
    private int createdBy;
    private String createdDate;
    private String updatedDate;
    private int updatedby;
    /**
     * wardcount accepts any int, including 0 or a negative value, and nothing here ties it to
     * other ward data.
     */
    private int wardcount;

    public int getWardcount() {
        return this.wardcount;
    }

    public void setWardcount(int wardcount) {
        this.wardcount = wardcount;
    }

    /**
     * The bean property stays ULBID exactly as written, because JavaBeans leaves a name unchanged
     * when its first two letters are both capitals.
     */
    public int getULBID() {
        return this.ULBID;
    }

    public void setULBID(int uLBID) {
        this.ULBID = uLBID;
    }

    public int getBlockID() {
        return this.BlockID;
    }

    public void setBlockID(int blockID) {
        this.BlockID = blockID;
    }

    public int getDistrictID() {
        return this.DistrictID;
    }

    public void setDistrictID(int districtID) {
        this.DistrictID = districtID;
    }

    public int getStateID() {
        return this.StateID;
    }

    public void setStateID(int stateID) {
        this.StateID = stateID;
    }

    public String getULBName() {
        return this.ULBName;
    }

    public void setULBName(String uLBName) {
        this.ULBName = uLBName;
    }

    public String getCensusULBCode() {
        return this.CensusULBCode;
    }

    public void setCensusULBCode(String censusULBCode) {
        this.CensusULBCode = censusULBCode;
    }

    public int getLocationType() {
        return this.LocationType;
    }

    public void setLocationType(int locationType) {
        this.LocationType = locationType;
    }

    public String getULBCategory() {
        return this.ULBCategory;
    }

    public void setULBCategory(String uLBCategory) {
        this.ULBCategory = uLBCategory;
    }

    public int getCatID() {
        return this.CatID;
    }

    public void setCatID(int catID) {
        this.CatID = catID;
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

    public int getUpdatedby() {
        return this.updatedby;
    }

    public void setUpdatedby(int updatedby) {
        this.updatedby = updatedby;
    }

    public String getUpdatedDate() {
        return this.updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public int getIsActive() {
        return this.IsActive;
    }

    public void setIsActive(int isActive) {
        this.IsActive = isActive;
    }
}
