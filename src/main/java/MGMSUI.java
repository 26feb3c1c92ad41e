/*
 * Shows a multiple-choice card for an MGMisspelling game, with one button per candidate spelling.
 * The constructor takes the shuffled candidates from the game once and sizes the button array to
 * match. getAnswerField then creates the buttons, and getDescField shows the instructions and the
 * hint. When a button is clicked, actionPerformed finds its index and passes that candidate's text
 * to the game's isAnswer.
 */
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MGMSUI extends MGUI {

	
	private MGMisspelling myGame;

	
	private Object[] wList;
	private final int NUM_WORDS = 0;
	JPanel ansPanel;
	JPanel descPanel;
	
	JButton[] but;
	
	/**
	 * Constructs a MGMSUI for a given MGMisspelling.
	 * @param m the MGMisspelling that this UI goes with.
	 */
	public MGMSUI (MGMisspelling m) {
		myGame = m;
		// getWords reshuffles on every call, so it is read only once here; button labels and the
		// answers passed to isAnswer then share the same indexes.
		wList = myGame.getWords();
		but = new JButton[wList.length];
		
		// A two-row grid sizes its columns from the button count, so five candidates (four
		// mistakes plus the spelling) fill two rows of three.
		ansPanel = new JPanel(new GridLayout(2,3));
		descPanel = new JPanel();

	}
	
	public void actionPerformed(ActionEvent event) {	
		Object source = event.getSource();
		// Buttons are matched by identity, and button x was labelled from wList[x], so the clicked
		// label is the submitted guess.
		for (int x = 0; x < wList.length; x++) {
			if(source == but[x])
				myGame.isAnswer(wList[x].toString());
			
		}	
		
	}

	public JPanel getDescField() {
		JLabel instructions = new JLabel(new StringBuffer(HTML_START).append(myGame.getInstructions()).append(LINE_BREAK).append(myGame.getHint()).toString());
		descPanel.add(instructions);
		return descPanel;
	}
	
	public JPanel getAnswerField() {
		for (int x = 0; x < wList.length; x++) {
			but[x] = new JButton(wList[x].toString());
			but[x].addActionListener(this);
			ansPanel.add(but[x]);
		}
		return ansPanel;
	}
	
	public static void main(String[] args) throws Exception {
		JFrame sup = new JFrame();
		
		// Four mistakes plus the correct spelling make five buttons in the demo frame.
		Word clowns = new Word("clowns");
		clowns.addMistake("1");
		clowns.addMistake("2");
		clowns.addMistake("3");
		clowns.addMistake("4");
		clowns.setHint("ADSdsadas");

		MGMisspelling bil = new MGMisspelling();
		bil.setWord(clowns);
		MGMSUI bob = (MGMSUI)bil.createMGUI();
		sup.getContentPane().add(bob.getDisplay());
		
		sup.setVisible(true);
		sup.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
