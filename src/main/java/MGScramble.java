import java.util.Random;

/**
 * Card that presents one word in a scrambled form (i.e. the letters are in a different order) and asks the player
 * to guess which word it corresponds to.
 * User can enter a word in response to the question in a textfield under the scrambled word.
 *
 */
public class MGScramble extends MiniGame {
	
	
	/**
	 * Constructs a MGScramble.
	 */
	public MGScramble() {
		myWord = null;
		// Stays null until setWord sets it; getScrambled called before then throws.
		answer = null;
	}
	
	
	/**
	 * Supplies the instructions for what the player needs to do to play this game,
	 * e.g. "Unscramble the following word."
	 * @return the game instructions
	 */
	public String getInstructions() {
		return "Unscramble the word!";
	}
	
	
	/**
	 * Specifies the name of this game, e.g. "Scramble Challenge".
	 * @return the game name
	 */
	public String getGameName() {
		return "Scramble";
	}
	
	
	/**
	 * Scrambles the letters in a given word.  Ensures that the scrambled word isn't accidentally
	 * the same as the original word.
	 * @return a randomized (scrambled) form of the given word
	 */
	public String getScrambled() {
		// Reads the answer field, so it uses the current word's spelling.
		String retVal = answer;
		char[] chars = retVal.toCharArray();
		Random randGen = new Random();
		// At least twenty swaps, then more until the result differs; isValid keeps out the words
		// that no swap can change.
		for(int x = 0; x < 20 || new String(chars).equals(answer); x++) {
			int index1 = randGen.nextInt(chars.length);
			int index2 = randGen.nextInt(chars.length);
			char tempchar = chars[index1];
			chars[index1] = chars[index2];
			chars[index2] = tempchar;
		
		}
		retVal = new String(chars);
		return retVal;
	}
	
	/**
	 * Specifies whether or not a given WOrd is valid for a given MiniGame (e.g. MGScramble).
	 *
	 * @param w is the Word that needs to be checked
	 * @return true if valid, false if not valid
	 */
	public boolean isValid (Word w) {
	    boolean retVal = true;
		// Words of one letter or less, or of one repeated letter such as "aa", cannot be rearranged
		// into a new form, so they are rejected.
		if (w.getSpelling().length() <= 1 || w.getSpelling().replace(w.getSpelling().substring(0, 1), "").isEmpty()) {
	    retVal = false;
		}
		return retVal;
	}

	public MGUI createMGUI() {
			// The scramble is made in the UI constructor, so each new UI shows a new order.
			return(new MGScrambleUI(this));
	}
	
	public static void main (String[] args) throws Exception {
	}
	
	

}
