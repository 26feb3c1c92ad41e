import java.util.Random;

/**
 * Card that presents the correct spelling of a word along with its misspellings and asks player which
 * one is spelled correctly.  Player guesses which spelling is right from among the choices.
 *
 */

public class MGMisspelling extends MiniGame {

	/**
	 * Refilled on every getWords call.
	 */
	String[] jumbledWords;
	
	
	/**
	 * Constructs a MGMisspelling.
	 */
	public MGMisspelling() {
		myWord = null;
		answer = "";
	}
	
	/**
	 * Supplies the instructions for what the player needs to do to play this game,
	 * e.g. "Spot the correctly spelled word."
	 * @return the game instructions
	 */
	public String getInstructions() {
		return "Which word is spelled right?"; 
	}
	
	/**
	 * Specifies the name of this game, e.g. "Misspelling Challenge".
	 * @return the game name
	 */
	public String getGameName() {
		return "Misspelling";
	}
		
	/**
	 * Specifies whether or not a given WOrd is valid for a given MiniGame (e.g. MGMisspelling).
	 *
	 * @param w is the Word that needs to be checked
	 * @return true if valid, false if not valid
	 */
	public boolean isValid (Word w) {
		// Needs at least three mistakes and none empty, so that there are four or more choices.
		boolean retVal = true;
		Object [] mistakes = w.getMistakes();
		if(mistakes.length >= 3) {
			for(int x = 0; x < mistakes.length; x++)
				if("".equals(mistakes[x]))
					retVal = false;
		}
		else
			retVal = false;
		
		return retVal;
	}
	
	/**
	 * Shuffles the correct answer and incorrect answers so as to not be in predictable locations.
	 * @return the String array which now contains the correct answer spelling along with the incorrect answers (shuffled)
	 */
	public Object[] getWords() {
		Object[] mistakeList = myWord.getMistakes(); 
		// One extra slot holds the correct spelling, e.g. 4 mistakes give 5 slots.
		jumbledWords = new String[mistakeList.length + 1];
		for(int x = 0; x <= mistakeList.length-1; x++) {
			jumbledWords[x] = mistakeList[x].toString();
		}
		
		jumbledWords[jumbledWords.length-1] = myWord.getSpelling(); 
		
		Random randGen = new Random();
		// Twenty random swaps, each pair may be equal, so an order can come out unchanged.
		for(int x = 0; x < 20; x++) {
			int index1 = randGen.nextInt(jumbledWords.length);
			int index2 = randGen.nextInt(jumbledWords.length);
			String temp = jumbledWords[index1];
			jumbledWords[index1] = jumbledWords[index2];
			jumbledWords[index2] = temp;
		}
		return jumbledWords;
	}
	
	public MGUI createMGUI() {
		return(new MGMSUI(this));
	}
	
	public static void main(String[] args) {
	}

}
