import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Game user interfaces extend this class
 *
 */
public abstract class MGUI implements ActionListener, Displayable{
	/**
	 * This field is never set in this class.
	 */
	private MiniGame myGame;
	private JPanel panel = new JPanel();
	/**
	 * Leaves the italic tag open, so all text after it, the hint, shows in italics.
	 */
	public final String LINE_BREAK = "<BR>  <i>Hint:  ";
	public final String HTML_START = "<HTML>";
	
	/** 
	 * Constructs the main panel for this UI, specific components are built of two methods:
	 * getDescField and getAnswerField, which are implemented by specific UIs
	 * @return the panel holding the description and the answer field
	 */
	public JPanel getDisplay() {
		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		// A new panel is built on every call, but the subclasses' panels are reused and may hold
		// earlier parts.
		panel = new JPanel(gridBag);
        c.anchor = GridBagConstraints.NORTH;
		c.weightx = .0;
		c.gridx = 0;
		c.fill = GridBagConstraints.NONE;
		
		c.gridy = 0;
		// The description is built before the answer field; the scramble and blanked UIs read
		// their data in the constructor.
		JPanel desc = getDescField();
	    desc.setOpaque(true);
		JPanel ans = getAnswerField();
		// Only the description stays opaque; the rest lets the background show through.
		ans.setOpaque(false);
	    panel.setOpaque(false);
		panel.add(desc, c);
		
		// Row 1 puts the answer field below the description.
		c.gridy = 1;
		panel.add(ans, c);
		
		return panel;
	}
	
	/**
	 * Implement this method to respond to user actions (button clicks).
	 * @param event an object describing which button was clicked
	 */
	public abstract void actionPerformed(ActionEvent event);
	
	/** 
	 * Constructs and returns the panel that describes the challenge.
	 * @return a JPanel that needs to be shown to the player
	 */
	public abstract JPanel getDescField();
	
	/**
	 * Returns a panel with the answer field.
	 * @return a JPanel that needs to be shown to the player
	 */
	public abstract JPanel getAnswerField();
}
