/**
 * Audio minigame that starts with no word and an empty answer, accepts only words whose audio
 * string is non-empty, and uses MGAUI as its screen.
 */
public class MGAudio extends MiniGame
{
	public MGAudio()
	{
		super();
		this.myWord = null;
		this.answer = "";
	}
	public String getInstructions() 
	{
		return "What word is this?";
	}

	public String getGameName() 
	{
		return "Audio";
	}
	
	public boolean isValid(Word w) 
	{
		return !w.getAudio().equals("");
	}
	public MGUI createMGUI()
	{
		return new MGAUI(this);
	}
	public static void main(String[] args)
	{

	}

}
