import com.sun.speech.freetts.Voice;
import com.sun.speech.freetts.VoiceManager;

public class Speaker
{
	public static final Voice myVoice = getVoice();

	public static Voice getVoice()
	{
		//kevins voice (male american)
		Voice tmp = VoiceManager.getInstance().getVoice("kevin16");
       
		// actually setup the voice to speak
		tmp.allocate();
		
		return tmp;
	}
}
