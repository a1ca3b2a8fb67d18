/*
 * Holds one Tblmstdesludgeoperator row as plain fields set one at a time, with no checks on the
 * values.
 */
package com.zenmevia.objects;

/**
 * Desludging operator row of a ULB.
 */
public class Tblmstdesludgeoperator {
    private int Id;
    private int ULBID;
    private String Name;
    /**
     * The INTEGER column value exactly as read.
     */
    private int IsActive;

    public void setId(int id) {
        Id = id;
    }

    public void setULBID(int uLBID) {
        ULBID = uLBID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }
}
