/*
 * Drives the login screen against the shared test server, first as LauncherNew opens it and then
 * on its own. Exit writes Client_Registry.xxx in the working directory. setUp saves that file's
 * bytes and tearDown writes them back, or deletes the file if there was none before the test.
 */
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

import junit.framework.TestCase;

/**
 * The login screen as ConsoleLauncher opens it: log in, a wrong password, log out, and Exit.
 */
public class LoginTest extends TestCase
{
	private static final File OPTIONS = new File("Client_Registry.xxx");
	private byte[] options;

	protected void setUp() throws Exception
	{
		SchoolFixture.startServer();
		Screens.seen.clear();
		Screens.press = "OK";
		Screens.input = null;
		// Null means the file did not exist, so tearDown deletes whatever the test wrote.
		options = OPTIONS.exists() ? Files.readAllBytes(OPTIONS.toPath()) : null;
	}

	protected void tearDown() throws Exception
	{
		if (options != null)
			Files.write(OPTIONS.toPath(), options);
		else
			OPTIONS.delete();
	}

	private static void type(LoginUI login, String field, String text) throws Exception
	{
		((JTextComponent) Screens.field(login, field)).setText(text);
	}

	public void testLoginWrongPasswordAndLogout() throws Exception
	{
		LauncherNew launcher = Screens.onEdt(() -> new LauncherNew());
		LoginUI login = (LoginUI) Screens.field(launcher, "loginScreen");
		JFrame frame = (JFrame) Screens.field(launcher, "theFrame");
		type(login, "name", "Dario");
		type(login, "password", "nope");
		// The button is pressed by sending its command straight to actionPerformed on the event
		// thread. A wrong password only shows the message. The right one hides the login frame and
		// stores the Student as the launcher's user.
		Screens.edt(() -> login.actionPerformed(new ActionEvent(login, 0, LoginUI.LOGIN_BUTTON_COMMAND)));
		assertTrue(Screens.seen.contains("Invalid username/password. Please try again."));
		type(login, "password", "Quintrell");
		Screens.edt(() -> login.actionPerformed(new ActionEvent(login, 0, LoginUI.LOGIN_BUTTON_COMMAND)));
		Student dario = (Student) Screens.field(launcher, "theUser");
		assertFalse(frame.isVisible());
		// The money is changed only on the local copy. Logging out shows the frame again, and the
		// server's copy reading 77 shows that logout sent the user back.
		dario.setMoney(77);
		Screens.edt(() -> dario.notifyLogout());
		assertTrue(frame.isVisible());
		assertEquals(77, ((Student) Screens.onEdt(() -> Client.getUser("Dario", "Quintrell"))).getMoney());
		frame.dispose();
	}

	public void testExitSavesTheOptions() throws Exception
	{
		LoginUI login = new LoginUI();
		final String[] event = new String[1];
		login.addObserver(new Observer()
		{
			public void update(Observable o, Object arg)
			{
				event[0] = ((DisplayableEvent) arg).getText();
			}
		});
		type(login, "IP", "localhost");
		// Exit tells observers "EXIT", and a fresh LoginUI reading "localhost" back shows that the
		// typed address was saved.
		login.actionPerformed(new ActionEvent(login, 0, LoginUI.EXIT_BUTTON_COMMAND));
		assertEquals("EXIT", event[0]);
		assertEquals("localhost", ((JTextComponent) Screens.field(new LoginUI(), "IP")).getText());
	}
}
