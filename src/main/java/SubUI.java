/**
 * Teacher GUI titled with the covered teacher's name, disabling the report button and chbx after
 * the parent builds its display.
 */
public class SubUI extends TeacherGUI {
	
	private SubstituteTeacher me;
	private String teachname;
	private String teachpass;
	
	public SubUI(){
		
	}
	
	public SubUI(SubstituteTeacher a)
	{
		super(a.getTeacherName());
		originalUser = a;
	}
	
	public void display()
	{
		super.display();
		viewReportButton.setEnabled(false);
		chbx.setEnabled(false);
	}
	
	public static void main(String[] args){
		
	}
}
