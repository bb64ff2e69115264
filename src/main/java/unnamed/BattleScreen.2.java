package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;
import com.oblano.LayoutHelper;

import alneno.StaticGuards;
import alneno.GuardedAccessors;
import alneno.FieldAccessors;

/**
 * Every static getter below takes its instance as Object and casts it, so passing anything that is
 * not a BattleScreen (or ScreenBase for the inherited fields) throws ClassCastException whenever
 * the guard check passes; when the guard fails the cast is skipped and the default comes back.
 */
public final class BattleScreen extends ScreenBase {
    private static int tickCount;
    private static int pendingCount;
    public static int savedValue;
    private static int savedState;
    private static int savedStep;
    public static byte statusByte;
    public static ImageFrame sharedFrame;
    public static byte kindByte;
    public static boolean screenshotState;
    private boolean selected_freeze;
    private boolean selected_wave;
    private Dialog resetButton;
    private Button linkSourceButton;
    private Button cancelButton;
    private Button linkDestButton;
    private Button payButton;
    private Button disableButton;
    private Viewport linkTemplateButton;
    private BallState chainDetector;
    private int currentSlots;
    private int explosionRadius;
    private int selected_mode;
    private Unit2 vehicle;
    private int score;
    private byte[] txt;
    private int pollRate;
    private BitmapFont font;
    private byte selected;
    private int slotBox;
    private short lastCode;
    private long selected_view_restart;
    private int entityCounter;
    private int overlayLevel;
    private int[][] bgEntity;
    private Product[] products;
    private int blockRad;
    private int nugieHitRad;
    private byte curEnergy;
    private int entityRad;
    private int gameTickCounter;
    private String currentTitle;
    private String selected_code = EntryUtil.defaultLabel();
    private String hint;
    private int sparkleCounter = 0;
    private int status;
    private int score_offset_x;
    private int overlayTimer;
    private byte achTimer;

    // Static accessors: each returns the field only when its guard check passes, else a default.
    public static Button getCancelButton(Object o) {
        Button result;
        // The comparison direction differs between getters (<=, <, >=, >); each getter's condition
        // is its own rule, so copying one getter's test onto another changes when the real field
        // is returned.
        if (ByteReader.check() <= 0) {
            result = ((BattleScreen) o).cancelButton;
        } else {
            result = null;
        }
        return result;
    }

    public static Product[] getProducts(Object o) {
        Product[] result;
        if (StaticGuards.check() >= 0) {
            result = ((BattleScreen) o).products;
        } else {
            result = null;
        }
        return result;
    }

    public static Viewport getLinkTemplateButton(Object o) {
        Viewport result;
        if (FieldAccessors.check() > 0) {
            result = ((BattleScreen) o).linkTemplateButton;
        } else {
            result = null;
        }
        return result;
    }

    public static boolean getSelected_wave(Object o) {
        boolean result;
        if (Draw.check() > 0) {
            result = ((BattleScreen) o).selected_wave;
        } else {
            result = false;
        }
        return result;
    }

