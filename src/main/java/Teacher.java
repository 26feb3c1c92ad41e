/*
 * Teacher account holding three word-list sets, a student roster and mail settings; students merge
 * the random and focused sets when their game starts, and initUI opens a TeacherGUI. The getters
 * hand out the live sets and roster rather than copies, so changes made by callers affect the
 * teacher directly.
 */
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Teacher extends User implements Serializable{
	private WordListList focusedLists = new WordListList();
	private WordListList randomLists = new WordListList();
	private WordListList allLists = new WordListList();
	private boolean sub = false;
	
	private String account = "teacher@school.example";
	private String SMTPServer="mail.school.example";
	private String emailPass = "EMAIL_PASSWORD";
	
	/**
	 * Raw list of students; getStudents sorts it in place, so every element must be Comparable.
	 */
	ArrayList students=new ArrayList();
	
	/**
	 * Fixed so serialized teachers stay readable as long as this value stays the same.
	 */
	public final static long serialVersionUID=2216874209325490168L;
	
	public Teacher(String username, String name, String password) {
		super(username, name, password);
	}

	public void initUI() {
		userUI = new TeacherGUI(this);
	}
	
	public WordListList getFocusedLists()
	{
		return this.focusedLists;		
	}
	
	public WordListList getRandomLists()
	{
		return this.randomLists;
	}
	
	public WordListList getAllLists()
	{
		return this.allLists;
	}
	
	public boolean hasSubstituteTeacher()
	{
		return sub;
	}
	
	public void setSubstituteTeacher(boolean a)
	{
		sub = a;
	}
	
	public void addStudent(Student stu){
		students.add(stu);
	}
	
	public void removeStudent(Student stu){
		// ArrayList removes only the first equal entry, so a duplicate stays in the roster.
		students.remove(stu);
	}
	
	public List getStudents(){
		Collections.sort(students);
		return students;
	}
	
	public String toString(){
		return this.name;
	}
	
	public String getServer(){
		return SMTPServer;
	}
	public String getEmailPass(){
		return emailPass;
	}
	public String getEmailAccount(){
		return account;
	}
	
	public void setServer(String newServer){
		SMTPServer=newServer;
	}
	public void setEmailAccount(String emailAccount){
		account=emailAccount;
	}
	public void setEmailPass(String newEmailPass){
		emailPass=newEmailPass;
	}

	/**
	 * List sets are shared with the source, not copied, so changes through either teacher show in
	 * both; the student list is not taken over.
	 */
	public void copy(Teacher o){
		focusedLists = o.focusedLists;
		randomLists = o.randomLists;
		allLists = o.allLists;
		account = o.account;
		SMTPServer = o.SMTPServer;
		emailPass = o.emailPass;
		super.copy(o);
	}

	public void clearStudents(){
		students.clear();
	}
	
	/**
	 * Appends like addStudent with no duplicate check, so adding a student twice lists it twice.
	 */
	public void copyStudents(Student o) {
		students.add(o);
	}
	
}
