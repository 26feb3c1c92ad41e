/**
 * A simple mini-game (card) that presents a definition and asks the player what word it corresponds to.
 * User can enter a word in response to the question in a textfield under the definition.
 *
 */
public class MGDef extends MiniGame {

	/* Keeps track of the correct spelling. */
	String answer; 
	/**
	 * Stays null until setWord is called, so getWord returns null before the first round.
	 */
	Word myWord = null;
	
	/**
	 * Constructs a MGDef.
	 */
	public MGDef() {
		answer = "";
	}	
	
	/**
	 * Sets the word for the next round of play.  
	 * @param w the word to set
	 */
	public void setWord(Word w) {
		myWord = w;
		// Throws on a null word, because the spelling is read at once to hold the expected answer.
		answer = myWord.getSpelling();
	}
	/**
	 * Specifies the name of this game, e.g. "Definition Challenge".
	 * @return the game name
	 */
	public String getGameName() {
		return "Definition";
	}
	
	
	/**
	 * Supplies the instructions for what the player needs to do to play this game,
	 * e.g. "Guess the word defined by the following definition."
	 * @return the game instructions
	 */
	public String getInstructions() {
		return "What word is this?";
	}

	/**
	 * Returns the Word object being used in this game.
	 * @return myWord the Word in this game
	 */
	public Word getWord() {
		return myWord;
	}
	
	/**
	 * Specifies whether or not a given WOrd is valid for a given MiniGame (e.g. MGDef).
	 *
	 * @param w is the Word that needs to be checked
	 * @return true if valid, false if not valid
	 */
	public boolean isValid (Word w) {
		// A word qualifies only if it has a definition; a null word throws here.
		if (w.getDef() != null)
			return true;
		else
			return false;
	}
	
	/**
	 * Tests whether or not a guess is the correct word.
	 * @param guess the guess string
	 */
	public void isAnswer(String guess) {
		
	}
	
	
	/**
	 * Notify the Launcher of the results of the game.
	 * @param o the result of the game to pass on to the observers
	 */
	public void notifyObservers(Object o) {
		// Observable only notifies when the changed flag is set, so this call must come before the
		// super call or observers get nothing.
		setChanged();
		super.notifyObservers(o);
	}
	public static void main(String [] args) {
		
	   

	}

	public MGUI createMGUI() {
		// No UI is built for this game, so callers get null back.
		return null;
	}

}
