/*
 * Holds session values as plain fields on the application object, so every activity and fragment
 * that reaches it through getApplication or getApplicationContext reads and writes the same
 * instance. Nothing is saved to storage here, so the values last only while the process runs. Each
 * setter stores whatever it is given and each getter returns the last stored value, so callers
 * must expect null or 0 for anything not yet set. The dashboard shown reads and writes the
 * language ID, the ULB ID and position, and the ULB name.
 */
package com.zenmevia.iihs;

import android.support.multidex.MultiDexApplication;

/**
 * Extending MultiDexApplication lets the app's code span several dex files on platforms without
 * native multidex support.
 */
public class Global extends MultiDexApplication
{
    private String sGlobalstatenm;
    private int iGlobalUserID;
    private String sGlobalSeptageGUID;
    private int iGlobalStateID;
    private int iGlobalDistrictID;
    private int iGlobalBlockID;
    private int iGlobalSetstatePos;
    /**
     * Shown as the title of the dashboard's first menu item; it is null until set.
     */
    private String sGlobalUlbName;
    /**
     * The dashboard's record-entry tile resets this and iGlobalULBposition to 0.
     */
    private int iGlobalULBID;
    private int iGlobalULBposition;
    /**
     * The dashboard reads 1 as English and 2 as Tamil; the starting 0 matches neither, so no
     * locale is loaded there until the spinner sets one.
     */
    private int iGlobalLangID;
    private String sGlobalPassword;
    private String sGlobalStateCode;
    private String sGlobalDistrictCode;
    private String sGlobalBlockCode;
    /**
     * The only field with an initializer, so its getter returns an empty string rather than null
     * before any setter call.
     */
    private String sGlobaldataCollectionPeriod="";
    private String sGlobalUserFullName;
    private String sGlobalEmail;
    private String sGlobalULBPeriodGUID;
    private String sGlobalDsStpGUID;
    private String sGlobalStpGUID;

    public String getsGlobalSeptageGUID()
    {
        return sGlobalSeptageGUID;
    }

    public void setsGlobalSeptageGUID(String sGlobalSeptageGUID)
    {
        this.sGlobalSeptageGUID = sGlobalSeptageGUID;
    }

    public String getsGlobalEmail()
    {
        return sGlobalEmail;
    }

    public void setsGlobalEmail(String sGlobalEmail)
    {
        this.sGlobalEmail = sGlobalEmail;
    }

    public String getsGlobalUserFullName()
    {
        return sGlobalUserFullName;
    }

    public void setsGlobalUserFullName(String sGlobalUserFullName)
    {
        this.sGlobalUserFullName = sGlobalUserFullName;
    }

    public String getsGlobalDsStpGUID()
    {
        return sGlobalDsStpGUID;
    }

    public void setsGlobalDsStpGUID(String sGlobalDsStpGUID)
    {
        this.sGlobalDsStpGUID = sGlobalDsStpGUID;
    }

    public int getiGlobalULBID()
    {
        return iGlobalULBID;
    }

    /**
     * No range or sign check, so 0 or a negative ID is stored as given.
     */
    public void setiGlobalULBID(int iGlobalULBID)
    {
        this.iGlobalULBID = iGlobalULBID;
    }

    public int getiGlobalULBposition()
    {
        return iGlobalULBposition;
    }

    public void setiGlobalULBposition(int iGlobalULBposition)
    {
        this.iGlobalULBposition = iGlobalULBposition;
    }

    public int getiGlobalLangID()
    {
        return iGlobalLangID;
    }

    /**
     * Nothing limits this to 1 or 2; DashboardActivity selects no spinner position for other
     * values and treats them as English when choosing the PDF.
     */
    public void setiGlobalLangID(int iGlobalLangID)
    {
        this.iGlobalLangID = iGlobalLangID;
    }

    public String getsGlobalUlbName()
    {
        return sGlobalUlbName;
    }

    public void setsGlobalUlbName(String sGlobalUlbName)
    {
        this.sGlobalUlbName = sGlobalUlbName;
    }

    public String getsGlobaldataCollectionPeriod()
    {
        return sGlobaldataCollectionPeriod;
    }

    public void setsGlobaldataCollectionPeriod(String sGlobaldataCollectionPeriod)
    {
        this.sGlobaldataCollectionPeriod = sGlobaldataCollectionPeriod;
    }

    public int getiGlobalUserID()
    {
        return iGlobalUserID;
    }

    public void setiGlobalUserID(int iGlobalUserID)
    {
        this.iGlobalUserID = iGlobalUserID;
    }

    public String getsGlobalULBPeriodGUID()
    {
        return sGlobalULBPeriodGUID;
    }

    public void setsGlobalULBPeriodGUID(String sGlobalULBPeriodGUID)
    {
        this.sGlobalULBPeriodGUID = sGlobalULBPeriodGUID;
    }

    public String getsGlobalPassword()
    {
        return sGlobalPassword;
    }

    public void setsGlobalPassword(String sGlobalPassword)
    {
        this.sGlobalPassword = sGlobalPassword;
    }

    public String getsGlobalStateCode()
    {
        return sGlobalStateCode;
    }

    public void setsGlobalStateCode(String sGlobalStateCode)
    {
        this.sGlobalStateCode = sGlobalStateCode;
    }

    public String getsGlobalDistrictCode()
    {
        return sGlobalDistrictCode;
    }

    public void setsGlobalDistrictCode(String sGlobalDistrictCode)
    {
        this.sGlobalDistrictCode = sGlobalDistrictCode;
    }

    public String getsGlobalBlockCode()
    {
        return sGlobalBlockCode;
    }

    public void setsGlobalBlockCode(String sGlobalBlockCode)
    {
        this.sGlobalBlockCode = sGlobalBlockCode;
    }

    public int getiGlobalDistrictID()
    {
        return iGlobalDistrictID;
    }

    public void setiGlobalDistrictID(int iGlobalDistrictID)
    {
        this.iGlobalDistrictID = iGlobalDistrictID;
    }

    public int getiGlobalBlockID()
    {
        return iGlobalBlockID;
    }

    public void setiGlobalBlockID(int iGlobalBlockID)
    {
        this.iGlobalBlockID = iGlobalBlockID;
    }

    public int getiGlobalStateID() {
        return iGlobalStateID;
    }

    public void setiGlobalStateID(int iGlobalStateID) {
        this.iGlobalStateID = iGlobalStateID;
    }


    public int getiGlobalSetstatePos()
    {
        return iGlobalSetstatePos;
    }

    public void setiGlobalSetstatePos(int iGlobalSetstatePos)
    {
        this.iGlobalSetstatePos = iGlobalSetstatePos;
    }

    public String getsGlobalstatenm()
    {
        return sGlobalstatenm;
    }

    public void setsGlobalstatenm(String sGlobalstatenm)
    {
        this.sGlobalstatenm = sGlobalstatenm;
    }

    public String getsGlobalStpGUID()
    {
        return sGlobalStpGUID;
    }

    public void setsGlobalStpGUID(String sGlobalStpGUID)
    {
        this.sGlobalStpGUID = sGlobalStpGUID;
    }
}
