package unnamed;

/**
 * One pointer position in pixels, recorded while a drag is followed (GameState.onPointerDragged).
 */
public final class TouchPoint {
    public int x;
    public int y;

    public TouchPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
