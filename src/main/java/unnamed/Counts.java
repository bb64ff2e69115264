package unnamed;

/**
 * Counts kept for the map screen: the number of tallies recorded since the world was entered
 * (total, cleared by the loading screen), the title of the tally panel, and limit, the time in ms
 * a path step may take before it counts as timed out.
 */
public final class Counts {
    /** Tallies recorded since the world was entered. */
    public static int total;
    /** Title of the tally panel. */
    public static String title;
    public static int limit = 3000;
}
