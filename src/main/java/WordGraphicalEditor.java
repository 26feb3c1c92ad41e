/*
 * Builds a Swing panel that edits one Word: its spelling, definition, pronunciation text, image
 * path and list of common misspellings. buildDisplay copies the word's values into the shared
 * fields and lays out the sub-panes. addListeners wires those fields so that when a field
 * permanently loses focus its text is written into myWord. If focus moves to the Undo button
 * instead, the field is reloaded from myWord. The status label saveState is shared by every
 * listener: any typing marks it PENDING, a commit sets it to SAVED and an undo sets it to
 * RESTORED.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public class WordGraphicalEditor extends JPanel implements ActionListener, FocusListener, Displayable {
	public static final String SAVED = "Changes Saved";
	public static final String RESTORED = "Changes Restored";
	public static final String UNABLE = "Changes Saved";
	public static final String PENDING  = "Unsaved Changes";	
	/**
	 * The word being edited; listeners write straight into it, and buildDisplay replaces it.
	 */
	private Word myWord;
	private Word realWord;
	private JTextField spelling, sound, picturePath, newMisspelling;
	private JTextArea definition;
	private JButton playSound, addRemoveButton;
	private JList misspellList;
	/**
	 * One status label shared by all listeners; it always holds one of the state strings above.
	 */
	private final JLabel saveState = new JLabel(SAVED);
	/**
	 * Undo works only through focus: clicking it takes focus from a field, and that field's
	 * focusLost sees it as the opposite component and reloads the field from myWord instead of
	 * committing.
	 */
	private final JButton undoChange = new JButton("Undo");
	private JPanel   picPanel = new JPanel();
	private   JPanel editSpelling = new JPanel();
    private   JPanel editDef = new JPanel();
    private   JPanel editSound = new JPanel();
    private   JPanel editImage = new JPanel();
    private   JPanel editMisspelling = new JPanel();
    private JButton browseButton =new JButton("Browse");
	
	/**
	 * Components are created before buildDisplay because it fills and places them.
	 */
	public WordGraphicalEditor(Word w) {
	    removeAll();
		myWord = w;
		spelling = new JTextField(10);
		definition = new JTextArea(3, 10);
		picturePath = new JTextField(10);
		// Read-only, so the path changes only through the Browse dialog.
		picturePath.setEditable(false);
		picturePath.setBackground(Color.WHITE);
		sound = new JTextField(10);
		playSound = new JButton();
		addRemoveButton = new JButton();
		picPanel = new JPanel();
		newMisspelling = new JTextField(10);
		misspellList = new JList();
		this.buildDisplay(w);
		// Listeners are added after buildDisplay has filled the fields, so the initial setText
		// calls do not trip the document listener and the label starts as SAVED.
		addListeners();
	}
	
	public  JPanel buildDisplay(Word w)  {
	    removeAll();
		myWord = w;
		definition.setText(myWord.getDef());
		spelling.setText(myWord.getSpelling());
		picturePath.setText(myWord.getImagePath());
		sound.setText(myWord.getAudio());
		editSpelling = makeEditSpellingPane();
		editSpelling.setOpaque(false);
		editDef = makeEditDefPane();
		editDef.setOpaque(false);
		editSound = makeEditSoundPane();
		editSound.setOpaque(false);
		editImage = makeEditImagePane();
		editImage.setOpaque(false);
		editMisspelling = makeEditMisspellingPane();
		editMisspelling.setOpaque(false);
		// makeDisplayImagePane refills and returns the existing picPanel, so this assignment keeps
		// the same panel object.
		picPanel =	makeDisplayImagePane();
		makeDisplay();
		updateUI();
        setVisible(true);
        setOpaque(true);
        return this;
	}
	
	public JPanel getDisplay() {return this;}

	/**
	 * Rows 1 to 4 hold the four field panes across both columns. Row 5, column 1 holds the
	 * picture. The misspelling pane sits in column 0 and spans rows 5 and 6. The status row goes
	 * at row 6, column 1, and because gridheight is still 2 it spans rows 6 and 7.
	 */
	private void makeDisplay() {		  
		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		this.setBorder(BorderFactory.createCompoundBorder(
									        BorderFactory.createTitledBorder("Word Editor"),
									        BorderFactory.createEmptyBorder(5,5,5,5)));
		this.setLayout(gridBag);
		c.anchor   = GridBagConstraints.NORTH;
		c.weightx  = 1;
		c.gridwidth = 2;
		c.gridx = 0;
		c.fill = GridBagConstraints.HORIZONTAL; 
		c.gridy = 1;
		add(editSpelling, c);
		c.gridy = 2;
		add(editDef, c);
		c.gridy = 3;
		add(editSound, c);
		c.gridy = 4;
		add(editImage, c);
		c.gridwidth = 1;
		c.gridy = 5;
		c.gridx = 1;
		add(picPanel, c);
		// Set after picPanel is added, so only the panes added after this line span two rows.
		c.gridheight = 2;
		c.gridy = 5;
		c.gridx = 0;
		add(editMisspelling, c);
		c.gridy = 6;
		c.gridx = 1;
		final JPanel tmpPanel = new JPanel();
		// A fixed size keeps the row steady as the label text switches between states.
		saveState.setMinimumSize(new Dimension(125, 16));
		saveState.setPreferredSize(new Dimension(125, 16));
		tmpPanel.add(saveState);
		tmpPanel.add(undoChange);
		add(tmpPanel, c);
	}
	
	
	/**
	 * Called once, by the constructor: buildDisplay lays out the same fields again for another word.
	 */
	private void addListeners() {
	    // switch the add/remove button when the misspelling list gains or loses focus
		misspellList.addFocusListener(this);
		addRemoveButton.addFocusListener(this);
		// add action listeners
		playSound.addActionListener(this);
		addRemoveButton.addActionListener(this);
		browseButton.addActionListener(this);
		// save state listener
		final DocumentListener docuListen = new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {
            }
            public void insertUpdate(DocumentEvent e) {
                saveState.setText(PENDING);
            }
            public void removeUpdate(DocumentEvent e) {
                saveState.setText(PENDING);                
            }
		};
		// spelling focus listener
		FocusListener listen = new FocusListener() {
			public void focusGained(FocusEvent e) {
			}
			public void focusLost(FocusEvent e) {
				// dont do this stuff when temporarily losing focus
				if(!e.isTemporary()) {
				    if (e.getOppositeComponent() == undoChange) {				        
				        saveState.setText(RESTORED); 
				        spelling.setText(myWord.getSpelling());
				    }
				    else{
				        try {
    						myWord.setSpelling(((JTextComponent) (e.getSource())).getText());
    					} catch (InvalidWordException ex) {
    					    JOptionPane.showMessageDialog(null, ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);    					    
    					    (((JTextComponent) (e.getSource()))).setText(myWord.getSpelling());
    						spelling.setText(myWord.getSpelling());
    					}
    				    saveState.setText(SAVED); 
				    }
				}
				
			} 
		};
		// add word focus listener
		spelling.addFocusListener(listen);
		// definition listener
		listen = new FocusListener() {
			public void focusGained(FocusEvent e) {
			}
			public void focusLost(FocusEvent e) {
				// dont do this stuff when temporarily losing focus
				if(!e.isTemporary()) {
				    if (e.getOppositeComponent() == undoChange) {
				        saveState.setText(RESTORED); 
				        definition.setText(myWord.getDef());
				    }
				    else{
    					// The definition is stored without validation, and the field is then
    					// reloaded to show what the word kept.
    					myWord.setDef(((JTextComponent) (e.getSource())).getText());
    					definition.setText(myWord.getDef());
    					saveState.setText(SAVED); 
				    }
				}
				
			} 
		};
		// add def focus listener
		definition.addFocusListener(listen);
		// sound focus listener
		listen = new FocusListener() {
			public void focusGained(FocusEvent f) {
			}
			public void focusLost(FocusEvent f) {
				// The listener sits on both the sound field and the play button, so moving focus
				// between them commits nothing. For example, typing a sound and then clicking play
				// only speaks the field text; tabbing on to another field commits it.
				if(f.getOppositeComponent() == playSound
				   || f.getOppositeComponent() == sound) {}
				else {
					// dont do this stuff when temporarily losing focus
					if(!f.isTemporary()) {					    
    				    if (f.getOppositeComponent() == undoChange) {
    				        saveState.setText(RESTORED); 
    				        sound.setText(myWord.getAudio());
    				    }
    				    else{
    					// This reads the sound field directly because the event source may be the
    					// play button.
    					myWord.setAudio(sound.getText());
    					sound.setText(myWord.getAudio());
    				    saveState.setText(SAVED);
    				    }
					} 
				}
			}
		};
		// add sound focus listener
		sound.addFocusListener(listen);
		playSound.addFocusListener(listen);
		// add picture path listener
		listen = new FocusListener() {
			public void focusGained(FocusEvent f) {
			}
			public void focusLost(FocusEvent f) {
				// dont do this stuff when temporarily losing focus
				if(!f.isTemporary()) {
				    if (f.getOppositeComponent() == undoChange) {
				        saveState.setText(RESTORED); 
				        picturePath.setText(myWord.getImagePath());
				    }
				    else{
	                    try {
	                        myWord.setImagePath(((JTextComponent) (f.getSource())).getText());
	                    } 
	                    catch (ImageNotFoundException e1) {}
	                    picturePath.setText(myWord.getImagePath());
						saveState.setText(SAVED);
				    }
					// This runs after both undo and commit, so the picture always matches the
					// word's current path.
					makeDisplayImagePane();
				} 
			} 
		};
		// add picpath focus listener
		picturePath.addFocusListener(listen);
		
		definition.getDocument().addDocumentListener(docuListen);
		sound.getDocument().addDocumentListener(docuListen);
		picturePath.getDocument().addDocumentListener(docuListen);
		spelling.getDocument().addDocumentListener(docuListen);
		
	}
	
	
	private JPanel makeEditSpellingPane() {
		final JPanel pane = SpringUtilities.makeFormPanel("Spelling:            ", spelling);
		return pane;
	}

	private JPanel makeEditDefPane() {
		final JPanel pane = SpringUtilities.makeFormPanel("Definition:          ", definition);
		return pane;
	}
	
	private JPanel makeEditSoundPane() {
		final JPanel pane = SpringUtilities.makeFormPanel("Pronunciation: ", sound);
		// The constructor's button is moved into each rebuilt pane, keeping its listeners.
		playSound.setIcon(new ImageIcon("images/sound.gif"));
		pane.add(playSound);
		playSound.setActionCommand("Play Sound");
		// One row of three cells: label, text field and play button.
		SpringUtilities.makeCompactGrid(pane ,1 ,3 ,6 ,6 ,4 ,4 );
		return pane;
	}
		
	private JPanel makeEditImagePane() {
		final JPanel pane = SpringUtilities.makeFormPanel("Image Path: ", picturePath);
		pane.add(browseButton);
		// One row of three cells: label, path field and Browse button.
		SpringUtilities.makeCompactGrid(pane ,1 ,3 ,6 ,6 ,4 ,4 );
		return pane;
	}
	
	/**
	 * Clears picPanel and, when the word has an image, shows it scaled to MINIMUM_IMAGE_SIZE; with
	 * no image the panel stays empty. Saving and restoring the label text around setText stops the
	 * document listener from leaving it at PENDING.
	 */
	private JPanel makeDisplayImagePane() {
	    picPanel.removeAll();
		if(myWord.getImage() != null) {
			final ImageIcon tmpIcon = new ImageIcon(myWord.getImage());
			tmpIcon.setImage(tmpIcon.getImage().getScaledInstance(GFX_CONSTANTS.MINIMUM_IMAGE_SIZE.width,
																GFX_CONSTANTS.MINIMUM_IMAGE_SIZE.height,
																Image.SCALE_DEFAULT));
			final JLabel tmpPicture = new JLabel(tmpIcon);
			picPanel.setMinimumSize(GFX_CONSTANTS.MINIMUM_IMAGE_SIZE);
			picPanel.setPreferredSize(GFX_CONSTANTS.MINIMUM_IMAGE_SIZE);
			picPanel.add(tmpPicture);
		}
		// Refreshing the field stores nothing, so the save label stays as it was.
		final String state = saveState.getText();
		picturePath.setText(myWord.getImagePath());
		saveState.setText(state);
		this.updateUI();
		return picPanel;
	}
	
	private void updateMisspellingList() {
		misspellList.setListData(myWord.getMistakes());
	}
	
	private JPanel makeEditMisspellingPane() {
		final JPanel pane = new JPanel();
		updateMisspellingList();		
		final GridBagLayout gridBag = new GridBagLayout();
		final GridBagConstraints c = new GridBagConstraints();
		pane.setBorder(BorderFactory.createCompoundBorder(
										BorderFactory.createTitledBorder("Edit Common Misspellings"),
										BorderFactory.createEmptyBorder(5,5,5,5)));
		pane.setLayout(gridBag);
		c.anchor   = GridBagConstraints.WEST;
		c.weightx  = 0;
		c.gridx = 0;
		// The prototype string fixes the cell size, so the list does not measure every entry.
		misspellList.setPrototypeCellValue("index 1234567890");
		final JScrollPane scrollPane = new JScrollPane(misspellList);
		scrollPane.setPreferredSize(new Dimension(126, 162));
		scrollPane.setMinimumSize(new Dimension(86, 50));
		c.gridy = 0;
		c.gridx = 0;
		pane.add(scrollPane, c);
		c.gridy = 0;
		c.gridx = 1;
		// The button always starts in Add mode; focusGained on the list switches it to Remove.
		addRemoveButton.setText("Add");
		addRemoveButton.setPreferredSize(new Dimension(80, 26));
		pane.add(addRemoveButton);
		c.gridx = 0;
		c.gridy = 1;
		pane.add(newMisspelling, c);
		return pane;
	}
	
	
	/**
	 * Dispatches on the action command. playSound uses "Play Sound". addRemoveButton switches
	 * between "Add" and "Remove". browseButton keeps the JButton default, its text "Browse".
	 */
	public void actionPerformed(ActionEvent e) {
		if(e.getActionCommand().equals(playSound.getActionCommand())) {
			// Speaks the field text as typed, even before it is committed to the word.
			Speaker.myVoice.speak(sound.getText());
		}
		else if(e.getActionCommand().equals("Remove")) {
			// The selection survives the click because focusLost keeps it when focus passes from
			// the list to this button.
			myWord.removeMistake((String) misspellList.getSelectedValue());
			saveState.setText(SAVED);
			updateMisspellingList();
		}
		else if(e.getActionCommand().equals("Add")) {
			saveState.setText(SAVED);
			// Empty input adds nothing, yet the list is still refreshed and the label set to
			// SAVED.
			if(!newMisspelling.getText().equals("")) {
				myWord.addMistake(newMisspelling.getText());
				newMisspelling.setText("");
			}
			updateMisspellingList();
		}
		else if(e.getActionCommand().equals("Browse")) {
		    final JFileChooser chooser = new JFileChooser("images/");
		    //Add a custom file filter.
		    final ExampleFileFilter filter = new ExampleFileFilter();
		    filter.addExtension("jpg");	    
		    filter.addExtension("gif");
		    filter.addExtension("png");
		    filter.setDescription("jpg gif and png files");
		    chooser.setFileFilter(filter);
		    //Show it.
		    int returnVal = chooser.showOpenDialog(this);
		    //Process the results.
		    if (returnVal == JFileChooser.APPROVE_OPTION) {
		            try {
		                String path = chooser.getSelectedFile().getPath();
		                // Backslash separators become forward slashes, so a Windows path like
		                // images\cat.png is stored as images/cat.png.
		                path = path.replace('\\', '/');
		                myWord.setImagePath(path);
		                makeDisplayImagePane();
		            this.updateUI();
		            } catch (ImageNotFoundException e1) {
		                e1.printStackTrace();
		            }
		      } 
		} 
	}


    /**
     * Focusing the list turns the shared button into Remove for the selected entry.
     */
    public void focusGained(FocusEvent e) {
        if(e.getSource() == misspellList) {
            addRemoveButton.setText("Remove");
            addRemoveButton.setActionCommand("Remove");
        }            
    }
	
	public void focusLost(FocusEvent e) {
		// Focus passing from the list to the button keeps Remove mode and the selection, so the
		// click removes the chosen item. A later permanent loss from the list or button clears the
		// selection and restores Add. Every path here ends with the label at SAVED.
		if(e.getOppositeComponent() == addRemoveButton) {
			saveState.setText(SAVED);
		}
		else {
		// dont do this stuff when temporarily loseing focus
		if(!e.isTemporary()) {
			if(e.getSource() == misspellList ||
			   e.getSource() == addRemoveButton) {
				misspellList.clearSelection();
				addRemoveButton.setText("Add");
				addRemoveButton.setActionCommand("Add");
				saveState.setText(SAVED);
			}
			else {
				saveState.setText(SAVED);
			}
		}
		else {
			saveState.setText(SAVED);
		}
		}
	}
	
	/**
	 * Demo: shows an editor for a new word "test" in a frame; the Word constructor can throw,
	 * hence the throws clause.
	 */
	public static void main(String[] args) throws Exception {
		String[] data = {"one", "two", "three", "four", "five", "six", "seve", "eigh", "nine"};
		JFrame f = new JFrame();		
		Container pane = f.getContentPane();		
		f.setBackground(Color.red);
		f.setSize(520, 549);
		final Word w = new Word("test");
		final WordGraphicalEditor wgd = new WordGraphicalEditor(w);
		JPanel tmpPanel = wgd.getDisplay();
		tmpPanel.setBackground(Color.red);
		pane.add(tmpPanel);
		f.setVisible(true);
	}
	
}
