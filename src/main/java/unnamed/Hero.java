package unnamed;

/**
 * A hero: its level and the slot it stands in.
 */
public class Hero {
    public int level;
    public Slot slot;
}
