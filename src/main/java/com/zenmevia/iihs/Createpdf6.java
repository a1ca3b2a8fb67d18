/*
 * Builds the decanting facility page as one heading, one four-column table and a remark. write
 * opens and closes the file around section, and Createpdfall reuses section.
 */
package com.zenmevia.iihs;

import com.lowagie.text.Document;

/** Writes the PDF of section 2.8: decanting facility per STP pumping station. */
public class Createpdf6 {

	public boolean write(String filename, String[] header, String[] col1, String[] col2, String[] col3, String[] col4,
			String remarkLabel, String remark, String title, String pdf1, String pdf2, int langId) {
		try {
			Document d = Createpdf1.open(filename, pdf1, pdf2);
			section(d, header, col1, col2, col3, col4, remarkLabel, remark, title);
			d.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	static void section(Document d, String[] header, String[] col1, String[] col2, String[] col3, String[] col4,
			String remarkLabel, String remark, String title) {
		Createpdf1.heading(d, title);
		// Rows follow col1's length. A shorter column leaves its cells empty.
		Createpdf1.table(d, header, col1, col2, col3, col4);
		Createpdf1.remark(d, remarkLabel, remark);
	}
}
