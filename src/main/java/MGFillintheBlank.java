/**
 * MiniGame that blanks out characters of a correctly spelled word, then asks the
 * player to guess the word.
 *
 */
public class MGFillintheBlank extends MiniGame {
	
	/**
	 * Constructs a MGFillintheBlank.
	 */
	public MGFillintheBlank () {
		// myWord and answer are inherited fields; no word is set until setWord.
		myWord = null;
		answer = "";
	}
	

	/**
	 * Supplies the instructions for what the player needs to do to play this game.
	 * @return the game instructions
	 */
	public String getInstructions() {
		return "Fill in the Blanks!";
	}
	
	/**
	 * Specifies the name of this game, e.g. "Fill in the Blank Challenge".
	 * @return the game name
	 */
	public String getGameName() {
		return "Fill in the Blank";
	}
	
	/**
	 * Specifies whether or not a given word is valid for a given MiniGame (e.g. MGFillintheBlank).
	 *
	 * @param w is the word that needs to be checked
	 * @return true if valid, false if not valid
	 */
	public boolean isValid (Word w) {
		/**
		 * Since a Word will always have a Spelling this game will return true for all Words
		 *
		 */
			return true;
	}
	

	/**
	 * Replaces a random letter of the word with '_' (a second one as well for words
	 * longer than five letters) and returns the result.
	 *
	 * @return the word with random letters blanked out.
	 */
	public String getBlankedWord() {
		
	   // A null or empty spelling throws here; an empty one gives a zero-length array and index 0
	   // is out of range.
	   String blanked = myWord.getSpelling();
	   char[] chars = blanked.toCharArray();
	   // Index runs 0 to length-1; for "clowns" (6 letters), 0.5*6 gives index 3.
	   int randInt = (int)(Math.random()*chars.length);
	   chars[randInt] = '_';	   
	   // Only words over five letters get a second blank, and it may land on the first, leaving
	   // one blank.
	   if (chars.length > 5) {
		   randInt = (int)(Math.random()*chars.length);
		   chars[randInt] = '_';
	  }
	   blanked = new String(chars);
	   return blanked;
	}
	

	public MGUI createMGUI() {
		// The UI reads the blanked word when built, so setWord must run before this.
		return(new MGFBUI(this));
	}
	
	public static void main(String[] args){
	}

}
