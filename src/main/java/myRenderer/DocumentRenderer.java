/*
 * Prints a PlainDocument in two steps: print(document) splits its text into lines and opens the
 * print dialog, then the print system calls print(Graphics, ...) once per page index until it gets
 * NO_SUCH_PAGE. The lines array is the state the two methods share. The page format chosen in
 * pageDialog is kept for later prints.
 */
package myRenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Prints the text of a plain document, line by line, on as many pages as it needs.
 */
public class DocumentRenderer implements Printable
{
	private PageFormat pageFormat = PrinterJob.getPrinterJob().defaultPage();
	private String[] lines = new String[0];

	/**
	 * The printer's page setup; the chosen format is kept for the next print.
	 */
	public void pageDialog()
	{
		pageFormat = PrinterJob.getPrinterJob().pageDialog(pageFormat);
	}

	public void print(PlainDocument document)
	{
		try
		{
			// The -1 limit keeps trailing empty lines, so an empty document still gives one blank
			// line and prints one page.
			lines = document.getText(0, document.getLength()).split("\n", -1);
			PrinterJob job = PrinterJob.getPrinterJob();
			job.setPrintable(this, pageFormat);
			if (job.printDialog())
				job.print();
		}
		catch (BadLocationException e)
		{
			e.printStackTrace();
		}
		catch (PrinterException e)
		{
			e.printStackTrace();
		}
	}

	public int print(Graphics g, PageFormat format, int pageIndex)
	{
		g.setFont(new Font("Monospaced", Font.PLAIN, 10));
		g.setColor(Color.BLACK);
		FontMetrics fm = g.getFontMetrics();
		int perPage = Math.max(1, (int) format.getImageableHeight() / fm.getHeight());
		int first = pageIndex * perPage;
		if (first >= lines.length)
			return NO_SUCH_PAGE;
		int x = (int) format.getImageableX();
		// Drawing at the ascent below the top puts the first line's top at the edge of the
		// printable area.
		int y = (int) format.getImageableY() + fm.getAscent();
		for (int i = first; i < lines.length && i < first + perPage; i++, y += fm.getHeight())
			g.drawString(lines[i], x, y);
		return PAGE_EXISTS;
	}
}
