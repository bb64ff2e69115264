package unnamed;

/** Settings of the automatic play functions that the server sets (RemoteCommands command 3). */
public class ClockSetting {

    public static boolean hidden;

    public static boolean reversed;

    public static RgbColor offset;

    public static byte mode;

    public static int[] db;

    public static byte[] values = new byte[2];
}
