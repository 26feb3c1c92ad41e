/*
 * Builds a Swing panel for managing a teacher's word lists in three columns: every list, the lists
 * chosen for random battles, and the focused lists, plus an editor that shows whichever list is
 * selected. The teacher supplies the three WordListList collections. Each refresh method rebuilds
 * one JList model from list names, and refreshWordList rebuilds all three while keeping the
 * current selection. Selection events load the picked list into the WordListEditorUI and switch
 * buttons on or off, and button actions change the collections and then refresh. Clearing or
 * setting a selection fires the same listener, so the code detaches it with removeListeners around
 * each such change and reattaches it with addListeners.
 */
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listens to its own three lists and six buttons; valueChanged keeps at most one of the lists
 * selected, and getSelectedList and getSelectedIndex rely on that.
 */
public class WordTab implements ListSelectionListener, ActionListener {
	Teacher teacher;
	JFrame frame;
	DefaultListModel wordmodel = new DefaultListModel();
	JList wordList = new JList(wordmodel);
	JScrollPane wordListScroll = new JScrollPane(wordList);
	JButton addList = new JButton("New List");
	JButton removeList = new JButton("Remove List");
	WordListEditorUI wordUI;
	JPanel words = new JPanel();
	/**
	 * Names of every list in the teacher's collection, added in collection order, so row i of this
	 * model is all.getWordList(i).
	 */
	DefaultListModel voidModel = new DefaultListModel();
	JList voidList = new JList(voidModel);
	JScrollPane voidListScroll = new JScrollPane(voidList);
	DefaultListModel randomModel = new DefaultListModel();
	JList randomList = new JList(randomModel);
	JScrollPane randomListScroll = new JScrollPane(randomList);
	DefaultListModel focusedModel = new DefaultListModel();
	JList focusedList = new JList(focusedModel);
	JScrollPane focusedListScroll = new JScrollPane(focusedList);
	/**
	 * Collections last fetched from the teacher by the refresh methods; handlers index into them
	 * by row, so they must match the models on screen.
	 */
	WordListList focused;
	WordListList random;
	WordListList all;
	JButton randomButton = new JButton("Add to Random");
	JButton focusedButton = new JButton("Add to Focused");
	JButton removeRandom = new JButton("Remove Random");
	JButton removeFocused = new JButton("Remove Focused");

