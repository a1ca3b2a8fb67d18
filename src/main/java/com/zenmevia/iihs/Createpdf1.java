package com.zenmevia.iihs;

import android.os.Environment;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes the General Information PDF to IIHS/Pdfs/<filename>.pdf on external storage. The static
 * helpers below are shared by the other Createpdf writers and Createpdfall.
 */
public class Createpdf1 {

	public boolean write(String filename, String[] header, String[] labels, String[] values, String title,
			String remarkLabel, String remark, String pdf1, String pdf2, int langId) {
		try {
			Document d = open(filename, pdf1, pdf2);
			section(d, header, labels, values, title, remarkLabel, remark);
			d.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	static void section(Document d, String[] header, String[] labels, String[] values, String title,
			String remarkLabel, String remark) {
		heading(d, title);
		table(d, header, labels, values);
		remark(d, remarkLabel, remark);
	}

	/** Creates the folder and the file, opens the document and writes the two title lines. */
	static Document open(String filename, String pdf1, String pdf2) throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory() + "/IIHS", "Pdfs");
		if (!dir.exists())
			dir.mkdirs();
		Document d = new Document();
		PdfWriter.getInstance(d, new FileOutputStream(new File(dir, filename + ".pdf")));
		d.open();
		for (String s : new String[] { pdf1, pdf2 }) {
			Paragraph p = new Paragraph(text(s), new Font(Font.HELVETICA, 14, Font.BOLD));
			p.setAlignment(Element.ALIGN_CENTER);
			d.add(p);
		}
		return d;
	}

	static void heading(Document d, String title) {
		Paragraph p = new Paragraph(text(title), new Font(Font.HELVETICA, 12, Font.BOLD));
		p.setSpacingBefore(10);
		p.setSpacingAfter(5);
		d.add(p);
	}

	/**
	 * One column per array, one row per entry of the first. When the header has more columns
	 * than the arrays, the first column is a running number.
	 */
	static void table(Document d, String[] header, String[]... cols) {
		int n = Math.max(header.length, cols.length), rows = cols[0] == null ? 0 : cols[0].length;
		PdfPTable t = new PdfPTable(n);
		t.setWidthPercentage(100);
		for (int c = 0; c < n; c++)
			t.addCell(c < header.length ? text(header[c]) : "");
		for (int r = 0; r < rows; r++) {
			if (n > cols.length)
				t.addCell(String.valueOf(r + 1));
			for (String[] col : cols)
				t.addCell(col == null || r >= col.length ? "" : text(col[r]));
			for (int c = cols.length + 1; c < n; c++)
				t.addCell("");
		}
		d.add(t);
	}

	static void remark(Document d, String label, String value) {
		d.add(new Paragraph(label == null || label.length() == 0 ? text(value) : label + ": " + text(value)));
	}

	static String text(String s) {
		return s == null ? "" : s;
	}
}
