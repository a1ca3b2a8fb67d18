/*
 * Robolectric tests of the decanting page, plus helpers other page tests share. open signs in,
 * downloads, adds a period for a chosen month and moves to the page; print picks a print option
 * and returns the PDF's text with all whitespace removed. cell, choose and chosen reach the
 * spinners inside the grid rows. count queries the database for rows of the open period. The tests
 * save choices, reopen the page, compare what it shows and what it prints, and check that
 * incomplete rows are refused and that a second save replaces the rows instead of adding more.
 */
package com.zenmevia.iihs;

import static com.zenmevia.iihs.PopulationPageTest.reopen;
import static com.zenmevia.iihs.PopulationPageTest.toPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.zenmevia.dataprovider.DataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DecantingPageTest {
    /** Signs in as user1, downloads, adds the period of that month (0 = January) and opens the page (4 = decanting). */
    static Device open(int month, int page) {
        return open("user1@ulb.example", "pass123", month, page);
    }

    static Device open(String email, String password, int month, int page) {
        // Reported as mounted before the first activity starts, so any code that checks the
        // storage state finds it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Device d = new Device().start(null);
        d.signIn(email, password);
        d.click("imgdownloaddata");
        d.click("imgnext");
        d.click("LayoutRecordEntry");
        d.click("btnadd");
        d.pick("spinAddperiod", month);
        d.click("btnAdd");
        // Each click waits through Device.settle, so each next screen is up before the next view
        // lookup.
        toPage(d, page);
        return d;
    }

    /** Prints this page (radio1) or all pages (radio2); checks the viewer Intent and returns the PDF's text. */
    static String print(Device d, String radio) throws Exception {
        // The first press opens the print choice. The second btnprint resolves to the dialog's
        // button, because Device.view searches an open dialog before the screen.
        d.click("btnprint");
        d.click(radio);
        d.click("btnprint");
        Intent viewer = d.outside.get(d.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", viewer.getType());
        PdfReader r = new PdfReader(viewer.getData().getPath());
        StringBuilder b = new StringBuilder();
        // PdfReader numbers pages from 1, so the loop runs from 1 to getNumberOfPages inclusive.
        for (int p = 1; p <= r.getNumberOfPages(); p++) b.append(new PdfTextExtractor(r).getTextFromPage(p));
        // Stripping every run of whitespace lets the expected text be written without spaces,
        // whatever line breaks the PDF has.
        return b.toString().replaceAll("\\s+", "");
    }

    static String alert(Device d) {
        String s = d.text("txt_alert_message");
        d.click("btn_ok");
        return s;
    }

    /** The view with that id in a row of a grid. */
    static View cell(Device d, String grid, int row, int id) {
        // getChildAt takes the index among the grid's laid-out children, so this finds only rows
        // that currently have a view.
        return ((GridView) d.view(grid)).getChildAt(row).findViewById(id);
    }

    static void choose(Device d, int row, int id, int position) {
        ((Spinner) cell(d, "gridDecantingPump", row, id)).setSelection(position);
        d.settle();
    }

    static String chosen(Device d, int row, int id) {
        return (String) ((Spinner) cell(d, "gridDecantingPump", row, id)).getSelectedItem();
    }

    /** Rows of the table in the open period that meet the further condition. */
    static long count(Device d, String table, String and) {
        // The period GUID is bound as a parameter. The and-text is appended as raw SQL, so it must
        // be empty or begin with " and".
        return DatabaseUtils.longForQuery(new DataProvider(d.app).dbIIHSDB, "Select count(*) from " + table
                + " where PeriodGUID = ?" + and, new String[] { ((Global) d.app).getsGlobalULBPeriodGUID() });
    }

    @Test
    public void decantingChoicesAreSavedShownAgainAndPrinted() throws Exception {
        Device d = open(0, 4);
        // Each grid row is labelled with the STP name, " - ", and the pumping station name.
        assertEquals("Riverton North STP - Riverton Pumping Station A", ((TextView) cell(d, "gridDecantingPump", 0, R.id.tvLocation)).getText().toString());
        assertEquals("Riverton North STP - Riverton Pumping Station B", ((TextView) cell(d, "gridDecantingPump", 1, R.id.tvLocation)).getText().toString());
        choose(d, 0, R.id.spinFacility, 1);
        choose(d, 0, R.id.spinRecording, 2);
        choose(d, 1, R.id.spinFacility, 2);
        choose(d, 1, R.id.spinRecording, 1);
        d.type("etRemarks", "tanker bays");
        d.click("btnsave");
        assertEquals(d.app.getString(R.string.saver), alert(d));

        reopen(d, 4);
        // Position 1 reads back as "Yes" and position 2 as "No". For example, row 0 facility was
        // set to 1 and shows Yes, and row 0 recording was set to 2 and shows No.
        assertEquals("Yes", chosen(d, 0, R.id.spinFacility));
        assertEquals("No", chosen(d, 0, R.id.spinRecording));
        assertEquals("No", chosen(d, 1, R.id.spinFacility));
        assertEquals("Yes", chosen(d, 1, R.id.spinRecording));
        assertEquals("tanker bays", d.text("etRemarks"));
        String rows = "1RivertonNorthSTP-RivertonPumpingStationAYesNo2RivertonNorthSTP-RivertonPumpingStationBNoYes";
        String page = print(d, "radio1");
        // The single-page print must hold the 2.8 heading, both rows in order and the remark. The
        // message shows the full text on failure.
        assertTrue(page, page.contains("2.8DecantingFacilityatPumpingStations") && page.contains(rows) && page.contains("tankerbays"));
        String all = print(d, "radio2");
        // The all-pages print also holds the general information section and the 2.9 section.
        assertTrue(all, all.contains("GeneralInformation") && all.contains(rows) && all.contains("2.9"));
    }

    @Test
    public void incompleteRowsAreRefusedAndSavingAgainReplacesTheRows() throws Exception {
        Device d = open(0, 4);
        d.click("btnsave");
        // Saving with no choices at all is refused.
        assertEquals(d.app.getString(R.string.valid), alert(d));
        choose(d, 0, R.id.spinFacility, 1);
        choose(d, 0, R.id.spinRecording, 1);
        choose(d, 1, R.id.spinFacility, 1);
        d.click("btnsave");
        // Still refused with a single row spinner unset, and no decanting row has been written.
        assertEquals(d.app.getString(R.string.valid), alert(d));
        String rows = "TblULBYearlyDataCollectionDecanting";
        assertEquals(0, count(d, rows, ""));
        choose(d, 1, R.id.spinRecording, 2);
        d.click("btnsave");
        // The first successful save's alert is dismissed unchecked. Saving again also succeeds.
        alert(d);
        d.click("btnsave");
        assertEquals(d.app.getString(R.string.saver), alert(d));
        // Two saves of two rows leave 2 rows, not 4, so a save replaces the period's rows. The
        // period gets exactly one row with Status 1.
        assertEquals(2, count(d, rows, ""));
        assertEquals(1, count(d, "tblULBDataCollectionPeriod", " and Status = 1"));

        d.click("btnprint");
        d.click("btnprint");
        // Printing without picking one of the radio options asks for a choice.
        assertEquals(d.app.getString(R.string.selectone), alert(d));
    }
}
