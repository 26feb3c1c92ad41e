import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * The account cave. It allows the player to view player info and change
 * account settings like password.
 */

public class AccountCaveUI extends Observable implements Displayable, ActionListener
{
	/**
	 * Fixed sizes in pixels: the own frame is 400 by 400, and each password label is 130 by 24
	 * beside a 200 by 24 field.
	 */
	private static final int FRAME_SIZE_X = 400;
	private static final int FRAME_SIZE_Y = 400;
	private static final int PASS_PREF_SIZE_X = 130;
	private static final int PASS_PREF_SIZE_Y = 24;
	private static final int TEXTBOX_PREF_SIZE_X = 200;

	private JFrame mamaFrame;
	private BackgroundPanel mainPanel;
	private Image playerImage;
	private Report studReport;
	/**
	 * Set only by displayInterface; while false, dialogs and Exit Cave climb to whatever JFrame
	 * holds the panel.
	 */
	private boolean ownFrame; // true if not displaying as part of a panel
	Student stu; // for retrieval of name and password
	JPasswordField t1, t2, t3; // password text fields 1, 2 and 3, old, new,
	                           // again

	/**
	 * Sets up the new account cave screen. Should never exist without student
	 * argument
	 */

	public AccountCaveUI(Student stud, Image playerAvatar)
	{
		// The report is read once here, so View Report always shows this Report object, not a
		// later one from the student.
		studReport = stud.getReport();
		stu = stud;

		ImageIcon caveImg = new ImageIcon("images/cave.gif");

		mainPanel = new BackgroundPanel(new BorderLayout(), caveImg.getImage());
		// Create background panel and its layout

		JPanel lowerPanel = new JPanel();
		lowerPanel.setOpaque(false); // Makes transparent
		ImageIcon icon = new ImageIcon(playerAvatar);
		JLabel playerImage = new JLabel(icon);
		JButton exitButton = new JButton("Exit Cave");
		exitButton.addActionListener(this);
		lowerPanel.add(playerImage);
		lowerPanel.add(exitButton);
		// Creates lower panel with portrait and exit button

		JPanel subPanel = new JPanel(new java.awt.GridLayout(7, 0));
		subPanel.setOpaque(false);

		// This row and the six after it fill the seven-row grid, top to bottom in the order they
		// are added.
		JPanel namePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		namePanel.setOpaque(false);
		JLabel nameLabel = new JLabel("Name :  ");
		nameLabel.setForeground(java.awt.Color.WHITE);
		JLabel nameText = new JLabel(stud.getName());
		nameText.setForeground(java.awt.Color.WHITE);
		namePanel.add(nameLabel);
		namePanel.add(nameText);

		// The student must have a teacher, or building the label throws a NullPointerException.
		JLabel teachPanel = new JLabel(new StringBuffer("Teacher :  ").append(
				stud.getTeacher().getName()).toString());
		teachPanel.setForeground(java.awt.Color.WHITE);

		JLabel goldPanel = new JLabel(new StringBuffer("Gold : $").append(
				stud.getMoney()).toString());
		goldPanel.setForeground(java.awt.Color.WHITE);
		// Raw info

		JPanel buttPanel = new JPanel();
		buttPanel.setOpaque(false);
		// The action command is the button text, and actionPerformed matches on these exact
		// strings, so a label change needs the same change there.
		JButton passButton = new JButton("Change Password");
		JButton reportButton = new JButton("View Report");
		passButton.addActionListener(this);
		reportButton.addActionListener(this);
		buttPanel.add(passButton);
		buttPanel.add(reportButton);
		// Buttons

		JPanel passSub1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		passSub1.setOpaque(false);

		JLabel l1 = new JLabel("Old Password");
		l1.setForeground(java.awt.Color.WHITE);
		l1.setPreferredSize(new java.awt.Dimension(PASS_PREF_SIZE_X,
				PASS_PREF_SIZE_Y));
		t1 = new JPasswordField();
		t1.setPreferredSize(new java.awt.Dimension(TEXTBOX_PREF_SIZE_X,
				PASS_PREF_SIZE_Y));
		passSub1.add(l1);
		passSub1.add(t1);
		// Password fields (old password)

		JPanel passSub2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		passSub2.setOpaque(false);

		JLabel l2 = new JLabel("New Password");
		l2.setForeground(java.awt.Color.WHITE);
		l2.setPreferredSize(new java.awt.Dimension(PASS_PREF_SIZE_X,
				PASS_PREF_SIZE_Y));
		t2 = new JPasswordField();
		t2.setPreferredSize(new java.awt.Dimension(TEXTBOX_PREF_SIZE_X,
				PASS_PREF_SIZE_Y));
		passSub2.add(l2);
		passSub2.add(t2);

		JPanel passSub3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		passSub3.setOpaque(false);

		JLabel l3 = new JLabel("New Password Again");
		l3.setForeground(java.awt.Color.WHITE);
		l3.setPreferredSize(new java.awt.Dimension(PASS_PREF_SIZE_X,
				PASS_PREF_SIZE_Y));
		t3 = new JPasswordField();
		t3.setPreferredSize(new java.awt.Dimension(TEXTBOX_PREF_SIZE_X,
				PASS_PREF_SIZE_Y));
		passSub3.add(l3);
		passSub3.add(t3);

		// Password fields (for typing in the new one)

		subPanel.add(namePanel);
		subPanel.add(teachPanel);
		subPanel.add(goldPanel);
		subPanel.add(passSub1);
		subPanel.add(passSub2);
		subPanel.add(passSub3);
		subPanel.add(buttPanel);
		// Add everything so far

		mainPanel.add(lowerPanel, BorderLayout.SOUTH);
		mainPanel.add(subPanel, BorderLayout.CENTER);
		// Set up the actual panel and add relevant panels to them
	}