	public WordTab(Teacher t, JFrame frame) {
		wordList.setPreferredSize(new Dimension(100, 100));

		// set up the fields
		this.teacher = t;
		this.frame = frame;

		// set up the listeners
		addList.addActionListener(this);
		removeList.addActionListener(this);
		randomButton.addActionListener(this);
		focusedButton.addActionListener(this);
		removeRandom.addActionListener(this);
		removeFocused.addActionListener(this);
		// Only New List starts enabled, since nothing is selected yet; valueChanged enables the
		// rest when a list is picked.
		randomButton.setEnabled(false);
		focusedButton.setEnabled(false);
		removeRandom.setEnabled(false);
		removeFocused.setEnabled(false);
		removeList.setEnabled(false);
		voidList.addListSelectionListener(this);
		focusedList.addListSelectionListener(this);
		randomList.addListSelectionListener(this);

		// Get the button sizes
		Dimension buttonSize = removeFocused.getMaximumSize();

		// get up all the lists
		refreshRandomList();

		// sets up the structure of the panel words
		words.setBorder(new EmptyBorder(20, 20, 20, 0));
		// Column 0 holds all lists, column 1 random, column 2 focused and column 3 the editor; row
		// 0 has the labels, row 1 the lists, rows 3 and 4 the buttons.
		words.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;

		// add all items to the grid
		c.gridy = 1;
		c.fill = GridBagConstraints.VERTICAL;
		c.ipady = 100;
		c.anchor = GridBagConstraints.NORTH;

		JLabel randomLabel = new JLabel("Random Battle List:");

		c.gridy = 0;
		c.gridx = 1;
		c.ipady = 0;
		c.anchor = GridBagConstraints.CENTER;
		c.ipady = 0;
		c.fill = GridBagConstraints.NONE;
		words.add(randomLabel, c);

		// After each item the constraints go back to the list-row settings (row 1, 100 pixels of
		// extra height, vertical fill), so each block only changes what differs.
		c.gridy = 1;
		c.ipady = 100;
		c.fill = GridBagConstraints.VERTICAL;

		JLabel focusedLabel = new JLabel("Focused Word List:");

		c.gridy = 0;
		c.gridx = 2;
		c.ipady = 0;
		c.anchor = GridBagConstraints.CENTER;
		c.ipady = 0;
		c.fill = GridBagConstraints.NONE;
		words.add(focusedLabel, c);

		c.gridy = 1;
		c.ipady = 100;
		c.fill = GridBagConstraints.VERTICAL;

		// add the "Add to Random Button"
		c.gridy = 3;
		c.gridx = 1;
		c.ipady = 0;
		c.anchor = GridBagConstraints.CENTER;
		c.ipady = 0;
		c.fill = GridBagConstraints.NONE;
		randomButton.setMinimumSize(buttonSize);
		words.add(randomButton, c);

		c.gridy = 1;
		c.ipady = 100;
		c.fill = GridBagConstraints.VERTICAL;

		// add the "Remove from Random" button
		c.gridy = 4;
		c.gridx = 1;
		c.ipady = 0;
		c.anchor = GridBagConstraints.CENTER;
		c.ipady = 0;
		c.fill = GridBagConstraints.NONE;
		removeRandom.setMinimumSize(buttonSize);
		words.add(removeRandom, c);

		c.gridy = 1;
		c.ipady = 100;
		c.fill = GridBagConstraints.VERTICAL;

		// add the "Add to Focused Button"
		c.gridy = 3;
		c.gridx = 2;
		c.ipady = 0;
		c.anchor = GridBagConstraints.CENTER;
		c.ipady = 0;
		c.fill = GridBagConstraints.NONE;
		focusedButton.setMinimumSize(buttonSize);
		words.add(focusedButton, c);

		c.gridy = 1;
		c.ipady = 100;
		c.fill = GridBagConstraints.VERTICAL;

		// add the " Remove from Focused Button"
		c.gridy = 4;
		c.gridx = 2;
		c.ipady = 0;
		c.anchor = GridBagConstraints.CENTER;
		c.ipady = 0;
		c.fill = GridBagConstraints.NONE;
		removeFocused.setMinimumSize(buttonSize);
		words.add(removeFocused, c);

		c.gridy = 1;
		c.ipady = 100;
		c.fill = GridBagConstraints.VERTICAL;

		// add the void word labels
		JLabel voidLabel = new JLabel("All Lists:");
		c.gridy = 0;
		c.gridx = 0;
		c.ipady = 0;
		c.anchor = GridBagConstraints.CENTER;
		c.ipady = 0;
		c.fill = GridBagConstraints.NONE;
		words.add(voidLabel, c);

		c.gridy = 1;
		c.ipady = 100;
		c.fill = GridBagConstraints.VERTICAL;

		// add the add List button
		c.gridy = 3;
		c.gridx = 0;
		c.ipady = 0;
		c.anchor = GridBagConstraints.CENTER;
		c.ipady = 0;
		c.fill = GridBagConstraints.NONE;
		addList.setMinimumSize(buttonSize);
		words.add(addList, c);

		c.gridy = 1;
		c.ipady = 100;
		c.fill = GridBagConstraints.VERTICAL;

		// add the remove List Button
		c.gridy = 4;
		c.gridx = 0;
		c.ipady = 0;
		c.anchor = GridBagConstraints.CENTER;
		c.ipady = 0;
		c.fill = GridBagConstraints.NONE;
		removeList.setMinimumSize(buttonSize);
		words.add(removeList, c);

		c.gridy = 1;
		c.ipady = 100;
		c.fill = GridBagConstraints.VERTICAL;

		// add all the items to the main display panel
		c.gridx = 1;
		Dimension d = new Dimension();
		// The preferred size plus 10 pixels each way becomes the minimum size of every scroll
		// pane, so all three list columns stay at least that large.
		d = randomList.getPreferredSize();
		d.height += 10;
		d.width += 10;
		randomListScroll.setMinimumSize(d);
		focusedListScroll.setMinimumSize(d);
		voidListScroll.setMinimumSize(d);

		c.weightx = 1.0;
		c.fill = GridBagConstraints.BOTH;
		words.add(randomListScroll, c);
		c.gridx = 2;
		words.add(focusedListScroll, c);

		c.gridx = 3;
		// The editor starts with no list; valueChanged calls loadNewList to show one.
		wordUI = new WordListEditorUI(null, frame);
		// weighty is set only from here on, so the editor and the all-lists pane carry it;
		// GridBagLayout gives a row the largest weight among its cells, so all of row 1 grows
		// vertically.
		c.weighty = 1.0;
		c.gridheight = 1;
		words.add(wordUI.getDisplay(), c);

		c.gridx = 0;
		words.add(voidListScroll, c);

		// actually populate the fields.
		refreshWordList(t);
	}

