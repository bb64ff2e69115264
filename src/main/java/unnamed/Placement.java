package unnamed;

/**
 * A marker on the minimap: the owner id, its kind (drawn as tile kind + 4) and its position in
 * map pixels.
 */
public final class Placement {
    public int owner;
    public int kind;
    public int x;
    public int y;

    public Placement(int owner, int x, int y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
    }
}
