package unnamed;

/**
 * Display and play settings read through the accessor hubs: picture quality, the player's slot,
 * the mode, and the view size and origin.
 */
public final class Settings2 {
    public static byte quality;
    public static byte playerSlot;
    public static byte mode;
    public static short maxSize;
    public static short width;
    public static short height;
    public static short originX;
    public static short originY;

    /**
     * Lays the view out for the mode: mode 0 uses the whole screen, any other mode keeps the soft
     * key row free at the bottom; the size is capped at maxSize when that is set.
     */
    public void apply() {
        int w = GameState.screenWidth;
        int h = mode == 0 ? GameState.screenHeight : GameState.screenHeight - Widget.defaultHeight;
        if (maxSize > 0) {
            w = Math.min(w, maxSize);
            h = Math.min(h, maxSize);
        }
        width = (short) w;
        height = (short) h;
        originX = (short) ((GameState.screenWidth - w) / 2);
        originY = 0;
    }
}