	public JPanel display() {
		return words;
	}

	/**
	 * Rebuilds the all-lists model from the teacher in collection order; when the teacher returns
	 * null, all becomes null and the model stays empty.
	 */
	private void refreshVoidList() {
		voidModel.clear();
		all = teacher.getAllLists();
		if (all != null) {
			List alist = all.getWordLists();
			Iterator it = alist.iterator();
			while (it.hasNext()) {
				WordList wl = (WordList) it.next();
				voidModel.addElement(wl.getName());
			}
			// A fixed prototype string sets the cell width and height, so the list's size does not
			// depend on the names it holds.
			voidList.setPrototypeCellValue("index 1234567890");
		}
	}

	/**
	 * Same rebuild for the random group; random is null and the model empty when the teacher has
	 * none.
	 */
	private void refreshRandomList() {
		randomModel.clear();
		random = teacher.getRandomLists();
		if (random != null) {
			List rList = random.getWordLists();
			Iterator it = rList.iterator();
			while (it.hasNext()) {
				WordList wl = (WordList) it.next();
				randomModel.addElement(wl.getName());
			}
			randomList.setPrototypeCellValue("index 1234567890");
		}
	}

	private void refreshFocusedList() {
		focusedModel.clear();
		focused = teacher.getFocusedLists();
		if (focused != null) {
			List fList = focused.getWordLists();
			Iterator it = fList.iterator();
			while (it.hasNext()) {
				WordList wl = (WordList) it.next();
				focusedModel.addElement(wl.getName());
			}
			focusedList.setPrototypeCellValue("index 1234567890");
		}
	}

	/**
	 * Takes in a teacher, and populates the lists with that teacher.
	 * 
	 * @param t
	 *            the teacher to populate
	 */
	public void refreshWordList(Teacher t) {
		// The teacher is swapped first so the rebuild reads the new collections; listeners are
		// detached so the rebuild's clearing and reselecting never runs valueChanged.
		this.teacher = t;
		removeListeners();
		refreshWordList();
		addListeners();
	}

	private void refreshWordList() {
		// Clearing a model drops its selection, so the selected list and row are captured first.
		// Example: row 2 of the random list gives curList 1 and curSel 2, and randomList row 2 is
		// selected again afterwards; with nothing selected both are -1 and no case runs.
		int curSel = getSelectedIndex();
		int curList = getSelectedList();
		refreshVoidList();
		refreshRandomList();
		refreshFocusedList();
		// JList ignores an index at or past the end of the new model, so a row that vanished
		// leaves nothing selected. The restored selection is set while listeners are detached, so
		// the editor and buttons keep their state.
		switch (curList) {
		case 0:
			voidList.setSelectedIndex(curSel);
			break;
		case 1:
			randomList.setSelectedIndex(curSel);
			break;
		case 2:
			focusedList.setSelectedIndex(curSel);
			break;
		}
	}

