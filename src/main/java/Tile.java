import java.awt.Image;

/**
 * Represents a movable position in the game
 *
 */
public class Tile extends Entity {
	boolean isSafeZone;	

	
	public Tile(Image i, int w, boolean safe)
	{
		super(i,w,1);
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
			if (isSafeZone) return 1;
			else {
				double b = Math.random();
				if (b < 0.1) return 2;
				else return 1;
			}
		} else {
			return 0;
		}
	}
	
	public boolean getMovable(int moveType)
	{
		if (moveType > this.moveType) { 
			return true;
		} else {
			 return false;
		}
		
	}
}
