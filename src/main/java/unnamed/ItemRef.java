package unnamed;

/**
 * An attribute of type 4 on an item: its amount and the position of its stack in the item's
 * stacks. Item2.rebuildEntries lists these apart from the text lines.
 */
public final class ItemRef {
    public int amount;
    public int index;

    public ItemRef(int amount, int index) {
        this.amount = amount;
        this.index = index;
    }
}
