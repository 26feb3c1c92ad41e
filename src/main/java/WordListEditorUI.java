/*
 * Shows a Swing panel for editing one word list: a scrollable list of spellings beside New, Edit,
 * Remove and Clear buttons, with instructions below. The list model mirrors the spellings of the
 * loaded list in the same order, so a selected row index is used directly as an index into the
 * word list. Adding and editing open a word editor in an internal frame on the master frame's
 * layered pane. The disabled flag blocks every button until that frame closes. The close handler
 * then re-sorts the list, puts the edited word back (or its saved copy if that add is rejected),
 * and rebuilds the display.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class WordListEditorUI implements Displayable, ActionListener
{
	private JPanel mainPanel;
	private JFrame masterFrame;
	private JLabel listHeader;
	/**
	 * Holds only the spelling strings, at the same indices as the words in realList; every change
	 * to one is matched in the other or followed by a rebuild.
	 */
	private DefaultListModel listContents;
	private JList listOfWords;
	
	WordList realList;
	Word editingWord;
	Word oldWord; //keep track of this so it can be replaced
	
	/**
	 * True while a word editor frame is open; actionPerformed ignores all buttons until
	 * internalFrameClosed resets it.
	 */
	boolean disabled;
	
	private final String INSTRUCTIONS = "<HTML>All the words in your list are displayed above.<br>Add, edit, and remove words with the buttons on<br>the right.  You can clear the list to remove every<br>word at once.</HTML>";
	
	public WordListEditorUI()
	{
		mainPanel = new JPanel(new BorderLayout());
		
		realList = null;
		masterFrame = null;
		disabled = false;
		
		listHeader = new JLabel("No list selected");
		listHeader.setBorder(new EmptyBorder(4, 8, 4, 8));
		mainPanel.add(listHeader, BorderLayout.NORTH);
		
		JLabel l2 = new JLabel(INSTRUCTIONS, JLabel.LEFT);
		l2.setBorder(new EmptyBorder(8, 16, 8, 16));
		mainPanel.add(l2, BorderLayout.SOUTH);
		
		// Zero rows with two columns lays the list out on the left and the button column on the
		// right, adding rows only as needed.
		GridLayout subPanelLayout = new GridLayout(0, 2);
		subPanelLayout.setHgap(18);
		
		JPanel subPanel = new JPanel(subPanelLayout);
		subPanel.setBorder(new EmptyBorder(16, 16, 16, 16));
		
		listContents = new DefaultListModel();
		listOfWords = new JList(listContents);
		listOfWords.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listOfWords.setSelectedIndex(-1);
		// The prototype string fixes every cell's size, so the list does not measure each spelling
		// to size its cells.
		listOfWords.setPrototypeCellValue("index 1234567890");
		
		JScrollPane wordPane = new JScrollPane(listOfWords);
		subPanel.add(wordPane);
		
		GridLayout buttonsLayout = new GridLayout(4, 0);
		buttonsLayout.setVgap(4);
		
		JPanel wlButtons = new JPanel(buttonsLayout);
		wlButtons.setBorder(new EmptyBorder(0, 12, 0, 12));
		
		JButton newWordButton = new JButton("New Word");
		newWordButton.addActionListener(this);
		JButton edtWordButton = new JButton("Edit Word");
		edtWordButton.addActionListener(this);
		JButton remWordButton = new JButton("Remove Word");
		remWordButton.addActionListener(this);
		JButton clrWordButton = new JButton("Clear List");
		clrWordButton.addActionListener(this);
		
		wlButtons.add(newWordButton);
		wlButtons.add(edtWordButton);
		wlButtons.add(remWordButton);
		wlButtons.add(clrWordButton);
		
		subPanel.add(wlButtons);
		mainPanel.add(subPanel, BorderLayout.CENTER);
		
	}
	
	public WordListEditorUI(WordList w)
	{
		this();
		loadNewList(w);
	}
	
	/**
	 * Only this constructor sets masterFrame, and showWordEditor calls getLayeredPane on it, so
	 * New and Edit need a panel built this way.
	 */
	public WordListEditorUI(WordList w, JFrame f)
	{
		this();
		masterFrame = f;
		loadNewList(w);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		String buttonHit = e.getActionCommand();
		
		if(!disabled)
		{
			if(buttonHit.equals("New Word"))
			{
				if(realList != null)
				{
					// oldWord stays null for a new word, so if the close handler's add rejects it,
					// nothing is restored and the new word is dropped.
					editingWord = null;
					oldWord = null;
					
					try
					{
						editingWord = new Word("newword");
					}
					catch(InvalidWordException ex)
					{
						System.err.println("Invalid Word Exception!");
					}
					
					showWordEditor(editingWord);
				}
			}
			
			// A nonzero selection can exist only after loadNewList or refreshDisplay has filled
			// the model from a non-null realList, so realList is set in this branch.
			int index = listOfWords.getSelectedIndex();
			
			if(index != -1)
			{
				if(buttonHit.equals("Edit Word"))
				{
					// Removed from realList but not from listContents, so the display keeps a
					// stale row until the close handler calls refreshDisplay.
					editingWord = realList.getWord(index);
					// A copy, so the old word can still come back if the edited one clashes.
					try
					{
						oldWord = new Word(editingWord);
					}
					catch(InvalidWordException ex)
					{
						System.err.println("Invalid Word Exception!");
					}
					
					realList.remove(editingWord); //we will reset this when the editor is closed
					
					showWordEditor(editingWord);
				}
				
				if(buttonHit.equals("Remove Word"))
				{
					int delete = JOptionPane.showConfirmDialog(masterFrame, "Are you sure want to delete\nthe word " + listContents.elementAt(index) + "?", "Delete word?", JOptionPane.YES_NO_OPTION);
					if(delete == JOptionPane.YES_OPTION)
					{
						// Removes the same index from both the display model and realList, so the
						// two stay aligned without a full rebuild.
						listContents.remove(index);
						realList.remove(index);
					}
				}
			}
			
			if(buttonHit.equals("Clear List"))
			{
				// Asks for confirmation only when rows are shown; a non-empty model also means
				// realList has been loaded.
				if(listContents.size() > 0)
				{
					int delete = JOptionPane.showConfirmDialog(masterFrame, "Are you sure want to delete\nevery word in this list?", "Clear entire list?", JOptionPane.YES_NO_OPTION);
					if(delete == JOptionPane.YES_OPTION)
					{
						// Clears the selection before emptying, so no index is left pointing into
						// the cleared models.
						listOfWords.setSelectedIndex(-1);
						listContents.clear();
						realList.clear();
					}
				}
			}
		}
	}
	
	public void clearDisplay()
	{
		loadNewList(null);
	}
	
	/**
	 * Rebuilds the rows from realList without changing the selection or the loaded list, unlike
	 * loadNewList.
	 */
	public void refreshDisplay()
	{
		listContents.clear();
		
		if(realList != null)
		{
			listHeader.setText("List :  " + realList.getName());
			
			for(int i = 0; i < realList.size(); i++)
			{
				listContents.addElement(realList.getWord(i).getSpelling());
			}
		}
		else
		{
			listHeader.setText("No list selected");
		}
	}
	
	public JPanel getDisplay()
	{
		return mainPanel;
	}
	
	/**
	 * Replaces the loaded list; null shows the empty "No list selected" state, which is how
	 * clearDisplay works.
	 */
	public void loadNewList(WordList w)
	{
		realList = w;
		
		listOfWords.setSelectedIndex(-1);
		listContents.clear();
		
		if(realList != null)
		{
			listHeader.setText("List :  " + realList.getName());
			
			for(int i = 0; i < realList.size(); i++)
			{
				listContents.addElement(realList.getWord(i).getSpelling());
			}
		}
		else
		{
			listHeader.setText("No list selected");
		}
	}
	
	public void showWordEditor(Word w)
	{
		// Resizable and closable, but not maximizable or iconifiable; closing it fires
		// internalFrameClosed below.
		JInternalFrame wordEditor = new JInternalFrame("Word Editor", true, true, false, false);
		
		wordEditor.setSize(520, 550);
		wordEditor.setLocation(32, 32);
		
		wordEditor.addInternalFrameListener(new InternalFrameAdapter()
			{
				public void internalFrameClosed(InternalFrameEvent e)
				{
					disabled = false;
					realList.resort(); //in case the word has changed alphabetically
					
					//check to see if the new word is added successfully.  If it isn't and the old word is still around, it still gets added back.
					if(!realList.add(editingWord) && oldWord != null)
					{
						realList.add(oldWord);
						oldWord = null;
					}
					refreshDisplay();
				}
			});
		
		WordGraphicalEditor wge = new WordGraphicalEditor(w);
		wordEditor.getContentPane().add(wge.getDisplay());
		
		// Layer 5 sits above JLayeredPane.DEFAULT_LAYER (0), so the editor shows over the frame's
		// content.
		masterFrame.getLayeredPane().add(wordEditor, new Integer(5));
		
		wordEditor.setVisible(true);
		// Set after the frame is shown, so every button stays inert until the close handler resets
		// it.
		disabled = true;
	}
	
	/**
	 * Demo entry point with a small sample list; any exception while adding prints FAILURE, and
	 * the editor opens with whatever words were already added.
	 */
	public static void main(String[] args)
	{
		JFrame f = new JFrame("Word List Editor");
		f.setSize(800, 600);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		WordList l = new WordList("Rofling Words");
		try
		{
			l.add(new Word("ROFL"));
			l.add(new Word("OMG"));
			l.add(new Word("WTF"));
			l.add(new Word("LOL"));
			l.add(new Word("LMAO"));
			
			l.add(new Word("ROFKASLALG"));
		}
		catch(Exception e)
		{
			System.out.println("FAILURE");
		}
		WordListEditorUI w = new WordListEditorUI(l, f);
		f.getContentPane().add(w.getDisplay());
		f.setVisible(true);
	}
}
