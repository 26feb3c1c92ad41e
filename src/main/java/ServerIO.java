import java.io.IOException;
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
			oos = new ObjectOutputStream(client.getOutputStream());
			ois = new ObjectInputStream(client.getInputStream());
			ServerRequest req = (ServerRequest)ois.readObject();
			log(req.toString());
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
				data.addUser(req.user);
				log("User Added.");
				oos.writeBoolean(true);
				oos.flush();
			}
			else if (req.removeUser)
			{
			    if (data.removeUser(req.userName))
				log("User Removed Successfully.");
			    else
				log("Error Removing User."); 
			}
			else if (req.requestTeacherList)
			{
			    oos.writeObject(data.getTeachers());
			    log("Teacher List Sent");
			} else if (req.requestVoidStudentsList)
	    		{
		    		oos.writeObject(data.getVoidStudents());
		   		log("Void Students Sent");
			} else if (req.requestAllUsers)
	    		{
		    		oos.writeObject(data.getAllUsers());
		   		log("All Users Sent");
			} else if (req.exists)
	    		{
		    		oos.writeBoolean(data.exists(req.userName));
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
