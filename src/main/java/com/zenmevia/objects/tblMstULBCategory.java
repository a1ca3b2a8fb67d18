/*
 * Holds one category row: an int CatID, an int IsActive and a String ULBCatName, each with a plain
 * getter and setter. Nothing here links this CatID to the one stored in tblMstULB.
 */
package com.zenmevia.objects;

public class tblMstULBCategory {
    private int CatID;
    private int IsActive;
    private String ULBCatName;

    public int getIsActive() {
        return this.IsActive;
    }

    public void setIsActive(int isActive) {
        this.IsActive = isActive;
    }

    public int getCatID() {
        return this.CatID;
    }

    public void setCatID(int catID) {
        this.CatID = catID;
    }

    public String getULBCatName() {
        return this.ULBCatName;
    }

    public void setULBCatName(String uLBCatName) {
        this.ULBCatName = uLBCatName;
    }
}
