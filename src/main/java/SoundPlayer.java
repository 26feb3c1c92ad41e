import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;

/**
 * Sound Player class.
 */
public class SoundPlayer {
	// Name of the big win sound
	private static String bWinWav = "sounds/bigwin.wav";
    // Name of the small win sound
	private static String sWinWav = "sounds/smallwin.wav";
	// Name of the good noise sound
	private static String gdNoiseWav = "sounds/goodnoise.wav";
	// Name of the bugle sound
	private static String bugleWav = "sounds/bugle.wav";
	// Name of the wawawawawa sound
	private static String wawaWav = "sounds/wawawawa.wav";
	// Name of the funeral march sound
	private static String fnrlMrchWav = "sounds/funeral.wav";
	// Name of the idiot song sound
	private static String youIdiotWav = "sounds/idiot.wav";

	// An array with our stored sounds
	private static AudioClip[] sounds = new AudioClip[SND_CONSTANTS.NUMBER_OF_SOUNDS];
	
	/**
	 * Set by precacheSounds. The sound paths are resolved against the working directory, not the
	 * class path.
	 */
	private static URL base;

	/**
	 * Play the sound at the specified position in our sound array
	 * @param sound: The position in our sounds array. See SND_CONSTANTS file
	 */
	public static void play(int sound) {
		// First make sure that the sound array has something in this position
		if (sounds[sound] == null) 
			System.err.println("Error: A sound that attempted to play has not been precached");
		else
			sounds[sound].play();
	} // end play()

	/**
	 * Loads the sound files into audio clips.
	 */
	public static void precacheSounds() 
	{
		 
		// base: URL of the Sounds' Base directory  
		try {
			// The trailing slash makes relative names resolve inside the working directory instead
			// of replacing its last segment. The sounds folder must sit in the directory the
			// program is started from.
			base = new URL("file:"+ System.getProperty("user.dir") + "/");
		} catch(java.net.MalformedURLException e) {
			System.err.println(e.getMessage());
		}
		
		// Instantiate the URL of our desired AudioClip object
		// Note that for complete contains the absolute path of the file
		URL complete = null;
		try {
			// Each clip is stored at its SND_CONSTANTS index, which is where play looks for it. A
			// sound that was never stored makes play print an error instead of playing.
			complete = new URL(base, bWinWav);
		} catch(java.net.MalformedURLException e) {
				System.err.println(e.getMessage());
		}
	
		// Instantiate an AudioClip
		sounds[SND_CONSTANTS.S_WIN_BIG] = Applet.newAudioClip(complete);
				
		try {
			complete = new URL(base, sWinWav);
		} catch(java.net.MalformedURLException e) {
				System.err.println(e.getMessage());
		}
	
		// Instantiate an AudioClip
		sounds[SND_CONSTANTS.S_WIN_LITTLE] = Applet.newAudioClip(complete);
		
		
		try {
			complete = new URL(base, gdNoiseWav);
		} catch(java.net.MalformedURLException e) {
				System.err.println(e.getMessage());
		}
	
		// Instantiate an AudioClip
		sounds[SND_CONSTANTS.S_GOOD_NOISE] = Applet.newAudioClip(complete);
		
		
		try {
			complete = new URL(base, bugleWav);
		} catch(java.net.MalformedURLException e) {
				System.err.println(e.getMessage());
		}
	
		// Instantiate an AudioClip
		sounds[SND_CONSTANTS.S_BUGLE] = Applet.newAudioClip(complete);
		
		
		try {
			complete = new URL(base, wawaWav);
		} catch(java.net.MalformedURLException e) {
				System.err.println(e.getMessage());
		}
	
		// Instantiate an AudioClip
		sounds[SND_CONSTANTS.S_WA_WA_WA] = Applet.newAudioClip(complete);
		
		
		try {
			complete = new URL(base, fnrlMrchWav);
		} catch(java.net.MalformedURLException e) {
				System.err.println(e.getMessage());
		}
	
		// Instantiate an AudioClip
		sounds[SND_CONSTANTS.S_FUNERAL] = Applet.newAudioClip(complete);
		
		
		try {
			complete = new URL(base, youIdiotWav);
		} catch(java.net.MalformedURLException e) {
				System.err.println(e.getMessage());
		}
	
		// Instantiate an AudioClip
		sounds[SND_CONSTANTS.S_IDIOT_SONG] = Applet.newAudioClip(complete);
		
	} // end PrecacheSounds()
	
	public static void main(String[] args)
	{
	    precacheSounds();
	    play(SND_CONSTANTS.S_WIN_LITTLE);
	    try
	    {
		// play returns at once, so the sleep keeps the program running while the first clip plays.
		Thread.sleep(5000);
	    } catch (Exception e) { System.out.println("Whoops"); }
	    play(SND_CONSTANTS.S_WIN_BIG);
	}

}
