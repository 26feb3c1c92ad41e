/*
 * JUnit 3 tests that pin down the expected behaviour of WordList: its default and given names,
 * adding single words and whole lists, and rejecting objects that are not words. They also expect
 * the words to be kept in alphabetical order, seen through first, last and indexed access, and
 * test removal by index and by word and conversion to an ArrayList. Each test builds a fresh list,
 * so none depends on another. Word construction failures are only printed, so a failed constructor
 * would leave a null word in the later asserts.
 */
import java.util.ArrayList;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Tests to test the functionality of the WordList class.
 *
 */
public class WordListTest extends TestCase
{
	
	public static void main(String[] args)
	{
		TestRunner.run(WordListTest.class);
	}
	
	public void testWordListConstructEmpty()
	{
		WordList l = new WordList();
		Assert.assertEquals("List size should be 0.", 0, l.size());
	}
	
	public void testWordListAdd()
	{
		WordList l = new WordList();
		Word w = null;
		
		try
		{
			w = new Word("person");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		Assert.assertTrue("The add call should return true.", l.add(w));
	}
	
	/**
	 * Expects add to return false for an object that is not a Word, such as an Integer.
	 */
	public void testWordListAddFail()
	{
		WordList l = new WordList();
		Integer w = new Integer(7);
		
		Assert.assertFalse("The add call should return false.", l.add(w));
	}
	
	public void testAddWordListSize()
	{
		WordList l = new WordList();
		Word w = null;
		
		try
		{
			w = new Word("person");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l.add(w);
		
		Assert.assertEquals("List size should be 1.", 1, l.size());
	}
	
	public void testAddWordListSize2()
	{
		WordList l = new WordList();
		Word w = null;
		Word x = null;
		
		try
		{
			w = new Word("moron");
			x = new Word("person");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l.add(w);
		l.add(x);
		
		Assert.assertEquals("List size should be 2.", 2, l.size());
	}
	
	/**
	 * Words go in out of order (carefree, brofl, dudelol, anchor), so first returning anchor
	 * checks that add sorts rather than appends.
	 */
	public void testAddWordAlphabeticalOrder()
	{
		WordList l = new WordList();
		
		Word w = null;
		Word x = null;
		Word z = null;
		Word a = null;
		
		try
		{
			w = new Word("carefree");
			x = new Word("brofl");
			z = new Word("dudelol");
			a = new Word("anchor");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l.add(w);
		l.add(x);
		l.add(z);
		l.add(a);
		
		Assert.assertEquals("The first word in the list should be \"anchor\"", a, l.first());
	}
	
	/**
	 * Sorted, the words run escargoLOL, fruitful, gabbldygok, hounddog; hounddog was added second,
	 * so last must reflect the sort order, not the insertion order.
	 */
	public void testAddWordAlphabeticalOrder2()
	{
		WordList l = new WordList();
		
		Word w = null;
		Word x = null;
		Word z = null;
		Word a = null;
		
		try
		{
			w = new Word("gabbldygok");
			x = new Word("hounddog");
			z = new Word("escargoLOL");
			a = new Word("fruitful");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l.add(w);
		l.add(x);
		l.add(z);
		l.add(a);
		
		Assert.assertEquals("The last word in the list should be \"hounddog\"", x, l.last());
	}
	
	/**
	 * Adding a WordList merges its words, so the result has three entries rather than one entry
	 * holding the list.
	 */
	public void testAddWordListToEmptyBySize()
	{
		WordList l = new WordList();
		WordList l2 = new WordList();
		Word w = null;
		Word x = null;
		Word z = null;
		
		try
		{
			w = new Word("moron");
			x = new Word("person");
			z = new Word("sparkly");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l2.add(w);
		l2.add(x);
		l2.add(z);
		
		l.add(l2);
		
		Assert.assertEquals("The size of the WordList should be 3", 3, l.size());
	}
	
	public void testAddWordListToEmptyByContent()
	{
		WordList l = new WordList();
		WordList l2 = new WordList();
		Word w = null;
		Word x = null;
		Word z = null;
		
		try
		{
			w = new Word("moron");
			x = new Word("person");
			z = new Word("sparkly");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l2.add(w);
		l2.add(x);
		l2.add(z);
		
		l.add(l2);
		
		Assert.assertEquals("The second word should be \"person\"", x, l.getWord(1));
	}
	
	/**
	 * After merging, the sorted order is albright, moron, person, really, sparkly, so index 3 is
	 * really even though it was added second.
	 */
	public void testAddWordListByContent()
	{
		WordList l = new WordList();
		WordList l2 = new WordList();
		Word w = null;
		Word x = null;
		Word z = null;
		Word a = null;
		Word b = null;
		
		try
		{
			w = new Word("moron");
			x = new Word("person");
			z = new Word("sparkly");
			
			a = new Word("albright");
			b = new Word("really");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l2.add(w);
		l2.add(x);
		l2.add(z);
		
		l.add(a);
		l.add(b);
		
		l.add(l2);
		
		Assert.assertEquals("The fourth word should be \"really\"", b, l.getWord(3));
	}
	
	/**
	 * The no-argument getWord is expected to return null on an empty list instead of throwing.
	 */
	public void testGetWordEmpty()
	{
		WordList l = new WordList();
		Assert.assertEquals("List should return null element.", null, l.getWord());
	}
	
	/**
	 * Indexed access past the end is expected to throw IndexOutOfBoundsException, unlike the
	 * no-argument getWord.
	 */
	public void testGetSpecificWordEmpty()
	{
		WordList l = new WordList();
		
		try
		{
			l.getWord(2);
			Assert.fail("List should throw an IndexOutOfBoundsException.");
		}
		catch (IndexOutOfBoundsException e)
		{
			Assert.assertTrue("List should catch an IndexOutOfBoundsException.", true);
		}
	}
	
	public void testGetWord()
	{
		WordList l = new WordList();
		Word w = null;
		
		try
		{
			w = new Word("person");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l.add(w);
		
		Assert.assertEquals("The added word should be the returned word.", w, l.getWord());
	}
	
	/**
	 * Only checks that getWord returns one of the three added words by identity, without fixing
	 * which one.
	 */
	public void testGetWordFromThree()
	{
		WordList l = new WordList();
		Word w = null;
		Word x = null;
		Word z = null;
		
		try
		{
			w = new Word("moron");
			x = new Word("person");
			z = new Word("sparkly");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l.add(w);
		l.add(x);
		l.add(z);
		
		boolean returnedValidWord = false;
		
		Word q = l.getWord();
		
		if(q == w || q == x || q == z)
			returnedValidWord = true;
		
		Assert.assertTrue("The Word returned should be one of the words", returnedValidWord);
	}
	
	public void testGetSpecificWord()
	{
		WordList l = new WordList();
		Word w = null;
		Word x = null;
		Word y = null;
		
		try
		{
			w = new Word("moron");
			x = new Word("person");
			y = new Word("sparkly");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l.add(w);
		l.add(x);
		l.add(y);
		
		Assert.assertEquals("The second word in the list should be \"person\"", x, l.getWord(1));
	}
	
	/**
	 * Lookup by spelling is expected to return the stored Word object, and null for text matching
	 * no word in the list.
	 */
	public void testGetWordString()
	{
		WordList l = new WordList();
		Word w = null;
		Word x = null;
		Word y = null;
		
		try
		{
			w = new Word("moron");
			x = new Word("person");
			y = new Word("sparkly");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l.add(w);
		l.add(x);
		l.add(y);
		
		Assert.assertEquals("The returns word should be \"sparkly\"", y, l.getWord("sparkly"));
		Assert.assertNull("Text that is no word is in no list.", l.getWord("o~x"));
	}
	
	public void testGetName()
	{
		WordList l = new WordList();
		
		Assert.assertEquals("The method getName() should return \"Unnamed Word List\"", "Unnamed Word List", l.getName());
	}
	
	public void testGetName2()
	{
		WordList l = new WordList("Some List");
		
		Assert.assertEquals("The method getName() should return \"Some List\"", "Some List", l.getName());
	}
	
	public void testSetName()
	{
		WordList l = new WordList();
		l.setName("Another List");
		
		Assert.assertEquals("The method getName() should return \"Another List\"", "Another List", l.getName());
	}
	
	public void testIndexedRemovalSize()
	{
		WordList l = new WordList();
		Word w = null;
		Word x = null;
		Word y = null;
		
		try
		{
			w = new Word("moron");
			x = new Word("person");
			y = new Word("sparkly");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l.add(w);
		l.add(x);
		l.add(y);
		
		l.remove(1);
		
		Assert.assertEquals("The size of the list should be 2.", 2, l.size());
	}
	
	public void testIndexedRemoval()
	{
		WordList l = new WordList();
		Word w = null;
		Word x = null;
		Word y = null;
		
		try
		{
			w = new Word("moron");
			x = new Word("person");
			y = new Word("sparkly");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l.add(w);
		l.add(x);
		l.add(y);
		
		l.remove(0);
		
		Assert.assertEquals("The first element should be \"person\".", x, l.first());
	}
	
	/**
	 * Removing index 3 of moron, person, sparkly, zeroWing drops zeroWing, leaving sparkly last.
	 */
	public void testIndexedRemoval2()
	{
		WordList l = new WordList();
		Word w = null;
		Word x = null;
		Word y = null;
		Word a = null;
		
		try
		{
			w = new Word("moron");
			x = new Word("person");
			y = new Word("sparkly");
			a = new Word("zeroWing");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l.add(w);
		l.add(x);
		l.add(y);
		l.add(a);
		
		l.remove(3);
		
		Assert.assertEquals("The last element should be \"sparkly\".", y, l.last());
	}
	
	public void testToArrayListBySize()
	{
		WordList l = new WordList();
		Word w = null;
		Word x = null;
		Word y = null;
		
		try
		{
			w = new Word("moron");
			x = new Word("person");
			y = new Word("sparkly");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l.add(w);
		l.add(x);
		l.add(y);
		
		ArrayList asList = l.toArrayList();
		
		Assert.assertEquals("The size of the WordList should equal the size of the ArrayList", asList.size(), l.size());
	}
	
	/**
	 * Compares by reference, so the ArrayList must hold the same Word objects in the same order as
	 * the indexed access.
	 */
	public void testToArrayListByElements()
	{
		WordList l = new WordList();
		Word w = null;
		Word x = null;
		Word y = null;
		
		try
		{
			w = new Word("moron");
			x = new Word("person");
			y = new Word("sparkly");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l.add(w);
		l.add(x);
		l.add(y);
		
		ArrayList asList = l.toArrayList();
		
		boolean inSameOrder = true;
		
		for(int i = 0; i < asList.size(); i++)
		{
			if(asList.get(i) != l.getWord(i))
			{
				inSameOrder = false;
			}
		}
		
		Assert.assertTrue("The elements of the ArrayList should be the same, in the same order", inSameOrder);
	}
	
	// <<<<<<<<<<<THE ENDURANCE>>>>>>>>>>>
	public void testTheEnduranceTest()
	{
		// Tracing the steps: after removing banana the list is apple, cat. Adding three and
		// removing dig gives apple, cat, effect, fignewton. Adding three more and removing
		// fignewton gives apple, cat, effect, gunbound, holysheet, ifrit. Adding jumbo and
		// killographic and then removing apple leaves cat, effect, gunbound, holysheet, ifrit,
		// jumbo, killographic. Index 3 is therefore holysheet, el8, which is the object the assert
		// compares.
		WordList l = new WordList();
		
		Word el1 = null;
		Word el2 = null;
		Word el3 = null;
		Word el4 = null;
		Word el5 = null;
		Word el6 = null;
		Word el7 = null;
		Word el8 = null;
		Word el9 = null;
		Word el10 = null;
		Word el11 = null;
		
		try
		{
			el1 = new Word("apple");
			el2 = new Word("banana");
			el3 = new Word("cat");
			el4 = new Word("dig");
			el5 = new Word("effect");
			el6 = new Word("fignewton");
			el7 = new Word("gunbound");
			el8 = new Word("holysheet");
			el9 = new Word("ifrit");
			el10 = new Word("jumbo");
			el11 = new Word("killographic");
		}
		catch (InvalidWordException e)
		{
			e.printStackTrace();
		}
		
		l.add(el1);
		l.add(el2);
		l.add(el3);
		
		l.remove(el2);
		
		l.add(el4);
		l.add(el5);
		l.add(el6);
		
		l.remove(el4);
		
		l.add(el7);
		l.add(el8);
		l.add(el9);
		
		l.remove(el6);
		
		l.add(el10);
		l.add(el11);
		
		l.remove(el1);
		
		Assert.assertEquals("The 4th element should be \"fignewton\"", el8, l.getWord(3));
	}
}
