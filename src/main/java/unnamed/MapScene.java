package unnamed;

/**
 * The main in-game screen: the tile map of the current level with the overlay on top. The flags
 * are shared with the code that loads maps and resets the player: loaded is set once a map has
 * arrived, dirty asks for the minimap to be rebuilt, paused stops the updates, and busy is cleared
 * whenever a screen becomes current (MenuScreen.reset).
 */
public final class MapScene extends MenuScreen {
    public static boolean paused;
    public static boolean dirty;
    public static boolean loaded;
    public static boolean busy;

    public static void initStatics() {
        paused = false;
        dirty = false;
        loaded = false;
        busy = false;
    }

    public static void clearStatics() {
        paused = false;
        dirty = false;
        loaded = false;
        busy = false;
    }

    public boolean isPaused() {
        return paused;
    }

    /** Black background, the visible part of the map once one is loaded, then the soft keys. */
    public void paint(TileRenderer g) {
        TileRenderer.setColor(g.graphics, 0);
        TileRenderer.fillRect(g.graphics, 0, 0, GameState.screenWidth, GameState.screenHeight);
        if (loaded && GameState.netClient != null) {
            GameState.netClient.draw(g);
        }
        super.paint(g);
    }

    /** While running, rebuilds the minimap once after the map has changed. */
    public void recycle() {
        if (paused || !loaded) {
            return;
        }
        if (dirty && GameState.screenStack != null) {
            GameState.screenStack.update();
            dirty = false;
        }
    }

    /** Entering the screen: re-centres the view on the followed unit and has the minimap rebuilt. */
    public void select() {
        GameSession.refresh();
    }
}
