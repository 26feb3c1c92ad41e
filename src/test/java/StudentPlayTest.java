/*
 * Drives a student's session end to end. setUp builds a teacher with one single-word list and a
 * pupil with money, and records the text of each event the pupil sends to observers. Each test
 * opens StudentUI, reads its private map by reflection, and moves the player by sending arrow keys
 * to the map's actor. Dialogs are answered by the Screens background closer, which also collects
 * their label texts in seen for assertions. Mini-game frames are found by title and answered
 * through their text field and ready button.
 */
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.AbstractButton;
import javax.swing.JList;

import junit.framework.TestCase;

/**
 * The student's jobs, played through StudentUI as the login screen starts it: the student's
 * teacher has one word, "ox", so every challenge asks for it.
 */
public class StudentPlayTest extends TestCase
{
	private Student pupil;
	private StudentUI ui;
	/**
	 * Text of the most recent event the pupil sent; it stays null until the first notification.
	 */
	private String lastEvent;

	protected void setUp() throws Exception
	{
		// Screens keeps its state in static fields shared by every test, so it is reset here.
		// Otherwise a press or input left over from an earlier test would be applied to this
		// test's dialogs.
		Screens.seen.clear();
		Screens.press = null;
		Screens.input = null;
		Teacher t = new Teacher("tess", "Tess", "pw");
		WordList list = new WordList("One");
		Word ox = new Word("ox");
		ox.setHint("A farm animal");
		list.add(ox);
		// The list goes into all three groups, so each group the game may draw from holds only the
		// word ox.
		t.getAllLists().addWordList(list);
		t.getFocusedLists().addWordList(list);
		t.getRandomLists().addWordList(list);
		pupil = new Student("pat", "Pat", "pw");
		pupil.setTeacher(t);
		// 1000 is the balance the assertions count from: the shop leaves 400 and a won battle
		// shows 1020.
		pupil.setMoney(1000);
		pupil.addObserver(new Observer()
		{
			public void update(Observable o, Object arg)
			{
				lastEvent = ((DisplayableEvent) arg).getText();
			}
		});
	}

	protected void tearDown()
	{
		// Hides the student screen so that a later title lookup cannot find a stale frame that is
		// still showing.
		if (ui != null)
			ui.hideUI();
	}

	private GameMap map() throws Exception
	{
		// The map field changes when the player moves between the lobby and a level, so it is read
		// afresh on each call.
		return (GameMap) Screens.field(ui, "map");
	}

	private void walk(int... keys) throws Exception
	{
		// Each step sends one KEY_PRESSED event and re-reads the map, because a step can switch
		// it.
		for (int i = 0; i < keys.length; i++)
			Screens.key(map(), keys[i]);
	}

	private void play() throws Exception
	{
		ui = new StudentUI(pupil);
		ui.display();
	}

	private void startLevel() throws Exception
	{
		play();
		// From the lobby start, four steps right and four up reach the level entrance.
		walk(KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT,
			KeyEvent.VK_UP, KeyEvent.VK_UP, KeyEvent.VK_UP, KeyEvent.VK_UP);
	}

	public void testLobbyExitLogsOut() throws Exception
	{
		play();
		assertTrue(map() instanceof Lobby);
		// One step left gives x 3, so the player starts at x 4. The path after that reaches the
		// exit, which sends LOGOUT.
		walk(KeyEvent.VK_LEFT);
		assertEquals(3, map().player.x);
		walk(KeyEvent.VK_LEFT, KeyEvent.VK_LEFT, KeyEvent.VK_UP, KeyEvent.VK_UP, KeyEvent.VK_UP, KeyEvent.VK_UP);
		assertEquals("LOGOUT", lastEvent);
	}

	public void testStudentWithoutTeacherIsLoggedOut() throws Exception
	{
		pupil.setTeacher(null);
		play();
		assertEquals("LOGOUT", lastEvent);
		assertTrue(Screens.seen.contains("You're not in a class."));
	}

	/**
	 * Avatar index 2 costs 600, since the balance drops from 1000 to 400. Buying it also replaces
	 * the map player's icon object.
	 */
	public void testItemShopBuysAnAvatar() throws Exception
	{
		play();
		Object before = map().player.icon;
		walk(KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT,
			KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN);
		Frame shop = Screens.frame("The Item Shop");
		((JList) Screens.find(shop, JList.class, null)).setSelectedIndex(2);
		((AbstractButton) Screens.find(shop, AbstractButton.class, "Buy")).doClick();
		assertEquals(2, pupil.getAvatar());
		assertEquals(400, pupil.getMoney());
		assertNotSame(before, map().player.icon);
		((AbstractButton) Screens.find(shop, AbstractButton.class, "Exit")).doClick();
		assertFalse(shop.isShowing());
		assertEquals(GameMap.PLAYING_NORMAL_GAME, map().playingMiniGame);
	}

	public void testAccountCaveChangesPasswordAndShowsReport() throws Exception
	{
		play();
		// This path reaches the account screen. Its fields t1, t2 and t3 are taken from the
		// private field c.
		walk(KeyEvent.VK_LEFT, KeyEvent.VK_LEFT, KeyEvent.VK_LEFT, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN);
		Frame cave = Screens.frame("Pat's Account Cave");
		AccountCaveUI c = (AccountCaveUI) Screens.field(ui, "c");
		c.t1.setText("wrong");
		c.t2.setText("new");
		c.t3.setText("new");
		((AbstractButton) Screens.find(cave, AbstractButton.class, "Change Password")).doClick();
		// The wrong current password leaves the password unchanged. The second try, with the right
		// current password, sets it.
		assertEquals("pw", pupil.getPassword());
		c.t1.setText("pw");
		((AbstractButton) Screens.find(cave, AbstractButton.class, "Change Password")).doClick();
		assertEquals("new", pupil.getPassword());
		((AbstractButton) Screens.find(cave, AbstractButton.class, "View Report")).doClick();
		assertTrue(Screens.seen.contains("Pat"));
		assertTrue(Screens.seen.contains("Last updated: "));
	}

