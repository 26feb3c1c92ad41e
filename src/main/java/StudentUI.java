/*
 * Runs a student's game window in AWT: the constructor pulls word lists, avatar, level and money
 * from the student and their teacher, display opens a fixed-size frame holding a canvas that shows
 * a Lobby map, and update reacts to the integer action codes that the map, account cave and item
 * shop send as observers. Each switch between lobby and game puts a new map on the same canvas,
 * moves the key and mouse listeners to the new map's actor, reloads images and repaints through a
 * two-buffer strategy. display must run before update gets any code other than LOGOUT, since
 * update draws through myCanvas and strategy.
 */
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferStrategy;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class StudentUI extends UserUI implements Observer, WindowListener {
	
	Student user;

	
	//Main Menu/Selection Screen Variables
	public static final int NONE=-1;
	/**
	 * Action codes passed as the Observable argument to update; each selects one branch there.
	 */
	public static final int LOGOUT=0;
	public static final int BEGIN_LOBBY=1;
	public static final int BEGIN_GAME=2;
	public static final int ACCOUNT_CAVE=3;
	public static final int ITEM_SHOP=4;
	public static final int AVATAR_CHANGE=5;
	
	//Window Properties
	public static final int SCREEN_HEIGHT=704;
	public static final int SCREEN_WIDTH=640;
	/**
	 * update wraps the level back to 1 past this count, so finishing level 2 starts level 1 again.
	 */
	public static final int TOTAL_LEVELS=2;
	
	private StudentUICanvas myCanvas;
	private GameMap map;
	private int avatar;
	private int money;
	private int level;
	private WordList random;
	private WordList focused;
	/**
	 * Set when there is no teacher or no word lists; display then logs out instead of opening the
	 * window.
	 */
	private boolean failed=false;
	private AccountCaveUI c;
	private ItemShopUI it;
	private Graphics g;
	BufferStrategy strategy;
	Frame f;
	
	/**
	 * If the student has no teacher or no usable lists, the constructor returns early with failed
	 * set and the word lists and money left unset.
	 */
	public StudentUI(Student u) {
		user = u;
		avatar = u.getAvatar();
		level = u.getLevel();
		
		//Check if a teacher exists
		if (u.getTeacher() == null){
			JOptionPane.showMessageDialog(null, "You're not in a class.\nShout at your principal.");
			failed = true;
			return;
		}
		
		//Copies the teacher's random and focused lists
		WordListList ran = u.getTeacher().getRandomLists();
		WordListList foc = u.getTeacher().getFocusedLists();
		u.getTeacher().getAllLists();
		// When one set is null or empty the other stands in for it, so a teacher with only focused
		// lists gives the game the same lists for both.
		if (ran == null || ran.isEmpty()) ran = foc;
		if (foc == null || foc.isEmpty()) foc = ran;
		// This check covers both sets, because foc was already replaced by ran if it was empty.
		if (foc == null || foc.isEmpty()){
			JOptionPane.showMessageDialog(null, "You have no words to use.\nShout at your teacher.");
			failed = true;
			return;
		}
		random = new WordList();
		// Adds each list in the teacher's set to one fresh WordList, which GameMap later receives.
		for (int i=0; i<ran.size(); i++){
			random.add(ran.getWordList(i));
		}
		
		//As well as for focused
		focused = new WordList();
		for (int i=0; i<foc.size(); i++){
			focused.add(foc.getWordList(i));
		}
		money = u.getMoney();
	}
	
	//Sets up the main screen with the first map if setup is successful
	public void display(){
		// The frame is created before the failure check, so hideUI has a frame to dispose even
		// when setup failed.
		f = new Frame();

		if (failed) {
			update(null, new Integer(LOGOUT));
			return;
		}
		f.setVisible(true);
		// The frame is shown first so its insets are known; adding the top inset keeps the full
		// 704 pixels for the canvas below the title bar.
		f.setSize(SCREEN_WIDTH,SCREEN_HEIGHT+f.insets().top);
		f.setResizable(false);	
		display(f);
		f.addWindowListener(this);
	}
	
	public void hideUI(){
		f.dispose();
	}
	
	//Overloaded version that builds the screen inside the given frame
	public void display(Frame frame){
		// Clears the frame and builds a Lobby and the account cave and item shop windows, with
		// both the map and this UI observing each window so their codes reach update.
		f = frame;
		f.removeAll();
		// With no layout manager, the setBounds call below places the canvas exactly under the top
		// inset.
		f.setLayout(null);
		
		//Sets up the data storage elements
		map = new Lobby(avatar, money);
		map.addObserver(this);
		// The avatar number plus "d.gif" picks the image, scaled to 128 by 128 for the account
		// cave.
		ImageIcon p = new ImageIcon("images/avatars/"+user.getAvatar()+"d.gif");
		Image av = p.getImage().getScaledInstance(128, 128, Image.SCALE_DEFAULT);
		c = new AccountCaveUI(user, av);
		it = new ItemShopUI(user);
		c.addObserver(map);
		c.addObserver(this);
		it.addObserver(map);
		it.addObserver(this);
		
		//Inserts the canvas object to run the gameMap update and paint functions
		myCanvas=new StudentUICanvas(map);
		myCanvas.setBounds(0, f.insets().top, SCREEN_WIDTH, SCREEN_HEIGHT);
		f.add(myCanvas);
		
		//Registers the listeners
        myCanvas.addKeyListener(map.actor);
        // The map's actor takes both key and mouse input; update removes these listeners before
        // replacing the map so the old actor stops getting events.
        myCanvas.addMouseListener(map.actor);
        
        //Sets up a strategy for double buffered video (smoother output)
        myCanvas.requestFocus();
        // The canvas must already sit in a displayable frame for this call, which display()
        // ensures by showing the frame first.
        myCanvas.createBufferStrategy(2);
        strategy = myCanvas.getBufferStrategy();
        g = strategy.getDrawGraphics(); 
        
        //Loads all the images
        map.player.loadImages(myCanvas);
        // Loads the first six chip sets of the map; empty cells of contents are skipped.
        for (int i=0; i<6; i++){
        	map.chipSet[i].loadImages(myCanvas);
        }
        for (int i=0; i<map.contents.length; i++){
        	for (int j=0; j<map.contents[i].length; j++){
        		if (map.contents[i][j]!=null) map.contents[i][j].loadImages(myCanvas);
        	}
        }
        // Letter images load once here through a static call; update does not reload them when it
        // swaps maps.
        Letter.loadLetterImages(myCanvas);
        
        //Paints the contents
        myCanvas.paint(g);
	}
	
	//Update for whenever a student returns from anywhere, main menu logs out, game,
	//shops, and accountcave throw appropriate flags to advance to correct area
	public void update(Observable o, Object arg) {
		// A null argument does nothing; any non-Integer argument fails the cast below.
		if (arg==null) return;
		Integer action=(Integer)arg;
		if (action.intValue() == LOGOUT){
			user.notifyLogout();
        } else if (action.intValue() == BEGIN_LOBBY){		      			
			// Back in the lobby, the session report is recorded and money carried over; a
			// completed level advances it, so level 2 finished gives 3, which wraps to 1.
			user.getReport().update(map.sessionReport);
			money = map.money;
			user.setMoney(money);
			if (map.levelComplete){
				level++;
				if (level>TOTAL_LEVELS) level=1;
				user.setLevel(level);
			}
			// The old map is detached from this UI and the canvas before the new Lobby takes the
			// current avatar and money.
			map.deleteObserver(this);
			myCanvas.removeKeyListener(map.actor);
	        myCanvas.removeMouseListener(map.actor);
			map = new Lobby(avatar, money);
			myCanvas.changeMap(map);
			map.addObserver(this);
			myCanvas.addMouseListener(map.actor);
			myCanvas.addKeyListener(map.actor);
			
			//Load the images
	        map.player.loadImages(myCanvas);
	        for (int i=0; i<6; i++){
	        	map.chipSet[i].loadImages(myCanvas);
	        }
	        for (int i=0; i<map.contents.length; i++){
	        	for (int j=0; j<map.contents[i].length; j++){
	        		if (map.contents[i][j]!=null) map.contents[i][j].loadImages(myCanvas);
	        	}		}
        } else if (action.intValue() == BEGIN_GAME){	
        	map.deleteObserver(this);
			myCanvas.removeKeyListener(map.actor);
	        myCanvas.removeMouseListener(map.actor);
	        // The game map gets the current level, avatar, both merged word lists and money.
	        map = new GameMap(level, avatar, random, focused, money);
	        myCanvas.changeMap(map);
			map.addObserver(this);

			myCanvas.addMouseListener(map.actor);
			myCanvas.addKeyListener(map.actor);

			//Load the images
	        map.player.loadImages(myCanvas);
	        for (int i=0; i<6; i++){
	        	map.chipSet[i].loadImages(myCanvas);
	        }
	        for (int i=0; i<map.contents.length; i++){
	        	for (int j=0; j<map.contents[i].length; j++){
	        		if (map.contents[i][j]!=null) map.contents[i][j].loadImages(myCanvas);
	        	}
	        }
		} else if (action.intValue() == ACCOUNT_CAVE){
			// A fresh cave is built for each visit with the current avatar image, and the map's
			// playingMiniGame is set to GameMap.SHOPPING.
			ImageIcon p = new ImageIcon("images/avatars/"+user.getAvatar()+"d.gif");
			Image av = p.getImage().getScaledInstance(128, 128, Image.SCALE_DEFAULT);
	        c = new AccountCaveUI(user, av);
			c.addObserver(map);
			c.addObserver(this);
	        c.displayInterface();
	        map.playingMiniGame=GameMap.SHOPPING;

        } else if (action.intValue() == ITEM_SHOP){        	
        	it = new ItemShopUI(user);
        	it.addObserver(map);
			it.addObserver(this);
			it.displayInterface();
			map.playingMiniGame=GameMap.SHOPPING;
			
        } else if (action.intValue() == AVATAR_CHANGE){ 
        	// Avatar and money are read back from the student, and only the player's images are
        	// reloaded.
        	map.player.changeAvatar(user.avatar);
        	avatar = user.avatar;
        	money = user.getMoney();
        	map.player.loadImages(myCanvas);
			myCanvas.repaint();

        }
        // LOGOUT skips the redraw because a failed setup logs out before any strategy exists.
        if (action.intValue()!=LOGOUT){
        	g = strategy.getDrawGraphics();      
        	myCanvas.paint(g);
        	strategy.show();
        }
	}
	

	public void windowActivated(WindowEvent e) {}
	public void windowClosed(WindowEvent e) {}
	/**
	 * Closing the window logs the student out, as the LOGOUT code does.
	 */
	public void windowClosing(WindowEvent e) {
		user.notifyLogout();
	}
	public void windowDeactivated(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowOpened(WindowEvent e) {}
}
