/*
 * Holds one record of collected values as a mutable bean. It carries identifying keys and period
 * parts, then numbered I-series entries, each split into a numeric _D value and a String _S value.
 * It also has one remark per group (I000_Remark to I600_Remark), followed by audit and status
 * integers. Every method is a plain getter or setter on a single field, with no validation,
 * conversion or cross-field logic, so values come back exactly as they were set. There is no
 * declared constructor, so the implicit no-argument one leaves ints at 0, floats at 0.0f and
 * Strings at null until a setter runs.
 */
package com.zenmevia.objects;

public class TblULBDataCollection {
	/**
	 * Counter and GUID are stored exactly as given. Nothing in this class generates, checks or
	 * compares them, so uniqueness has to come from whoever sets them.
	 */
	private int Counter;
	private String GUID;
	/**
	 * PeriodGUID, ULBID and the period fields below are the keys a record is found by. They are
	 * plain values with no link to any other object, so changing one never touches another.
	 */
	private String PeriodGUID;
	private int ULBID;
	/**
	 * Period, Year, HalfYearly and Quarter are independent fields. Setting Year does not update
	 * Period or Quarter, so callers must keep them consistent themselves; for example, setYear(2)
	 * alone leaves Period at whatever text it held before.
	 */
	private String Period;
	private int Year;
	private int HalfYearly;
	private int Quarter;
	/**
	 * DataCaptureDate is free text: no date parsing or format check happens here, so any String,
	 * including null or an empty one, is accepted and returned unchanged.
	 */
	private String DataCaptureDate;
	private String I003_S;
	/**
	 * I003_D is a float, unlike most _D fields, which are int. A float keeps only about seven
	 * significant digits, so 16777217 is stored as 16777216.0f.
	 */
	private float I003_D;
	/**
	 * I006_D is an int, so a fractional value must be rounded or truncated by the caller before
	 * the setter will accept it; a cast of 3.9 to int gives 3.
	 */
	private int I006_D;
	private String I006_S;
	/**
	 * Remark for the I000 group (I003, I006). Like every remark field it is a separate String and
	 * is not derived from the _S fields it sits beside.
	 */
	private String I000_Remark;
	private int I101_D;
	private String I101_S;
	private int I102_D;
	private String I102_S;
	private int I103_D;
	private String I103_S;
	/**
	 * I103_Q1 and I103_Q2 are Strings, while I104_Q1 and I104_Q2 below are ints. The two Q pairs
	 * are therefore not interchangeable when copying values between them.
	 */
	private String I103_Q1;
	private String I103_Q2;
	private int I104_D;
	private String I104_S;
	private int I104_Q1;
	private int I104_Q2;
	private int I105_D;
	private String I105_S;
	/**
	 * I105_CurrentS is a second String next to I105_S. The two are set and read separately, and
	 * neither setter copies into the other.
	 */
	private String I105_CurrentS;
	private int I106_D;
	private String I106_S;
	private int I107_D;
	private String I107_S;
	private int I108_D;
	private String I108_S;
	private int I109_D;
	private String I109_S;
	private int I110_D;
	private String I110_S;
	/**
	 * Remark for the I101 to I110 group; it is null until setI100_Remark is called.
	 */
	private String I100_Remark;
	private int I201_D;
	private String I201_S;
	private int I202_D;
	private String I202_S;
	private int I203_D;
	private String I203_S;
	private int I204_D;
	private String I204_S;
	private int I205_D;
	private String I205_S;
	private int I206_D;
	private String I206_S;
	private int I207_D;
	private String I207_S;
	private int I208_D;
	private String I208_S;
	private int I209_D;
	private String I209_S;
	private int I210_D;
	private String I210_S;
	private int I211_D;
	private String I211_S;
	private int I212_D;
	private String I212_S;
	private int I213_D;
	private String I213_S;
	/**
	 * Remark for the I201 to I213 group, the largest group, with thirteen _D/_S pairs.
	 */
	private String I200_Remark;
	private int I301_D;
	private String I301_S;
	private int I302_D;
	private String I302_S;
	private int I303_D;
	private String I303_S;
	/**
	 * Remark for the three-entry I301 to I303 group.
	 */
	private String I300_Remark;
	private int I401_D;
	private String I401_S;
	private int I402_D;
	private String I402_S;
	private int I403_D;
	private String I403_S;
	private int I404_D;
	private String I404_S;
	private int I405_D;
	private String I405_S;
	private int I406_D;
	private String I406_S;
	private int I407_D;
	private String I407_S;
	private int I408_D;
	private String I408_S;
	/**
	 * Remark for the I401 to I408 group.
	 */
	private String I400_Remark;
	private int I501_D;
	private String I501_S;
	private int I502_D;
	private String I502_S;
	private int I503_D;
	private String I503_S;
	private int I504_D;
	private String I504_S;
	private int I505_D;
	private String I505_S;
	private int I506_D;
	private String I506_S;
	/**
	 * Remark for the I501 to I506 group.
	 */
	private String I500_Remark;
	/**
	 * I601 and I602 pair a String with a float _D, like I003, so the seven-significant-digit limit
	 * of float applies to them as well.
	 */
	private String I601_S;
	private float I601_D;
	private String I602_S;
	private float I602_D;
	/**
	 * Remark for the I601 and I602 group, the last group remark.
	 */
	private String I600_Remark;
	/**
	 * IsLocked is a plain int. Setting it does not stop any setter here from changing values, so
	 * any locking must be enforced by callers, and nothing limits it to 0 and 1.
	 */
	private	 int IsLocked;
	/**
	 * Audit fields are never filled automatically: createdDate and updatedDate are free-text
	 * Strings, createdBy and updatedBy are ints, and all stay at null or 0 unless set.
	 */
	private String createdDate;
	private int createdBy;
	private int updatedBy;
	private String updatedDate;
	/**
	 * IsUploaded and IsEdited are not touched by the other setters. For example, calling setI101_D
	 * does not change IsEdited, so callers must update these flags themselves.
	 */
	private int IsUploaded;
	private int IsEdited;
	/**
	 * flag1 to flag4 are distinct from Flag, declared last. getFlag and setFlag reach only Flag,
	 * never these four.
	 */
	private int flag1;
	private int flag2;
	private int flag3;
	private int flag4;
	private int Flag;
	

