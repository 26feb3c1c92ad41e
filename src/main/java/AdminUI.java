/*
 * Extends the teacher screen with an "Admin" tab that lists every account held by the server and
 * lets the admin create students or teachers in modal dialogs or delete the selected account. The
 * names shown in userModel and the User objects in users are filled in the same order from one
 * server reply, so a list index picks the matching User. Deleting a student or a teacher also
 * sends updates for the accounts that pointed at it. When the window closes, every teacher in
 * teacherList is sent to the server before logout.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class AdminUI extends TeacherGUI
{
	private Admin me;
	
	/**
	 * Holds the admin controls and is added to tab as the "Admin" tab in display().
	 */
	private Panel admin = new Panel();
	/**
	 * Names only; index i here matches element i of users after each refreshUserList.
	 */
	DefaultListModel userModel = new DefaultListModel();
	JList userList = new JList(userModel);
	JScrollPane userListScroll = new JScrollPane(userList);
	/**
	 * Last reply from Client.requestAllUsers; null when that request failed.
	 */
	List users;
	
	JButton deleteButton = new JButton("Delete User");
	JButton refreshButton = new JButton("Refresh");
	JButton createStudentButton = new JButton("Create New Student");
	JButton createTeacherButton = new JButton("Create New Teacher");
	
	/**
	 * The admin is stored both as me and as originalUser, and teacherCB gets this class as its
	 * listener before refreshCB is called.
	 */
	public AdminUI(Admin a)
	{
		me = a;
		originalUser = a;
		
		teacherCB = new JComboBox();
		teacherCB.addActionListener(this);

		refreshCB();
	}
	
	/**
	 * Builds nothing; teacherCB and the user fields set by the other constructor stay unset.
	 */
	public AdminUI()
	{}
	
	/**
	 * Lays out the admin panel first, then runs the teacher layout through super.display(), adds
	 * the Admin tab, and only then loads the user list from the server.
	 */
	public void display()
	{
		admin.setLayout(new BorderLayout());
		
		JPanel createPanel = new JPanel();
		createPanel.add(createStudentButton);
		createStudentButton.addActionListener(this);
		createPanel.add(createTeacherButton);
		createTeacherButton.addActionListener(this);
		
		JPanel usersPanel = new JPanel();
		usersPanel.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createTitledBorder("Modify Users"),
			BorderFactory.createEmptyBorder(5,5,5,5)));
		usersPanel.setLayout(new BoxLayout(usersPanel, BoxLayout.X_AXIS));
		usersPanel.add(Box.createHorizontalStrut(200));
		userListScroll.setMaximumSize(new Dimension(300,300));
		userListScroll.setPreferredSize(new Dimension(300,300));
		usersPanel.add(userListScroll);
		usersPanel.add(Box.createHorizontalStrut(50));
		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.Y_AXIS));
		buttonsPanel.add(deleteButton,BorderLayout.NORTH);
		buttonsPanel.add(Box.createVerticalStrut(50));
		refreshButton.addActionListener(this);
		buttonsPanel.add(refreshButton,BorderLayout.SOUTH);		
		usersPanel.add(buttonsPanel);
		usersPanel.add(Box.createHorizontalStrut(200));
		deleteButton.addActionListener(this);
		
		admin.add(usersPanel,BorderLayout.CENTER);
		admin.add(createPanel,BorderLayout.SOUTH);
		
		super.display();
		tab.add("Admin",admin);
		refreshUserList();
	}
	
	/**
	 * Clearing the model also clears the selection, so if the request fails and users is null, no
	 * index can be selected to read from it.
	 */
	public void refreshUserList()
	{
		userModel.clear();
		users = Client.requestAllUsers();
		
		if (users != null)
		{
			Iterator it = users.iterator();
			while (it.hasNext())
			{
				User itu = (User)it.next();
				userModel.addElement(itu.getName());
			}
		}
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// The teacher handler runs first for every event, so the admin branches below only add to
		// it.
		super.actionPerformed(e);
		
		JDialog d = null;
		if (e.getSource() == createStudentButton)
		{
			// Modal, so setVisible blocks here until the dialog is closed.
			d = new JDialog(frame,true);
			d.setTitle("Create New Student");
			d.setSize(300,300);
			d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			d.getContentPane().setLayout(new FlowLayout() );
			d.getContentPane().add(new createUserUI(createUserUI.STUDENT_UI,teacherList));
			d.setVisible(true);
		}
		else if (e.getSource() == createTeacherButton)
		{
			d = new JDialog(frame,true);
			d.setTitle("Create New Teacher");
			d.setSize(300,300);
			d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			d.getContentPane().setLayout(new FlowLayout() );
			d.getContentPane().add(new createUserUI(createUserUI.TEACHER_UI,teacherList));
			d.setVisible(true);
		}	
		else if (e.getSource() == refreshButton)
		{
			refreshUserList();
		}
		else if (e.getSource() == deleteButton)
		{
			System.out.println("Delete");
			// Returns -1 when nothing is selected.
			int index = userList.getSelectedIndex();
			// Nothing selected, nothing to delete
			if (index < 0)
			{
				return;
			}
			// Valid because users and userModel were filled together in the same order.
			User torem = (User)users.get(index);
			
			if (torem instanceof Student)
			{
				Student stutorem = (Student)torem;
				// The teacher copy is changed and saved first, and teacherList is fetched again so
				// it holds the teacher without this student.
				if (stutorem.getTeacher() != null)
				{
					stutorem.getTeacher().removeStudent(stutorem);
					Client.sendUserUpdate(stutorem.getTeacher());
					teacherList = Client.requestTeacherList();
				}
				Client.removeUser(stutorem.getUserName());
				
				// Restores the combo box to the teacher selected before the delete.
				teacherCB.setSelectedIndex(teacherCurSel);
			}
			else if (torem instanceof Teacher)
			{
				Teacher teatorem = (Teacher)torem;
				List stuList = teatorem.getStudents();
				// The teacher leaves the local list before its account and its substitute are
				// removed on the server.
				teacherList.remove(teatorem);
				
				Client.removeUser(teatorem.getUserName());
				
				//Remove the substitute too
				if (Client.exists(teatorem.getUserName()+"-sub"))
				{
					Client.removeUser(teatorem.getUserName()+"-sub");
				}
					
				// Each former student is left with no teacher and saved, one server request per
				// student.
				for (int i=0;i<stuList.size();i++)
				{
					Student temp = (Student)stuList.get(i);
					temp.setTeacher(null);
					Client.sendUserUpdate(temp);
				}

				// Selects the first remaining teacher; with an empty list, get(0) throws and both
				// u and the selection are left as they were.
				try
				{
					u = (Teacher)teacherList.get(0);
					teacherCB.setSelectedIndex(0);
				}
				catch (IndexOutOfBoundsException e1)
				{}
					
			}
			else if (torem instanceof SubstituteTeacher)
			{
				// Substitute and admin accounts are never removed here; the user only sees an
				// error dialog.
				JOptionPane.showMessageDialog(frame,
					"Remove Substitute through the teacher.", "Error",
					JOptionPane.ERROR_MESSAGE);
			}
			else if (torem instanceof Admin)
			{
				JOptionPane.showMessageDialog(frame,
					"Can't Delete the Admin!", "Error",
					JOptionPane.ERROR_MESSAGE);
			}			
			
			// Runs after every delete attempt, refused ones included, so the list reflects the
			// server.
			refreshUserList();
		}
	}

	public void saveTeacherList()
	{
		
		// One server connection per teacher, in list order.
		Iterator it = teacherList.iterator();
		while (it.hasNext())
		{
			Client.sendUserUpdate((Teacher)it.next());
		}
	}
	
	public void windowClosing(WindowEvent arg0)
	{
		// Teachers are saved before logout is signalled.
		saveTeacherList();
		originalUser.notifyLogout();
	}
}
