/*
 * Mutable holder for one district row: its id, its state id, a code, a name and a short name, all
 * set one by one. Only the district id and name have getters.
 */
package com.zenmevia.objects;

/**
 * District master row.
 */
public class tblMstDistrict {
    /**
     * Until a setter runs, the ints stay 0 and the strings stay null, because the class has no
     * constructor of its own.
     */
    private int districtID;
    private int stateID;
    private String districtCode;
    private String districtName;
    private String districtShort;

    public int getDistrictID() {
        return districtID;
    }

    public void setDistrictID(int districtID) {
        this.districtID = districtID;
    }

    public void setStateID(int stateID) {
        this.stateID = stateID;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setDistrictShort(String districtShort) {
        this.districtShort = districtShort;
    }
}
