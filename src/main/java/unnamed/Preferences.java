package unnamed;

/**
 * The preference switch.
 */
public class Preferences {
    public static boolean enabled;
}
