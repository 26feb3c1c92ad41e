/*
 * Answer screen for an MGAudio game. The audio string of the game's word is read once at
 * construction. getDescField adds the instructions and a play button, and getAnswerField adds a
 * text box and a ready button. actionPerformed speaks the audio string or passes the typed text to
 * the game's isAnswer.
 */
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MGAUI extends MGUI
{
	private MGAudio myGame;
	private String audioStr;
	private JPanel ansPanel;
	private JPanel descPanel;
	private JButton ready; 
	private JTextField answerText;
	private JButton playSound;
	
	public MGAUI(MGAudio m)
	{
		myGame = m;
		audioStr = myGame.getWord().getAudio();
		ansPanel = new JPanel();
		descPanel = new JPanel(new GridLayout(2,0));		
	}
	
	public JPanel getDescField()
	{
		JLabel instr = new JLabel(HTML_START+myGame.getInstructions()+LINE_BREAK+myGame.getHint());
		descPanel.add(instr);
		playSound = new JButton("Click to hear");
		playSound.setIcon(new ImageIcon("images/sound.gif"));
		playSound.addActionListener(this);
		descPanel.add(playSound);
		playSound.setActionCommand("Play Sound");
		return descPanel;
	}
	
	public JPanel getAnswerField() 
	{
		answerText = new JTextField("Answer Here",20);
		ready = new JButton("Click when ready!");
		answerText.addActionListener(this);
		ready.addActionListener(this);
		ansPanel.add(answerText);
		ansPanel.add(ready);
		return ansPanel;
	}
	
	public void actionPerformed(ActionEvent event)	
	{
	    Object source = event.getSource();
	    // playSound is read before any source check, so getDescField must run before any action
	    // arrives or this throws NullPointerException; Enter in the box and the ready button both
	    // submit.
	    if(event.getActionCommand().equals(playSound.getActionCommand())){
	    	Speaker.myVoice.speak(audioStr);
	    }
	    else if(source ==  this.ready || source == this.answerText)
		{
			this.myGame.isAnswer(answerText.getText());
		}
	}
	public static void main(String[] args) throws Exception
	{

	}

}
