package unnamed;

/**
 * State of the player's profile shared between the path search, the dialog pages and the status
 * panel: the pending reset and refresh requests and the level index and time of the last path
 * step.
 */
public final class Profile {
    public static boolean resetRequested;
    public static boolean pendingRefresh;
    public static boolean dataBuffer;
    public static int levelIndex;
    public static int lastTickMs;
}
