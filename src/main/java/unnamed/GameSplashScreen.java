/*
 * Builds and caches one splash view whose constructor sizes a 70-high panel from the screen
 * dimensions and, when EntryUtil is not ready, fills the three inherited slots. getInstance goes
 * through peekInstance, so the guard flag decides whether the cache is reused. The static active
 * flag is set by updateActiveState and cleared by onScroll and both static reset methods.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.Draw;
import com.oblano.LayoutAccessors;
import alneno.StaticGuards;
import alneno.GuardedAccessors;
import alneno.FieldAccessors;

public final class GameSplashScreen extends SkinRenderer {
    
    public static boolean active;
    private static GameSplashScreen instance;
    public TextInputScreen params;
    
    protected GameSplashScreen() {
        super();
        params = new TextInputScreen();
        GuardedAccessors.getView(this).visible = false;
        EntryUtil.setEnabled(GuardedAccessors.getView(this), true);
        // The top edge is the screen height minus both margins and a further 5-pixel gap.
        GuardedAccessors.getView(this).top = StaticGuards.getScreenHeight() - Accessors.getTopMargin() - Accessors.getBottomMargin(GuardedAccessors.getView(this)) - 5;
        GuardedAccessors.getView(this).width = EntryUtil.getScreenWidth() - 10;
        // Centers using the measured width; with a 240-wide screen and a measured width of 230,
        // left becomes 5.
        GuardedAccessors.getView(this).left = (EntryUtil.getScreenWidth() - Draw.measureWidth(GuardedAccessors.getView(this))) / 2;
        LayoutAccessors.setHeight(GuardedAccessors.getView(this), 70);
        EntryUtil.setBackground(GuardedAccessors.getView(this), FieldAccessors.getDefaultImage());
        // The slots are assigned only when EntryUtil is not ready; otherwise this constructor
        // leaves them untouched.
        if (!EntryUtil.isReady()) {
            this.leftSlot = new Widget(EntryUtil.getSkinImage(), 0);
            this.centerSlot = new Widget(FieldAccessors.getDefaultImage(), 1);
            this.rightSlot = StaticGuards.createSlot(GuardedAccessors.getView(this));
        }
    }
    
    /**
     * Unlike clearStatics, this resets only the flag and keeps any cached instance.
     */
    public static void initStatics() {
        GameSplashScreen.active = false;
    }
    
    public static void clearStatics() {
        GameSplashScreen.instance = null;
        GameSplashScreen.active = false;
    }
    
    public static GameSplashScreen getInstance() {
        final GameSplashScreen view;
        // Because peekInstance yields null whenever the guard flag is zero or positive, each call
        // in that state builds a new view and overwrites the cached one.
        if (peekInstance() == null) {
            final GameSplashScreen gameSplashScreen;
            view = (gameSplashScreen = new GameSplashScreen());
            GameSplashScreen.instance = gameSplashScreen;
        } else {
            view = peekInstance();
        }
        return view;
    }
    
    // Returns the cached instance only while the guard flag is negative.
    public static GameSplashScreen peekInstance() {
        GameSplashScreen instance;
        if (GuardedAccessors.getFlag() < 0) {
            instance = GameSplashScreen.instance;
        } else {
            instance = null;
        }
        return instance;
    }
    
    public final void setProgress(final int progress) {
        ObjectAccessors.setProgressValue(GuardedAccessors.getView(this), progress);
    }
    
    @Override
    public final void onScroll(final int scrollDir, final int scrollX) {
        // Only directions 0 and 1 are handled; any other value does nothing.
        switch (scrollDir) {
            default: {
                break;
            }
            case 0: {
                // Direction 0 resets the cursor to the current index and clears active in every
                // case; the view is re-enabled only when EntryUtil is not ready.
                ObjectAccessors.setCursor(GuardedAccessors.getView(this), EntryUtil.getCurrentIndex());
                GameSplashScreen.active = false;
                if (!EntryUtil.isReady()) {
                    EntryUtil.setEnabled(GuardedAccessors.getView(this), true);
                    break;
                }
                break;
            }
            case 1: {
                // A non-empty key is copied into the shared cache and the key store before the
                // cursor is reset; an empty key skips all three steps.
                if (ByteReader.length(GuardedAccessors.getKey(GuardedAccessors.getView(this))) > 0) {
                    ByteReader.getCache().cacheKey = GuardedAccessors.getKey(GuardedAccessors.getView(this));
                    StaticGuards.storeKey(StaticGuards.getKeyStore(), GuardedAccessors.getKey(GuardedAccessors.getView(this)));
                    ObjectAccessors.setCursor(GuardedAccessors.getView(this), EntryUtil.getCurrentIndex());
                }
                // Active is cleared here only when EntryUtil is ready, so otherwise it keeps its
                // previous value.
                if (EntryUtil.isReady()) {
                    GameSplashScreen.active = false;
                    break;
                }
                break;
            }
        }
    }
    
    @Override
    public final void paint(final TileRenderer canvas) {
        super.paint(canvas);
        GuardedAccessors.paintView(GuardedAccessors.getView(this), canvas);
    }
    
    public final void updateActiveState() {
        // Active ends up as the inverse of the paused state, and the view is activated only when
        // not paused.
        boolean active = true;
        if (Accessors.isPaused()) {
            active = false;
        }
        GameSplashScreen.active = active;
        if (GameSplashScreen.active) {
            Accessors.activate(GuardedAccessors.getView(this));
        }
    }
    
    @Override
    public final void drawIcons() {
        // The view releases its icons before the inherited drawIcons runs.
        Draw.releaseIcons(GuardedAccessors.getView(this));
        super.drawIcons();
    }
    
    @Override
    public final void updateBadges() {
        ByteReader.refreshBadges(GuardedAccessors.getView(this));
        super.updateBadges();
    }
    
    static {
        // Runs once when the class is loaded, before any instance or static method is used.
        StaticGuards.setup(5);
        ByteReader.initSplashScreen();
    }
}
