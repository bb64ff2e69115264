package unnamed;

/**
 * Holder of a list of members.
 */
public class Roster {
    public ObjectList items;
}
