/*
 * Holds one frequency row, an ID and its text, set through the setters.
 */
package com.zenmevia.objects;

/**
 * Data collection frequency lookup row.
 */
public class tblDataCollectionFrequency {
    private int ID;
    private String Frequency;

    public void setID(int iD) {
        ID = iD;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
    }
}
