/*
 * Tallies correct and attempted spelling words for a named report and folds child reports into
 * those counts. The children are kept in a set ordered newest first. The totals and each child can
 * be rendered as printable text, and wrong answers are derived as attempted minus correct rather
 * than stored.
 */
import java.io.Serializable;
import java.util.Date;
import java.util.TreeSet;

public class Report implements Comparable, Serializable {
	private int numWordCorrect, numWordAttempted;
	private String reportName, spellingWord;
	private TreeSet myReports;
	private Date reportDate;
	
	public Report(){
		numWordCorrect=0;
		numWordAttempted=0;
		reportName="";
		spellingWord=null;
		reportDate=new Date();
		myReports=new TreeSet();
	}
	
	public Report(int numRight, int numTried, String reportName, String wordUsed) {
		numWordCorrect=numRight;
		numWordAttempted=numTried;
		this.reportName=reportName;
		reportDate=new Date();
		this.spellingWord=wordUsed;
		myReports=new TreeSet();
	}
	
	/**
	 * Adds the other report's counts and keeps it as a child; a child equal to a stored one by
	 * date and name is not added again, but its counts are still summed.
	 */
	public void update(Report updateWith){
		numWordCorrect+=updateWith.numWordCorrect;
		numWordAttempted+=updateWith.numWordAttempted;
		myReports.add(updateWith);
		reportDate=new Date();
	}
	
	/**
	 * A correct word also counts as attempted, so getWrong does not change: with 14 attempted and
	 * 0 correct, addCorrect(3) gives 17 attempted and 3 correct, still 14 wrong.
	 */
	public void addCorrect(int newNum) {
		numWordCorrect+=newNum;
		numWordAttempted+=newNum;
	}
	
	public void addAttempted(int newNum) {
		numWordAttempted+=newNum;
	}
	
	public void setName(String newName){
		reportName=newName;
	}
	
	public void setWord(String wordUsed){
		spellingWord=wordUsed;
	}
	
	public String getName(){
		return reportName;
	}
	
	public int getCorrect(){
		return numWordCorrect;
	}
	
	public int getAttempted() {
		return numWordAttempted;
	}
	
	public int getWrong(){
		return numWordAttempted-numWordCorrect;
	}
	
	public String getSpelling(){
		return spellingWord;
	}
	
	public Report[] getReports(){
		if(myReports==null)return null;
		Report[] tmp=new Report[myReports.size()];
		myReports.toArray(tmp);
		return tmp;
	}
	
	public String getDate(){
		return reportDate.toString();
	}
	
	public String toString(){
		return getName();
	}
	
	public String getReportHeading(){
		return "Report for: " + reportName + "\n" +
		"Report was last updated on: " + reportDate + "\n";
	}
	
	public String getReportBody(){
		String result="Percent Correct: ";
		// Integer division truncates, so 1 of 3 gives 33%; with nothing attempted the label stands
		// without a value.
		if(getAttempted()!=0){
			result+=100*getCorrect()/getAttempted() + "%\n";
		}
		result +=
			"\nNumber Correct: " + getCorrect()+  "\n" +
			"Number Incorrect: " + getWrong();
		return result;
	}
	
	public String getPrintableReport(){
		Report[] tmp=getReports();
		String result="";
		result += getReportHeading() + "\n";
		result += getReportBody() + "\n";
		if(tmp != null){
			for(int i = 0; i < tmp.length; i++){
				result += "_____________________________________________\n";
				result += "Report for: " + tmp[i].getName() + "\n";
				result += tmp[i].getReportBody();
				result += "\n";
			}
		}
		result += "_____________________________________________\n";
		return result;
	}
	/**
	 * Compares the other report's date against this one's, so later dates sort first, then names
	 * in descending order; the TreeSet treats equal date and name as the same entry.
	 */
	public int compareTo(Object other) {
		int ret = ((Report)other).reportDate.compareTo(this.reportDate);
		if(ret == 0){
			ret = ((Report)other).reportName.compareTo(this.reportName);
		}
		return ret;
	}
}
