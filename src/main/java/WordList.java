/*
 * Keeps Word objects in a named sorted set, using TreeSet's natural ordering since no comparator
 * is given. Positional access (remove, getWord by index, random getWord, toString) walks the
 * iterator from the start, so index i means the i-th word in sorted order. resort rebuilds the set
 * so each word is re-placed by its current order.
 */
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.TreeSet;

public class WordList extends TreeSet implements Serializable {
	private String name;
	
	public WordList() {
		name = "Unnamed Word List";
	}
	
	public WordList(String listName) {
		name = listName;
	}
	
	/**
	 * Only Word instances are inserted; anything else, or a duplicate under the set's order,
	 * returns false.
	 */
	public boolean add(Object o) {
		if(o instanceof Word) {
			if (super.add(o) == false) {
				return false;
			}
			return true;
		}
		else {
			return false;
		}
	}	
	
	/**
	 * Returns true if at least one word from w was new here; an empty w yields a null list and
	 * returns false.
	 */
	public boolean add(WordList w) {
		boolean returnValue = false;
		ArrayList words = w.toArrayList();
		if(words != null) {
			for(int i = 0; i < words.size(); i++) {
				if(this.add(words.get(i))) {
					returnValue = true;
				}
			}
			return returnValue;
		}
		else {
			return returnValue;
		}
	}

	/**
	 * Skips index words and removes the next; for {ant, bee, cat}, index 2 removes cat. A negative
	 * index throws, and an empty set returns false.
	 */
	public boolean remove(int index) throws IndexOutOfBoundsException {
		if(index >= 0 && index <= size()) {
			if(size() != 0) {
				Iterator iter = this.iterator();
				for(int i = 0; i < index; i++) {
					iter.next();
				}
				if(this.remove(iter.next())) {
					return true;
				}
				else {
					return false;
				}
			}
			else {
				return false;
			}
		}
		else {
			throw new IndexOutOfBoundsException();
		}
	}
	
	public Word getWord() {
		int setSize, wordIndex;
		if((setSize = size()) != 0) {
			// Math.random() is below 1, so the index lies in 0 to size-1; for size 5 and 0.73 it
			// is 3, the fourth word.
			wordIndex = (int) (Math.random() * setSize);
			Iterator iter = this.iterator();
			try {
				for(int i = 0; i < wordIndex; i++) {
					iter.next();
				}
				return (Word) iter.next();
			}
			catch (NoSuchElementException e) {
				System.err.println("WordList Failure - Element could not be found.");
			}
		}
		return null;
	}
	
	public Word getWord(int wordIndex) throws IndexOutOfBoundsException {
		if(wordIndex >= 0 && wordIndex <= size()) {
			if(size() != 0) {
				Word theWord = null;
				Iterator iter = this.iterator();
				for(int i = 0; i < wordIndex; i++) {
					iter.next();
				}
				// A non-Word element yields null rather than a cast failure.
				final Object tempWord = iter.next();
				if(tempWord instanceof Word) {
					theWord = (Word) tempWord;
				}
				return theWord;
			}
			else {
				return null;
			}
		}
		else {
			throw new IndexOutOfBoundsException();
		}
	}
	
	public Word getWord(String theWord) {
		Word word = null;
		try {
			word = new Word(theWord);
		} catch (InvalidWordException ex) {
			// Text that is not a valid word is in no list.
			System.err.println("Error: Not a valid word.");
			return null;
		}
		if(this.contains(word)) {
			// The stored word is the one the set's own order finds; a copy is not equals() to it.
			return (Word) this.ceiling(word);
		}
		else {
			return null;
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		name = newName;
	}

	/**
	 * TreeSet fixes each element's position when it is inserted, so after a word's ordering values
	 * change, clearing and re-adding puts every word back in its current order. An empty set is
	 * left as is.
	 */
	public void resort() {
		ArrayList list = this.toArrayList();
		if(list != null) {
			this.clear();
			for(int i = 0; i < list.size(); i++) {
				this.add(list.get(i));
			}
			return;
		}
		else {
			return;
		}
	}
	
	/**
	 * Returns null, not an empty list, for an empty set; the callers here check for that.
	 */
	public ArrayList toArrayList() {
		if(this.size() != 0) {
			final Iterator iter = this.iterator();
			final ArrayList setAsList = new ArrayList();
			while(iter.hasNext()) {
				setAsList.add(iter.next());
			}
			return setAsList;
		}
		return null;
	}
	
	/**
	 * Each word is preceded by a space, e.g. " ant bee". getWord(i) rewalks from the start on
	 * every call.
	 */
	public String toString() {
		String ret = "";
		for(int i = 0; i < size(); i++) {
			ret = ret + " " + getWord(i);
		}
		return ret;
	}
}
