package unnamed;

/**
 * One entry of an ItemGridWidget panel: the product whose icon is shown, or -1 for none.
 */
public final class ItemEntry {
    public int iconId = -1;

    public ItemEntry(int iconId) {
        this.iconId = iconId;
    }
}