	/**
	 * Shows the panel in a frame of its own; getDisplay is the choice for embedding it in another
	 * window.
	 */
	public void displayInterface()
	{
		ownFrame = true;

		mamaFrame = new JFrame(new StringBuffer(String.valueOf(stu.getName()))
				.append("'s Account Cave").toString());
		// The close box does nothing, so the frame goes away only through Exit Cave, which also
		// notifies observers.
		mamaFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		mamaFrame.setSize(FRAME_SIZE_X, FRAME_SIZE_Y);
		mamaFrame.getContentPane().add(mainPanel);
		// Create the frame and set it up

		mamaFrame.setVisible(true);
		// Display the frame already~!
	}

	public JPanel getDisplay()
	{
		return mainPanel;
	}

	public void actionPerformed(ActionEvent e)
	{
		String buttonHit = e.getActionCommand();
		// Get the string associated with the button

		if (buttonHit.equals("Change Password"))
		// Operate on the password fields
		{
			// Left null when embedded, which makes the message dialogs use a default frame.
			JFrame frameToUse = null;

			if (ownFrame)
			{
				frameToUse = mamaFrame;
			}

			// The new fields are compared before the old password is checked. Two empty new fields
			// count as a match.
			if (t2.getText().equals(t3.getText()) == true)
			// If New Password matches New Password Again
			{

				if (t1.getText().equals(stu.getPassword()) == true)
				// If the old password field matches the old one
				{
					// Only the local Student changes; this method sends nothing to the server.
					stu.setPassword(t2.getText());
					JOptionPane.showMessageDialog(frameToUse,
							"Password Changed Successfully!", "Success!",
							JOptionPane.INFORMATION_MESSAGE);
					// Congratulate if so
				} else
				// Otherwise complain about the password mismatch
				{
					JOptionPane.showMessageDialog(frameToUse,
							"Old Password does not match", "Error",
							JOptionPane.ERROR_MESSAGE);
				}
			} else
			// Complain otherwise
			{
				JOptionPane.showMessageDialog(frameToUse,
						"Passwords do not match", "Error",
						JOptionPane.ERROR_MESSAGE);
			}
		}

		if (buttonHit.equals("View Report"))
		// Operate on the View Report button
		{
			JDialog report;
			// The window to display

			if (ownFrame == false)
			// If we're going with a parent
			{
				// Climbs to the component whose parent is the JFrame. The panel must sit inside a
				// JFrame, or the climb reaches null and throws.
				JComponent source = (JComponent) e.getSource();
				while ((source.getParent() instanceof JFrame) == false)
				{
					source = (JComponent) source.getParent();

				}
				// Get the top parent

				report = new JDialog((JFrame) (source.getParent()), true);
				// Modal, whoop
			} else
			{
				// Modal, so the handler blocks here until the report closes.
				report = new JDialog(mamaFrame, true);
				// So very simple
			}

			report.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			// Setting the close operation

			report.getContentPane().add(new ReportUI(studReport));
			// Add the report

			report.setSize(520, 549);
			report.setVisible(true);
			// Show the completed report
		}

		if (buttonHit.equals("Exit Cave"))
		{
			// Operate on the exit cave button.  Basically closes the top parent and notifies the
			// observers
			if (ownFrame == false)
			{
				// Plain Container, since the parents climbed through need not be JComponents.
				Container source = (Container) e.getSource();
				while ((source.getParent() instanceof JFrame) == false)
				{
					source = source.getParent();

				}

				JFrame masterFrame = (JFrame) source.getParent();
				masterFrame.dispose();
			} else
			// If we're working for our own master
			{
				mamaFrame.dispose();
			}

			// Observable sends nothing unless setChanged runs first; observers get null as the
			// argument.
			setChanged();
			notifyObservers(null);
		}
	}

	/**
	 * Any first argument other than "0" embeds the panel in a 400 by 300 test frame; no argument
	 * or "0" uses displayInterface.
	 */
	public static void main(String[] args)
	{
		Student moron = new Student("btg666", "Bill Twanger Gates", "mycrowsoft");
		moron.setTeacher(new Teacher("pst342", "Pat Sample Tutor", "youfailit"));
		ImageIcon tehIc = new ImageIcon("images/avatars/0d.gif");
		Image tehIm = tehIc.getImage();
		AccountCaveUI tester = new AccountCaveUI(moron, tehIm);
		// Create a student and the cave for it

		if ((args.length != 0) && (args[0].equals("0") == false))
		{
			JFrame tehFrame = new JFrame("It's a cave");
			tehFrame.setSize(400, 300);
			tehFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			tehFrame.getContentPane().add(tester.getDisplay());
			tehFrame.setVisible(true);
		} else
		{
			tester.displayInterface();
		}
	}
}
