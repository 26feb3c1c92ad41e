/**
 * The screen a logged-in user works in; LauncherNew shows it after login and hides it at logout.
 */
public abstract class UserUI
{
	public abstract void display();

	/**
	 * Tests call this in tearDown to close the screen they opened.
	 */
	public abstract void hideUI();
}
