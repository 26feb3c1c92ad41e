/*
 * JUnit 3 tests checking a new ClassReport's fields and how update adds a Report's counts to the
 * class totals.
 */
import junit.framework.Assert;
import junit.framework.TestCase;

public class ClassReportTest extends TestCase
{
	protected void setUp(){}
	protected void tearDown(){}
	
	public void testCreation()
	{
		ClassReport report1 = new ClassReport(3,4,"hello","f");
		Assert.assertEquals("hello",report1.getName());
		Assert.assertNotNull(report1.getReports());
		Assert.assertEquals("f",report1.getSpelling());
		Assert.assertEquals("hello",report1.toString());
	}
	
	public void testUpdate()
	{
		Report report1 = new Report(1,3,"hap","look");
		ClassReport report2 = new ClassReport(0,0,"class","");
		Report report3 = new Report(0,5,"test2","loo");
		//testing report2(0,0)
		report2.update(report1);
		Assert.assertEquals(3,report2.getAttempted());
		Assert.assertEquals(1,report2.getCorrect());
		Assert.assertEquals(2,report2.getWrong());
		//testing report2(3,1)
		report2.update(report3);
		Assert.assertEquals(8,report2.getAttempted());
		Assert.assertEquals(1,report2.getCorrect());
		Assert.assertEquals(7,report2.getWrong());
	}
}
