/*
 * Tests GameMap's rules on map 1 with a one-word list holding "ox". It reads and sets the map's
 * fields directly and feeds mini-game results through update, as a finished game would. An
 * observer keeps the first thing the map notifies. Further tests check the map files, the lobby,
 * EasyReader, and StudentUI's level wrap after the last level.
 */
import java.awt.event.KeyEvent;
import java.util.Observable;
import java.util.Observer;

import junit.framework.TestCase;

/**
 * The rules the student's jobs rest on: results of each mini-game, the gate, letter respawn, the
 * map files and the level after the last.
 */
public class GameMapTest extends TestCase
{
	private GameMap map;
	private Word ox;
	private Object notified;

	protected void setUp() throws Exception
	{
		Screens.seen.clear();
		Letter.loadLetterImages(new StudentUICanvas(null));
		ox = new Word("ox");
		WordList list = new WordList();
		list.add(ox);
		// The one list is passed twice; the level-2 map later reads them back as map.random and
		// map.focused.
		map = new GameMap(1, 1, list, list, 0);
		map.addObserver(new Observer()
		{
			public void update(Observable o, Object arg)
			{
				// Only the first notification is kept, so later ones cannot overwrite the value
				// the final-game test checks.
				if (notified == null)
					notified = arg;
			}
		});
	}

	/**
	 * Sets which mini-game is running, then reports correct answers out of one try for "ox".
	 */
	private void result(int game, int correct)
	{
		map.playingMiniGame = game;
		map.update(null, new Report(correct, 1, "game", "ox"));
	}

	public void testRandomBattleResults()
	{
		// A wrong answer costs DAMAGE_FROM_RANDOM health and records "ox" as misspelled. A right
		// one pays MONEY_FROM_RANDOM and clears it. Both count in the session report, and play
		// returns to the normal game.
		result(GameMap.PLAYING_RAND_GAME, 0);
		assertEquals(100 - GameMap.DAMAGE_FROM_RANDOM, map.player.health);
		assertSame(ox, map.misspell.getWord("ox"));
		result(GameMap.PLAYING_RAND_GAME, 1);
		assertEquals(GameMap.MONEY_FROM_RANDOM, map.money);
		assertEquals(0, map.misspell.size());
		assertEquals(2, map.sessionReport.getAttempted());
		assertEquals(GameMap.PLAYING_NORMAL_GAME, map.playingMiniGame);
	}

	public void testScrambleRefusesWordsThatNoSwapChanges() throws Exception
	{
		// Every swap of "aa" gives "aa" again, so the word cannot be scrambled.
		assertFalse(new MGScramble().isValid(new Word("aa")));
		assertTrue(new MGScramble().isValid(new Word("ab")));
	}

	public void testLetterResultsAndRespawn()
	{
		// The player stands on the letter at 3,2. A wrong answer costs health, leaves letter slot
		// 0 empty and puts a new, inactive letter on that square. A right answer collects that
		// letter into slot 0. The letter becomes active again only one game later.
		map.player.x = 3;
		map.player.y = 2;
		Letter picked = (Letter) map.contents[3][2];
		result(GameMap.PLAYING_LETTER_GAME, 0);
		assertEquals(100 - GameMap.DAMAGE_FROM_LETTER, map.player.health);
		assertNull(map.letters[0]);
		Letter first = (Letter) map.contents[3][2];
		assertNotSame(picked, first);
		assertFalse(first.active);
		result(GameMap.PLAYING_LETTER_GAME, 1);
		assertSame(first, map.letters[0]);
		assertFalse(first.active);
		result(GameMap.PLAYING_LETTER_GAME, 1);
		assertTrue("a used letter comes back after lettersToRespawn more games", first.active);
	}

	public void testFinalRewardNeedsFiveRight()
	{
		map.playingMiniGame = GameMap.PLAYING_FINAL_GAME;
		// Four right out of nine pays nothing and notifies 1; five right out of six pays
		// MONEY_FROM_FINAL.
		map.update(null, new Report(4, 9, "Final Game", ""));
		assertEquals(0, map.money);
		assertEquals(Integer.valueOf(1), notified);
		map.playingMiniGame = GameMap.PLAYING_FINAL_GAME;
		map.update(null, new Report(5, 6, "Final Game", ""));
		assertEquals(GameMap.MONEY_FROM_FINAL, map.money);
	}

