import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Handles keyboard movement over the tile map and mouse clicks on the top status bar, and draws
 * the map, the player and the letter bar onto a canvas.
 */
public class MapActions implements KeyListener, MouseListener {

	/**
	 * Pixel x of the trash icon. Clicks between this and 544 on a selected letter discard it.
	 */
	public static final int TRASH_X = 480;
	/**
	 * Pixel x of the rightmost letter slot. Each earlier slot sits 32 pixels further left.
	 */
	public static final int LETTER_RIGHT_X = 422;
	public static final int SPACE_BETWEEN_LETTERS = 8;
	
	//The index of the selected letter in the goal bar.  If -1, no letter is selected.
	private int selectedLetter = -1;
	//The actions requested often involve modifing the GameMap
	private GameMap map;
	//The image to be placed into the top trash icon of the goal display
	private Image trash;
	
	/**
	 * 
	 * The recommended way to instantiate this class.  Links in the GameMap to be
	 * effected and also prepares the trash can image.
	 * 
	 *@param m The GameMap
	 */
	public MapActions(GameMap m){
		map = m;
		ImageIcon icon=new ImageIcon("images/trash.gif");
		trash = icon.getImage();
	}
	
	/**
	 * Paints the GameMap to the specified Graphics buffer with the specified observer.
	 * 
	 * @param graphics The buffer (ideally an Image created by Component.createImage()) 
	 * @param canvas The observer object (ideally the StudentUICanvas does this job)
	 */
	public void paint(Graphics graphics, StudentUICanvas canvas){
		
		//Find the maximum number of tiles that can be displayed at one time.
		int numTilesTall  = (canvas.getHeight()-GFX_CONSTANTS.TILE_HEIGHT)/GFX_CONSTANTS.TILE_HEIGHT;
		// The top 64 pixels hold the status bar, so only the height below it counts for tiles. All
		// tiles are 64x64.
		int numTilesWide  = canvas.getWidth()/GFX_CONSTANTS.TILE_WIDTH;
		//Find the player's coordinates.
		int centerXPos = map.player.x, centerYPos = map.player.y;
		//Avoid going off the left side of the map
		if(centerXPos-numTilesWide/2<0){
			// Clamps the view to the left edge. It is applied before the right-edge clamp, so on a
			// map narrower than the view the right edge wins and startX can go negative.
			centerXPos = numTilesWide/2;
		}
		//Avoid going off the top of the map
		if(centerYPos-numTilesTall/2<0){
			centerYPos = numTilesTall/2;
		}
		//Avoid going off the right side of the map
		if(centerXPos+numTilesWide/2>map.tiles.length){
			// Keeps endX at or below tiles.length, so the drawing loops never index past the last
			// column.
			centerXPos = map.tiles.length-numTilesWide/2;
		}
		//Avoid going off the bottom of the map
		if(centerYPos+numTilesTall/2>map.tiles[0].length){
			centerYPos = map.tiles[0].length-numTilesTall/2;
		}
		//Find upper left X
		int startX = centerXPos-numTilesWide/2;
		//Find upper left Y
		int startY = centerYPos-numTilesTall/2;
		//Find the lower right X
		int endX   = centerXPos+numTilesWide/2;
		//Find the lower right Y
		int endY   = centerYPos+numTilesTall/2;
		
		/*
		 * The following loops draw the ground and the contents, then the player is drawn
		 */
		for(int i = startX;i<endX;i++){
			for(int j = startY;j<endY;j++){
				// Ground is drawn first, contents over it, and the player last, so that later
				// layers cover earlier ones. Rows shift down by one tile (+1) to leave room for
				// the status bar.
				graphics.drawImage(map.chipSet[map.tiles[i][j]].icon, (i-startX)*GFX_CONSTANTS.TILE_WIDTH, (j-startY+1)*GFX_CONSTANTS.TILE_HEIGHT, canvas);
			}
		}
		for(int i = startX; i < endX; i++){
			for(int j = startY; j < endY; j++){
				// Inactive contents, such as an opened gate, are skipped, so the ground shows
				// through.
				if(map.contents[i][j] != null && map.contents[i][j].icon != null && map.contents[i][j].active){
					graphics.drawImage(map.contents[i][j].icon, (i-startX)*GFX_CONSTANTS.TILE_WIDTH, (j-startY+1)*GFX_CONSTANTS.TILE_HEIGHT, canvas);
				}
			}
		}
		// The player is drawn relative to the clamped view. Near an edge this places the player
		// off-centre rather than in the middle column.
		graphics.drawImage(map.player.icon, (map.player.x-startX)*GFX_CONSTANTS.TILE_WIDTH, (map.player.y-startY+1)*GFX_CONSTANTS.TILE_HEIGHT, canvas);
		
		/*
		 * Draws the upper status bar
		 */
		//If there are letters (If there are not then the lobby is being shown
		if(map.letters.length != 0){
			//Draw background
			graphics.setColor(Color.BLACK);
			// This is a fixed 640-pixel bar. The hint-button and letter coordinates below assume
			// this width.
			graphics.fillRect(0, 0, 640, 64);
			//Draw trash
			graphics.drawImage(trash, TRASH_X, 0, canvas);
			//Draw hint button
			graphics.setColor(Color.YELLOW);
			// The hint box spans x 547-607 and y 27-52. mouseClicked treats any click with x > 544
			// in the bar as a hint request.
			graphics.drawRect(547, 27, 60, 25);
			//Draw the health, money, and hint button text
			graphics.setColor(Color.WHITE);
			graphics.drawString("Health: " + map.player.health, 550, 16);
			graphics.drawString("Click here", 550, 38);
			graphics.drawString("   for hint", 550, 48);
			graphics.drawString("Money: " + map.money, 550, 26);
		}else{
			//Else display the lobby title screen.
			ImageIcon lobbyIcon=new ImageIcon("images/lobbytitle.gif");
			// An empty letters array marks the lobby, which has no goal word to show.
			graphics.drawImage(lobbyIcon.getImage(), 0, 0, canvas);
		}
		
		/*
		 * Display the letters above in the top status bar,
		 * and mark the selected letter (if applicable)
		 */
		//This just puts the letter's images in the correct places
		for(int i = 0; i < map.letters.length; i++){
			// Letters are placed from the right. Array index length-1 goes at LETTER_RIGHT_X, and
			// index 0 goes (length-1)*32 pixels further left. Empty slots are skipped.
			if(map.letters[map.letters.length-i-1] != null){
				graphics.drawImage(map.letters[map.letters.length-i-1].icon, LETTER_RIGHT_X-i*32, 0, canvas);
			}
		}
		//If a letter in the top status bar is selected
		if(selectedLetter >= 0){
			//Draw a border around the selected letters
			graphics.setColor(Color.YELLOW);
			int offset = 19;
			// This is the same right-anchored position as the drawing loop, shifted in by 19 so
			// the 26-pixel box sits inside the letter's image.
			graphics.drawRect(LETTER_RIGHT_X-(map.letters.length-selectedLetter-1)*32+offset, offset, 26, 26);
		}
	}

