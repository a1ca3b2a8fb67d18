/*
 * Maps the app's local SQLite tables to model objects and writes data-entry sections back to them.
 * Each list query builds its SQL text, runs rawQuery on the shared database handle, and walks the
 * cursor from the first row to the last. For each row it copies named columns into a new model
 * object and returns the list, or null when the query itself throws. Writers build INSERT or
 * UPDATE statements with ? placeholders and pass them to executeSql, which logs and swallows any
 * error. Most writers mark rows IsEdited = 1, IsUploaded = 0 and set one section marker (Flag,
 * flag1 to flag8), which the pending-row selectors, getULBPeriodGUIDData and returnflag later
 * read.
 */
package com.zenmevia.dataprovider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenmevia.iihs.Validate;
import com.zenmevia.objects.MSTCommon;
import com.zenmevia.objects.Show_TblULBDataCollection;
import com.zenmevia.objects.TblMstSTP;
import com.zenmevia.objects.TblMstSTPpumpingstation;
import com.zenmevia.objects.TblULBDataCollection;
import com.zenmevia.objects.TblULBDisposalSiteDetail;
import com.zenmevia.objects.Tblmstdesludgeoperator;
import com.zenmevia.objects.ULBPeriodGUIDData;
import com.zenmevia.objects.tblDataCollectionFrequency;
import com.zenmevia.objects.tblIndicatorMapping;
import com.zenmevia.objects.tblMstBlock;
import com.zenmevia.objects.tblMstDistrict;
import com.zenmevia.objects.tblMstIndicatorHeading;
import com.zenmevia.objects.tblMstIndicators;
import com.zenmevia.objects.tblMstState;
import com.zenmevia.objects.tblMstULB;
import com.zenmevia.objects.tblMstuser;
import com.zenmevia.objects.tblULBDataCollectionPeriod;
import com.zenmevia.objects.tblULBDataSource;
import com.zenmevia.objects.tblULBMonthlyDataCollection;
import com.zenmevia.objects.tblULBQtrDataCollection;
import com.zenmevia.objects.tblULBSTPData;
import com.zenmevia.objects.tblULBSTPDedicatedSeptage;
import com.zenmevia.objects.tblULBSTPMonthlyDataCollection;
import com.zenmevia.objects.tblULBYearlyDataCollectionDecanting;
import com.zenmevia.objects.tblmstdisposalsite;
import com.zenmevia.objects.tblmsttechnology;

import java.util.ArrayList;

/**
 * Manage DataProvider
 */
public class DataProvider {
	/**
	 * Passed to DatabaseHelper.getInstance in the constructor, so every DataProvider instance asks
	 * the helper for the database under this same name.
	 */
	static final String DATABASE_NAME = "IIHSDB";
	static final int DATABASE_VERSION = 1;

	/**
	 * Read only by the constructor, to obtain the helper.
	 */
	private Context context;
	/**
	 * One cursor field reused by every query method. Each method nulls it, assigns the new
	 * rawQuery result and closes it after the loop, so it always refers to the latest query. A
	 * second query started on the same instance while one is still reading replaces it.
	 */
	private Cursor cursor;
	/**
	 * Source of the database handle. Every method asks it again whenever dbIIHSDB is null, which
	 * also covers a constructor that failed before the handle was set.
	 */
	private DatabaseHelper dbHelper;

	/**
	 * Public, so callers can use the handle directly. Every method here checks it for null and
	 * refills it from dbHelper first, so setting it to null from outside makes the next call fetch
	 * a new handle from the helper.
	 */
	public SQLiteDatabase dbIIHSDB;

	/**
	 * Any exception while getting the helper or the database is swallowed without a log entry, so
	 * an instance can be left with null dbHelper and dbIIHSDB. Later calls then throw inside their
	 * own try blocks and fall back to their defaults: 0 from getMaxRecord, "" from getRecord, null
	 * from the list queries, and nothing written by the save methods.
	 */
	public DataProvider(Context _context) {
		try {
			context = _context;
			dbHelper = DatabaseHelper
					.getInstance(context, DataProvider.DATABASE_NAME);
			dbIIHSDB = dbHelper.getDatabase();
			// Cleared here and again at the start of every query method, so no method depends on a
			// cursor left from the constructor.
			cursor = null;
		} catch (Exception ex) {
		}
	}

	/**
	 * Runs one statement with no bind arguments and returns nothing. Errors are written to the log
	 * under the DataProvider tag and swallowed, so the caller cannot tell a failed statement from
	 * a successful one.
	 */
	public void executeSql(String Sql) {
		try {
			if (dbIIHSDB == null) {
				dbIIHSDB = dbHelper.getDatabase();
			}
			// execSQL runs a single statement that returns no rows. Row-returning queries in this
			// class go through rawQuery instead.
			dbIIHSDB.execSQL(Sql);
		} catch (Exception ex) {
			Log.e("DataProvider", "Error in executeSql :: " + ex.getMessage());
		}
	}

	/**
	 * Binds bindArgs to the ? placeholders by position. Every save method builds its SQL and its
	 * argument array side by side, so the nth array element lands in the nth placeholder; moving a
	 * column in one without the other stores values in the wrong columns. A count mismatch makes
	 * execSQL throw, and the error is logged here.
	 */
	public void executeSql(String Sql, Object[] bindArgs) {
		try {
			if (dbIIHSDB == null) {
				dbIIHSDB = dbHelper.getDatabase();
			}
			dbIIHSDB.execSQL(Sql, bindArgs);
		} catch (Exception ex) {
			Log.e("DataProvider", "Error in executeSql :: " + ex.getMessage());
		}
	}

	/**
	 * Returns the integer in the first column of the last row the query produces. Any aggregation
	 * must be done by the SQL itself. No rows, or any exception, leaves the default 0, which is
	 * how returnflag counts an unsaved section as 0.
	 */
	public int getMaxRecord(String Sql) {
		int iIntegerValue = 0;
		try {
			cursor = null;
			if (dbIIHSDB == null) {
				dbIIHSDB = dbHelper.getDatabase();
			}
			// No bind arguments are passed, so every value in Sql must already be written into the
			// text by the caller.
			cursor = dbIIHSDB.rawQuery(Sql, null);
			if (cursor != null) {
				// On an empty result moveToFirst leaves the cursor after the last row, so the loop
				// body never runs and the default value is returned.
				cursor.moveToFirst();
				// Each row overwrites the previous value, so with several rows the last one wins.
				// For example, rows holding 1 and then 0 return 0, and rows 0 then 1 return 1.
				while (!cursor.isAfterLast()) {
					iIntegerValue = cursor.getInt(0);
					cursor.moveToNext();
				}
				cursor.close();
			}
		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in getMaxRecord :: " + ex.getMessage());
		}
		return iIntegerValue;
	}

