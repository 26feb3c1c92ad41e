//Exception which is thrown if an Image is not found
public class ImageNotFoundException extends Exception
{
    /**
     * Thrown when an image is not found.
     */
    public ImageNotFoundException(){}
    public ImageNotFoundException(String s)
    {
        super(s);
    }
}
