package unnamed;

public final class Bounds2 {
    public short left, top;
    public short right, bottom;
    /**
     * The first argument is ignored; the edges are cut to short.
     */
    public Bounds2(int unused, int left, int top, int right, int bottom) {
        this.left = (short)left;
        this.top = (short)top;
        this.right = (short)right;
        this.bottom = (short)bottom;
    }

    /** Outlines the bounds, right and bottom being the far edges. */
    public final void paint(TileRenderer g) {
        g.graphics.drawRect(left, top, right - left, bottom - top);
    }
}
