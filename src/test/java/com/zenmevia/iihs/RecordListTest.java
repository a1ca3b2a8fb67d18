/*
 * Robolectric tests of the record list, the screen that lists a ULB's reporting periods. Helpers
 * sign in and optionally download the ULB's data, then seed or check the app's SQLite database
 * directly: period inserts period rows and count counts matching rows with DatabaseUtils. The
 * tests cover listing order, colours and delete icons, clearing unsaved periods, adding this month
 * or an earlier year's month, refusing future or already saved months, opening a period for
 * editing and deleting a period with its rows.
 */
package com.zenmevia.iihs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenmevia.dataprovider.DataProvider;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordListTest {
    /**
     * Child tables the delete test seeds for period p1 and expects to be emptied along with the
     * period row.
     */
    static final String[] ROWS = { "TblULBDataCollection", "TblULBDisposalSiteDetail", "tblULBMonthlyDataCollection", "TblULBYearlyDataCollectionDecanting" };

    /** Signs in as user1 and, with baseline, downloads the ULB's data; ends on the dashboard. */
    static Device dashboard(boolean baseline) {
        Device d = new Device().start(null);
        d.signIn("user1@ulb.example", "pass123");
        if (baseline) {
            d.click("imgdownloaddata");
            d.click("btn_ok");
        }
        d.click("imgnext");
        return d;
    }

    static SQLiteDatabase db(Device d) {
        return new DataProvider(d.app).dbIIHSDB;
    }

    /** A reporting period of Riverton as the app stores it, e.g. "2026/03" with MonthPeriod "202603". */
    static void period(Device d, String guid, String period, int status, int uploaded) {
        // Status and IsUploaded come from the caller; Status 0 marks a period the list treats as
        // unsaved and deletes when it opens, and IsUploaded 1 one whose delete icon is hidden.
        db(d).execSQL("insert into tblULBDataCollectionPeriod(PeriodGUID,ULBID,Period,MonthPeriod,Frequency,Status,IsEdited,IsUploaded) values(?,1,?,?,3,?,1,?)",
                new Object[] { guid, period, period.replace("/", ""), status, uploaded });
    }

    static long count(Device d, String table, String where, String... args) {
        // Both the where clause and args go to queryNumEntries; callers with literals in the
        // clause pass no args.
        return DatabaseUtils.queryNumEntries(db(d), table, where, args);
    }

    static String thisMonth() {
        // %1$tY/%1$tm formats one Calendar as four-digit year and two-digit month, e.g. March 2026
        // as "2026/03"; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%1$tY/%1$tm", Calendar.getInstance());
    }

    @Test
    public void recordListShowsTheULBWithoutTheBaselineAndCloses() {
        Device d = dashboard(true);
        d.click("LayoutRecordEntry");
        assertEquals("Riverton", ((Spinner) d.view("spinulb")).getSelectedItem());
        assertEquals("Riverton", d.text("tvHeading"));
        // The downloaded baseline is not listed, so the grid starts empty.
        assertEquals(0, ((GridView) d.view("gridULBVisit")).getCount());
        d.click("btnclose");
        assertEquals(DashboardActivity.class, d.activity().getClass());
    }

    @Test
    public void periodsListNewestFirstColouredByStateAndUnsavedOnesAreCleared() {
        Device d = dashboard(true);
        period(d, "up", "2026/03", 1, 1);
        period(d, "done", "2026/05", 1, 0);
        period(d, "half", "2026/04", 1, 0);
        period(d, "unsaved", "2026/06", 0, 0);
        // Only 'done' gets every flag set across its tables; 'half' has the period row alone, 'up'
        // is uploaded and 'unsaved' has Status 0.
        db(d).execSQL("insert into TblULBDataCollection(PeriodGUID,ULBID,flag1,flag2,flag3,flag4) values('done',1,1,1,1,1)");
        // Each entry stops before the closing parenthesis so the shared string completes it, e.g.
        // "insert into TblULBDisposalSiteDetail(PeriodGUID,flag5) values('done',1)".
        for (String t : new String[] { "TblULBDisposalSiteDetail(PeriodGUID,flag5", "TblULBYearlyDataCollectionDecanting(PeriodGUID,flag6",
                "tblULBSTPMonthlyDataCollection(PeriodGUID,flag7", "tblULBMonthlyDataCollection(PeriodGUID,flag8" })
            db(d).execSQL("insert into " + t + ") values('done',1)");
        db(d).execSQL("insert into TblULBDataCollection(PeriodGUID,ULBID) values('unsaved',1)");
        d.click("LayoutRecordEntry");
        assertEquals(3, ((GridView) d.view("gridULBVisit")).getCount());
        // Rows come newest first; the expected backgrounds pair 'done' with bluebox, 'half' with
        // pinkbox and the uploaded 'up' with greenbox, whose delete icon is hidden.
        int[] boxes = { R.drawable.bluebox, R.drawable.pinkbox, R.drawable.greenbox };
        String[] periods = { "2026/05", "2026/04", "2026/03" };
        for (int i = 0; i < 3; i++) {
            View row = d.row("gridULBVisit", i);
            assertEquals(periods[i], ((TextView) row.findViewById(R.id.tvname)).getText().toString());
            assertEquals(boxes[i], shadowOf(row.findViewById(R.id.tvname).getBackground()).getCreatedFromResId());
            assertEquals(i == 2 ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.imageancdelete).getVisibility());
        }
        // Opening the list removed the Status 0 period and its data row.
        assertEquals(0, count(d, "tblULBDataCollectionPeriod", "PeriodGUID = 'unsaved'") + count(d, "TblULBDataCollection", "PeriodGUID = 'unsaved'"));

        // Options menu items lead to the dashboard and to the password reset screen.
        d.menu("Home");
        assertEquals(DashboardActivity.class, d.activity().getClass());
        d.click("LayoutRecordEntry");
        d.menu(d.app.getString(R.string.changepassword));
        assertEquals(ResetActivity.class, d.activity().getClass());
    }

    @Test
    public void addingThisMonthOpensTheTabScreenOnANewPeriod() {
        Device d = dashboard(true);
        d.click("LayoutRecordEntry");
        d.click("btnadd");
        // spinAddperiod positions are months from 0, matching Calendar.MONTH, so this picks the
        // current month; the new period is stored with Status 0 and one TblULBDataCollection row.
        d.pick("spinAddperiod", Calendar.getInstance().get(Calendar.MONTH));
        d.click("btnAdd");
        assertEquals(ULBTabActivity.class, d.activity().getClass());
        Global g = (Global) d.app;
        assertEquals(thisMonth(), g.getsGlobaldataCollectionPeriod());
        assertEquals(1, count(d, "tblULBDataCollectionPeriod", "PeriodGUID = ? and Period = ? and MonthPeriod = ? and Status = 0",
                g.getsGlobalULBPeriodGUID(), thisMonth(), thisMonth().replace("/", "")));
        assertEquals(1, count(d, "TblULBDataCollection", "PeriodGUID = ?", g.getsGlobalULBPeriodGUID()));
    }

    /** Adds the period at those spinner positions and closes the alert; its message. */
    static String refused(Device d, int year, int month) {
        d.click("btnadd");
        // Year position 0 is the current year and position 1 the year before, as the earlier-year
        // test checks.
        d.pick("spinAddYear", year);
        d.pick("spinAddperiod", month);
        d.click("btnAdd");
        String msg = d.text("txt_alert_message");
        d.click("btn_ok");
        return msg;
    }

    @Test
    public void addRefusesFutureAndSavedMonthsAndWantsTheBaselineFirst() {
        Device d = dashboard(false);
        d.click("LayoutRecordEntry");
        d.click("btnadd");
        // Without the baseline, adding is refused and the alert's OK goes to the synchronization
        // screen.
        assertEquals(d.app.getString(R.string.downloadrecord), d.text("txt_alert_message"));
        d.click("btn_ok");
        assertEquals(Synchronization.class, d.activity().getClass());

        d.click("imgdownloaddata");
        d.click("btn_ok");
        d.click("imgnext");
        period(d, "saved", thisMonth(), 1, 0);
        d.click("LayoutRecordEntry");
        int month = Calendar.getInstance().get(Calendar.MONTH);
        // A later month exists only before December (Calendar.MONTH 11), so the future-month
        // refusal is checked only then.
        if (month < 11)
            assertEquals(d.app.getString(R.string.Selectedmonthgreatercurrent), refused(d, 0, month + 1));
        assertEquals(d.app.getString(R.string.Selecteddatealreadysaved), refused(d, 0, month));
        assertEquals(VisitActivity.class, d.activity().getClass());
        // No refused add was stored: leaving out '2011/12' rows, only 'saved' remains.
        assertEquals(1, count(d, "tblULBDataCollectionPeriod", "Period != '2011/12'"));
    }

    @Test
    public void addTakesAMonthOfAnEarlierYear() {
        Device d = dashboard(true);
        d.click("LayoutRecordEntry");
        d.click("btnadd");
        String last = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
        assertEquals(last, ((Spinner) d.view("spinAddYear")).getItemAtPosition(1));
        d.pick("spinAddYear", 1);
        d.pick("spinAddperiod", 11);
        d.click("btnAdd");
        assertEquals(ULBTabActivity.class, d.activity().getClass());
        assertEquals(last + "/12", ((Global) d.app).getsGlobaldataCollectionPeriod());
    }

    @Test
    public void editOpensTheTabScreenOnThatPeriod() {
        Device d = dashboard(true);
        period(d, "p1", "2026/02", 1, 0);
        d.click("LayoutRecordEntry");
        // Editing stores the row's GUID, period and ULB name in Global for the tab screen.
        d.click(d.row("gridULBVisit", 0), "imageiihsedit");
        assertEquals(ULBTabActivity.class, d.activity().getClass());
        Global g = (Global) d.app;
        assertEquals("p1", g.getsGlobalULBPeriodGUID());
        assertEquals("2026/02", g.getsGlobaldataCollectionPeriod());
        assertEquals("Riverton", g.getsGlobalUlbName());
    }

    @Test
    public void aRecycledRowOffersDeleteForAnOrdinaryPeriod() {
        Device d = dashboard(true);
        period(d, "up", "2026/03", 1, 1);
        period(d, "open", "2026/02", 1, 0);
        d.click("LayoutRecordEntry");
        GridView grid = (GridView) d.view("gridULBVisit");
        // Row 0 is the uploaded 2026/03 with its delete icon hidden; passing it as convertView for
        // position 1 checks that the adapter makes the icon visible again.
        View row = grid.getAdapter().getView(1, d.row("gridULBVisit", 0), grid);
        assertEquals("2026/02", ((TextView) row.findViewById(R.id.tvname)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageancdelete).getVisibility());
    }

    @Test
    public void deleteAsksAndRemovesThePeriodWithItsRows() {
        Device d = dashboard(true);
        period(d, "p1", "2026/02", 1, 0);
        period(d, "p2", "2026/01", 1, 0);
        for (String t : ROWS)
            db(d).execSQL("insert into " + t + "(PeriodGUID,ULBID) values('p1',1)");
        d.click("LayoutRecordEntry");
        // Row 0 is p1, the newer period; the delete alert's btn_No keeps everything.
        d.click(d.row("gridULBVisit", 0), "imageancdelete");
        assertEquals(d.app.getString(R.string.delete), d.text("txt_alert_message"));
        d.click("btn_No");
        assertEquals(1, count(d, "tblULBDataCollectionPeriod", "PeriodGUID = 'p1'"));
        assertEquals(2, ((GridView) d.view("gridULBVisit")).getCount());

        d.click(d.row("gridULBVisit", 0), "imageancdelete");
        d.click("btn_yes");
        assertEquals(1, ((GridView) d.view("gridULBVisit")).getCount());
        assertEquals("2026/01", ((TextView) d.row("gridULBVisit", 0).findViewById(R.id.tvname)).getText().toString());
        // After btn_yes no row of p1 remains in the period table or any ROWS table, while p2 stays
        // listed.
        long left = count(d, "tblULBDataCollectionPeriod", "PeriodGUID = 'p1'");
        for (String t : ROWS)
            left += count(d, t, "PeriodGUID = 'p1'");
        assertEquals(0, left);
    }
}