	public void testStartOpensTheLevelWithItsStory() throws Exception
	{
		startLevel();
		assertFalse(map() instanceof Lobby);
		// The level has a tiles array of length 12 and two letter slots, matching the two letters
		// of ox. The closer records the text of the story dialog.
		assertEquals(12, map().tiles.length);
		assertEquals(2, map().letters.length);
		assertTrue(Screens.seen.toString().contains("The knight guards the bridge"));
	}

	public void testRandomBattleWrongThenRight() throws Exception
	{
		startLevel();
		walk(KeyEvent.VK_DOWN, KeyEvent.VK_DOWN);
		// The wrong spelling leaves health at 90 and puts the word in the misspelled list. The
		// right spelling raises the map's money to 1020 and empties that list.
		Screens.answer(battle(), "xo");
		assertEquals(90, map().player.health);
		assertNotNull(map().misspell.getWord("ox"));
		Screens.answer(battle(), "ox");
		assertEquals(1020, map().money);
		assertEquals(0, map().misspell.size());
	}

	/**
	 * Walks to and fro on battle ground until a random battle starts.
	 */
	private Frame battle() throws Exception
	{
		// Battles start at random, so the player steps right and left in turn, checking after each
		// step for PLAYING_RAND_GAME, for at most 400 steps.
		for (int i = 0; i < 400 && map().playingMiniGame != GameMap.PLAYING_RAND_GAME; i++)
			walk(i % 2 == 0 ? KeyEvent.VK_RIGHT : KeyEvent.VK_LEFT);
		return Screens.frame("Oh no! A Random Battle!");
	}

	public void testLetterChallengeGivesTheLetter() throws Exception
	{
		startLevel();
		// The path ends at the challenge tile contents[3][2]. Answering ox puts a letter of ox in
		// slot 0 and makes the tile inactive.
		walk(KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT);
		Screens.answer(Screens.frame("A Letter Challenge!"), "ox");
		assertTrue("ox".indexOf(map().letters[0].letter) >= 0);
		assertFalse(map().contents[3][2].active);
	}

	public void testStatusBarSwapsTrashesAndHints() throws Exception
	{
		startLevel();
		GameMap m = map();
		m.letters[0] = new Letter('x');
		m.letters[1] = new Letter('o');
		// At y 30, x 420 and 450 hit letter slots 0 and 1, 500 hits the trash and 570 the hint.
		// Clicking two slots swaps their letters, and a slot followed by the trash empties that
		// slot.
		Screens.click(m, 420, 30);
		Screens.click(m, 450, 30);
		assertEquals('o', m.letters[0].letter);
		Screens.click(m, 420, 30);
		Screens.click(m, 500, 30);
		assertNull(m.letters[0]);
		// The closer presses the hint dialog's text-hint button, and the hint's label is recorded.
		Screens.press = "View Text Hint";
		Screens.click(m, 570, 30);
		assertTrue(Screens.seen.contains("A farm animal"));
	}

	public void testKnightLetsTheRightWordPassAndTheFinalEndsTheLevel() throws Exception
	{
		startLevel();
		GameMap m = map();
		m.letters[0] = new Letter('o');
		m.letters[1] = new Letter('x');
		// Slots holding o then x spell ox. From x 8, y 4, one step right meets the knight and
		// completes the level.
		m.player.x = 8;
		m.player.y = 4;
		walk(KeyEvent.VK_RIGHT);
		assertTrue(m.levelComplete);
		walk(KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_UP, KeyEvent.VK_UP, KeyEvent.VK_UP);
		Frame last = Screens.frame("Final Game UI!!!");
		// After NUM_WINS_NEEDED right answers the final game closes and the player returns to the
		// lobby. The pupil then holds MONEY_FROM_FINAL more money, reaches level 2 and has 5
		// attempts on the report.
		for (int i = 0; i < MGLauncher.NUM_WINS_NEEDED; i++)
			Screens.answer(last, "ox");
		assertFalse(last.isShowing());
		assertTrue(map() instanceof Lobby);
		assertEquals(1000 + GameMap.MONEY_FROM_FINAL, pupil.getMoney());
		assertEquals(2, pupil.getLevel());
		assertEquals(5, pupil.getReport().getAttempted());
	}

	/**
	 * The launcher reports once per game. The second game's report must count only its own rounds,
	 * all correct, with nothing carried over from the first, wrongly answered game.
	 */
	public void testEachFinalGameCountsItsOwnRounds() throws Exception
	{
		MGLauncher launcher = new MGLauncher();
		final java.util.List reports = new java.util.ArrayList();
		launcher.addObserver((o, r) -> reports.add(r));
		for (int game = 0; game < 2; game++)
		{
			launcher.playFinalGame(pupil.getTeacher().getFocusedLists().getWordList(0), new java.awt.image.BufferedImage(1, 1, 1));
			Frame f = Screens.frame("Final Game UI!!!");
			for (int i = 0; i < MGLauncher.NUM_WINS_NEEDED; i++)
				Screens.answer(f, game == 0 ? "no" : "ox");
		}
		assertEquals(2, reports.size());
		assertEquals(MGLauncher.NUM_WINS_NEEDED, ((Report) reports.get(1)).getAttempted());
		assertEquals(MGLauncher.NUM_WINS_NEEDED, ((Report) reports.get(1)).getCorrect());
	}
}
