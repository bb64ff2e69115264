package unnamed;

/**
 * Settings of the automatic functions that the server sets through RemoteCommands: the per-item
 * table that GameTables.loadRow fills, the reversed and hidden flags, the two threshold values
 * (command 3, bytes 1 and 2), the offset colour and the mode.
 */
public final class ClockSetting {
    public static int[] db;
    public static boolean reversed;
    public static boolean hidden;
    public static byte[] values = new byte[2];
    public static RgbColor offset;
    public static byte mode;

    /** The auto-buff slots: per slot its number, on (1) or off (0), and the item's index in the item list. */
    public static int[][] slots = {{0, 0, 0}, {1, 0, 1}, {2, 0, 2}, {3, 0, 3}, {4, 0, 4}};
}