	public void testGateRefusesWrongOrMissingLetters()
	{
		// Facing the gate at 9,4 holding x then o, which is "ox" in the wrong order, the step
		// right is refused and the letters are taken. Holding only o is refused too, and the
		// player stays at x 8.
		map.player.x = 8;
		map.player.y = 4;
		map.letters[0] = new Letter('x');
		map.letters[1] = new Letter('o');
		Screens.key(map, KeyEvent.VK_RIGHT);
		assertFalse(map.levelComplete);
		assertTrue(map.contents[9][4].active);
		assertNull(map.letters[0]);
		map.letters[0] = new Letter('o');
		Screens.key(map, KeyEvent.VK_RIGHT);
		assertFalse(map.levelComplete);
		assertNull(map.letters[0]);
		assertEquals(8, map.player.x);
	}

	public void testOpenGroundStartsBattlesAndWallsBlock()
	{
		boolean battle = false;
		// Battles on open ground are random, so 500 tries are made. Chip 0 always moves, chip 2
		// always blocks, and chip 1 must start a battle at least once.
		for (int i = 0; i < 500; i++)
		{
			battle |= map.chipSet[1].interact(map.player) == Entity.RANDOM_BATTLE;
			assertEquals(Entity.MOVE_ACTION, map.chipSet[0].interact(map.player));
			assertEquals(Entity.NO_ACTION, map.chipSet[2].interact(map.player));
		}
		assertTrue(battle);
	}

	public void testMapFilesAreRead()
	{
		// Map 1 is 12 by 10, with the gate knight at 9,4 and the final challenge at 10,1. The
		// lobby has no letters and its start square at 8,1. Map 2 puts its knight at 1,5.
		assertEquals(12, map.tiles.length);
		assertEquals(10, map.tiles[0].length);
		assertEquals(1, map.player.x);
		assertEquals(Entity.KNIGHT_SPEAK, map.contents[9][4].actType);
		assertEquals(Entity.FINAL_CHALLENGE, map.contents[10][1].actType);
		assertEquals(2, map.generator.length);
		assertTrue(Screens.seen.toString().contains("Collect the letters"));
		GameMap lobby = new Lobby(1, 0);
		assertEquals(0, lobby.letters.length);
		assertEquals(Entity.START_GAME, lobby.contents[8][1].actType);
		assertEquals(Entity.NO_ACTION, lobby.contents[9][4].actType);
		GameMap two = new GameMap(2, 1, map.random, map.focused, 0);
		assertEquals(Entity.KNIGHT_SPEAK, two.contents[1][5].actType);
	}

	public void testEasyReaderReadsLinesWordsAndNumbers() throws Exception
	{
		java.io.File f = new java.io.File("target/easy.txt");
		java.io.FileWriter w = new java.io.FileWriter(f);
		// readInt reads 3 and 4 but leaves the newline after 4, so the next readLine returns "".
		// readWord then skips the two leading spaces before "Word". After 7, readLine takes the
		// rest of that line, so eof is false until "last line" is read.
		w.write("name here\n3 4\n  Word 7\nlast line\n");
		w.close();
		EasyReader in = new EasyReader(f.getPath());
		assertEquals("name here", in.readLine());
		assertEquals(3, in.readInt());
		assertEquals(4, in.readInt());
		assertEquals("", in.readLine());
		assertEquals("Word", in.readWord());
		assertEquals(7, in.readInt());
		in.readLine();
		assertFalse(in.eof());
		assertEquals("last line", in.readLine());
		assertTrue(in.eof());
		in.close();
	}

	public void testLevelAfterTheLastIsTheFirst() throws Exception
	{
		// A student on the last level completes the map and goes back to the lobby, and the level
		// wraps to 1; the UI's map field is read by name.
		Teacher t = new Teacher("tess", "Tess", "pw");
		t.getFocusedLists().addWordList(map.focused);
		Student s = new Student("pat", "Pat", "pw");
		s.setTeacher(t);
		s.setLevel(StudentUI.TOTAL_LEVELS);
		StudentUI ui = new StudentUI(s);
		ui.display();
		ui.update(null, Integer.valueOf(StudentUI.BEGIN_GAME));
		((GameMap) Screens.field(ui, "map")).levelComplete = true;
		ui.update(null, Integer.valueOf(StudentUI.BEGIN_LOBBY));
		assertEquals(1, s.getLevel());
		ui.hideUI();
	}
}
