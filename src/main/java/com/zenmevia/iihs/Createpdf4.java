/*
 * Builds the desludging operators and vehicles page. The first table and its remark come from
 * Createpdf1.section, and two more tables follow with their own headings. write wraps section with
 * opening and closing the document, and Createpdfall calls section directly.
 */
package com.zenmevia.iihs;

import com.lowagie.text.Document;

/** Writes the PDF of sections 2.3 and 2.4: desludging operators and vehicles. */
public class Createpdf4 {

	public boolean write(String filename, String[] header, String[] labels1, String[] values1, String[] labels2,
			String[] values2, String[] labels3, String[] values3, String title1, String title2, String title3,
			String title4, String remarkLabel, String remark1, String remark2, String pdf1, String pdf2, int langId) {
		try {
			Document d = Createpdf1.open(filename, pdf1, pdf2);
			section(d, header, labels1, values1, labels2, values2, labels3, values3, title1, title2, title3, title4,
					remarkLabel, remark1, remark2);
			d.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	static void section(Document d, String[] header, String[] labels1, String[] values1, String[] labels2,
			String[] values2, String[] labels3, String[] values3, String title1, String title2, String title3,
			String title4, String remarkLabel, String remark1, String remark2) {
		// Writes title1, the first table and remark1, using the same remark label as the closing
		// remark.
		Createpdf1.section(d, header, labels1, values1, title1, remarkLabel, remark1);
		Createpdf1.heading(d, title2);
		// Two headings with no table between them, so the second table sits under both title2 and
		// title3.
		Createpdf1.heading(d, title3);
		Createpdf1.table(d, header, labels2, values2);
		Createpdf1.heading(d, title4);
		Createpdf1.table(d, header, labels3, values3);
		// remark2 closes the section. There is no remark between the second and third tables.
		Createpdf1.remark(d, remarkLabel, remark2);
	}
}
