import com.sun.speech.freetts.Voice;
import com.sun.speech.freetts.VoiceManager;

public class Speaker
{
	/**
	 * Loaded and allocated once, when the class is first used. Every caller shares this one voice.
	 */
	public static final Voice myVoice = getVoice();

	public static Voice getVoice()
	{
		// VoiceManager finds the kevin16 voice only through this property
		System.setProperty("freetts.voices", "com.sun.speech.freetts.en.us.cmu_us_kal.KevinVoiceDirectory");
		//kevins voice (male american)
		Voice tmp = VoiceManager.getInstance().getVoice("kevin16");
       
		// actually setup the voice to speak
		tmp.allocate();
		
		return tmp;
	}
}
