/*
 * Builds the disposal site and estimates page. A four-column site table under title1 is followed
 * by two label and value sections, each with its own remark. write opens and closes the file
 * around section, while Createpdfall reuses section inside the full report.
 */
package com.zenmevia.iihs;

import com.lowagie.text.Document;

/** Writes the PDF of sections 2.5 to 2.7: disposal sites, the ULB estimates and the septage received. */
public class Createpdf5 {

	public boolean write(String filename, String[] header, String[] col1, String[] col2, String[] col3, String[] col4,
			String[] labels2, String[] values2, String[] labels3, String[] values3, String remarkLabel, String remark1,
			String title1, String title2, String title3, String remark2, String remark3, String[] header1,
			String pdf1, String pdf2, int langId) {
		try {
			Document d = Createpdf1.open(filename, pdf1, pdf2);
			section(d, header, col1, col2, col3, col4, labels2, values2, labels3, values3, remarkLabel, remark1,
					title1, title2, title3, remark2, remark3, header1);
			d.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	static void section(Document d, String[] header, String[] col1, String[] col2, String[] col3, String[] col4,
			String[] labels2, String[] values2, String[] labels3, String[] values3, String remarkLabel, String remark1,
			String title1, String title2, String title3, String remark2, String remark3, String[] header1) {
		Createpdf1.heading(d, title1);
		// Header has four or more entries. With five entries, the first column becomes a running
		// number.
		Createpdf1.table(d, header, col1, col2, col3, col4);
		Createpdf1.remark(d, remarkLabel, remark1);
		// The two later sections use header1, not header, and share remarkLabel with the site
		// table.
		Createpdf1.section(d, header1, labels2, values2, title2, remarkLabel, remark2);
		Createpdf1.section(d, header1, labels3, values3, title3, remarkLabel, remark3);
	}
}