	/**
	 * Attached to the KeyListener on the gamemap.
	 */
	public void keyPressed(KeyEvent e) {
		//If we are playing a MiniGame we ignore the event.
		if(map.playingMiniGame!= 0){
			// Movement freezes while a mini game is running. The game resets playingMiniGame when
			// it ends.
			return;
		}
		// Moves are bounds-checked against the map before any interaction, so targetX and targetY
		// always index inside tiles and contents.
		int action, targetX = map.player.x, targetY = map.player.y;
		//Figure up where the player is moving
		if(e.getKeyCode() == KeyEvent.VK_RIGHT && targetX < map.tiles.length-1){
			map.player.setIcon(map.player.myIcons[GFX_CONSTANTS.AVATAR_RIGHT]);
			targetX++;
		}else if(e.getKeyCode() == KeyEvent.VK_LEFT && targetX > 0){
			map.player.setIcon(map.player.myIcons[GFX_CONSTANTS.AVATAR_LEFT]);
			targetX--;
		}else if(e.getKeyCode() == KeyEvent.VK_UP && targetY > 0){
			map.player.setIcon(map.player.myIcons[GFX_CONSTANTS.AVATAR_UP]);
			targetY--;
		}else if(e.getKeyCode() == KeyEvent.VK_DOWN && targetY < map.tiles[0].length-1){
			map.player.setIcon(map.player.myIcons[GFX_CONSTANTS.AVATAR_DOWN]);
			targetY++;
		}else{
			// Any other key, or a move off the map edge, does nothing and sends no redraw
			// notification.
			return;
		}
		//Get the action from the interation.  If the space is empty, then check the ground, else,
		//use the contents.
		if(map.contents[targetX][targetY] != null && 
			map.contents[targetX][targetY].active){
			// Active contents take precedence over the ground tile for the interaction result.
			action = map.contents[targetX][targetY].interact(map.player);
		}else{
			action = map.chipSet[map.tiles[targetX][targetY]].interact(map.player);
		}
		//If it is possible to move (not blocked and not the gate), then we move
		if(action != Entity.NO_ACTION && action != Entity.KNIGHT_SPEAK){
			map.player.x = targetX;
			map.player.y = targetY;
		}
		//Switch the actions.
		switch(action){
		case Entity.RANDOM_BATTLE:
			Word word=map.chooseWord(false);
			map.game.playRandomBattleGame(word);
			map.playingMiniGame = GameMap.PLAYING_RAND_GAME;
			break;
		case Entity.LETTER_CHALLENGE:
			Word tempWord=map.chooseWord(true);
			map.game.playLetterChallengeGame(tempWord);
			map.playingMiniGame = GameMap.PLAYING_LETTER_GAME;
			break;
		case Entity.KNIGHT_SPEAK: { //Gate
				//Convert the letters to a spelling
				char[] letterChars=new char[map.letters.length];
				// Any empty slot counts as a wrong answer. The letters are not compared in that
				// case.
				boolean allLetters=true;
				for(int i = 0; i < map.letters.length; i++){
					if(map.letters[i] == null){
						allLetters = false;
					}
				}
				ImageIcon img=new ImageIcon("images/knight.gif");
				if(!allLetters){
					//Display "wrong word"
					JOptionPane.showMessageDialog(null, "This is not the word I seek! Begone!",
							"Ye Royal Guard!", JOptionPane.PLAIN_MESSAGE, img);
					//Remove all letters;
					map.letters=new Letter[map.letters.length];
				}else{
					for(int i = 0; i < map.letters.length; i++){
						letterChars[i] = map.letters[i].letter;
					}
					// The comparison ignores case.
					if (new String(letterChars).equalsIgnoreCase(map.goal.getSpelling())) {
						//Display "you win"
						JOptionPane.showMessageDialog(null, "Ah, a fine word it is! Ye may pass.",
								"Ye Royal Guard!", JOptionPane.PLAIN_MESSAGE, img);
						//Disable gate
						map.contents[targetX][targetY].active = false;
						//Remove all letters;
						map.letters=new Letter[map.letters.length];
						//Flag level as complete
						map.levelComplete = true;
					}else{
						//Display "wrong word"
						JOptionPane.showMessageDialog(null, "This is not the word I seek! Begone!",
								"Ye Royal Guard!", JOptionPane.PLAIN_MESSAGE, img);
						//Remove all letters;
						map.letters=new Letter[map.letters.length];
					}
				}
			}
			break;
		case Entity.FINAL_CHALLENGE:
			//Face right
			map.player.setIcon(map.player.myIcons[GFX_CONSTANTS.AVATAR_RIGHT]);
			map.game.playFinalGame(map.focused, map.player.icon);
			map.playingMiniGame = GameMap.PLAYING_FINAL_GAME;
			break;
		// For actions 6 through 9, observers receive codes 0 to 4. When action 6 happens with no
		// letters, observers get 0 and the usual -1 redraw notification is not sent.
		case Entity.EXIT:
			//Notify 1 if the player has letters, otherwise notify 0 and stop here.
			if(map.letters.length != 0){
				map.setChanged();
				map.notifyObservers(new Integer(StudentUI.BEGIN_LOBBY));
			}else{
				map.setChanged();
				map.notifyObservers(new Integer(StudentUI.LOGOUT));
				return;
			}
			break;
		case Entity.START_GAME:
			map.setChanged();
			map.notifyObservers(new Integer(StudentUI.BEGIN_GAME));
			break;
		case Entity.ACCOUNT_CAVE:
			map.setChanged();
			map.notifyObservers(new Integer(StudentUI.ACCOUNT_CAVE));
			break;
		case Entity.ITEM_SHOP:
			map.setChanged();
			map.notifyObservers(new Integer(StudentUI.ITEM_SHOP));
			break;
		default:
			break;
		}
		// Every other path notifies observers with -1, telling them to redraw after the move.
		map.setChanged();
		map.notifyObservers(new Integer(StudentUI.NONE));//Updates the map to reflect movement, if applicable.
	}

