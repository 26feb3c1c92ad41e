//Exception thrown when an invalid word is selected for operations
public class InvalidWordException extends Exception
{
    /**
     * Thrown when an invalid word is selected for an operation.
     */
    public InvalidWordException(){}
    public InvalidWordException(String s)
    {
        super(s);
    }
}
