import java.io.Serializable;
import java.util.Observable;

/**
 * Class that holds user data and log in information. The common
 * interface for Students, Teachers, TA's.
 * 
 *  
 */
public class User extends Observable implements Serializable,
		Comparable {
	protected String user; //The username of the user
	protected String name; // The full name of the user
	protected String password; //The password of the user
	protected boolean remove = false;
	/**
	 * Not serialized, so it is null after deserialization and hideUI needs it set again first.
	 */
	public transient UserUI userUI = null;
	public Report theReport;

	/**
	 * Fixed so serialized users stay readable after the class is recompiled.
	 */
	public static final long serialVersionUID = 2467988929107276966L;

	/*
	 * No-argument constructor; leaves all fields unset.
	 */
	public User() {
	}

	public void initUI() {
	}

	public void hideUI() {
		userUI.hideUI();
	}

	public void notifyLogout() {
		// Observable only notifies observers after setChanged.
		setChanged();
		notifyObservers(new DisplayableEvent(DisplayableEvent.LOGOUT_EVENT, null));
	}

	/**
	 * Constructs a User object with given name and password
	 * 
	 * @param username -
	 *            Name of the user
	 * @param pass -
	 *            Password of the user
	 */
	public User(String username, String pass) {
		// The full name is left null.
		this(username, null, pass);
	}

	public User(String username, boolean delete) {
		// Chains to the two-argument constructor with a null password, so name and password are
		// both null; only the user name and remove flag are set.
		this(username, null);
		remove = delete;
	}

	/**
	 * Constructs a User object with given username, name and password
	 * 
	 * @param username -
	 *            Username of the user
	 * @param name -
	 *            Name of the user
	 * @param pass -
	 *            Password of the user
	 */
	public User(String username, String name, String pass) {
		setUserName(username);
		setName(name);
		setPassword(pass);
	}

	/**
	 * Sets User Name
	 * 
	 * @param u
	 *            User name
	 */
	public void setUserName(String u) {
		user = u;
	}

	/**
	 * Sets Name
	 * 
	 * @param n
	 *            Full name
	 */
	public void setName(String n) {
		name = n;
	}

	/**
	 * Sets User Password
	 * 
	 * @param pass
	 *            User password
	 */
	public void setPassword(String pass) {
		password = pass;
	}

	// Accesors

	/**
	 * @return The username
	 */
	public String getUserName() {
		return user;
	}

	/**
	 * @return The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return The password
	 */
	public String getPassword() {
		return password;
	}

	// Overwritten Object Methods
	/**
	 * Prints out the information about this object
	 */
	public String toString() {
		return "UserName: " + user + "\n" + "Name: " + name + "\n"
				+ "Password: " + password;
	}

	/**
	 * Compares two User objects by their username
	 * 
	 * @param o
	 *            An Object to be compared with.
	 */
	public int compareTo(Object o) {
		// Only User arguments are accepted; anything else throws ClassCastException. The user name
		// must be non-null.
		return getUserName().compareTo(((User) o).getUserName());
	}

	/**
	 * Copies the information of another User into this one
	 * 
	 * @param o
	 *            User Object to be copied
	 */
	public void copy(User o) {
		this.user = o.user;
		this.name = o.name;
		this.password = o.password;
		this.remove = o.remove;
		// The report object is shared, not duplicated, and userUI is not copied.
		this.theReport = o.theReport;
	}

	/**
	 * Equality and hashCode both use only the user name, so two users with the same user name are
	 * equal whatever else differs.
	 */
	public boolean equals(Object o) {
		boolean retVal = false;

		if (o instanceof User)
			retVal = this.getUserName().equals(((User) o).getUserName());

		return retVal;
	}

	public int hashCode() {
		return getUserName().hashCode();
	}
}
