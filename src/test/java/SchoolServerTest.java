/*
 * Tests UserDatabase and Server through Client against the server SchoolFixture starts once. All
 * tests share that server, so changes one test sends stay for the others. Tests needing a fresh
 * school seed their own file and open it with UserDatabase.open.
 */
import java.util.List;

import junit.framework.TestCase;

/**
 * Seeding, serving and the rules that keep the stored school whole.
 */
public class SchoolServerTest extends TestCase
{
	protected void setUp() throws Exception
	{
		SchoolFixture.startServer();
	}

	private static Teacher teacher(String userName)
	{
		List teachers = SchoolFixture.server.data.getTeachers();
		// indexOf with a new User of that user name finds the stored teacher.
		return (Teacher) teachers.get(teachers.indexOf(new User(userName, false)));
	}

	private static boolean inClass(String teacherName, String student)
	{
		return teacher(teacherName).getStudents().contains(new User(student, false));
	}

	public void testSeedWritesTheSchool() throws Exception
	{
		SchoolFixture.seed("target/seed-test.txt");
		UserDatabase data = UserDatabase.open("target/seed-test.txt");
		Student bob = (Student) data.getUser("bob123", "12345");
		assertEquals("Sally123", bob.getTeacher().getUserName());
		// The loaded objects form one graph: bob's teacher lists bob himself.
		assertTrue(bob.getTeacher().getStudents().contains(bob));
		assertTrue(data.getUser("a", "a") instanceof Admin);
		assertNull(data.getUser("bob123", "wrong"));
		// getTeachers sorts the three seeded teachers; the expected text is their names in that
		// order.
		assertEquals("[Professor Marlow, Sally, Teacher2]", data.getTeachers().toString());
		assertTrue(data.getVoidStudents().contains(new User("stud3", false)));
	}

	public void testProgressIsSavedAndReadBack() throws Exception
	{
		Student miles = (Student) Client.getUser("Miles", "Corbet");
		miles.setMoney(123);
		miles.setLevel(2);
		// After the password change the old one no longer logs in, and backupDatabase writes what
		// the server holds to the file that is read back.
		miles.setPassword("newpass");
		miles.getReport().update(new Report(1, 2, "Session", ""));
		Client.sendUserUpdate(miles);
		SchoolFixture.server.backupDatabase();
		Student back = (Student) UserDatabase.open(SchoolFixture.DATABASE).getUser("Miles", "newpass");
		assertEquals(123, back.getMoney());
		assertEquals(2, back.getLevel());
		assertEquals(2, back.getReport().getAttempted());
		assertEquals("ProfMarlow", back.getTeacher().getUserName());
		assertNull(Client.getUser("Miles", "Corbet"));
	}

	public void testStudentMovesBetweenClasses()
	{
		Student ralph = (Student) Client.getUser("ralph", "12345");
		// addUser copies the change into the stored student and rebuilds every class list, so
		// ralph leaves Sally123's class.
		ralph.setTeacher(teacher("ProfMarlow"));
		Client.sendUserUpdate(ralph);
		assertFalse(inClass("Sally123", "ralph"));
		assertTrue(inClass("ProfMarlow", "ralph"));
		assertEquals("ProfMarlow", ((Student) Client.getUser("ralph", "12345")).getTeacher().getUserName());
	}

	public void testStudentWithNoTeacher()
	{
		Student owen = (Student) Client.getUser("Owen", "Halvick");
		// With no teacher, addUser stores a null teacher, so Owen joins the students without a
		// teacher and leaves ProfMarlow's list.
		owen.setTeacher(null);
		Client.sendUserUpdate(owen);
		assertTrue(SchoolFixture.server.data.getVoidStudents().contains(owen));
		assertFalse(inClass("ProfMarlow", "Owen"));
	}

	public void testTeachersListsReachTheirStudents() throws Exception
	{
		Teacher sally = (Teacher) Client.getUser("Sally123", "67890");
		WordList list = new WordList("Fresh");
		list.add(new Word("zebra"));
		sally.getFocusedLists().addWordList(list);
		Client.sendUserUpdate(sally);
		// bob's teacher, fetched after the update, carries the new list, because the stored
		// student points at the stored teacher that addUser updated in place.
		Teacher seen = ((Student) Client.getUser("bob123", "12345")).getTeacher();
		assertNotNull(seen.getFocusedLists().getWordList(2).getWord("zebra"));
		assertTrue(inClass("Sally123", "bob123"));
	}

	public void testRemovedTeachersStudentsLoseTheirTeacher() throws Exception
	{
		SchoolFixture.seed("target/remove-test.txt");
		UserDatabase data = UserDatabase.open("target/remove-test.txt");
		// relinkStudents clears the teacher of any student whose teacher is gone. A second removal
		// finds no such user and returns false.
		assertTrue(data.removeUser("Teacher2"));
		assertFalse(data.exists("Teacher2"));
		assertTrue(data.getVoidStudents().contains(new User("stud2", false)));
		assertFalse(data.removeUser("Teacher2"));
	}

	/**
	 * The server runs in this JVM, so this flag is set if it ever deserializes a Marker.
	 */
	static boolean markerRead = false;

	static class Marker implements java.io.Serializable
	{
		private void readObject(java.io.ObjectInputStream in) throws Exception
		{
			markerRead = true;
		}
	}

	public void testServerReadsOnlyRequests() throws Exception
	{
		java.net.Socket s = new java.net.Socket("127.0.0.1", 3000);
		java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(s.getOutputStream());
		out.writeObject(new Marker());
		out.flush();
		// Reads until the server closes the connection, so the server has handled the object
		// before the flag is checked.
		while (s.getInputStream().read() != -1)
			;
		s.close();
		assertFalse(markerRead);
	}

	public void testOnlyTheSendersRightsCount()
	{
		// As stud3, a student, removing bob123 and making itself an Admin are refused. mayChange
		// sees a stored Student asked to become Admin. As Sally123, a teacher, removing Teacher2
		// or storing it as a Student fails too, since only the admin may change an account's kind.
		Client.getUser("stud3", "12345");
		Client.removeUser("bob123");
		Client.sendUserUpdate(new Admin("stud3", "Arthur", "12345"));
		assertNull(Client.requestAllUsers());
		assertNull(Client.requestTeacherList());
		Client.getUser("Sally123", "67890");
		Client.removeUser("Teacher2");
		Client.sendUserUpdate(new Student("Teacher2", "Teacher2", "x"));
		assertNull(Client.requestAllUsers());
		assertTrue(SchoolFixture.server.data.exists("bob123"));
		assertTrue(SchoolFixture.server.data.getUser("Teacher2", "Teacher2") instanceof Teacher);
		assertTrue(SchoolFixture.server.data.getUser("stud3", "12345") instanceof Student);
	}

	public void testExistsAndAllUsers()
	{
		// Logged in as the admin "a", exists and requestAllUsers answer.
		Client.getUser("a", "a");
		assertTrue(Client.exists("bob123"));
		assertFalse(Client.exists("nobody"));
		assertTrue(Client.requestAllUsers().contains(new User("a", false)));
	}
}
