import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.ImageIcon;

public class Avatar extends Entity{

	public int health;
	public int x;
	public int y;
	public Image[] myIcons = new Image[4];

	public Avatar(Image i, int av, int m, int h){
		super(i, m, 0);
		myIcons[0]=i;
		//Loads all the animations
		ImageIcon ic = new ImageIcon("images/avatars/"+av+"l.gif");
		myIcons[1] = ic.getImage().getScaledInstance(64, 64, java.awt.Image.SCALE_DEFAULT);
		ic = new ImageIcon("images/avatars/"+av+"u.gif");
		myIcons[2] = ic.getImage().getScaledInstance(64, 64, java.awt.Image.SCALE_DEFAULT);
		ic = new ImageIcon("images/avatars/"+av+"r.gif");
		myIcons[3] = ic.getImage().getScaledInstance(64, 64, java.awt.Image.SCALE_DEFAULT);
		health = h;
	}

	public void changeAvatar(int avatar)
	{
		ImageIcon ic = new ImageIcon("images/avatars/"+avatar+"d.gif");
		myIcons[0]=ic.getImage().getScaledInstance(64, 64, java.awt.Image.SCALE_DEFAULT);
		this.setIcon(myIcons[0]);
		ic = new ImageIcon("images/avatars/"+avatar+"l.gif");
		myIcons[1]=ic.getImage().getScaledInstance(64, 64, java.awt.Image.SCALE_DEFAULT);
		ic = new ImageIcon("images/avatars/"+avatar+"u.gif");
		myIcons[2]=ic.getImage().getScaledInstance(64, 64, java.awt.Image.SCALE_DEFAULT);
		ic = new ImageIcon("images/avatars/"+avatar+"r.gif");
		myIcons[3]=ic.getImage().getScaledInstance(64, 64, java.awt.Image.SCALE_DEFAULT);
	}

		//Loads all the graphics
		public void loadImages(StudentUICanvas s)
		{
			MediaTracker t = new MediaTracker(s);
			t.addImage(myIcons[1],0);
			t.addImage(myIcons[2],1);
			t.addImage(myIcons[3],2);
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
