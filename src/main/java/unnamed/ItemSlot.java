/*
 * Holds a slot's id, flag byte, x/y position and coordinate arrays, plus an optional KeyCodeMap
 * handler set only by the three-argument constructor.
 */
package unnamed;

public final class ItemSlot {
    public short id;
    public byte flags;
    public int x;
    public int y;
    /**
     * Zero-length rather than null, so their length can be read before any points are stored.
     */
    public int[] xs = new int[0];
    public int[] ys = new int[0];
    public KeyCodeMap handler;

    public ItemSlot(short id, byte flag) {
        this.id = (short)(id);
        this.flags = (byte)(flag);
    }
    public ItemSlot(short id, byte flag, KeyCodeMap handler) {
        this.id = (short)id;
        this.flags = (byte)flag;
        this.handler = handler;
    }

    public final void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
