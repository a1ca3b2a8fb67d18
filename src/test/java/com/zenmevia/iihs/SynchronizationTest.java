/*
 * Tests the Synchronization screen's master download, data download and upload, and its
 * navigation, checking alert messages and the stored rows through DataProvider's database handle.
 * signIn sets both d and p, so every test calls it before anything else. savePeriod writes a
 * complete period for ULB 4 straight through DataProvider, so upload has something to send without
 * going through each page. Tests that save periods sign in a separate user because the server
 * keeps uploads.
 */
package com.zenmevia.iihs;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;

import com.zenmevia.dataprovider.DataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SynchronizationTest {
    private Device d;
    private DataProvider p;

    private void signIn() {
        // The default user, whose ULB is 1.
        signIn("user1@ulb.example", "pass123");
    }

    /** user4 (Westbury) for the tests that save periods: the stand-in keeps uploads for later tests. */
    private void signIn(String email, String password) {
        d = new Device().start(null).signIn(email, password);
        p = new DataProvider(d.app);
    }

    private long count(String sql, String... args) {
        // longForQuery returns the first column of the first row; args bind in order to the ?
        // placeholders.
        return DatabaseUtils.longForQuery(p.dbIIHSDB, sql, args);
    }

    private String alert() {
        // Reads the message, then dismisses the alert so the next click reaches the screen.
        String s = d.text("txt_alert_message");
        d.click("btn_ok");
        return s;
    }

    /** Saves every page of a new ULB 4 period through the DataProvider methods the pages' saves call. */
    private void savePeriod(String guid, String period, int population) {
        // One timestamp serves every created and modified field of the period.
        String now = Validate.getdateWithTime();
        // The population argument is the value later found as I101_D after download.
        p.SaveULBFragment2("I", guid, 4, period, "", population, "", 1000, "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, now, now, now, "", 1, 1);
        // The last argument is the period without its slash, e.g. "2025/01" gives "202501".
        p.SaveULBDataCollectionPeriod(guid, 4, period, 3, now, 1, period.replace("/", ""));
        p.updateFragment3(guid, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", now, 0, "", 1);
        p.updateFragment4(guid, 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", now, 1);
        p.updateFragment5(guid, 0, 0, 0, 0, 0, 0, "", 0f, 0f, "", now, 1);
        p.SaveDisposalSiteDetail("I", Validate.random(), guid, 4, period, now, 1, 3, "Westbury Landfill", 2f, 1, now, 1, now, 1);
        p.SaveULBFragment6(guid, 4, period, now, 4, 1, 1, 1, "", 4, now, 1, 1, now);
        p.SaveULBSTPMonthlyDataCollection(guid, 4, period, now, 4, 1, 1, 0, 14.5f, 60f, "ASP", 0, "", now, 1, 1, now, 0);
        p.SaveULBMonthly(guid, 4, period, 40f, "", now, now, now, 1, 1);
    }

    @Test
    public void downloadMastersShowsItsAlert() {
        signIn();
        d.click("imgdownloadmaster");
        assertEquals(d.app.getString(R.string.MasterDatadownloadsuccessfully), alert());
        assertEquals(1, count("select count(*) from tblMstULB where ULBName = 'Riverton'"));
        assertEquals("13.0827 80.2707", DatabaseUtils.stringForQuery(p.dbIIHSDB, "select Latitude || ' ' || Longitude from TblMstSTP where STPID = 1", null));
        // A failure after a success is shown as a failure.
        ((Global) d.app).setsGlobalPassword("wrong");
        d.click("imgdownloadmaster");
        assertEquals(d.app.getString(R.string.Datadownloadingfailed), alert());
    }

    @Test
    public void downloadDataStoresTheBaselineOnceEvenWhenRepeated() {
        signIn();
        for (int i = 0; i < 2; i++) {
            d.click("imgdownloaddata");
            assertEquals(d.app.getString(R.string.Datadownloadsuccessfully), alert());
        }
        // A second download leaves one period row and the sum unchanged, so the baseline is not
        // stored twice.
        assertEquals(1, count("select count(*) from tblULBDataCollectionPeriod where ULBID = 1 and Period = '2011/12'"));
        assertEquals(215430, count("select sum(I101_D) from TblULBDataCollection where ULBID = 1 and Period = '2011/12'"));
    }

    @Test
    public void uploadSendsEachEditedPeriodAndMarksItUploaded() {
        signIn("user4@ulb.example", "pass321");
        String a = Validate.random(), b = Validate.random();
        savePeriod(a, "2025/01", 5001);
        savePeriod(b, "2025/02", 5002);
        d.click("imguploaddata");
        assertEquals(d.app.getString(R.string.Datauploadsuccessfully), alert());
        assertEquals(2, count("select count(*) from TblULBDataCollection where IsUploaded = 1 and PeriodGUID in (?, ?)", a, b));
        d.click("imguploaddata");
        // After both periods are marked uploaded, nothing is left to send.
        assertEquals(d.app.getString(R.string.NothingforUpload), alert());
        // As on a fresh install: no period data stored, then the server's copy comes back.
        ((Synchronization) d.activity()).cleardata();
        d.click("imgdownloaddata");
        assertEquals(1, count("select count(*) from TblULBDataCollection where PeriodGUID = ? and I101_D = 5001", a));
        assertEquals(1, count("select count(*) from TblULBDataCollection where PeriodGUID = ? and I101_D = 5002", b));
        assertEquals(2, count("select count(*) from tblULBDataCollectionPeriod where PeriodGUID in (?, ?)", a, b));
    }

    @Test
    public void aRefusedPasswordFailsEachTransferAndKeepsTheStoredData() {
        signIn("user4@ulb.example", "pass321");
        savePeriod(Validate.random(), "2025/03", 5003);
        ((Global) d.app).setsGlobalPassword("wrong");
        d.click("imgdownloadmaster");
        assertEquals(d.app.getString(R.string.Datadownloadingfailed), alert());
        assertEquals(1, count("select count(*) from tblMstULB where ULBName = 'Westbury'"));
        d.click("imgdownloaddata");
        assertEquals(d.app.getString(R.string.Datadownloadingfailed), alert());
        d.click("imguploaddata");
        assertEquals(d.app.getString(R.string.Datauploadingfailed), alert());
        assertEquals(0, count("select count(*) from TblULBDataCollection where IsUploaded = 1"));
    }

    @Test
    public void nextAndTheMenuLeaveForTheirScreens() {
        signIn();
        d.click("imgnext");
        assertEquals(DashboardActivity.class, d.activity().getClass());
        // The synchronization tile on the dashboard leads back to Synchronization, where Home is
        // on the menu.
        d.click("Layoutsynchronization");
        d.menu("Home");
        assertEquals(DashboardActivity.class, d.activity().getClass());
        d.click("Layoutsynchronization");
        assertEquals(Synchronization.class, d.activity().getClass());
        d.menu(d.app.getString(R.string.changepassword));
        assertEquals(ResetActivity.class, d.activity().getClass());
    }
}
