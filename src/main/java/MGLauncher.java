import java.awt.Image;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

/**
 * Facilitates mini-game play in response to player actions and communicates with the rest of the 
 * program by updating Observers about the results of the game.
 *
 */
public class MGLauncher extends Observable implements Observer{

	// readers, any method with '//story' next to it is meant to be removed, just adding it in case
	// we want to step up code later or alter functionality depending on the flow of the game/story
	private  MiniGame[] randBattle;
	/**
	 * Only the audio and picture games run in the letter challenge.
	 */
	private  MiniGame[] letter;
	private  MiniGame[] endlevel;
	private  Random randGen;
	private FinalUI fb;
	private Report finalRep;
	private LetterUI lb;
	private RandBattleUI rb;
	private WordList finalList;
	/**
	 * The final game ends after this many correct answers or this many wrong ones.
	 */
	public static final int NUM_WINS_NEEDED = 5; //story
	
	/**
	 * True while a final game is in progress; it decides whether results go to the final report or
	 * straight to observers.
	 */
	boolean finalRunning;			
	
	/**
	 * Constructs a MGLauncher and establishes the arrays of game types it will play.
	 */
	public MGLauncher() {
		randGen = new Random();							
		// The random battle never uses the audio or picture games.
		randBattle = new MiniGame[3];					
		randBattle[0] = new MGScramble();			
		randBattle[1] = new MGMisspelling();		
		randBattle[2] = new MGFillintheBlank();		

		letter = new MiniGame[2];				
		letter[0] = new MGAudio();				
		letter[1] = new MGPicture();	

		// The final game draws from all five types, using separate instances from the other
		// arrays.
		endlevel = new MiniGame[5];
		endlevel[0] = new MGScramble();				
		endlevel[1] = new MGMisspelling();	
		endlevel[2] = new MGFillintheBlank();		
		endlevel[3] = new MGAudio();				
		endlevel[4] = new MGPicture();
		
		// The launcher observes every game so each result comes back through update.
		for(int x = 0; x < letter.length; x++)
			letter[x].addObserver(this);
		
		for(int x = 0; x < randBattle.length; x++)
			randBattle[x].addObserver(this);
		
		for(int x = 0; x < endlevel.length; x++)
			endlevel[x].addObserver(this);
	}
	
	
	/**
	 * Updates an Observer about the result of each MiniGame it runs.
	 * @param o the Observable sending the update
	 * @param obj a Boolean containing the result of the game
	 */
	public void update(Observable o, Object obj) {
		// Results must be Booleans; anything else throws ClassCastException, and null throws when
		// unboxed.
		boolean myResult = (Boolean) obj;
		MiniGame myMG = (MiniGame) o;
		int result;
		
		
		
		if(!myResult) {
			result = 0;
			if(finalRunning)
				fb.wrong();
		}
		else {
			result = 1;
			if(finalRunning)
				fb.correct();
		}
		// Each round gives one attempt worth 0 or 1 correct, labelled with the game name and the
		// spelling.
		Report retReport = new Report(result, 1, myMG.getGameName() + " " + myMG.getWord().getSpelling(), myMG.getWord().getSpelling());
		
		//because final game goes from 0-NUM_WINS_NEEDED, after it finishes we
		// dispose of final game UI (STORY)
		if(!finalRunning) {
			// The UIs may still be null if that kind of game was never played.
			if(lb != null )
				lb.dispose();
			if(rb != null) 
				rb.dispose();
			setChanged();
			notifyObservers(retReport);
		}
		else {
			finalRep.update(retReport);
			// With 5 needed, 5 right ends it, and so does 5 wrong, e.g. 7 attempts with 2 correct.
			if(finalRep.getCorrect() == NUM_WINS_NEEDED || finalRep.getAttempted() - finalRep.getCorrect() >= NUM_WINS_NEEDED) {  //story
				finalRunning = false;
				fb.dispose();
				setChanged();
				notifyObservers(finalRep);
			}
			else {
				// Not finished, so another round starts with the stored list and no new avatar.
				playFinalGame(finalList, null);
			}
		}
	}
	
	/**
	 * Randomly runs one of the Mini-Games on the word specified.
	 * @param w the Word to use for this mini-game.
	 */
	public void playRandomBattleGame (Word w) {
		int randint = randGen.nextInt(randBattle.length);				
		// Loops forever if no game in the array accepts the word.
		while(!randBattle[randint].isValid(w)) {							//randomly selecting games and making sure it works with selected word
			randint = randGen.nextInt(randBattle.length);
		}
		// The word is set before the UI is built, because the UIs read game data in their
		// constructors.
		randBattle[randint].setWord(w);
		rb = new RandBattleUI(randBattle[randint], "defaultBGs/RandUI.jpg");
	}
		
	/**
	 * Randomly runs one of the Letter Challenge Mini-Games on the word specified.
	 * @param w the Word to use for this mini-game.
	 */
	public void playLetterChallengeGame (Word w) {			
		// Math.random is below 1, so the index runs 0 to length-1.
		int randint = (int) (Math.random()*letter.length);
		// Loops forever if neither letter game accepts the word.
		while (!letter[randint].isValid(w)) {
			randint = (int) (Math.random()*letter.length);
		}
		letter[randint].setWord(w);
		lb = new LetterUI(letter[randint], "defaultBGs/LetterUI.jpg");
		
	}
	
	public void playFinalGame(WordList w, Image avatar) { //story
		// Only the first call sets up the UI and list; later rounds keep the same FinalUI and
		// ignore the avatar.
		if(!finalRunning) {
			finalRunning = true;
			// Each final game counts its own rounds from zero.
			finalRep = new Report();
			finalRep.setName("Final Game");
			fb = new FinalUI(avatar);
			finalList = w;
		}
		Word fWord = w.getWord();
		int endint = randGen.nextInt(endlevel.length); 				
		// Fails to end if no final game accepts the word.
		while (!endlevel[endint].isValid(fWord)) {
			endint = randGen.nextInt(endlevel.length);
		}

		endlevel[endint].setWord(fWord);
		fb.playGame(endlevel[endint]);
	}
	public static void main(String[] args)  throws Exception {
		System.out.println("Hello World");
		Word testWord = new Word("Clowns");

		testWord.addMistake("Cloun");
		testWord.addMistake("Klown");
		testWord.addMistake("Clowne");
		testWord.addMistake("Klowne");
		
		MGLauncher mgl = new MGLauncher();
		System.out.println("Launcher created");
		mgl.playRandomBattleGame(testWord); //testing random methods using word defined above. 
	}
}
