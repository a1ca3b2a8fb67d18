/*
 * Write-only holder for one indicator heading row: id, name, numeric code, sequence, an active
 * flag and who created or last updated it and when. No getter exists, so code outside this class
 * cannot read back any value set here.
 */
package com.zenmevia.objects;

/**
 * Indicator heading master row.
 */
public class tblMstIndicatorHeading {
    private int HeadingID;
    private String HeadingName;
    /**
     * The code is a float, so leading or trailing zeros of a typed code are not kept, and 1.10 and
     * 1.1 end up as the same value.
     */
    private float HeadingCode;
    private int Sequence;
    private int IsActive;
    /**
     * Dates are kept as plain strings, exactly as given, with no parsing or checking.
     */
    private String createdDate;
    private int createdBy;
    private int updatedby;
    private String updatedDate;

    public void setHeadingID(int headingID) {
        HeadingID = headingID;
    }

    public void setHeadingName(String headingName) {
        HeadingName = headingName;
    }

    public void setHeadingCode(float headingCode) {
        HeadingCode = headingCode;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setUpdatedby(int updatedby) {
        this.updatedby = updatedby;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
