/*
 * Holds one record of collected values as a mutable bean with over a hundred private fields, all
 * of them Strings except I003_D. Each field is read and written only through its own getter and
 * setter, and no method touches more than one field. Nothing is shared between accessors, so
 * callers may fill the fields in any order. Values pass through untouched, with no parsing,
 * trimming, validation or copying. Any format rules for dates, numbers or flags therefore belong
 * to whatever code fills or reads the object.
 */
package com.zenmevia.objects;

/**
 * Only the implicit no-argument constructor exists, so every instance starts with all String
 * fields null and I003_D at 0.0. No equals, hashCode or toString is defined, so two instances
 * holding identical values still compare unequal with equals.
 */
public class Show_TblULBDataCollection {
    /**
     * Counter, GUID and PeriodGUID are plain Strings here, so nothing in this class generates
     * them, checks their format or enforces that they are unique.
     */
    private String Counter, GUID, PeriodGUID, ULBID, Period, Year, HalfYearly, Quarter,
            DataCaptureDate,I000_Remark,I003_S,I006_S,I006_D;
    /**
     * Item fields come in _S/_D pairs that share a number, for example I101_S with I101_D. The
     * class never links the two, so setting one leaves its partner unchanged.
     */
    private String I101_S,I102_S,I103_S,I104_S,I105_S,I106_S,I107_S,I108_S,I109_S,I110_S;
    /**
     * I103 and I104 are the only items with extra _Q1 and _Q2 fields. That gives each of them four
     * values (_S, _D, _Q1, _Q2), all set and read independently.
     */
    private String I101_D,I102_D,I103_D,I103_Q1,I103_Q2,I104_D,I104_Q1,I104_Q2,I105_D,I106_D;
    private String I107_D,I108_D,I109_D,I110_D;

    /**
     * The 2xx group runs from I201 to I213, but I213_S and I213_D are declared further down. Any
     * code that walks this group must include them to cover all thirteen pairs.
     */
    private String I201_S,I202_S,I203_S,I204_S,I205_S,I206_S,I207_S,I208_S,I209_S,I210_S;
    private String I211_S,I212_S;
    private String I201_D,I202_D,I203_D,I204_D,I205_D,I206_D,I207_D,I208_D,I209_D,I210_D;
    /**
     * Each numbered group has one remark field, I100_Remark through I600_Remark, and these are
     * declared together here rather than beside their groups. I000_Remark is declared with the
     * first block instead.
     */
    private String I211_D,I212_D,I100_Remark,I200_Remark,I300_Remark,I400_Remark,I500_Remark,I600_Remark;

    private String I301_S,I302_S,I303_S;
    private String I301_D,I302_D,I303_D;
    /**
     * The 4xx group holds eight _S/_D pairs, 401 to 408, and has no _Q fields.
     */
    private String I401_S,I402_S,I403_S,I404_S,I405_S,I406_S,I407_S,I408_S;
    private String I401_D,I402_D,I403_D,I404_D,I405_D,I406_D,I407_D,I408_D;

    private String I501_S,I502_S,I503_S,I504_S,I505_S,I506_S;
    private String I501_D,I502_D,I503_D,I504_D,I505_D,I506_D;

    /**
     * The 6xx fields are declared as alternating _S and _D on one line, unlike the other groups.
     * Declaration order has no effect, because every accessor reads its field by name.
     */
    private String I601_S,I601_D,I602_S,I602_D;
    /**
     * I105_CurrentS is a separate field from I105_S, so the two can hold different values at once.
     * IsLocked, IsEdited and IsUploaded are held as Strings, not booleans. The class attaches no
     * meaning to their text, and an unset flag reads as null rather than as any stored value.
     */
    private String I105_CurrentS,IsLocked,IsEdited,IsUploaded;

    /**
     * These fields are declared apart from the rest of the 2xx group, and their accessors sit at
     * the top of the class, but they behave like every other pair.
     */
    private String I213_S,I213_D;

    /**
     * I003_D is the only primitive field and the only float. It defaults to 0.0 rather than null,
     * so an unset value cannot be told apart from a stored zero. A value such as 0.1 is also held
     * only approximately, while the partner field I003_S is a String that can be null.
     */
    private float I003_D;

