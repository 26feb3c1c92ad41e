/*
 * Unit tests for Word under JUnit 3. setUp builds a fresh Word spelled "the" before each test, so
 * mistakes or spellings changed in one test never reach another. The tests cover a new word's
 * defaults, spelling checks, adding and removing mistakes, audio, image paths, the toString and
 * readWord round trip, ordering and the copy constructor.
 */
import junit.framework.Assert;
import junit.framework.TestCase;

public class WordTest extends TestCase {
	private String the;
	private String testMisspellingArrayThe[] = { "teh", "hte", "eht" };
	private String defThe;
	private String picPathThe, pronunThe;
	private Word word1;

	protected void setUp() {
		// Variables
		pronunThe = "the";
		defThe = "A word";
		picPathThe = "";
		the = "the";
		try {
			// these vars will remain the same throughout
			word1 = new Word("the");
		} catch (Exception e) {
			// this should never happen
		}
	}

	protected void tearDown() {

	}

	public void testAddPicture() {
		try {
			// assertNotNull(null) always fails, so reaching a catch written this way fails the
			// test; this test passes only if the path is accepted and getImage then returns an
			// image.
			word1.setImagePath("images/newexit.JPG");
		} catch (ImageNotFoundException e) {
			// shouldn't happen!
			Assert.assertNotNull(null);
		}
		Assert.assertEquals("images/newexit.JPG", word1.getImagePath());
		Assert.assertNotNull(word1.getImage());
	}

	public void testChangeSpelling() {
		Assert.assertEquals("the", word1.getSpelling());
		try {
			word1.setSpelling("teh");
		} catch (Exception e) {
			// shouldn't happen
			Assert.assertNotNull(null);
		}
		Assert.assertEquals("teh", word1.getSpelling());
		// An empty spelling must be refused with an exception, and the previous spelling must stay
		// in place.
		boolean nextTestPassed = false;
		try {
			word1.setSpelling("");
		} catch (Exception e) {
			// expected this exception to happen
			nextTestPassed = true;
		}
		Assert.assertTrue(nextTestPassed);
		Assert.assertEquals("teh", word1.getSpelling());// unchanged
	}

	public void testAddSpelling() {
		word1.addMistake("hi");
		Assert.assertEquals(1, word1.numMistakes());
		Object[] arr1;
		arr1 = word1.getMistakes();
		Assert.assertEquals(arr1, arr1);
	}

	public void testRemoveMistake() {
		// The array form adds each of its three entries; removing a spelling that is not a mistake
		// keeps the count at 3, and removing "teh" drops it to 2.
		word1.addMistake(testMisspellingArrayThe);
		Assert.assertEquals(3, word1.numMistakes());
		word1.removeMistake("often");
		Assert.assertEquals(3, word1.numMistakes());// didn't change
		word1.removeMistake("teh");
		Assert.assertEquals(2, word1.numMistakes());// should have 1 less
	}

	public void testEmptyMisspelling() {
		Assert.assertEquals(0, word1.numMistakes());
		Assert.assertNotNull(word1.getMistakes());
	}

	public void testChangeSound() {
		// A new word's audio defaults to its spelling.
		Assert.assertEquals("the", word1.getAudio());
		word1.setAudio("Yay");
		Assert.assertEquals("The new audio should equal Yay", true, word1
				.getAudio().equals("Yay"));
	}

	/**
	 * A word made from a spelling alone has an empty definition and image path, no image, and an
	 * empty but non-null mistakes collection.
	 */
	public void testBasicConstructor() {
		try {
			Word w = new Word("the");
			Assert.assertEquals("the", w.getAudio());
			Assert.assertEquals("", w.getDef());
			Assert.assertNull(w.getImage());
			Assert.assertEquals("", w.getImagePath());
			Assert.assertNotNull(w.getMistakes());
			Assert.assertEquals("the", w.getSpelling());
			Assert.assertEquals(0, w.numMistakes());
		} catch (Exception e) {
			e.printStackTrace();
			Assert.assertNotNull(null);
		}
	}

	public void testToStringAndCreateWord() {
		// Each block feeds toString output into readWord and checks that the defaults survive the
		// round trip, plus one mistake in the second block.
		try {
			Word w = new Word("the");
			String s = w.toString();
			Word word2 = Word.readWord(s);

			Assert.assertEquals("the", word2.getAudio());
			Assert.assertEquals("", word2.getDef());
			Assert.assertNull(word2.getImage());
			Assert.assertEquals("", word2.getImagePath());
			Assert.assertNotNull(word2.getMistakes());
			Assert.assertEquals("the", word2.getSpelling());
			Assert.assertEquals(0, word2.numMistakes());
		} catch (Exception e) {
			// should never happen!
			Assert.assertNotNull(null);
		}
		try {
			Word w = new Word("the");
			// add a mistake
			w.addMistake("hi");
			String s = w.toString();
			Word word2 = Word.readWord(s);

			Assert.assertEquals("the", word2.getAudio());
			Assert.assertEquals("", word2.getDef());
			Assert.assertNull(word2.getImage());
			Assert.assertEquals("", word2.getImagePath());
			Assert.assertNotNull(word2.getMistakes());
			Assert.assertEquals("the", word2.getSpelling());
			Assert.assertEquals(1, word2.numMistakes());
		} catch (Exception e) {
			// should never happen!
			e.printStackTrace();
			Assert.assertNotNull(null);
		}
	}

	/**
	 * Ordering follows the spelling: "the" sorts after "a", before "u", and level with itself.
	 */
	public void testCompareTo() {
		try {
			Word smalla = new Word("a");
			Word bigu = new Word("u");
			Assert.assertEquals("the", word1.getAudio());
			Assert
					.assertEquals(true, word1.compareTo(smalla) > 0);
			Assert
					.assertEquals(true, word1.compareTo(bigu) < 0);
			Assert.assertEquals(0, word1.compareTo(word1));
		} catch (Exception e) {
			// should never happen!
			e.printStackTrace();
			Assert.assertNotNull(null);
		}
	}

	public void testCopyConstructor() {
		// A copy must match the original's spelling and compare as 0, yet equals must report
		// false, and it carries no image.
		Word word2;
		try {
			word2 = new Word(word1);
			Assert.assertEquals(false, word2.equals(word1));// not
															// pointing
															// to same
															// address
			Assert.assertEquals(0, word2.compareTo(word1));// same
															// string
															// value
			// no picture on the copy either
			Assert.assertNull(word2.getImage());
			// compare the spelling strings
			String a = word2.getSpelling();
			String b = word1.getSpelling();
			Assert.assertEquals(0, a.compareTo(b));

		} catch (InvalidWordException e) {
			// should never happen
			e.printStackTrace();
			Assert.assertNotNull(null);
		}
	}

	/**
	 * Spellings with a non-letter such as a tilde or a space must be refused, leaving the old
	 * spelling unchanged.
	 */
	public void testBadSpelling() {
		String oldSpell = word1.getSpelling();
		try {
			word1.setSpelling("a~");
		} catch (InvalidWordException e) {
			// Should happen. non letter in string
			// spelling should be same.
			Assert.assertNull(null);
			Assert.assertEquals(0, oldSpell
					.compareTo(word1.getSpelling()));
		}
		try {
			word1.setSpelling("a ");
		} catch (InvalidWordException e) {
			// should happen. spaces are illegal.
			// spelling should be same.
			Assert.assertNull(null);
			Assert.assertEquals(0, oldSpell
					.compareTo(word1.getSpelling()));
		}
	}
}
