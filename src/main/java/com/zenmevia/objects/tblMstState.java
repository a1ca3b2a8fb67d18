/*
 * Mutable holder for one state row: id, name, code, language id, active flag, short name and image
 * URL. Only the id and the name are read back, through getters.
 */
package com.zenmevia.objects;

/**
 * State master row.
 */
public class tblMstState {
    private int StateID;
    private String StateName;
    private String StateCode;
    /**
     * The language id and the active flag are bare ints; this class puts no limit on their values.
     */
    private int LanguageID;
    private int Active;
    private String StateShort;
    private String ImageURL;

    public int getStateID() {
        return StateID;
    }

    public void setStateID(int stateID) {
        StateID = stateID;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public void setStateCode(String stateCode) {
        StateCode = stateCode;
    }

    public void setLanguageID(int languageID) {
        LanguageID = languageID;
    }

    public void setActive(int active) {
        Active = active;
    }

    public void setStateShort(String stateShort) {
        StateShort = stateShort;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }
}
