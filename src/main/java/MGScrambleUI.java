import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MGScrambleUI extends MGUI {
	
	/**
	 * Simple GUI that introduces a scrambled version of the word and asks the player to guess the
	 * original word.  User types in a guess in a textfield below the scrambled word.
	 *
	 */
	
	private MGScramble myGame;
	
	private String scrambledWord;
	
	private JPanel ansPanel;
	private JPanel descPanel;
	private JButton ready;
	private JTextField answerText;
	
	
	
	/**
	 * Constructs a MGScrambleUI for a given MGScramble.
	 * @param m the MGScramble that this UI goes with.
	 */
	public MGScrambleUI (MGScramble m) {
		myGame = m;
		// Taken once, so the scrambled form stays the same while this UI is shown.
		scrambledWord = myGame.getScrambled();
		ansPanel = new JPanel();
		// Two rows: instructions and hint on top, scrambled word below.
		descPanel = new JPanel(new GridLayout(2,0));
	}
	
	/** 
	 * Constructs and returns we the panel that displays the scrambled word.
	 * @return a JPanel that needs to be shown to the player
	 */
	public JPanel getDescField() { 
		// LINE_BREAK opens the hint in italics, so the hint follows the instructions.
		JLabel description = new JLabel(new StringBuffer(HTML_START).append(myGame.getInstructions()).append(LINE_BREAK).append(myGame.getHint()).toString());
		
		descPanel.add(description);
		
		// The tags are left open; Swing's HTML rendering still shows the word large and red.
		JLabel scramWord = new JLabel(new StringBuffer("<HTML><font color = red><font size=+2>").append(scrambledWord).toString());
		descPanel.add(scramWord);
		
		return(descPanel);
	}
	
	/**
	 * Returns a panel with the answer field.
	 * @return a JPanel that needs to be shown to the player
	 */
	public JPanel getAnswerField() {
		//contruct a field that holds the guess the player can make
		answerText = new JTextField("Answer Here", 20);
		//construct a button that player pushes to indicate when they are done making their guess
		ready = new JButton("Click when ready!");
		//let interface listen for button presses and button pushes
		answerText.addActionListener(this);
		// Either the Enter key or the button submits the guess.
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
			// The guess is passed as typed, including the placeholder if left unedited.
			myGame.isAnswer(answerText.getText());
		}
	}
}
