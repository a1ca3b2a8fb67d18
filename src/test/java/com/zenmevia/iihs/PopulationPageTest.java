/*
 * Robolectric tests of the population page, plus helpers the other page tests import. records
 * signs in, downloads the baseline and opens the record list; openNewPeriod adds a period and
 * toPage steps forward with imgnext; reopen closes the screen and reopens the current period
 * through its edit icon in gridULBVisit. alert reads and dismisses the open alert and print drives
 * the print dialog. The tests cover saving and reloading, the source list, boundary date rules,
 * the order of save checks and the read-only state of an uploaded period.
 */
package com.zenmevia.iihs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopulationPageTest {
    /** Signs in as user1, downloads the baseline and opens the record list. */
    static Device records() {
        // Makes Environment report external storage as mounted for the whole run, before the app
        // starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Device d = new Device().start(null);
        d.signIn("user1@ulb.example", "pass123");
        d.click("imgdownloaddata");
        d.click("imgnext");
        d.click("LayoutRecordEntry");
        return d;
    }

    /** Adds this year's January and moves to the page (1 population, 2 desludging, 3 disposal). */
    static Device openNewPeriod(int page) {
        Device d = records();
        d.click("btnadd");
        d.click("btnAdd");
        toPage(d, page);
        return d;
    }

    static void toPage(Device d, int page) {
        // One imgnext click per page, with d.frames() run after each click before the next one.
        for (int i = 0; i < page; i++) {
            d.click("imgnext");
            d.frames();
        }
    }

    /** Opens the period from the record list's edit icon and moves to the page. */
    static void openPeriod(Device d, String period, int page) {
        AbsListView grid = (AbsListView) d.view("gridULBVisit");
        // Only visible children are searched; every row whose tvname matches is clicked, and if
        // none match nothing opens and toPage still clicks next on the current screen.
        for (int i = 0; i < grid.getChildCount(); i++)
            if (((TextView) grid.getChildAt(i).findViewById(R.id.tvname)).getText().toString().equals(period))
                clickIn(d, grid, i, R.id.imageiihsedit);
        toPage(d, page);
    }

    /** Closes the page and opens its period again. */
    static void reopen(Device d, int page) {
        d.click("btnclose");
        // Global holds the name of the period that was opened, so the same period is found again
        // in the list.
        openPeriod(d, ((Global) d.app).getsGlobaldataCollectionPeriod(), page);
    }

    /** Clicks the view with that id in a row of a grid or list. */
    static void clickIn(Device d, AbsListView grid, int row, int id) {
        grid.getChildAt(row).findViewById(id).performClick();
        d.settle();
    }

    static boolean shown(Device d, String id) {
        try {
            // An absent view may come back as null or as IllegalArgumentException from d.view;
            // both count as not shown.
            return d.view(id) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Chooses radio1 (this page) or radio2 (all pages) in the print dialog; the PDF's text, spaces dropped. */
    static String print(Device d, String radio) throws Exception {
        // The first click opens the print dialog; the second presses its print button with no
        // radio chosen, which is refused with R.string.selectone.
        d.click("btnprint");
        d.click("btnprint");
        assertEquals(d.app.getString(R.string.selectone), alert(d));
        return DecantingPageTest.print(d, radio); // the refused print dialog stays behind the alert: a new one opens
    }

    /** The message of the open alert, which is then closed. */
    static String alert(Device d) {
        String s = d.text("txt_alert_message");
        // Two alert layouts exist: one closes with btn_ok, the other with btnclos; the message is
        // read first because closing dismisses the dialog.
        d.click(d.dialog().findViewById(R.id.btn_ok) != null ? "btn_ok" : "btnclos");
        return s;
    }

    @Test
    public void populationAndSlumsAreSavedReloadedAndPrinted() throws Exception {
        Device d = openNewPeriod(1);
        // Position 1 of each source spinner is picked; for spinCentralStatus that is "Census
        // 2011", as the reopened page shows.
        for (String s : new String[] {"spinTotalPopulationofULBSource", "spinNohouseholdsULBSource",
                "spinHavetheboundarieschangedSource", "spinnumberwardschangedSource", "spinCentralStatus"})
            d.pick(s, 1);
        d.type("etTotalPopulationofULBData", "5000");
        d.type("etNohouseholdsULBData", "1000");
        d.pick("spinHavetheboundarieschanged", 1);
        // Boundary change "yes" (position 1) enables the date; the picker takes year, month, day
        // and the field shows day-month-year, e.g. 2015, 3, 5 as "5-3-2015".
        d.click("tvDateofboundarieschanged");
        d.date("idfordate", 2015, 3, 5);
        d.click("set");
        d.pick("spinnumberwardschanged", 2);
        assertEquals("60", d.text("etoldnumberData"));
        d.type("etoldnumberData", "55");
        d.type("etNumberofSlumsNotified", "12");
        d.type("etNumberofSlumsNonNotified", "5");
        d.type("etNumberofSlumHouseholdNotified", "300");
        d.type("etNumberofSlumHouseholdNonNotified", "100");
        // The slum total is kept live: 12 notified + 5 non-notified = 17; the households, 300 +
        // 100 = 400, are checked after reopening.
        assertEquals("17", d.text("tvTotalNumberOfSlums"));
        d.type("etRemarks", "slum survey");
        d.click("btnsave");
        assertEquals(d.app.getString(R.string.saver), alert(d));

        reopen(d, 1);
        assertEquals("5000", d.text("etTotalPopulationofULBData"));
        assertEquals("5-3-2015", d.text("tvDateofboundarieschanged"));
        assertEquals("55", d.text("etoldnumberData"));
        assertEquals("400", d.text("tvTotalNumberOfSlumHousehold"));
        assertEquals("slum survey", d.text("etRemarks"));
        assertEquals("Census 2011", ((Spinner) d.view("spinCentralStatus")).getSelectedItem());
        // PDF text has spaces dropped, so indicator, source and value run together, e.g.
        // "Totalpopulation...Census20115000".
        String pdf = print(d, "radio1");
        assertTrue(pdf, pdf.contains("IndicatorSourceValueTotalpopulationoftheULBCensus20115000"));
        assertTrue(pdf, pdf.contains("Datetheboundarieschanged5-3-2015"));
        assertTrue(pdf, pdf.contains("Numberofwards55"));
        assertTrue(pdf, pdf.contains("TotalCensus2011400"));
        assertTrue(pdf, pdf.contains("Remarks:slumsurvey"));
        String all = print(d, "radio2");
        assertTrue(all, all.contains("1NameoftheULBRiverton"));
        assertTrue(all, all.contains("NotifiedCensus201112Non-notifiedCensus20115TotalCensus201117"));
        assertTrue(all, all.contains("2.9TreatmentofSeptageatSTPs"));
    }

    @Test
    public void sourcesAreAddedEditedAndDeleted() {
        Device d = openNewPeriod(1);
        // The new source joins the population spinner, which then has three entries; the delete
        // grid below lists two, so the spinner's position 0 is an extra entry not in that grid.
        d.click("btnaddsource");
        d.type("etSource", "Ward survey");
        d.click("btnAdd");
        Spinner population = (Spinner) d.view("spinTotalPopulationofULBSource");
        assertEquals(3, population.getCount());
        d.pick("spinTotalPopulationofULBSource", 2);
        // the same name again replaces the source
        d.click("btnaddsource");
        d.type("etSource", "Ward survey");
        d.click("btnAdd");
        assertEquals(3, population.getCount());
        assertEquals(0, population.getSelectedItemPosition());

        d.pick("spinTotalPopulationofULBSource", 2);
        d.click("btndeletesource");
        AbsListView grid = (AbsListView) d.view("gridDeleteSource");
        assertEquals(2, grid.getCount());
        // The first source's delete button is invisible, so only the added one can be deleted.
        assertEquals(View.INVISIBLE, grid.getChildAt(0).findViewById(R.id.btndelete).getVisibility());
        clickIn(d, grid, 1, R.id.btnedit);
        assertEquals("Ward survey", d.text("etSource"));
        d.type("etSource", "Ward census");
        d.click("btnAdd");
        // The rename shows in the grid row and in the spinner's selected item, which still points
        // at the renamed source.
        assertEquals("Ward census", ((TextView) grid.getChildAt(1).findViewById(R.id.tvsource)).getText().toString());
        assertEquals("Ward census", population.getSelectedItem());
        clickIn(d, grid, 1, R.id.btndelete);
        // btnNo leaves the source; btnYes removes it from the grid and from the spinner, back to
        // two entries.
        d.click("btnNo");
        assertEquals(2, grid.getCount());
        clickIn(d, grid, 1, R.id.btndelete);
        d.click("btnYes");
        assertEquals(1, grid.getCount());
        assertEquals(2, population.getCount());
    }

    @Test
    public void datePickerKeepsTheBoundaryDateRules() {
        Device d = openNewPeriod(1);
        int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        d.pick("spinHavetheboundarieschanged", 1);
        d.click("tvDateofboundarieschanged");
        // The change date must fall after 2011 and not in the future; each refusal shows a toast
        // and leaves the dialog open and the field empty, while 1-1-2012 closes it.
        d.date("idfordate", 2011, 12, 31);
        d.click("set");
        assertEquals(d.app.getString(R.string.Selectedyearafter2011), d.toast());
        d.date("idfordate", next, 1, 1);
        d.click("set");
        assertEquals(d.app.getString(R.string.Selecteddatefuturedate), d.toast());
        assertEquals("", d.text("tvDateofboundarieschanged"));
        d.date("idfordate", 2012, 1, 1);
        d.click("set");
        assertNull(d.dialog());
        assertEquals("1-1-2012", d.text("tvDateofboundarieschanged"));

        // Answer "no" (position 2) hides the change-date row and uses the last-revision date,
        // whose rule is the reverse: 2011 or earlier.
        d.pick("spinHavetheboundarieschanged", 2);
        assertEquals(View.GONE, d.activity().findViewById(R.id.tblDateofboundarieschangedData).getVisibility());
        d.click("tvlastrevisionofboundaries");
        d.date("idfordate", 2012, 1, 1);
        d.click("set");
        assertEquals(d.app.getString(R.string.Selectedyearbeforeequals2011), d.toast());
        d.date("idfordate", 2011, 12, 31);
        d.click("set");
        assertEquals("31-12-2011", d.text("tvlastrevisionofboundaries"));
        d.click("tvlastrevisionofboundaries");
        d.click("cleardate");
        assertEquals("", d.text("tvlastrevisionofboundaries"));
        // Switching back to "yes" shows the change date empty: the 1-1-2012 set earlier did not
        // survive the switch to "no".
        d.pick("spinHavetheboundarieschanged", 1);
        assertEquals("", d.text("tvDateofboundarieschanged"));
    }

    @Test
    public void saveNamesEachMissingFieldInOrderAndChecksHouseholds() {
        Device d = openNewPeriod(1);
        String source = d.app.getString(R.string.Allsource), valid = d.app.getString(R.string.valid);
        // Each step is the alert the next save must show, the field it names, and the fix: an
        // Integer picks that spinner position, a String is typed, null sets 1-7-2009 through the
        // picker. The order is the order in which save checks the fields; 1700 households against
        // 5000 people is refused with R.string.CheckNoofHH while 1000 passes.
        Object[][] steps = {
                {source, "spinTotalPopulationofULBSource", 1}, {valid, "etTotalPopulationofULBData", "5000"},
                {source, "spinNohouseholdsULBSource", 1}, {valid, "etNohouseholdsULBData", "1700"},
                {d.app.getString(R.string.CheckNoofHH), "etNohouseholdsULBData", "1000"},
                {source, "spinHavetheboundarieschangedSource", 1}, {valid, "spinHavetheboundarieschanged", 2},
                {valid, "tvlastrevisionofboundaries", null}, {source, "spinnumberwardschangedSource", 1},
                {valid, "spinnumberwardschanged", 1}, {valid, "etstatethenumberData", "64"},
                {source, "spinCentralStatus", 1}, {valid, "etNumberofSlumsNotified", "1"},
                {valid, "etNumberofSlumsNonNotified", "0"}, {valid, "etNumberofSlumHouseholdNotified", "9"},
                {valid, "etNumberofSlumHouseholdNonNotified", "0"}};
        for (Object[] s : steps) {
            d.click("btnsave");
            // The field name is the assertion message, so a failure names the step.
            assertEquals((String) s[1], s[0], alert(d));
            if (s[2] instanceof Integer) d.pick((String) s[1], (Integer) s[2]);
            else if (s[2] != null) d.type((String) s[1], (String) s[2]);
            else {
                d.click((String) s[1]);
                d.date("idfordate", 2009, 7, 1);
                d.click("set");
            }
        }
        d.click("btnsave");
        assertEquals(d.app.getString(R.string.saver), alert(d));
        reopen(d, 1);
        assertEquals("1-7-2009", d.text("tvlastrevisionofboundaries"));
        assertEquals("64", d.text("etstatethenumberData"));
        assertEquals("0", d.text("etNumberofSlumsNonNotified"));
        assertEquals("9", d.text("tvTotalNumberOfSlumHousehold"));
    }

    @Test
    public void anUploadedPeriodIsReadOnlyOnTheDataPages() {
        Device d = openNewPeriod(2);
        for (String f : new String[] {"etTotalDesludgingOperators", "etPrivateDesludgingOperators", "etDetailsDesludgingOperators"})
            d.type(f, "0");
        d.click("btnsave");
        assertEquals(d.app.getString(R.string.saver), alert(d));
        toPage(d, 1);
        d.click("add");
        d.pick("spinDesludgingoperators", 1);
        d.type("etDisposalsite", "North STP");
        d.type("etdistancedisposalsite", "4");
        d.click("btnsave");
        // as the upload's success marks the period
        com.zenmevia.dataprovider.DatabaseHelper.getInstance(d.app, "IIHSDB").getDatabase().execSQL(
                "Update TblULBDataCollection set IsEdited = 0, IsUploaded = 1 where PeriodGUID = ?",
                new Object[] {((Global) d.app).getsGlobalULBPeriodGUID()});
        // The period is reopened so the screens read the uploaded flag; save and both source
        // buttons are gone but print remains.
        d.click("btnclose");
        openPeriod(d, ((Global) d.app).getsGlobaldataCollectionPeriod(), 1);
        for (String b : new String[] {"btnsave", "btnaddsource", "btndeletesource"}) assertFalse(b, shown(d, b));
        assertTrue(shown(d, "btnprint"));
        // Each single step forward checks the next page: desludging, then disposal, where the
        // delete icon is hidden and edit opens the dialog without a save button.
        toPage(d, 1);
        assertFalse(shown(d, "btnsave"));
        toPage(d, 1);
        assertFalse(shown(d, "btnsave"));
        assertFalse(shown(d, "imagedelete"));
        d.click("imageedit");
        assertEquals("North STP", d.text("etDisposalsite"));
        assertFalse(shown(d, "btnsave"));
    }
}
