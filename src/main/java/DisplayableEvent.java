/**
 * Pairs an event key, compared against the constants below, with an arbitrary payload.
 */
public class DisplayableEvent
{
    //Events
    public final static String LOGIN_EVENT = "LOGIN";
    public final static String EXIT_EVENT = "EXIT";
    public final static String LOGOUT_EVENT = "LOGOUT";

    protected String myEventText;
    protected Object myEventObj;

    public DisplayableEvent(String eventText, Object eventObj)
    {
        myEventText = eventText;
        myEventObj = eventObj;
    }
    //get the event text (used as a key)
    public String getText()
    {
        return myEventText;
    }
    //get the event object (used as the value)
    public Object getInfo()
    {
        return myEventObj;
    }
}
