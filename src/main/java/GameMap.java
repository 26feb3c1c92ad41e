/*
 * Builds a tile map level from a text file, tracks the player's money, health, word lists and
 * collected letters, and reacts to minigame results. The constructor reads the file in a fixed
 * order: tile set name, title, the grid through generateMap, then the story text, so each read
 * depends on the ones before it. An MGLauncher is created with this map as its observer; it
 * reports back through update, which reads playingMiniGame to decide how to treat the result and
 * then notifies this map's own observers with a StudentUI state code.
 */
import java.awt.Image;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class GameMap extends Observable implements Observer {

	public static final int PLAYING_NORMAL_GAME = 0;
	public static final int PLAYING_RAND_GAME = 1;
	public static final int PLAYING_LETTER_GAME = 2;
	public static final int PLAYING_FINAL_GAME = 3;
	public static final int SHOPPING = 4;
	
	public static final int CHANCE_FOR_MISSPELL = 50;
	/**
	 * Health lost or money gained per minigame result, applied in update.
	 */
	public static final int DAMAGE_FROM_RANDOM = 10;
	public static final int DAMAGE_FROM_LETTER = 5;
	public static final int MONEY_FROM_RANDOM = 20;
	public static final int MONEY_FROM_LETTER = 0;
	public static final int MONEY_FROM_FINAL = 200;
	
	//Object that interprets player's actions
	public MapActions actor;
	public String set;
	public Tile[] chipSet;
	/**
	 * Tile codes read from the file, indexed [x][y]; contents uses the same indexing and is null
	 * where a cell is empty.
	 */
	public int[][] tiles;
	public Entity[][] contents;
	protected Avatar player;
	public Report sessionReport;
	//which kind of minigame (if any) the next update comes from
	public int playingMiniGame = PLAYING_NORMAL_GAME;
	//the widget that launches the various games;
	//this class is attached to it as an observer
	public MGLauncher game;
	public WordList random;
	public WordList focused;
	public WordList misspell;
	/**
	 * One slot per character of the goal word; empty slots are null and update fills them from the
	 * front.
	 */
	public Letter[] letters;
	/**
	 * Queue of letters placed after letter games, newest at index 0; its length is the last number
	 * in the map file.
	 */
	public Letter[] generator;
	public Word goal;
	public int money;
	public int lettersToRespawn;
	public boolean levelComplete = false;

	public GameMap(int level, int avatar, WordList rand, WordList foc, int m) {
		money = m;
		actor = new MapActions(this);
		EasyReader inFile = new EasyReader(new StringBuffer("maps/").append(level).append(".map").toString());
		set = inFile.readLine();
		chipSet = new Tile[6];
		Image[] pics = new Image[6];
		ImageIcon[] files = new ImageIcon[6];
		// Loads six tile images from the set named on the first line, images/tiles/<set>/0.gif
		// through 5.gif, each scaled to 64 by 64 pixels.
		for (int i = 0; i < 6; i++) {
			files[i]  = new ImageIcon(new StringBuffer("images/tiles/").append(set).append('/').append(i).append(".gif").toString());
			pics[i] = files[i].getImage().getScaledInstance(GFX_CONSTANTS.TILE_WIDTH,GFX_CONSTANTS.TILE_HEIGHT,Image.SCALE_DEFAULT);
		}
		chipSet[0] = new Tile(pics[0], 0, true);
		chipSet[1] = new Tile(pics[1], 0, false);
		chipSet[2] = new Tile(pics[2], 1, false);
		chipSet[3] = new Tile(pics[3], 2, false);
		chipSet[4] = new Tile(pics[4], 2, true);
		chipSet[5] = new Tile(pics[5], 0, true);

		ImageIcon p = new ImageIcon(new StringBuffer("images/avatars/").append(avatar).append("d.gif").toString());
		Image av = p.getImage();
		player = new Avatar(av.getScaledInstance(GFX_CONSTANTS.TILE_WIDTH, GFX_CONSTANTS.TILE_HEIGHT, Image.SCALE_DEFAULT), avatar, 1,
				100);
		misspell = new WordList("Misspelled Words");
		random = rand;
		focused = foc;
		if (random != null && focused != null) {
			// The goal word has to exist before generateMap runs, since each Letter placed there
			// takes a random character of it.
			goal = chooseWord(true);
			letters = new Letter[goal.getSpelling().length()];
		} else {
			// Without both word lists there is no goal word, and the empty letters array also
			// suppresses the story dialog below.
			letters = new Letter[0];
		}
		inFile.readLine(); // Title
		generateMap(inFile);

		game = new MGLauncher();
		game.addObserver(this);

		sessionReport = new Report();
		sessionReport.setName(new StringBuffer("Session ").append(sessionReport.getDate()).toString());

		String story = ""; // fetch opening paragraph(s)
		// All remaining lines are joined with no separator, so line breaks in the file do not
		// reach the dialog.
		while (!inFile.eof()) {
			String s = inFile.readLine();
			if (s != null) {
				story = new StringBuffer(story).append(s).toString();
			}
		}
		if (letters.length != 0) { // only when there is a goal word
			JOptionPane.showMessageDialog(null, story);
		}
		// Sized only here because lettersToRespawn is the last value generateMap reads.
		generator = new Letter[lettersToRespawn];
		inFile.close();
	}

	//reads the map size, start position, tiles and contents from the file
	protected void generateMap(EasyReader inFile) {
		// The header is width, height, then the player's start column and row.
		int sizeX = inFile.readInt();
		int sizeY = inFile.readInt();
		int startX = inFile.readInt();
		int startY = inFile.readInt();
		tiles = new int[sizeX][sizeY];
		contents = new Entity[sizeX][sizeY];
		player.x = startX;
		player.y = startY;

		inFile.readLine(); /* empty */

		// Tile codes are listed row by row: for a 3-wide map the file order is (0,0), (1,0),
		// (2,0), (0,1) and so on.
		for (int j = 0; j < sizeY; j++) {
			for (int i = 0; i < sizeX; i++) {
				tiles[i][j] = inFile.readInt();
			}
		}
		inFile.readLine(); /* empty */
		int conts = inFile.readInt();

		inFile.readLine(); /* empty */

		// Each entry is a word followed by its column and row; an unrecognised word still consumes
		// its coordinates and leaves the cell empty.
		for (int i = 0; i < conts; i++) {
			String s = inFile.readWord();
			int locX = inFile.readInt();
			int locY = inFile.readInt();
			if (s != null) {
				if (s.equals("Final")) {
					contents[locX][locY] = new Entity(null, 0, Entity.FINAL_CHALLENGE);
				} else if (s.equals("Knight")) {
					ImageIcon q = new ImageIcon("images/knight.gif");
					contents[locX][locY] = new Entity(q.getImage().getScaledInstance(GFX_CONSTANTS.TILE_WIDTH, GFX_CONSTANTS.TILE_HEIGHT, Image.SCALE_DEFAULT), 0, Entity.KNIGHT_SPEAK);
				} else if (s.equals("Letter")) {
					// For a 5-letter goal, Math.random()*5 truncates to an index from 0 to 4.
					contents[locX][locY] = new Letter(goal.getSpelling().charAt((int) (Math.random() * goal.getSpelling().length())));
				} else if (s.equals("Exit")) {
					ImageIcon exit = new ImageIcon("images/exit.gif");
					contents[locX][locY] = new Entity(exit.getImage().getScaledInstance(GFX_CONSTANTS.TILE_WIDTH, GFX_CONSTANTS.TILE_HEIGHT, Image.SCALE_DEFAULT), 0, Entity.EXIT);
				} else if (s.equals("Start")) {
					ImageIcon start = new ImageIcon("images/enter.gif");
					contents[locX][locY] = new Entity(start.getImage().getScaledInstance(GFX_CONSTANTS.TILE_WIDTH, GFX_CONSTANTS.TILE_HEIGHT, Image.SCALE_DEFAULT), 0, Entity.START_GAME);
				} else if (s.equals("Account")) {
					ImageIcon cave = new ImageIcon(new StringBuffer("images/tiles/").append(set).append("/5.gif").toString());
					// The account cave reuses the tile set's sixth image, unscaled.
					contents[locX][locY] = new Entity(cave.getImage(), 0, Entity.ACCOUNT_CAVE);
				} else if (s.equals("Item")) {
					ImageIcon shop = new ImageIcon("images/itemshop.gif");
					contents[locX][locY] = new Entity(shop.getImage(), 0, Entity.ITEM_SHOP);
				} else if (s.equals("Sign")) {
					ImageIcon acave = new ImageIcon("images/acave.gif");
					contents[9][4] = new Entity(acave.getImage(), 0, Entity.NO_ACTION);
				}
			}
		}
		inFile.readLine(); /* empty */
		lettersToRespawn = inFile.readInt();
	}

	public Word chooseWord(boolean type) {
		// With a non-empty misspelled list, about half of all calls return a word from it;
		// otherwise true picks the focused list and false the random list.
		if (misspell.size() != 0 && (Math.random() * 100.0 < CHANCE_FOR_MISSPELL)) {
			return misspell.getWord();
		}
		if (type) { // type == focused
			return focused.getWord();
		} else {
			return random.getWord();
		}
	}

	public void update(Observable o, Object arg) {
		Report r = null;
		// update the report for this session
		if (playingMiniGame != SHOPPING && playingMiniGame != PLAYING_NORMAL_GAME) {
			r = (Report) arg;
			sessionReport.update(r);
		}
		int i = 0; 
		Letter newLetter; 
		// used by this switch, everyone declare here

		switch (playingMiniGame) {
		case PLAYING_RAND_GAME:
			if (r.getCorrect() > 0) {
				money += MONEY_FROM_RANDOM;
				// A correct answer takes the word with that spelling off the misspelled list if it
				// is there.
				Word ms = misspell.getWord(r.getSpelling());
				if (ms != null) {
					if (misspell.contains(ms)) {
						misspell.remove(ms); // minigame success, remove from
												// misspell
					}
				}
			} else {
				player.health -= DAMAGE_FROM_RANDOM;
				// a missed word goes to the misspell list so it can come up again
				Word ms = random.getWord(r.getSpelling());
				misspell.add(ms);
			}
			break;
		case PLAYING_LETTER_GAME:
			if (r.getCorrect() > 0) {
				money += MONEY_FROM_LETTER;
				i = 0;
				
				// Advances i to the first null slot; if every slot is full, i equals the length
				// and the letter is not stored.
				for (; i < letters.length && letters[i] != null; i++) {
				} // find the next empty box
				
				if (i != letters.length) {
					letters[i] = (Letter) contents[player.x][player.y]; // if it's not full, add the letter
				}
				Word ms = misspell.getWord(r.getSpelling());
				if (ms != null) {
					if (misspell.contains(ms)) {
						misspell.remove(ms); // minigame success, remove from misspell
					}
				}
			} else {
				player.health -= DAMAGE_FROM_LETTER;
				Word ms = focused.getWord(r.getSpelling());
				misspell.add(ms);
			}
			
			// The last queued letter is activated, the queue shifts one place toward the end
			// dropping it, and a new inactive letter enters at index 0 and takes the player's
			// cell. With length 3, a letter placed now is activated on the fourth letter game
			// counting this one.
			newLetter = new Letter(goal.getSpelling().charAt((int) (Math.random() * goal.getSpelling().length())));
			newLetter.active = false;
			if (generator[generator.length - 1] != null) {
				generator[generator.length - 1].active = true; //round robin act
			}
			for (i = generator.length - 1; i > 0; i--) {
				generator[i] = generator[i - 1]; // round robin
			}
			generator[0] = newLetter;
			contents[player.x][player.y] = newLetter; // replace the used letter
			break;
		case PLAYING_FINAL_GAME:
			// Money needs at least NUM_WINS_NEEDED correct answers, but the return to the lobby is
			// signalled either way.
			if (r.getCorrect() >= MGLauncher.NUM_WINS_NEEDED) {
				money += MONEY_FROM_FINAL;
			}
			setChanged();
			notifyObservers(new Integer(StudentUI.BEGIN_LOBBY));
			break;
		case SHOPPING:
			// A non-null argument while shopping returns at once, leaving playingMiniGame as
			// SHOPPING and sending nothing.
			if (arg != null) {
				return;
			}
			setChanged();
			notifyObservers(new Integer(StudentUI.NONE));
			break;
		default:
			break;
		}
		playingMiniGame = PLAYING_NORMAL_GAME;
		if (player.health <= 0) {
			JOptionPane.showMessageDialog(null, "Out of health");
			// Each notifyObservers call needs a fresh setChanged, because Observable clears the
			// flag after notifying; without it nothing is sent.
			setChanged();
			notifyObservers(new Integer(StudentUI.BEGIN_LOBBY));
		}
		setChanged();
		// NONE is sent after every handled result, even after BEGIN_LOBBY was sent above.
		notifyObservers(new Integer(StudentUI.NONE));
	}
	/**
	 * Widens Observable's protected setChanged to public so other classes can mark this map
	 * changed.
	 */
	public void setChanged(){
		super.setChanged();
	}
}
