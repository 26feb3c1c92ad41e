import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * TeacherGUI is the teacher's control GUI and has options for the teacher to
 * manage students and edit the Dictionary
 *  
 */
public class TeacherGUI extends UserUI implements ActionListener,
		WindowListener, FocusListener, ItemListener {
	
	Teacher u; // Teacher variable to allow access and changing teacher's info
	User originalUser; //Keeps track of the teacher's original account
	JFrame frame; //main window frame
	Container c; //main window container
	
	JTabbedPane tab = new JTabbedPane(); //Main UI tab
	
	EmailInfo emailInfo = new EmailInfo(this); //Email information panel
	//Panel to hold added users and buttons
	JPanel students = new JPanel();
	//button to move students between lists
	JButton rightButton = new JButton("-->");
	//button to move students between lists
	JButton leftButton = new JButton("<--");
	//button to bring up password change dialog
	JButton changePassButton = new JButton("Change Student's Password");
	//Brings up dialog to see the report of the selected student
	JButton viewReportButton = new JButton("View Report");
	//Button to refresh resources
	JButton refreshButton = new JButton("Refresh");
	//Button to change Teacher Password.
	JButton chpassButton = new JButton("Change My Password");
	//Button to handle email reporting options and bring up email panel
	JButton emailReportButton = new JButton("Email Report");
	//button to view the entire class's progress.
	JButton viewOverallReportButton = new JButton("View Overall Report");
	
	ReportUI repUI; //Temp panel used for holding the report display;
	
	WordTab words; // Word tab object
	
	
	DefaultListModel lmodelstu = new DefaultListModel(); //Model for student list
	JList studentList = new JList(lmodelstu); //List of students in class
	JScrollPane studentListScroll = new JScrollPane(studentList); //Scroll bar
	
	DefaultListModel lmodelvoid = new DefaultListModel(); //Model for student list
	JList voidList = new JList(lmodelvoid); //List of students w/o class
	JScrollPane voidListScroll = new JScrollPane(voidList); //Scroll Bar
	
	JCheckBox chbx = new JCheckBox("Enable Substitute Teacher");
	JPanel sub;
	
	//List of students with no defined classes
	List voids;
	//List of students that belong to this teacher.
	List stuList;
	//List of all teachers on the system
	List teacherList; 
	
	JComboBox teacherCB = new JComboBox(); //JComboBox Object
	ComboBoxModel cbModel; // Model 
		
	int teacherCurSel = 0; //Current teacher selected in teacherCB JComboBox

	/**
	 * Default Constructor
	 */
	public TeacherGUI() {
		teacherList = Client.requestTeacherList();
		try {
			// With no teachers registered the list is empty and u stays null, so later code checks
			// u before using it.
			u = (Teacher) teacherList.get(0);
		} catch (IndexOutOfBoundsException e) {
			// Thrown if there is no teachers registered on the system.
		}
		// Kept apart from u, which changes when another teacher is picked in the combo box;
		// windowClosing logs out this account.
		originalUser = u;
		voidList.addFocusListener(this);
		studentList.addFocusListener(this);
		viewReportButton.setEnabled(false);
		changePassButton.setEnabled(false);

	}

	/**
	 * Constructor, sets up to handle the passed in teacher
	 * @param u
	 */
	public TeacherGUI(User u) {
		this.u = (Teacher) u;
		originalUser = u;
		teacherList = Client.requestTeacherList();
		Iterator it = teacherList.iterator();
		int i = 0;
		while (it.hasNext()) {
			Teacher temp = (Teacher) it.next();
			if (temp.getUserName().equals(u.getUserName())) {
				// Index of the teacher whose user name matches, so refreshCB can preselect it in
				// the combo box.
				teacherCurSel = i;
				u = (Teacher) teacherList.get(i);
			}
			i++;
		}
		teacherCB = new JComboBox();
		teacherCB.addActionListener(this);
		// The combo box starts disabled, so the current teacher can't be switched from the window
		// unless it is enabled elsewhere.
		teacherCB.setEnabled(false);
		voidList.addFocusListener(this);
		studentList.addFocusListener(this);
		viewReportButton.setEnabled(false);
		changePassButton.setEnabled(false);

		// Fills the combo box and selects teacherCurSel without firing actionPerformed, because
		// refreshCB detaches this listener while it works.
		refreshCB();
	}

	/**
	 * Constructor that creates and
	 * sets itself to the passed in user name
	 * @param name - user name to use
	 */
	public TeacherGUI(String name) {
		teacherList = Client.requestTeacherList();
		Iterator it = teacherList.iterator();
		int i = 0;
		while (it.hasNext()) {
			Teacher temp = (Teacher) it.next();
			if (temp.getUserName().equals(name)) {
				teacherCurSel = i;
				this.u = (Teacher) teacherList.get(i);
			}
			i++;
		}
		originalUser = u;
		teacherCB = new JComboBox();
		teacherCB.addActionListener(this);
		teacherCB.setEnabled(false);

		refreshCB();
	}

	/* (non-Javadoc)
	 * @see UserUI#hideUI()
	 */
	public void hideUI() {
		// frame is created in display(), so this must not be called before display().
		frame.dispose();
	}

	/**
	 * Initializes the user interface
	 */
	public void display() {
		frame = new JFrame();
		frame.setSize(800, 600);
		frame.addWindowListener(this);
		frame.setTitle("Teacher Control Panel");
		// Built before the tabs are assembled, with whatever u holds, which is null when no
		// teacher was found.
		words = new WordTab(u, frame);
		initStudent();
		emailReportButton.addActionListener(this);
		//main student panel
		JPanel mainPan = new JPanel();
		mainPan.setLayout(new BorderLayout());
		mainPan.add(teacherCB, BorderLayout.NORTH);

		JPanel center = new JPanel();
		center.setLayout(new BorderLayout());

		center.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createTitledBorder("Add/Remove Students From Your Class"),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		center.add(students, BorderLayout.CENTER);
		JPanel bottom = new JPanel();
		bottom.add(changePassButton);
		changePassButton.addActionListener(this);
		bottom.add(viewReportButton);
		viewReportButton.addActionListener(this);
		bottom.add(refreshButton);
		refreshButton.addActionListener(this);
		center.add(bottom, BorderLayout.SOUTH);
		mainPan.add(center, BorderLayout.CENTER);
		//Teacher Options
		JPanel chpass = new JPanel();
		chpass.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createTitledBorder("Teacher Options"), BorderFactory
				.createEmptyBorder(5, 5, 5, 5)));
		chpass.add(chpassButton);
		chpassButton.addActionListener(this);
		
		chpass.add(viewOverallReportButton);
		viewOverallReportButton.addActionListener(this);
		
		sub = new JPanel();
		sub.setLayout(new BorderLayout());
		if(u!=null)
		{
		// The substitute account's user name is the teacher's user name plus "-sub"; the box shows
		// whether it exists. The listener is added after this so the initial state does not create
		// or remove an account.
		chbx.setSelected(Client.exists(u.getUserName()+"-sub"));//checking to see if the teacher's sub is created
		}
		chbx.addItemListener(this);
		sub.add(chbx,BorderLayout.NORTH);
		chpass.add(sub);
		
		mainPan.add(chpass,BorderLayout.SOUTH);
		//Adding main components to the tabs and frames
		tab.add("Student Control", mainPan);

		tab.add("Words", words.display());
		frame.getContentPane().add(tab);
		
		if (u != null) {
			stuList = u.getStudents();
		}
		// Focus on the tab pane reaches the last branch of focusGained, which refreshes the combo
		// box and both lists.
		tab.addFocusListener(this);
		refreshStudents();
		refreshVoid();
		if (u != null) {
			chpassButton.setText("Change " + u.getName() + "'s Password");
		}
		frame.setVisible(true);
	}

	/**
	 * Generates the remaining different panel that has Student lists and
	 * buttons for moving students.
	 */
	public void initStudent() {
		students.setLayout(new BoxLayout(students, BoxLayout.LINE_AXIS));

		students.add(Box.createHorizontalGlue());

		// /////////////// Student List
		JPanel stuListPanel = new JPanel();
		stuListPanel.setLayout(new BoxLayout(stuListPanel, BoxLayout.PAGE_AXIS));
		stuListPanel.add(new JLabel("Students in your Class:"));
		stuListPanel.add(Box.createRigidArea(new Dimension(0, 10)));
		studentListScroll.setSize(new Dimension(100, 100));
		stuListPanel.add(studentListScroll);
		stuListPanel.add(Box.createVerticalGlue());
		students.add(stuListPanel);

		students.add(Box.createHorizontalGlue());

		// //////////////////////////////////////// Center Panel with << >>
		// buttons
		JPanel mid = new JPanel();
		mid.setLayout(new BoxLayout(mid, BoxLayout.X_AXIS));

		mid.add(rightButton);
		rightButton.addActionListener(this);
		mid.add(Box.createRigidArea(new Dimension(0, 25)));
		mid.add(leftButton);
		leftButton.addActionListener(this);
		students.add(mid);

		students.add(Box.createHorizontalGlue());

		// //////////////////// Void List
		JPanel voidPanel = new JPanel();
		voidPanel.setLayout(new BoxLayout(voidPanel, BoxLayout.PAGE_AXIS));
		voidPanel.add(new JLabel("Students in no classes:"));
		voidPanel.add(Box.createRigidArea(new Dimension(0, 10)));
		studentListScroll.setSize(new Dimension(100, 100));
		voidPanel.add(voidListScroll);
		voidPanel.add(Box.createVerticalGlue());
		students.add(voidPanel);

		students.add(Box.createHorizontalGlue());

	}
	/**
	 * Refreshes list of students with no classes
	 */
	public void refreshVoid() {
		// The list model is rebuilt in the same order as voids, so a selected index in voidList is
		// also the index into voids.
		lmodelvoid.clear();
		voids = Client.requestVoidStudentsList();
		for (int i = 0; i < voids.size(); i++) {
			this.lmodelvoid.addElement(((Student) voids.get(i)).getName() + " - "
					+ ((Student) voids.get(i)).getUserName());
		}

	}
	/**
	 * refreshes all of the students belonging to the current teacher
	 */
	public void refreshStudents() {
		// With no teacher, the class list is left as it was.
		if (u != null) {
			stuList = u.getStudents();

			lmodelstu.clear();
			for (int i = 0; i < stuList.size(); i++) {
				this.lmodelstu.addElement(((Student) stuList.get(i)).getName()
						+ " - " + ((Student) stuList.get(i)).getUserName());
			}

		}
	}
	/**
	 * Refreshes the JComboBox containing all the teachers
	 */
	public void refreshCB() {
		// Detached while items are removed, added and selected; otherwise each change would reach
		// actionPerformed, which saves u and switches to the selected teacher.
		teacherCB.removeActionListener(this);
		teacherCB.removeAllItems();
		Iterator it = teacherList.iterator();
		int me = -1;
		int i = 0;
		while (it.hasNext()) {
			Teacher temp = (Teacher) it.next();
			teacherCB.addItem(temp);

			if (u != null && temp.getName().equals(u.getName())) {
				me = i;
			}

			i++;
		}

		// setSelectedIndex is only called on a non-empty box; teacherCurSel must also be below the
		// item count.
		if (teacherCB.getModel().getSize() != 0) {

			studentList.removeAll();
			teacherCB.setSelectedIndex(teacherCurSel);
		}
		
		teacherCB.setVisible(true);
		teacherCB.addActionListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		
		// The buttons in this block act on the selected student in the class list; its index is
		// also the index into stuList because refreshStudents builds the model in list order.
		if (this.studentList.getSelectedIndex() >= 0) {
			if (e.getSource() == this.rightButton) {

				// Moves the selected student out of the class: the teacher drops the student, the
				// student loses its teacher, and both are sent so the server has both sides of the
				// change.
				if (teacherCB.getModel().getSize() != 0) {

					Student t;
					t = (Student) this.stuList.get(this.studentList
							.getSelectedIndex());
					u.removeStudent(t);
					t.setTeacher(null);
					Client.sendUserUpdate(u);
					Client.sendUserUpdate(t);
					refreshStudents();
					refreshVoid();

				}

			}

			else if (e.getSource() == changePassButton) {

				Student s = (Student) stuList.get(this.studentList
						.getSelectedIndex());
				String inputValue = JOptionPane
						.showInputDialog("New Password for " + s.getName()
								+ ":");
				// A cancelled dialog returns null and the password is left unchanged.
				if(inputValue != null)
				{
				s.setPassword(inputValue);
				Client.sendUserUpdate(s);
				}
			} else if (e.getSource() == viewReportButton) {
				Student s = (Student) stuList.get(this.studentList
						.getSelectedIndex());
				//displays student report on frame
				JDialog report = new JDialog(frame, true);
				report.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				repUI = new ReportUI(s.getReport());
				report.getContentPane().add(repUI);
				report.setSize(520, 549);
				report.getContentPane().setLayout(new FlowLayout());
				report.getContentPane().add(emailReportButton);
				report.setVisible(true);
			} else if (e.getSource() == emailReportButton) {
				//Email Report of Student
				Student s = (Student) stuList.get(this.studentList
						.getSelectedIndex());
				// /////////////////////////////////
				// Ask For Teacher Email Info
				// ///////////////////////////////
				Object[] buttons = { "Cancel", "Save", "Save+Send" };
				emailInfo.SMTPServer.setText(u.getServer());
				emailInfo.teachPass.setText(u.getEmailPass());
				emailInfo.teachEmail.setText(u.getEmailAccount());
				emailInfo.stuEmail.setText(s.getEmail());

				// The return value is the index into buttons: 0 Cancel, 1 Save, 2 Save+Send.
				// Closing the dialog returns -1, which matches neither branch, so nothing is
				// copied from the panel.
				int numPicked = JOptionPane
						.showOptionDialog(
								null, // parent

								emailInfo, // components

								"Email Report",
								JOptionPane.YES_NO_OPTION,
								JOptionPane.ERROR_MESSAGE, null, buttons,
								buttons[2]);

				if (numPicked != 0) {
					if (numPicked == 1) {
						u.setServer(emailInfo.SMTPServer.getText());
						u.setEmailPass(new String(emailInfo.teachPass
								.getPassword()));
						u.setEmailAccount(emailInfo.teachEmail.getText());
						s.setEmail(emailInfo.stuEmail.getText());

					} else if (numPicked == 2) {
						u.setServer(emailInfo.SMTPServer.getText());
						u.setEmailPass(new String(emailInfo.teachPass
								.getPassword()));
						u.setEmailAccount(emailInfo.teachEmail.getText());
						s.setEmail(emailInfo.stuEmail.getText());
						// Sends with the values just copied from the panel, so an edited address
						// or password takes effect at once.
						SMTPMailer.sendMessage(u.getServer(), u
								.getEmailAccount(), s.getEmail(),
								"Student Report(" + s.getName() + ")", s
										.getReport().getPrintableReport(), u
										.getEmailPass());
					}
				}
				// Both users are sent whatever was chosen, including Cancel.
				Client.sendUserUpdate(u);
				Client.sendUserUpdate(s);
			}
		}
		// The branches from here on run whether or not a class student is selected.
		if (e.getSource() == refreshButton) {
			refreshStudents();
			refreshVoid();

		} else if (e.getSource() == leftButton
				&& this.voidList.getSelectedIndex() >= 0) {
			// Adds the student to this teacher by setting the student's teacher; only the student
			// is sent.
			Student t = (Student) voids.get(this.voidList.getSelectedIndex());
			t.setTeacher(u);
			Client.sendUserUpdate(t);
			refreshStudents();
			refreshVoid();

		} else if (e.getSource() == chpassButton) {
			String inputValue = JOptionPane
					.showInputDialog("New Password for " + u.getName() + ":");
			if(inputValue != null){u.setPassword(inputValue);Client.sendUserUpdate(u);}
		}
		//Bring up new dialog window with entire class's progress
		else if (e.getSource() == viewOverallReportButton) {
			// A local list read fresh from the teacher; it hides the stuList field.
			List stuList = u.getStudents();
			Report teachReport = new Report();
			teachReport.setName(u.getName());
			for (int i = 0; i < stuList.size(); i++) {
				System.out.println(((Student) stuList.get(i)).getReport().getDate());
				teachReport.update(((Student) stuList.get(i)).getReport());
			}//for
			new ReportUI(teachReport);
			JDialog report = new JDialog(frame, true);
			report.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			repUI = new ReportUI(teachReport);
			report.getContentPane().add(repUI);
			report.setSize(520, 549);
			report.setVisible(true);
			// Leaves at once, so no further handling runs after the modal dialog closes.
			return;

		} else if (e.getSource() instanceof JComboBox) {
			try {
				JComboBox ch = (JComboBox) e.getSource();

				if (ch.getSelectedIndex() != -1) {
					Client.sendUserUpdate(u);
					u = (Teacher) teacherList.get(ch.getSelectedIndex());
					chpassButton.setText("Change " + u.getName()
							+ "'s Password");
					//Set Checkbox
					chbx.removeItemListener(this);
					chbx.setSelected(Client.exists(u.getUserName()+"-sub"));
					chbx.addItemListener(this);
					// Stored so refreshCB selects the same teacher again after a refresh.
					teacherCurSel = ch.getSelectedIndex();
					refreshStudents();
					refreshVoid();
					words.refreshWordList(u);
					
				}
			} catch (ClassCastException e1) {
			}

		}

	}

	/**
	 * Test the User Interface!
	 * 
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		TeacherGUI ui = new TeacherGUI(Client.getUser("demoTeacher", "changeme"));
		ui.display();
	}

	/* (non-Javadoc)
	 * @see java.awt.event.WindowListener#windowActivated(java.awt.event.WindowEvent)
	 */
	public void windowActivated(WindowEvent arg0) {
		/* do Nothing */
	}

	/* (non-Javadoc)
	 * @see java.awt.event.WindowListener#windowClosed(java.awt.event.WindowEvent)
	 */
	public void windowClosed(WindowEvent arg0) {
		/* do Nothing */
	}

	/* (non-Javadoc)
	 * @see java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
	 */
	public void windowClosing(WindowEvent arg0) {
		// Logs out the account that opened the window, not the teacher currently picked in the
		// combo box.
		originalUser.notifyLogout();

	}

	/* (non-Javadoc)
	 * @see java.awt.event.WindowListener#windowDeactivated(java.awt.event.WindowEvent)
	 */
	public void windowDeactivated(WindowEvent arg0) {
		/* do Nothing */
	}

	/* (non-Javadoc)
	 * @see java.awt.event.WindowListener#windowDeiconified(java.awt.event.WindowEvent)
	 */
	public void windowDeiconified(WindowEvent arg0) {
		/* do Nothing */
	}

	/* (non-Javadoc)
	 * @see java.awt.event.WindowListener#windowIconified(java.awt.event.WindowEvent)
	 */
	public void windowIconified(WindowEvent arg0) {
		/* do Nothing */
	}

	/* (non-Javadoc)
	 * @see java.awt.event.WindowListener#windowOpened(java.awt.event.WindowEvent)
	 */
	public void windowOpened(WindowEvent arg0) {
		/* do Nothing */
	}

	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
	 */
	public void focusGained(FocusEvent arg0) {
		// Only one list keeps a selection at a time. Report and password buttons are enabled only
		// when the class list has focus, since they index stuList.
		if (arg0.getSource() == this.voidList) {
			this.studentList.clearSelection();
			viewReportButton.setEnabled(false);
			changePassButton.setEnabled(false);

		} else if (arg0.getSource() == this.studentList) {
			this.voidList.clearSelection();
			viewReportButton.setEnabled(true);
			changePassButton.setEnabled(true);
		} else {
			// Any other source, the tab pane in practice, rebuilds the combo box from the cached
			// teacher list and reloads both student lists.
			refreshCB();

			refreshStudents();
			refreshVoid();
		}

	}

	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	public void focusLost(FocusEvent arg0) {
		/* do Nothing */
	}

	/**
	 * Panel that handles the email options. Teacher enters their own email
	 * information as well as their student's.
	 * 
	 *  
	 */
	private static class EmailInfo extends JPanel {
		/**
		 * The fields are public so actionPerformed can fill them from the users and read them back
		 * after the dialog.
		 */
		public JTextField SMTPServer;

		public JTextField teachEmail;

		public JPasswordField teachPass;

		public JTextField stuEmail;

		final TeacherGUI outer;

		public EmailInfo(TeacherGUI gui) {

			outer = gui;
			SMTPServer = new JTextField(15);
			teachEmail = new JTextField(15);
			teachPass = new JPasswordField(15);
			stuEmail = new JTextField(15);

			this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

			Box labelPanel = Box.createVerticalBox();
			JPanel textPanel = new JPanel();
			// Labels are added in the same order as the fields in textPanel so each label lines up
			// with its field.
			labelPanel.add(new JLabel("Student's Email Address: "));
			labelPanel.add(Box.createVerticalGlue());

			labelPanel.add(new JLabel("SMTP Server: "));
			labelPanel.add(Box.createVerticalGlue());

			labelPanel.add(new JLabel("Your Email Address: "));
			labelPanel.add(Box.createVerticalGlue());

			labelPanel.add(new JLabel("Your Email Password: "));
			labelPanel.add(Box.createVerticalGlue());

			textPanel.setLayout(new BoxLayout(textPanel, BoxLayout.Y_AXIS));
			textPanel.add(stuEmail);
			textPanel.add(SMTPServer);
			textPanel.add(teachEmail);
			textPanel.add(teachPass);

			this.add(labelPanel);
			this.add(textPanel);

		}
	}
	//Adds sub teacher using current teacher's information
	public void addSubTeacher(String password)
	{
		// The substitute account is named after this teacher with a "-sub" suffix and also gets
		// the teacher's user name and password.
		Client.sendUserUpdate(new SubstituteTeacher(u.getUserName()+"-sub",password,u.getUserName(),u.getPassword()));
	}
	
	//Removes Sub Teacher on request
	public void removeSubTeacher()
	{
		Client.removeUser(u.getUserName()+"-sub");
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent e) {

		// Checking the box asks for a password and creates the substitute account; unchecking
		// removes it.
		boolean isSelected = ((JCheckBox) e.getSource()).isSelected();
		
		
		String inputValue = null;
		if( isSelected ){
			inputValue = JOptionPane.showInputDialog("New Password for " + u.getUserName()+"-sub" + " :");
			
			if(inputValue != null && !inputValue.equals("")){
			addSubTeacher(inputValue);
			}//if
			else{
			JOptionPane.showMessageDialog(frame,
					"Must Enter a password!",
					"Error",
					JOptionPane.ERROR_MESSAGE);
			// A cancelled or empty password unticks the box with the listener detached, so the
			// revert does not go on to removeSubTeacher.
			chbx.removeItemListener(this);
			chbx.setSelected(false);
			chbx.addItemListener(this);
			}
		}//if
		else removeSubTeacher();
	}//itemStateChanged.
}
