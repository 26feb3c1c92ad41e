import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * A class which connects to the <code>Server</code> to relay requests and save
 * <code>User</code> objects
 */

public class Client
{
	// Not to be instantiated
	private Client()
	{}

	/**
	 * Sets the IP the client should connect to
	 * 
	 * @param s
	 *            the IP in String format
	 * @see Server
	 */

	public static void setIP(String s)
	{
		// Read on every request, because each one opens a new socket.
		ip = s;
	}

	/**
	 * Sets the port that the client should connect to.
	 * 
	 * @param i
	 *            the port to use as an integer in the range of 0-65535
	 * @see Server
	 */

	public static void setPort(int i)
	{
		port = i;
	}

	/**
	 * Used to prepare the class for connecting to the <code>Server</code> when
	 * needed
	 */

	private static void setUpConnection() throws IOException
	{
		// Every request opens a fresh socket, sends one ServerRequest, reads one reply and closes.
		// The socket and streams are shared static fields, so calls must not overlap.
		socket = new Socket(ip, port);
		// The output stream comes first: an ObjectInputStream blocks reading the header the other
		// side's ObjectOutputStream writes, so creating the input first on both ends would hang.
		oos = new ObjectOutputStream(socket.getOutputStream());
		ois = new ObjectInputStream(socket.getInputStream());
	}

	/**
	 * Used to handle the errors thrown by this class' methods. Should be
	 * customized to be a bit friendlier (it's intended to be internal and
	 * definitely not for user access)
	 * 
	 * @param e
	 *            the error to handle
	 */

	private static void errorHandler(Exception e)
	{
		// Every failure, of any cause, shows this same message, and the exception is discarded.
		JOptionPane.showMessageDialog(null, "Error connecting to server.",
				"Error", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Requests a <code>User</code> object from the login/password combination.
	 * 
	 * @param username
	 *            the username to check for
	 * @param password
	 *            the password to pair with the username
	 * @return the <code>User</code> if it exists and the details match,
	 *         <code>null</code> otherwise
	 */

	public static User getUser(String username, String password)
	{
		// Returns null both on a failed login and, after the error dialog, on a connection
		// failure.
		ServerRequest req = new ServerRequest();
		req.requestUser = true;
		req.userName = username;
		req.password = password;

		User ret = null;

		try
		{
			setUpConnection();
			oos.writeObject(req);
			ret = (User)ois.readObject();
			socket.close();
			// Login details are stored only when the server returns a user.
			if (ret != null)
			{
				loginName = username;
				loginPassword = password;
			}
		}
		catch (IOException e)
		{
			errorHandler(e);
		}
		catch (ClassNotFoundException e)
		{
			errorHandler(e);
		}

		return ret;
	}

	/**
	 * Checks the database to see if an entry matching the username exists.
	 * 
	 * @param username
	 *            the username to check
	 * @return <code>true</code> if it exists, <code>false</code> otherwise
	 */

	public static boolean exists(String username)
	{
		// A connection failure also yields false, the same as a missing user.
		ServerRequest req = new ServerRequest();
		req.exists = true;
		req.userName = username;

		boolean ret = false;

		try
		{
			setUpConnection();
			oos.writeObject(req);
			ret = ois.readBoolean();
			socket.close();
		}
		catch (IOException e)
		{
			errorHandler(e);
		}

		return ret;
	}

	/**
	 * Sends an update of a <code>User</code> to the server by overwriting a
	 * corresponding entry <em>or</em> creating a new one.
	 * 
	 * @param user
	 *            the <code>User</code> to add/update. Can be any of
	 *            <code>Admin</code>, <code>Teacher</code>, or <code>Student</code>.
	 */

	public static void sendUserUpdate(User user)
	{
		ServerRequest req = new ServerRequest();
		req.updateUser = true;
		req.user = user;

		try
		{
			setUpConnection();
			oos.writeObject(req);
			// The reply value is discarded; reading it waits for the server to answer before the
			// socket closes.
			ois.readBoolean();
			// the logged-in account's own new password is the one the next requests give
			if (user.getUserName().equals(loginName))
				loginPassword = user.getPassword();

			// user must not be null, since its name is read above before closing.
			socket.close();
		}
		catch (IOException e)
		{
			errorHandler(e);
		}
	}

	/**
	 * Removes a user from the database by their <code>username</code>.
	 * 
	 * @param username
	 *            the username search for <em>and</em> delete
	 */

	public static void removeUser(String username)
	{
		ServerRequest req = new ServerRequest();
		req.removeUser = true;
		req.userName = username;

		try
		{
			setUpConnection();
			// A reply of any value, or end of stream, ends the wait.
			oos.writeObject(req);
			// the server closes the connection once the user is removed
			ois.read();
			socket.close();
		}
		catch (IOException e)
		{
			errorHandler(e);
		}
	}

	/**
	 * Used to request a <code>List</code> of all teachers
	 * 
	 * @return a <code>List</code> of all <code>Teacher</code>s
	 * @see java.util.List
	 */

	public static List requestTeacherList()
	{
		ServerRequest req = new ServerRequest();
		req.requestTeacherList = true;

		List teachers = null;

		try
		{
			setUpConnection();
			oos.writeObject(req);

			teachers = (List)ois.readObject();

			socket.close();
		}
		catch (IOException e)
		{
			errorHandler(e);
		}
		catch (ClassNotFoundException e)
		{
			errorHandler(e);
		}

		// Null after a failure; callers have to check.
		return teachers;
	}

	/**
	 * Requests a <code>List</code> of students <em>without</em> teachers
	 * 
	 * @return a <code>List</code> of void <code>Student</code>s
	 * @see java.util.List
	 */

	public static List requestVoidStudentsList()
	{
		ServerRequest req = new ServerRequest();
		req.requestVoidStudentsList = true;

		List voids = null;

		try
		{
			setUpConnection();
			oos.writeObject(req);
			voids = (List)ois.readObject();
			socket.close();
		}
		catch (IOException e)
		{
			errorHandler(e);
		}
		catch (ClassNotFoundException e)
		{
			errorHandler(e);
		}

		// Null after a failure.
		return voids;
	}

	/**
	 * Requests a <code>List</code> of <em>all</em> <code>User</code>s
	 * 
	 * @return a <code>List</code> of <em>all</em> <code>User</code>s
	 * @see java.util.List
	 */

	public static List requestAllUsers()
	{
		ServerRequest req = new ServerRequest();
		req.requestAllUsers = true;

		List all = null;

		try
		{
			setUpConnection();
			oos.writeObject(req);
			all = (List)ois.readObject();
			socket.close();
		}
		catch (IOException e)
		{
			errorHandler(e);
		}
		catch (ClassNotFoundException e)
		{
			errorHandler(e);
		}

		// Null after a failure; refreshUserList checks for this.
		return all;
	}
	
	//TESTING
	public static void main (String [] args)
	{
		// Test run against a server on the local machine, port 3000.
		Client.setIP("127.0.0.1");
		Client.setPort(3000);
		
		try
        {
			User bob = Client.getUser("bob123", "12345");
			// A failed login leaves bob null; the exception it causes is caught below.
			bob.name = "asdf";
			Client.sendUserUpdate(bob);
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
	}
	private static String ip;
	private static int port;
	// the account that the last getUser found, which every request names
	static String loginName = null;
	/**
	 * Replaced on a successful getUser and whenever sendUserUpdate saves the account with the
	 * login name.
	 */
	static String loginPassword = null;

	private static Socket socket = null;
	private static ObjectOutputStream oos = null;
	private static ObjectInputStream ois = null;
}