    public static int getScore(Object o) {
        int result;
        if (LayoutHelper.check() >= 0) {
            result = ((BattleScreen) o).score;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getSparkleCounter(Object o) {
        int result;
        if (EntryUtil.check() <= 0) {
            result = ((BattleScreen) o).sparkleCounter;
        } else {
            result = 0;
        }
        return result;
    }

    public static Button getPayButton(Object o) {
        Button result;
        if (StringDecoder.check() < 0) {
            result = ((BattleScreen) o).payButton;
        } else {
            result = null;
        }
        return result;
    }

    public static int getStatus(Object o) {
        int result;
        if (GuardedAccessors.check() <= 0) {
            result = ((BattleScreen) o).status;
        } else {
            result = 0;
        }
        return result;
    }

    public static long getSelected_view_restart(Object o) {
        long result;
        if (Accessors.check() >= 0) {
            result = ((BattleScreen) o).selected_view_restart;
        } else {
            result = 0L;
        }
        return result;
    }

    /**
     * Reads the inherited lines field through a ScreenBase cast, so it works for any ScreenBase,
     * not just BattleScreen.
     */
    public static String[] getLines(Object o) {
        String[] result;
        if (GuardedAccessors.check() < 0) {
            result = ((ScreenBase) o).lines;
        } else {
            result = null;
        }
        return result;
    }

    public static String getCurrentTitle(Object o) {
        String result;
        if (StaticGuards.check() > 0) {
            result = ((BattleScreen) o).currentTitle;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Does nothing when the guard check is positive; callers cannot assume the strings were
     * cleared.
     */
    public static void clearStaticStrings() {
        if (StringDecoder.check() <= 0) {
            clearStrings();
        }
    }

    /**
     * Casts to Canvas2 rather than BattleScreen, so the argument must be a Canvas2.
     */
    public static void drawProgress(Object o, int x, int y, int w, int h) {
        if (ByteReader.check() <= 0) {
            drawProgressBar((Canvas2) o, x, y, w, h);
        }
    }

    public static Unit2 getVehicle(Object o) {
        Unit2 result;
        if (FieldAccessors.check() > 0) {
            result = ((BattleScreen) o).vehicle;
        } else {
            result = null;
        }
        return result;
    }

    public static int[][] getBgEntity(Object o) {
        int[][] result;
        if (LayoutHelper.check() > 0) {
            result = ((BattleScreen) o).bgEntity;
        } else {
            result = null;
        }
        return result;
    }

    public static int getNugieHitRad(Object o) {
        int result;
        if (LayoutHelper.check() >= 0) {
            result = ((BattleScreen) o).nugieHitRad;
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * The slot is toggled only when the guard check is non-negative; otherwise the call is
     * silently ignored.
     */
    public static void toggleSlotIfReady(int index) {
        if (StaticGuards.check() >= 0) {
            toggleSlot(index);
        }
    }

    public static int getSlotBox(Object o) {
        int result;
        if (GuardedAccessors.check() < 0) {
            result = ((BattleScreen) o).slotBox;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getBlockRad(Object o) {
        int result;
        if (ByteReader.check() < 0) {
            result = ((BattleScreen) o).blockRad;
        } else {
            result = 0;
        }
        return result;
    }

    public static byte getCurEnergy(Object o) {
        byte result;
        if (StaticGuards.check() >= 0) {
            result = ((BattleScreen) o).curEnergy;
        } else {
            result = 0;
        }
        return result;
    }

    public static Dialog getRestartButton(Object o) {
        Dialog result;
        if (StringDecoder.check() <= 0) {
            result = ((BattleScreen) o).resetButton;
        } else {
            result = null;
        }
        return result;
    }

    public static int getOverlayTimer(Object o) {
        int result;
        if (FieldAccessors.check() >= 0) {
            result = ((BattleScreen) o).overlayTimer;
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Layout of children is skipped unless the guard check is negative; layout() depends on this
     * when it calls it with 4 or 0.
     */
    public static void layoutChildrenOf(Object o, int value) {
        if (ByteReader.check() < 0) {
            ((BattleScreen) o).layoutChildren(value);
        }
    }

    public static String getHint(Object o) {
        String result;
        if (GuardedAccessors.check() < 0) {
            result = ((BattleScreen) o).hint;
        } else {
            result = null;
        }
        return result;
    }

    public static BitmapFont getFont(Object o) {
        BitmapFont result;
        if (ByteReader.check() <= 0) {
            result = ((BattleScreen) o).font;
        } else {
            result = null;
        }
        return result;
    }

    public static int getHeight(Object o) {
        int result;
        if (StringDecoder.check() <= 0) {
            result = ((ScreenBase) o).height;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getCurrentSlots(Object o) {
        int result;
        if (LayoutHelper.check() > 0) {
            result = ((BattleScreen) o).currentSlots;
        } else {
            result = 0;
        }
        return result;
    }

    public static byte getAchTimer(Object o) {
        byte result;
        if (Draw.check() >= 0) {
            result = ((BattleScreen) o).achTimer;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getSavedState() {
        int result;
        if (StaticGuards.check() > 0) {
            result = BattleScreen.savedState;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getWidth(Object o) {
        int result;
        if (Accessors.check() > 0) {
            result = ((ScreenBase) o).width;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getSelected_mode(Object o) {
        int result;
        if (FieldAccessors.check() > 0) {
            result = ((BattleScreen) o).selected_mode;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getGameTickCounter(Object o) {
        int result;
        if (EntryUtil.check() <= 0) {
            result = ((BattleScreen) o).gameTickCounter;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getPollRate(Object o) {
        int result;
        if (GuardedAccessors.check() <= 0) {
            result = ((BattleScreen) o).pollRate;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getExplosionRadius(Object o) {
        int result;
        if (StringDecoder.check() <= 0) {
            result = ((BattleScreen) o).explosionRadius;
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * releaseResources runs only when the guard check is negative, so layout() may start without
     * the earlier resources being released.
     */
    public static void releaseOf(Object o) {
        if (GuardedAccessors.check() < 0) {
            ((BattleScreen) o).releaseResources();
        }
    }

    public static short[] getShortData() {
        short[] result;
        if (EntryUtil.check() <= 0) {
            result = BattleScreen.shortData;
        } else {
            result = null;
        }
        return result;
    }

    public static Button getLinkSourceButton(Object o) {
        Button result;
        if (Draw.check() >= 0) {
            result = ((BattleScreen) o).linkSourceButton;
        } else {
            result = null;
        }
        return result;
    }

    public static boolean getSelected_freeze(Object o) {
        boolean result;
        if (StaticGuards.check() >= 0) {
            result = ((BattleScreen) o).selected_freeze;
        } else {
            result = false;
        }
        return result;
    }

    public static Button getDisableButton(Object o) {
        Button result;
        if (Accessors.check() > 0) {
            result = ((BattleScreen) o).disableButton;
        } else {
            result = null;
        }
        return result;
    }

    public static int getScoreOffsetX(Object o) {
        int result;
        if (GuardedAccessors.check() <= 0) {
            result = ((BattleScreen) o).score_offset_x;
        } else {
            result = 0;
        }
        return result;
    }

    public static BallState getChainDetector(Object o) {
        BallState result;
        if (EntryUtil.check() < 0) {
            result = ((BattleScreen) o).chainDetector;
        } else {
            result = null;
        }
        return result;
    }

    public static int getSavedStep() {
        int result;
        if (StringDecoder.check() <= 0) {
            result = BattleScreen.savedStep;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getLeft(Object o) {
        int result;
        if (Accessors.check() > 0) {
            result = ((ScreenBase) o).left;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getOverlayLevel(Object o) {
        int result;
        if (StringDecoder.check() < 0) {
            result = ((BattleScreen) o).overlayLevel;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getTickCount() {
        int result;
        if (ByteReader.check() < 0) {
            result = tickCount;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getEntityRad(Object o) {
        int result;
        if (EntryUtil.check() < 0) {
            result = ((BattleScreen) o).entityRad;
        } else {
            result = 0;
        }
        return result;
    }

    public static byte getSelectedLevel(Object o) {
        byte result;
        if (ByteReader.check() < 0) {
            result = ((BattleScreen) o).selected;
        } else {
            result = 0;
        }
        return result;
    }

    public static short getLastCode(Object o) {
        short result;
        if (LayoutHelper.check() > 0) {
            result = ((BattleScreen) o).lastCode;
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * The confirm dialog is shown only when the guard check is positive.
     */
    public static void showConfirm(Object o) {
        if (Accessors.check() > 0) {
            ((BattleScreen) o).showConfirmDialog();
        }
    }

    public static Button getLinkDestButton(Object o) {
        Button result;
        if (Draw.check() >= 0) {
            result = ((BattleScreen) o).linkDestButton;
        } else {
            result = null;
        }
        return result;
    }

    public static int getEntityCounter(Object o) {
        int result;
        if (StaticGuards.check() > 0) {
            result = ((BattleScreen) o).entityCounter;
        } else {
            result = 0;
        }
        return result;
    }

    public static String getSelected_code(Object o) {
        String result;
        if (FieldAccessors.check() > 0) {
            result = ((BattleScreen) o).selected_code;
        } else {
            result = null;
        }
        return result;
    }

    public static byte[] getTxt(Object o) {
        byte[] result;
        if (Accessors.check() >= 0) {
            result = ((BattleScreen) o).txt;
        } else {
            result = null;
        }
        return result;
    }

    public static int getPendingCount() {
        int result;
        if (Draw.check() > 0) {
            result = pendingCount;
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Rebuilds the screen geometry and button tree; fields are set in order because later steps
     * read earlier ones back through the guarded getters.
     */
    public final void layout() {
        // Release happens first so that the new buttons added below are not released along with
        // the old ones.
        releaseOf(this);
        tickCount = 0;
        selected_freeze = false;
        selected_wave = true;
        mode = 2;
        // Five slots plus the shared offset; currentSlots feeds the height computed below.
        currentSlots = ByteReader.offset() + 5;
        // Three quarters of the display width, with integer division first: a width of 240 gives
        // 240 / 4 * 3 = 180, and 250 gives 62 * 3 = 186.
        width = EntryUtil.width() / 4 * 3;
        // Caps the width at 180. This is read through getWidth, so when its guard fails the getter
        // returns 0 and the cap is not applied.
        if (getWidth(this) > 180) {
            width = 180;
        }
        // Without a path, savedValue falls back to 0 instead of being parsed.
        if (GuardedAccessors.path() != null) {
            savedValue = EntryUtil.parse(Draw.lookup(GuardedAccessors.path()));
        } else {
            savedValue = 0;
        }
        // Height is slots times the row scale plus fixed offsets minus 10. Because currentSlots is
        // read via getCurrentSlots, a failing guard makes the slot part 0.
        height = getCurrentSlots(this) * ByteReader.scale() + ImageBank.offsetConst() - 10
                + ByteReader.offset();
        // extraButton is attached only in the unflagged branch below.
        Button extraButton = new Button(Accessors.label(), 4);
        linkDestButton = new Button(FieldAccessors.value(), 8);
        // Centers the screen horizontally on ImageBank.centerX using the width already capped
        // above.
        left = ImageBank.centerX() - getWidth(this) / 2;
        int screenHeight = Draw.screenHeight();
        int offset = ByteReader.offset();
        int halfHeight = getHeight(this) / 2;
        int extraOffset;
        if (EntryUtil.isFlagSet()) {
            extraOffset = ByteReader.offset();
        } else {
            extraOffset = 0;
        }
        // top sits half the height above screenHeight minus the offset, and the flagged layout
        // shifts it down by one more offset.
        top = extraOffset + (screenHeight - offset - halfHeight);
        // Read before the branch so both branches share the same source button.
        Button sourceButton = getLinkSourceButton(this);
        // The flag decides the layout: the flagged branch places the source button as a widget
        // near the right edge and adds it as a child, and the unflagged branch adds extraButton
        // and makes the source button the selected menu item.
        if (EntryUtil.isFlagSet()) {
            // Both branches add the destination button to the restart dialog before any other
            // child, so it always comes first among the children.
            LayoutHelper.addChild(getRestartButton(this), getLinkDestButton(this));
            layoutChildrenOf(this, 4);
            // Placed 12 pixels in from the right edge and 10 below the cursor row, so this must
            // run after left, width and the child layout are set.
            EntryUtil.layoutWidget(sourceButton, getLeft(this) + getWidth(this) - 12,
                    getCursorY(this) + 10, StaticGuards.value(), EntryUtil.defaultLabel());
            LayoutHelper.addChild(getRestartButton(this), sourceButton);
        } else {
            LayoutHelper.addChild(getRestartButton(this), getLinkDestButton(this));
            LayoutHelper.addChild(getRestartButton(this), extraButton);
            layoutChildrenOf(this, 0);
            // In this branch the source button is not added to the dialog; it is only selected.
            selected_menu_item = sourceButton;
        }
    }
}
