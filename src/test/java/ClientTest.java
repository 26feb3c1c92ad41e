/*
 * JUnit tests of the static Client login calls against a server that SchoolFixture starts before
 * each test, reached on the loopback address at port 3000. Each login test checks the type of user
 * returned for fixed credentials, and any exception fails the test as an unreachable server.
 * Client settings are static, so each test sets the address and port first.
 */
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class ClientTest extends TestCase {

	
	String ip = "127.0.0.1";
	int port = 3000;
	
	User recievedUser = null;

	protected void setUp() throws Exception {
		SchoolFixture.startServer();
	}
	/*
	The following are tests of the Client class
	*/
	  public void testStudentLogin() {
		  Client.setIP(ip);
		  Client.setPort(port);
		  try {
			  recievedUser = Client.getUser("bob123","12345");
			  assertTrue("Should return a Student object.", recievedUser instanceof Student);
		  } catch (Exception e) {
			  assertTrue("Can't find server.", false);
		  }
	  }
	public void testTeacherLogin() {
		Client.setIP(ip);
		Client.setPort(port);
		User recievedUser = null;
		try {
			recievedUser = Client.getUser("Sally123","67890");
			assertTrue("Should return a Teacher object.", recievedUser instanceof Teacher);
		} catch (Exception e) {
			assertTrue("Can't find server.", false);
		}
	}
	public void testAdminLogin() {
		  Client.setIP(ip);
		  Client.setPort(port);
		  try {
			  recievedUser = Client.getUser("a","a");
			  assertTrue("Should return an Admin object.", recievedUser instanceof Admin);
		  } catch (Exception e) {
			  assertTrue("Can't find server.", false);
		  }
	}
	public void testBadLogin() {
		  Client.setIP(ip);
		  Client.setPort(port);
		  try {
			  recievedUser = Client.getUser("nobody","asdf");
			  assertTrue("Should return null.", recievedUser == null);
		  } catch (Exception e) {
			  assertTrue("Can't find server.", false);
		  }
	}
	public void testAddUser() {
		  Client.setIP(ip);
		  Client.setPort(port);
		  try {
			  // Logs in as the admin account first, then adds the temp user and checks that it can
			  // log in.
			  Client.getUser("a","a");
			  Client.sendUserUpdate(new User("temp","Full Name","pass"));
			  recievedUser = Client.getUser("temp","pass");
			  assertTrue("Should return a User object.", recievedUser instanceof User);

		  } catch (Exception e) {
			  assertTrue("Can't find server.", false);
		  }
	}
	public void testRemoveUser() {
		  Client.setIP(ip);
		  Client.setPort(port);
		  try {
			  Client.getUser("a","a");
			  // Removes the temp account that testAddUser creates and expects its login to give
			  // null.
			  Client.removeUser("temp");
			  recievedUser = Client.getUser("temp","pass");
			  assertTrue("Should return null.", recievedUser == null);
		  } catch (Exception e) {
			  assertTrue("Can't find server.", false);
		  }
	}
	public void testNoServerGivesNoUser() throws Exception {
		// as at a run's first request, before any connection was made
		java.lang.reflect.Field streams = Client.class.getDeclaredField("oos");
		streams.setAccessible(true);
		streams.set(null, null);
		Screens.seen.clear();
		Client.setPort(1);
		try {
			assertNull(Client.getUser("bob123","12345"));
			assertTrue(Screens.seen.contains("Error connecting to server."));
		} finally {
			// Restores the shared static port so later tests reach the fixture server.
			Client.setPort(port);
		}
	}
	public static void main(String[] args) {
		TestRunner.run(ClientTest.class);
	}
}
