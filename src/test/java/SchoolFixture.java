import java.io.File;

/**
 * Test helper: seeds the school with temp into target/, keeping any database.txt of the working
 * directory, and starts the project's Server on 127.0.0.1:3000 once for all tests.
 */
public class SchoolFixture
{
	public static final String DATABASE = "target/test-database.txt";
	public static Server server;

	public static void seed(String to) throws Exception
	{
		File db = new File("database.txt");
		File kept = new File("target/database.txt.kept");
		// Moves any existing database.txt aside; had is false when none existed, so nothing is put
		// back afterwards.
		boolean had = db.renameTo(kept);
		new temp();
		db.renameTo(new File(to));
		if (had)
			kept.renameTo(db);
	}

	public static synchronized Server startServer() throws Exception
	{
		// Seeds and starts only once per JVM.
		if (server == null)
		{
			seed(DATABASE);
			server = new Server(DATABASE, 3000);
		}
		Client.setIP("127.0.0.1");
		Client.setPort(3000);
		return server;
	}
}
