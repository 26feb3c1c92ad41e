import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every account of the school, kept by the server and saved to one file. The stored objects form
 * one graph: each student points at the stored teacher, and each teacher lists its stored students.
 */
public class UserDatabase implements Serializable
{
	/**
	 * User objects with unique user names; addUser keeps at most one per name and find returns it.
	 */
	private ArrayList users = new ArrayList();

	public static UserDatabase open(String file) throws IOException
	{
		// Reads what save wrote; a ClassNotFoundException is wrapped so callers handle only
		// IOException.
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
		try
		{
			return (UserDatabase) in.readObject();
		}
		catch (ClassNotFoundException e)
		{
			throw new IOException(e);
		}
		finally
		{
			in.close();
		}
	}

	public synchronized void save(String file)
	{
		try
		{
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
			out.writeObject(this);
			out.close();
		}
		catch (IOException e)
		{
			// Errors are printed and not passed on to the caller.
			e.printStackTrace();
		}
	}

	private User find(String userName)
	{
		for (int i = 0; i < users.size(); i++)
		{
			User u = (User) users.get(i);
			if (u.getUserName().equals(userName))
				return u;
		}
		return null;
	}

	/**
	 * The stored user, or null unless both the name and the password match.
	 */
	public synchronized User getUser(String userName, String password)
	{
		User u = find(userName);
		if (u == null || !u.getPassword().equals(password))
			return null;
		return u;
	}

	/**
	 * Adds a new user, or copies the given one into the stored user of that name.
	 */
	public synchronized void addUser(User u)
	{
		User stored = find(u.getUserName());
		// A new name, or a change of kind, replaces the stored object. With the same kind, the
		// fields are copied into the stored object instead, so references to it elsewhere in the
		// graph stay valid.
		if (stored == null || stored.getClass() != u.getClass())
		{
			users.remove(stored);
			stored = u;
			users.add(u);
		}
		else if (u instanceof Teacher)
			((Teacher) stored).copy((Teacher) u);
		else if (u instanceof Student)
			((Student) stored).copy((Student) u);
		else
			stored.copy(u);
		// The teacher is looked up by name so the stored student points at the stored teacher, not
		// at the copy that came in; an unknown name gives null.
		if (stored instanceof Student)
		{
			Teacher t = ((Student) u).getTeacher();
			((Student) stored).copyTeacher(t == null ? null : (Teacher) find(t.getUserName()));
		}
		// Run after every change so teacher lists always match the students' own teachers.
		relinkStudents();
	}

	/**
	 * Rebuilds every teacher's student list from the students' own teachers.
	 */
	private void relinkStudents()
	{
		// Lists are cleared first so a student who changed teacher, or was removed, does not stay
		// in an old list.
		for (int i = 0; i < users.size(); i++)
			if (users.get(i) instanceof Teacher)
				((Teacher) users.get(i)).clearStudents();
		for (int i = 0; i < users.size(); i++)
		{
			if (users.get(i) instanceof Student)
			{
				Student s = (Student) users.get(i);
				// A teacher object no longer in the list is dropped, which makes the student show
				// up in getVoidStudents.
				if (s.getTeacher() != null && !users.contains(s.getTeacher()))
					s.setMyTeacher(null);
				if (s.getTeacher() != null)
					s.getTeacher().copyStudents(s);
			}
		}
	}

	public synchronized boolean removeUser(String userName)
	{
		User u = find(userName);
		if (u == null)
			return false;
		users.remove(u);
		relinkStudents();
		return true;
	}

	/**
	 * Whether the logged-in user may write the named account, of the given kind (null: the stored
	 * one's): the admin any; another user its own, of its own kind; a teacher or its substitute
	 * also a student, the teacher's account and the teacher's substitute. No other user may change
	 * an account's kind.
	 */
	public synchronized boolean mayChange(User login, String userName, Class kind)
	{
		User stored = find(userName);
		// With no kind given, the stored one's kind is used, so the kind check below passes for
		// it.
		if (kind == null && stored != null)
			kind = stored.getClass();
		if (login instanceof Admin)
			return true;
		if (login == null || login instanceof Student && !userName.equals(login.getUserName())
				|| stored != null && stored.getClass() != kind)
			return false;
		String teacher = login instanceof SubstituteTeacher ? ((SubstituteTeacher) login).getTeacherName() : login.getUserName();
		// For a teacher "t", or a substitute whose teacher is "t": their own account, any student,
		// "t" as a Teacher and "t-sub" as a SubstituteTeacher.
		return userName.equals(login.getUserName()) && kind == login.getClass() || kind == Student.class
				|| userName.equals(teacher) && kind == Teacher.class
				|| userName.equals(teacher + "-sub") && kind == SubstituteTeacher.class;
	}

	public synchronized boolean exists(String userName)
	{
		return find(userName) != null;
	}

	public synchronized List getTeachers()
	{
		ArrayList teachers = new ArrayList();
		for (int i = 0; i < users.size(); i++)
			if (users.get(i) instanceof Teacher)
				teachers.add(users.get(i));
		Collections.sort(teachers);
		return teachers;
	}

	public synchronized List getVoidStudents()
	{
		ArrayList voids = new ArrayList();
		for (int i = 0; i < users.size(); i++)
			if (users.get(i) instanceof Student && ((Student) users.get(i)).getTeacher() == null)
				voids.add(users.get(i));
		return voids;
	}

	public synchronized List getAllUsers()
	{
		return new ArrayList(users);
	}
}
