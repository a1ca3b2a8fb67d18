/*
 * Robolectric tests of the desludging page, built on PopulationPageTest's helpers. FIELDS lists
 * the nine count fields in the order the page checks them. One test saves counts and remarks, then
 * checks that the page totals, the reloaded values and the printed PDFs agree. The other presses
 * save after each field is filled, to show that every empty count is named in turn. It then shows
 * that the private vehicle total must not fall below the operator total.
 */
package com.zenmevia.iihs;

import static com.zenmevia.iihs.PopulationPageTest.alert;
import static com.zenmevia.iihs.PopulationPageTest.openNewPeriod;
import static com.zenmevia.iihs.PopulationPageTest.print;
import static com.zenmevia.iihs.PopulationPageTest.reopen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesludgingPageTest {
    /**
     * The order matters: the save test types values by index, and the validation test expects them
     * to be refused in this order.
     */
    static final String[] FIELDS = {"etTotalDesludgingOperators", "etPrivateDesludgingOperators", "etDetailsDesludgingOperators",
            "etNoFuncBelow5Ltrs", "etNoFunc5to8Ltrs", "etNoFunc8to10Ltrs", "etNoPrivateBelow5Ltrs", "etNoPrivate5to8Ltrs",
            "etNoPrivate8to10Ltrs"};

    /** Types the nine counts in page order and saves. */
    static void saveDesludging(Device d, String... counts) {
        // Types only as many fields as counts are given, starting with the first.
        for (int i = 0; i < counts.length; i++) d.type(FIELDS[i], counts[i]);
        d.click("btnsave");
        assertEquals(d.app.getString(R.string.saver), alert(d));
    }

    @Test
    public void desludgingIsSavedReloadedAndPrinted() throws Exception {
        Device d = openNewPeriod(2);
        d.type("etRemarksDeSludging", "three operators");
        d.type("etRemarksCollection", "new tanker");
        // The functional counts 1+2+0 give a total of 3, and the private counts 2+1+1 give 4.
        saveDesludging(d, "3", "2", "1", "1", "2", "0", "2", "1", "1");
        assertEquals("3", d.text("tvNoFuncTotal"));
        assertEquals("4", d.text("tvNoPrivateTotal"));

        reopen(d, 2);
        assertEquals("3", d.text("etTotalDesludgingOperators"));
        assertEquals("0", d.text("etNoFunc8to10Ltrs"));
        assertEquals("4", d.text("tvNoPrivateTotal"));
        assertEquals("new tanker", d.text("etRemarksCollection"));
        String pdf = print(d, "radio1");
        assertTrue(pdf, pdf.contains("S.NoIndicatorValue1Totalnumberofdesludgingoperators3"));
        assertTrue(pdf, pdf.contains("Remarks:threeoperators"));
        // The third functional row shows 0 for 8,000 to 10,000 litres, then row 4 shows the total
        // of 3.
        assertTrue(pdf, pdf.contains("38,000to10,000litres04Total3"));
        assertTrue(pdf, pdf.contains("Remarks:newtanker"));
        assertTrue(pdf, pdf.contains("4Total4"));
        String all = print(d, "radio2");
        assertTrue(all, all.contains("S.NoIndicatorValue1Totalnumberofdesludgingoperators3"));
        assertTrue(all, all.contains("Remarks:newtanker"));
        // The all-pages print holds the downloaded 48.6 written as 48.6, never as 48.59.
        assertTrue(all, all.contains("48.6") && !all.contains("48.59"));
        assertFalse(all, all.contains("qqq"));
    }

    @Test
    public void saveNamesEachMissingCountAndWantsEnoughPrivateVehicles() {
        Device d = openNewPeriod(2);
        String[] counts = {"5", "1", "1", "2", "", "1", "1", "1", "2"};
        for (int i = 0; i < FIELDS.length; i++) {
            d.click("btnsave");
            assertEquals(FIELDS[i], d.app.getString(R.string.valid), alert(d));
            // An empty count is typed as "0", so field 5 is filled as 0 rather than left blank.
            d.type(FIELDS[i], counts[i].isEmpty() ? "0" : counts[i]);
        }
        // The functional total is 2+0+1, which is 3.
        assertEquals("3", d.text("tvNoFuncTotal"));
        d.click("btnsave");
        // Private vehicles 1+1+2 = 4 against 5 total operators is refused, with a message naming
        // both indicators.
        assertEquals(d.app.getString(R.string.valid1) + "( " + d.app.getString(R.string.noprivatedesludging) + " )"
                + d.app.getString(R.string.valid2) + "( " + d.app.getString(R.string.totaldesludgingoperators) + " )", alert(d));
        d.type("etNoPrivate8to10Ltrs", "3");
        assertEquals("5", d.text("tvNoPrivateTotal"));
        // A cleared field counts as 0 in the total: 5 drops to 4.
        d.type("etNoPrivateBelow5Ltrs", "");
        assertEquals("4", d.text("tvNoPrivateTotal"));
        d.type("etNoPrivateBelow5Ltrs", "1");
        d.click("btnsave");
        // Private vehicles 1+1+3 = 5 against 5 operators saves.
        assertEquals(d.app.getString(R.string.saver), alert(d));
    }
}
