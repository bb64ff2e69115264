package unnamed;

/**
 * The panel base between SkinRenderer and the game's panels (BattleScreen, BoardView,
 * ChoiceDialog): a box at x, y of width by height, laid out by its subclass for one mode, with its
 * text wrapped into lines. Its soft keys are SkinRenderer's leftSlot, rightSlot and centerSlot,
 * and the widgets of a panel report their commands through SkinRenderer's onMove(int, int).
 *
 * The game loop runs the open panel once a frame through tick(). A panel's tick reads its input
 * through update (keypad) and update2 (pointer), as ChoiceDialog.tick does, before its own frame
 * work. Subclasses handle their own keys and taps first and then call the base versions, which
 * handle the soft keys as SkinRenderer.drawIcons and updateBadges do.
 */
public class BasePanel extends SkinRenderer {
    public int x;
    public int y;
    public int width;
    public int height;
    /** The layout the subclass set up; its paint and input handlers dispatch on it. */
    public int mode;
    /** The panel text, wrapped to the panel width. */
    public String[] lines;

    public BasePanel() {
    }

    /**
     * Keypad input for one frame; the base lets the soft keys activate their slots.
     */
    public void update() {
        super.drawIcons();
    }

    /**
     * Pointer input for one frame; the base handles taps on the soft-key slots.
     */
    public void update2() {
        super.updateBadges();
    }

    /**
     * The frame work of the panel; the base runs the per-frame work that SkinRenderer keeps in
     * recycle.
     */
    public void tick() {
        recycle();
    }

    /**
     * Draws the soft-key slots over the panel. Unlike SkinRenderer.paint it does not skip them
     * while a dialog is open, since an open panel is usually that dialog.
     */
    public void paintChildren(TileRenderer renderer) {
        drawSlots(renderer);
    }

    public boolean visible;

    public Frame frame;

    public void setFrame(Frame frame) {
        this.frame = frame;
    }

    /** Open while it is the active dialog or the active screen. */
    public boolean isOpen() {
        return GameState.activeDialog == this || GameState.activeScreen == this;
    }

    /** Stops being the active dialog or screen; closePanel, since ChoiceDialog has a static close(). */
    public void closePanel() {
        if (GameState.activeDialog == this) {
            GameState.activeDialog = null;
        } else if (GameState.activeScreen == this) {
            GameState.activeScreen = null;
        }
    }

    /** Closes the given dialog when there is one, otherwise the active screen. */
    public static void closeTop(BasePanel dialog) {
        if (dialog != null) {
            GameState.activeDialog = null;
        } else {
            GameState.activeScreen = null;
        }
    }
}