	public int getCounter() {
		return Counter;
	}


	/**
	 * The assignment works without this. because Java names are case-sensitive: the parameter
	 * counter and the field Counter are different variables.
	 */
	public void setCounter(int counter) {
		Counter = counter;
	}


	public String getGUID() {
		return GUID;
	}


	/**
	 * The parameter gUID differs from the field GUID only by case, which is what lets the bare
	 * assignment target the field.
	 */
	public void setGUID(String gUID) {
		GUID = gUID;
	}
	
	public String getPeriodGUID() {
		return PeriodGUID;
	}


	public void setPeriodGUID(String periodGUID) {
		PeriodGUID = periodGUID;
	}


	public int getULBID() {
		return ULBID;
	}


	public void setULBID(int uLBID) {
		// Stores the int as given; zero is indistinguishable from an unset value because int
		// fields start at 0.
		ULBID = uLBID;
	}


	public String getPeriod() {
		return Period;
	}


	public void setPeriod(String period) {
		Period = period;
	}


	public int getYear() {
		return Year;
	}


	public void setYear(int year) {
		Year = year;
	}


	public int getHalfYearly() {
		return HalfYearly;
	}


	public void setHalfYearly(int halfYearly) {
		HalfYearly = halfYearly;
	}


	public int getQuarter() {
		return Quarter;
	}


	public void setQuarter(int quarter) {
		Quarter = quarter;
	}


	public String getDataCaptureDate() {
		return DataCaptureDate;
	}


	public void setDataCaptureDate(String dataCaptureDate) {
		DataCaptureDate = dataCaptureDate;
	}


	public String getI003_S() {
		return I003_S;
	}


	public void setI003_S(String i003_S) {
		I003_S = i003_S;
	}


	/**
	 * Returns the stored float. Widening it to double shows the representation error; for example,
	 * 0.1f becomes 0.10000000149011612.
	 */
	public float getI003_D() {
		return I003_D;
	}


	/**
	 * The setter takes a float, so a double argument needs an explicit cast or an f suffix, as in
	 * 2.5f.
	 */
	public void setI003_D(float i003_D) {
		I003_D = i003_D;
	}


	public String getI006_S() {
		return I006_S;
	}


	public void setI006_S(String i006_S) {
		I006_S = i006_S;
	}


	public int getI006_D() {
		return I006_D;
	}


