public class ConsoleLauncher {
	/**This class - on start - either launches either just the server component 
	or workstation component. If the flag 'server' is on, only the server starts.
	If it is absent, then the launcher simply loads up the login screen.
	*/

	public ConsoleLauncher() {
	}
	
	/**
	 * Exactly one argument selects a mode; any other count, including none, opens the login
	 * screen, and an unrecognised single argument starts nothing.
	 */
	public static void main(String[] args) {
		
		if(args.length == 1) {
			if(args[0].equals("-server")) {
				try {
					// The port here must match the one the client tests connect to.
					new Server("database.txt",3000);
				} catch (Exception e) {
				e.printStackTrace();
				}
			}
			if(args[0].equals("-temp")) {
				try {
					new temp();
				} catch (Exception e) {
				e.printStackTrace();
				}
			}
		} else {
			new LauncherNew();
		}
	}

}