	/**
	 * Attempts to test the word list panel
	 * 
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		// Builds a demo teacher with two lists, the first holding seven words and the second four,
		// and shows the tab in an 800 by 600 frame.
		Word ghost = new Word("ghost");
		ghost.addMistake("gost");
		ghost.addMistake("goste");
		ghost.addMistake("ghoct");
		ghost.addMistake("ghoest");
		ghost.setHint("An undead phantom, see also Casper the Ghost");
		Word walrus = new Word("walrus");
		walrus.addMistake("walruse");
		walrus.addMistake("walruss");
		walrus.addMistake("wallrus");
		walrus.addMistake("wolrus");
		walrus.setHint("Large sea cow.  Taste great with hickory barbecue sauce");
		walrus.setImagePath("images/words/walrus.jpg");
		Word clown = new Word("clown");
		clown.addMistake("clowne");
		clown.addMistake("kloun");
		clown.addMistake("cloun");
		clown.addMistake("klown");
		clown.setHint("Terrifying circus folk.  Carnies with makeup");
		clown.setImagePath("images/words/clown.jpg");
		Word spell = new Word("spell");
		spell.addMistake("speal");
		spell.addMistake("spele");
		spell.addMistake("speel");
		spell.addMistake("cpell");
		spell.setHint("");
		Word lobster = new Word("lobster");
		lobster.addMistake("lobstar");
		lobster.addMistake("loubster");
		lobster.addMistake("lorbster");
		lobster.addMistake("lobstore");
		lobster.setHint("Sticks to magnet.  Don't put him on a plate.");
		lobster.setImagePath("images/words/lobster.jpg");
		Word schizophrenic = new Word("schizophrenic");
		schizophrenic.addMistake("skitzofrenik");
		schizophrenic.addMistake("schitzophrenik");
		schizophrenic.addMistake("skizophrenic");
		schizophrenic.addMistake("schitzophrenic");
		schizophrenic
				.setImagePath("images/words/schizophrenic.jpg");
		schizophrenic.setHint("What happens when you use linux for too long");
		Word but = new Word("but");
		but.setHint("lol butts");

		Teacher prof = new Teacher("ProfQuill", "Professor Quill", "se1");
		try {
			prof.getAllLists().addWordList(new WordList("WordList 1"));
			prof.getAllLists().addWordList(new WordList("Another one"));
			prof.getAllLists().getWordList(0).add(clown);
			prof.getAllLists().getWordList(0).add(lobster);
			prof.getAllLists().getWordList(0).add(spell);
			prof.getAllLists().getWordList(0).add(walrus);
			prof.getAllLists().getWordList(0).add(ghost);
			prof.getAllLists().getWordList(0).add(schizophrenic);
			prof.getAllLists().getWordList(0).add(but);
			prof.getAllLists().getWordList(1)
					.add(new Word("DefaultWord1", "asdf", "", "", new String[0]));
			prof.getAllLists().getWordList(1)
					.add(new Word("DefaultWord2", "asdf", "", "", new String[0]));
			prof.getAllLists().getWordList(1)
					.add(new Word("DefaultWord3", "asdf", "", "", new String[0]));
			prof.getAllLists().getWordList(1)
					.add(new Word("DefaultWord4", "asdf", "", "", new String[0]));
		} catch (InvalidWordException e) {
			// this shouldn't happen!
			e.printStackTrace();
		}
		JFrame f = new JFrame();
		WordTab words = new WordTab(prof, f);
		f.getContentPane().add(words.display());
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setSize(800, 600);
		f.setVisible(true);

	}

	public void valueChanged(ListSelectionEvent e) {
		// A deselection leaves no list to show or to add to a group.
		if (((JList) e.getSource()).isSelectionEmpty()) {
			wordUI.loadNewList(null);
			randomButton.setEnabled(false);
			focusedButton.setEnabled(false);
		} else if (e.getSource() == voidList) {
			// Every button is enabled and the picked list loaded. The other lists are cleared with
			// the listener detached, since each clearing would otherwise re-enter here with an
			// empty selection and unload the editor.
			setEnabled();
			wordUI.loadNewList(all.getWordList(voidList.getSelectedIndex()));
			removeListeners();
			randomList.clearSelection();
			focusedList.clearSelection();
			addListeners();
		} else if (e.getSource() == randomList) {
			// A random-list row leaves only New List and Remove Random enabled.
			setEnabled();
			wordUI.loadNewList(random.getWordList(randomList.getSelectedIndex()));
			removeListeners();
			focusedList.clearSelection();
			voidList.clearSelection();
			addListeners();
			removeList.setEnabled(false);
			focusedButton.setEnabled(false);
			removeFocused.setEnabled(false);
			randomButton.setEnabled(false);

		} else if (e.getSource() == focusedList) {
			// A focused-list row leaves only New List and Remove Focused enabled.
			setEnabled();
			wordUI.loadNewList(focused.getWordList(focusedList.getSelectedIndex()));
			removeListeners();
			randomList.clearSelection();
			voidList.clearSelection();
			addListeners();
			removeList.setEnabled(false);
			randomButton.setEnabled(false);
			removeRandom.setEnabled(false);
			focusedButton.setEnabled(false);
		}

	}

	/**
	 * Switches all six buttons on; the selection branches then turn off those that do not apply.
	 */
	private void setEnabled() {
		addList.setEnabled(true);
		removeList.setEnabled(true);
		randomButton.setEnabled(true);
		removeRandom.setEnabled(true);
		focusedButton.setEnabled(true);
		removeFocused.setEnabled(true);
	}

	/**
	 * Returns 0, 1 or 2 for the all, random or focused list holding a selection, checked in that
	 * order, or -1 when none does.
	 */
	private int getSelectedList() {
		int ret = voidList.getSelectedIndex();
		if (ret != -1)
			ret = 0;
		else {
			ret = randomList.getSelectedIndex();
			if (ret != -1) {
				ret = 1;
			} else {
				ret = focusedList.getSelectedIndex();
				if (ret != -1)
					ret = 2;
			}
		}
		return ret;
	}

