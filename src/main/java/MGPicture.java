/**
 * MiniGame that presents a picture and asks the player to guess the word corresponding to it.
 * User can enter a word in response to the question in a textfield under the clip-art picture.
 */
public class MGPicture extends MiniGame {
	
	/**
	 * Constructs a MGPicture.
	 */
	public MGPicture() {
		myWord = null;
		answer = "";
	}
	
	
	/**
	 * Supplies the instructions for what the player needs to do to play this game.
	 * @return the game instructions
	 */
	public String getInstructions() {
		return "What is this a picture of?";
	}
	
	/**
	 * Specifies the name of this game, e.g. "Picture Challenge".
	 * @return the game name
	 */
	public String getGameName() {
		return "Picture";
	}
	
	
	/**
	 * Specifies whether or not a given WOrd is valid for a given MiniGame (e.g. MGPicture).
	 *
	 * @param w is the Word that needs to be checked
	 * @return true if valid, false if not valid
	 */
	public boolean isValid (Word w) {
	    // Only words with an image qualify; a null word throws.
	    if (w.getImage() != null)
	        return true;
	    else
	    	return false;
	}
	
	
	public MGUI createMGUI() {
		// MGPUI reads the word's image in its constructor, so setWord must come first.
		return(new MGPUI(this));
	}

	public static void main(String[] args) {
	}
}
