import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class FinalUI extends JFrame implements Displayable, ActionListener {
	MiniGame myGame;
	
	/**
	 * Number of bridge positions; correct counts of NUM_POS or more leave no position holding the
	 * avatar.
	 */
	public static final int NUM_POS = 5;
	
	private int correct;
	private int wrong;

	private final String DEFAULT_BG = "images/defaultBGs/FinalUI.jpg";
	JPanel ans; JPanel ques;
	BackgroundPanel panel;
	Image avatar;
	JLabel[] avPos;
	
	public FinalUI(Image av) {
		super();
		avatar = av;
		avPos = new JLabel[NUM_POS];
	}

	//pulls the JPanel representation of
	//the UI for the MiniGame
	//if one wishes to add the UI (Drawable object)
	//to a new form, instead of just showing it alone in a JFrame
	public JPanel getDisplay() {
		return panel;
	}

	//method for button presses if necessary
	public void actionPerformed(ActionEvent e) {
	}

	// give the method a MiniGame
	public void playGame(MiniGame m) {
		myGame = m; // assign to myGame
		MGUI MGUIC = myGame.createMGUI(); // get MGUI from the game

		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints gc = new GridBagConstraints();

		ImageIcon img = new ImageIcon(DEFAULT_BG);
		panel = new BackgroundPanel(img.getImage());
		JPanel UIPanel = new JPanel();

		//the bridge picture shown depends on how many answers were wrong
		ImageIcon imic = new ImageIcon(new StringBuffer("images/finalbridge").append(wrong+1).append(".gif").toString());
		BackgroundPanel avPanel = new BackgroundPanel(imic.getImage());
		avPanel.setOpaque(false);
		
		avPanel.setPreferredSize(new Dimension(820, 192));
		avPanel.add(Box.createVerticalStrut(100));
		// The layout is replaced after the strut is added, so the strut stays as the first child
		// of the new BoxLayout.
		avPanel.setLayout(new BoxLayout(avPanel, BoxLayout.X_AXIS));
		//5 of them..from start to finish; the avatar stands at the one for the correct count
		for (int i = 0 ; i < NUM_POS ; i++){
			avPos[i] = new JLabel();
			// The plain label just made is replaced by one carrying the avatar at index correct,
			// e.g. correct 2 puts it on the third spot.
			if (i == correct){
				avPos[i] = new JLabel(new ImageIcon(avatar.getScaledInstance(GFX_CONSTANTS.TILE_WIDTH, GFX_CONSTANTS.TILE_HEIGHT, Image.SCALE_DEFAULT)));
			}
			avPos[i].setPreferredSize(new Dimension(GFX_CONSTANTS.TILE_WIDTH, GFX_CONSTANTS.TILE_HEIGHT));
			avPos[i].setBorder(new EmptyBorder(0,0,48,0));
			avPanel.add(avPos[i]);
			avPanel.add(Box.createHorizontalStrut(100));
			
		}
		
		UIPanel.setLayout(new BoxLayout(UIPanel, BoxLayout.Y_AXIS));
		UIPanel.setOpaque(false);
		
		// Size is fixed in all three ways so the BoxLayout neither stretches nor shrinks the game
		// panel.
		JPanel p = MGUIC.getDisplay();
		p.setMaximumSize(new Dimension(820, 238));
		p.setMinimumSize(new Dimension(820, 238));
		p.setPreferredSize(new Dimension(820, 238));
		UIPanel.add(p);
		UIPanel.add(Box.createVerticalStrut(150));
		UIPanel.add(avPanel);
		
		Container con = this.getContentPane();
		// Clears earlier contents so calling playGame again rebuilds the window instead of
		// stacking panels.
		con.removeAll();
		
		panel.add(UIPanel);
		con.add(panel);
		
		setTitle("Final Game UI!!!");

		setBounds(100, 100, 800, 600);
		// closing the window does nothing
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		// Display Frame
		setVisible(true);
	}
	
	/**
	 * Counters only affect the picture built in the next playGame call, not the window already
	 * shown.
	 */
	public void correct(){
		correct++;
	}
	
	public void wrong(){
		wrong++;
	}

	public static void main(String[] args) throws Exception {
		Word testWord = new Word("Bill");
		testWord.setHint("The word is Bill");
		testWord.setImagePath("images/words/schizophrenic.jpg");
		
		MiniGame m = new MGAudio();
		m.setWord(testWord);
		
		ImageIcon d = new ImageIcon("images/avatars/9r.gif"); 

		FinalUI fUI = new FinalUI(d.getImage());
		fUI.playGame(m);
		fUI.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
	}
}
