/*
 * Builds the section 2.1/2.2 page from three label, source and value column sets, using the page
 * helpers of Createpdf1. write opens the file, section adds the content, and the document is then
 * closed. Createpdfall calls section directly to place this content inside the full report.
 */
package com.zenmevia.iihs;

import com.lowagie.text.Document;

/** Writes the PDF of section 2.1/2.2: population, households, boundaries, wards and slums. */
public class Createpdf2 {

	/**
	 * Returns false instead of throwing when the file cannot be created or any element fails to be
	 * added.
	 */
	public boolean write(String filename, String[] header, String[] labels1, String[] source1, String[] values1,
			String[] labels2, String[] source2, String[] values2, String[] labels3, String[] source3, String[] values3,
			String title1, String title2, String title3, String title4, String remarkLabel, String remark,
			String pdf1, String pdf2, int langId) {
		try {
			Document d = Createpdf1.open(filename, pdf1, pdf2);
			section(d, header, labels1, source1, values1, labels2, source2, values2, labels3, source3, values3,
					title1, title2, title3, title4, remarkLabel, remark);
			d.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * All three tables share one header. If that header has four entries, the three arrays give
	 * the last three columns and the first column holds a running number 1, 2, 3 and so on.
	 */
	static void section(Document d, String[] header, String[] labels1, String[] source1, String[] values1,
			String[] labels2, String[] source2, String[] values2, String[] labels3, String[] source3, String[] values3,
			String title1, String title2, String title3, String title4, String remarkLabel, String remark) {
		Createpdf1.heading(d, title1);
		Createpdf1.table(d, header, labels1, source1, values1);
		Createpdf1.heading(d, title2);
		// title2 and title3 are written back to back, so the second table sits under both
		// headings.
		Createpdf1.heading(d, title3);
		Createpdf1.table(d, header, labels2, source2, values2);
		Createpdf1.heading(d, title4);
		Createpdf1.table(d, header, labels3, source3, values3);
		// Only one remark is written, after the last table.
		Createpdf1.remark(d, remarkLabel, remark);
	}
}
