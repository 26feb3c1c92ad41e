import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Simple GUI that shows the word with letters blanked out and asks the player to guess the word.
 * User types in a guess in a textfield below the word.
 */
public class MGFBUI extends MGUI {

	private MGFillintheBlank myGame;
	
	private String blankedWord;
	
	private JPanel ansPanel;
	private JPanel descPanel;
	private JButton ready;
	private JTextField answerText;
	
	
	/**
	 * Constructs a MGFBUI for a given MGFillintheBlank.
	 * @param m the MGFillintheBlank that this UI goes with.
	 */
	public MGFBUI (MGFillintheBlank m) {
		myGame = m;
		// Taken once at construction, so the word must already be set and the blanks stay fixed
		// for the life of this UI.
		blankedWord = myGame.getBlankedWord();
		ansPanel = new JPanel();
		descPanel = new JPanel(new GridLayout(2,0));
	}
	
	/** 
	 * Constructs and returns we the panel that displays the blankedWord.
	 * @return a JPanel that needs to be shown to the player
	 */
	public JPanel getDescField() { 
		
		// Each call adds new labels to the same panel, so calling this twice shows the
		// instructions twice.
		JLabel instr = new JLabel(new StringBuffer(HTML_START)
				.append(myGame.getInstructions()).append(LINE_BREAK)
				.append(myGame.getHint()).toString());
		// The tags are left open; Swing's HTML rendering still shows the word large and red.
		JLabel blWord = new JLabel(new StringBuffer("<HTML><font size=+2><font color = red>").append(blankedWord).toString());
		descPanel.add(instr);
		descPanel.add(blWord);
		return(descPanel);
	}
	
	/**
	 * Returns a panel with the answer field.
	 * @return a JPanel that needs to be shown to the player
	 */
	public JPanel getAnswerField() {
		//contruct a field that holds the guess player can make
		answerText = new JTextField("Answer Here", 20);
		//construct a button that player pushes to indicate when they are done making their guess
		ready = new JButton("Click when ready!");
		//let interface listen for button presses and button pushes
		answerText.addActionListener(this);
		// Both the Enter key in the field and the button go to actionPerformed, so either one
		// submits the guess.
		ready.addActionListener(this);
		//add user response field to the view
		ansPanel.add(answerText);
		// Each call makes a new field and button and adds them to the same panel.
		ansPanel.add(ready);
		return ansPanel;
	}
	
	
	/**
	 * Implement this method to respond to user actions (button clicks).
	 * @param event an object describing which button was clicked
	 */
	public void actionPerformed(ActionEvent event) {		
		Object source = event.getSource();
		if(source == ready || source == answerText) {
			// The text is sent as typed, including the "Answer Here" placeholder if the player
			// never edits it.
			myGame.isAnswer(answerText.getText());
		}
	}
	
	public static void main(String[] args) throws Exception {
	}
}
