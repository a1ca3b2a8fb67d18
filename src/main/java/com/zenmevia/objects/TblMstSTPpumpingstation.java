/*
 * Holds one STP and pumping station pair as plain fields with getters and setters. No value is
 * checked, and a null name or location is stored as given.
 */
package com.zenmevia.objects;

/**
 * One STP joined with one of its pumping stations (TblMstSTP.STPID, STPLocation; tblmstpumpingstation.Name, Id).
 */
public class TblMstSTPpumpingstation {
    private int STPID;
    /**
     * The STP's location text, which serves as its readable label.
     */
    private String STPLocation;
    private String Name;
    /**
     * Identifies the pumping station. STPID identifies the plant it belongs to.
     */
    private int Id;

    public int getSTPID() {
        return STPID;
    }

    public void setSTPID(int sTPID) {
        STPID = sTPID;
    }

    public String getSTPLocation() {
        return STPLocation;
    }

    public void setSTPLocation(String sTPLocation) {
        STPLocation = sTPLocation;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
}