	public void setI006_D(int i006_D) {
		I006_D = i006_D;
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


	public int getI101_D() {
		return I101_D;
	}


	public void setI101_D(int i101_D) {
		I101_D = i101_D;
	}


	public String getI102_S() {
		return I102_S;
	}


	public void setI102_S(String i102_S) {
		I102_S = i102_S;
	}


	public int getI102_D() {
		return I102_D;
	}


	public void setI102_D(int i102_D) {
		I102_D = i102_D;
	}


	public String getI103_S() {
		return I103_S;
	}


	public void setI103_S(String i103_S) {
		I103_S = i103_S;
	}


	public int getI103_D() {
		return I103_D;
	}


	public void setI103_D(int i103_D) {
		I103_D = i103_D;
	}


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


	public int getI104_D() {
		return I104_D;
	}


	public void setI104_D(int i104_D) {
		I104_D = i104_D;
	}


	/**
	 * Returns an int, whereas getI103_Q1 returns a String; code reading both Q values must handle
	 * the two types separately.
	 */
	public int getI104_Q1() {
		return I104_Q1;
	}


	public void setI104_Q1(int i104_Q1) {
		I104_Q1 = i104_Q1;
	}


	public int getI104_Q2() {
		return I104_Q2;
	}


	public void setI104_Q2(int i104_Q2) {
		I104_Q2 = i104_Q2;
	}


	public String getI105_S() {
		return I105_S;
	}


	public void setI105_S(String i105_S) {
		I105_S = i105_S;
	}


	public int getI105_D() {
		return I105_D;
	}


	public void setI105_D(int i105_D) {
		I105_D = i105_D;
	}


	/**
	 * Returns I105_CurrentS, not I105_S; the two are kept independently.
	 */
	public String getI105_CurrentS() {
		return I105_CurrentS;
	}


	public void setI105_CurrentS(String i105_CurrentS) {
		I105_CurrentS = i105_CurrentS;
	}


	public String getI106_S() {
		return I106_S;
	}


	public void setI106_S(String i106_S) {
		I106_S = i106_S;
	}


	public int getI106_D() {
		return I106_D;
	}


	public void setI106_D(int i106_D) {
		I106_D = i106_D;
	}


	public String getI107_S() {
		return I107_S;
	}


	public void setI107_S(String i107_S) {
		I107_S = i107_S;
	}


	public int getI107_D() {
		return I107_D;
	}


	public void setI107_D(int i107_D) {
		I107_D = i107_D;
	}


	public String getI108_S() {
		return I108_S;
	}


	public void setI108_S(String i108_S) {
		I108_S = i108_S;
	}


	public int getI108_D() {
		return I108_D;
	}


	public void setI108_D(int i108_D) {
		I108_D = i108_D;
	}


	public String getI109_S() {
		return I109_S;
	}


	public void setI109_S(String i109_S) {
		I109_S = i109_S;
	}


	public int getI109_D() {
		return I109_D;
	}


	public void setI109_D(int i109_D) {
		I109_D = i109_D;
	}


	public String getI110_S() {
		return I110_S;
	}


	public void setI110_S(String i110_S) {
		I110_S = i110_S;
	}


	public int getI110_D() {
		return I110_D;
	}


	public void setI110_D(int i110_D) {
		I110_D = i110_D;
	}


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


	public int getI201_D() {
		return I201_D;
	}


	public void setI201_D(int i201_D) {
		I201_D = i201_D;
	}


	public String getI202_S() {
		return I202_S;
	}


	public void setI202_S(String i202_S) {
		I202_S = i202_S;
	}


	public int getI202_D() {
		return I202_D;
	}


	public void setI202_D(int i202_D) {
		I202_D = i202_D;
	}


	public String getI203_S() {
		return I203_S;
	}


	public void setI203_S(String i203_S) {
		I203_S = i203_S;
	}


	public int getI203_D() {
		return I203_D;
	}


	public void setI203_D(int i203_D) {
		I203_D = i203_D;
	}


	public String getI204_S() {
		return I204_S;
	}


	public void setI204_S(String i204_S) {
		I204_S = i204_S;
	}


	public int getI204_D() {
		return I204_D;
	}


	public void setI204_D(int i204_D) {
		I204_D = i204_D;
	}


	public String getI205_S() {
		return I205_S;
	}


	public void setI205_S(String i205_S) {
		I205_S = i205_S;
	}


	public int getI205_D() {
		return I205_D;
	}


	public void setI205_D(int i205_D) {
		I205_D = i205_D;
	}


	public String getI206_S() {
		return I206_S;
	}


	public void setI206_S(String i206_S) {
		I206_S = i206_S;
	}


	public int getI206_D() {
		return I206_D;
	}


	public void setI206_D(int i206_D) {
		I206_D = i206_D;
	}


	public String getI207_S() {
		return I207_S;
	}


	public void setI207_S(String i207_S) {
		I207_S = i207_S;
	}


	public int getI207_D() {
		return I207_D;
	}


	public void setI207_D(int i207_D) {
		I207_D = i207_D;
	}


	public String getI208_S() {
		return I208_S;
	}


	public void setI208_S(String i208_S) {
		I208_S = i208_S;
	}


	public int getI208_D() {
		return I208_D;
	}


	public void setI208_D(int i208_D) {
		I208_D = i208_D;
	}


	public String getI209_S() {
		return I209_S;
	}


	public void setI209_S(String i209_S) {
		I209_S = i209_S;
	}


	public int getI209_D() {
		return I209_D;
	}


	public void setI209_D(int i209_D) {
		I209_D = i209_D;
	}


	public String getI210_S() {
		return I210_S;
	}


	public void setI210_S(String i210_S) {
		I210_S = i210_S;
	}


	public int getI210_D() {
		return I210_D;
	}


	public void setI210_D(int i210_D) {
		I210_D = i210_D;
	}


	public String getI211_S() {
		return I211_S;
	}


	public void setI211_S(String i211_S) {
		I211_S = i211_S;
	}


	public int getI211_D() {
		return I211_D;
	}


	public void setI211_D(int i211_D) {
		I211_D = i211_D;
	}


	public String getI212_S() {
		return I212_S;
	}


	public void setI212_S(String i212_S) {
		I212_S = i212_S;
	}


	public int getI212_D() {
		return I212_D;
	}


	public void setI212_D(int i212_D) {
		I212_D = i212_D;
	}


	public int getI213_D() {
		return I213_D;
	}


	public void setI213_D(int i213_D) {
		I213_D = i213_D;
	}


	public String getI213_S() {
		return I213_S;
	}


	public void setI213_S(String i213_S) {
		I213_S = i213_S;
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


	public int getI301_D() {
		return I301_D;
	}


	public void setI301_D(int i301_D) {
		I301_D = i301_D;
	}


	public String getI302_S() {
		return I302_S;
	}


	public void setI302_S(String i302_S) {
		I302_S = i302_S;
	}


	public int getI302_D() {
		return I302_D;
	}


	public void setI302_D(int i302_D) {
		I302_D = i302_D;
	}


	public String getI303_S() {
		return I303_S;
	}


	public void setI303_S(String i303_S) {
		I303_S = i303_S;
	}


	public int getI303_D() {
		return I303_D;
	}


	public void setI303_D(int i303_D) {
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


	public int getI401_D() {
		return I401_D;
	}


	public void setI401_D(int i401_D) {
		I401_D = i401_D;
	}


	public String getI402_S() {
		return I402_S;
	}


	public void setI402_S(String i402_S) {
		I402_S = i402_S;
	}


	public int getI402_D() {
		return I402_D;
	}


	public void setI402_D(int i402_D) {
		I402_D = i402_D;
	}


	public String getI403_S() {
		return I403_S;
	}


	public void setI403_S(String i403_S) {
		I403_S = i403_S;
	}


	public int getI403_D() {
		return I403_D;
	}


	public void setI403_D(int i403_D) {
		I403_D = i403_D;
	}


	public String getI404_S() {
		return I404_S;
	}


	public void setI404_S(String i404_S) {
		I404_S = i404_S;
	}


	public int getI404_D() {
		return I404_D;
	}


	public void setI404_D(int i404_D) {
		I404_D = i404_D;
	}


	public String getI405_S() {
		return I405_S;
	}


	public void setI405_S(String i405_S) {
		I405_S = i405_S;
	}


	public int getI405_D() {
		return I405_D;
	}


	public void setI405_D(int i405_D) {
		I405_D = i405_D;
	}


	public String getI406_S() {
		return I406_S;
	}


	public void setI406_S(String i406_S) {
		I406_S = i406_S;
	}


	public int getI406_D() {
		return I406_D;
	}


	public void setI406_D(int i406_D) {
		I406_D = i406_D;
	}


	public String getI407_S() {
		return I407_S;
	}


	public void setI407_S(String i407_S) {
		I407_S = i407_S;
	}


	public int getI407_D() {
		return I407_D;
	}


	public void setI407_D(int i407_D) {
		I407_D = i407_D;
	}


	public String getI408_S() {
		return I408_S;
	}


	public void setI408_S(String i408_S) {
		I408_S = i408_S;
	}


	public int getI408_D() {
		return I408_D;
	}


	public void setI408_D(int i408_D) {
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


	public int getI501_D() {
		return I501_D;
	}


	public void setI501_D(int i501_D) {
		I501_D = i501_D;
	}


	public String getI502_S() {
		return I502_S;
	}


	public void setI502_S(String i502_S) {
		I502_S = i502_S;
	}


	public int getI502_D() {
		return I502_D;
	}


	public void setI502_D(int i502_D) {
		I502_D = i502_D;
	}


	public String getI503_S() {
		return I503_S;
	}


	public void setI503_S(String i503_S) {
		I503_S = i503_S;
	}


	public int getI503_D() {
		return I503_D;
	}


	public void setI503_D(int i503_D) {
		I503_D = i503_D;
	}


	public String getI504_S() {
		return I504_S;
	}


	public void setI504_S(String i504_S) {
		I504_S = i504_S;
	}


	public int getI504_D() {
		return I504_D;
	}


	public void setI504_D(int i504_D) {
		I504_D = i504_D;
	}


	public String getI505_S() {
		return I505_S;
	}


	public void setI505_S(String i505_S) {
		I505_S = i505_S;
	}


	public int getI505_D() {
		return I505_D;
	}


	public void setI505_D(int i505_D) {
		I505_D = i505_D;
	}


	public String getI506_S() {
		return I506_S;
	}


	public void setI506_S(String i506_S) {
		I506_S = i506_S;
	}


	public int getI506_D() {
		return I506_D;
	}


	public void setI506_D(int i506_D) {
		I506_D = i506_D;
	}


	public String getI500_Remark() {
		return I500_Remark;
	}


	public void setI500_Remark(String i500_Remark) {
		I500_Remark = i500_Remark;
	}

	/**
	 * Returns the raw int. Callers decide which values count as locked, since no meaning is
	 * attached to it here.
	 */
	public int getIsLocked() {
		return IsLocked;
	}


	public void setIsLocked(int isLocked) {
		IsLocked = isLocked;
	}


	public String getCreatedDate() {
		return createdDate;
	}


	/**
	 * this. is required here because the parameter has the same name as the field; without it the
	 * assignment would change only the parameter, and createdDate would stay null.
	 */
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}


	public int getCreatedBy() {
		return createdBy;
	}


	public void setCreatedBy(int createdBy) {
		// Same name for the parameter and the field, so this. selects the field.
		this.createdBy = createdBy;
	}


	public int getUpdatedBy() {
		return updatedBy;
	}


	public void setUpdatedBy(int updatedBy) {
		this.updatedBy = updatedBy;
	}


	public String getUpdatedDate() {
		return updatedDate;
	}


	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}


	public int getIsUploaded() {
		return IsUploaded;
	}


	public void setIsUploaded(int isUploaded) {
		// Stores any int; the other setters never reset it, so it keeps its value after later
		// edits.
		IsUploaded = isUploaded;
	}


	public int getIsEdited() {
		return IsEdited;
	}


	public void setIsEdited(int isEdited) {
		IsEdited = isEdited;
	}


	/**
	 * Reads flag1 only; getFlag, declared later, reads the separate Flag field.
	 */
	public int getFlag1() {
		return flag1;
	}


	public void setFlag1(int flag1) {
		this.flag1 = flag1;
	}


	public int getFlag2() {
		return flag2;
	}


	public void setFlag2(int flag2) {
		this.flag2 = flag2;
	}


	public int getFlag3() {
		return flag3;
	}


	public void setFlag3(int flag3) {
		this.flag3 = flag3;
	}


	public int getFlag4() {
		return flag4;
	}


	public void setFlag4(int flag4) {
		this.flag4 = flag4;
	}


	public String getI601_S() {
		return I601_S;
	}


	public void setI601_S(String i601_S) {
		I601_S = i601_S;
	}


	/**
	 * Returns the float I601_D; the same precision limits as I003_D apply.
	 */
	public float getI601_D() {
		return I601_D;
	}


	public void setI601_D(float i601_D) {
		I601_D = i601_D;
	}


	public String getI602_S() {
		return I602_S;
	}


	public void setI602_S(String i602_S) {
		I602_S = i602_S;
	}


	public float getI602_D() {
		return I602_D;
	}


	public void setI602_D(float i602_D) {
		I602_D = i602_D;
	}



	public String getI600_Remark() {
		return I600_Remark;
	}


	public void setI600_Remark(String i600_Remark) {
		I600_Remark = i600_Remark;
	}


	/**
	 * Flag is separate from flag1 to flag4, and its setter accepts any int without checks.
	 */
	public int getFlag() {
		return Flag;
	}


	public void setFlag(int flag) {
		Flag = flag;
	}

	
}
