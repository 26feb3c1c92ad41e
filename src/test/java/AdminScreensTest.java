/*
 * Drives the admin's tab on the Swing event thread against the shared test server. setUp logs in
 * as admin "a", shows an AdminUI and resets Screens, which records dialog texts. Each test clicks
 * the tab's buttons and create forms and then checks the stored users and the recorded messages.
 */
import junit.framework.TestCase;

/**
 * The admin's tab, against the project's server.
 */
public class AdminScreensTest extends TestCase
{
	private AdminUI admin;

	protected void setUp() throws Exception
	{
		SchoolFixture.startServer();
		Screens.seen.clear();
		Screens.press = "OK";
		Screens.input = null;
		admin = Screens.onEdt(() -> {
			AdminUI a = new AdminUI((Admin) Client.getUser("a", "a"));
			a.display();
			return a;
		});
	}

	protected void tearDown()
	{
		admin.hideUI();
	}

	private void delete(String name) throws Exception
	{
		Screens.onEdt(() -> {
			admin.refreshUserList();
			// The list is searched by the text it shows, so callers pass display names such as
			// "Lucan Ferrowe" or "Fred", not user names.
			admin.userList.setSelectedIndex(admin.userModel.indexOf(name));
			admin.deleteButton.doClick();
			return null;
		});
	}

	private boolean exists(String userName) throws Exception
	{
		return Screens.onEdt(() -> Client.exists(userName));
	}

	private void create(int type, String userName, String name, String teacher) throws Exception
	{
		Screens.onEdt(() -> {
			createUserUI form = new createUserUI(type, admin.teacherList);
			form.userNameField.setText(userName);
			form.nameField.setText(name);
			form.passField.setText("pw");
			// A student form given "void" creates a student with no teacher, as the loner check in
			// the first test shows.
			form.teacherList.setSelectedValue(teacher, false);
			form.okButton.doClick();
			return null;
		});
	}

	public void testListsAndCreatesUsers() throws Exception
	{
		assertTrue(admin.userModel.contains("Fred"));
		create(createUserUI.TEACHER_UI, "newt", "Newt", null);
		create(createUserUI.STUDENT_UI, "kid", "Kid", "Newt");
		Teacher newt = (Teacher) SchoolFixture.server.data.getUser("newt", "pw");
		// The student is found by matching a new User of the same user name, read from the
		// server's own database rather than through Client.
		assertTrue(newt.getStudents().contains(new User("kid", false)));
		create(createUserUI.STUDENT_UI, "loner", "Loner", "void");
		assertTrue(Screens.onEdt(() -> Client.requestVoidStudentsList()).contains(new User("loner", false)));
		Screens.onEdt(() -> {
			admin.refreshButton.doClick();
			return null;
		});
		assertTrue(admin.userModel.contains("Kid"));
	}

	public void testDeleteRules() throws Exception
	{
		delete("Lucan Ferrowe");
		assertFalse(exists("Lucan"));
		Teacher marlow = (Teacher) SchoolFixture.server.data.getUser("ProfMarlow", "se1");
		assertFalse(marlow.getStudents().contains(new User("Lucan", false)));

		create(createUserUI.TEACHER_UI, "gone", "Gone", null);
		create(createUserUI.STUDENT_UI, "left", "Left", "Gone");
		Screens.onEdt(() -> {
			Client.sendUserUpdate(new SubstituteTeacher("gone-sub", "pw", "gone", "pw"));
			return null;
		});
		// Deleting a substitute directly is refused with a message. Deleting its teacher then
		// removes the teacher and the substitute, and leaves the teacher's student in the list of
		// students without a teacher.
		delete("gone-sub");
		assertTrue(Screens.seen.contains("Remove Substitute through the teacher."));
		assertTrue(exists("gone-sub"));
		delete("Gone");
		assertFalse(exists("gone"));
		assertFalse(exists("gone-sub"));
		assertTrue(Screens.onEdt(() -> Client.requestVoidStudentsList()).contains(new User("left", false)));

		// "Fred" is the name the list shows for the admin account "a", which may not be deleted.
		delete("Fred");
		assertTrue(Screens.seen.contains("Can't Delete the Admin!"));
		assertTrue(exists("a"));
	}
}
