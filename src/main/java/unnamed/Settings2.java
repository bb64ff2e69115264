package unnamed;

/**
 * Display and play settings read through the accessor hubs: picture quality, volume, the player's
 * slot, the mode and speed, and the view size and origin.
 */
public final class Settings2 {
    public static byte quality;
    public static byte volume;
    public static byte playerSlot;
    public static byte mode;
    public static byte speed;
    public static short maxSize;
    public static short width;
    public static short height;
    public static short originX;
    public static short originY;
}
