/**
 * Key constants that reference the index of a specific sound in our array.
 * Makes referencing sounds very easy, and intuitive. Also tells us how
 * many sounds there are going to be.
 */
public class SND_CONSTANTS {
	/**
	 * The path to use if none is specified
	 */
	public static final String SND_DEFAULT_PATH = "sounds/";

	/**
	 * There is only a certain number of sounds. Make a constant
	 * to prevent making the array needlessly biggger.
	 */
	public static final int NUMBER_OF_SOUNDS = 7;
	
	/**
	 * Each value indexes SoundPlayer's sounds array, so all must be distinct and below
	 * NUMBER_OF_SOUNDS. Adding a sound means raising that count.
	 */
	public static final int S_WIN_BIG = 0;
	public static final int S_WIN_LITTLE = 1;
	public static final int S_GOOD_NOISE = 2;
	public static final int S_BUGLE = 3;
	public static final int S_WA_WA_WA = 4;
	public static final int S_FUNERAL = 5;
	public static final int S_IDIOT_SONG = 6;
	
}
