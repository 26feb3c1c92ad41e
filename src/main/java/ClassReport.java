/**
 * The report of a whole class: a Report whose sub-reports are the students' reports.
 */
public class ClassReport extends Report
{
	/**
	 * Counts and names are kept by Report; this type only marks a whole class's report.
	 */
	public ClassReport(int numRight, int numTried, String reportName, String wordUsed)
	{
		super(numRight, numTried, reportName, wordUsed);
	}
}