	/**
	 * String version of getMaxRecord: first column of the last row, or "" when the query yields no
	 * rows or throws.
	 */
	public String getRecord(String Sql) {
		String sStringValue = "";
		try {
			cursor = null;
			if (dbIIHSDB == null) {
				dbIIHSDB = dbHelper.getDatabase();
			}
			cursor = dbIIHSDB.rawQuery(Sql, null);
			if (cursor != null) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					// Later rows overwrite earlier ones, exactly as in getMaxRecord, so
					// single-value queries are the intended input.
					sStringValue = cursor.getString(0);
					cursor.moveToNext();
				}
				cursor.close();
			}
		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in getMaxRecord :: " + ex.getMessage());
		}
		return sStringValue;
	}

	/**
	 * Loads the MSTCommon rows of one Flag group, limited to LanguageID 1 and in table order. flag
	 * is written into the SQL text as a number. The result is null only when the query throws
	 * before the list exists; an empty list means no row matched.
	 */
	public ArrayList<MSTCommon> getTbl_MstComboBox(int flag) {
		ArrayList<MSTCommon> state = null;
		String sql = "Select *  from MSTCommon where Flag = " + flag
				+ " and LanguageID=1";
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				// The list is created only after a cursor exists. A failed query therefore returns
				// null, a query with no matches returns an empty list, and an exception part-way
				// through returns the rows read up to that point.
				state = new ArrayList<MSTCommon>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					MSTCommon combobox = new MSTCommon();
					combobox.setFlag(cursor.getInt(cursor
							.getColumnIndex("Flag")));
					// A Value that is SQL NULL, or the text "null" in any letter case (for example
					// "NULL" or "Null"), is stored as "". Consumers of Value therefore receive
					// either real text or an empty string.
					if (cursor.getString(cursor.getColumnIndex("Value")) != null
							&& !cursor
									.getString(cursor.getColumnIndex("Value"))
									.equalsIgnoreCase("null"))
						combobox.setValue(cursor.getString(cursor
								.getColumnIndex("Value")));
					else
						combobox.setValue("");
					// ID, UID, LanguageID and IsDeleted are copied unchanged. Rows flagged in
					// IsDeleted are not filtered out by the query, so callers see them too.
					combobox.setID(cursor.getInt(cursor.getColumnIndex("ID")));
					combobox.setUID(cursor.getInt(cursor.getColumnIndex("UID")));
					combobox.setLanguageID(cursor.getInt(cursor
							.getColumnIndex("LanguageID")));
					combobox.setIsDeleted(cursor.getInt(cursor
							.getColumnIndex("IsDeleted")));
					state.add(combobox);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider", "Error in getTbl_MstComboBox :: "
					+ ex.getMessage());
		}
		return state;
	}

	/**
	 * Returns every state sorted by StateName, with no filter. The same null-versus-empty rule as
	 * the other list queries applies.
	 */
	public ArrayList<tblMstState> getTblMstState() {
		ArrayList<tblMstState> state = null;
		String sql = "Select * from tblMstState order by StateName";
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				state = new ArrayList<tblMstState>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblMstState form = new tblMstState();
					form.setStateID(cursor.getInt(cursor
							.getColumnIndex("StateID")));
					form.setStateName(cursor.getString(cursor
							.getColumnIndex("StateName")));
					form.setStateCode(cursor.getString(cursor
							.getColumnIndex("StateCode")));
					form.setLanguageID(cursor.getInt(cursor
							.getColumnIndex("LanguageID")));
					form.setActive(cursor.getInt(cursor
							.getColumnIndex("Active")));
					form.setStateShort(cursor.getString(cursor
							.getColumnIndex("StateShort")));
					form.setImageURL(cursor.getString(cursor
							.getColumnIndex("ImageURL")));
					state.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in tblMstState :: " + ex.getMessage());
		}
		return state;
	}

	/**
	 * Returns the districts whose stateID equals iState, sorted by districtName. The id is
	 * concatenated into the SQL, so an unknown id simply yields an empty list.
	 */
	public ArrayList<tblMstDistrict> getTblMstDistrict(int iState) {
		ArrayList<tblMstDistrict> district = null;
		String sql = "Select * from tblMstDistrict where stateID = " + iState
				+ " order by districtName";
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				district = new ArrayList<tblMstDistrict>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblMstDistrict form = new tblMstDistrict();
					form.setDistrictID(cursor.getInt(cursor
							.getColumnIndex("districtID")));
					form.setStateID(cursor.getInt(cursor
							.getColumnIndex("stateID")));
					form.setDistrictCode(cursor.getString(cursor
							.getColumnIndex("districtCode")));
					form.setDistrictName(cursor.getString(cursor
							.getColumnIndex("districtName")));
					form.setDistrictShort(cursor.getString(cursor
							.getColumnIndex("districtShort")));
					district.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in tblMstDistrict :: " + ex.getMessage());
		}
		return district;
	}

	/**
	 * Returns the blocks of one district, sorted by BlockName. BlockType is copied as an integer
	 * without interpretation.
	 */
	public ArrayList<tblMstBlock> getTblMstBlock(int district) {
		ArrayList<tblMstBlock> block = null;
		String sql = "Select * from tblMstBlock where DistrictID =" + district
				+ " order by BlockName";
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				block = new ArrayList<tblMstBlock>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblMstBlock form = new tblMstBlock();
					form.setBlockID(cursor.getInt(cursor
							.getColumnIndex("BlockID")));
					form.setDistrictID(cursor.getInt(cursor
							.getColumnIndex("DistrictID")));
					form.setStateID(cursor.getInt(cursor
							.getColumnIndex("StateID")));
					form.setBlockCode(cursor.getString(cursor
							.getColumnIndex("BlockCode")));
					form.setBlockName(cursor.getString(cursor
							.getColumnIndex("BlockName")));
					form.setBlockType(cursor.getInt(cursor
							.getColumnIndex("BlockType")));
					block.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider", "Error in tblMstBlock :: " + ex.getMessage());
		}
		return block;
	}

	/**
	 * Only Flag 1 builds a query: the STPs of one ULB ordered by STPLocation. Any other Flag
	 * leaves sql as an empty string before rawQuery is called.
	 */
	public ArrayList<TblMstSTP> getTblMstSTP(int ULBID, int Flag) {
		ArrayList<TblMstSTP> stp = null;
		String sql = "";
		if (Flag == 1) {
			sql = "Select * from TblMstSTP where ULBID = " + ULBID
					+ " order by STPLocation";
		}
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				stp = new ArrayList<TblMstSTP>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					TblMstSTP form = new TblMstSTP();
					form.setSTPID(cursor.getInt(cursor.getColumnIndex("STPID")));
					form.setULBID(cursor.getInt(cursor.getColumnIndex("ULBID")));
					form.setSTPCode(cursor.getString(cursor
							.getColumnIndex("STPCode")));
					form.setSTPLocation(cursor.getString(cursor
							.getColumnIndex("STPLocation")));
					// CapacityMLD, PresentInflow, Latitude and Longitude are read with getFloat,
					// so the TblMstSTP model must hold them as float values.
					form.setCapacityMLD(cursor.getFloat(cursor
							.getColumnIndex("CapacityMLD")));
					form.setPresentInflow(cursor.getFloat(cursor
							.getColumnIndex("PresentInflow")));
					form.setNoOfHHServed(cursor.getInt(cursor
							.getColumnIndex("NoOfHHServed")));
					form.setTechnology(cursor.getString(cursor
							.getColumnIndex("Technology")));
					form.setYearofComm(cursor.getString(cursor
							.getColumnIndex("YearofComm")));
					form.setSource(cursor.getString(cursor
							.getColumnIndex("Source")));
					form.setSpatiallyfound(cursor.getInt(cursor
							.getColumnIndex("Spatiallyfound")));
					form.setLatitude(cursor.getFloat(cursor
							.getColumnIndex("Latitude")));
					form.setLongitude(cursor.getFloat(cursor
							.getColumnIndex("Longitude")));
					form.setIsactive(cursor.getInt(cursor
							.getColumnIndex("Isactive")));
					stp.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider", "Error in getTblMstSTP :: " + ex.getMessage());
		}
		return stp;
	}

	/**
	 * Pairs each STP with its pumping stations for one ULB. This is the same join that returnflag
	 * counts to decide whether the decanting section applies.
	 */
	public ArrayList<TblMstSTPpumpingstation> getTblMstSTPpumpingstation(
			int ULBID, int Flag) {
		ArrayList<TblMstSTPpumpingstation> STPpumpingstation = null;
		String sql = "";
		if (Flag == 1) {
			// Both tables are filtered on the same ULBID and matched on STPID. An STP with three
			// stations yields three rows sharing its STPID and STPLocation, and an STP without any
			// station yields no row.
			sql = "Select TblMstSTP.STPID, TblMstSTP.STPLocation, tblmstpumpingstation.Name, tblmstpumpingstation.Id from TblMstSTP inner join tblmstpumpingstation on TblMstSTP.ULBID = "
					+ ULBID
					+ " and tblmstpumpingstation.ULBID = "
					+ ULBID
					+ " and TblMstSTP.STPID = tblmstpumpingstation.STPID order by TblMstSTP.STPLocation";
		}
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				STPpumpingstation = new ArrayList<TblMstSTPpumpingstation>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					TblMstSTPpumpingstation form = new TblMstSTPpumpingstation();
					// The four columns are read by their bare names, which the select list makes
					// unique: STPID and STPLocation from TblMstSTP, Name and Id from the
					// pumping-station table.
					form.setSTPID(cursor.getInt(cursor.getColumnIndex("STPID")));
					form.setSTPLocation(cursor.getString(cursor
							.getColumnIndex("STPLocation")));
					form.setName(cursor.getString(cursor.getColumnIndex("Name")));
					form.setId(cursor.getInt(cursor.getColumnIndex("Id")));

					STPpumpingstation.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in getTblMstSTPpumpingstation :: " + ex.getMessage());
		}
		return STPpumpingstation;
	}

	/**
	 * Builds one pick list that mixes a ULB's STPs and its disposal sites. Each entry carries a
	 * flag telling which table it came from, so callers can tell an STP ID from a disposal-site
	 * ID.
	 */
	public ArrayList<tblmstdisposalsite> gettblmstdisposalsite(int ULBID,
			int Flag) {
		ArrayList<tblmstdisposalsite> disposalsite = null;
		String sql = "";
		if (Flag == 1) {
			// UNION takes its column names from the first SELECT, so disposal-site rows are also
			// read back as name, ID and flag. UNION drops exact duplicates only; STP 5 and
			// disposal site 5 stay separate because their flags are 1 and 2.
			sql = "Select STPLocation as name, STPID as ID, 1 as flag from TblMstSTP where ULBID = "
					+ ULBID
					+ " union Select DisposalSiteName, DisposalSiteID, 2 as flag from tblmstdisposalsite where ULBID = "
					+ ULBID;
		}
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				disposalsite = new ArrayList<tblmstdisposalsite>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblmstdisposalsite form = new tblmstdisposalsite();
					// The ID must be read together with flag, since IDs of the two sources can
					// collide.
					form.setID(cursor.getInt(cursor.getColumnIndex("ID")));
					form.setDisposalSiteandSTPName(cursor.getString(cursor
							.getColumnIndex("name")));
					form.setFlag(cursor.getInt(cursor.getColumnIndex("flag")));
					disposalsite.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in gettblmstdisposalsite :: " + ex.getMessage());
		}
		return disposalsite;
	}

	/**
	 * Returns every ULB sorted by ULBName. getTblMstULBReg reads the same columns but joins
	 * district names in.
	 */
	public ArrayList<tblMstULB> getTblMstULB() {
		ArrayList<tblMstULB> ulb = null;
		String sql = "Select * from tblMstULB  order by ULBName";
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				ulb = new ArrayList<tblMstULB>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblMstULB form = new tblMstULB();
					form.setULBID(cursor.getInt(cursor.getColumnIndex("ULBID")));
					form.setBlockID(cursor.getInt(cursor
							.getColumnIndex("BlockID")));
					form.setDistrictID(cursor.getInt(cursor
							.getColumnIndex("DistrictID")));
					form.setStateID(cursor.getInt(cursor
							.getColumnIndex("StateID")));
					form.setULBName(cursor.getString(cursor
							.getColumnIndex("ULBName")));
					form.setCatID(cursor.getInt(cursor.getColumnIndex("CatID")));
					form.setLocationType(cursor.getInt(cursor
							.getColumnIndex("LocationType")));
					form.setULBCategory(cursor.getString(cursor
							.getColumnIndex("ULBCategory")));
					form.setCreatedDate(cursor.getString(cursor
							.getColumnIndex("createdDate")));
					form.setCreatedBy(cursor.getInt(cursor
							.getColumnIndex("createdBy")));
					form.setUpdatedby(cursor.getInt(cursor
							.getColumnIndex("updatedby")));
					form.setUpdatedDate(cursor.getString(cursor
							.getColumnIndex("updatedDate")));
					form.setWardcount(cursor.getInt(cursor
							.getColumnIndex("wardcount")));
					ulb.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider", "Error in getTblMstULB :: " + ex.getMessage());
		}
		return ulb;
	}

	/**
	 * Selects TblULBDataCollection rows in four ways. Flag 1: one ULB and one PeriodGUID. Flag 2:
	 * every row whose ULBID equals value. Flag 3: pending-upload rows of one PeriodGUID from any
	 * ULB. Flag 4: one ULB with PeriodGUID compared against the Period column, so callers pass a
	 * period label in it.
	 */
	public ArrayList<TblULBDataCollection> getTblULBDataCollection(
			String PeriodGUID, int value, int Flag, int ULBID) {
		ArrayList<TblULBDataCollection> ULBDataCollection = null;
		String sql = "";
		if (Flag == 1) {
			sql = "Select * from TblULBDataCollection where ULBID=" + ULBID
					+ " and PeriodGUID = '" + PeriodGUID + "' ";
		} else if (Flag == 2) {
			sql = "Select * from TblULBDataCollection where  ULBID = " + value
					+ " ";
		} else if (Flag == 3) {
			// IsEdited = 1 with IsUploaded = 0 is exactly the state that SaveULBFragment2 and
			// updateFragment3 to 5 leave a row in, so this branch returns the rows saved locally
			// and not yet uploaded.
			sql = "Select * from TblULBDataCollection where IsEdited = 1 and "
					+ "IsUploaded = 0 and PeriodGUID = '" + PeriodGUID + "'";
		} else if (Flag == 4) {
			sql = "Select * from TblULBDataCollection where ULBID=" + ULBID
					+ " and Period = '" + PeriodGUID + "' ";
		}
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				ULBDataCollection = new ArrayList<TblULBDataCollection>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					// One model per row. Most _D columns are read as int, but I003_D, I601_D and
					// I602_D are read as float; updateFragment5 writes I601_D and I602_D as float
					// too.
					TblULBDataCollection form = new TblULBDataCollection();
					form.setGUID(cursor.getString(cursor.getColumnIndex("GUID")));
					form.setPeriodGUID(cursor.getString(cursor
							.getColumnIndex("PeriodGUID")));
					form.setULBID(cursor.getInt(cursor.getColumnIndex("ULBID")));
					form.setPeriod(cursor.getString(cursor
							.getColumnIndex("Period")));
					form.setDataCaptureDate(cursor.getString(cursor
							.getColumnIndex("DataCaptureDate")));
					form.setI003_S(cursor.getString(cursor
							.getColumnIndex("I003_S")));
					form.setI003_D(cursor.getFloat(cursor
							.getColumnIndex("I003_D")));
					// The remark columns, I213_S, createdDate and updatedDate below all follow
					// this rule: SQL NULL or the text "null" in any case becomes "". The other _S
					// columns are copied exactly as read.
					if (cursor.getString(cursor.getColumnIndex("I000_Remark")) != null
							&& !cursor
									.getString(
											cursor.getColumnIndex("I000_Remark"))
									.equalsIgnoreCase("null"))
						form.setI000_Remark(cursor.getString(cursor
								.getColumnIndex("I000_Remark")));
					else
						form.setI000_Remark("");

					// The I1xx columns and I100_Remark are the fields SaveULBFragment2 inserts or
					// updates.
					form.setI101_S(cursor.getString(cursor
							.getColumnIndex("I101_S")));
					form.setI101_D(cursor.getInt(cursor
							.getColumnIndex("I101_D")));
					form.setI102_S(cursor.getString(cursor
							.getColumnIndex("I102_S")));
					form.setI102_D(cursor.getInt(cursor
							.getColumnIndex("I102_D")));

					// I103_Q1 and I103_Q2 are read as strings while I104_Q1 and I104_Q2 below are
					// read as ints. This matches the parameter types SaveULBFragment2 binds for
					// them.
					form.setI103_S(cursor.getString(cursor
							.getColumnIndex("I103_S")));
					form.setI103_D(cursor.getInt(cursor
							.getColumnIndex("I103_D")));
					form.setI103_Q1(cursor.getString(cursor
							.getColumnIndex("I103_Q1")));
					form.setI103_Q2(cursor.getString(cursor
							.getColumnIndex("I103_Q2")));

					form.setI104_S(cursor.getString(cursor
							.getColumnIndex("I104_S")));
					form.setI104_D(cursor.getInt(cursor
							.getColumnIndex("I104_D")));
					form.setI104_Q1(cursor.getInt(cursor
							.getColumnIndex("I104_Q1")));
					form.setI104_Q2(cursor.getInt(cursor
							.getColumnIndex("I104_Q2")));

					form.setI105_S(cursor.getString(cursor
							.getColumnIndex("I105_S")));
					form.setI105_D(cursor.getInt(cursor
							.getColumnIndex("I105_D")));
					form.setI106_S(cursor.getString(cursor
							.getColumnIndex("I106_S")));
					form.setI106_D(cursor.getInt(cursor
							.getColumnIndex("I106_D")));
					form.setI107_S(cursor.getString(cursor
							.getColumnIndex("I107_S")));
					form.setI107_D(cursor.getInt(cursor
							.getColumnIndex("I107_D")));
					form.setI108_S(cursor.getString(cursor
							.getColumnIndex("I108_S")));
					form.setI108_D(cursor.getInt(cursor
							.getColumnIndex("I108_D")));

					form.setI109_S(cursor.getString(cursor
							.getColumnIndex("I109_S")));
					form.setI109_D(cursor.getInt(cursor
							.getColumnIndex("I109_D")));
					form.setI110_S(cursor.getString(cursor
							.getColumnIndex("I110_S")));
					form.setI110_D(cursor.getInt(cursor
							.getColumnIndex("I110_D")));

					if (cursor.getString(cursor.getColumnIndex("I100_Remark")) != null
							&& !cursor
									.getString(
											cursor.getColumnIndex("I100_Remark"))
									.equalsIgnoreCase("null"))
						form.setI100_Remark(cursor.getString(cursor
								.getColumnIndex("I100_Remark")));
					else
						form.setI100_Remark("");

					// The I2xx columns, I200_Remark and I213 are written by updateFragment3.
					form.setI201_S(cursor.getString(cursor
							.getColumnIndex("I201_S")));
					form.setI201_D(cursor.getInt(cursor
							.getColumnIndex("I201_D")));
					form.setI202_S(cursor.getString(cursor
							.getColumnIndex("I202_S")));
					form.setI202_D(cursor.getInt(cursor
							.getColumnIndex("I202_D")));
					form.setI203_S(cursor.getString(cursor
							.getColumnIndex("I203_S")));
					form.setI203_D(cursor.getInt(cursor
							.getColumnIndex("I203_D")));
					form.setI204_S(cursor.getString(cursor
							.getColumnIndex("I204_S")));
					form.setI204_D(cursor.getInt(cursor
							.getColumnIndex("I204_D")));
					form.setI205_S(cursor.getString(cursor
							.getColumnIndex("I205_S")));
					form.setI205_D(cursor.getInt(cursor
							.getColumnIndex("I205_D")));
					form.setI206_S(cursor.getString(cursor
							.getColumnIndex("I206_S")));
					form.setI206_D(cursor.getInt(cursor
							.getColumnIndex("I206_D")));
					form.setI207_S(cursor.getString(cursor
							.getColumnIndex("I207_S")));
					form.setI207_D(cursor.getInt(cursor
							.getColumnIndex("I207_D")));
					form.setI208_S(cursor.getString(cursor
							.getColumnIndex("I208_S")));
					form.setI208_D(cursor.getInt(cursor
							.getColumnIndex("I208_D")));

					form.setI209_S(cursor.getString(cursor
							.getColumnIndex("I209_S")));
					form.setI209_D(cursor.getInt(cursor
							.getColumnIndex("I209_D")));
					form.setI210_S(cursor.getString(cursor
							.getColumnIndex("I210_S")));
					form.setI210_D(cursor.getInt(cursor
							.getColumnIndex("I210_D")));
					form.setI211_S(cursor.getString(cursor
							.getColumnIndex("I211_S")));
					form.setI211_D(cursor.getInt(cursor
							.getColumnIndex("I211_D")));
					form.setI212_S(cursor.getString(cursor
							.getColumnIndex("I212_S")));
					form.setI212_D(cursor.getInt(cursor
							.getColumnIndex("I212_D")));
					if (cursor.getString(cursor.getColumnIndex("I200_Remark")) != null
							&& !cursor
									.getString(
											cursor.getColumnIndex("I200_Remark"))
									.equalsIgnoreCase("null"))
						form.setI200_Remark(cursor.getString(cursor
								.getColumnIndex("I200_Remark")));
					else
						form.setI200_Remark("");
					// The I3xx and I4xx columns and their remarks are written by updateFragment4.
					form.setI301_S(cursor.getString(cursor
							.getColumnIndex("I301_S")));
					form.setI301_D(cursor.getInt(cursor
							.getColumnIndex("I301_D")));
					form.setI302_S(cursor.getString(cursor
							.getColumnIndex("I302_S")));
					form.setI302_D(cursor.getInt(cursor
							.getColumnIndex("I302_D")));
					form.setI303_S(cursor.getString(cursor
							.getColumnIndex("I303_S")));
					form.setI303_D(cursor.getInt(cursor
							.getColumnIndex("I303_D")));
					if (cursor.getString(cursor.getColumnIndex("I300_Remark")) != null
							&& !cursor
									.getString(
											cursor.getColumnIndex("I300_Remark"))
									.equalsIgnoreCase("null"))
						form.setI300_Remark(cursor.getString(cursor
								.getColumnIndex("I300_Remark")));
					else
						form.setI300_Remark("");

					form.setI401_S(cursor.getString(cursor
							.getColumnIndex("I401_S")));
					form.setI401_D(cursor.getInt(cursor
							.getColumnIndex("I401_D")));
					form.setI402_S(cursor.getString(cursor
							.getColumnIndex("I402_S")));
					form.setI402_D(cursor.getInt(cursor
							.getColumnIndex("I402_D")));
					form.setI403_S(cursor.getString(cursor
							.getColumnIndex("I403_S")));
					form.setI403_D(cursor.getInt(cursor
							.getColumnIndex("I403_D")));
					form.setI404_S(cursor.getString(cursor
							.getColumnIndex("I404_S")));
					form.setI404_D(cursor.getInt(cursor
							.getColumnIndex("I404_D")));
					form.setI405_S(cursor.getString(cursor
							.getColumnIndex("I405_S")));
					form.setI405_D(cursor.getInt(cursor
							.getColumnIndex("I405_D")));
					form.setI406_S(cursor.getString(cursor
							.getColumnIndex("I406_S")));
					form.setI406_D(cursor.getInt(cursor
							.getColumnIndex("I406_D")));
					form.setI407_S(cursor.getString(cursor
							.getColumnIndex("I407_S")));
					form.setI407_D(cursor.getInt(cursor
							.getColumnIndex("I407_D")));
					form.setI408_S(cursor.getString(cursor
							.getColumnIndex("I408_S")));
					form.setI408_D(cursor.getInt(cursor
							.getColumnIndex("I408_D")));

					if (cursor.getString(cursor.getColumnIndex("I400_Remark")) != null
							&& !cursor
									.getString(
											cursor.getColumnIndex("I400_Remark"))
									.equalsIgnoreCase("null"))
						form.setI400_Remark(cursor.getString(cursor
								.getColumnIndex("I400_Remark")));
					else
						form.setI400_Remark("");

					// The I5xx and I6xx columns and their remarks are written by updateFragment5.
					form.setI501_S(cursor.getString(cursor
							.getColumnIndex("I501_S")));
					form.setI501_D(cursor.getInt(cursor
							.getColumnIndex("I501_D")));
					form.setI502_S(cursor.getString(cursor
							.getColumnIndex("I502_S")));
					form.setI502_D(cursor.getInt(cursor
							.getColumnIndex("I502_D")));
					form.setI503_S(cursor.getString(cursor
							.getColumnIndex("I503_S")));
					form.setI503_D(cursor.getInt(cursor
							.getColumnIndex("I503_D")));
					form.setI504_S(cursor.getString(cursor
							.getColumnIndex("I504_S")));
					form.setI504_D(cursor.getInt(cursor
							.getColumnIndex("I504_D")));
					form.setI505_S(cursor.getString(cursor
							.getColumnIndex("I505_S")));
					form.setI505_D(cursor.getInt(cursor
							.getColumnIndex("I505_D")));
					form.setI506_S(cursor.getString(cursor
							.getColumnIndex("I506_S")));
					form.setI506_D(cursor.getInt(cursor
							.getColumnIndex("I506_D")));

					if (cursor.getString(cursor.getColumnIndex("I500_Remark")) != null
							&& !cursor
									.getString(
											cursor.getColumnIndex("I500_Remark"))
									.equalsIgnoreCase("null"))
						form.setI500_Remark(cursor.getString(cursor
								.getColumnIndex("I500_Remark")));
					else
						form.setI500_Remark("");

					form.setI601_S(cursor.getString(cursor
							.getColumnIndex("I601_S")));
					form.setI601_D(cursor.getFloat(cursor
							.getColumnIndex("I601_D")));
					form.setI602_S(cursor.getString(cursor
							.getColumnIndex("I602_S")));
					form.setI602_D(cursor.getFloat(cursor
							.getColumnIndex("I602_D")));

					if (cursor.getString(cursor.getColumnIndex("I600_Remark")) != null
							&& !cursor
									.getString(
											cursor.getColumnIndex("I600_Remark"))
									.equalsIgnoreCase("null"))
						form.setI600_Remark(cursor.getString(cursor
								.getColumnIndex("I600_Remark")));
					else
						form.setI600_Remark("");

					// Read without the NULL and "null" rule, unlike the remarks around it.
					form.setI105_CurrentS(cursor.getString(cursor
							.getColumnIndex("I105_CurrentS")));

					form.setI006_S(cursor.getString(cursor
							.getColumnIndex("I006_S")));
					form.setI006_D(cursor.getInt(cursor
							.getColumnIndex("I006_D")));
					form.setI213_D(cursor.getInt(cursor
							.getColumnIndex("I213_D")));

					if (cursor.getString(cursor.getColumnIndex("I213_S")) != null
							&& !cursor
									.getString(cursor.getColumnIndex("I213_S"))
									.equalsIgnoreCase("null"))
						form.setI213_S(cursor.getString(cursor
								.getColumnIndex("I213_S")));
					else
						form.setI213_S("");
					if (cursor.getString(cursor
							.getColumnIndex("createdDate")) != null
							&& !cursor
									.getString(
											cursor.getColumnIndex("createdDate"))
									.equalsIgnoreCase("null"))
						form.setCreatedDate(cursor.getString(cursor
								.getColumnIndex("createdDate")));
					else
						form.setCreatedDate("");
					if (cursor.getString(cursor
							.getColumnIndex("updatedDate")) != null
							&& !cursor
									.getString(
											cursor.getColumnIndex("updatedDate"))
									.equalsIgnoreCase("null"))
						form.setUpdatedDate(cursor.getString(cursor
								.getColumnIndex("updatedDate")));
					else
						form.setUpdatedDate("");
					form.setCreatedBy(cursor.getInt(cursor
							.getColumnIndex("createdBy")));
					form.setUpdatedBy(cursor.getInt(cursor
							.getColumnIndex("updatedBy")));

					// IsEdited and the section markers are copied so callers can see which
					// sections of this row have been saved. SaveULBFragment2 sets Flag and flag1,
					// updateFragment3 sets flag2, updateFragment4 sets flag3 and updateFragment5
					// sets flag4.
					form.setIsEdited(cursor.getInt(cursor
							.getColumnIndex("IsEdited")));
					form.setFlag(cursor.getInt(cursor.getColumnIndex("Flag")));
					form.setFlag1(cursor.getInt(cursor.getColumnIndex("flag1")));
					form.setFlag2(cursor.getInt(cursor.getColumnIndex("flag2")));
					form.setFlag3(cursor.getInt(cursor.getColumnIndex("flag3")));
					form.setFlag4(cursor.getInt(cursor.getColumnIndex("flag4")));
					ULBDataCollection.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in getTblULBDataCollection :: " + ex.getMessage());
		}
		return ULBDataCollection;
	}

	/**
	 * Reads the same table as getTblULBDataCollection into a display model. Most numeric columns
	 * are read as text through Validate.returnStringValue, while I003_D stays a float. No ULBID
	 * filter is applied for Flags 1 and 4, and none of the created, updated or flag columns are
	 * copied.
	 */
	public ArrayList<Show_TblULBDataCollection> getShow_TblULBDataCollection(
			String PeriodGUID, int value, int Flag) {
		ArrayList<Show_TblULBDataCollection> ULBDataCollection = null;
		String sql = "";
		if (Flag == 1) {
			sql = "Select * from TblULBDataCollection where PeriodGUID = '"
					+ PeriodGUID + "' ";
		} else if (Flag == 2) {
			sql = "Select * from TblULBDataCollection where ULBID = " + value
					+ " ";
		} else if (Flag == 3) {
			// Unlike the Flag 3 branch of getTblULBDataCollection, this one has no PeriodGUID
			// filter and returns the pending rows of every period.
			sql = "Select * from TblULBDataCollection where IsEdited = 1 and "
					+ "IsUploaded = 0";
		} else if (Flag == 4) {
			sql = "Select * from TblULBDataCollection where  Period = '"
					+ PeriodGUID + "' ";
		}
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				ULBDataCollection = new ArrayList<Show_TblULBDataCollection>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					Show_TblULBDataCollection form = new Show_TblULBDataCollection();
					form.setGUID(cursor.getString(cursor.getColumnIndex("GUID")));
					form.setPeriodGUID(cursor.getString(cursor
							.getColumnIndex("PeriodGUID")));
					// The integer columns are fetched with getString so that
					// Validate.returnStringValue can turn them into the text the display model
					// stores.
					form.setULBID(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("ULBID"))));
					form.setDataCaptureDate(cursor.getString(cursor
							.getColumnIndex("DataCaptureDate")));
					form.setI003_S(cursor.getString(cursor
							.getColumnIndex("I003_S")));
					form.setI003_D(cursor.getFloat(cursor
							.getColumnIndex("I003_D")));
					if (cursor.getString(cursor.getColumnIndex("I000_Remark")) != null
							&& !cursor
									.getString(
											cursor.getColumnIndex("I000_Remark"))
									.equalsIgnoreCase("null"))
						form.setI000_Remark(cursor.getString(cursor
								.getColumnIndex("I000_Remark")));
					else
						form.setI000_Remark("");

					form.setI101_S(cursor.getString(cursor
							.getColumnIndex("I101_S")));
					form.setI101_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I101_D"))));
					form.setI102_S(cursor.getString(cursor
							.getColumnIndex("I102_S")));
					form.setI102_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I102_D"))));

					form.setI103_S(cursor.getString(cursor
							.getColumnIndex("I103_S")));
					form.setI103_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I103_D"))));
					form.setI103_Q1(cursor.getString(cursor
							.getColumnIndex("I103_Q1")));
					form.setI103_Q2(cursor.getString(cursor
							.getColumnIndex("I103_Q2")));

					form.setI104_S(cursor.getString(cursor
							.getColumnIndex("I104_S")));
					form.setI104_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I104_D"))));
					form.setI104_Q1(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I104_Q1"))));
					form.setI104_Q2(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I104_Q2"))));

					form.setI105_S(cursor.getString(cursor
							.getColumnIndex("I105_S")));
					form.setI105_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I105_D"))));
					form.setI106_S(cursor.getString(cursor
							.getColumnIndex("I106_S")));
					form.setI106_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I106_D"))));
					form.setI107_S(cursor.getString(cursor
							.getColumnIndex("I107_S")));
					form.setI107_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I107_D"))));
					form.setI108_S(cursor.getString(cursor
							.getColumnIndex("I108_S")));
					form.setI108_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I108_D"))));

					form.setI109_S(cursor.getString(cursor
							.getColumnIndex("I109_S")));
					form.setI109_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I109_D"))));
					form.setI110_S(cursor.getString(cursor
							.getColumnIndex("I110_S")));
					form.setI110_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I110_D"))));

					if (cursor.getString(cursor.getColumnIndex("I100_Remark")) != null
							&& !cursor
									.getString(
											cursor.getColumnIndex("I100_Remark"))
									.equalsIgnoreCase("null"))
						form.setI100_Remark(cursor.getString(cursor
								.getColumnIndex("I100_Remark")));
					else
						form.setI100_Remark("");

					form.setI201_S(cursor.getString(cursor
							.getColumnIndex("I201_S")));
					form.setI201_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I201_D"))));
					form.setI202_S(cursor.getString(cursor
							.getColumnIndex("I202_S")));
					form.setI202_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I202_D"))));
					form.setI203_S(cursor.getString(cursor
							.getColumnIndex("I203_S")));
					form.setI203_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I203_D"))));
					form.setI204_S(cursor.getString(cursor
							.getColumnIndex("I204_S")));
					form.setI204_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I204_D"))));
					form.setI205_S(cursor.getString(cursor
							.getColumnIndex("I205_S")));
					form.setI205_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I205_D"))));
					form.setI206_S(cursor.getString(cursor
							.getColumnIndex("I206_S")));
					form.setI206_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I206_D"))));
					form.setI207_S(cursor.getString(cursor
							.getColumnIndex("I207_S")));
					form.setI207_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I207_D"))));
					form.setI208_S(cursor.getString(cursor
							.getColumnIndex("I208_S")));
					form.setI208_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I208_D"))));

					form.setI209_S(cursor.getString(cursor
							.getColumnIndex("I209_S")));
					form.setI209_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I209_D"))));
					form.setI210_S(cursor.getString(cursor
							.getColumnIndex("I210_S")));
					form.setI210_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I210_D"))));
					form.setI211_S(cursor.getString(cursor
							.getColumnIndex("I211_S")));
					form.setI211_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I211_D"))));
					form.setI212_S(cursor.getString(cursor
							.getColumnIndex("I212_S")));
					form.setI212_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I212_D"))));
					if (cursor.getString(cursor.getColumnIndex("I200_Remark")) != null
							&& !cursor
									.getString(
											cursor.getColumnIndex("I200_Remark"))
									.equalsIgnoreCase("null"))
						form.setI200_Remark(cursor.getString(cursor
								.getColumnIndex("I200_Remark")));
					else
						form.setI200_Remark("");
					form.setI301_S(cursor.getString(cursor
							.getColumnIndex("I301_S")));
					form.setI301_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I301_D"))));
					form.setI302_S(cursor.getString(cursor
							.getColumnIndex("I302_S")));
					form.setI302_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I302_D"))));
					form.setI303_S(cursor.getString(cursor
							.getColumnIndex("I303_S")));
					form.setI303_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I303_D"))));
					if (cursor.getString(cursor.getColumnIndex("I300_Remark")) != null
							&& !cursor
									.getString(
											cursor.getColumnIndex("I300_Remark"))
									.equalsIgnoreCase("null"))
						form.setI300_Remark(cursor.getString(cursor
								.getColumnIndex("I300_Remark")));
					else
						form.setI300_Remark("");

					form.setI401_S(cursor.getString(cursor
							.getColumnIndex("I401_S")));
					form.setI401_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I401_D"))));
					form.setI402_S(cursor.getString(cursor
							.getColumnIndex("I402_S")));
					form.setI402_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I402_D"))));
					form.setI403_S(cursor.getString(cursor
							.getColumnIndex("I403_S")));
					form.setI403_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I403_D"))));
					form.setI404_S(cursor.getString(cursor
							.getColumnIndex("I404_S")));
					form.setI404_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I404_D"))));
					form.setI405_S(cursor.getString(cursor
							.getColumnIndex("I405_S")));
					form.setI405_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I405_D"))));
					form.setI406_S(cursor.getString(cursor
							.getColumnIndex("I406_S")));
					form.setI406_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I406_D"))));
					form.setI407_S(cursor.getString(cursor
							.getColumnIndex("I407_S")));
					form.setI407_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I407_D"))));
					form.setI408_S(cursor.getString(cursor
							.getColumnIndex("I408_S")));
					form.setI408_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I408_D"))));

					if (cursor.getString(cursor.getColumnIndex("I400_Remark")) != null
							&& !cursor
									.getString(
											cursor.getColumnIndex("I400_Remark"))
									.equalsIgnoreCase("null"))
						form.setI400_Remark(cursor.getString(cursor
								.getColumnIndex("I400_Remark")));
					else
						form.setI400_Remark("");

					form.setI501_S(cursor.getString(cursor
							.getColumnIndex("I501_S")));
					form.setI501_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I501_D"))));
					form.setI502_S(cursor.getString(cursor
							.getColumnIndex("I502_S")));
					form.setI502_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I502_D"))));
					form.setI503_S(cursor.getString(cursor
							.getColumnIndex("I503_S")));
					form.setI503_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I503_D"))));
					form.setI504_S(cursor.getString(cursor
							.getColumnIndex("I504_S")));
					form.setI504_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I504_D"))));
					form.setI505_S(cursor.getString(cursor
							.getColumnIndex("I505_S")));
					form.setI505_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I505_D"))));
					form.setI506_S(cursor.getString(cursor
							.getColumnIndex("I506_S")));
					form.setI506_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I506_D"))));
					if (cursor.getString(cursor.getColumnIndex("I500_Remark")) != null
							&& !cursor
									.getString(
											cursor.getColumnIndex("I500_Remark"))
									.equalsIgnoreCase("null"))
						form.setI500_Remark(cursor.getString(cursor
								.getColumnIndex("I500_Remark")));
					else
						form.setI500_Remark("");

					form.setI601_S(cursor.getString(cursor
							.getColumnIndex("I601_S")));
					form.setI601_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I601_D"))));
					form.setI602_S(cursor.getString(cursor
							.getColumnIndex("I602_S")));
					form.setI602_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I602_D"))));
					if (cursor.getString(cursor.getColumnIndex("I600_Remark")) != null
							&& !cursor
									.getString(
											cursor.getColumnIndex("I600_Remark"))
									.equalsIgnoreCase("null"))
						form.setI600_Remark(cursor.getString(cursor
								.getColumnIndex("I600_Remark")));
					else
						form.setI600_Remark("");

					form.setI105_CurrentS(cursor.getString(cursor
							.getColumnIndex("I105_CurrentS")));

					form.setI006_S(cursor.getString(cursor
							.getColumnIndex("I006_S")));
					form.setI006_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I006_D"))));
					form.setI213_D(Validate.returnStringValue(cursor.getString(cursor
							.getColumnIndex("I213_D"))));
					if (cursor.getString(cursor.getColumnIndex("I213_S")) != null
							&& !cursor
									.getString(cursor.getColumnIndex("I213_S"))
									.equalsIgnoreCase("null"))
						form.setI213_S(cursor.getString(cursor
								.getColumnIndex("I213_S")));
					else
						form.setI213_S("");

					ULBDataCollection.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in getTblULBDataCollection :: " + ex.getMessage());
		}
		return ULBDataCollection;
	}

	/**
	 * Returns every user row with all columns, including the stored Password, in table order and
	 * with no filter.
	 */
	public ArrayList<tblMstuser> gettblMstuser() {
		ArrayList<tblMstuser> Mstuser = null;
		String sql = "Select * from tblMstuser";
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				Mstuser = new ArrayList<tblMstuser>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblMstuser form = new tblMstuser();
					form.setUserID(cursor.getInt(cursor
							.getColumnIndex("UserID")));
					form.setUsername(cursor.getString(cursor
							.getColumnIndex("Username")));
					form.setPassword(cursor.getString(cursor
							.getColumnIndex("Password")));
					form.setUser_level(cursor.getString(cursor
							.getColumnIndex("User_level")));
					form.setULBID(cursor.getInt(cursor.getColumnIndex("ULBID")));
					form.setCreatedOn(cursor.getString(cursor
							.getColumnIndex("CreatedOn")));
					form.setUserStatus(cursor.getInt(cursor
							.getColumnIndex("UserStatus")));
					form.setFirstLogin(cursor.getInt(cursor
							.getColumnIndex("FirstLogin")));
					form.setFirstLoginTime(cursor.getString(cursor
							.getColumnIndex("FirstLoginTime")));
					form.setSigninTime(cursor.getString(cursor
							.getColumnIndex("SigninTime")));
					form.setLoginTime(cursor.getString(cursor
							.getColumnIndex("LoginTime")));
					form.setLoginAttemptCount(cursor.getInt(cursor
							.getColumnIndex("LoginAttemptCount")));
					form.setLoginAttemptTime(cursor.getString(cursor
							.getColumnIndex("LoginAttemptTime")));
					form.setDeleteFlag(cursor.getInt(cursor
							.getColumnIndex("DeleteFlag")));
					form.setUserFullName(cursor.getString(cursor
							.getColumnIndex("UserFullName")));
					form.setEmail(cursor.getString(cursor
							.getColumnIndex("email")));
					form.setMobile(cursor.getString(cursor
							.getColumnIndex("Mobile")));
					form.setUserImageName(cursor.getString(cursor
							.getColumnIndex("userImageName")));
					form.setUserImagePath(cursor.getString(cursor
							.getColumnIndex("userImagePath")));

					Mstuser.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider", "Error in gettblMstuser :: " + ex.getMessage());
		}
		return Mstuser;
	}

	/**
	 * Loads the whole frequency table as ID and Frequency text pairs.
	 */
	public ArrayList<tblDataCollectionFrequency> gettblDataCollectionFrequency() {
		ArrayList<tblDataCollectionFrequency> DataCollectionFrequency = null;
		String sql = "Select * from tblDataCollectionFrequency";
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				DataCollectionFrequency = new ArrayList<tblDataCollectionFrequency>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblDataCollectionFrequency form = new tblDataCollectionFrequency();
					form.setID(cursor.getInt(cursor.getColumnIndex("ID")));
					form.setFrequency(cursor.getString(cursor
							.getColumnIndex("Frequency")));
					DataCollectionFrequency.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider", "Error in gettblDataCollectionFrequency :: "
					+ ex.getMessage());
		}
		return DataCollectionFrequency;
	}

	/**
	 * Loads every indicator mapping: each indicatorID with the table and field name it maps to,
	 * kept as plain strings.
	 */
	public ArrayList<tblIndicatorMapping> gettblIndicatorMapping() {
		ArrayList<tblIndicatorMapping> IndicatorMapping = null;
		String sql = "Select * from tblIndicatorMapping";
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				IndicatorMapping = new ArrayList<tblIndicatorMapping>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblIndicatorMapping form = new tblIndicatorMapping();
					form.setCounter(cursor.getInt(cursor
							.getColumnIndex("Counter")));
					form.setIndicatorID(cursor.getInt(cursor
							.getColumnIndex("indicatorID")));
					form.setMappingTableName(cursor.getString(cursor
							.getColumnIndex("MappingTableName")));
					form.setMappingFieldName(cursor.getString(cursor
							.getColumnIndex("MappingFieldName")));
					IndicatorMapping.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider", "Error in gettblIndicatorMapping :: "
					+ ex.getMessage());
		}
		return IndicatorMapping;
	}

	/**
	 * Loads all indicator headings in table order. The query does not sort by the Sequence column,
	 * so callers that need that order must sort themselves.
	 */
	public ArrayList<tblMstIndicatorHeading> gettblMstIndicatorHeading() {
		ArrayList<tblMstIndicatorHeading> IndicatorHeading = null;
		String sql = "Select * from tblMstIndicatorHeading";
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				IndicatorHeading = new ArrayList<tblMstIndicatorHeading>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblMstIndicatorHeading form = new tblMstIndicatorHeading();
					form.setHeadingID(cursor.getInt(cursor
							.getColumnIndex("HeadingID")));
					form.setHeadingName(cursor.getString(cursor
							.getColumnIndex("HeadingName")));
					// HeadingCode is read with getFloat rather than getInt, so a stored value with
					// a fractional part such as 1.5 keeps it.
					form.setHeadingCode(cursor.getFloat(cursor
							.getColumnIndex("HeadingCode")));
					form.setSequence(cursor.getInt(cursor
							.getColumnIndex("Sequence")));
					form.setIsActive(cursor.getInt(cursor
							.getColumnIndex("IsActive")));
					form.setCreatedDate(cursor.getString(cursor
							.getColumnIndex("createdDate")));
					form.setCreatedBy(cursor.getInt(cursor
							.getColumnIndex("createdBy")));
					form.setUpdatedby(cursor.getInt(cursor
							.getColumnIndex("updatedby")));
					form.setUpdatedDate(cursor.getString(cursor
							.getColumnIndex("updatedDate")));

					IndicatorHeading.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in gettblMstIndicatorHeading :: " + ex.getMessage());
		}
		return IndicatorHeading;
	}

	/**
	 * Loads the full indicator master table in table order, with every column copied as read and
	 * no null handling.
	 */
	public ArrayList<tblMstIndicators> gettblMstIndicators() {
		ArrayList<tblMstIndicators> Indicators = null;
		String sql = "Select * from tblMstIndicators";
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				Indicators = new ArrayList<tblMstIndicators>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblMstIndicators form = new tblMstIndicators();
					form.setIndicatorID(cursor.getInt(cursor
							.getColumnIndex("indicatorID")));
					form.setHeadingID(cursor.getInt(cursor
							.getColumnIndex("HeadingID")));
					form.setIndicatorName(cursor.getString(cursor
							.getColumnIndex("IndicatorName")));
					form.setDescription(cursor.getString(cursor
							.getColumnIndex("Description")));
					form.setIndicatorType(cursor.getInt(cursor
							.getColumnIndex("IndicatorType")));
					form.setUoM(cursor.getString(cursor.getColumnIndex("UoM")));
					form.setResponseType(cursor.getInt(cursor
							.getColumnIndex("ResponseType")));
					form.setIsCalculated(cursor.getInt(cursor
							.getColumnIndex("IsCalculated")));
					form.setDisplayIndicator(cursor.getInt(cursor
							.getColumnIndex("displayIndicator")));
					form.setFormula(cursor.getString(cursor
							.getColumnIndex("Formula")));
					form.setNotForReporting(cursor.getInt(cursor
							.getColumnIndex("NotForReporting")));
					form.setFrequencyOfReporting(cursor.getInt(cursor
							.getColumnIndex("FrequencyOfReporting")));
					form.setIsCumulative(cursor.getInt(cursor
							.getColumnIndex("IsCumulative")));
					form.setKeyIndicator(cursor.getInt(cursor
							.getColumnIndex("KeyIndicator")));
					form.setIndicatorLevel(cursor.getString(cursor
							.getColumnIndex("IndicatorLevel")));
					form.setIndicatorCode(cursor.getString(cursor
							.getColumnIndex("IndicatorCode")));
					form.setShortName(cursor.getString(cursor
							.getColumnIndex("ShortName")));
					form.setSequence(cursor.getInt(cursor
							.getColumnIndex("Sequence")));
					form.setBreakup(cursor.getInt(cursor
							.getColumnIndex("Breakup")));
					form.setType(cursor.getString(cursor.getColumnIndex("Type")));
					form.setCreatedDate(cursor.getString(cursor
							.getColumnIndex("createdDate")));
					form.setCreatedBy(cursor.getInt(cursor
							.getColumnIndex("createdBy")));
					form.setUpdatedby(cursor.getInt(cursor
							.getColumnIndex("updatedby")));
					form.setUpdatedDate(cursor.getString(cursor
							.getColumnIndex("updatedDate")));

					Indicators.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in gettblMstIndicators :: " + ex.getMessage());
		}
		return Indicators;
	}

	/**
	 * Flag 1 selects one STP's rows under one ULBSTPDataGUID. Flag 2 selects every row with
	 * IsEdited = 1, which includes every row SaveULBFragment7 inserts, since it writes IsEdited as
	 * 1.
	 */
	public ArrayList<tblULBSTPData> gettblULBSTPData(String ULBSTPDataGUID,
			int value, int Flag) {
		ArrayList<tblULBSTPData> ULBSTPData = null;
		String sql = "";
		if (Flag == 1) {
			sql = "Select * from tblULBSTPData where ULBSTPDataGUID = '"
					+ ULBSTPDataGUID + "' and STPID = " + value;
		} else if (Flag == 2) {
			sql = "Select * from tblULBSTPData where IsEdited = 1";
		}
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				ULBSTPData = new ArrayList<tblULBSTPData>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblULBSTPData form = new tblULBSTPData();
					form.setCounter(cursor.getInt(cursor
							.getColumnIndex("Counter")));
					form.setULBID(cursor.getInt(cursor.getColumnIndex("ULBID")));
					form.setDataCaptureDate(cursor.getString(cursor
							.getColumnIndex("DataCaptureDate")));
					form.setSNO(cursor.getInt(cursor.getColumnIndex("SNO")));
					form.setSTPID(cursor.getInt(cursor.getColumnIndex("STPID")));
					form.setTreatmentSeptage(cursor.getInt(cursor
							.getColumnIndex("TreatmentSeptage")));
					form.setTreatmentSewage(cursor.getInt(cursor
							.getColumnIndex("TreatmentSewage")));
					form.setUtilization(cursor.getFloat(cursor
							.getColumnIndex("Utilization")));
					form.setCoTreatment(cursor.getInt(cursor
							.getColumnIndex("CoTreatment")));
					// CapcityMLD is read as a string here, matching the String parameter
					// SaveULBFragment7 binds into the same column. tblULBSTPMonthlyDataCollection
					// spells its column CapacityMLD and reads it as a float.
					form.setCapcityMLD(cursor.getString(cursor
							.getColumnIndex("CapcityMLD")));
					form.setPresentInflow(cursor.getFloat(cursor
							.getColumnIndex("PresentInflow")));
					form.setNoOfHHServed(cursor.getInt(cursor
							.getColumnIndex("NoOfHHServed")));
					form.setTechnology(cursor.getString(cursor
							.getColumnIndex("Technology")));
					form.setRemarks(cursor.getString(cursor
							.getColumnIndex("Remarks")));
					form.setULBGUID(cursor.getString(cursor
							.getColumnIndex("ULBGUID")));
					form.setULBSTPDataGUID(cursor.getString(cursor
							.getColumnIndex("ULBSTPDataGUID")));
					form.setIsEdited(cursor.getInt(cursor
							.getColumnIndex("IsEdited")));

					ULBSTPData.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in gettblULBSTPData :: " + ex.getMessage());
		}
		return ULBSTPData;
	}

	/**
	 * Loads every technology. Name and Description go through the NULL and "null" to "" rule, so
	 * callers can show them without null checks.
	 */
	public ArrayList<tblmsttechnology> gettblmsttechnology() {
		ArrayList<tblmsttechnology> technology = null;
		String sql = "Select *  from tblmsttechnology";
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				technology = new ArrayList<tblmsttechnology>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblmsttechnology combobox = new tblmsttechnology();

					combobox.setId(cursor.getInt(cursor.getColumnIndex("Id")));
					if (cursor.getString(cursor.getColumnIndex("Name")) != null
							&& !cursor.getString(cursor.getColumnIndex("Name"))
									.equalsIgnoreCase("null"))
						combobox.setName(cursor.getString(cursor
								.getColumnIndex("Name")));
					else
						combobox.setName("");

					if (cursor.getString(cursor.getColumnIndex("Description")) != null
							&& !cursor.getString(
									cursor.getColumnIndex("Description"))
									.equalsIgnoreCase("null"))
						combobox.setDescription(cursor.getString(cursor
								.getColumnIndex("Description")));
					else
						combobox.setDescription("");

					combobox.setIsActive(cursor.getInt(cursor
							.getColumnIndex("IsActive")));
					technology.add(combobox);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in gettblmsttechnology :: " + ex.getMessage());
		}
		return technology;
	}

	/**
	 * Flag 1 lists one ULB's periods, newest MonthPeriod first, skipping the row whose Period is
	 * '2011/12'. Flag 2 returns a period row awaiting upload, and Flag 3 returns a period row by
	 * its PeriodGUID.
	 */
	public ArrayList<tblULBDataCollectionPeriod> gettblULBDataCollectionPeriod(
			int ULBID, String PeriodGUID, int Flag) {
		ArrayList<tblULBDataCollectionPeriod> ULBDataCollectionPeriod = null;
		String sql = "";
		if (Flag == 1) {
			sql = "Select *  from tblULBDataCollectionPeriod where ULBID = "
					+ ULBID + " and Period != '2011/12' order by MonthPeriod desc";
		} else if (Flag == 2) {
			sql = "Select *  from tblULBDataCollectionPeriod where IsEdited = 1 and IsUploaded = 0 and PeriodGUID = '"
					+ PeriodGUID + "'";
		} else if (Flag == 3) {
			sql = "Select *  from tblULBDataCollectionPeriod where PeriodGUID = '"
					+ PeriodGUID + "'";
		}
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				ULBDataCollectionPeriod = new ArrayList<tblULBDataCollectionPeriod>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblULBDataCollectionPeriod form = new tblULBDataCollectionPeriod();
					form.setPeriodGUID(cursor.getString(cursor
							.getColumnIndex("PeriodGUID")));
					form.setULBID(cursor.getInt(cursor.getColumnIndex("ULBID")));
					form.setPeriod(cursor.getString(cursor
							.getColumnIndex("Period")));
					form.setMonthPeriod(cursor.getString(cursor
							.getColumnIndex("MonthPeriod")));
					// Frequency holds the literal value the writers chose: copyquterlydata inserts
					// 3, copyMonthlydata inserts 2, and SaveULBDataCollectionPeriod stores
					// whatever its caller passes.
					form.setFrequency(cursor.getInt(cursor
							.getColumnIndex("Frequency")));
					form.setDataCaptureDate(cursor.getString(cursor
							.getColumnIndex("DataCaptureDate")));
					form.setStatus(cursor.getInt(cursor.getColumnIndex("Status")));
					form.setTabletModifiedBy(cursor.getInt(cursor
							.getColumnIndex("TabletModifiedBy")));
					form.setTabledModifiedOn(cursor.getString(cursor
							.getColumnIndex("TabledModifiedOn")));
					form.setOnlineModifiedBy(cursor.getInt(cursor
							.getColumnIndex("OnlineModifiedBy")));
					form.setOnlineModifiedOn(cursor.getString(cursor
							.getColumnIndex("OnlineModifiedOn")));
					form.setTabletUploadedBy(cursor.getInt(cursor
							.getColumnIndex("TabletUploadedBy")));
					form.setTabletUploadedOn(cursor.getString(cursor
							.getColumnIndex("TabletUploadedOn")));
					form.setOnlineDownloadedBy(cursor.getInt(cursor
							.getColumnIndex("OnlineDownloadedBy")));
					form.setOnlineDownloadedOn(cursor.getString(cursor
							.getColumnIndex("OnlineDownloadedOn")));
					form.setIsEdited(cursor.getInt(cursor
							.getColumnIndex("IsEdited")));
					form.setIsUploaded(cursor.getInt(cursor
							.getColumnIndex("IsUploaded")));
					ULBDataCollectionPeriod.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in gettblULBDataCollectionPeriod :: "
							+ ex.getMessage());
		}
		return ULBDataCollectionPeriod;
	}

	/**
	 * Flag 1 returns every data source. Flag 2 returns only those marked IsEdited = 1 and
	 * IsUploaded = 0.
	 */
	public ArrayList<tblULBDataSource> gettblULBDataSource(int Flag) {
		ArrayList<tblULBDataSource> ULBDataSource = null;
		String sql = "";
		if (Flag == 1) {
			sql = "Select *  from tblULBDataSource ";
		} else if (Flag == 2) {
			sql = "Select *  from tblULBDataSource where IsEdited = 1 and IsUploaded = 0";
		}
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				ULBDataSource = new ArrayList<tblULBDataSource>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblULBDataSource form = new tblULBDataSource();
					form.setGUID(cursor.getString(cursor.getColumnIndex("GUID")));
					form.setULBID(cursor.getInt(cursor.getColumnIndex("ULBID")));
					form.setSourceName(cursor.getString(cursor
							.getColumnIndex("SourceName")));
					form.setIsUploaded(cursor.getInt(cursor
							.getColumnIndex("IsUploaded")));
					form.setCreatedby(cursor.getInt(cursor
							.getColumnIndex("Createdby")));
					form.setCreatedOn(cursor.getString(cursor
							.getColumnIndex("CreatedOn")));
					form.setUpdatedby(cursor.getInt(cursor
							.getColumnIndex("Updatedby")));
					form.setUpdatedOn(cursor.getString(cursor
							.getColumnIndex("UpdatedOn")));

					ULBDataSource.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in gettblULBDataSource :: " + ex.getMessage());
		}
		return ULBDataSource;
	}

	/**
	 * Flag 1 filters by PeriodGUID, Flag 2 by ULBID (passed in value), and Flag 3 returns the
	 * pending-upload rows of one period. These rows are the ones SaveULBMonthly inserts.
	 */
	public ArrayList<tblULBMonthlyDataCollection> gettblULBMonthlyDataCollection(
			String PeriodGUID, int value, int Flag) {
		ArrayList<tblULBMonthlyDataCollection> ULBMonthlyDataCollection = null;
		String sql = "";
		if (Flag == 1) {
			sql = "Select *  from tblULBMonthlyDataCollection where PeriodGUID = '"
					+ PeriodGUID + "'";
		} else if (Flag == 2) {
			sql = "Select *  from tblULBMonthlyDataCollection where ULBID = "
					+ value;
		} else if (Flag == 3) {
			sql = "Select * from tblULBMonthlyDataCollection where IsEdited = 1 "
					+ "and IsUploaded = 0 and PeriodGUID = '" + PeriodGUID + "'";
		}
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				ULBMonthlyDataCollection = new ArrayList<tblULBMonthlyDataCollection>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblULBMonthlyDataCollection form = new tblULBMonthlyDataCollection();
					form.setGUID(cursor.getString(cursor.getColumnIndex("GUID")));
					form.setPeriodGUID(cursor.getString(cursor
							.getColumnIndex("PeriodGUID")));
					form.setULBID(cursor.getInt(cursor.getColumnIndex("ULBID")));

					form.setSNO(cursor.getInt(cursor.getColumnIndex("SNO")));
					form.setPeriod(cursor.getString(cursor
							.getColumnIndex("Period")));
					form.setDateOfCapture(cursor.getString(cursor
							.getColumnIndex("DateOfCapture")));
					form.setI701_S(cursor.getString(cursor
							.getColumnIndex("I701_S")));
					// I701_D is read as a float, matching the float SaveULBMonthly binds.
					form.setI701_D(cursor.getFloat(cursor
							.getColumnIndex("I701_D")));
					form.setI700_Remark(cursor.getString(cursor
							.getColumnIndex("I700_Remark")));
					form.setIsLocked(cursor.getInt(cursor
							.getColumnIndex("IsLocked")));
					form.setCreatedDate(cursor.getString(cursor
							.getColumnIndex("createdDate")));
					form.setCreatedBy(cursor.getInt(cursor
							.getColumnIndex("createdBy")));
					form.setUpdatedBy(cursor.getInt(cursor
							.getColumnIndex("updatedBy")));
					form.setUpdatedDate(cursor.getString(cursor
							.getColumnIndex("updatedDate")));

					ULBMonthlyDataCollection.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in gettblULBMonthlyDataCollection :: "
							+ ex.getMessage());
		}
		return ULBMonthlyDataCollection;
	}

	/**
	 * Only Flag 1 builds a query, which returns the rows of one PeriodGUID.
	 */
	public ArrayList<tblULBQtrDataCollection> gettblULBQtrDataCollection(
			String PeriodGUID, int Flag) {
		ArrayList<tblULBQtrDataCollection> ULBQtrDataCollection = null;
		String sql = "";
		if (Flag == 1) {
			sql = "Select *  from tblULBQtrDataCollection where PeriodGUID = '"
					+ PeriodGUID + "'";
		}
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				ULBQtrDataCollection = new ArrayList<tblULBQtrDataCollection>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblULBQtrDataCollection form = new tblULBQtrDataCollection();
					form.setGUID(cursor.getString(cursor.getColumnIndex("GUID")));
					form.setPeriodGUID(cursor.getString(cursor
							.getColumnIndex("PeriodGUID")));
					form.setULBID(cursor.getInt(cursor.getColumnIndex("ULBID")));
					form.setPeriod(cursor.getString(cursor
							.getColumnIndex("Period")));
					form.setYear(cursor.getInt(cursor.getColumnIndex("Year")));
					form.setHalfYearly(cursor.getInt(cursor
							.getColumnIndex("HalfYearly")));
					form.setQuarter(cursor.getInt(cursor
							.getColumnIndex("Quarter")));
					form.setReportingFrequency(cursor.getInt(cursor
							.getColumnIndex("ReportingFrequency")));
					form.setDateOfCapture(cursor.getString(cursor
							.getColumnIndex("DateOfCapture")));
					form.setI601_S(cursor.getString(cursor
							.getColumnIndex("I601_S")));
					// I601_D and I602_D are read with getInt here, whereas getTblULBDataCollection
					// reads the columns of the same names as floats.
					form.setI601_D(cursor.getInt(cursor.getColumnIndex("I601_D")));
					form.setI602_S(cursor.getString(cursor
							.getColumnIndex("I602_S")));
					form.setI602_D(cursor.getInt(cursor.getColumnIndex("I602_D")));
					form.setI600_Remark(cursor.getString(cursor
							.getColumnIndex("I600_Remark")));
					form.setCreatedDate(cursor.getString(cursor
							.getColumnIndex("createdDate")));
					form.setCreatedBy(cursor.getInt(cursor
							.getColumnIndex("createdBy")));
					form.setUpdatedBy(cursor.getInt(cursor
							.getColumnIndex("updatedBy")));
					form.setUpdatedDate(cursor.getString(cursor
							.getColumnIndex("updatedDate")));

					ULBQtrDataCollection.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in gettblULBQtrDataCollection :: " + ex.getMessage());
		}
		return ULBQtrDataCollection;
	}

	/**
	 * Flag 1 returns all STP rows of a period, Flag 2 narrows them to the single STPID passed in
	 * value, and Flag 3 returns that period's rows awaiting upload.
	 */
	public ArrayList<tblULBSTPMonthlyDataCollection> gettblULBSTPMonthlyDataCollection(
			String PeriodGUID, int value, int Flag) {
		ArrayList<tblULBSTPMonthlyDataCollection> ULBSTPMonthlyDataCollection = null;
		String sql = "";
		if (Flag == 1) {
			sql = "Select *  from tblULBSTPMonthlyDataCollection where PeriodGUID = '"
					+ PeriodGUID + "'";
		} else if (Flag == 2) {
			sql = "Select * from tblULBSTPMonthlyDataCollection where PeriodGUID = '"
					+ PeriodGUID + "' and STPID = " + value;
		} else if (Flag == 3) {
			sql = "Select * from tblULBSTPMonthlyDataCollection where IsEdited = 1 "
					+ "and IsUploaded = 0 and PeriodGUID = '" + PeriodGUID + "'";
		}
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				ULBSTPMonthlyDataCollection = new ArrayList<tblULBSTPMonthlyDataCollection>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblULBSTPMonthlyDataCollection form = new tblULBSTPMonthlyDataCollection();
					form.setGUID(cursor.getString(cursor.getColumnIndex("GUID")));
					form.setPeriodGUID(cursor.getString(cursor
							.getColumnIndex("PeriodGUID")));
					form.setULBID(cursor.getInt(cursor.getColumnIndex("ULBID")));
					form.setPeriod(cursor.getString(cursor
							.getColumnIndex("Period")));
					form.setDateOfCapture(cursor.getString(cursor
							.getColumnIndex("DateOfCapture")));
					form.setSNO(cursor.getInt(cursor.getColumnIndex("SNO")));
					form.setSTPID(cursor.getInt(cursor.getColumnIndex("STPID")));
					form.setTreatmentSeptage(cursor.getInt(cursor
							.getColumnIndex("TreatmentSeptage")));
					form.setTreatmentSewage(cursor.getInt(cursor
							.getColumnIndex("TreatmentSewage")));
					form.setUtilization(cursor.getFloat(cursor
							.getColumnIndex("Utilization")));
					form.setCoTreatment(cursor.getInt(cursor
							.getColumnIndex("CoTreatment")));
					form.setCapacityMLD(cursor.getFloat(cursor
							.getColumnIndex("CapacityMLD")));
					form.setPresentInflow(cursor.getFloat(cursor
							.getColumnIndex("PresentInflow")));
					form.setNoOfHHServed(cursor.getInt(cursor
							.getColumnIndex("NoOfHHServed")));
					form.setTechnology(cursor.getString(cursor
							.getColumnIndex("Technology")));
					form.setRemarks(cursor.getString(cursor
							.getColumnIndex("Remarks")));
					form.setIsLocked(cursor.getInt(cursor
							.getColumnIndex("IsLocked")));
					form.setCreatedDate(cursor.getString(cursor
							.getColumnIndex("createdDate")));
					form.setCreatedBy(cursor.getInt(cursor
							.getColumnIndex("createdBy")));
					form.setUpdatedBy(cursor.getInt(cursor
							.getColumnIndex("updatedBy")));
					form.setUpdatedDate(cursor.getString(cursor
							.getColumnIndex("updatedDate")));

					// DedicatedSeptage is copied last and is the last column
					// SaveULBSTPMonthlyDataCollection binds.
					form.setDedicatedSeptage(cursor.getInt(cursor
							.getColumnIndex("DedicatedSeptage")));

					ULBSTPMonthlyDataCollection.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in gettblULBSTPMonthlyDataCollection :: "
							+ ex.getMessage());
		}
		return ULBSTPMonthlyDataCollection;
	}

	/**
	 * Flag 1 returns every decanting row of a period and Flag 2 only its pending-upload rows. Each
	 * row ties an STP and a PumpingStationID to the answers stored by SaveULBFragment6.
	 */
	public ArrayList<tblULBYearlyDataCollectionDecanting> gettblULBYearlyDataCollectionDecanting(
			String PeriodGUID, int Flag) {
		ArrayList<tblULBYearlyDataCollectionDecanting> ULBYearlyDataCollectionDecanting = null;
		String sql = "";
		if (Flag == 1) {
			sql = "Select *  from tblULBYearlyDataCollectionDecanting where PeriodGUID = '"
					+ PeriodGUID + "'";
		} else if (Flag == 2) {
			sql = "Select * from tblULBYearlyDataCollectionDecanting where IsEdited = 1 "
					+ "and IsUploaded = 0 and PeriodGUID = '" + PeriodGUID + "'";
		}
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				ULBYearlyDataCollectionDecanting = new ArrayList<tblULBYearlyDataCollectionDecanting>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblULBYearlyDataCollectionDecanting form = new tblULBYearlyDataCollectionDecanting();
					form.setGUID(cursor.getString(cursor.getColumnIndex("GUID")));
					form.setPeriodGUID(cursor.getString(cursor
							.getColumnIndex("PeriodGUID")));
					form.setULBID(cursor.getInt(cursor.getColumnIndex("ULBID")));
					form.setPeriod(cursor.getString(cursor
							.getColumnIndex("Period")));
					form.setYear(cursor.getInt(cursor.getColumnIndex("Year")));
					form.setHalfYearly(cursor.getInt(cursor
							.getColumnIndex("HalfYearly")));
					form.setQuarter(cursor.getInt(cursor
							.getColumnIndex("Quarter")));
					form.setDataCaptureDate(cursor.getString(cursor
							.getColumnIndex("DataCaptureDate")));
					form.setSNO(cursor.getInt(cursor.getColumnIndex("SNO")));
					form.setSTPID(cursor.getInt(cursor.getColumnIndex("STPID")));
					form.setDecantingFacilityAvai(cursor.getInt(cursor
							.getColumnIndex("DecantingFacilityAvai")));
					form.setSystemforRec(cursor.getInt(cursor
							.getColumnIndex("SystemforRec")));
					form.setRemarks(cursor.getString(cursor
							.getColumnIndex("Remarks")));
					form.setIsLocked(cursor.getInt(cursor
							.getColumnIndex("IsLocked")));
					form.setCreatedDate(cursor.getString(cursor
							.getColumnIndex("createdDate")));
					form.setCreatedBy(cursor.getInt(cursor
							.getColumnIndex("createdBy")));
					form.setUpdatedBy(cursor.getInt(cursor
							.getColumnIndex("updatedBy")));
					form.setUpdatedDate(cursor.getString(cursor
							.getColumnIndex("updatedDate")));

					form.setPumpingStationID(cursor.getInt(cursor
							.getColumnIndex("PumpingStationID")));

					ULBYearlyDataCollectionDecanting.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in gettblULBYearlyDataCollectionDecanting :: "
							+ ex.getMessage());
		}
		return ULBYearlyDataCollectionDecanting;
	}

	/**
	 * Saves the I1xx section of a period either as a new row (insert branch) or over the row keyed
	 * by ULBID and PeriodGUID. Both branches set IsEdited 1, IsUploaded 0, Flag 1 and flag1 1,
	 * which returnflag and getULBPeriodGUIDData read as "section one saved".
	 */
	public void SaveULBFragment2(String Flag, String PeriodGUID, int ULBID,
			String Period, String I101_S, int I101_D, String I102_S,
			int I102_D, String I103_S, String I103_Q1, String I103_Q2,
			String I104_S, int I104_Q1, int I104_Q2, int I105_D, int I106_D,
			int I107_D, int I108_D, int I109_D, int I110_D, String I100_Remark,
			int I103_D, int I104_D, String DataCaptureDate, String createdDate,
			String updatedDate, String I105_CurrentS, int createdBy,
			int updatedBy) {
		String sql;
		Object[] args;
		if (Flag == "I") {
			// The values list holds 25 placeholders, then the literals for IsEdited and
			// IsUploaded, one placeholder for I105_CurrentS, then the literals for Flag and flag1.
			// The args array below therefore ends with I105_CurrentS as its 26th element.
			sql = "Insert into TblULBDataCollection(PeriodGUID,ULBID,Period,I101_S,"
					+ "I101_D,I102_S,I102_D,I103_S,I103_Q1,I103_Q2,I104_S,I104_Q1,I104_Q2,"
					+ "I105_D,I106_D,I107_D,I108_D,I109_D,I110_D,I100_Remark,I103_D,I104_D,"
					+ "DataCaptureDate,createdDate,createdBy,IsEdited,IsUploaded,I105_CurrentS,Flag,flag1) values("
					+ "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,1,0,?, 1, 1)";
			// The insert binds createdDate and createdBy; updatedDate and updatedBy are used only
			// by the update branch.
			args = new Object[] { PeriodGUID, ULBID, Period, I101_S, I101_D,
					I102_S, I102_D, I103_S, I103_Q1, I103_Q2, I104_S, I104_Q1,
					I104_Q2, I105_D, I106_D, I107_D, I108_D, I109_D, I110_D,
					I100_Remark, I103_D, I104_D, DataCaptureDate, createdDate,
					createdBy, I105_CurrentS };
		} else {
			// The UPDATE changes no row when none matches ULBID and PeriodGUID, and execSQL
			// reports no error in that case, so nothing is written.
			sql = "Update TblULBDataCollection set ULBID = ?"
					+ ", I101_S = ?, I101_D = ?"
					+ ", I102_S = ?, I102_D = ?"
					+ ", I103_S = ?, I103_Q1 = ?"
					+ ", I103_Q2 = ?, I104_S = ?"
					+ ", I104_Q1 = ?, I104_Q2 = ?"
					+ ", I105_D = ?, I106_D = ?"
					+ ", I107_D = ?, I108_D = ?"
					+ ", I109_D = ?, I110_D = ?"
					+ ", I100_Remark = ?, I103_D = ?"
					+ ", I104_D = ?, updatedDate = ?"
					+ ", updatedBy = ?"
					+ ", IsEdited = 1, IsUploaded = 0, I105_CurrentS = ?"
					+ ", Flag = 1, flag1 = 1"
					+ " where ULBID = ? and PeriodGUID = ?";
			// ULBID is bound twice, once as the new value and once in the WHERE clause, so it is
			// rewritten with the same value. PeriodGUID appears only in the WHERE clause.
			args = new Object[] { ULBID, I101_S, I101_D, I102_S, I102_D,
					I103_S, I103_Q1, I103_Q2, I104_S, I104_Q1, I104_Q2, I105_D,
					I106_D, I107_D, I108_D, I109_D, I110_D, I100_Remark, I103_D,
					I104_D, updatedDate, updatedBy, I105_CurrentS, ULBID,
					PeriodGUID };
		}

		try {
			this.executeSql(sql, args);
		} catch (Exception e) {
			System.out.println("error in SaveULBFragment2  " + e);
		}
	}

	/**
	 * Updates the I2xx section, I200_Remark and I213 for every TblULBDataCollection row with this
	 * PeriodGUID, and sets flag2 = 1. Nothing is inserted, so a period whose row SaveULBFragment2
	 * has not yet created is left unchanged.
	 */
	public void updateFragment3(String PeriodGUID, int I201_D, int I202_D,
			int I203_D, int I204_D, int I205_D, int I206_D, int I207_D,
			int I208_D, int I209_D, int I210_D, int I211_D, int I212_D,
			String I200_Remark, String updatedDate, int I213_D, String I213_S,
			int updatedBy) {
		String sql = "Update TblULBDataCollection set I201_D = ?"
				+ " , I202_D = ? , I203_D = ?"
				+ " , I204_D = ? , I205_D = ?"
				+ " , I206_D = ? , I207_D = ?"
				+ " , I208_D = ? , I209_D = ?"
				+ " , I210_D = ? , I211_D = ?"
				+ " , I212_D = ? , I200_Remark = ?"
				+ " , updatedDate = ?, updatedBy = ?"
				+ ", IsEdited = 1, IsUploaded = 0,I213_D = ?"
				+ ",I213_S = ?, flag2 = 1 "
				+ "where PeriodGUID = ? ";
		// The order of the 18 values must follow the placeholders: the twelve I2xx values, the
		// remark, updatedDate, updatedBy, then I213_D, I213_S and finally PeriodGUID for the WHERE
		// clause.
		Object[] args = new Object[] { I201_D, I202_D, I203_D, I204_D,
				I205_D, I206_D, I207_D, I208_D, I209_D, I210_D, I211_D, I212_D,
				I200_Remark, updatedDate, updatedBy, I213_D, I213_S, PeriodGUID };
		try {
			this.executeSql(sql, args);
		} catch (Exception e) {
			Log.e("DataProvider",
					"Error in updateFragment3 :: " + e.getMessage());
		}
	}

	/**
	 * Updates the I3xx and I4xx sections with their remarks, keyed by PeriodGUID only, and sets
	 * flag3 = 1. Like updateFragment3 it inserts nothing, so it needs the row that
	 * SaveULBFragment2 creates.
	 */
	public void updateFragment4(String PeriodGUID, int I301_D, int I302_D,
			int I303_D, String I300_Remark, int I401_D, int I402_D, int I403_D,
			int I404_D, int I405_D, int I406_D, int I407_D, int I408_D,
			String I400_Remark, String updatedDate, int updatedBy) {
		String sql = "Update TblULBDataCollection set I301_D = ?"
				+ " , I302_D = ? , I303_D = ?"
				+ " , I300_Remark = ? , I401_D = ?"
				+ " , I402_D = ? , I403_D = ?"
				+ " , I404_D = ? , I405_D = ?"
				+ " , I406_D = ? , I407_D = ?"
				+ " , I408_D = ? , I400_Remark = ?"
				+ " , updatedDate = ?, updatedBy = ?"
				+ ", IsEdited = 1, IsUploaded = 0, "
				+ "flag3 = 1 where PeriodGUID = ? ";
		// The 16 values run in SET order: three I3xx values, I300_Remark, eight I4xx values,
		// I400_Remark, updatedDate, updatedBy, then PeriodGUID.
		Object[] args = new Object[] { I301_D, I302_D, I303_D, I300_Remark,
				I401_D, I402_D, I403_D, I404_D, I405_D, I406_D, I407_D, I408_D,
				I400_Remark, updatedDate, updatedBy, PeriodGUID };

		try {
			this.executeSql(sql, args);
		} catch (Exception e) {
			Log.e("DataProvider",
					"Error in updateFragment4 :: " + e.getMessage());
		}
	}
	
	/**
	 * Updates the I5xx section and the two I6xx values with their remarks, keyed by PeriodGUID,
	 * and sets flag4 = 1. I601_D and I602_D are bound as float, so fractional values are kept.
	 */
	public void updateFragment5(String PeriodGUID, int I501_D, int I502_D,
			int I503_D, int I504_D, int I505_D, int I506_D, String I500_Remark,
			float I601_D, float I602_D, String I600_Remark, String updatedDate,
			int updatedBy) {
		String sql = "Update TblULBDataCollection set I501_D = ?"
				+ " , I502_D = ? , I503_D = ?"
				+ " , I504_D = ? , I505_D = ?"
				+ " , I506_D = ? , I500_Remark = ?"
				+ " , I601_D = ? , I602_D = ?"
				+ " , I600_Remark = ? , updatedDate = ?"
				+ ", updatedBy = ?"
				+ ", IsEdited = 1, IsUploaded = 0, flag4 = 1 where PeriodGUID = ? ";
		Object[] args = new Object[] { I501_D, I502_D, I503_D, I504_D,
				I505_D, I506_D, I500_Remark, I601_D, I602_D, I600_Remark,
				updatedDate, updatedBy, PeriodGUID };

		try {
			this.executeSql(sql, args);
		} catch (Exception e) {
			Log.e("DataProvider",
					"Error in updateFragment5 :: " + e.getMessage());
		}
	}

	/**
	 * Inserts one decanting row per call and sets flag6 = 1 along with IsEdited 1 and IsUploaded
	 * 0. There is no update path, so saving the same STP and pumping station again adds another
	 * row rather than replacing the first.
	 */
	public void SaveULBFragment6(String PeriodGUID, int ULBID, String Period,
			String DataCaptureDate, int STPID, int SNO,
			int DecantingFacilityAvai, int SystemforRec, String Remarks,
			int PumpingStationID, String createdDate, int createdBy,
			int updatedBy, String updatedDate) {
		String sql = "Insert into TblULBYearlyDataCollectionDecanting(PeriodGUID,ULBID,"
				+ "Period,DataCaptureDate,STPID,SNO,DecantingFacilityAvai,SystemforRec,"
				+ "Remarks,PumpingStationID,createdDate,createdBy,updatedBy,updatedDate,"
				+ "IsEdited,IsUploaded,flag6) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,1,0,1)";
		Object[] args = new Object[] { PeriodGUID, ULBID, Period,
				DataCaptureDate, STPID, SNO, DecantingFacilityAvai,
				SystemforRec, Remarks, PumpingStationID, createdDate,
				createdBy, updatedBy, updatedDate };
		try {
			this.executeSql(sql, args);
		} catch (Exception e) {
			System.out.println("error in SaveULBFragment6  " + e);
		}

	}

	/**
	 * Inserts one tblULBSTPData row with IsEdited 1. It sets neither IsUploaded nor a section
	 * flag, so getULBPeriodGUIDData and returnflag do not count it. Utilization is a boxed Float
	 * and CapcityMLD a String, matching how gettblULBSTPData reads them.
	 */
	public void SaveULBFragment7(String ULBSTPDataGUID, String ULBGUID,
			int ULBID, String DataCaptureDate, int STPID, int SNO,
			int TreatmentSeptage, int TreatmentSewage, String CapcityMLD,
			Float Utilization, String Technology, int CoTreatment,
			String Remarks) {
		String sql = "Insert into tblULBSTPData(ULBSTPDataGUID,ULBGUID,ULBID,DataCaptureDate,"
				+ "STPID,SNO,TreatmentSeptage,TreatmentSewage,CapcityMLD,Utilization,"
				+ "Technology,CoTreatment,Remarks,IsEdited) values(?,?,?,?,?,?,?,?,?,?,?,?,?,1)";
		Object[] args = new Object[] { ULBSTPDataGUID, ULBGUID, ULBID,
				DataCaptureDate, STPID, SNO, TreatmentSeptage, TreatmentSewage,
				CapcityMLD, Utilization, Technology, CoTreatment, Remarks };

		try {
			this.executeSql(sql, args);
		} catch (Exception e) {
			System.out.println("error in SaveULBFragment7  " + e);
		}

	}

	/**
	 * Inserts a monthly row with flag8 = 1. getULBPeriodGUIDData requires flag8 in every mode, so
	 * a period is never reported complete until this has been saved.
	 */
	public void SaveULBMonthly(String PeriodGUID, int ULBID, String Period,
			float I701_D, String I700_Remark, String DateOfCapture,
			String createdDate, String updatedDate, int createdBy, int updatedBy) {
		String sql = "Insert into tblULBMonthlyDataCollection(PeriodGUID,ULBID,Period,I701_D,"
				+ "I700_Remark,DateOfCapture,createdDate,createdBy,updatedDate,updatedBy,"
				+ "IsEdited,IsUploaded,flag8) values(?,?,?,?,?,?,?,?,?,?,1,0,1)";
		Object[] args = new Object[] { PeriodGUID, ULBID, Period, I701_D,
				I700_Remark, DateOfCapture, createdDate, createdBy,
				updatedDate, updatedBy };

		try {
			this.executeSql(sql, args);
		} catch (Exception e) {
			System.out.println("error in SaveULBMonthly  " + e);
		}
	}

	/**
	 * Inserts one STP monthly row with flag7 = 1. This is the row returnflag's seventh term and
	 * getULBPeriodGUIDData's modes 2 and 4 look for.
	 */
	public void SaveULBSTPMonthlyDataCollection(String PeriodGUID, int ULBID,
			String Period, String DateOfCapture, int STPID, int SNO,
			int TreatmentSeptage, int TreatmentSewage, Float CapacityMLD,
			Float Utilization, String Technology, int CoTreatment,
			String Remarks, String createdDate, int createdBy, int updatedBy,
			String updatedDate, int DedicatedSeptage) {
		String sql = "Insert into tblULBSTPMonthlyDataCollection(PeriodGUID,ULBID,Period,"
				+ "DateOfCapture,STPID,SNO,TreatmentSeptage,TreatmentSewage,CapacityMLD,"
				+ "Utilization,Technology,CoTreatment,Remarks,createdDate,createdBy,updatedBy,"
				+ "updatedDate,DedicatedSeptage,IsEdited,IsUploaded,flag7) values("
				+ "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,1,0,1)";
		// 18 values fill the 18 placeholders in column order, ending with DedicatedSeptage;
		// IsEdited, IsUploaded and flag7 are literals after them.
		Object[] args = new Object[] { PeriodGUID, ULBID, Period,
				DateOfCapture, STPID, SNO, TreatmentSeptage, TreatmentSewage,
				CapacityMLD, Utilization, Technology, CoTreatment, Remarks,
				createdDate, createdBy, updatedBy, updatedDate,
				DedicatedSeptage };

		try {
			this.executeSql(sql, args);
		} catch (Exception e) {
			System.out.println("error in SaveULBSTPMonthlyDataCollection  " + e);
		}
	}

	/**
	 * The insert branch needs a caller-made GUID, and the update branch finds the row by that same
	 * GUID. Both leave IsEdited 1 and IsUploaded 0, so gettblULBSTPDedicatedSeptage Flag 3 picks
	 * the row up. No section flag is set.
	 */
	public void SaveULBSTPDedicatedSeptage(String Flag, String GUID,
			String PeriodGUID, int ULBID, String Period, String DateOfCapture,
			int SNO, String TreatmentPlant, Float CapacityMLD,
			Float Utilization, String Technology, String createdDate,
			int createdBy, int updatedBy, String updatedDate) {
		String sql;
		Object[] args;
		if (Flag == "I") {
			sql = "Insert into tblULBSTPDedicatedSeptage(GUID,PeriodGUID,ULBID,"
					+ "Period,DateOfCapture,SNO,TreatmentPlant,CapacityMLD,Utilization,"
					+ "Technology,createdDate,createdBy,IsEdited,IsUploaded) values("
					+ "?,?,?,?,?,?,?,?,?,?,?,?, 1,0)";
			args = new Object[] { GUID, PeriodGUID, ULBID, Period,
					DateOfCapture, SNO, TreatmentPlant, CapacityMLD,
					Utilization, Technology, createdDate, createdBy };
		} else {
			sql = "Update tblULBSTPDedicatedSeptage set TreatmentPlant = ?"
					+ ", CapacityMLD = ?"
					+ ", Utilization = ?, Technology = ?"
					+ ", updatedBy = ?"
					+ ", updatedDate = ?"
					+ ", IsEdited = 1, IsUploaded = 0 where GUID = ?";
			// Only the plant, capacity, utilization, technology and updated fields change. SNO,
			// Period and the dates of capture keep the values the insert stored.
			args = new Object[] { TreatmentPlant, CapacityMLD, Utilization,
					Technology, updatedBy, updatedDate, GUID };
		}
		try {
			this.executeSql(sql, args);
		} catch (Exception e) {
			System.out.println("error in SaveULBSTPDedicatedSeptage  " + e);
		}

	}

	/**
	 * Creates the period row that the other tables refer to by PeriodGUID. IsEdited 1 and
	 * IsUploaded 0 make it visible to gettblULBDataCollectionPeriod Flag 2 until it is uploaded.
	 */
	public void SaveULBDataCollectionPeriod(String PeriodGUID, int ULBID,
			String Period, int Frequency, String DataCaptureDate, int Status,
			String monthPeriod) {
		String sql = "Insert into tblULBDataCollectionPeriod(PeriodGUID,ULBID,"
				+ "Period,Frequency,DataCaptureDate,Status,IsEdited,"
				+ "MonthPeriod,IsUploaded) values(?,?,?,?,?,?,1,?,0)";
		Object[] args = new Object[] { PeriodGUID, ULBID, Period, Frequency,
				DataCaptureDate, Status, monthPeriod };

		try {
			this.executeSql(sql, args);
		} catch (Exception e) {
			System.out
					.println("error in SaveULBDataCollectionPeriod  " + e);
		}
	}
	
	/**
	 * Adds a new period row with Frequency 3 and Status 0, then issues two more inserts tagged
	 * with the same PeriodGUID, ULBID, Period and date: one into TblULBDataCollection and one into
	 * tblULBSTPMonthlyDataCollection. Each executeSql call runs and logs its errors on its own,
	 * without a surrounding transaction, so a failing later statement leaves the earlier rows in
	 * place.
	 */
	public void copyquterlydata(String periodGUID,String date, String period, int ULBID ,int Frequency){
		String sqlq = "Insert into tblULBDataCollectionPeriod(PeriodGUID,ULBID,"
				+ "Period,Frequency,DataCaptureDate,Status) values (?,?,?,"
				+ 3 + ",?,0)";
		this.executeSql(sqlq, new Object[] { periodGUID, ULBID, period, date });
		
		
		// Year, HalfYearly and Quarter are written as the literals 0, 0 and 1, and the four ? take
		// periodGUID, ULBID, period and date in that order.
		String sql = "Insert into TblULBDataCollection(PeriodGUID,ULBID,Period,Year,HalfYearly,Quarter,"
				+ "DataCaptureDate,I003_S, I003_D,I000_Remark,I101_S,I101_D,I102_S,I102_D,I103_S,I103_D,I103_Q1,"
				+ "I103_Q2,I104_S,I104_D,I104_Q1,I104_Q2,I105_S,I105_D,I106_S,I106_D,I107_S,I107_D,I108_S,I108_D,"
				+ "I109_S,I109_D,I110_S,I110_D,I100_Remark,I201_S,I201_D,I202_S,I202_D,I203_S,I203_D,I204_S,I204_D,"
				+ "I205_S,I205_D,I206_S,I206_D,I207_S,I207_D,I208_S,I208_D,I209_S,I209_D,I210_S,I210_D,I211_S,I211_D,"
				+ "I212_S,I212_D,I200_Remark,I301_S,I301_D,I302_S,I302_D,I303_S,I303_D,I300_Remark,I401_S,I401_D,"
				+ "I402_S,I402_D,I403_S,I403_D,I404_S,I404_D,I405_S,I405_D,I406_S,I406_D,I407_S,I407_D,"
				+ "I408_S,I408_D,I400_Remark,I501_S,I501_D,I502_S,I502_D,I503_S,I503_D,I504_S,I504_D,"
				+ "I505_S,I505_D,I506_S,I506_D,I500_Remark,I601_S,I601_D,I602_S,I602_D,I600_Remark,IsLocked,"
				+ "createdDate,createdBy,updatedBy,updatedDate) "
				+ "values(?,?,?,0,0,1,?,TblULBDataCollection.I003_S,"
				+ "TblULBDataCollection. I003_D,TblULBDataCollection.I000_Remark,TblULBDataCollection.I101_S,"
				+ "TblULBDataCollection.I101_D,TblULBDataCollection.I102_S,TblULBDataCollection.I102_D,"
				+ "TblULBDataCollection.I103_S,TblULBDataCollection.I103_D,TblULBDataCollection.I103_Q1,"
				+ "TblULBDataCollection.I103_Q2,TblULBDataCollection.I104_S,TblULBDataCollection.I104_D,"
				+ "TblULBDataCollection.\tI104_Q1,TblULBDataCollection. I104_Q2,TblULBDataCollection. I105_S,"
				+ "TblULBDataCollection. I105_D,TblULBDataCollection. I106_S,TblULBDataCollection. I106_D,"
				+ "TblULBDataCollection. I107_S,TblULBDataCollection. I107_D,TblULBDataCollection. I108_S,"
				+ "TblULBDataCollection. I108_D,TblULBDataCollection. I109_S,TblULBDataCollection. I109_D,"
				+ "TblULBDataCollection. I110_S,TblULBDataCollection. I110_D,TblULBDataCollection. I100_Remark,"
				+ "TblULBDataCollection. I201_S,TblULBDataCollection. I201_D,TblULBDataCollection. I202_S,"
				+ "TblULBDataCollection. I202_D,TblULBDataCollection. I203_S,TblULBDataCollection.\t I203_D,"
				+ "TblULBDataCollection.\t I204_S,TblULBDataCollection. I204_D,TblULBDataCollection. I205_S,"
				+ "TblULBDataCollection. I205_D,TblULBDataCollection.I206_S,TblULBDataCollection. I206_D,"
				+ "TblULBDataCollection. I207_S,TblULBDataCollection. I207_D,TblULBDataCollection. I208_S,"
				+ "TblULBDataCollection. I208_D,TblULBDataCollection. I209_S,TblULBDataCollection. I209_D,"
				+ "TblULBDataCollection.I210_S,TblULBDataCollection. I210_D,TblULBDataCollection.I211_S,"
				+ "TblULBDataCollection.I211_D,TblULBDataCollection.I212_S,TblULBDataCollection.I212_D,"
				+ "TblULBDataCollection.I200_Remark,TblULBDataCollection.I301_S,TblULBDataCollection. I301_D,"
				+ "TblULBDataCollection.I302_S,TblULBDataCollection. I302_D,TblULBDataCollection.I303_S,"
				+ "TblULBDataCollection.I303_D,TblULBDataCollection.I300_Remark,TblULBDataCollection.I401_S,"
				+ "TblULBDataCollection. I401_D,TblULBDataCollection. I402_S,TblULBDataCollection. I402_D,"
				+ "TblULBDataCollection.I403_S,TblULBDataCollection.I403_D,TblULBDataCollection. I404_S,"
				+ "TblULBDataCollection.I404_D,TblULBDataCollection. I405_S,TblULBDataCollection. I405_D,"
				+ "TblULBDataCollection. I406_S,TblULBDataCollection. I406_D,TblULBDataCollection. I407_S,"
				+ "TblULBDataCollection.\t I407_D,TblULBDataCollection. I408_S,TblULBDataCollection. I408_D,"
				+ "TblULBDataCollection. I400_Remark,TblULBDataCollection. I501_S,"
				+ "TblULBDataCollection. I501_D,TblULBDataCollection. I502_S,TblULBDataCollection. I502_D,"
				+ "TblULBDataCollection. I503_S,TblULBDataCollection. I503_D,TblULBDataCollection.\t I504_S,"
				+ "TblULBDataCollection.\t I504_D,TblULBDataCollection.\t I505_S,TblULBDataCollection.\t I505_D,"
				+ "TblULBDataCollection.\t I506_S,TblULBDataCollection.\t I506_D,TblULBDataCollection.\t I500_Remark,"
				+ "TblULBDataCollection.\t I601_S,TblULBDataCollection.\t I601_D,TblULBDataCollection.I602_S,"
				+ "TblULBDataCollection.I602_D,TblULBDataCollection.I600_Remark,TblULBDataCollection.IsLocked,"
				+ "TblULBDataCollection.createdDate,TblULBDataCollection.createdBy,TblULBDataCollection.updatedBy,"
				+ "TblULBDataCollection.updatedDate)";
		
		this.executeSql(sql, new Object[] { periodGUID, ULBID, period, date });
		
		
		String sql1 = "Insert into tblULBSTPMonthlyDataCollection(PeriodGUID, ULBID,Period,DateOfCapture,SNO,STPID,"
				+ "TreatmentSeptage, TreatmentSewage,Utilization,CoTreatment,CapacityMLD,PresentInflow,NoOfHHServed,"
				+ "Technology,Remarks,\t IsLocked,createdDate, createdBy, updatedBy,\tupdatedDate) Values("
				+ "?,?,?,?,tblULBSTPMonthlyDataCollection.SNO,"
				+ "tblULBSTPMonthlyDataCollection.STPID,tblULBSTPMonthlyDataCollection.TreatmentSeptage,"
				+ "tblULBSTPMonthlyDataCollection. TreatmentSewage,tblULBSTPMonthlyDataCollection.Utilization,"
				+ "tblULBSTPMonthlyDataCollection.CoTreatment,tblULBSTPMonthlyDataCollection.CapacityMLD,"
				+ "tblULBSTPMonthlyDataCollection.PresentInflow,tblULBSTPMonthlyDataCollection.NoOfHHServed,"
				+ "tblULBSTPMonthlyDataCollection.Technology,tblULBSTPMonthlyDataCollection.Remarks,"
				+ "tblULBSTPMonthlyDataCollection.\t IsLocked,tblULBSTPMonthlyDataCollection.createdDate,"
				+ "tblULBSTPMonthlyDataCollection. createdBy,tblULBSTPMonthlyDataCollection. updatedBy,"
				+ "tblULBSTPMonthlyDataCollection.\tupdatedDate)";
		this.executeSql(sql1, new Object[] { periodGUID, ULBID, period, date });
	}
	/**
	 * Adds a new period row with Frequency 2 and Status 0, then inserts one
	 * tblULBSTPMonthlyDataCollection row keyed by the given GUID and the same period values. The
	 * two statements run separately, each logging its own errors.
	 */
	public void copyMonthlydata(String GUID,String periodGUID, String date, String period, int ULBID ,int Frequency){
		String sqlq = "Insert into tblULBDataCollectionPeriod(PeriodGUID,ULBID,"
				+ "Period,Frequency,DataCaptureDate,Status) values (?,?,?,"
				+ 2 + ",?,0)";
		this.executeSql(sqlq, new Object[] { periodGUID, ULBID, period, date });
		
		String sql = "Insert into tblULBSTPMonthlyDataCollection(GUID,PeriodGUID, ULBID,Period,DateOfCapture,SNO,STPID,"
				+ "TreatmentSeptage, TreatmentSewage,Utilization,CoTreatment,CapacityMLD,PresentInflow,NoOfHHServed,"
				+ "Technology,Remarks,\t IsLocked,createdDate, createdBy, updatedBy,\tupdatedDate) Values("
				+ "?,?,?,?,?,tblULBSTPMonthlyDataCollection.SNO,"
				+ "tblULBSTPMonthlyDataCollection.STPID,tblULBSTPMonthlyDataCollection.TreatmentSeptage,"
				+ "tblULBSTPMonthlyDataCollection. TreatmentSewage,tblULBSTPMonthlyDataCollection.Utilization,"
				+ "tblULBSTPMonthlyDataCollection.CoTreatment,tblULBSTPMonthlyDataCollection.CapacityMLD,"
				+ "tblULBSTPMonthlyDataCollection.PresentInflow,tblULBSTPMonthlyDataCollection.NoOfHHServed,"
				+ "tblULBSTPMonthlyDataCollection.Technology,tblULBSTPMonthlyDataCollection.Remarks,"
				+ "tblULBSTPMonthlyDataCollection.\t IsLocked,tblULBSTPMonthlyDataCollection.createdDate,"
				+ "tblULBSTPMonthlyDataCollection. createdBy,tblULBSTPMonthlyDataCollection. updatedBy,"
				+ "tblULBSTPMonthlyDataCollection.\tupdatedDate)";
		// Five values bind in order: GUID, periodGUID, ULBID, period, date.
		this.executeSql(sql, new Object[] { GUID, periodGUID, ULBID, period, date });
	}

	/**
	 * Looks up users by email and password using bound arguments instead of concatenated text. A
	 * match returns a list holding that user's ID, email, password, ULBID and full name; no match
	 * returns an empty list, and a query error returns null.
	 */
	public ArrayList<tblMstuser> getUsers(String sUserName, String sPassword) {
		ArrayList<tblMstuser> Users = null;
		String sql = "select UserID,email,Password,ULBID,UserFullName from tblMstuser where"
				+ " Lower(email)=?  and Password= ? ";
		// sUserName.toLowerCase runs before the try block, so a null user name throws
		// NullPointerException to the caller instead of returning null. Because both sides are
		// lowercased, an email typed in mixed case still matches, while the password must match
		// exactly.
		String[] args = new String[] { sUserName.toLowerCase(),
				String.valueOf(sPassword) };
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, args);
			if (cursor != null) {
				Users = new ArrayList<tblMstuser>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblMstuser user = new tblMstuser();
					// Columns are read by position, 0 to 4, following the SELECT list. Inserting a
					// column earlier in that list would shift every getter below.
					user.setUserID(cursor.getInt(0));
					user.setEmail(cursor.getString(1));
					user.setPassword(cursor.getString(2));
					user.setULBID(cursor.getInt(3));
					user.setUserFullName(cursor.getString(4));

					Users.add(user);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider", "Error in getAdmin :: " + ex.getMessage());
		}
		return Users;
	}

	/**
	 * Returns the desludging operators of one ULB sorted by Name, with Id, ULBID, Name and
	 * IsActive copied as stored. Inactive rows are included.
	 */
	public ArrayList<Tblmstdesludgeoperator> getTblmstdesludgeoperator(int ULBID) {
		ArrayList<Tblmstdesludgeoperator> data = null;
		String sql = "Select * from Tblmstdesludgeoperator where ULBID=" + ULBID + " order by Name";
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				data = new ArrayList<Tblmstdesludgeoperator>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					Tblmstdesludgeoperator form = new Tblmstdesludgeoperator();
					form.setId(cursor.getInt(cursor
							.getColumnIndex("Id")));
					form.setULBID(cursor.getInt(cursor
							.getColumnIndex("ULBID")));
					form.setName(cursor.getString(cursor
							.getColumnIndex("Name")));
					form.setIsActive(cursor.getInt(cursor
							.getColumnIndex("IsActive")));
					data.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in tblMstState :: " + ex.getMessage());
		}
		return data;
	}

	/**
	 * flag 1 returns the row with one GUID, flag 2 the rows of a period with IsEdited = 1, and
	 * flag 3 every row of a period. Rows come from SaveDisposalSiteDetail.
	 */
	public ArrayList<TblULBDisposalSiteDetail> getTblULBDisposalSiteDetail(
			String GUID, String PeriodGUID, int flag) {
		ArrayList<TblULBDisposalSiteDetail> data = null;
		String sql = "";
		if (flag == 1) {
			sql = "Select * from TblULBDisposalSiteDetail where GUID = '"
					+ GUID + "'";
		} else if (flag == 2) {
			sql = "Select * from TblULBDisposalSiteDetail where IsEdited = 1 "
					+ "and PeriodGUID = '" + PeriodGUID + "'";
		} else if (flag == 3) {
			sql = "Select * from TblULBDisposalSiteDetail where PeriodGUID = '"
					+ PeriodGUID + "'";
		}
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				data = new ArrayList<TblULBDisposalSiteDetail>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					TblULBDisposalSiteDetail form = new TblULBDisposalSiteDetail();
					form.setCounter(cursor.getInt(cursor
							.getColumnIndex("Counter")));
					form.setULBID(cursor.getInt(cursor
							.getColumnIndex("ULBID")));
					form.setGUID(cursor.getString(cursor
							.getColumnIndex("GUID")));
					form.setPeriodGUID(cursor.getString(cursor
							.getColumnIndex("PeriodGUID")));
					form.setPeriod(cursor.getString(cursor
							.getColumnIndex("Period")));
					form.setDateOfCapture(cursor.getString(cursor
							.getColumnIndex("DateOfCapture")));
					form.setSNO(cursor.getInt(cursor.getColumnIndex("SNO")));
					form.setDOID(cursor.getInt(cursor.getColumnIndex("DOID")));
					form.setDisposalSTP(cursor.getString(cursor
							.getColumnIndex("DisposalSTP")));
					form.setDistance(cursor.getFloat(cursor
							.getColumnIndex("Distance")));
					form.setCreatedDate(cursor.getString(cursor
							.getColumnIndex("createdDate")));
					form.setCreatedBy(cursor.getInt(cursor
							.getColumnIndex("createdBy")));
					form.setUpdatedBy(cursor.getInt(cursor
							.getColumnIndex("updatedBy")));
					form.setUpdatedDate(cursor.getString(cursor
							.getColumnIndex("updatedDate")));
					// Flag is the row's own column (stored as Flag by SaveDisposalSiteDetail), not
					// the selector argument flag.
					form.setFlag(cursor.getInt(cursor.getColumnIndex("Flag")));
					data.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider", "Error in TblULBDisposalSiteDetail :: "
					+ ex.getMessage());
		}
		return data;
	}

	/**
	 * Flag 1 returns all rows of a period, Flag 2 one row by PeriodGUID and GUID together, and
	 * Flag 3 the pending-upload rows of a period. These rows are written by
	 * SaveULBSTPDedicatedSeptage.
	 */
	public ArrayList<tblULBSTPDedicatedSeptage> gettblULBSTPDedicatedSeptage(
			String GUID, String PeriodGUID, int Flag) {
		ArrayList<tblULBSTPDedicatedSeptage> data = null;
		String sql = "";
		if (Flag == 1) {
			sql = "Select *  from tblULBSTPDedicatedSeptage where PeriodGUID = '"
					+ PeriodGUID + "'";
		} else if (Flag == 2) {
			sql = "Select * from tblULBSTPDedicatedSeptage where PeriodGUID = '"
					+ PeriodGUID + "' and GUID = '" + GUID + "'";
		} else if (Flag == 3) {
			sql = "Select * from tblULBSTPDedicatedSeptage where IsEdited = 1 "
					+ "and IsUploaded = 0 and PeriodGUID = '" + PeriodGUID + "'";
		}
		cursor = null;

		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				data = new ArrayList<tblULBSTPDedicatedSeptage>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblULBSTPDedicatedSeptage form = new tblULBSTPDedicatedSeptage();
					form.setCounter(cursor.getInt(cursor
							.getColumnIndex("Counter")));
					form.setULBID(cursor.getInt(cursor
							.getColumnIndex("ULBID")));
					form.setSNO(cursor.getInt(cursor.getColumnIndex("SNO")));
					form.setCreatedBy(cursor.getInt(cursor
							.getColumnIndex("createdBy")));
					form.setUpdatedBy(cursor.getInt(cursor
							.getColumnIndex("updatedBy")));
					form.setIsEdited(cursor.getInt(cursor
							.getColumnIndex("IsEdited")));
					form.setIsUploaded(cursor.getInt(cursor
							.getColumnIndex("IsUploaded")));
					form.setGUID(cursor.getString(cursor
							.getColumnIndex("GUID")));
					form.setPeriodGUID(cursor.getString(cursor
							.getColumnIndex("PeriodGUID")));
					form.setPeriod(cursor.getString(cursor
							.getColumnIndex("Period")));
					form.setDateOfCapture(cursor.getString(cursor
							.getColumnIndex("DateOfCapture")));
					form.setTreatmentPlant(cursor.getString(cursor
							.getColumnIndex("TreatmentPlant")));
					form.setTechnology(cursor.getString(cursor
							.getColumnIndex("Technology")));
					form.setCreatedDate(cursor.getString(cursor
							.getColumnIndex("createdDate")));
					form.setUpdatedDate(cursor.getString(cursor
							.getColumnIndex("updatedDate")));
					form.setUtilization(cursor.getFloat(cursor
							.getColumnIndex("Utilization")));
					form.setCapacityMLD(cursor.getFloat(cursor
							.getColumnIndex("CapacityMLD")));

					data.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in tblULBSTPDedicatedSeptage :: " + ex.getMessage());
		}
		return data;
	}

	/**
	 * Two parameters differ only in case: flag picks insert or update, while Flag is a value
	 * stored in the row's Flag column. Both branches set flag5 = 1, IsEdited 1 and IsUploaded 0,
	 * which returnflag's fifth term and every mode of getULBPeriodGUIDData need.
	 */
	public void SaveDisposalSiteDetail(String flag, String GUID,
			String PeriodGUID, int ULBID, String Period, String DateOfCapture,
			int SNO, int DOID, String DisposalSTP, float Distance, int Flag,
			String createdDate, int createdBy, String updatedDate, int updatedBy) {
		String sql;
		Object[] args;
		if (flag == "I") {
			sql = "Insert into TblULBDisposalSiteDetail(GUID,PeriodGUID,ULBID,Period,DateOfCapture,SNO,DOID,"
					+ "DisposalSTP,Distance,Flag,createdDate,createdBy,IsEdited,IsUploaded,flag5) values("
					+ "?,?,?,?,?,?,?,?,?,?,?,?,1,0,1)";
			// The insert stores DOID and DisposalSTP together with Distance and Flag, so a row can
			// refer to either an STP or a disposal site in the way gettblmstdisposalsite
			// distinguishes them.
			args = new Object[] { GUID, PeriodGUID, ULBID, Period,
					DateOfCapture, SNO, DOID, DisposalSTP, Distance, Flag,
					createdDate, createdBy };
		} else {
			// The update finds the row by GUID and rewrites SNO, DOID, DisposalSTP, Distance and
			// Flag, but keeps the stored Period, PeriodGUID and createdDate.
			sql = "Update TblULBDisposalSiteDetail set SNO = ?"
					+ ", DOID = ?, DisposalSTP = ?"
					+ ", Distance = ?, Flag = ?"
					+ ", updatedDate = ?, updatedBy = ?"
					+ ", IsEdited = 1, IsUploaded = 0, flag5 = 1 where GUID = ?";
			args = new Object[] { SNO, DOID, DisposalSTP, Distance, Flag,
					updatedDate, updatedBy, GUID };
		}
		try {
			this.executeSql(sql, args);
		} catch (Exception e) {
			System.out.println("error in SaveULBFragment2  " + e);
		}
	}
	
	/**
	 * Same columns as getTblMstULB, but each name is shown with its district for display, sorted
	 * by ULBName.
	 */
	public ArrayList<tblMstULB> getTblMstULBReg() {
		ArrayList<tblMstULB> ulb = null;
		// The left join keeps every ULB even without a matching district row; in SQLite "==" is
		// the same equality test as "=". The alias makes districtName readable by that exact name.
		String sql = "Select *,tblMstDistrict.districtName as districtName from tblMstULB left join "
				+ "tblMstDistrict on tblMstULB.DistrictID==tblMstDistrict.DistrictID order by ULBName ";
		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				ulb = new ArrayList<tblMstULB>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					tblMstULB form = new tblMstULB();
					form.setULBID(cursor.getInt(cursor.getColumnIndex("ULBID")));
					form.setBlockID(cursor.getInt(cursor
							.getColumnIndex("BlockID")));
					form.setDistrictID(cursor.getInt(cursor
							.getColumnIndex("DistrictID")));
					form.setStateID(cursor.getInt(cursor
							.getColumnIndex("StateID")));
					// The name is built as ULBName + " (" + districtName + ")"; for example
					// ULBName "Alpha" with districtName "Beta" gives "Alpha (Beta)".
					form.setULBName(cursor.getString(cursor
							.getColumnIndex("ULBName")) + " ("
							+ cursor.getString(cursor.getColumnIndex("districtName")) + ")");
					form.setCatID(cursor.getInt(cursor.getColumnIndex("CatID")));
					form.setLocationType(cursor.getInt(cursor
							.getColumnIndex("LocationType")));
					form.setULBCategory(cursor.getString(cursor
							.getColumnIndex("ULBCategory")));
					form.setCreatedDate(cursor.getString(cursor
							.getColumnIndex("createdDate")));
					form.setCreatedBy(cursor.getInt(cursor
							.getColumnIndex("createdBy")));
					form.setUpdatedby(cursor.getInt(cursor
							.getColumnIndex("updatedby")));
					form.setUpdatedDate(cursor.getString(cursor
							.getColumnIndex("updatedDate")));
					form.setWardcount(cursor.getInt(cursor
							.getColumnIndex("wardcount")));
					ulb.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider", "Error in getTblMstULB :: " + ex.getMessage());
		}
		return ulb;
	}
	
	/**
	 * Returns the PeriodGUIDs whose sections are all saved and not yet uploaded, by nesting inner
	 * joins on PeriodGUID. Mode 1 needs flags 1 to 5 and 8, mode 2 adds flag7, mode 3 adds flag6,
	 * and mode 4 adds both 6 and 7.
	 */
	public ArrayList<ULBPeriodGUIDData> getULBPeriodGUIDData(int Flag){
		ArrayList<ULBPeriodGUIDData> ULBPeriodGUIDDatavalue = null;
		String sql = "";
		if (Flag == 1) {
			// The innermost query keeps data-collection rows with flag1 to flag4 set, IsEdited 1
			// and IsUploaded 0 that also have a disposal row with flag5 set; the outer join then
			// requires a monthly row with flag8 set. Since every flag is fixed to 1 by the join
			// conditions, DISTINCT over the whole row leaves one row per PeriodGUID.
			sql = "Select distinct(table1.PeriodGUID), flag1, flag2, flag3, flag4, flag5, flag8 "
					+ "from (Select distinct(tblULBDataCollection.PeriodGUID), flag1, flag2, flag3, flag4,"
					+ " flag5 from tblULBDataCollection inner join tblULBDisposalSiteDetail on "
					+ "tblULBDataCollection.PeriodGUID = tblULBDisposalSiteDetail.PeriodGUID and flag1 = 1 "
					+ "and flag2 = 1 and flag3 = 1 and flag4 = 1 and flag5 = 1 and tblULBDataCollection.IsEdited = 1 and "
					+ "tblULBDataCollection.IsUploaded = 0) as table1 inner join tblULBMonthlyDataCollection "
					+ "on table1.PeriodGUID = tblULBMonthlyDataCollection.PeriodGUID and  flag8 = 1";
		} else if (Flag == 2) {
			// Wraps the mode 1 query as table2 and adds a join on the STP monthly table with flag7
			// = 1.
			sql = "Select distinct(table2.PeriodGUID), flag1, flag2, flag3, flag4, flag5, flag8, flag7 "
					+ "from (Select distinct(table1.PeriodGUID), flag1, flag2, flag3, flag4, flag5, flag8 "
					+ "from (Select distinct(tblULBDataCollection.PeriodGUID), flag1, flag2, flag3, flag4,"
					+ " flag5 from tblULBDataCollection inner join tblULBDisposalSiteDetail on "
					+ "tblULBDataCollection.PeriodGUID = tblULBDisposalSiteDetail.PeriodGUID and flag1 = 1 "
					+ "and flag2 = 1 and flag3 = 1 and flag4 = 1 and flag5 = 1 and tblULBDataCollection.IsEdited = 1 and "
					+ "tblULBDataCollection.IsUploaded = 0) as table1 inner join tblULBMonthlyDataCollection "
					+ "on table1.PeriodGUID = tblULBMonthlyDataCollection.PeriodGUID and  flag8 = 1) as table2 "
					+ "inner join tblULBSTPMonthlyDataCollection on table2.PeriodGUID = tblULBSTPMonthlyDataCollection.PeriodGUID "
					+ "and flag7 = 1";
		} else if (Flag == 3) {
			// Wraps the mode 1 query as table2 and adds a join on the decanting table with flag6 =
			// 1.
			sql = "Select distinct(table2.PeriodGUID), flag1, flag2, flag3, flag4, flag5, flag8, flag6 "
					+ "from (Select distinct(table1.PeriodGUID), flag1, flag2, flag3, flag4, flag5, flag8 "
					+ "from (Select distinct(tblULBDataCollection.PeriodGUID), flag1, flag2, flag3, flag4, flag5 "
					+ "from tblULBDataCollection inner join tblULBDisposalSiteDetail on tblULBDataCollection.PeriodGUID = "
					+ "tblULBDisposalSiteDetail.PeriodGUID and flag1 = 1 and flag2 = 1 and flag3 = 1 and flag4 = 1 and flag5 "
					+ "= 1 and tblULBDataCollection.IsEdited = 1 and tblULBDataCollection.IsUploaded = 0) as table1 inner join "
					+ "tblULBMonthlyDataCollection on table1.PeriodGUID = tblULBMonthlyDataCollection.PeriodGUID and  flag8 = 1) "
					+ "as table2 inner join tblULBYearlyDataCollectionDecanting on table2.PeriodGUID = "
					+ "tblULBYearlyDataCollectionDecanting.PeriodGUID and flag6 = 1";
		} else if (Flag == 4) {
			// Chains both extra joins: decanting with flag6 = 1 as table3, then STP monthly with
			// flag7 = 1.
			sql = "Select distinct(table3.PeriodGUID), flag1, flag2, flag3, flag4, flag5, flag8, flag6, flag7 "
					+ "from (Select distinct(table2.PeriodGUID), flag1, flag2, flag3, flag4, flag5, flag8, flag6 from "
					+ "(Select distinct(table1.PeriodGUID), flag1, flag2, flag3, flag4, flag5, flag8 from "
					+ "(Select distinct(tblULBDataCollection.PeriodGUID), flag1, flag2, flag3, flag4, flag5 "
					+ "from tblULBDataCollection inner join tblULBDisposalSiteDetail on tblULBDataCollection.PeriodGUID = "
					+ "tblULBDisposalSiteDetail.PeriodGUID and flag1 = 1 and flag2 = 1 and flag3 = 1 and flag4 = 1 and flag5 "
					+ "= 1 and tblULBDataCollection.IsEdited = 1 and tblULBDataCollection.IsUploaded = 0) as table1 inner join "
					+ "tblULBMonthlyDataCollection on table1.PeriodGUID = tblULBMonthlyDataCollection.PeriodGUID and  flag8 = 1) "
					+ "as table2 inner join tblULBYearlyDataCollectionDecanting on table2.PeriodGUID = "
					+ "tblULBYearlyDataCollectionDecanting.PeriodGUID and flag6 = 1) as table3 inner join "
					+ "tblULBSTPMonthlyDataCollection on table3.PeriodGUID = tblULBSTPMonthlyDataCollection.PeriodGUID "
					+ "and flag7 = 1";
		}

		cursor = null;
		try {

			if (dbIIHSDB == null)
				dbIIHSDB = dbHelper.getDatabase();
			cursor = dbIIHSDB.rawQuery(sql, null);
			if (cursor != null) {
				ULBPeriodGUIDDatavalue = new ArrayList<ULBPeriodGUIDData>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					ULBPeriodGUIDData form = new ULBPeriodGUIDData();
					
					// Only PeriodGUID is copied into each result; the flag columns in the select
					// list are not read.
					form.setPeriodGUID(cursor.getString(cursor
							.getColumnIndex("PeriodGUID")));
					
					ULBPeriodGUIDDatavalue.add(form);
					cursor.moveToNext();
				}
				cursor.close();
			}

		} catch (Exception ex) {
			Log.e("DataProvider",
					"Error in getULBPeriodGUIDData :: " + ex.getMessage());
		}
		return ULBPeriodGUIDDatavalue;
	}
	
	// Sums the completion flags of the eight data-entry sections for a period;
	// sections 6 and 7 count as done when the ULB has no pumping stations / STPs.
	public int returnflag(String PeriodGUID, int ULBID){
		
		// Each term is read with getMaxRecord, so a period without a TblULBDataCollection row
		// yields 0 here instead of failing. The PeriodGUID is written into the SQL text.
		String sql1 = "Select flag1 from tblULBDataCollection where PeriodGUID = '" + PeriodGUID + "'";
		int isql1 = getMaxRecord(sql1);
		String sql2 = "Select flag2 from tblULBDataCollection where PeriodGUID = '" + PeriodGUID + "'";
		int isql2 = getMaxRecord(sql2);
		String sql3 = "Select flag3 from tblULBDataCollection where PeriodGUID = '" + PeriodGUID + "'";
		int isql3 = getMaxRecord(sql3);
		String sql4 = "Select flag4 from tblULBDataCollection where PeriodGUID = '" + PeriodGUID + "'";
		int isql4 = getMaxRecord(sql4);
		// flag5 comes from the disposal detail table that SaveDisposalSiteDetail fills. With
		// several rows the last row's value is used.
		String sql5 = "Select flag5 from TblULBDisposalSiteDetail where PeriodGUID = '" + PeriodGUID + "'";
		int isql5 = getMaxRecord(sql5); 
		// When the join that getTblMstSTPpumpingstation uses finds no STP and pumping-station pair
		// for this ULB, the term is 1. Otherwise it is the flag6 of the period's decanting row, as
		// saved by SaveULBFragment6.
		String sql6 = "Select (case when (Select count(*) from TblMstSTP inner join tblmstpumpingstation on TblMstSTP.ULBID = " + ULBID + " "
				+ "and tblmstpumpingstation.ULBID = " + ULBID + " and TblMstSTP.STPID = tblmstpumpingstation.STPID) is 0 then 1 else (Select flag6 from TblULBYearlyDataCollectionDecanting where PeriodGUID = '" + PeriodGUID +
				"') end) as v";
		int isql6 = getMaxRecord(sql6);
		// 1 when the ULB has no STP rows at all; otherwise the flag7 of the period's STP monthly
		// row, as saved by SaveULBSTPMonthlyDataCollection.
		String sql7 = "Select (case when (Select count(*) from TblMstSTP where ULBID = " + ULBID + ") is 0 then 1 else (Select flag7 from tblULBSTPMonthlyDataCollection where PeriodGUID = '" + PeriodGUID +
				"') end) as v";
		int isql7 = getMaxRecord(sql7);
		// flag8 comes from the monthly row SaveULBMonthly inserts.
		String sql8 = "Select flag8 from tblULBMonthlyDataCollection where PeriodGUID = '" + PeriodGUID + "'";
		int isql8 = getMaxRecord(sql8);
		
		// Every writer stores its flag as 1, so the sum counts saved sections and 8 means every
		// section is done. Example: fragments 2 to 5 saved (4), disposal saved (1), ULB with STPs
		// but no stations (1), STP monthly saved (1), monthly not saved (0) gives 7.
		return isql1 + isql2 + isql3 + isql4 + isql5 + isql6 + isql7 + isql8;
	}
	
}
