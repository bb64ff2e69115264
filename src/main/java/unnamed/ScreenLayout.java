package unnamed;

/**
 * Where the minimap sits on the screen: rowLimit is its left edge, set by MapRenderer.update
 * while the map screen is paused.
 */
public final class ScreenLayout {
    public static int rowLimit;
}
