/*
 * Shows a Report in a Swing panel as a stack of up to MAX_DEPTH levels. Each level is a
 * ReportUIElement card in a CardPanel, and depth indexes the card on screen. View builds the next
 * card from the report selected in the current card's list. Go Back only shows the previous card
 * again, without rebuilding it. Print builds a plain-text document from the current level's report
 * and hands it to DocumentRenderer. print(Graphics, ...) implements Printable by painting the
 * level-0 card onto a single page.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import myRenderer.DocumentRenderer;

public class ReportUI extends JPanel implements ActionListener, FocusListener, Displayable, Printable
{
	public static final String VIEW_TEXT = "View";
	public static final String PREV_TEXT = "Go Back";
	public static final String PREV_COMMAND = "back";
	public static final String VIEW_COMMAND = "next";
	public static final String PAGE_SETUP = "Printer Page Setup...";
	public static final String PRINT_REPORT = "Print Report...";
	public static final String PAGE_COMMAND = "pagesetup";
	public static final String PRINT_COMMAND = "print";
	/**
	 * This value is read both when sizing myDisplay and when bounding depth in actionPerformed, so
	 * the two agree only while it keeps the same value for an instance's whole life.
	 */
	public static int MAX_DEPTH = 6;
	/**
	 * One card per level, all created in the constructor; index 0 is the top-level report.
	 */
	private ReportUIElement[] myDisplay;
	private CardPanel myPanels;
	/**
	 * Index of the card on screen, kept in the range 0 to MAX_DEPTH - 1.
	 */
	private int depth = 0;
	/**
	 * The top-level report; it supplies the border title and the heading printed above deeper
	 * levels.
	 */
	private Report myReport;
	private JList tmpList;
	private JButton prev;
	private JButton view;
	private JButton pgSetup;
	private JButton printRep;
	/**
	 * Created on the first page setup or print, then reused; it is emptied before and after each
	 * print.
	 */
	private PlainDocument tempPrintReport;
	private DocumentRenderer printer;

	public ReportUI(Report r)
	{
		myReport = r;
		myDisplay = new ReportUIElement[MAX_DEPTH];
		myPanels = new CardPanel();
		
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		
		view = new JButton(VIEW_TEXT);
		prev = new JButton(PREV_TEXT);
		pgSetup = new JButton(PAGE_SETUP);
		printRep = new JButton(PRINT_REPORT);
		tempPrintReport = null;
		
		printer = new DocumentRenderer();
		
		view.setActionCommand(VIEW_COMMAND);
		prev.setActionCommand(PREV_COMMAND);
		pgSetup.setActionCommand(PAGE_COMMAND);
		printRep.setActionCommand(PRINT_COMMAND);
		
		// Every card is added to the CardPanel up front, so changing level only calls showCard and
		// never adds components.
		for (int i = 0; i < MAX_DEPTH; i++)
		{
			myDisplay[i] = new ReportUIElement(this);
			myPanels.add(myDisplay[i]);
		}
		
		setBorder(BorderFactory.createCompoundBorder(
                        BorderFactory.createTitledBorder(new StringBuffer("Report for ").append(myReport.getName()).toString()),
                        BorderFactory.createEmptyBorder(5,5,5,5)));
		
		add(myPanels);
		add(makeButtons());
		
		// Fills and shows level 0 with the top-level report.
		updateDisplay(myReport);
	}
	
	public Report getReport()
	{
		// Returns the report of the level on screen, which differs from myReport once the user has
		// moved down.
		return myDisplay[depth].getReport();
	}
	
	/**
	 * Rebuilds the card at the current depth from r and shows it. It disables Go Back at level 0
	 * but never enables it; actionPerformed does that after a successful View.
	 */
	private void updateDisplay(Report r)
	{
		myDisplay[depth].update(r);
		myPanels.showCard(myDisplay[depth]);
		
		if (depth == 0)
		{
			prev.setEnabled(false);
		}
	}
	
	private JPanel makeButtons()
	{
		JPanel tmp = new JPanel();
		
		tmp.add(prev);
		tmp.add(view);
		tmp.add(pgSetup);
		tmp.add(printRep);
		tmp.setOpaque(false);
		
		view.addActionListener(this);
		prev.addActionListener(this);
		pgSetup.addActionListener(this);
		printRep.addActionListener(this);
		
		return tmp;
	}
	
	public JPanel getDisplay()
	{
		return this;
	}
	
	private void makeDisplay()
	{
		
	}
	
	/**
	 * Only page index 0 exists, so the job is one page. The origin is moved to the imageable area
	 * so the card is not drawn under the margins. Double buffering is switched off while painting
	 * so the card draws straight onto the printer graphics, then it is switched back on.
	 */
	public int print(Graphics g, PageFormat format, int pageIndex) throws PrinterException
	{
		Graphics2D g2d = (Graphics2D)g;
		
		if (pageIndex == 0)
		{
			g2d.translate(format.getImageableX(), format.getImageableY());
			
			RepaintManager currentManager = RepaintManager.currentManager(this);
			currentManager.setDoubleBufferingEnabled(false);
			myDisplay[0].paint(g2d);
			currentManager.setDoubleBufferingEnabled(true);
			
			return Printable.PAGE_EXISTS;
		}
		else
			return Printable.NO_SUCH_PAGE;
	}

	public void actionPerformed(ActionEvent e)
	{
		// View acts only when a deeper card exists. With MAX_DEPTH 6 and depth 5, 5 + 1 < 6 is
		// false, so the press is ignored.
		if (e.getActionCommand() == VIEW_COMMAND && depth + 1 < MAX_DEPTH)
		{
			// depth is raised first so that depth - 1 names the level being selected from. If that
			// level has no selection, the step is undone and nothing is shown.
			depth++;
			Report tmpReport = myDisplay[depth - 1].getSelected();
			
			if (tmpReport == null)
				depth--;
			else
			{
				updateDisplay(myDisplay[depth - 1].getSelected());
				prev.setEnabled(true);
			}
		}
		
		// Going back just shows the earlier card, which still holds its content. The deeper card
		// keeps its old data until the next View rebuilds it.
		if (e.getActionCommand() == PREV_COMMAND)
		{
			if (depth > 0)
				depth--;
			
			myPanels.showCard(myDisplay[depth]);
			
			if (depth == 0)
			{
				prev.setEnabled(false);
			}
		}
		
		// Opens only the renderer's page dialog. The document is created here if absent but stays
		// empty.
		if (e.getActionCommand() == PAGE_COMMAND)
		{
			if (tempPrintReport == null)
				tempPrintReport = new PlainDocument();
			
			printer.pageDialog();
		}
		
		if (e.getActionCommand() == PRINT_COMMAND)
		{
			if (tempPrintReport == null)
				tempPrintReport = new PlainDocument();
			
			//clear old document
			try
			{
				// Removes anything left from an earlier print before new text is inserted.
				tempPrintReport.remove(0, tempPrintReport.getLength());
			} catch (BadLocationException e2)
			{
				e2.printStackTrace();
			}
			
			String strToPrint = new String();
			
			try
			{
				//below the top level, prefix the top report's heading
				if (depth != 0)
				{
					// Below level 0, the top-level report's heading and a rule line come before
					// the current level's text.
					strToPrint += myReport.getReportHeading();
					strToPrint += "_____________________________________________\n\n";
				}
				
				// getReport() gives the report of the level on screen, not myReport.
				strToPrint += getReport().getPrintableReport();
				tempPrintReport.insertString(0, strToPrint, null);
	    	}
			catch (BadLocationException ex)
			{
				System.err.println("Error formating document.");
			}
			
			try
			{
				// The document is printed, then emptied again, so it holds text only during a
				// print.
				printer.print(tempPrintReport);
				tempPrintReport.remove(0, tempPrintReport.getLength());
			} catch (BadLocationException e1)
			{
				e1.printStackTrace();
			}
		}
	}
	
	public void focusGained(FocusEvent e)
	{
	}
	
	public void focusLost(FocusEvent e)
	{
	}
	
	/**
	 *  One level of the report display.
	 */
	private static class ReportUIElement extends JPanel implements ActionListener, ListSelectionListener
	{
		/**
		 * Read-only fields that update refills each time a card is rebuilt.
		 */
		private JTextField numCorrect;
		private JTextField numIncorrect;
		private JTextField numTried;
		private JTextField reportName;
		private JTextField wordUsed;
		private JTextField reportDate;
		/**
		 * Replaced by a new JList of the report's sub-reports on every update; makeOtherReports
		 * registers this card as its selection listener.
		 */
		private JList otherReports;
		private JList gameReports;
		private JPanel myDisplay;
		private JList mgReports;
		private Report myReport;
		private JTextField perCor;
		/**
		 * Lets a list selection enable the owning panel's View button.
		 */
		final ReportUI owner;
		
		ReportUIElement(ReportUI ui)
		{
			owner = ui;
			numCorrect = new JTextField(10);
			numIncorrect = new JTextField(10);
			numTried = new JTextField(10);
			reportName = new JTextField(10);
			wordUsed = new JTextField(10);
			otherReports = new JList();
			reportDate = new JTextField(10);
			perCor = new JTextField(10);
			setPreferredSize(new Dimension(300,300));
		}
		
		/**
		 * Clears all child components, refills the fields from r and lays the card out again.
		 * Calling it repeatedly on the same card therefore replaces the card's old content.
		 */
		private JPanel update(Report r)
		{
			this.removeAll();
			myReport = r;
			numCorrect.setText(Integer.toString(myReport.getCorrect()));
			numIncorrect.setText(Integer.toString(myReport.getWrong()));
			numTried.setText(Integer.toString(myReport.getAttempted()));
			wordUsed.setText(myReport.getSpelling());
			reportDate.setText(r.getDate());
			reportName.setText(myReport.getName());
			
			// Whole-number percent: 3 correct out of 4 attempted gives 300 / 4 = 75, shown as
			// "75%". With 0 attempted the text stays empty, which makePercent turns into a blank
			// panel.
			if (myReport.getAttempted() != 0)
				perCor.setText(new StringBuffer(String.valueOf(100*myReport.getCorrect() / myReport.getAttempted())).append("%").toString());
			else
				perCor.setText("");
			numIncorrect.setEditable(false);
			numCorrect.setEditable(false);
			numTried.setEditable(false);
			reportDate.setEditable(false);
			wordUsed.setEditable(false);
			perCor.setEditable(false);
			
			// A new list means the previous selection is dropped; getSelected reads from this
			// list.
			otherReports = new JList(myReport.getReports());
			
			makeDisplay();
			return this;
		}
		
		/**
		 * GridBag layout: the title sits in row 0 and spans the remaining columns, and the date is
		 * in row 1. Percent, attempted, incorrect, correct and word used fill rows 2 to 6 in
		 * column 0. The sub-report list shares row 6 at column 1, one cell wide.
		 */
		private void makeDisplay()
		{
			GridBagLayout gridBag = new GridBagLayout();
			GridBagConstraints c = new GridBagConstraints();
			
			this.setLayout(gridBag);
			
			// proeprties used for all constraints
			c.anchor = GridBagConstraints.NORTH;
			c.weightx = 0.0;
			c.gridwidth = GridBagConstraints.REMAINDER;
			c.weighty = 0.0;
			
			c.gridx = 1;
			c.gridy = 0;
			
			c.weighty = 0.0;
			c.fill = GridBagConstraints.CENTER;
			this.add(makeTitle(), c);
			
			// properties for the first rom of constraints
			c.weighty = 0.0;
			c.anchor = GridBagConstraints.EAST;
			c.weightx = 0.0;
			c.gridwidth = 2;
			c.gridx = 0;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.gridy = 1;
			
			c.gridx = 0;
			this.add(makeDate(), c);
			
			c.anchor = GridBagConstraints.NORTH;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.weightx = 1.0;
			c.gridx = 0;
			c.gridy = 2;
			this.add(makePercent(), c);
			
			c.gridy = 3;
			this.add(makeAttempted(), c);
			
			c.gridy = 4;
			this.add(makeIncorrect(), c);
			
			c.gridy = 5;
			this.add(makeCorrect(), c);
			
			c.gridy = 6;
			this.add(makeWordUsed(), c);
			
			c.gridwidth = 1;
			c.gridy = 6;
			c.gridx = 1;
			this.add(makeOtherReports(), c);
			
			this.setVisible(true);
		}
		
		private JPanel getDisplay()
		{
			return new JPanel();
		}
		
		//title
		private JPanel makeTitle()
		{
			JLabel tmpLabel = new JLabel(myReport.getName());
			JPanel tmpPanel = new JPanel();
			
			tmpPanel.add(tmpLabel);
			
			return tmpPanel;
		}
		
		//words tried
		private JPanel makeAttempted()
		{
			return SpringUtilities.makeFormPanel("Number of words Attempted: ", numTried);
		}
		
		private JPanel makePercent()
		{
			// An empty percent (no attempts) yields an empty panel, so the row holds a placeholder
			// instead of a blank field.
			if (perCor.getText().equals(""))
				return new JPanel();
			return SpringUtilities.makeFormPanel("Percent Correct: ", perCor);
		}
		
		private JPanel makeDate()
		{
			return SpringUtilities.makeFormPanel("Last updated: ", reportDate);
		}
		
		//words correct
		private JPanel makeCorrect()
		{
			return SpringUtilities.makeFormPanel("Number of words Correct:      ", numCorrect);
		}
		
		//words incorrect
		private JPanel makeIncorrect()
		{
			return SpringUtilities.makeFormPanel("Number of words Incorrect:   ", numIncorrect);
		}
		
		//word just used
		private JPanel makeWordUsed()
		{
			// Same rule as makePercent: with no word, a placeholder panel takes the row.
			if (wordUsed.getText() == null || wordUsed.getText().equals(""))
				return new JPanel();
			return SpringUtilities.makeFormPanel("Word Attempted:   ", wordUsed);
		}

		private JPanel makeOtherReports()
		{
			JPanel tmpPanel = new JPanel();
			tmpPanel.setOpaque(false);
			JScrollPane scrollPane = new JScrollPane(otherReports);
			scrollPane.setPreferredSize(new Dimension(400, 162));
			scrollPane.setMinimumSize(new Dimension(126, 100));
			// Each update makes a new list, so the listener is attached to that new list here.
			otherReports.addListSelectionListener(this);
			//Add the scroll pane to this panel
			tmpPanel.add(scrollPane);
			
			return tmpPanel;
		}

		private Report getSelected()
		{
			// Returns null when nothing is selected; actionPerformed uses that to cancel a View.
			return(Report)otherReports.getSelectedValue();
		}
		
		private Report getReport()
		{
			return myReport;
		}
		
		/* called every time someone presses an action button..
		   argument is the button event*/
		public void actionPerformed(ActionEvent e)
		{
		}
		
		/* if a list has been clicked on this will check and make sure
		   the new view button is enabled*/
		public void valueChanged(ListSelectionEvent e)
		{
            // Only selections in this card's current list enable View on the owner.
            if (e.getSource() == otherReports)
			{
				owner.view.setEnabled(true);
			}
		}
		
		public void focusLost(FocusEvent e)
		{
		}
	}
	
	public static void main(String[] args) throws Exception
	{
		String[] data = {"one", "two", "three", "four", "five", "six", "seve", "eigh", "nine"};
		JFrame f = new JFrame();
	
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Container pane = f.getContentPane();
		f.setSize(520,549);
		
		// Builds two sample reports, passes t to r.update, and shows a ReportUI for r in a frame.
		Report r = new Report();
		Report t = new Report();
		t.setName("Minigame afldafl");
		r.setName("What's his name");
		
		t.setWord("soup");
		
		t.addAttempted(3);
		r.addAttempted(1);
		r.addCorrect(4);
		t.addCorrect(7);
		r.update(t);
		ReportUI test = new ReportUI(r);
		pane.add(test.getDisplay());
		f.setVisible(true);
	}
}
