/*
 * Holds one plant record as a mutable bean whose getters and setters store and return each value
 * unchanged. No field depends on another, so the fields can be set in any order.
 */
package com.zenmevia.objects;

public class TblMstSTP {

    private String YearofComm,STPCode,STPLocation,Technology,Source;
    /**
     * All five int fields default to 0 until set. Spatiallyfound and Isactive are ints, not
     * booleans, so any integer is accepted and the class gives it no meaning.
     */
    private int STPID,ULBID,Spatiallyfound,Isactive,NoOfHHServed;
    /**
     * The floats default to 0.0 and keep about seven significant digits, so a Latitude of
     * 12.3456789 is stored as roughly 12.345679.
     */
    private float CapacityMLD,PresentInflow,Latitude,Longitude;

    public String getYearofComm() {
        return YearofComm;
    }

    public void setYearofComm(String yearofComm) {
        YearofComm = yearofComm;
    }

    public int getNoOfHHServed() {
        return NoOfHHServed;
    }

    public void setNoOfHHServed(int noOfHHServed) {
        NoOfHHServed = noOfHHServed;
    }

    public int getSTPID() {
        return STPID;
    }

    /**
     * The parameter shadows the field, so this. is required, and the same holds for setULBID,
     * setSTPCode and setSTPLocation.
     */
    public void setSTPID(int STPID) {
        this.STPID = STPID;
    }

    public int getULBID() {
        return ULBID;
    }

    public void setULBID(int ULBID) {
        this.ULBID = ULBID;
    }

    public String getSTPCode() {
        return STPCode;
    }

    public void setSTPCode(String STPCode) {
        this.STPCode = STPCode;
    }

    public String getSTPLocation() {
        return STPLocation;
    }

    public void setSTPLocation(String STPLocation) {
        this.STPLocation = STPLocation;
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

    public String getTechnology() {
        return Technology;
    }

    public void setTechnology(String technology) {
        Technology = technology;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public int getSpatiallyfound() {
        return Spatiallyfound;
    }

    public void setSpatiallyfound(int spatiallyfound) {
        Spatiallyfound = spatiallyfound;
    }

    public float getLatitude() {
        return Latitude;
    }

    public void setLatitude(float latitude) {
        Latitude = latitude;
    }

    public float getLongitude() {
        return Longitude;
    }

    public void setLongitude(float longitude) {
        Longitude = longitude;
    }

    public int getIsactive() {
        return Isactive;
    }

    public void setIsactive(int isactive) {
        Isactive = isactive;
    }

}
