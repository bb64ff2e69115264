package unnamed;

/**
 * A marker on the minimap: the owner id, its kind (drawn as tile kind + 4) and its position in
 * map pixels, row across and col down.
 */
public final class Placement {
    public int owner;
    public int kind;
    public int row;
    public int col;

    public Placement(int owner, int x, int y) {
        this.owner = owner;
        this.row = x;
        this.col = y;
    }
}
