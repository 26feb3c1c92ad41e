import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * Accepts clients on its own thread and hands each connection to a ServerIO. The database is read
 * on start and saved by a shutdown hook.
 */
public class Server extends Thread
{
    ServerSocket server;
    UserDatabase data;
	String databaseFile;
    public Server(String file, int port) throws IOException
    {
		databaseFile = file;
		// Add a shutdown hook
		Thread hook = new Thread(
			new Runnable()
			{
				public void run()
				{
					backupDatabase();
				}
			}
		);
		// run loops forever and never returns. This hook is the place where the database gets
		// saved when the JVM exits.
		Runtime.getRuntime().addShutdownHook(hook);
		// Read the database file
        log("Reading Database file "+file+" ...");
        data = UserDatabase.open(file);
        log("Done");
        server = new ServerSocket(port);
		// Print where we're listening
        log("Server listening on "+InetAddress.getLocalHost().getHostAddress()+":"+server.getLocalPort());
		// Start the server
        this.start();
    }

	// Print time and message
	private void log(String s)
	{
		System.out.println(getTime()+s);
	}
	
	private String getTime()
	{
		SimpleDateFormat s = new SimpleDateFormat("HH:mm:ss");
		// Only the time of day is kept, in HH:mm:ss.
		return "["+s.format(new Date(System.currentTimeMillis()))+"] ";
	}
	
	public void backupDatabase()
	{
		System.out.print(getTime()+"Saving the database to " + databaseFile + " ...");
		data.save(databaseFile);
		log("Done");
		log("Shutting Down Server.");
	}
	
    public void run()
    {
        // The loop never ends. A failed accept is printed, and the loop goes back to waiting for
        // the next client.
        while (true)
        {
			try
			{
				log("Waiting for connections.");
				Socket client = server.accept(); // Wait for someone to connect.
				log("Accepted a connection from: " + client.getInetAddress());
			// Create a server dealer (ServerIO) to deal with them to make the 
			// server more structured and multithreaded.
				new ServerIO(client, data);
			}
			catch (Exception e)
			{
				e.printStackTrace();	
			}
        }
    }
    public static void main(String[] args)
    {
		try
		{
			new Server("database.txt", 3000);
		}
		catch (Exception e)
		{
			e.printStackTrace();	
		}
        
    }
}
