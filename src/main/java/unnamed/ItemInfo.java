package unnamed;

/**
 * Details of the pet shown in the item grid's details view: grade, level, age in hours, the timed
 * duration and its start, the element, progress, stat values with their limit and attributes.
 */
public final class ItemInfo {
    public int grade;
    public int level;
    public int hours;
    public int durationMinutes;
    public long startTime;
    public ItemStack element;
    public int current;
    public int maximum;
    public int[] statValues;
    public int statLimit;
    public ItemStack[] attributes;

    /**
     * Milliseconds since startTime, the same way Item2.elapsed measures from its timestamp.
     */
    public final long elapsed() {
        return System.currentTimeMillis() - startTime;
    }
}