    /**
     * The audit fields are Strings too, including the two dates. No date format is imposed, and
     * any string, empty or not, is accepted.
     */
    private String createdDate,createdBy,updatedBy,updatedDate;

    public String getI213_D() {
        return I213_D;
    }

    public void setI213_D(String i213_D) {
        I213_D = i213_D;
    }

    public String getI213_S() {
        return I213_S;
    }

    public void setI213_S(String i213_S) {
        I213_S = i213_S;
    }

    public String getI105_CurrentS() {
        return I105_CurrentS;
    }

    public void setI105_CurrentS(String i105_CurrentS) {
        I105_CurrentS = i105_CurrentS;
    }

    public String getI006_S() {
        return I006_S;
    }

    public void setI006_S(String i006_S) {
        I006_S = i006_S;
    }

    public String getI006_D() {
        return I006_D;
    }

    public void setI006_D(String i006_D) {
        I006_D = i006_D;
    }

    public String getIsUploaded() {
        return IsUploaded;
    }

    public void setIsUploaded(String isUploaded) {
        IsUploaded = isUploaded;
    }

    public String getIsEdited() {
        return IsEdited;
    }

    public void setIsEdited(String isEdited) {
        IsEdited = isEdited;
    }

    public String getCounter() {
        return Counter;
    }

    public void setCounter(String counter) {
        Counter = counter;
    }

