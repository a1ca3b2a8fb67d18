/*
 * Robolectric tests drive the disposal page of the period screen through a simulated Device,
 * reusing navigation, alert and print helpers from PopulationPageTest and DesludgingPageTest.
 * withOperators is the shared start: a new period whose desludging page is saved, then one more
 * step to the disposal page. The tests add, edit and delete rows of the gridDisposleSite grid
 * through its dialog, fill the septage estimates, save, reopen the period three pages in and
 * compare the printed PDF text.
 */
package com.zenmevia.iihs;

import static com.zenmevia.iihs.DesludgingPageTest.saveDesludging;
import static com.zenmevia.iihs.PopulationPageTest.alert;
import static com.zenmevia.iihs.PopulationPageTest.clickIn;
import static com.zenmevia.iihs.PopulationPageTest.openNewPeriod;
import static com.zenmevia.iihs.PopulationPageTest.print;
import static com.zenmevia.iihs.PopulationPageTest.reopen;
import static com.zenmevia.iihs.PopulationPageTest.toPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AbsListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisposalPageTest {
    /** A new period with two desludging operators saved, on the disposal page. */
    static Device withOperators() {
        // The desludging page is saved first so the disposal dialog's operator spinner has
        // entries; the tests pick positions 1 and 2 from it.
        Device d = openNewPeriod(2);
        saveDesludging(d, "2", "2", "2", "1", "0", "0", "1", "1", "0");
        toPage(d, 1);
        return d;
    }

    static String cell(Device d, int row, int id) {
        // The row is a visible child index, not an adapter position, and the id must name a
        // TextView or the cast fails.
        return ((TextView) ((AbsListView) d.view("gridDisposleSite")).getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void disposalSitesAndEstimatesAreSavedReloadedAndPrinted() throws Exception {
        Device d = withOperators();
        d.click("add");
        d.pick("spinDesludgingoperators", 2);
        d.type("etDisposalsite", "North STP");
        d.type("etdistancedisposalsite", "12.5");
        d.click("btnsave");
        assertEquals("Operator - 2", cell(d, 0, R.id.tv2));
        assertEquals("12.5", cell(d, 0, R.id.tv4));
        // Editing row 0 reopens the dialog filled from that row; saving it updates the same row,
        // so the grid still has one entry and "14" comes back as "14.0".
        clickIn(d, (AbsListView) d.view("gridDisposleSite"), 0, R.id.imageedit);
        assertEquals(2, ((Spinner) d.view("spinDesludgingoperators")).getSelectedItemPosition());
        assertEquals("North STP", d.text("etDisposalsite"));
        d.type("etdistancedisposalsite", "14");
        d.click("btnsave");
        assertEquals(1, ((AbsListView) d.view("gridDisposleSite")).getCount());
        assertEquals("14.0", cell(d, 0, R.id.tv4));
        d.type("etPerCapitaDrinking", "135");
        d.type("etEstimateGenSeptage", "20.5");
        d.type("etEstimateSeptagePerYr", "300");
        d.type("etRemarksDetailsDisposalSite", "one site");
        d.type("etRemarksEstimateSeptageRec", "from logs");
        d.click("btnsave");
        assertEquals(d.app.getString(R.string.saver), alert(d));

        // Reopening lands on page 3, the disposal page, and the estimates come back as decimals,
        // e.g. "135" as "135.0".
        reopen(d, 3);
        assertEquals("North STP", cell(d, 0, R.id.tv3));
        assertEquals("135.0", d.text("etPerCapitaDrinking"));
        assertEquals("20.5", d.text("etEstimateGenSeptage"));
        assertEquals("300.0", d.text("etEstimateSeptagePerYr"));
        assertEquals("from logs", d.text("etRemarksEstimateSeptageRec"));
        // print drops spaces, so the expected strings run the table's headings and cells together;
        // radio1 prints only this page, radio2 all pages.
        String pdf = print(d, "radio1");
        assertTrue(pdf, pdf.contains("S.NoDesludgingoperatorDisposalsite/STPDistance(km)1Operator-2NorthSTP14.0"));
        assertTrue(pdf, pdf.contains("Remarks:onesite"));
        assertTrue(pdf, pdf.contains("1Percapitadrinkingwatersupply(LPCD)135.02Estimatedseptagegeneration20.5"));
        assertTrue(pdf, pdf.contains("1Estimatedseptagereceivedperyear300.0"));
        assertTrue(pdf, pdf.contains("Remarks:fromlogs"));
        String all = print(d, "radio2");
        assertTrue(all, all.contains("1Operator-2NorthSTP14.0"));
        assertTrue(all, all.contains("1Estimatedseptagereceivedperyear300.0"));
    }

    @Test
    public void siteDialogAndSaveRefuseWhatIsMissing() {
        Device d = withOperators();
        String valid = d.app.getString(R.string.valid);
        d.click("btnsave");
        assertEquals(valid, alert(d));
        d.click("add");
        // Each dialog save below is refused in turn: first no operator, then no site name, then a
        // distance the field would not take.
        d.click("btnsave");
        assertEquals(d.app.getString(R.string.selectoperator), alert(d));
        d.click("add");
        d.pick("spinDesludgingoperators", 1);
        d.click("btnsave");
        assertEquals(d.app.getString(R.string.selectstpds), alert(d));
        d.click("add");
        d.pick("spinDesludgingoperators", 1);
        d.type("etDisposalsite", "Old pit");
        d.type("etdistancedisposalsite", "1350");
        // The distance field refuses "1350" outright, so it stays empty, while "135.25" below is
        // accepted.
        assertEquals("", d.text("etdistancedisposalsite"));
        d.click("btnsave");
        assertEquals(d.app.getString(R.string.enterdisposalsite), alert(d));
        d.click("add");
        d.pick("spinDesludgingoperators", 1);
        d.type("etDisposalsite", "Old pit");
        d.type("etdistancedisposalsite", "135.25");
        d.click("btnsave");
        AbsListView grid = (AbsListView) d.view("gridDisposleSite");
        assertEquals("135.25", cell(d, 0, R.id.tv4));
        clickIn(d, grid, 0, R.id.imagedelete);
        // Delete asks first: btn_No keeps the row, btn_yes removes it.
        d.click("btn_No");
        assertEquals(1, grid.getCount());
        clickIn(d, grid, 0, R.id.imagedelete);
        d.click("btn_yes");
        assertEquals(0, grid.getCount());

        // With the only site deleted, the page save is refused again, so at least one site row is
        // required.
        d.click("btnsave");
        assertEquals(valid, alert(d));
        d.click("add");
        d.pick("spinDesludgingoperators", 1);
        d.type("etDisposalsite", "South STP");
        d.type("etdistancedisposalsite", "3");
        d.click("btnsave");
        // Each pass saves, expects R.string.valid for the next empty estimate field in this order,
        // then fills it with "1"; once all three are filled the save succeeds.
        for (String f : new String[] {"etPerCapitaDrinking", "etEstimateGenSeptage", "etEstimateSeptagePerYr"}) {
            d.click("btnsave");
            assertEquals(f, valid, alert(d));
            d.type(f, "1");
        }
        d.click("btnsave");
        assertEquals(d.app.getString(R.string.saver), alert(d));
    }
}
