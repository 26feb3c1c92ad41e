/*
 * Holds an ordered collection of word lists, reached by index, and can be saved through Java
 * serialization.
 */
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WordListList implements Serializable
{
	public ArrayList lists;
	
	public WordListList()
	{
		lists = new ArrayList();
	}
	
	public List getWordLists()
	{
		return lists;	
	}
	
	public WordList getWordList(int l)
	{
		return (WordList)lists.get(l);
	}
	
	public void addWordList(WordList l)
	{
		lists.add(l);
	}
	
	public void removeWordList(int l)
	{
		lists.remove(l);
	}
	
	/**
	 * True when there are no lists or every list has zero words; the loop stops at the first
	 * non-empty list, so lists of sizes 0, 3, 0 give false after two checks.
	 */
	public boolean isEmpty()
	{
		boolean empty = true;
		
		for(int i = 0; i < lists.size() && empty; i++)
		{
			empty = (((WordList)lists.get(i)).size() == 0);	
		}
		
		return empty;
	}
	
	public int size()
	{
		return lists.size();
	}
	
	public boolean contains(WordList l)
	{
		return lists.contains(l);
	}
	
	public String toString()
	{
		String ret = "";
		
		for(int i = 0; i < lists.size(); i++)
		{
			ret = ret+" "+lists.get(i);
		}
		
		return ret;
	}
}
