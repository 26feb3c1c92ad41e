/**
 * An administrator account that builds its interface as an AdminUI bound to itself.
 */
public class Admin
	extends User
{
	public Admin(String userName, String accName, String password)
	{
		super(userName, accName, password);
	}
	
	public void initUI()
	{
		userUI = new AdminUI(this);
	}

	public int getTeachers()
	{
		return 2;
	}
}
