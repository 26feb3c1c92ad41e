/*
 * A movable game entity holding a sprite for each of four facing directions plus public health and
 * x, y values. Direction images are loaded from images/avatars/ by avatar number and direction
 * letter and scaled to one tile. The constructor takes the down image ready-made. changeAvatar
 * reloads all four images and shows the new down image. loadImages blocks until the left, up and
 * right images have loaded.
 */
import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.ImageIcon;

public class Avatar extends Entity{

	public int health;
	public int x;
	public int y;
	public Image[] myIcons = new Image[4];

	/**
	 * For av = 3 the files read are images/avatars/3l.gif, 3u.gif and 3r.gif; the down image i is
	 * stored as given, unscaled.
	 */
	public Avatar(Image i, int av, int m, int h){
		super(i, m, NO_ACTION);
		myIcons[GFX_CONSTANTS.AVATAR_DOWN]=i;
		//Loads all the animations
		ImageIcon ic = new ImageIcon("images/avatars/"+av+"l.gif");
		myIcons[GFX_CONSTANTS.AVATAR_LEFT] = ic.getImage().getScaledInstance(GFX_CONSTANTS.TILE_WIDTH, GFX_CONSTANTS.TILE_HEIGHT, java.awt.Image.SCALE_DEFAULT);
		ic = new ImageIcon("images/avatars/"+av+"u.gif");
		myIcons[GFX_CONSTANTS.AVATAR_UP] = ic.getImage().getScaledInstance(GFX_CONSTANTS.TILE_WIDTH, GFX_CONSTANTS.TILE_HEIGHT, java.awt.Image.SCALE_DEFAULT);
		ic = new ImageIcon("images/avatars/"+av+"r.gif");
		myIcons[GFX_CONSTANTS.AVATAR_RIGHT] = ic.getImage().getScaledInstance(GFX_CONSTANTS.TILE_WIDTH, GFX_CONSTANTS.TILE_HEIGHT, java.awt.Image.SCALE_DEFAULT);
		health = h;
	}

	public void changeAvatar(int avatar)
	{
		ImageIcon ic = new ImageIcon("images/avatars/"+avatar+"d.gif");
		myIcons[GFX_CONSTANTS.AVATAR_DOWN]=ic.getImage().getScaledInstance(GFX_CONSTANTS.TILE_WIDTH, GFX_CONSTANTS.TILE_HEIGHT, java.awt.Image.SCALE_DEFAULT);
		// Set straight after loading so the entity shows the new look facing down, before the
		// other directions are reloaded.
		this.setIcon(myIcons[GFX_CONSTANTS.AVATAR_DOWN]);
		ic = new ImageIcon("images/avatars/"+avatar+"l.gif");
		myIcons[GFX_CONSTANTS.AVATAR_LEFT]=ic.getImage().getScaledInstance(GFX_CONSTANTS.TILE_WIDTH, GFX_CONSTANTS.TILE_HEIGHT, java.awt.Image.SCALE_DEFAULT);
		ic = new ImageIcon("images/avatars/"+avatar+"u.gif");
		myIcons[GFX_CONSTANTS.AVATAR_UP]=ic.getImage().getScaledInstance(GFX_CONSTANTS.TILE_WIDTH, GFX_CONSTANTS.TILE_HEIGHT, java.awt.Image.SCALE_DEFAULT);
		ic = new ImageIcon("images/avatars/"+avatar+"r.gif");
		myIcons[GFX_CONSTANTS.AVATAR_RIGHT]=ic.getImage().getScaledInstance(GFX_CONSTANTS.TILE_WIDTH, GFX_CONSTANTS.TILE_HEIGHT, java.awt.Image.SCALE_DEFAULT);
	}

		//Loads all the graphics
		public void loadImages(StudentUICanvas s)
		{
			// The down image is not tracked; if the wait is interrupted, the method returns with
			// the images possibly still loading.
			MediaTracker t = new MediaTracker(s);
			t.addImage(myIcons[GFX_CONSTANTS.AVATAR_LEFT],0);
			t.addImage(myIcons[GFX_CONSTANTS.AVATAR_UP],1);
			t.addImage(myIcons[GFX_CONSTANTS.AVATAR_RIGHT],2);
			try
			{
				t.waitForAll();
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	
}
