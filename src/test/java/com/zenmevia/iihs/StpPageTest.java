/*
 * Exercises page 6 of a period's data collection, section 2.9 on treatment of septage at STPs: a
 * grid of the ULB's STPs with editable utilization, technology and a septage spinner, and a second
 * grid of dedicated septage plants edited through a dialog. Helpers from DecantingPageTest and
 * PopulationPageTest open a period at a page, reopen it, choose spinner cells, read alerts and
 * print; the helpers here set or read a grid cell and settle the device so the adapter reacts
 * before the next check. The tests check refusals, the rows in tblULBSTPMonthlyDataCollection and
 * tblULBSTPDedicatedSeptage, the printed text and upload. The upload test signs in a separate user
 * because the server keeps what is uploaded.
 */
package com.zenmevia.iihs;

import static com.zenmevia.iihs.DecantingPageTest.alert;
import static com.zenmevia.iihs.DecantingPageTest.cell;
import static com.zenmevia.iihs.DecantingPageTest.choose;
import static com.zenmevia.iihs.DecantingPageTest.count;
import static com.zenmevia.iihs.DecantingPageTest.open;
import static com.zenmevia.iihs.DecantingPageTest.print;
import static com.zenmevia.iihs.PopulationPageTest.reopen;
import static com.zenmevia.iihs.PopulationPageTest.shown;
import static com.zenmevia.iihs.PopulationPageTest.toPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenmevia.dataprovider.DataProvider;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StpPageTest {
    static String text(Device d, String grid, int row, int id) {
        return ((TextView) cell(d, grid, row, id)).getText().toString();
    }

    static void set(Device d, String grid, int row, int id, String s) {
        ((TextView) cell(d, grid, row, id)).setText(s);
        d.settle();
    }

    static void septage(Device d, int row, int position) {
        ((Spinner) cell(d, "gridMasterRecord", row, R.id.spinSeptage)).setSelection(position);
        d.settle();
    }

    /** The grid's row for that position, bound into its first row's view as a scrolling grid recycles rows. */
    static View recycled(Device d, String grid, int position) {
        GridView g = (GridView) d.view(grid);
        // Passing child 0 as the convert view makes the adapter rebind every field of that view,
        // so a value left over from row 0 would show in the assertions.
        return g.getAdapter().getView(position, g.getChildAt(0), g);
    }

    /** Adds a dedicated plant through the page's add dialog. */
    static void addPlant(Device d, String plant, String technology, String capacity, String utilization) {
        // The dialog's save button carries the same id as the page's, and Device clicks the one in
        // the open dialog.
        d.click("add");
        d.type("etTreatmentPlants", plant);
        d.type("etTechnology", technology);
        d.type("etCapacity", capacity);
        d.type("etUtilization", utilization);
        d.click("btnsave");
    }

    /** Fills the STP grid of the open page 6 and saves it without dedicated plants. */
    static void saveStps(Device d) {
        set(d, "gridMasterRecord", 0, R.id.etUtilization, "10.5");
        set(d, "gridMasterRecord", 1, R.id.etUtilization, "6");
        // Row 0 gets Yes and row 1 No; dedicated septage is set to No at position 2, so no plants
        // are needed to save.
        septage(d, 0, 1);
        septage(d, 1, 2);
        d.pick("spinDedicatedSeptage", 2);
        d.click("btnsave");
        // saver is the save-success message.
        assertEquals(d.app.getString(R.string.saver), alert(d));
    }

    @Test
    public void stpsAreSavedReloadedAndPrinted() throws Exception {
        Device d = open(0, 5);
        assertEquals("Riverton North STP", text(d, "gridMasterRecord", 0, R.id.tvTreatment));
        assertEquals("12.5", text(d, "gridMasterRecord", 0, R.id.tvCapacity));
        assertEquals("SBR", text(d, "gridMasterRecord", 1, R.id.etTechnology));
        set(d, "gridMasterRecord", 0, R.id.etUtilization, "13");
        assertEquals("", text(d, "gridMasterRecord", 0, R.id.etUtilization));
        set(d, "gridMasterRecord", 0, R.id.etUtilization, "12.5");
        assertEquals("12.5", text(d, "gridMasterRecord", 0, R.id.etUtilization));
        set(d, "gridMasterRecord", 1, R.id.etTechnology, "MBBR");
        d.type("etRemarks", "both running");
        // saveStps overwrites the utilizations with 10.5 and 6 before saving.
        saveStps(d);

        reopen(d, 5);
        assertEquals("10.5", text(d, "gridMasterRecord", 0, R.id.etUtilization));
        assertEquals("No", ((Spinner) cell(d, "gridMasterRecord", 1, R.id.spinSeptage)).getSelectedItem());
        assertEquals("No", ((Spinner) d.view("spinDedicatedSeptage")).getSelectedItem());
        assertEquals("both running", d.text("etRemarks"));
        AutoCompleteTextView tech = (AutoCompleteTextView) cell(d, "gridMasterRecord", 1, R.id.etTechnology);
        // The technology typed earlier is offered among the autocomplete's suggestions after
        // reloading.
        assertEquals("MBBR", tech.getAdapter().getItem(1));
        // The printed text is compared with whitespace gone; each row runs serial number, name,
        // technology, capacity, utilization, septage, e.g. 1, the north plant, ASP, 12.5, 10.5,
        // Yes.
        String rows = "1RivertonNorthSTPASP12.510.5Yes2RivertonSouthSTPSBR8.06No";
        String page = print(d, "radio1");
        assertTrue(page, page.contains("2.9TreatmentofSeptageatSTPs") && page.contains(rows) && page.contains("bothrunning"));
        // radio2 prints every section, so section 2.8 appears along with these rows.
        String all = print(d, "radio2");
        assertTrue(all, all.contains("2.8DecantingFacility") && all.contains(rows));
        View row = recycled(d, "gridMasterRecord", 1);
        assertEquals("Riverton South STP", ((TextView) row.findViewById(R.id.tvTreatment)).getText().toString());
        // Utilization comes back as a float, so 6 reads as 6.0.
        assertEquals("6.0", ((TextView) row.findViewById(R.id.etUtilization)).getText().toString());
        assertEquals("No", ((Spinner) row.findViewById(R.id.spinSeptage)).getSelectedItem());
    }

    @Test
    public void incompleteStpRowsAreRefused() {
        Device d = open(0, 5);
        d.click("btnsave");
        // With no utilization entered, valid is the refusal; after filling both rows, a missing
        // septage choice gives selectseptage, and nothing is written.
        assertEquals(d.app.getString(R.string.valid), alert(d));
        set(d, "gridMasterRecord", 0, R.id.etUtilization, "1");
        set(d, "gridMasterRecord", 1, R.id.etUtilization, "1");
        d.pick("spinDedicatedSeptage", 2);
        d.click("btnsave");
        assertEquals(d.app.getString(R.string.selectseptage), alert(d));
        assertEquals(0, count(d, "tblULBSTPMonthlyDataCollection", ""));
        assertEquals("", ((TextView) recycled(d, "gridMasterRecord", 1).findViewById(R.id.etUtilization)).getText().toString());
    }

    @Test
    public void dedicatedPlantsAreAddedEditedDeletedAndRefused() throws Exception {
        Device d = open(0, 5);
        d.pick("spinDedicatedSeptage", 1);
        septage(d, 0, 1);
        septage(d, 1, 1);
        set(d, "gridMasterRecord", 0, R.id.etUtilization, "1");
        set(d, "gridMasterRecord", 1, R.id.etUtilization, "1");
        d.click("btnsave");
        // Dedicated septage set to Yes needs at least one plant, so saving without one shows
        // entervalue.
        assertEquals(d.app.getString(R.string.entervalue), alert(d));

        d.click("add");
        Dialog pop = d.dialog();
        // The loop presses save before filling each field, so the refusals are checked in field
        // order; utilization appears twice because 6 exceeds the capacity of 5 and gets
        // entervalidutilization, then 4.5 is accepted.
        int[] fields = { R.id.etTreatmentPlants, R.id.etTechnology, R.id.etCapacity, R.id.etUtilization, R.id.etUtilization };
        String[] values = { "Faecal sludge plant", "Drying beds", "5", "6", "4.5" };
        int[] refusals = { R.string.entertreatmentplant, R.string.entertechnology, R.string.entercapacity,
                R.string.enterutilization, R.string.entervalidutilization };
        for (int i = 0; i < fields.length; i++) {
            pop.findViewById(R.id.btnsave).performClick();
            d.settle();
            assertEquals(d.app.getString(refusals[i]), alert(d));
            ((TextView) pop.findViewById(fields[i])).setText(values[i]);
        }
        pop.findViewById(R.id.btnsave).performClick();
        d.settle();
        // A complete entry closes the dialog and adds the plant as row 0 of the second grid.
        assertFalse(pop.isShowing());
        assertEquals("Faecal sludge plant", text(d, "gridMasterRecord1", 0, R.id.tvTreatment));
        assertEquals("4.5", text(d, "gridMasterRecord1", 0, R.id.tvUtilization));

        cell(d, "gridMasterRecord1", 0, R.id.imageedit).performClick();
        d.settle();
        // Edit reopens the dialog filled from the row, with capacity as a float; saving replaces
        // that row instead of adding one.
        assertEquals("5.0", d.text("etCapacity"));
        d.type("etUtilization", "5");
        d.click("btnsave");
        assertEquals(1, ((GridView) d.view("gridMasterRecord1")).getAdapter().getCount());
        assertEquals("5.0", text(d, "gridMasterRecord1", 0, R.id.tvUtilization));
        set(d, "gridMasterRecord", 1, R.id.etTechnology, "");
        d.click("btnsave");
        assertEquals(d.app.getString(R.string.saver), alert(d));
        assertEquals(1, count(d, "tblULBSTPMonthlyDataCollection", " and STPID = 2 and Technology = ''"));

        reopen(d, 5);
        assertEquals("Yes", ((Spinner) d.view("spinDedicatedSeptage")).getSelectedItem());
        String page = print(d, "radio1");
        // A dedicated plant prints as serial number, name, technology, capacity and utilization,
        // after the edit to 5.
        assertTrue(page, page.contains("1FaecalsludgeplantDryingbeds5.05.0"));
        cell(d, "gridMasterRecord1", 0, R.id.imagedelete).performClick();
        d.settle();
        // Delete asks for confirmation, and only btn_yes removes the row.
        d.click("btn_yes");
        assertEquals(0, ((GridView) d.view("gridMasterRecord1")).getAdapter().getCount());

        addPlant(d, "Co-treatment unit", "ASP", "2", "1");
        addPlant(d, "Drying beds unit", "Drying beds", "3", "2");
        View row = recycled(d, "gridMasterRecord1", 1);
        assertEquals("Drying beds unit", ((TextView) row.findViewById(R.id.tvTreatment)).getText().toString());
        // The delete is pressed on a recycled view bound to position 1; the table check shows that
        // the plant at that position, not row 0, is the one removed.
        row.findViewById(R.id.imagedelete).performClick();
        d.settle();
        d.click("btn_yes");
        assertEquals(0, count(d, "tblULBSTPDedicatedSeptage", " and TreatmentPlant = 'Drying beds unit'"));
        // Switching to No hides the second grid and deletes every stored dedicated plant.
        d.pick("spinDedicatedSeptage", 2);
        assertFalse(shown(d, "gridMasterRecord1"));
        assertEquals(0, count(d, "tblULBSTPDedicatedSeptage", ""));
    }

    @Test
    public void plantsAddedBeforeTheSectionIsSavedOutliveReopeningIt() {
        // Page 5 is saved first so the period exists; plants added on page 6 are written to their
        // table as they are added, so reopening before the section is saved keeps them.
        Device d = open(0, 4);
        for (int row = 0; row < 2; row++) {
            choose(d, row, R.id.spinFacility, 1);
            choose(d, row, R.id.spinRecording, 1);
        }
        d.click("btnsave");
        alert(d);
        toPage(d, 1);
        d.pick("spinDedicatedSeptage", 1);
        addPlant(d, "Co-treatment unit", "ASP", "2", "1");
        reopen(d, 5);
        assertEquals(1, count(d, "tblULBSTPDedicatedSeptage", ""));
    }

    @Test
    public void uploadSendsThePeriodAndMakesItReadOnly() throws Exception {
        // The stand-in keeps what is uploaded for later tests: so user4 (Westbury), kept for the uploading tests.
        Device d = open("user4@ulb.example", "pass321", Math.max(0, Calendar.getInstance().get(Calendar.MONTH) - 1), 4);
        Global g = (Global) d.app;
        String guid = g.getsGlobalULBPeriodGUID();
        choose(d, 0, R.id.spinFacility, 1);
        choose(d, 0, R.id.spinRecording, 1);
        choose(d, 1, R.id.spinFacility, 1);
        choose(d, 1, R.id.spinRecording, 1);
        d.click("btnsave");
        alert(d);
        d.click("imgnext");
        d.frames();
        saveStps(d);
        d.click("btnupload");
        // Upload is refused with saveall while the earlier pages are not yet saved.
        assertEquals(d.app.getString(R.string.saveall), alert(d));

        // Pages 2.1 to 2.7 saved as their pages save them (their own tests go through those pages).
        DataProvider db = new DataProvider(d.app);
        // These rows and flags are what the earlier pages' saves would leave, so upload finds
        // every section complete.
        db.dbIIHSDB.execSQL("Update TblULBDataCollection set flag1 = 1, flag3 = 1, flag4 = 1, IsUploaded = 0 where PeriodGUID = ?", new Object[] { guid });
        db.SaveDisposalSiteDetail("I", "site-" + guid, guid, 4, "p", "d", 1, 3, "Westbury Landfill", 4f, 2, "d", 1, "d", 1);
        db.SaveULBMonthly(guid, 4, g.getsGlobaldataCollectionPeriod(), 3f, "", "d", "d", "d", 1, 1);

        String password = g.getsGlobalPassword();
        // Global holds the password sent with the upload, so a wrong one makes the server refuse;
        // both STP rows stay marked unsent.
        g.setsGlobalPassword("wrong");
        d.click("btnupload");
        assertEquals(d.app.getString(R.string.Datauploadingfailed), alert(d));
        String unsent = " and IsUploaded = 0";
        assertEquals(2, count(d, "tblULBSTPMonthlyDataCollection", unsent));
        g.setsGlobalPassword(password);
        d.click("btnupload");
        assertEquals(d.app.getString(R.string.Datauploadsuccessfully), alert(d));
        assertEquals(0, count(d, "tblULBSTPMonthlyDataCollection", unsent));
        assertEquals(1, count(d, "TblULBDataCollection", " and IsUploaded = 1"));
        // A failure after a success is still reported as a failure.
        g.setsGlobalPassword("wrong");
        d.click("btnupload");
        assertEquals(d.app.getString(R.string.Datauploadingfailed), alert(d));
        g.setsGlobalPassword(password);

        // Reads back what the server stored, through its download endpoint and this user's
        // credentials; the period's GUID and the 10.5 utilization must be there.
        HttpURLConnection c = (HttpURLConnection) new URL("https://upload.example/api/dataDownload").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("username=user4%40ulb.example&password=" + URLEncoder.encode(password, "UTF-8")).getBytes());
        try (InputStream in = c.getInputStream()) {
            String server = new String(in.readAllBytes());
            assertTrue(server.contains(guid) && server.contains("10.5"));
        }

        // An uploaded period opens read-only: save and upload are hidden on this page and on the
        // one before it.
        reopen(d, 5);
        assertFalse(shown(d, "btnsave"));
        assertFalse(shown(d, "btnupload"));
        d.click("imgprevious");
        d.frames();
        assertFalse(shown(d, "btnsave"));
    }
}
