/*
 * Builds the septage treatment page. A single-row question table is followed by a dedicated-plant
 * table and an STP table, each with a caption, and the page ends with a remark. write opens and
 * closes the file around section, which Createpdfall also calls.
 */
package com.zenmevia.iihs;

import com.lowagie.text.Document;

/** Writes the PDF of section 2.9: dedicated septage treatment plants and the STPs of the ULB. */
public class Createpdf7 {

	public boolean write(String filename, String[] header1, String[] c1, String[] c2, String[] c3, String[] c4,
			String[] c5, String[] header2, String[] c6, String[] c7, String[] c8, String[] c9, String[] c10,
			String[] c11, String question, String answer, String remarkLabel, String remark, String title,
			String caption1, String caption2, String[] header, String pdf1, String pdf2, int langId) {
		try {
			Document d = Createpdf1.open(filename, pdf1, pdf2);
			section(d, header1, c1, c2, c3, c4, c5, header2, c6, c7, c8, c9, c10, c11, question, answer, remarkLabel,
					remark, title, caption1, caption2, header);
			d.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** header1 and c1..c5: dedicated plants; header2 and c6..c11: STPs; header: the question row. */
	static void section(Document d, String[] header1, String[] c1, String[] c2, String[] c3, String[] c4,
			String[] c5, String[] header2, String[] c6, String[] c7, String[] c8, String[] c9, String[] c10,
			String[] c11, String question, String answer, String remarkLabel, String remark, String title,
			String caption1, String caption2, String[] header) {
		Createpdf1.heading(d, title);
		// Builds a one-row table from the question and answer wrapped as single-entry columns.
		// With a three-entry header, the row reads "1", question, answer.
		Createpdf1.table(d, header, new String[] { question }, new String[] { answer });
		Createpdf1.heading(d, caption1);
		// Five data columns, so a six-entry header1 adds a running number column.
		Createpdf1.table(d, header1, c1, c2, c3, c4, c5);
		Createpdf1.heading(d, caption2);
		// Six data columns, so a seven-entry header2 adds a running number column.
		Createpdf1.table(d, header2, c6, c7, c8, c9, c10, c11);
		// One remark covers both tables.
		Createpdf1.remark(d, remarkLabel, remark);
	}
}
