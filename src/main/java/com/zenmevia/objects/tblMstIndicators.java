/*
 * Holds one indicator row as a mutable bean of twenty-four private fields. Each field has one
 * public getter and one setter, and they copy the value in or out with no validation, conversion
 * or derived result. Numeric columns are int and text columns are String, and the created and
 * updated dates are String too. A new instance therefore reports 0 for every int and null for
 * every String until that field's setter runs. No field depends on another, so callers may fill
 * and read them in any order.
 */
package com.zenmevia.objects;

public class tblMstIndicators {
    /**
     * Breakup, Sequence and the other int columns accept any int, including zero and negatives.
     * Nothing here bounds them or checks that a Sequence value is unique among indicators.
     */
    private int Breakup;
    private String Description;
    /**
     * Formula is kept as raw text that this class never parses or evaluates. It is not tied to
     * IsCalculated, so a row may carry a Formula with IsCalculated set to any value.
     */
    private String Formula;
    private int FrequencyOfReporting;
    private int HeadingID;
    private String IndicatorCode;
    private String IndicatorLevel;
    private String IndicatorName;
    private int IndicatorType;
    /**
     * IsCalculated, IsCumulative, KeyIndicator and NotForReporting are ints rather than booleans.
     * A setter stores 2 or -1 as readily as 0 or 1, so every reader must apply the same rule for
     * which values count as set.
     */
    private int IsCalculated;
    private int IsCumulative;
    private int KeyIndicator;
    private int NotForReporting;
    private int ResponseType;
    private int Sequence;
    private String ShortName;
    private String Type;
    private String UoM;
    private int createdBy;
    /**
     * Dates are kept as String with no format check. Sorting or comparing them as text matches
     * time order only if every writer uses one fixed-width format.
     */
    private String createdDate;
    private int displayIndicator;
    private int indicatorID;
    private String updatedDate;
    private int updatedby;

    public int getIndicatorID() {
        return this.indicatorID;
    }

    public void setIndicatorID(int indicatorID) {
        this.indicatorID = indicatorID;
    }

    public int getHeadingID() {
        return this.HeadingID;
    }

    public void setHeadingID(int headingID) {
        this.HeadingID = headingID;
    }

    public String getIndicatorName() {
        return this.IndicatorName;
    }

    public void setIndicatorName(String indicatorName) {
        this.IndicatorName = indicatorName;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public int getIndicatorType() {
        return this.IndicatorType;
    }

    public void setIndicatorType(int indicatorType) {
        this.IndicatorType = indicatorType;
    }

    /**
     * JavaBeans naming takes the property name from the accessor, not from the field. getUoM gives
     * the property uoM, because a leading capital followed by a lower-case letter is lowered.
     */
    public String getUoM() {
        return this.UoM;
    }

    public void setUoM(String uoM) {
        this.UoM = uoM;
    }

    public int getResponseType() {
        return this.ResponseType;
    }

    public void setResponseType(int responseType) {
        this.ResponseType = responseType;
    }

    public int getIsCalculated() {
        return this.IsCalculated;
    }

    public void setIsCalculated(int isCalculated) {
        this.IsCalculated = isCalculated;
    }

    public int getDisplayIndicator() {
        return this.displayIndicator;
    }

    public void setDisplayIndicator(int displayIndicator) {
        this.displayIndicator = displayIndicator;
    }

    public String getFormula() {
        return this.Formula;
    }

    public void setFormula(String formula) {
        this.Formula = formula;
    }

    public int getNotForReporting() {
        return this.NotForReporting;
    }

    public void setNotForReporting(int notForReporting) {
        this.NotForReporting = notForReporting;
    }

    public int getFrequencyOfReporting() {
        return this.FrequencyOfReporting;
    }

    public void setFrequencyOfReporting(int frequencyOfReporting) {
        this.FrequencyOfReporting = frequencyOfReporting;
    }

    public int getIsCumulative() {
        return this.IsCumulative;
    }

    public void setIsCumulative(int isCumulative) {
        this.IsCumulative = isCumulative;
    }

    public int getKeyIndicator() {
        return this.KeyIndicator;
    }

    public void setKeyIndicator(int keyIndicator) {
        this.KeyIndicator = keyIndicator;
    }

    public String getIndicatorLevel() {
        return this.IndicatorLevel;
    }

    public void setIndicatorLevel(String indicatorLevel) {
        this.IndicatorLevel = indicatorLevel;
    }

    public String getIndicatorCode() {
        return this.IndicatorCode;
    }

    public void setIndicatorCode(String indicatorCode) {
        this.IndicatorCode = indicatorCode;
    }

    public String getShortName() {
        return this.ShortName;
    }

    public void setShortName(String shortName) {
        this.ShortName = shortName;
    }

    public int getSequence() {
        return this.Sequence;
    }

    public void setSequence(int sequence) {
        this.Sequence = sequence;
    }

    public int getBreakup() {
        return this.Breakup;
    }

    public void setBreakup(int breakup) {
        this.Breakup = breakup;
    }

    public String getType() {
        return this.Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getCreatedBy() {
        return this.createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * The lower-case b gives the bean property updatedby, while tblULBMonthlyDataCollection and
     * tblULBQtrDataCollection use updatedBy. A mapper that matches by property name needs each
     * class's own spelling.
     */
    public int getUpdatedby() {
        return this.updatedby;
    }

    public void setUpdatedby(int updatedby) {
        this.updatedby = updatedby;
    }

    public String getUpdatedDate() {
        return this.updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
