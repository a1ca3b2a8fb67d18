/*
 * Holds one row pairing an Id with a ULBID, STPID, PumpingStationName and an Isactive int, exposed
 * through getters and setters that do no checks.
 */
package com.zenmevia.objects;

public class tblmstpumpingstation {
    private int Id;
    private int ULBID;
    private int STPID;
    private String PumpingStationName;
    /**
     * Isactive is an int, so any value is kept as given, and a new object reads 0 until
     * setIsactive is called.
     */
    private int Isactive;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getULBID() {
        return ULBID;
    }

    public void setULBID(int uLBID) {
        ULBID = uLBID;
    }

    public int getSTPID() {
        return STPID;
    }

    public void setSTPID(int sTPID) {
        STPID = sTPID;
    }

    public String getPumpingStationName() {
        return PumpingStationName;
    }

    public void setPumpingStationName(String pumpingStationName) {
        PumpingStationName = pumpingStationName;
    }

    public int getIsactive() {
        return Isactive;
    }

    public void setIsactive(int isactive) {
        Isactive = isactive;
    }
}
