/*
 * Robolectric tests of the dashboard and of the place filter, each driven through Device as a
 * person would use them. dashboard() signs in as user1 and moves past the first screen, and every
 * test starts from there. Tests check the activity that comes up, the text of shown labels, the
 * alert messages, and the values the app stores on its Global application object. Printing is
 * checked through the Intent that leaves the app: it must name a PDF copied from the app's assets.
 */
package com.zenmevia.iihs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Spinner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Set by dashboard() and then used by alert() and by every test body, so dashboard() must run
     * first in each test.
     */
    private Device d;

    private Device dashboard() {
        // Starting with null opens the manifest's launcher activity. The sign-in is then done on
        // that screen.
        d = new Device().start(null).signIn("user1@ulb.example", "pass123");
        d.click("imgnext");
        return d;
    }

    private String alert() {
        // Reads the message before pressing OK, since after the dialog closes Device.view can no
        // longer find the message view.
        String s = d.text("txt_alert_message");
        d.click("btn_ok");
        return s;
    }

    /** Checks that the viewer was asked to open the copy of the asset form on external storage. */
    private void assertViewerOpens(String form) throws Exception {
        // The last Intent to leave the app is a chooser, and the viewer Intent sits inside it as
        // EXTRA_INTENT.
        Intent view = d.outside.get(d.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        File copy = new File(d.app.getExternalFilesDir(null), form);
        assertEquals("file://" + copy, view.getDataString());
        assertEquals("application/pdf", view.getType());
        try (InputStream in = d.app.getAssets().open(form)) {
            // Compares the whole file byte for byte, so a partial copy or a wrong asset fails the
            // test.
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
    }

    @Test
    public void recordEntryOpensTheRecordList() {
        dashboard().click("LayoutRecordEntry");
        assertEquals(VisitActivity.class, d.activity().getClass());
    }

    @Test
    public void printFormOpensTheFormOfTheChosenLanguage() throws Exception {
        // With the default language the English form is the one opened.
        dashboard().click("LayoutPrint");
        assertViewerOpens("muzhusugadharam_english.pdf");
        // Position 1 of the language spinner relabels the dashboard in Tamil, and after that the
        // print opens the Tamil form.
        d.pick("spinlan", 1);
        assertEquals("உள்ளாட்சி அமைப்பு அறிக்கை", d.text("tvrecordentry"));
        assertEquals("படிவத்தை அச்சிடு", d.text("tvPrint"));
        d.click("LayoutPrint");
        assertViewerOpens("muzhusugadharam_tamil.pdf");
        d.pick("spinlan", 0);
        assertEquals("ULB Report", d.text("tvrecordentry"));
        // After picking position 0 (English) again, the language id stored on Global is 1.
        assertEquals(1, ((Global) d.app).getiGlobalLangID());
    }

    @Test
    public void theMenuChangesThePasswordOrLogsOut() {
        // Device.menu matches the item title ignoring case, so "Logout" also finds an item titled
        // "LOGOUT".
        dashboard().menu("Logout");
        assertEquals(LoginActivity.class, d.activity().getClass());
        d.signIn("user1@ulb.example", "pass123");
        d.click("imgnext");
        // This item is looked up by its string resource, so the test keeps working when that text
        // is translated.
        d.menu(d.app.getString(R.string.changepassword));
        assertEquals(ResetActivity.class, d.activity().getClass());
    }

    @Test
    public void householdFilterSetsThePlaceAndOpensTheDashboard() {
        // Opens the filter on top of the dashboard. Picking a state fills the district list, and
        // picking a district fills the block list.
        dashboard().start("HouseHoldFilter").pick("spinstate", 1);
        d.pick("spindistrict", 2);
        // Position 1 of the block list for district position 2 is South Block.
        assertEquals("South Block", ((Spinner) d.view("spinblock")).getItemAtPosition(1));
        d.pick("spinblock", 1);
        d.click("btnchangevillageglobal");
        assertEquals(DashboardActivity.class, d.activity().getClass());
        Global g = (Global) d.app;
        // The picked positions 1, 2 and 1 end up stored as state 1, district 2 and block 2. The
        // block id therefore differs from its list position.
        assertArrayEquals(new int[] { 1, 2, 2 }, new int[] { g.getiGlobalStateID(), g.getiGlobalDistrictID(), g.getiGlobalBlockID() });
    }

    @Test
    public void householdFilterAsksForTheFirstMissingChoiceAndBackSignsOut() {
        // Each press with a level unchosen gives the message for the first level still missing:
        // state, then district, then block.
        dashboard().start("HouseHoldFilter").click("btnchangevillageglobal");
        assertEquals(d.app.getString(R.string.selstate), alert());
        d.pick("spinstate", 1);
        // State 1 gives three district entries.
        assertEquals(3, ((Spinner) d.view("spindistrict")).getCount());
        d.click("btnchangevillageglobal");
        assertEquals(d.app.getString(R.string.seldistrict), alert());
        d.pick("spindistrict", 1);
        assertEquals("North Block", ((Spinner) d.view("spinblock")).getItemAtPosition(1));
        d.click("btnchangevillageglobal");
        assertEquals(d.app.getString(R.string.selblock), alert());
        // A refused press leaves the filter screen open.
        assertEquals(HouseHoldFilter.class, d.activity().getClass());
        d.click("btnClose");
        // Closing the filter signs the user out, back to the login screen.
        assertEquals(LoginActivity.class, d.activity().getClass());
    }
}
