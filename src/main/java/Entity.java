/*
 * Game object on a map cell, holding an icon and an action code that interact hands back to the
 * caller.
 */
import java.awt.Image;
import java.awt.MediaTracker;

public class Entity {
	public static final int NO_ACTION = 0;
	public static final int MOVE_ACTION = 1;
	public static final int RANDOM_BATTLE = 2;
	public static final int LETTER_CHALLENGE = 3;
	public static final int KNIGHT_SPEAK = 4;
	public static final int FINAL_CHALLENGE = 5;
	public static final int EXIT = 6;
	public static final int START_GAME = 7; 
	public static final int ACCOUNT_CAVE = 8;
	public static final int ITEM_SHOP = 9;
	
	public Image icon;
	public int moveType;
	public int actType;
	public boolean active = true;

	public Entity(Image i, int move, int act) {
		icon = i;
		moveType = move;
		actType = act;
	}

	/**
	 * Returns the action code whatever the actor is.
	 */
	public int interact(Entity actor) {
		return actType;
	}
	
	public void setIcon(Image i) {
		icon = i;
	}
	
	/**
	 * Blocks until the icon has loaded, using the canvas as the MediaTracker's component; an
	 * interruption is printed and the method returns.
	 */
	public void loadImages(StudentUICanvas s) {
		MediaTracker t = new MediaTracker(s);
		t.addImage(icon,0);
		try{
			t.waitForAll();
		}catch(InterruptedException e){
			e.printStackTrace();
		}
	}
	


}
