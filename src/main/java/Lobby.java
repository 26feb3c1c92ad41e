/**
 * Builds a GameMap from 0, two nulls, and the given av and m.
 */
public class Lobby extends GameMap
{
    public Lobby(int av, int m)
    {
        super(0,av,null,null,m);
    }
}
