/*
 * Letter tile entity whose picture comes from a static table of 26 scaled images; loadLetterImages
 * must fill that table before any Letter is built, and it blocks until every image has loaded.
 */
import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.ImageIcon;

public class Letter extends Entity
{
	public char letter;
	public static Image[] let;
	
	public Letter(char ch)
	{
		super(null,0,LETTER_CHALLENGE);
		letter = String.valueOf(ch).toLowerCase().charAt(0);
		// ch is lowercased first, so 'C' and 'c' both use slot 2; a non-letter falls outside the
		// table and throws.
		icon = let[letter-'a'];
	}
	
	public static void loadLetterImages(StudentUICanvas canvas)
	{
		MediaTracker tracker = new MediaTracker(canvas);
	    let = new Image[26];
	    final char a= 'a'; final char z = 'z';
	    for(char i = a; i <= z; i++){
			//Get all the images of the letters
			ImageIcon img = new ImageIcon("images/letters/"+i+".gif");
			//Resize the images to our desired size
			let[i-a] = img.getImage().getScaledInstance(GFX_CONSTANTS.TILE_WIDTH, GFX_CONSTANTS.TILE_HEIGHT, Image.SCALE_DEFAULT);
		    tracker.addImage(let[i-a], i-a);
		}
	    try 
	    {
            tracker.waitForAll(); 
        } 
	    catch (InterruptedException e) 
        {
            e.printStackTrace();
        }
	}
    
}
