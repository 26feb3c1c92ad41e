/*
 * Tests the word-list tab, the list editor, the single-word editor, the file filter and the report
 * viewer, with no server. Button presses and focus events go to the event thread through
 * Screens.edt, and private fields are reached with Screens.field. The word editor commits a field
 * when it loses focus, so leave sets the text and then calls focusLost on every listener. Editors
 * open as internal frames in the test frame's layered pane, and each is closed and removed after
 * use.
 */
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.text.JTextComponent;

import junit.framework.TestCase;
import myRenderer.DocumentRenderer;

/**
 * The teacher's Words tab with its list and word editors, and the report window with printing.
 */
public class WordsAndReportsTest extends TestCase
{
	/**
	 * Parent window for the tab and the editors. tearDown disposes of it after each test.
	 */
	private JFrame frame = new JFrame();

	protected void setUp()
	{
		Screens.seen.clear();
		Screens.press = "OK";
		Screens.input = null;
	}

	protected void tearDown()
	{
		frame.dispose();
	}

	/**
	 * to becomes the focus event's opposite component. Passing the Undo button shows that moving
	 * focus to Undo throws the typed text away rather than committing it.
	 */
	private static void leave(Object editor, String field, String text, Object to) throws Exception
	{
		JTextComponent c = (JTextComponent) Screens.field(editor, field);
		c.setText(text);
		java.awt.event.FocusListener[] ls = c.getFocusListeners();
		for (int i = 0; i < ls.length; i++)
		{
			java.awt.event.FocusListener l = ls[i];
			Screens.edt(() -> l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST, false, (java.awt.Component) to)));
		}
	}

	private WordGraphicalEditor openEditor(WordListEditorUI lists, String button) throws Exception
	{
		Screens.edt(() -> lists.actionPerformed(new ActionEvent(this, 0, button)));
		// find returns the first editor in the pane, so each editor is closed before the next one
		// is opened.
		return (WordGraphicalEditor) Screens.find(frame.getLayeredPane(), WordGraphicalEditor.class, null);
	}

	private void closeEditor() throws Exception
	{
		JInternalFrame f = (JInternalFrame) Screens.find(frame.getLayeredPane(), JInternalFrame.class, null);
		f.setClosed(true);
		// The closed frame is also removed from the pane, so the next find cannot return it.
		frame.getLayeredPane().remove(f);
	}

	public void testWordTabListsAndGroups() throws Exception
	{
		Teacher t = new Teacher("tess", "Tess", "pw");
		WordTab tab = new WordTab(t, frame);
		// input becomes the name typed into the prompt that the add button opens.
		Screens.input = "Week";
		Screens.edt(() -> tab.addList.doClick());
		assertEquals("Week", t.getAllLists().getWordList(0).getName());
		tab.voidList.setSelectedIndex(0);
		Screens.edt(() -> tab.randomButton.doClick());
		Screens.edt(() -> tab.focusedButton.doClick());
		assertEquals(1, t.getRandomLists().size());
		assertEquals(1, t.getFocusedLists().size());
		Screens.edt(() -> tab.removeRandom.doClick());
		assertEquals(0, t.getRandomLists().size());
		Screens.input = "Spare";
		Screens.edt(() -> tab.addList.doClick());
		// Index 1 is selected before 0 so that the selection of list 0 is a change. Removing that
		// list also drops it from the focused group.
		tab.voidList.setSelectedIndex(1);
		tab.voidList.setSelectedIndex(0);
		Screens.edt(() -> tab.removeList.doClick());
		assertEquals("Spare", t.getAllLists().getWordList(0).getName());
		assertEquals(1, t.getAllLists().size());
		assertEquals(0, t.getFocusedLists().size());
		// A cancelled name makes no list; a deselection or a new list leaves none to add to a group.
		Screens.press = "Cancel";
		Screens.edt(() -> tab.addList.doClick());
		assertEquals(1, t.getAllLists().size());
		tab.voidList.setSelectedIndex(0);
		tab.voidList.clearSelection();
		assertFalse(tab.randomButton.isEnabled());
		tab.voidList.setSelectedIndex(0);
		Screens.edt(() -> tab.addList.doClick());
		assertFalse(tab.focusedButton.isEnabled());
	}

	public void testListEditorAddsEditsRemovesAndClearsWords() throws Exception
	{
		WordList list = new WordList("Week");
		WordListEditorUI lists = new WordListEditorUI(list, frame);
		// New Word opens an empty editor, and the word appears in the list once its spelling field
		// loses focus.
		leave(openEditor(lists, "New Word"), "spelling", "yak", null);
		closeEditor();
		assertNotNull(list.getWord("yak"));
		JList shown = (JList) Screens.field(lists, "listOfWords");
		shown.setSelectedIndex(0);
		// Editing the spelling renames the word in place, so the old spelling is no longer found.
		leave(openEditor(lists, "Edit Word"), "spelling", "yaks", null);
		closeEditor();
		assertNull(list.getWord("yak"));
		assertNotNull(list.getWord("yaks"));
		// Yes answers the remove confirmation.
		Screens.press = "Yes";
		shown.setSelectedIndex(0);
		Screens.edt(() -> lists.actionPerformed(new ActionEvent(this, 0, "Remove Word")));
		assertEquals(0, list.size());
		list.add(new Word("one"));
		list.add(new Word("two"));
		lists.loadNewList(list);
		shown.setSelectedIndex(1);
		// Giving the second word the first word's spelling is refused, and two stays in the list.
		leave(openEditor(lists, "Edit Word"), "spelling", "one", null);
		closeEditor();
		assertNotNull(list.getWord("two"));
		Screens.edt(() -> lists.actionPerformed(new ActionEvent(this, 0, "Clear List")));
		assertEquals(0, list.size());
	}

	public void testWordEditorRules() throws Exception
	{
		Word w = new Word("ox");
		WordGraphicalEditor e = new WordGraphicalEditor(w);
		// A spelling containing ~ is rejected. The word and the field both keep ox, and the
		// recorded dialog text names InvalidWordException.
		leave(e, "spelling", "o~x", null);
		assertEquals("ox", w.getSpelling());
		assertEquals("ox", ((JTextComponent) Screens.field(e, "spelling")).getText());
		assertTrue(Screens.seen.toString().contains("InvalidWordException"));
		leave(e, "spelling", "yak", Screens.find(e, AbstractButton.class, "Undo"));
		assertEquals("ox", ((JTextComponent) Screens.field(e, "spelling")).getText());
		leave(e, "definition", "A farm animal", null);
		assertEquals("A farm animal", w.getDef());
		// A path to an existing image loads it, while a missing file leaves the earlier path in
		// place.
		leave(e, "picturePath", "images/words/clown.jpg", null);
		assertNotNull(w.getImage());
		leave(e, "picturePath", "images/words/none.jpg", null);
		assertEquals("images/words/clown.jpg", w.getImagePath());

		((JTextComponent) Screens.field(e, "newMisspelling")).setText("oks");
		// The same button adds the typed misspelling. Once the misspelling list has gained focus
		// and has a selection, it removes the selected entry instead.
		AbstractButton addRemove = (AbstractButton) Screens.field(e, "addRemoveButton");
		Screens.edt(() -> addRemove.doClick());
		assertEquals(1, w.numMistakes());
		JList mistakes = (JList) Screens.field(e, "misspellList");
		e.focusGained(new FocusEvent(mistakes, FocusEvent.FOCUS_GAINED));
		mistakes.setSelectedIndex(0);
		Screens.edt(() -> addRemove.doClick());
		assertEquals(0, w.numMistakes());
		((AbstractButton) Screens.field(e, "playSound")).doClick();
		e.buildDisplay(new Word("yak"));
		// After another word is displayed, the browse button's chooser is counted by its File
		// Name: label, which must appear exactly once.
		Screens.seen.clear();
		AbstractButton browse = (AbstractButton) Screens.field(e, "browseButton");
		Screens.edt(() -> browse.doClick());
		assertEquals(1, Screens.seen.stream().filter(s -> "File Name:".equals(s)).count());

		// With the jpg extension added, the filter accepts the directory and the jpg file but not
		// the wav file.
		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension("jpg");
		assertTrue(filter.accept(new File("images")));
		assertTrue(filter.accept(new File("images/words/clown.jpg")));
		assertFalse(filter.accept(new File("sounds/bugle.wav")));
	}

	public void testReportViewGoBackAndPrint() throws Exception
	{
		// One empty child and 30 filled children make the report long enough to print on more than
		// one page.
		Report top = new Report(0, 0, "Class", "");
		Report empty = new Report(0, 0, "Absent", "");
		top.update(empty);
		for (int i = 0; i < 30; i++)
			top.update(new Report(1, 2, "Student " + i, ""));
		ReportUI ui = new ReportUI(top);
		Report first = top.getReports()[0];
		((JList) Screens.find(ui, JList.class, null)).setSelectedIndex(0);
		((AbstractButton) Screens.find(ui, AbstractButton.class, ReportUI.VIEW_TEXT)).doClick();
		// View shows the selected child report itself, and the back button returns the very same
		// parent object.
		assertSame(first, ui.getReport());
		((AbstractButton) Screens.find(ui, AbstractButton.class, ReportUI.PREV_TEXT)).doClick();
		assertSame(top, ui.getReport());
		((JList) Screens.find(ui, JList.class, null)).setSelectedIndex(java.util.Arrays.asList(top.getReports()).indexOf(empty));
		((AbstractButton) Screens.find(ui, AbstractButton.class, ReportUI.VIEW_TEXT)).doClick();
		assertSame(empty, ui.getReport());
		// For the empty child, the percent-correct field of the second display panel stays blank.
		assertEquals("", ((JTextComponent) Screens.field(((Object[]) Screens.field(ui, "myDisplay"))[1], "perCor")).getText());
		((AbstractButton) Screens.find(ui, AbstractButton.class, ReportUI.PREV_TEXT)).doClick();

		// Cancel dismisses the print dialog. The renderer set up by the button is then printed
		// page by page onto white images.
		Screens.press = "Cancel";
		Screens.edt(() -> ((AbstractButton) Screens.find(ui, AbstractButton.class, ReportUI.PRINT_REPORT)).doClick());
		DocumentRenderer printer = (DocumentRenderer) Screens.field(ui, "printer");
		PageFormat format = new PageFormat();
		int pages = 0;
		boolean inked = false;
		while (true)
		{
			BufferedImage page = new BufferedImage((int) format.getWidth(), (int) format.getHeight(), BufferedImage.TYPE_INT_RGB);
			java.awt.Graphics g = page.getGraphics();
			g.setColor(java.awt.Color.WHITE);
			g.fillRect(0, 0, page.getWidth(), page.getHeight());
			// NO_SUCH_PAGE ends the loop. On each page, the row 5 pixels below the imageable top
			// is scanned for any pixel that is not white.
			if (printer.print(g, format, pages) == Printable.NO_SUCH_PAGE)
				break;
			for (int x = 0; x < page.getWidth(); x++)
				inked |= page.getRGB(x, (int) format.getImageableY() + 5) != 0xffffffff;
			pages++;
		}
		// More than one page shows that the long report was split into pages, and the ink shows
		// that text was drawn.
		assertTrue(pages > 1);
		assertTrue(inked);
	}
}
