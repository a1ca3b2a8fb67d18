/*
 * Keeps one SQLiteOpenHelper per application context and builds the whole local schema from TABLES
 * the first time the database file is created. getInstance hands out the shared helper, and
 * getDatabase opens the file, which triggers onCreate on first use. Schema changes only reach a
 * database created after them, because onUpgrade runs no statements.
 */
package com.zenmevia.dataprovider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens database databases/&lt;name&gt; and creates every table on first open. Column names are
 * declared exactly as the cursor readers spell them, because getColumnIndex is case-sensitive.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Shared by every caller and replaced only when getInstance sees a different application
	 * context.
	 */
	private static DatabaseHelper instance;
	/**
	 * Always the application context, so getInstance can compare it by identity and no activity is
	 * kept alive by the static field.
	 */
	private final Context context;

	/**
	 * Each entry is the text that follows "CREATE TABLE", so it must be a table name followed by a
	 * parenthesised column list. No table declares a key or a unique constraint, so inserting the
	 * same GUID twice stores two rows; writers must update an existing row rather than insert a
	 * duplicate. SQLite applies INTEGER, TEXT and REAL as type affinities and does not enforce
	 * them strictly.
	 */
	private static final String[] TABLES = {
			"MSTCommon(UID INTEGER, ID INTEGER, LanguageID INTEGER, Value TEXT, Flag INTEGER, IsDeleted INTEGER)",
			"tblDataCollectionFrequency(ID INTEGER, Frequency TEXT)",
			"tblIndicatorMapping(Counter INTEGER, indicatorID INTEGER, MappingTableName TEXT, MappingFieldName TEXT)",
			"tblMstBlock(BlockID INTEGER, DistrictID INTEGER, StateID INTEGER, BlockName TEXT, BlockCode TEXT, BlockType INTEGER, createdDate TEXT, createdBy INTEGER, updatedby INTEGER, updatedDate TEXT)",
			"Tblmstdesludgeoperator(Id INTEGER, ULBID INTEGER, Name TEXT, IsActive INTEGER)",
			"tblmstdisposalsite(DisposalSiteID INTEGER, ULBID INTEGER, DisposalSiteName TEXT, IsActive INTEGER)",
			"tblMstDistrict(districtID INTEGER, stateID INTEGER, districtName TEXT, districtShort TEXT, districtCode TEXT, createdDate TEXT, createdBy INTEGER, updatedby INTEGER, updatedDate TEXT)",
			"tblMstIndicatorHeading(HeadingID INTEGER, HeadingName TEXT, HeadingCode REAL, Sequence INTEGER, IsActive INTEGER, createdDate TEXT, createdBy INTEGER, updatedby INTEGER, updatedDate TEXT)",
			"tblMstIndicators(indicatorID INTEGER, HeadingID INTEGER, IndicatorName TEXT, Description TEXT, IndicatorType INTEGER, UoM TEXT, ResponseType INTEGER, IsCalculated INTEGER, displayIndicator INTEGER, Formula TEXT, NotForReporting INTEGER, FrequencyOfReporting INTEGER, IsCumulative INTEGER, KeyIndicator INTEGER, IndicatorLevel TEXT, IndicatorCode TEXT, ShortName TEXT, Sequence INTEGER, Breakup INTEGER, Type TEXT, createdDate TEXT, createdBy INTEGER, updatedby INTEGER, updatedDate TEXT)",
			"tblmstpumpingstation(Id INTEGER, ULBID INTEGER, STPID INTEGER, Name TEXT, Isactive INTEGER)",
			"tblMstState(StateID INTEGER, StateName TEXT, StateCode TEXT, StateShort TEXT, ImageURL TEXT, Active INTEGER, LanguageID INTEGER, createdDate TEXT, createdBy INTEGER, updatedby INTEGER, updatedDate TEXT)",
			"TblMstSTP(STPID INTEGER, ULBID INTEGER, STPCode TEXT, STPLocation TEXT, CapacityMLD REAL, PresentInflow REAL, NoOfHHServed INTEGER, Technology TEXT, YearofComm INTEGER, Source TEXT, Spatiallyfound INTEGER, Latitude REAL, Longitude REAL, Isactive INTEGER)",
			"tblmsttechnology(Id INTEGER, Name TEXT, Description TEXT, IsActive INTEGER)",
			"tblMstULB(ULBID INTEGER, BlockID INTEGER, DistrictID INTEGER, StateID INTEGER, ULBName TEXT, CensusULBCode TEXT, LocationType INTEGER, ULBCategory TEXT, CatID INTEGER, createdDate TEXT, createdBy INTEGER, updatedby INTEGER, updatedDate TEXT, IsActive INTEGER, wardcount INTEGER)",
			"tblMstULBCategory(CatID INTEGER, ULBCatName TEXT, IsActive INTEGER)",
			"tblMstuser(UserID INTEGER, Username TEXT, Password TEXT, User_level TEXT, ULBID INTEGER, CreatedOn TEXT, UserStatus INTEGER, FirstLogin INTEGER, FirstLoginTime TEXT, SigninTime TEXT, LoginTime TEXT, LoginAttemptCount INTEGER, LoginAttemptTime TEXT, DeleteFlag INTEGER, UserFullName TEXT, email TEXT, Mobile TEXT, userImageName TEXT, userImagePath TEXT)",
			"TblULBDataCollection(GUID TEXT, PeriodGUID TEXT, ULBID INTEGER, Period TEXT, Year INTEGER, HalfYearly INTEGER, Quarter INTEGER, DataCaptureDate TEXT, "
					+ "I003_S TEXT, I003_D REAL, I006_S TEXT, I006_D INTEGER, I000_Remark TEXT, "
					+ "I101_S TEXT, I101_D INTEGER, I102_S TEXT, I102_D INTEGER, I103_S TEXT, I103_D INTEGER, I103_Q1 TEXT, I103_Q2 TEXT, I104_S TEXT, I104_D INTEGER, I104_Q1 INTEGER, I104_Q2 INTEGER, "
					+ "I105_S TEXT, I105_D INTEGER, I105_CurrentS TEXT, I106_S TEXT, I106_D INTEGER, I107_S TEXT, I107_D INTEGER, I108_S TEXT, I108_D INTEGER, I109_S TEXT, I109_D INTEGER, I110_S TEXT, I110_D INTEGER, I100_Remark TEXT, "
					+ "I201_S TEXT, I201_D INTEGER, I202_S TEXT, I202_D INTEGER, I203_S TEXT, I203_D INTEGER, I204_S TEXT, I204_D INTEGER, I205_S TEXT, I205_D INTEGER, I206_S TEXT, I206_D INTEGER, I207_S TEXT, I207_D INTEGER, "
					+ "I208_S TEXT, I208_D INTEGER, I209_S TEXT, I209_D INTEGER, I210_S TEXT, I210_D INTEGER, I211_S TEXT, I211_D INTEGER, I212_S TEXT, I212_D INTEGER, I213_S TEXT, I213_D INTEGER, I200_Remark TEXT, "
					+ "I301_S TEXT, I301_D INTEGER, I302_S TEXT, I302_D INTEGER, I303_S TEXT, I303_D INTEGER, I300_Remark TEXT, "
					+ "I401_S TEXT, I401_D INTEGER, I402_S TEXT, I402_D INTEGER, I403_S TEXT, I403_D INTEGER, I404_S TEXT, I404_D INTEGER, I405_S TEXT, I405_D INTEGER, I406_S TEXT, I406_D INTEGER, I407_S TEXT, I407_D INTEGER, I408_S TEXT, I408_D INTEGER, I400_Remark TEXT, "
					+ "I501_S TEXT, I501_D INTEGER, I502_S TEXT, I502_D INTEGER, I503_S TEXT, I503_D INTEGER, I504_S TEXT, I504_D INTEGER, I505_S TEXT, I505_D INTEGER, I506_S TEXT, I506_D INTEGER, I500_Remark TEXT, "
					+ "I601_S TEXT, I601_D REAL, I602_S TEXT, I602_D REAL, I600_Remark TEXT, "
					+ "IsLocked INTEGER, createdDate TEXT, createdBy INTEGER, updatedBy INTEGER, updatedDate TEXT, IsEdited INTEGER, IsUploaded INTEGER, Flag INTEGER, flag1 INTEGER, flag2 INTEGER, flag3 INTEGER, flag4 INTEGER)",
			// VisitActivity picks the newest period by rowid, so no INTEGER PRIMARY KEY here.
			"tblULBDataCollectionPeriod(PeriodGUID TEXT, ULBID INTEGER, Period TEXT, MonthPeriod TEXT, Frequency INTEGER, DataCaptureDate TEXT, Status INTEGER, TabletModifiedBy INTEGER, TabledModifiedOn TEXT, OnlineModifiedBy INTEGER, OnlineModifiedOn TEXT, TabletUploadedBy INTEGER, TabletUploadedOn TEXT, OnlineDownloadedBy INTEGER, OnlineDownloadedOn TEXT, IsEdited INTEGER, IsUploaded INTEGER)",
			"tblULBDataSource(Counter INTEGER, GUID TEXT, ULBID INTEGER, SourceName TEXT, IsEdited INTEGER, IsUploaded INTEGER, Createdby INTEGER, CreatedOn TEXT, Updatedby INTEGER, UpdatedOn TEXT)",
			"TblULBDisposalSiteDetail(Counter INTEGER, GUID TEXT, PeriodGUID TEXT, ULBID INTEGER, Period TEXT, DateOfCapture TEXT, SNO INTEGER, DOID INTEGER, DisposalSTP TEXT, Distance REAL, Flag INTEGER, createdDate TEXT, createdBy INTEGER, updatedBy INTEGER, updatedDate TEXT, IsEdited INTEGER, IsUploaded INTEGER, flag5 INTEGER)",
			"tblULBMonthlyDataCollection(GUID TEXT, PeriodGUID TEXT, ULBID INTEGER, SNO INTEGER, Period TEXT, DateOfCapture TEXT, I701_S TEXT, I701_D REAL, I700_Remark TEXT, IsLocked INTEGER, createdDate TEXT, createdBy INTEGER, updatedBy INTEGER, updatedDate TEXT, IsEdited INTEGER, IsUploaded INTEGER, flag8 INTEGER)",
			"tblULBQtrDataCollection(GUID TEXT, PeriodGUID TEXT, ULBID INTEGER, Period TEXT, Year INTEGER, HalfYearly INTEGER, Quarter INTEGER, ReportingFrequency INTEGER, DateOfCapture TEXT, I601_S TEXT, I601_D INTEGER, I602_S TEXT, I602_D INTEGER, I600_Remark TEXT, createdDate TEXT, createdBy INTEGER, updatedBy INTEGER, updatedDate TEXT)",
			"tblULBSTPData(Counter INTEGER, ULBSTPDataGUID TEXT, ULBGUID TEXT, ULBID INTEGER, DataCaptureDate TEXT, STPID INTEGER, SNO INTEGER, TreatmentSeptage INTEGER, TreatmentSewage INTEGER, CapcityMLD TEXT, Utilization REAL, CoTreatment INTEGER, PresentInflow REAL, NoOfHHServed INTEGER, Technology TEXT, Remarks TEXT, IsEdited INTEGER)",
			"tblULBSTPDedicatedSeptage(Counter INTEGER, GUID TEXT, PeriodGUID TEXT, ULBID INTEGER, Period TEXT, DateOfCapture TEXT, SNO INTEGER, TreatmentPlant TEXT, CapacityMLD REAL, Utilization REAL, Technology TEXT, createdDate TEXT, createdBy INTEGER, updatedBy INTEGER, updatedDate TEXT, IsEdited INTEGER, IsUploaded INTEGER)",
			"tblULBSTPMonthlyDataCollection(GUID TEXT, PeriodGUID TEXT, ULBID INTEGER, Period TEXT, DateOfCapture TEXT, SNO INTEGER, STPID INTEGER, TreatmentSeptage INTEGER, TreatmentSewage INTEGER, Utilization REAL, CoTreatment INTEGER, CapacityMLD REAL, PresentInflow REAL, NoOfHHServed INTEGER, Technology TEXT, Remarks TEXT, IsLocked INTEGER, createdDate TEXT, createdBy INTEGER, updatedBy INTEGER, updatedDate TEXT, DedicatedSeptage INTEGER, IsEdited INTEGER, IsUploaded INTEGER, flag7 INTEGER)",
			"TblULBYearlyDataCollectionDecanting(GUID TEXT, PeriodGUID TEXT, ULBID INTEGER, Period TEXT, Year INTEGER, HalfYearly INTEGER, Quarter INTEGER, DataCaptureDate TEXT, SNO INTEGER, STPID INTEGER, PumpingStationID INTEGER, DecantingFacilityAvai INTEGER, SystemforRec INTEGER, Remarks TEXT, IsLocked INTEGER, createdDate TEXT, createdBy INTEGER, updatedBy INTEGER, updatedDate TEXT, IsEdited INTEGER, IsUploaded INTEGER, flag6 INTEGER)" };

	/**
	 * Private so that getInstance is the only way to create a helper. The null argument selects
	 * the default cursor factory.
	 */
	private DatabaseHelper(Context context, String name) {
		// The helper compares DataProvider.DATABASE_VERSION with the version stored in the file to
		// decide whether onCreate or onUpgrade runs.
		super(context, name, null, DataProvider.DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * One helper per process. A new application context (a fresh application, as in tests) gets a
	 * new helper.
	 */
	public static synchronized DatabaseHelper getInstance(Context context, String name) {
		// Reduces any activity or service context to the process-wide application context before
		// it is stored or compared.
		Context app = context.getApplicationContext();
		// Only the context is compared. While the helper is kept, a later call with a different
		// name still returns the helper for the first name.
		if (instance == null || instance.context != app) {
			instance = new DatabaseHelper(app, name);
		}
		// Synchronized together with the check above, so two threads calling at once get the same
		// helper.
		return instance;
	}

	/**
	 * Callers go through this method rather than opening the database themselves, so every caller
	 * shares the one connection the helper caches.
	 */
	public SQLiteDatabase getDatabase() {
		// Creates the file on first call and then runs onCreate. Throws SQLiteException if the
		// file cannot be opened for writing.
		return getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper runs onCreate inside a transaction. If any statement fails, every table
		// is rolled back and no version is recorded, so creation is tried again on the next open.
		for (String table : TABLES) {
			// For example, the entry "tblDataCollectionFrequency(ID INTEGER, Frequency TEXT)"
			// becomes "CREATE TABLE tblDataCollectionFrequency(ID INTEGER, Frequency TEXT)".
			db.execSQL("CREATE TABLE " + table);
		}
	}

	/**
	 * A raised DATABASE_VERSION lands here and leaves every existing table as it was. New columns
	 * in TABLES therefore appear only in freshly created databases.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
