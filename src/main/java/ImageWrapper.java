/*
 * Stores an image as a pixel array and its size so it can be serialized, and rebuilds an Image
 * from them on request.
 */
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.Serializable;

public class ImageWrapper implements Serializable
{
    Object pix;
    Dimension dim;
    public ImageWrapper(Image im)
    {
        // The -1 width and height grab the whole image, and true forces the default RGB model, so
        // getPixels returns the int array that getImage casts to.
        PixelGrabber grabber = new PixelGrabber(im, 0, 0, -1, -1, true);
        try
        {
            grabber.grabPixels();   
        }catch( java.lang.InterruptedException e )
        {}
        pix = grabber.getPixels();
        dim = new Dimension(im.getWidth(null), im.getHeight(null));
    }
    public Image getImage()
    {
        Image im =  Toolkit.getDefaultToolkit().createImage(
                        new MemoryImageSource(
                            dim.width, 
                            dim.height,
                            (int[])pix, 
                            0,
                            dim.width));
        return im;
    }
}
