package unnamed;

/**
 * Whether a synchronisation is running.
 */
public class Sync {
    public static boolean active;
}
