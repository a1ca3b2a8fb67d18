/*
 * Holds one MSTCommon row as plain fields. The object is filled through its setters and read back
 * through getID and getValue, with no checks on the values.
 */
package com.zenmevia.objects;

/**
 * One combo-box option from MSTCommon: ID is the option id inside list Flag.
 */
public class MSTCommon {
    private int UID;
    /**
     * Unique only together with Flag, since different lists reuse the same numbers.
     */
    private int ID;
    private int LanguageID;
    /**
     * The option text shown to the user, in the language given by LanguageID.
     */
    private String Value;
    /**
     * Identifies which list this option belongs to.
     */
    private int Flag;
    private int IsDeleted;

    public void setUID(int uID) {
        UID = uID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public void setLanguageID(int languageID) {
        LanguageID = languageID;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    public void setIsDeleted(int isDeleted) {
        IsDeleted = isDeleted;
    }
}
