package auto.atm.model;

/**
 * Named point in integer coordinates.
 */
public final class Waypoint
{
    public String name;
    public int x;
    public int y;
}
