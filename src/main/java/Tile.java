import java.awt.Image;

/**
 * Represents a movable position in the game
 *
 */
public class Tile extends Entity {
	boolean isSafeZone;	

	
	public Tile(Image i, int w, boolean safe)
	{
		// Every tile starts with MOVE_ACTION as its action.
		super(i,w,MOVE_ACTION);
		isSafeZone = safe;
	}
	
	/**
	 * Returns the action value of this entity when interacting with given entity
	 * 0 = cannot move to
	 * 1 = can move to
	 * 2 = can move to, chosen at random (10%) outside safe zones
	 */
	public int interact(Entity actor)
	{
		if (getMovable(actor.moveType)) {
			if (isSafeZone) return MOVE_ACTION;
			else {
				// A new draw on every call, so each move onto a tile outside a safe zone has a 10%
				// chance of RANDOM_BATTLE.
				double b = Math.random();
				if (b < 0.1) return RANDOM_BATTLE;
				else return MOVE_ACTION;
			}
		} else {
			return NO_ACTION;
		}
	}
	
	public boolean getMovable(int moveType)
	{
		// Strictly greater: an actor whose moveType equals the tile's cannot enter. With tile
		// moveType 1, actor 2 may enter and actor 1 may not.
		if (moveType > this.moveType) { 
			return true;
		} else {
			 return false;
		}
		
	}
}
