/*
 * Holds one contact record as a mutable bean in which each accessor reads or writes a single field
 * with no checks.
 */
package com.zenmevia.objects;

public class TblULBContacts {
    private String ContactPersonName,Designation;
    /**
     * PrimaryContact and IsActive are ints that default to 0. Nothing here limits them to 0 or 1
     * or keeps a single primary contact per ULBID.
     */
    private int ContactID,ULBID,PrimaryContact,IsActive;

    public int getContactID() {
        return ContactID;
    }

    public void setContactID(int contactID) {
        ContactID = contactID;
    }

    public int getULBID() {
        return ULBID;
    }

    /**
     * The parameter shadows the field, so this. is needed for the assignment to reach it.
     */
    public void setULBID(int ULBID) {
        this.ULBID = ULBID;
    }

    public String getContactPersonName() {
        return ContactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        ContactPersonName = contactPersonName;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public int getPrimaryContact() {
        return PrimaryContact;
    }

    public void setPrimaryContact(int primaryContact) {
        PrimaryContact = primaryContact;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }
}
