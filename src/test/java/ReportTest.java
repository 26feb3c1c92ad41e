/*
 * JUnit 3 tests that check Report's counts after construction, after addAttempted and addCorrect,
 * and after merging one report into another.
 */
import junit.framework.Assert;
import junit.framework.TestCase;

public class ReportTest extends TestCase {

	protected void setUp() {
	}

	protected void tearDown() {
	}
	
	/**
	 * 3 right of 4 tried gives 1 wrong, and getReports yields an empty array rather than null.
	 */
	public void testCreation(){
		Report report1 = new Report(3, 4, "hello", "f");
		
		Assert.assertEquals(4,report1.getAttempted());
		Assert.assertEquals(3,report1.getCorrect());
		Assert.assertEquals("hello",report1.getName());
		Assert.assertNotNull(report1.getReports());
		// The constructor stores the word it is given.
		Assert.assertEquals("f",report1.getSpelling());
		Assert.assertEquals(1,report1.getWrong());
		Assert.assertEquals("hello",report1.toString());
		
	}

	/**
	 * Starting from zero keeps the tally exact: 1 then 13 attempts give 14, all wrong, and three
	 * correct answers raise attempts to 17 while wrong stays 14.
	 */
	public void testAddAttempted(){
		Report report1 = new Report(0, 0, "hi", "");
		Assert.assertEquals(0, report1.getAttempted());
		Assert.assertEquals(0, report1.getCorrect());
		report1.addAttempted(1);
		Assert.assertEquals(1, report1.getAttempted());
		report1.addAttempted(13);
		Assert.assertEquals(14, report1.getAttempted());
		Assert.assertEquals(14, report1.getWrong());
		report1.addCorrect(3);
		Assert.assertEquals(14, report1.getWrong());
		Assert.assertEquals(17, report1.getAttempted());
	}
	
	/**
	 * Merging adds the counts: 4+3 attempted give 7 and 0+1 correct give 1, so 6 are wrong.
	 */
	public void testUpdate(){
		Report report1 = new Report(1, 3, "hap", "look");
		Report report2 = new Report(0, 4, "top", "");
		report2.update(report1);
		Assert.assertEquals(7, report2.getAttempted());
		Assert.assertEquals(1, report2.getCorrect());
		Assert.assertEquals(6, report2.getWrong());
	}
}