    public String getGUID() {
        return GUID;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field. Without it, the parameter would be assigned to itself and GUID
     * would stay null.
     */
    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getPeriodGUID() {
        return PeriodGUID;
    }

    public void setPeriodGUID(String periodGUID) {
        PeriodGUID = periodGUID;
    }

    public String getULBID() {
        return ULBID;
    }

    /**
     * The parameter shadows the field here in the same way as in setGUID, so this. is needed.
     * ULBID is held as a String in this class, while TblMstSTP and TblULBContacts keep an int
     * ULBID, so any matching of records across them needs a conversion done by the caller.
     */
    public void setULBID(String ULBID) {
        this.ULBID = ULBID;
    }

    public String getPeriod() {
        return Period;
    }

    public void setPeriod(String period) {
        Period = period;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getHalfYearly() {
        return HalfYearly;
    }

    public void setHalfYearly(String halfYearly) {
        HalfYearly = halfYearly;
    }

    public String getQuarter() {
        return Quarter;
    }

    public void setQuarter(String quarter) {
        Quarter = quarter;
    }

    public String getDataCaptureDate() {
        return DataCaptureDate;
    }

    public void setDataCaptureDate(String dataCaptureDate) {
        DataCaptureDate = dataCaptureDate;
    }

    /**
     * I003_S is a String while its partner I003_D is a float, so the two accessors of this pair
     * use different types.
     */
    public String getI003_S() {
        return I003_S;
    }

    public void setI003_S(String i003_S) {
        I003_S = i003_S;
    }

    /**
     * Returns a primitive, so a record that was never given a value yields 0.0, never null.
     */
    public float getI003_D() {
        return I003_D;
    }

    /**
     * Accepts a primitive float, so a caller passing a null Float gets a NullPointerException from
     * unboxing before this method runs.
     */
    public void setI003_D(float i003_D) {
        I003_D = i003_D;
    }

    public String getI000_Remark() {
        return I000_Remark;
    }

    public void setI000_Remark(String i000_Remark) {
        I000_Remark = i000_Remark;
    }

    public String getI101_S() {
        return I101_S;
    }

    public void setI101_S(String i101_S) {
        I101_S = i101_S;
    }

    public String getI101_D() {
        return I101_D;
    }

    public void setI101_D(String i101_D) {
        I101_D = i101_D;
    }

    public String getI102_S() {
        return I102_S;
    }

    public void setI102_S(String i102_S) {
        I102_S = i102_S;
    }

    public String getI102_D() {
        return I102_D;
    }

    public void setI102_D(String i102_D) {
        I102_D = i102_D;
    }

    public String getI103_S() {
        return I103_S;
    }

    public void setI103_S(String i103_S) {
        I103_S = i103_S;
    }

    public String getI103_D() {
        return I103_D;
    }

    public void setI103_D(String i103_D) {
        I103_D = i103_D;
    }

    /**
     * Sets only the first extra value of item 103 and leaves I103_S, I103_D and I103_Q2 as they
     * were.
     */
    public String getI103_Q1() {
        return I103_Q1;
    }

    public void setI103_Q1(String i103_Q1) {
        I103_Q1 = i103_Q1;
    }

    public String getI103_Q2() {
        return I103_Q2;
    }

    public void setI103_Q2(String i103_Q2) {
        I103_Q2 = i103_Q2;
    }

    public String getI104_S() {
        return I104_S;
    }

    public void setI104_S(String i104_S) {
        I104_S = i104_S;
    }

    public String getI104_D() {
        return I104_D;
    }

    public void setI104_D(String i104_D) {
        I104_D = i104_D;
    }

    public String getI104_Q1() {
        return I104_Q1;
    }

    public void setI104_Q1(String i104_Q1) {
        I104_Q1 = i104_Q1;
    }

    public String getI104_Q2() {
        return I104_Q2;
    }

    public void setI104_Q2(String i104_Q2) {
        I104_Q2 = i104_Q2;
    }

    public String getI105_S() {
        return I105_S;
    }

    public void setI105_S(String i105_S) {
        I105_S = i105_S;
    }

    public String getI105_D() {
        return I105_D;
    }

    public void setI105_D(String i105_D) {
        I105_D = i105_D;
    }

    public String getI106_S() {
        return I106_S;
    }

    public void setI106_S(String i106_S) {
        I106_S = i106_S;
    }

    public String getI106_D() {
        return I106_D;
    }

    public void setI106_D(String i106_D) {
        I106_D = i106_D;
    }

    public String getI107_S() {
        return I107_S;
    }

    public void setI107_S(String i107_S) {
        I107_S = i107_S;
    }

    public String getI107_D() {
        return I107_D;
    }

    public void setI107_D(String i107_D) {
        I107_D = i107_D;
    }

    public String getI108_S() {
        return I108_S;
    }

    public void setI108_S(String i108_S) {
        I108_S = i108_S;
    }

    public String getI108_D() {
        return I108_D;
    }

    public void setI108_D(String i108_D) {
        I108_D = i108_D;
    }

    public String getI109_S() {
        return I109_S;
    }

    public void setI109_S(String i109_S) {
        I109_S = i109_S;
    }

    public String getI109_D() {
        return I109_D;
    }

    public void setI109_D(String i109_D) {
        I109_D = i109_D;
    }

    public String getI110_S() {
        return I110_S;
    }

    public void setI110_S(String i110_S) {
        I110_S = i110_S;
    }

    public String getI110_D() {
        return I110_D;
    }

    public void setI110_D(String i110_D) {
        I110_D = i110_D;
    }

    /**
     * The group remark is independent of the item fields, so setting or clearing it leaves I101_S
     * through I110_D unchanged.
     */
    public String getI100_Remark() {
        return I100_Remark;
    }

    public void setI100_Remark(String i100_Remark) {
        I100_Remark = i100_Remark;
    }

    public String getI201_S() {
        return I201_S;
    }

    public void setI201_S(String i201_S) {
        I201_S = i201_S;
    }

    public String getI201_D() {
        return I201_D;
    }

    public void setI201_D(String i201_D) {
        I201_D = i201_D;
    }

    public String getI202_S() {
        return I202_S;
    }

    public void setI202_S(String i202_S) {
        I202_S = i202_S;
    }

    public String getI202_D() {
        return I202_D;
    }

    public void setI202_D(String i202_D) {
        I202_D = i202_D;
    }

    public String getI203_S() {
        return I203_S;
    }

    public void setI203_S(String i203_S) {
        I203_S = i203_S;
    }

    public String getI203_D() {
        return I203_D;
    }

    public void setI203_D(String i203_D) {
        I203_D = i203_D;
    }

    public String getI204_S() {
        return I204_S;
    }

    public void setI204_S(String i204_S) {
        I204_S = i204_S;
    }

    public String getI204_D() {
        return I204_D;
    }

    public void setI204_D(String i204_D) {
        I204_D = i204_D;
    }

    public String getI205_S() {
        return I205_S;
    }

    public void setI205_S(String i205_S) {
        I205_S = i205_S;
    }

    public String getI205_D() {
        return I205_D;
    }

    public void setI205_D(String i205_D) {
        I205_D = i205_D;
    }

    public String getI206_S() {
        return I206_S;
    }

    public void setI206_S(String i206_S) {
        I206_S = i206_S;
    }

    public String getI206_D() {
        return I206_D;
    }

    public void setI206_D(String i206_D) {
        I206_D = i206_D;
    }

    public String getI207_S() {
        return I207_S;
    }

    public void setI207_S(String i207_S) {
        I207_S = i207_S;
    }

    public String getI207_D() {
        return I207_D;
    }

    public void setI207_D(String i207_D) {
        I207_D = i207_D;
    }

    public String getI208_S() {
        return I208_S;
    }

    public void setI208_S(String i208_S) {
        I208_S = i208_S;
    }

    public String getI208_D() {
        return I208_D;
    }

    public void setI208_D(String i208_D) {
        I208_D = i208_D;
    }

    public String getI209_S() {
        return I209_S;
    }

    public void setI209_S(String i209_S) {
        I209_S = i209_S;
    }

    public String getI209_D() {
        return I209_D;
    }

    public void setI209_D(String i209_D) {
        I209_D = i209_D;
    }

    public String getI210_S() {
        return I210_S;
    }

    public void setI210_S(String i210_S) {
        I210_S = i210_S;
    }

    public String getI210_D() {
        return I210_D;
    }

    public void setI210_D(String i210_D) {
        I210_D = i210_D;
    }

    public String getI211_S() {
        return I211_S;
    }

    public void setI211_S(String i211_S) {
        I211_S = i211_S;
    }

    public String getI211_D() {
        return I211_D;
    }

    public void setI211_D(String i211_D) {
        I211_D = i211_D;
    }

    public String getI212_S() {
        return I212_S;
    }

    public void setI212_S(String i212_S) {
        I212_S = i212_S;
    }

    public String getI212_D() {
        return I212_D;
    }

    public void setI212_D(String i212_D) {
        I212_D = i212_D;
    }

    public String getI200_Remark() {
        return I200_Remark;
    }

    public void setI200_Remark(String i200_Remark) {
        I200_Remark = i200_Remark;
    }

    public String getI301_S() {
        return I301_S;
    }

    public void setI301_S(String i301_S) {
        I301_S = i301_S;
    }

    public String getI301_D() {
        return I301_D;
    }

    public void setI301_D(String i301_D) {
        I301_D = i301_D;
    }

    public String getI302_S() {
        return I302_S;
    }

    public void setI302_S(String i302_S) {
        I302_S = i302_S;
    }

    public String getI302_D() {
        return I302_D;
    }

    public void setI302_D(String i302_D) {
        I302_D = i302_D;
    }

    public String getI303_S() {
        return I303_S;
    }

    public void setI303_S(String i303_S) {
        I303_S = i303_S;
    }

    public String getI303_D() {
        return I303_D;
    }

    public void setI303_D(String i303_D) {
        I303_D = i303_D;
    }

    public String getI300_Remark() {
        return I300_Remark;
    }

    public void setI300_Remark(String i300_Remark) {
        I300_Remark = i300_Remark;
    }

    public String getI401_S() {
        return I401_S;
    }

    public void setI401_S(String i401_S) {
        I401_S = i401_S;
    }

    public String getI401_D() {
        return I401_D;
    }

    public void setI401_D(String i401_D) {
        I401_D = i401_D;
    }

    public String getI402_S() {
        return I402_S;
    }

    public void setI402_S(String i402_S) {
        I402_S = i402_S;
    }

    public String getI402_D() {
        return I402_D;
    }

    public void setI402_D(String i402_D) {
        I402_D = i402_D;
    }

    public String getI403_S() {
        return I403_S;
    }

    public void setI403_S(String i403_S) {
        I403_S = i403_S;
    }

    public String getI403_D() {
        return I403_D;
    }

    public void setI403_D(String i403_D) {
        I403_D = i403_D;
    }

    public String getI404_S() {
        return I404_S;
    }

    public void setI404_S(String i404_S) {
        I404_S = i404_S;
    }

    public String getI404_D() {
        return I404_D;
    }

    public void setI404_D(String i404_D) {
        I404_D = i404_D;
    }

    public String getI405_S() {
        return I405_S;
    }

    public void setI405_S(String i405_S) {
        I405_S = i405_S;
    }

    public String getI405_D() {
        return I405_D;
    }

    public void setI405_D(String i405_D) {
        I405_D = i405_D;
    }

    public String getI406_S() {
        return I406_S;
    }

    public void setI406_S(String i406_S) {
        I406_S = i406_S;
    }

    public String getI406_D() {
        return I406_D;
    }

    public void setI406_D(String i406_D) {
        I406_D = i406_D;
    }

    public String getI407_S() {
        return I407_S;
    }

    public void setI407_S(String i407_S) {
        I407_S = i407_S;
    }

    public String getI407_D() {
        return I407_D;
    }

    public void setI407_D(String i407_D) {
        I407_D = i407_D;
    }

    public String getI408_S() {
        return I408_S;
    }

    public void setI408_S(String i408_S) {
        I408_S = i408_S;
    }

    public String getI408_D() {
        return I408_D;
    }

    public void setI408_D(String i408_D) {
        I408_D = i408_D;
    }

    public String getI400_Remark() {
        return I400_Remark;
    }

    public void setI400_Remark(String i400_Remark) {
        I400_Remark = i400_Remark;
    }

    public String getI501_S() {
        return I501_S;
    }

    public void setI501_S(String i501_S) {
        I501_S = i501_S;
    }

    public String getI501_D() {
        return I501_D;
    }

    public void setI501_D(String i501_D) {
        I501_D = i501_D;
    }

    public String getI502_S() {
        return I502_S;
    }

    public void setI502_S(String i502_S) {
        I502_S = i502_S;
    }

    public String getI502_D() {
        return I502_D;
    }

    public void setI502_D(String i502_D) {
        I502_D = i502_D;
    }

    public String getI503_S() {
        return I503_S;
    }

    public void setI503_S(String i503_S) {
        I503_S = i503_S;
    }

    public String getI503_D() {
        return I503_D;
    }

    public void setI503_D(String i503_D) {
        I503_D = i503_D;
    }

    public String getI504_S() {
        return I504_S;
    }

    public void setI504_S(String i504_S) {
        I504_S = i504_S;
    }

    public String getI504_D() {
        return I504_D;
    }

    public void setI504_D(String i504_D) {
        I504_D = i504_D;
    }

    public String getI505_S() {
        return I505_S;
    }

    public void setI505_S(String i505_S) {
        I505_S = i505_S;
    }

    public String getI505_D() {
        return I505_D;
    }

    public void setI505_D(String i505_D) {
        I505_D = i505_D;
    }

    public String getI506_S() {
        return I506_S;
    }

    public void setI506_S(String i506_S) {
        I506_S = i506_S;
    }

    public String getI506_D() {
        return I506_D;
    }

    public void setI506_D(String i506_D) {
        I506_D = i506_D;
    }

    public String getI500_Remark() {
        return I500_Remark;
    }

    public void setI500_Remark(String i500_Remark) {
        I500_Remark = i500_Remark;
    }

    public String getI601_S() {
        return I601_S;
    }

    public void setI601_S(String i601_S) {
        I601_S = i601_S;
    }

    public String getI601_D() {
        return I601_D;
    }

    public void setI601_D(String i601_D) {
        I601_D = i601_D;
    }

    public String getI602_S() {
        return I602_S;
    }

    public void setI602_S(String i602_S) {
        I602_S = i602_S;
    }

    public String getI602_D() {
        return I602_D;
    }

    public void setI602_D(String i602_D) {
        I602_D = i602_D;
    }

    public String getI600_Remark() {
        return I600_Remark;
    }

    public void setI600_Remark(String i600_Remark) {
        I600_Remark = i600_Remark;
    }

    /**
     * Returns the stored text unchanged, and a record whose lock flag was never set returns null.
     * Callers comparing it to a string literal should call equals on the literal or check for null
     * first.
     */
    public String getIsLocked() {
        return IsLocked;
    }

    public void setIsLocked(String isLocked) {
        IsLocked = isLocked;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * Uses this. for the same shadowing reason as setGUID. The four audit fields are the only
     * lowercase-named fields, and all four setters need the qualifier.
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    /**
     * Like every setter here, it stores whatever reference it is given, including null or an empty
     * string, and returns nothing to signal a change.
     */
    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
