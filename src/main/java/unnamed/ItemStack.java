package unnamed;

/**
 * One attribute line of an item or template: the attribute (or component) type index and its
 * amount. Item2.loadProduct builds one per template entry, with the entry's position as the type.
 */
public final class ItemStack {
    public int type;
    public int amount;
    public int extra;

    public ItemStack(int type, int amount) {
        this.type = type;
        this.amount = amount;
    }

}
