import java.awt.Dimension;

//Constants class to hold default values that will be needed throughout the graphical portion of the project
public abstract class GFX_CONSTANTS
{
    //Default path to all images for the program. 
    public final static String GFX_DEFAULT_PATH = "images/";
    //Line break 
    public final static String LINE_BREAK = "<BR>";
    public final static String HTML_START = "<HTML>";
    //minimumSize for the images in the viewports
    public final static Dimension MINIMUM_IMAGE_SIZE = new Dimension(150, 150);
    
    /**
     * Map tiles and avatars are scaled to this size.
     */
    public final static int TILE_WIDTH = 64;
    public final static int TILE_HEIGHT = 64;
    
    public final static int LETTER_WIDTH = 24;
    public final static int LETTER_HEIGHT = 24;
    
    /**
     * Direction indices for avatar images.
     */
    public final static int AVATAR_DOWN = 0;
    public final static int AVATAR_LEFT = 1;
    public final static int AVATAR_UP = 2;
    public final static int AVATAR_RIGHT = 3;

}
