import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A simple GUI that shows a picture at a size of MINIMUM_IMAGE_SIZE and prompts the user to type
 * a word in response to that picture.
 */
public class MGPUI extends MGUI {
	
	/** The minimum size the image will be drawn on the screen. */
	public static final Dimension MINIMUM_IMAGE_SIZE = GFX_CONSTANTS.MINIMUM_IMAGE_SIZE;
	
	private MGPicture myGame;
	
	private Image image;
	
	private JPanel ansPanel;
	private JPanel descPanel;
	private JButton ready;
	private JTextField answerText;
	
	
	/**
	 * Constructs a MGPUI for a given MGPicture.
	 * @param m the MGPicture that this UI goes with.
	 */
	public MGPUI (MGPicture m) {
		myGame = m;
		// The word must be set and have an image before this UI is built.
		image = myGame.getWord().getImage();
		ansPanel = new JPanel();
		descPanel = new JPanel();
	}
	
	/** 
	 * Constructs and returns the panel that displays the instructions and the picture.
	 * @return a JPanel that needs to be shown to the player
	 */
	public JPanel getDescField() { 
		
		
		
		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		// GridBagLayout with x fixed at 0 stacks the instructions above the picture.
		descPanel.setLayout(gridBag);
		c.gridx = 0;
		c.fill = GridBagConstraints.NONE;
		
		c.gridy = 0;
		JPanel instr = new JPanel();
		JLabel instructions = new JLabel(new StringBuffer(HTML_START).append(myGame.getInstructions()).append(LINE_BREAK).append(myGame.getHint()).toString());		
		instr.add(instructions);
		descPanel.add(instr, c);
		
		// A null image here makes an empty icon, and the picture shows blank.
		ImageIcon tmpIcon = new ImageIcon(image);
		// The picture is always resized to 150 by 150, whatever its aspect ratio.
		tmpIcon.setImage(tmpIcon.getImage().getScaledInstance(MINIMUM_IMAGE_SIZE.width,
		MINIMUM_IMAGE_SIZE.height, Image.SCALE_DEFAULT));
		JPanel tmpPicturePanel = new JPanel();
		JLabel tmpPicture = new JLabel(tmpIcon); 
		tmpPicturePanel.add(tmpPicture);
		// Minimum and preferred size match the scaled image so the layout does not shrink the
		// label.
		tmpPicture.setMinimumSize(MINIMUM_IMAGE_SIZE);
		tmpPicture.setPreferredSize(MINIMUM_IMAGE_SIZE);
		
		// These settings repeat those above; the row changes to 1.
		c.fill = GridBagConstraints.NONE;
		c.gridx = 0;
		c.gridy = 1;
		descPanel.add(tmpPicturePanel, c);
	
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
		// The Enter key in the field and the button both go to actionPerformed.
		ready.addActionListener(this);
		//add user response field to the view
		ansPanel.add(answerText);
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
			// The text is passed as typed, with no trimming or case change.
			myGame.isAnswer(answerText.getText());
		}
	}
}
