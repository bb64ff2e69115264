package unnamed;

/**
 * The in-game overlay drawn over the map and the game panels: the tile sets that ResourceInit
 * loads for it, a one-line toast (GameState.showToast) and a queue of longer messages
 * shown one at a time in a bubble.
 */
public final class Hud extends SkinRenderer {
    public static TileSet arrowTiles;
    public static TileSet checkTiles;
    public static TileSet labelTiles;
    public static TileSet iconTiles;
    public static TileSet slotTiles;
    public static int primaryWidth;
    public static int secondaryWidth;
    /** The overlay GameState paints and ticks while an in-game screen is current. */
    public static Hud instance;
    /** Texts waiting to be shown in the bubble, oldest first. */
    public static ObjectList messages;
    private static MessagePanel bubble;

    /** The toast line, the number of ticks it stays and the ticks it has been shown. */
    public String text;
    public int duration;
    public int counter;

    static {
        initStatics();
    }

    public static void initStatics() {
        instance = new Hud();
        messages = new ObjectList();
        bubble = null;
    }

    public static void clearStatics() {
        arrowTiles = null;
        checkTiles = null;
        labelTiles = null;
        iconTiles = null;
        slotTiles = null;
        primaryWidth = 0;
        secondaryWidth = 0;
        instance = null;
        messages = null;
        bubble = null;
    }

    /** Drops the toast and every queued message. */
    public final void reset() {
        text = null;
        duration = 0;
        counter = 0;
        messages.clear();
        bubble = null;
    }

    /** Draws the toast centred near the top of the screen while it lasts. */
    public final void paint(TileRenderer g) {
        if (text != null && counter < duration) {
            BitmapFont font = BitmapFont.fontMain;
            int w = font.measureWidth(text) + 8;
            int x = GameState.halfWidth - w / 2;
            TileRenderer.setColor(g.graphics, 0);
            TileRenderer.fillRect(g.graphics, x, 4, w, 14);
            TileRenderer.setColor(g.graphics, 0xffffff);
            TileRenderer.drawRect(g.graphics, x, 4, w, 14);
            font.drawString(g, text, GameState.halfWidth, 6, 2, false);
        }
    }

    /** Counts the toast's ticks and drops it once its duration is used up. */
    public final void recycle() {
        if (text != null) {
            counter++;
            if (counter >= duration) {
                text = null;
            }
        }
    }

    /** Takes the next queued message into the bubble once the one shown has expired. */
    public final void tickMessages() {
        if (bubble != null && bubble.isExpired()) {
            bubble = null;
        }
        if (bubble == null && messages.size() > 0) {
            String s = (String) messages.get(0);
            messages.removeAt(0);
            bubble = new MessagePanel();
            bubble.setText(s, true);
            bubble.setPosition(GameState.halfWidth, GameState.screenHeight / 3);
        }
    }

    /** Draws the message bubble, if one is shown. */
    public static void paintMessages(TileRenderer g) {
        if (bubble != null) {
            bubble.paint(g);
        }
    }
}
