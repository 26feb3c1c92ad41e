/*
 * A User subtype holding a student's teacher, report, avatar index, money, level and email. Both
 * constructors set avatar 1, money 0 and level 1, and name the report after the student.
 * setTeacher also registers the student with the teacher, while setMyTeacher and copyTeacher set
 * only this side.
 */
import java.io.Serializable;

public class Student extends User implements Serializable
{
    public static final long serialVersionUID = -954265938612202465L;
	protected Teacher teacher;
	protected Report report = new Report();
	protected int avatar;
	protected int money;
	protected int level;
	protected String email;

	public Student()
	{
		super();
		avatar = 1;
		money = 0;
		level = 1;
		email = "student@mail.example";
		// Uses the name the User constructor has just stored.
		report.setName(getName());
	}

	public void initUI()
	{
		userUI = new StudentUI(this);
	}

	public Student(String username, String name, String password)
	{
		super(username,name,password);
		avatar = 1;
		money = 0;
		level = 1;
		email = "student@mail.example";
		report.setName(getName());
	}
	public void setTeacher(Teacher teach)
	{
		this.teacher = teach;
		if (teacher != null)
		{
			// addStudent is called on the given teacher, so the link is made on both sides; a null
			// teacher only clears the field.
			teach.addStudent(this);
		}
	}

	public void setMyTeacher(Teacher teach)
	{
		this.teacher = teach;
	}

	public void setReport(Report rep)
	{
		this.report = rep;
	}

	public void setAvatar(int i)
	{
		avatar = i;
	}
	public void setMoney(int i)
	{
		money = i;
	}
	public void setLevel(int i)
	{
		level = i;
	}
	public void setEmail(String newEmail)
	{
		email = newEmail;
	}

	public Teacher getTeacher()
	{
		return teacher;
	}

	public Report getReport()
	{
		return this.report;
	}

	public int getAvatar()
	{
		return avatar;
	}

	public int getMoney()
	{
		return money;
	}

	public int getLevel()
	{
		return level;
	}

	public String getEmail()
	{
		return email;
	}

    public void copy(Student o)
    {
		// Copies the reference, so both students then share one Report object.
		report = o.report;
		avatar = o.avatar;
		money = o.money;
		email = o.email;
		level = o.level;
		// The inherited User fields are copied last, after the Student fields.
		super.copy(o);
    }

	public void copyTeacher(Teacher o)
	{
	    // Both branches store o, and neither calls addStudent.
	    if (o != null && teacher != null)
	    {
			teacher = o;
	    }
	    else
		teacher = o;
	}
}
