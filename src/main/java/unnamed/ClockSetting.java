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
}
