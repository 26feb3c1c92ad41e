import java.awt.event.ActionEvent;

import javax.swing.JPanel;

/**
 * Simple GUI that shows the definition.
 *
 */
public class MGDefUI extends MGUI {
	
	/**
	 * Held as a plain MiniGame, so only MiniGame members are reachable here.
	 */
	MiniGame mg;
	JPanel ansPanel;
	JPanel descPanel;
	
	/**
	 * Constructs a MGDefUI for a given MiniGame.
	 * @param m the MiniGame that this UI goes with.
	 */
	 public MGDefUI(MiniGame m) {
		mg = m;
	}
	
	/**
	 * Implement this method to respond to user actions (button clicks).
	 * @param event an object describing which button was clicked
	 */
	 public void actionPerformed(ActionEvent event) {
		
	}
	
	
	/** 
	 * Returns the panel that displays the definition.
	 * @return a JPanel that needs to be shown to the player
	 */
	 public JPanel getDescField() {
	   // Never assigned in this class, so this returns null.
	   return(descPanel);
	}
	
	
	/**
	 * Returns a panel with an area for the user's answer.
	 * @return a JPanel that needs to be shown to the player
	 */
	 public JPanel getAnswerField() {
	   // Never assigned in this class, so this returns null.
	   return(ansPanel);
	}
	
}
