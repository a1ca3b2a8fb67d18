/*
 * Writes every section into a single PDF through one open document. It calls each writer's static
 * section method in report order and builds section 3 here from two tables. The many parameters
 * are passed straight through, and some are re-paired on the way: text5 serves as the remark label
 * for most sections, and header1 is reused as the header of several tables. Any exception ends the
 * write and returns false.
 */
package com.zenmevia.iihs;

import com.lowagie.text.Document;

/**
 * Writes the full report: general information, then sections 2.1 to 2.9 in order, each through
 * the section code of its own writer. Section 3 (access to safe containment) has no writer of its
 * own and is written here. Section 2.3/2.4 takes header1, as Createpdf4 does from its own page
 * (the header4 that the pages pass is never filled).
 */
public class Createpdfall {

	public boolean write(String filename, String[] header1, String[] page1, String[] page1Value, String title1,
			String page1Remark, String[] header2, String[] page2_1, String[] page2_1Source, String[] page2_1Value,
			String[] page2_2, String[] page2_2Source, String[] page2_2Value, String[] page2_3,
			String[] page2_3Source, String[] page2_3Value, String title2_1, String title2_2, String title2_3,
			String title2_4, String remark2, String[] header3, String[] page31, String[] page3Census1,
			String[] page3Value1, String[] page32, String[] page3Census2, String[] page3Value2, String title3_1,
			String title3_2, String title3_3, String page3Remark, String[] header4, String[] page4_1,
			String[] page4Value1, String[] page4_2, String[] page4Value2, String[] page4_3, String[] page4Value3,
			String title4_1, String title4_2, String title4_3, String title4_4, String page4Remark1,
			String page4Remark3, String[] header5, String[] page5Value1, String[] page5Value2, String[] page5Value3,
			String[] page5Value4, String[] page5_2, String[] page5Value5, String[] page5_3, String[] page5Value6,
			String text5, String value5, String title5_1, String title5_2, String title5_3, String page5Remark1,
			String page5Remark2, String[] header6, String[] page6Value1, String[] page6Value2, String[] page6Value3,
			String[] page6Value4, String text6, String value6, String title6, String[] header7_1,
			String[] page7Value1, String[] page7Value2, String[] page7Value3, String[] page7Value4,
			String[] page7Value5, String[] header7_2, String[] page7Value6, String[] page7Value7,
			String[] page7Value8, String[] page7Value9, String[] page7Value10, String[] page7Value11,
			String text7_1, String value7_1, String text7_2, String value7_2, String title7, String filled2,
			String filled1, String pdf1, String pdf2, int langId) {
		try {
			// The title lines are written once, at the top of the whole report.
			Document d = Createpdf1.open(filename, pdf1, pdf2);
			// text5 is the remark label here and in the sections through 2.7.
			Createpdf1.section(d, header1, page1, page1Value, title1, text5, page1Remark);
			Createpdf2.section(d, header2, page2_1, page2_1Source, page2_1Value, page2_2, page2_2Source, page2_2Value,
					page2_3, page2_3Source, page2_3Value, title2_1, title2_2, title2_3, title2_4, text5, remark2);
			// Two headings with no table between them, as in the section writers.
			Createpdf1.heading(d, title3_1);
			Createpdf1.heading(d, title3_2);
			// header3 covers both section-3 tables. With four entries, the first column is a
			// running number.
			Createpdf1.table(d, header3, page31, page3Census1, page3Value1);
			Createpdf1.heading(d, title3_3);
			Createpdf1.table(d, header3, page32, page3Census2, page3Value2);
			Createpdf1.remark(d, text5, page3Remark);
			Createpdf4.section(d, header1, page4_1, page4Value1, page4_2, page4Value2, page4_3, page4Value3, title4_1,
					title4_2, title4_3, title4_4, text5, page4Remark1, page4Remark3);
			// header1 is also the header of Createpdf5's two label and value tables, and value5 is
			// the remark under its site table.
			Createpdf5.section(d, header5, page5Value1, page5Value2, page5Value3, page5Value4, page5_2, page5Value5,
					page5_3, page5Value6, text5, value5, title5_1, title5_2, title5_3, page5Remark1, page5Remark2,
					header1);
			// text6 and value6 become the remark label and the remark of this section.
			Createpdf6.section(d, header6, page6Value1, page6Value2, page6Value3, page6Value4, text6, value6, title6);
			// Parameter pairs map as follows: text7_1 and value7_1 are the question and answer,
			// text7_2 and value7_2 are the remark label and remark, filled2 and filled1 are the
			// two captions, and header1 heads the question row.
			Createpdf7.section(d, header7_1, page7Value1, page7Value2, page7Value3, page7Value4, page7Value5,
					header7_2, page7Value6, page7Value7, page7Value8, page7Value9, page7Value10, page7Value11, text7_1,
					value7_1, text7_2, value7_2, title7, filled2, filled1, header1);
			// The PDF is complete only after close. An exception before this point returns false.
			d.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
