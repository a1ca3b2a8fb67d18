/*
 * Robolectric tests of the tab screen reached by adding a period from the record list. They cover
 * the six-page pager with its "n of 6" title and arrows, the drawer rows that open pages and
 * highlight an entry, and the General Information dialog, which shows baseline values, saves a
 * remark, prints a PDF and hides save for an uploaded period. The helpers add and tabs build that
 * screen on top of RecordListTest.dashboard(true), and the values asserted come from the data that
 * call sets up. The helpers page and highlighted read back the pager and drawer state.
 */
package com.zenmevia.iihs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabScreenTest {
    /** From the record list, adds this month's period: the tab screen. */
    static void add(Device d) {
        d.click("LayoutRecordEntry");
        d.click("btnadd");
        // Calendar.MONTH is zero-based, so in March it picks spinner position 2.
        d.pick("spinAddperiod", Calendar.getInstance().get(Calendar.MONTH));
        d.click("btnAdd");
    }

    static Device tabs() {
        Device d = RecordListTest.dashboard(true);
        add(d);
        return d;
    }

    static int page(Device d) {
        // The index is zero-based, so the title "1 of 6" goes with page 0.
        return ((ViewPager) d.view("pager")).getCurrentItem();
    }

    /** The drawer entry drawn highlighted. */
    static int highlighted(Device d) {
        // Asks the adapter for a freshly built view of each row instead of reading laid-out
        // children, so it reflects what the adapter would draw now; it gives -1 when no row has a
        // background.
        ListView list = (ListView) d.activity().findViewById(R.id.list_slidermenu);
        for (int i = 0; i < list.getCount(); i++)
            if (list.getAdapter().getView(i, null, list).getBackground() != null) return i;
        return -1;
    }

    @Test
    public void arrowsStepThroughTheSixPagesAndBackReturnsToTheList() {
        Device d = tabs();
        assertEquals(6, ((ViewPager) d.view("pager")).getAdapter().getCount());
        assertEquals("1 of 6", d.text("tvTitle"));
        // The previous arrow is hidden on the first page.
        assertEquals(View.INVISIBLE, d.activity().findViewById(R.id.imgprevious).getVisibility());
        // Five clicks take the title from "2 of 6" to "6 of 6", leaving page index 5.
        for (int i = 2; i <= 6; i++) {
            d.click("imgnext");
            assertEquals(i + " of 6", d.text("tvTitle"));
        }
        assertEquals(5, page(d));
        assertEquals(View.INVISIBLE, d.activity().findViewById(R.id.imgnext).getVisibility());
        d.click("imgprevious");
        assertEquals("5 of 6", d.text("tvTitle"));
        // Stepping back from the last page brings the next arrow back.
        assertEquals(View.VISIBLE, d.view("imgnext").getVisibility());
        d.back();
        assertEquals(VisitActivity.class, d.activity().getClass());
    }

    @Test
    public void drawerEntriesOpenTheirPagesAndMenuLeads() {
        Device d = tabs();
        // Nine drawer rows share six pages, so rows 2–3 both open page 2 and rows 4–6 open page 3.
        // The highlight goes to the first row of the opened page's group, so row 3 marks 2 and
        // rows 5 and 6 mark 4.
        int[] pages = { 0, 1, 2, 2, 3, 3, 3, 4, 5 };
        int[] marked = { 0, 1, 2, 2, 4, 4, 4, 7, 8 };
        for (int i = 0; i < 9; i++) {
            d.home();
            d.click(d.row("list_slidermenu", i), "tbltext");
            d.frames();
            assertEquals(pages[i], page(d));
            assertEquals((pages[i] + 1) + " of 6", d.text("tvTitle"));
            assertEquals(marked[i], highlighted(d));
        }
        // From page 5 the arrow goes to page 4, and the highlight follows to row 7, so arrows move
        // the drawer highlight as well as drawer clicks.
        d.click("imgprevious");
        assertEquals(4, page(d));
        assertEquals(7, highlighted(d));

        d.menu("Home");
        assertEquals(DashboardActivity.class, d.activity().getClass());
        // Re-adds the period so that the change-password menu is tried from the tab screen again.
        add(d);
        d.menu(d.app.getString(R.string.changepassword));
        assertEquals(ResetActivity.class, d.activity().getClass());
    }

    @Test
    public void generalInformationShowsTheBaselineSavesTheRemarkAndPrints() throws Exception {
        // Reports external storage as mounted, because the print step below reads the PDF back
        // from a file path.
        ShadowEnvironment.setExternalStorageState("mounted");
        Device d = tabs();
        d.click("btnGen");
        assertEquals("Riverton", d.text("tvNameoftheULB"));
        assertEquals("Municipal Corporation", d.text("tvCategoryoftheULB"));
        assertEquals("48.6", d.text("tvTotalUrbanArea"));
        assertEquals("215430 49870 38210 8940", d.text("tvTotalPop11") + " " + d.text("tvHouseholdNo11") + " "
                + d.text("tvSlumPop11") + " " + d.text("tvHouseholdSlumNo11"));
        assertEquals("Census of India 2011", d.text("etRemarks"));
        RecordListTest.db(d).execSQL("insert into TblULBDataCollection(PeriodGUID,ULBID,Period,I000_Remark,IsUploaded) values('h',2,'2011/12','Census',1)");
        d.type("etRemarks", "Ward's survey");
        d.click("btnsave");
        assertEquals("Record save successfully", d.text("txt_alert_message"));
        d.click("btnclos");
        assertEquals(1, RecordListTest.count(d, "TblULBDataCollection", "ULBID = 2 and I000_Remark = 'Census' and IsUploaded = 1"));

        d.click("btnGen");
        assertEquals("Ward's survey", d.text("etRemarks"));
        d.click("btnprint");
        // The last outgoing intent carries the viewing intent in EXTRA_INTENT, as a chooser does.
        Intent view = d.outside.get(d.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        String pdf = new PdfTextExtractor(new PdfReader(view.getData().getPath())).getTextFromPage(1);
        for (String s : new String[] { "General Information (Census 2011)", "Riverton", "Municipal Corporation", "215430", "8940", "Ward's survey" })
            assertTrue(s, pdf.contains(s));
        // The PDF pairs the global collection period with the ULB name.
        assertTrue(pdf.contains(((Global) d.app).getsGlobaldataCollectionPeriod() + " Riverton"));

        d.click("tvGuide1");
        assertEquals(d.app.getString(R.string.guide1), d.text("txt_alert_message"));
    }

    @Test
    public void saveIsHiddenForAnUploadedPeriod() {
        Device d = RecordListTest.dashboard(true);
        RecordListTest.period(d, "up", "2026/02", 1, 1);
        RecordListTest.db(d).execSQL("insert into TblULBDataCollection(PeriodGUID,ULBID,Period,IsUploaded) values('up',1,'2026/02',1)");
        d.click("LayoutRecordEntry");
        d.click(d.row("gridULBVisit", 0), "imageiihsedit");
        d.click("btnGen");
        assertEquals("Riverton", d.text("tvNameoftheULB"));
        assertEquals(View.GONE, d.dialog().findViewById(R.id.btnsave).getVisibility());
    }
}
