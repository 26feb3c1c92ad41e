/*
 * Serves one client connection on its own thread. It reads a single ServerRequest through a
 * class-filtered object stream, then looks up the sending account to work out its rights. It
 * answers according to the first request flag that is set, then closes the streams and the socket.
 */
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ServerIO extends Thread
{
    UserDatabase data;
    Socket client = null;
    ObjectOutputStream oos = null;
    ObjectInputStream ois = null;
    public ServerIO(Socket cl, UserDatabase d)
    {
	client = cl;
	data = d;
	this.start();
    }
    public void run()
    {
        User requested;
		try
		{
			// The output stream is opened before the input stream because the ObjectInputStream
			// constructor blocks until it has read the peer's stream header.
			oos = new ObjectOutputStream(client.getOutputStream());
			ois = new ObjectInputStream(client.getInputStream());
			// Only the classes that a request carries are read; any other class is refused.
			ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("ServerRequest;User;Student;Teacher;SubstituteTeacher;Admin;Report;Word;WordList;WordListList;ImageWrapper;java.lang.*;java.util.ArrayList;java.util.TreeSet;java.util.Date;java.awt.Dimension;!*"));
			ServerRequest req = (ServerRequest)ois.readObject();
			log(req.toString());
			// Every request but a login is answered by the rights of the account that sends it.
			User login = data.getUser(req.loginName, req.loginPassword);
			// A sender whose name or password does not match gets a null login and so never counts
			// as staff.
			boolean staff = login != null && !(login instanceof Student);
			// The flags are tested in this order, and only the first true one is served.
			if (req.requestUser)
			{
				requested = data.getUser(req.userName, req.password);
				if (requested == null)
				{
					log("No Such User.");
					oos.writeObject(null);
				}
				else
				{
					log("User Sent.");
					oos.writeObject(requested);
				}
				oos.flush();
			}
			else if (req.updateUser)
			{
				// The reply is a single boolean telling the client whether the user was stored.
				boolean allowed = data.mayChange(login, req.user.getUserName(), req.user.getClass());
				if (allowed)
				{
					data.addUser(req.user);
					log("User Added.");
				}
				else
					log("Not Allowed.");
				oos.writeBoolean(allowed);
				oos.flush();
			}
			else if (req.removeUser)
			{
			    // No reply is written for a removal; the outcome only reaches the log.
			    if (!data.mayChange(login, req.userName, null))
				log("Not Allowed.");
			    else if (data.removeUser(req.userName))
				log("User Removed Successfully.");
			    else
				log("Error Removing User."); 
			}
			else if (req.requestTeacherList)
			{
			    // Non-staff senders get null instead of the list.
			    oos.writeObject(staff ? data.getTeachers() : null);
			    log("Teacher List Sent");
			} else if (req.requestVoidStudentsList)
	    		{
		    		oos.writeObject(staff ? data.getVoidStudents() : null);
		   		log("Void Students Sent");
			} else if (req.requestAllUsers)
	    		{
		    		// Only an Admin login receives the full user list.
		    		oos.writeObject(login instanceof Admin ? data.getAllUsers() : null);
		   		log("All Users Sent");
			} else if (req.exists)
	    		{
		    		// Non-staff always get false, even when the name exists.
		    		oos.writeBoolean(staff && data.exists(req.userName));
			}
			else
				log("Unknown Packet");
		}
		catch (IOException e2)
		{
			e2.printStackTrace();	
		}
		catch (ClassNotFoundException e3)
		{
			e3.printStackTrace();	
		}
		finally
		{
		    try
		    {
			oos.close();
			ois.close();
			client.close();
			log("Connection Closed.");
		    } catch (IOException e) { }
		}
    }
    public void log(String s)
    {
	System.out.println(getTime()+s);
    }
    public String getTime()
    {
	SimpleDateFormat s = new SimpleDateFormat("HH:mm:ss");
	return "["+s.format(new Date(System.currentTimeMillis()))+"] ";
    }
}