	public void keyReleased(KeyEvent e) {}
	public void keyTyped(KeyEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}

	/**
	 * MouseListener method called on a click.  Used to allow the user to select and discard letters
	 */
	public void mouseClicked(MouseEvent e) {
		//Avoid interfering with letters when using the hint button.
		int offset = 19;
		// Only clicks in the vertical band y 19-45 of the status bar count, which matches the
		// 26-pixel letter boxes.
		if(e.getY() <= 64-offset && e.getY() >= offset){
			if(e.getX() > 544 && map.goal != null){
				// If a dialog is closed without a choice, it returns -1, which falls into default
				// and returns.
				Object[] buttons = {"View Picture", "Play Sound", "View Text Hint", "Cancel" };
				int i = JOptionPane.showOptionDialog(null, "Pick one!", "Hint",
						JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,
						null, buttons, buttons[0]);
				JPanel dialogPanel = new JPanel();
				switch(i){
				case 0: //View Picture
					if(map.goal.getImage() == null){
						dialogPanel.add(new JLabel("No image given."));
					}else{
						//Display the image
						dialogPanel.add(new JLabel(new ImageIcon(map.goal.getImage())));
					}
					break;
				case 1: //Play Sound
					JButton tmp = new JButton("Play Sound");
					tmp.addActionListener(new ActionListener(){
						public void actionPerformed(ActionEvent e) {
							//Play the sound
							Speaker.myVoice.speak(map.goal.getAudio());
						}
					});
					dialogPanel.add(tmp);
					break;
				case 2: //View Text
					if(map.goal.getHint().equals("")){
						dialogPanel.add(new JLabel("No hint given."));
					}else{
						//Display the hint
						dialogPanel.add(new JLabel(map.goal.getHint()));
					}
					break;
				case 3: //Cancel
				default:
					return;
				}
				JOptionPane.showOptionDialog(null,
						dialogPanel,
						"Hint",
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.PLAIN_MESSAGE,
						null,null,null);
			}
			//If a letter is selected
			if(selectedLetter >= 0){
				//If the letter is over the trash
				if(e.getX() > TRASH_X && e.getX() < 544){
					//Then remove it
					map.letters[selectedLetter] = null;
				}else{
					//Otherwise flip the location of the two letters
					int swapLetter = map.letters.length-(446+offset-e.getX())/32-1;
					if(swapLetter < map.letters.length && swapLetter >= 0 && swapLetter != selectedLetter){
						Letter temp = map.letters[selectedLetter];
						map.letters[selectedLetter] = map.letters[swapLetter];
						map.letters[swapLetter] = temp;
					}
				}
				//De-select any selected letters
				selectedLetter = -1;
			}else{
				//Find the letter based on mouse (e.getX) position
				selectedLetter = map.letters.length-(446+offset-e.getX())/32-1;
				// Only the upper bound is checked here. A click far to the left gives a negative
				// index, which reads as "none selected".
				if(selectedLetter >= map.letters.length)selectedLetter = -1;
			}
			//Must notify the gamemap to get the canvas to redraw.
			map.setChanged();
			map.notifyObservers(new Integer(StudentUI.NONE));
		}
	}
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}

}
