/*
 * Robolectric tests of DataProvider's readers, run on the database a real sign-in and download
 * fill. signInAndDownload() does the download through the UI, then builds a DataProvider on the
 * same application. The first test reads the downloaded users, STPs, pumping stations, sites,
 * combo values, ULB and period data. The second test saves pages through DataProvider's save and
 * update calls, then checks three things: the edited values read back, untouched values stay, and
 * the period shows up in getULBPeriodGUIDData(4) only after the later saves.
 */
package com.zenmevia.iihs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.objects.TblMstSTP;
import com.zenmevia.objects.TblMstSTPpumpingstation;
import com.zenmevia.objects.TblULBDataCollection;
import com.zenmevia.objects.tblMstuser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The readers of DataProvider return what the downloads and the pages' save calls stored. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    static final String PERIOD = "2011c0de-0000-4000-8000-000000000001"; // user1's downloaded 2011/12

    /**
     * The DataProvider is made only after the download click, and Device.click waits for the app's
     * background work to end before returning, so the data is already stored.
     */
    private DataProvider signInAndDownload() {
        Device d = new Device().start(null);
        d.signIn("user1@ulb.example", "pass123");
        d.click("imgdownloaddata");
        return new DataProvider(d.app);
    }

    @Test
    public void downloadsReadBack() {
        DataProvider p = signInAndDownload();
        // A name in different case still finds user1, while a wrong password finds nothing. The
        // password is passed as the same md5 value the login uses.
        List<tblMstuser> u = p.getUsers("User1@ULB.example", LoginActivity.md5("pass123"));
        assertEquals(1, u.size());
        assertEquals(1, u.get(0).getULBID());
        assertEquals("Asha Kumar", u.get(0).getUserFullName());
        assertTrue(p.getUsers("user1@ulb.example", LoginActivity.md5("pass456")).isEmpty());

        // Two STPs come back for ULB 1 and the first has 12.5 MLD. The float compare uses a
        // tolerance of 0, so the value must be exact.
        List<TblMstSTP> stp = p.getTblMstSTP(1, 1);
        assertEquals("Riverton North STP", stp.get(0).getSTPLocation());
        assertEquals(12.5f, stp.get(0).getCapacityMLD(), 0);
        assertEquals(2, stp.size());
        List<TblMstSTPpumpingstation> ps = p.getTblMstSTPpumpingstation(1, 1);
        assertEquals(2, ps.size());
        assertEquals("Riverton Pumping Station B", ps.get(1).getName());
        assertEquals(2, ps.get(1).getId());
        assertEquals(3, p.gettblmstdisposalsite(1, 1).size()); // 2 STPs and the landfill
        assertEquals("No", p.getTbl_MstComboBox(101).get(1).getValue());
        assertEquals(60, p.getTblMstULB().get(0).getWardcount());

        // The first row for 2011/12 belongs to the downloaded PERIOD. One reader returns I101_D as
        // the int 215430, while getShow_TblULBDataCollection returns it as the string "215430".
        TblULBDataCollection row = p.getTblULBDataCollection("2011/12", 0, 4, 1).get(0);
        assertEquals(PERIOD, row.getPeriodGUID());
        assertEquals(215430, row.getI101_D());
        assertEquals(48.6f, row.getI003_D(), 0);
        assertEquals("215430", p.getShow_TblULBDataCollection(PERIOD, 0, 1).get(0).getI101_D());
    }

    @Test
    public void savedPagesReadBackAndThePeriodIsPickedForUpload() {
        DataProvider p = signInAndDownload();
        String now = Validate.getdateWithTime(), y = "2011/12";
        // No period qualifies before any save.
        assertTrue(p.getULBPeriodGUIDData(4).isEmpty());
        p.SaveULBFragment2("U", PERIOD, 1, y, "", 215500, "", 49900, "", "", "", "", 0, 0,
                12, 8, 20, 900, 700, 1600, "revised", 0, 0, now, now, now, "", 1, 1);
        p.updateFragment4(PERIOD, 1, 2, 3, "", 4, 1, 1, 2, 1, 1, 2, 3, "", now, 1);
        p.updateFragment5(PERIOD, 1, 1, 1, 1, 1, 1, "", 135.5f, 2.25f, "", now, 1);
        p.SaveULBMonthly(PERIOD, 1, y, 12.5f, "", now, now, now, 1, 1);
        // After the first four save calls, getULBPeriodGUIDData(4) is still empty.
        assertTrue(p.getULBPeriodGUIDData(4).isEmpty());
        // A new row id is made with Validate.random() for the inserted disposal-site row.
        p.SaveDisposalSiteDetail("I", Validate.random(), PERIOD, 1, y, now, 1, 1, "Riverton Landfill", 4.5f, 0, now, 1, now, 1);
        p.SaveULBFragment6(PERIOD, 1, y, now, 1, 1, 1, 2, "", 1, now, 1, 1, now);
        p.SaveULBSTPMonthlyDataCollection(PERIOD, 1, y, now, 1, 1, 1, 0, 12.5f, 9.5f, "ASP", 0, "", now, 1, 1, now, 0);

        // I101_D now holds the edited 215500, and I003_D still holds the downloaded 48.6, so the
        // page-2 save leaves that field alone. I601_D holds the 135.5 passed to updateFragment5.
        List<TblULBDataCollection> edited = p.getTblULBDataCollection(PERIOD, 0, 3, 0); // the upload's rows
        assertEquals(1, edited.size());
        assertEquals(215500, edited.get(0).getI101_D());
        assertEquals(48.6f, edited.get(0).getI003_D(), 0);
        assertEquals(135.5f, edited.get(0).getI601_D(), 0);
        assertEquals("revised", p.getShow_TblULBDataCollection(PERIOD, 0, 1).get(0).getI100_Remark());
        // After all these saves, returnflag for this period and ULB 1 is 8.
        assertEquals(8, p.returnflag(PERIOD, 1));
        assertEquals(PERIOD, p.getULBPeriodGUIDData(4).get(0).getPeriodGUID());
        // Once the disposal, fragment 6 and STP monthly saves are done, the period is listed,
        // exactly once.
        assertEquals(1, p.getULBPeriodGUIDData(4).size());
    }
}
