package unnamed;

/**
 * A caption placed at a position.
 */
public class Caption {
    public int x;
    public int y;

    public void moveTo(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
