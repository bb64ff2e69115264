package unnamed;

/**
 * One slot of a ResourceTable section, as read from the stream: row, column and flags.
 */
public final class Slot {
    public short row;
    public short col;
    public byte flags;
}
