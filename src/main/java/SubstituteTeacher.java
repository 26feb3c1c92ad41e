/*
 * User acting for another teacher: the four-argument constructor stores that teacher's name and
 * password and names this user after it with a "-sub" suffix, and initUI gives it a SubUI.
 */
import java.io.Serializable;

public class SubstituteTeacher extends User implements Serializable{
	private String teacherName;
	private String teacherPass;
	
	public SubstituteTeacher(String username, String name, String password) {
		super(username, name, password);
	}
	
	public SubstituteTeacher(String username, String password, String teachername, String teacherpass)
	{
		super(username, teachername + "-sub", password);
		teacherName = teachername;
		teacherPass = teacherpass;
	}
	
	public void initUI() {
		userUI = new SubUI(this);
	}

	public String getTeacherName()
	{
		return teacherName;
	}

	public static void main(String[] args){
		
	}
}
