/*
 * Exercises the teacher screen and the substitute screen against the server that SchoolFixture
 * starts. Users are fetched through Client on the event thread, and TeacherGUI is built there too.
 * Each button press goes through Screens.click, so the list selection and the click run in one
 * event-thread task. Results are checked through Client and also directly in the fixture's server
 * data. setUp sets the closer to press OK by default, and tests set input before any click that
 * opens a text prompt.
 */
import java.util.List;

import javax.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import junit.framework.TestCase;

/**
 * The teacher's and the substitute's screens, against the project's server.
 */
public class TeacherScreensTest extends TestCase
{
	private TeacherGUI gui;

	protected void setUp() throws Exception
	{
		SchoolFixture.startServer();
		Screens.seen.clear();
		Screens.press = "OK";
		Screens.input = null;
	}

	protected void tearDown()
	{
		if (gui != null)
			gui.hideUI();
	}

	private Teacher marlow() throws Exception
	{
		// The fetch and the screen setup both run on the event thread, where the screens
		// themselves call Client. The screen is kept in gui so that tearDown can hide it.
		final Teacher t = (Teacher) Screens.onEdt(() -> Client.getUser("ProfMarlow", "se1"));
		javax.swing.SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				gui = new TeacherGUI(t);
				gui.display();
			}
		});
		return t;
	}


	public void testStudentControl() throws Exception
	{
		Teacher t = marlow();
		// Moving the student into the class takes them out of the server's unassigned list, and
		// moving them back puts them in again.
		Screens.click(gui.voidList, "Samuel L. Jackson - stud4", gui.leftButton);
		assertTrue(gui.lmodelstu.contains("Samuel L. Jackson - stud4"));
		assertFalse(Screens.onEdt(() -> Client.requestVoidStudentsList()).contains(new User("stud4", false)));
		Screens.click(gui.studentList, "Samuel L. Jackson - stud4", gui.rightButton);
		assertTrue(gui.lmodelvoid.contains("Samuel L. Jackson - stud4"));
		assertTrue(Screens.onEdt(() -> Client.requestVoidStudentsList()).contains(new User("stud4", false)));

		// The closer types input into the prompt that the password button opens. The result is
		// checked in the server data directly.
		Screens.input = "tobinpw";
		Screens.click(gui.studentList, "Tobin Reyke - Tobin", gui.changePassButton);
		assertNotNull(SchoolFixture.server.data.getUser("Tobin", "tobinpw"));
		Screens.click(gui.studentList, "Tobin Reyke - Tobin", gui.viewReportButton);
		assertTrue(Screens.seen.contains("Tobin Reyke"));
		Screens.click(null, null, gui.viewOverallReportButton);
		assertTrue(Screens.seen.contains("Professor Marlow"));
		Screens.input = "newse";
		Screens.click(null, null, gui.chpassButton);
		assertEquals("newse", t.getPassword());
		assertNotNull(SchoolFixture.server.data.getUser("ProfMarlow", "newse"));
		// The teacher's password is set back so the account can again be fetched with its starting
		// password.
		Screens.input = "se1";
		Screens.click(null, null, gui.chpassButton);
		Screens.click(null, null, gui.refreshButton);
		// After refresh, the unassigned list model has as many entries as the server's list.
		assertEquals(Screens.onEdt(() -> Client.requestVoidStudentsList()).size(), gui.lmodelvoid.size());
	}

	public void testEmailReportSavesAndSends() throws Exception
	{
		// A local SMTP server on port 3025 with this account receives the mail, and the system
		// property names the same port.
		GreenMail mail = new GreenMail(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		mail.start();
		mail.setUser("marlow@school.example", "marlow@school.example", "secret");
		System.setProperty("mail.smtp.port", "3025");
		try
		{
			Teacher t = marlow();
			t.setServer("127.0.0.1");
			t.setEmailAccount("marlow@school.example");
			t.setEmailPass("secret");
			// Save only stores the mail settings: the stored teacher carries them and no message
			// arrives. Save+Send then delivers exactly one report message.
			Screens.press = "Save";
			Screens.click(gui.studentList, "Dario Quintrell - Dario", gui.emailReportButton);
			Teacher stored = (Teacher) Screens.onEdt(() -> Client.getUser("ProfMarlow", "se1"));
			assertEquals("127.0.0.1", stored.getServer());
			assertEquals("secret", stored.getEmailPass());
			assertEquals(0, mail.getReceivedMessages().length);
			Screens.press = "Save+Send";
			Screens.click(gui.studentList, "Dario Quintrell - Dario", gui.emailReportButton);
			MimeMessage[] got = mail.getReceivedMessages();
			assertEquals(1, got.length);
			assertEquals("Student Report(Dario Quintrell)", got[0].getSubject());
			assertEquals("student@mail.example", got[0].getAllRecipients()[0].toString());
			assertTrue(GreenMailUtil.getBody(got[0]).contains("Report for: Dario Quintrell"));
		}
		finally
		{
			mail.stop();
		}
	}

	public void testSubstituteAccount() throws Exception
	{
		marlow();
		Screens.input = "subpw";
		// Ticking the box while a password is given creates an account named after the teacher
		// with a -sub suffix. Its screen holds the teacher as u and disables the report and
		// checkbox controls.
		Screens.click(null, null, gui.chbx);
		User sub = Screens.onEdt(() -> Client.getUser("ProfMarlow-sub", "subpw"));
		assertTrue(sub instanceof SubstituteTeacher);
		final SubUI subUI = Screens.onEdt(() -> {
			sub.initUI();
			sub.userUI.display();
			return (SubUI) sub.userUI;
		});
		assertEquals("ProfMarlow", subUI.u.getUserName());
		assertFalse(subUI.viewReportButton.isEnabled());
		assertFalse(subUI.chbx.isEnabled());
		subUI.hideUI();
		TeacherGUI named = Screens.onEdt(() -> {
			// A TeacherGUI built from a user name string is shown, and is then closed through
			// windowClosing.
			TeacherGUI g = new TeacherGUI("Sally123");
			g.display();
			return g;
		});
		named.windowClosing(null);
		named.hideUI();

		// Unticking the box deletes the substitute account. Ticking it again with an empty
		// password shows a message, leaves the box unticked and creates no account.
		Screens.click(null, null, gui.chbx);
		assertFalse(Screens.onEdt(() -> Client.exists("ProfMarlow-sub")));
		Screens.input = "";
		Screens.click(null, null, gui.chbx);
		assertTrue(Screens.seen.contains("Must Enter a password!"));
		assertFalse(gui.chbx.isSelected());
		assertFalse(Screens.onEdt(() -> Client.exists("ProfMarlow-sub")));
	}
}
