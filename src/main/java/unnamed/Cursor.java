package unnamed;

/**
 * A cursor placed at a position.
 */
public class Cursor {
    public int x;
    public int y;

    public void moveTo(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
