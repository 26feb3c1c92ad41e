/**
 * A list of <code>Word</code>s.
 * 
 * @see Word
 * @see WordList
 */ 

public class MisspelledWordList extends WordList {
}