	/**
	 * Returns the selected row of the first list, in getSelectedList's order, that has one, or -1;
	 * paired with getSelectedList it names one row of one list.
	 */
	private int getSelectedIndex() {
		int ret = voidList.getSelectedIndex();
		if (ret == -1)
			ret = randomList.getSelectedIndex();
		if (ret == -1)
			ret = focusedList.getSelectedIndex();
		return ret;
	}
	
	/**
	 * Both helpers touch all three lists together, keeping one registration per list.
	 */
	private void removeListeners(){
		voidList.removeListSelectionListener(this);
		randomList.removeListSelectionListener(this);
		focusedList.removeListSelectionListener(this);
	}
	private void addListeners(){
		voidList.addListSelectionListener(this);
		randomList.addListSelectionListener(this);
		focusedList.addListSelectionListener(this);		
	}

	/**
	 * Each action runs with the listener detached and ends by rebuilding all three lists, so the
	 * models show the change; selections cleared or restored here never reach valueChanged.
	 */
	public void actionPerformed(ActionEvent e) {
		removeListeners();
		if (e.getSource() == addList) {
			// A cancelled dialog returns null, and then no list is made.
			String inputValue = JOptionPane.showInputDialog("Name of Word List: ");
			if (inputValue != null)
				all.addWordList(new WordList(inputValue));
			wordUI.loadNewList(null);
			voidList.clearSelection();
			randomButton.setEnabled(false);
			focusedButton.setEnabled(false);
		} else if (e.getSource() == removeList) {
			// Nothing is removed unless a row of all lists is selected.
			if (voidList.getSelectedIndex() >= 0) {
				int ok = JOptionPane.showConfirmDialog(frame,
						"This list will be removed from all lists!", "Warning",
						JOptionPane.OK_CANCEL_OPTION);
				// The list is first removed from the random and focused groups so no group keeps
				// it. getSelectedIndex checks the all-lists selection first, so here it equals
				// toRem.
				if (ok == JOptionPane.OK_OPTION) {
					int toRem = voidList.getSelectedIndex();
					if (random.contains(all.getWordList(toRem))) {
						random.getWordLists().remove(
								all.getWordList(getSelectedIndex()));
					}
					if (focused.contains(all.getWordList(toRem))) {
						focused.getWordLists().remove(
								all.getWordList(getSelectedIndex()));
					}
					// Removing from all last keeps toRem pointing at the same list while the
					// groups are cleaned.
					all.removeWordList(toRem);
					wordUI.loadNewList(null);
					removeRandom.setEnabled(false);
					removeList.setEnabled(false);
					removeFocused.setEnabled(false);
					wordList.clearSelection();
				}
			}
		} else if (e.getSource() == randomButton) {
			// Adds the list selected in all lists; the contains check keeps it from entering the
			// random group twice.
			WordList toAdd = all.getWordList(voidList.getSelectedIndex());
			if (!random.contains(toAdd))
				random.addWordList(toAdd);
		} else if (e.getSource() == removeRandom) {
			// With a row of all lists selected, that list is removed from the random group by
			// object if present; with a random row selected, it is removed by row. A focused
			// selection matches no case.
			switch (getSelectedList()) {
			case 0:
				if (random.contains(all.getWordList(getSelectedIndex())))
					random.getWordLists().remove(all.getWordList(getSelectedIndex()));
				break;
			case 1:
				random.removeWordList(randomList.getSelectedIndex());
				break;
			}
			// The remove buttons go off and the random selection is cleared, so another removal
			// needs a fresh pick.
			removeRandom.setEnabled(false);
			removeList.setEnabled(false);
			removeFocused.setEnabled(false);
			randomList.clearSelection();
		} else if (e.getSource() == focusedButton) {
			WordList toAdd = all.getWordList(voidList.getSelectedIndex());
			if (!focused.contains(toAdd))
				focused.addWordList(toAdd);
		} else if (e.getSource() == removeFocused) {
			// Mirrors the random case for the focused group, with case 2 removing by focused row.
			switch (getSelectedList()) {
			case 0:
				if (focused.contains(all.getWordList(getSelectedIndex())))
					focused.getWordLists().remove(all.getWordList(getSelectedIndex()));
				break;
			case 2:
				focused.removeWordList(focusedList.getSelectedIndex());
				break;
			}
			removeRandom.setEnabled(false);
			removeList.setEnabled(false);
			removeFocused.setEnabled(false);
			focusedList.clearSelection();
		}
		refreshWordList();
		addListeners();
	}

}
