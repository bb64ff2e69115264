/*
 * A multi-mode panel built on BasePanel. It can show a party list, text dialogs and popups,
 * settings and option rows, a slot picker, a profile sheet, marker animations and a progress
 * gauge. Each init or layout method first releases the old children, then stores a mode number in
 * super.mode, sizes and centres the panel, and fills the widget list held in titleLabel. paint,
 * tick, update and update2 switch on a mode number read through Draw or Panels, whose cases match
 * those stored values; onMove and onScroll act on the command numbers carried by the widgets. Many
 * small static helpers read the same instance fields under different names, and static fields such
 * as halfWidth, maxScore, storedOffset and pendingIndex are shared by all instances and hold
 * whatever the last layout wrote.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import com.oblano.LayoutHelper;
import com.oblano.ViewAccessors;
import alneno.ScreenKit;
import alneno.ScreenAccessors;
import alneno.UiHelper;
import alneno.RuntimeState;
import com.oblano.ItemUtil;
import alneno.Client;
import alneno.Menu;
import alneno.Props;
import alneno.SelectionAccessors;
import com.oblano.Assets;
import com.oblano.Panels;
import com.oblano.Settings;
import com.oblano.Widgets;
import alneno.Display;
import alneno.Menus;
import alneno.Pointer;
import com.oblano.ScreenManager;

/**
 * Inherits x, y, width, height, lines, mode and the leftSlot, rightSlot and centerSlot widgets
 * from BasePanel. The methods here assign these directly and read them back through the static
 * helpers at the end of the class.
 */
public final class BattleScreen extends BasePanel {
    /**
     * Set to 0 by layout() and _cinitclone; the only read is through getTickCount.
     */
    private static int storedIndex;
    /**
     * Doubles as a countdown. update2 sets it to 3 when a party row is tapped, and tick in mode 2
     * lowers it by one per tick while it is positive. paint mode 2 keeps the row highlight on
     * compact screens while it is above 0, and paint mode 9 appends it to the last line.
     */
    private static int storedOffset;
    private static byte[] cachedBytes;
    /**
     * Member count of the current party. layout() sets it to 0 when there is no party. tick in
     * mode 2 redoes the layout whenever the live count differs from it or it equals -1.
     */
    public static int instanceCount;
    private static int lastValue;
    private static int lastCount;
    public static TileSet first;
    /**
     * Horizontal gap between the two button columns in layoutChildren: 52 after _cinitclone and 0
     * after _clears.
     */
    public static int boardSize;
    public static byte poolIndex;
    public static int[] defaultSizes;
    public static int[][] grid;
    public static int offsetX;
    public static int offsetY;
    public static TileSet delegate;
    public static byte fallbackState;
    public static boolean isBusy;
    /** Effects (Emitter) that the tutorial modes 10 and 11 spawn, tick and draw over the panel. */
    public static ObjectList effects;

    /**
     * Label texts are read as slices of this table by a start and a length, each passed with a
     * third number to a decoder in another class. Consecutive calls use adjacent ranges, for
     * example 0 and 15, then 15 and 22, then 37 and 14. getShortData and keyMaterial return this
     * same array rather than a copy, so writing into it changes every later decoded text.
     */
    private static final short[] codeTable = {2984, 2966, 2946, 2982, 2957, 2948, 2961, 3013, 2950, 2952, 2945, 2985, 2956, 2966, 2961, 1896, 1878, 1858, 1889, 1868, 1860, 1897, 1866, 1858, 1797, 1875, 1856, 1862, 1897, 1868, 1878, 1873, 1888, 1875, 1856, 1867, 1873, 2955, 2997, 2977, 2946, 2991, 2983, 2954, 2985, 2977, 3046, 2987, 2979, 2984, 2995, 1664, 1664, 1664, 2546, 2842, 2844, 2826, 2845, 2864, 2847, 2830, 2844, 2844, 895, 1029, 1788, 2278, 2264, 2252, 2280, 2243, 2250, 2271, 2187, 2246, 2254, 2245, 2270, 2201, 2138, 2138, 2138, 507, 2886, 1066, 1044, 1024, 1060, 1039, 1030, 1043, 1095, 1034, 1026, 1033, 1042, 2740, 2735, 2735, 2720, 2732, 2724, 272, 302, 314, 281, 308, 316, 273, 306, 314, 381, 318, 304, 313, 273, 308, 302, 297, 892, 1753, 1749, 1732, 3241, 3237, 3252, 2244, 2249, 2244, 1083, 2658, 2658, 1964, 1488, 1484, 2307, 2333, 3032, 1009, 1016, 564, 2591, 2563, 2299, 2288, 2299, 2036, 2330, 1978, 2046, 401, 2668, 2678, 2985, 2892, 2902, 925, 931, 951, 915, 952, 945, 932, 1008, 947, 957, 948, 924, 953, 931, 932, 999, 1005, 979, 967, 995, 968, 961, 980, 896, 963, 973, 964, 972, 969, 979, 980, 1919, 1857, 1877, 1905, 1882, 1875, 1862, 1810, 1873, 1887, 1878, 1886, 1883, 1857, 1862, 1792, 2882, 2940, 2920, 2892, 2919, 2926, 2939, 2863, 2924, 2914, 2923, 2915, 2918, 2940, 2939, 2875, 1214, 1152, 1172, 1200, 1179, 1170, 1159, 1235, 1168, 1182, 1175, 1183, 1178, 1152, 1159, 1216, 749, 723, 711, 740, 713, 705, 748, 719, 711, 640, 707, 717, 708, 748, 713, 723, 724, 659, 660, 658, 644, 659, 702, 657, 640, 658, 658, 3237, 1437, 2928, 2189, 2227, 2215, 2180, 2217, 2209, 2188, 2223, 2215, 2272, 2230, 2213, 2211, 2553, 2559, 2537, 2558, 2515, 2556, 2541, 2559, 2559, 3251, 1408, 1342, 518, 3205, 3259, 3247, 3211, 3232, 3241, 3260, 3304, 3262, 3245, 3243, 2886, 2914, 2804, 2768, 1457, 1429, 3116, 3090, 3078, 3109, 3080, 3072, 3117, 3086, 3078, 3137, 3074, 3084, 3077, 3117, 3080, 3090, 3093, 3157};

    /**
     * Returns the shared codeTable reference itself; every decode call in the class passes it in.
     */
    private static short[] keyMaterial() {
        return codeTable;
    }

    /**
     * Read as hasCursor in paint mode 0, where it draws the animated frame, and as hasCountdown in
     * tick, where it drives timerTicks. Only initWithText sets it to true.
     */
    private boolean paused;
    /**
     * Read as isCompact by layoutChildren, which lifts every child row by 4 px when it is true.
     * layout(), initFromItem and showMessage set it.
     */
    private boolean dirty;
    /**
     * The panel's child widget list, reached under many names (getWidgetList, widgetsOf, getList,
     * getChildren, getButtons, getSlotRef, menuRoot, childList). Several init methods replace it
     * with a new list whose title is a slice of codeTable.
     */
    private ObjectList titleLabel;
    /**
     * Built with the cancel label and command -1. It is also returned by closeButtonOf,
     * getLeftButton, getIconWidget, bodyWidget, getSideButton and getLinkSourceButton.
     */
    private Widget leftButton;
    /**
     * Built with the OK label and command 10; getOkButton and getCancelButton both return it.
     */
    private Widget cancelButton;
    private Widget bottomButton;
    private Widget leftButton2;
    private Widget button;
    /**
     * Viewport scrolled in mode 1; getViewport, getContainer, getFrame and getScrollIndex all
     * return it.
     */
    private Viewport gameState;
    /**
     * Scroll state for modes 6 and 14, rebuilt by setup and initWithTitle with the overflow height
     * as its limit.
     */
    private BallState bounds;
    /**
     * Row height for list and settings modes; also read as getRowCount and rowHeightOf.
     */
    private int rowHeight;
    /**
     * initWithText sets it to the icon size when a button is added. getExtraHeight reads it back
     * as extra panel height.
     */
    private int columnWidth;
    /**
     * A panel-level mode kept apart from super.mode. initFromItem and showMessage set it to 2, and
     * update only blocks highlighting the close-button row when it equals 2.
     */
    private int mode;
    private Unit2 model;
    /** Placement kind passed to placeWithType. */
    private int kind;
    /**
     * Three per-row selection bytes. Mode 7 cycles indices 0 to 2, mode 13 flips indices 0 and 1,
     * and onMove command 9 reads them as colour indices.
     */
    private byte[] byteBuffer;
    /**
     * layoutSlots stores the per-slot column width here, and getColumnWidth reads it for paint and
     * touch in mode 8.
     */
    private int tickCount;
    private BitmapFont listener;
    /**
     * Passed in by showList. paint mode 11 reads it as the label mode: 0 labels only icons of kind
     * 3, while any other value labels only slot 1.
     */
    private byte alignment;
    /** Secondary panel state. */
    private int mode2;
    /**
     * Mode 9 countdown, lowered by one each time tick sees the time gap; it is a short and can go
     * below zero.
     */
    private short countdown;
    /**
     * Time reference for the mode 9 countdown. tick advances it by 1000 ms per step instead of
     * setting it to the current time.
     */
    private long startTime;
    private int elapsedTicks;
    private int height3;
    private int tileSize;
    private int[][] layoutGrid;
    /**
     * Items shown by showList. Also read as getIcons and getGridItems, and paired by index with
     * cellBounds.
     */
    private ListItem[] cells;
    private int itemCount;
    private int inputState;
    /**
     * Horizontal gap between showList cells: 55, or 30 when 55 would not fit.
     */
    private int spacing;
    /**
     * Passed in by showList. tick mode 11 reads it as getHitCount and only sends event 33 when it
     * is 0.
     */
    private byte colorCode;
    /**
     * Left x of the first button column, computed by layoutChildren and read back through startX.
     */
    private int textX;
    /** Title text for detail view. */
    private String title;
    /** Label text, replaced by initWithCaption. */
    private String label;
    /** Caption set by initWithTitle. */
    private String caption;
    /**
     * Passed to EntryUtil.register by initFromItem through getOwnerKey.
     */
    private int menuIndex;
    /**
     * showMessage stores it. onMove command 2 sends it as a short.
     */
    private int marginTop;
    /**
     * showMessage stores it; a value of 1 there gives a single OK button. layout2 and layoutPrompt
     * also read it as a bottom padding when placing the lower widget.
     */
    private int marginLeft;
    private int padding;
    /**
     * The highlighted child row, read through getRow. It is kept apart from padding, which holds
     * the selected list entry.
     */
    private int selectedIndex;
    /**
     * showMessage stores it; a value of 1 adds the cancel button when there is more than one
     * button. onMove command 2 sends it as a byte.
     */
    private byte borderStyle;

    static {
        // The static block runs once when the class loads, before the constructor or either reset
        // method can run.
        StaticGuards.init(8);
        alneno.GuardedAccessors.loadAssets();
    }

    /**
     * The constructor only sets field defaults and builds the two standard buttons. No panel mode
     * or size is chosen until one of the init or layout methods runs.
     */
    public BattleScreen() {
        this.label = EntryUtil.emptyText();
        this.menuIndex = 0;
        this.tickCount = 0;
        this.paused = false;
        this.dirty = false;
        // The starting widget list takes its title from the slice at start 0, length 15; most init
        // methods later replace the whole list.
        this.titleLabel = new ObjectList(ByteReader.decodeSlice(keyMaterial(), 0, 15, 3045));
        this.leftButton = new Widget(EntryUtil.cancelLabel(), -1, this);
        // Command 10 is the one onMove uses to toggle the selected slot.
        this.cancelButton = new Widget(EntryUtil.okLabel(), 10, this);
        this.gameState = new Viewport();
        this.rowHeight = 0;
        this.mode = 0;
        // kind starts at -1, which matches none of the adjustment cases in placeWithType.
        this.kind = -1;
        // Length 3 covers the three rows edited in mode 7; mode 13 uses only the first two bytes.
        this.byteBuffer = new byte[3];
        this.listener = Accessors.currentFont();
        // A starting value of 1 means one footer line in the scroll-height sums of drawScrollBar
        // and paint mode 1.
        this.mode2 = 1;
        this.countdown = 0;
        this.startTime = 0L;
        this.elapsedTicks = 0;
        this.itemCount = 0;
        this.inputState = 0;
        this.colorCode = 0;
    }

    // Puts the static state back to its start values.
    public static void _cinitclone() {
        poolIndex = 0;
        // 52 is the gap between button columns that layoutChildren adds to the button width.
        boardSize = 52;
        storedIndex = 0;
        storedOffset = 0;
        defaultSizes = new int[]{50, 50};
        cachedBytes = null;
        // Reads the slice that follows the constructor's range, starting at 15 with length 22.
        effects = new ObjectList(EntryUtil.decode(keyMaterial(), 15, 22, 1829));
        fallbackState = 0;
        isBusy = false;
    }

    // Drops all static state.
    public static void _clears() {
        // Unlike _cinitclone, this leaves effects and defaultSizes null. Any code that then uses
        // them needs _cinitclone to run again first.
        instanceCount = 0;
        poolIndex = 0;
        first = null;
        boardSize = 0;
        storedIndex = 0;
        storedOffset = 0;
        defaultSizes = null;
        cachedBytes = null;
        grid = null;
        offsetX = 0;
        offsetY = 0;
        lastValue = 0;
        lastCount = 0;
        delegate = null;
        effects = null;
        fallbackState = 0;
        isBusy = false;
    }

    /**
     * Places every child of titleLabel in a grid of two columns and (count + 1) / 2 rows, anchored
     * to the panel's bottom edge. topMargin shifts every row down by that many pixels.
     */
    private void layoutChildren(int topMargin) {
        // The highlight returns to row 0 on each relayout. The loop below marks only child 0 as
        // clicked, so the two stay in step.
        this.selectedIndex = 0;
        if (EntryUtil.sizeOf(childList(this)) > 0) {
            int count = EntryUtil.sizeOf(childList(this));
            if (count == 1) {
                // A single child is centred: textX is the panel centre and no extra row lift
                // applies.
                this.textX = originX(this) + panelWidth(this) / 2;
                this.height3 = 0;
            } else {
                this.height3 = 10;
                // For two columns, textX moves left by half a button and half the gap, so the pair
                // centres on the panel. Example: x 0, width 200, button 60, gap 52 gives textX =
                // 100 - 30 - 26 = 44, second column at 44 + 112 = 156, and their midpoint is 100.
                this.textX = originX(this) + panelWidth(this) / 2 - Draw.buttonWidth() / 2 - boardSize / 2;
            }
            for (int i = 0; i < count; i++) {
                Widget item = (Widget) EntryUtil.getAt(childList(this), i);
                item.isClicked = false;
                // With three children the third one is centred on its own row.
                if (count == 3 && i == 2) {
                    int px = originX(this) + panelWidth(this) / 2;
                    int baseY = readOwnerId(this) + itemHeight(this) - Accessors.lineHeight()
                            - (Accessors.lineHeight() + 5) * ((count - 1) / 2) + 7 - spacingY(this)
                            + (Accessors.lineHeight() + 5) * (i / 2);
                    int yOffset = 0;
                    if (isCompact(this)) {
                        yOffset = 4;
                    }
                    int py = baseY - yOffset + topMargin;
                    EntryUtil.placeWidget(item, px, py, null, alneno.GuardedAccessors.getWidgetMode(item));
                } else {
                    // i % 2 picks the column and i / 2 the row, so children fill left to right and
                    // then the next row down.
                    int px = startX(this) + (boardSize + Draw.buttonWidth()) * (i % 2);
                    int baseY = readOwnerId(this) + itemHeight(this) - Accessors.lineHeight()
                            - (Accessors.lineHeight() + 5) * ((count - 1) / 2) + 7 - spacingY(this)
                            + (Accessors.lineHeight() + 5) * (i / 2);
                    int yOffset = 0;
                    if (isCompact(this)) {
                        yOffset = 4;
                    }
                    int py = baseY - yOffset + topMargin;
                    EntryUtil.placeWidget(item, px, py, null, alneno.GuardedAccessors.getWidgetMode(item));
                }
                if (i == 0) {
                    item.isClicked = true;
                }
            }
        }
    }

    /**
     * Arguments are level, x, y and total, in that order. Bar width and height come from halfWidth
     * and maxScore, so the result depends on whether setup or layoutOptions ran last. total must
     * be non-zero, since it is used as an integer divisor.
     */
    private static void drawProgressBar(TileRenderer g, int level, int x, int y, int total) {
        // A dark frame one pixel larger than the bar is drawn first. The fill and the value text
        // then go on top.
        FieldAccessors.setColor(g, -14078674);
        int barX = x - 4;
        Draw.fillRect(g, barX, y + 1, barWidth() + 2, barHeight());
        Draw.fillRect(g, barX + 1, y, barWidth(), 1);
        Draw.fillRect(g, barX + 1, y + 1 + barHeight(), barWidth(), 1);
        FieldAccessors.setColor(g, -13749709);
        Draw.fillRect(g, barX + 1, y + 1, barWidth(), barHeight());
        // The percentage is truncated before the test, so a level below 1% of total draws no fill
        // at all.
        if (level * 100 / total > 0) {
            // Example: level 30, total 120 and bar width 100 give 25% and a fill 25 px wide. The
            // fill is then kept between 1 px and the bar width.
            int filled = level * 100 / total * barWidth() / 100;
            if (filled <= 0) {
                filled = 1;
            } else if (filled > barWidth()) {
                filled = barWidth();
            }
            FieldAccessors.setColor(g, -6437568);
            Draw.fillRect(g, barX + 1, y + 1, filled, barHeight());
        }
        // The level number is centred on the bar (alignment 2) at its top y.
        StaticGuards.drawString(BitmapFont.fontMain, g,
                Draw.buildString(new StringBuffer(GuardedAccessors.intToString(level))),
                x + barWidth() / 2, y, 2, true);
    }

    /**
     * Flips the second column of the given table row between 0 and 1, keeping
     * ClockSetting.mode at 1 while any row is still set.
     */
    private static void toggleSlot(int index) {
        // Each row of Draw.getSlots holds an index into ClockSetting.db in column 0, an on flag in
        // column 1 and an item index in column 2, which paint mode 8 uses. index must be a valid
        // row.
        if (Draw.getSlots()[index][1] != 0) {
            Draw.getSlots()[index][1] = 0;
            ClockSetting.mode = 0;
            int i = 0;
            // After a row is switched off, the rows are scanned so that mode goes back to 1 if any
            // other row is still on.
            while (i < Draw.getSlots().length) {
                if (Draw.getSlots()[i][1] == 1) {
                    ClockSetting.mode = 1;
                    break;
                }
                i++;
            }
        } else if (ClockSetting.db[Draw.getSlots()[index][0]] > 0) {
            Draw.getSlots()[index][1] = 1;
            ClockSetting.mode = 1;
        } else {
            GuardedAccessors.showNotice(ResetAction.cannotUseText);
        }
        // The report is sent in all three branches, including the refused one.
        RemoteCommands.sendStateReport();
    }

    /**
     * Draws the mode 5 popup: a filled box with a one-pixel dark border and its wrapped lines, one
     * row apart, 2 px in from the left (placeWithType wraps them at the width minus 4). The kind
     * has already moved the box in placeWithType, so it changes nothing here.
     */
    public static void drawPopup(TileRenderer g, int x, int y, int w, int h, int kind, String[] lines) {
        // The frame is drawn first, and four one-pixel rectangles then outline its edges in colour
        // 0.
        SkinRenderer.drawFrame(g, x, y, w, h);
        FieldAccessors.setColor(g, 0);
        Draw.fillRect(g, x, y, w, 1);
        Draw.fillRect(g, x, y + h - 1, w, 1);
        Draw.fillRect(g, x, y, 1, h);
        Draw.fillRect(g, x + w - 1, y, 1, h);
        // With no lines, only the frame and border are drawn.
        if (lines == null) {
            return;
        }
        // The first line starts at the box's top edge, and each later line steps down one row
        // height.
        int rowY = y;
        for (int i = 0; i < lines.length; i++) {
            StaticGuards.drawString(Accessors.getDefaultFont(), g, lines[i], x + 2, rowY, 0, true);
            rowY += ByteReader.getRowHeight();
        }
    }

    /**
     * Draws the scrollbar at the panel's right edge for the scrolled text modes: 6 and 14 scroll
     * through bounds, the others through the viewport. It runs while the surface is still shifted
     * up by the scroll offset, so the offset is added back to keep the bar in place. The thumb
     * (3 px wide, one row tall) travels the track length minus its height.
     */
    public final void drawScrollBar(TileRenderer g) {
        int offset;
        int limit;
        int top;
        int bottom;
        // Both branches produce a scroll offset, a maximum offset and the track's top and bottom.
        // The viewport branch also removes room for the footer lines held in mode2.
        if (super.mode == 6 || super.mode == 14) {
            offset = ByteReader.scrollOffset(this.bounds);
            limit = this.bounds.rate;
            top = getY(this) + ByteReader.getHeaderHeight() + 2;
            bottom = getY(this) + getHeight(this) - Accessors.getFooterHeight() - 6;
        } else {
            offset = Layout.scrollOffset(this.gameState);
            limit = Accessors.getLimit(this.gameState);
            top = getY(this) + 39;
            bottom = getY(this) + getHeight(this) - 16 - Accessors.getFooterHeight() * getFooterLines(this);
        }
        // A limit of 0 or below means there is nothing to scroll. Returning here also keeps the
        // divide by limit below from running.
        if (limit <= 0) {
            return;
        }
        int thumb = ByteReader.getLineHeight();
        int track = bottom - top;
        // The track must be taller than one thumb, or no bar is drawn.
        if (track <= thumb) {
            return;
        }
        int clamped = offset < 0 ? 0 : (offset > limit ? limit : offset);
        int barX = getX(this) + getWidth(this) - 6;
        int barY = top + offset;
        FieldAccessors.setColor(g, ByteReader.getColors()[9]);
        // These four rectangles draw the track outline: 3 px caps at both ends and one-pixel sides
        // at barX - 3 and barX + 1.
        Draw.fillRect(g, barX - 2, barY - 1, 3, 1);
        Draw.fillRect(g, barX - 3, barY, 1, track - 1);
        Draw.fillRect(g, barX + 1, barY, 1, track - 1);
        Draw.fillRect(g, barX - 2, barY + track - 1, 3, 1);
        // The thumb moves over track minus thumb height in proportion to the offset. Example:
        // track 100, thumb 10, limit 50 and offset 25 put it 25 * 90 / 50 = 45 px below the track
        // start.
        Draw.fillRect(g, barX - 2, barY + clamped * (track - thumb) / limit, 3, thumb);
    }

    /**
     * Every init and layout path calls this first, under the names resetState, resetScreen,
     * resetLayout, prepareLayout, setupWidgets and releaseOf. It clears the three inherited slots
     * and releases the children held in titleLabel.
     */
    private void releaseResources() {
        EntryUtil.removeItem(ByteReader.currentItemKey());
        this.leftSlot = null;
        this.rightSlot = null;
        this.centerSlot = null;
        Accessors.releaseList(childList(this));
    }

    /**
     * Builds and shows the menu for the selected party member, only when the player is in a party
     * and the member is not the player.
     */
    private void showConfirmDialog() {
        if (ScreenKit.getParty() != null) {
            // getSelectedIndex reads padding, which is not range-checked here. Callers must keep
            // padding within the party member count.
            PartyMember item = (PartyMember) EntryUtil.getAt(Draw.toIndex(ScreenKit.getParty()), getSelectedIndex(this));
            // No menu is built when the selected member's name matches the player's key.
            if (StaticGuards.compare(GuardedAccessors.memberName(item), StaticGuards.keyOf(ByteReader.getPlayer())) != 0) {
                // The menu's title comes from the slice at start 37, length 14; the buttons carry
                // commands 9, 14 and 6.
                ObjectList panel = new ObjectList(StringDecoder.decodeRange(keyMaterial(), 37, 14, 3014));
                Widget btn1 = new Widget(StaticGuards.getHelpLabel(), 9, this);
                GuardedAccessors.addWidget(panel, btn1);
                Widget btn2 = new Widget(Accessors.closeText(), 14, this);
                GuardedAccessors.addWidget(panel, btn2);
                // The extra third button is added only when the player leads the party.
                if (StaticGuards.compare(StaticGuards.keyOf(ByteReader.getPlayer()), Globals.getLeaderName(ScreenKit.getParty())) == 0) {
                    String maxName = GuardedAccessors.memberName(item);
                    String displayName = maxName;
                    // Long names are cut to seven characters plus a suffix.
                    if (ByteReader.lengthOf(maxName) > 8) {
                        // Example: a nine-character name "abcdefghi" becomes "abcdefg" followed by
                        // the suffix read from slice 51, length 3.
                        displayName = Draw.buildString(EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(ByteReader.substring(maxName, 0, 7))), StringDecoder.decodeRange(keyMaterial(), 51, 3, 1710)));
                    }
                    StringBuffer full = EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(Accessors.noteText())), displayName);
                    full = EntryUtil.appendText(full, alneno.GuardedAccessors.decodeText(keyMaterial(), 54, 1, 2514));
                    full = EntryUtil.appendText(full, alneno.GuardedAccessors.suffixText());
                    Widget btn3 = new Widget(Draw.buildString(full), 6, this);
                    GuardedAccessors.addWidget(panel, btn3);
                }
                // The dialog's heading is the member's full name, even when the button label uses
                // the shortened one.
                StaticGuards.showDialog(Draw.keyList(), panel, 2, GuardedAccessors.memberName(item), false, null);
            }
        }
    }

    private static void clearStrings() {
        // Only one of the two references is cleared: the dialog when one is open, otherwise the
        // screen.
        if (EntryUtil.currentDialog() != null) {
            GameState.activeDialog = null;
        } else {
            GameState.activeScreen = null;
        }
    }

    public static int readSpacing(Object target) {
        if (FieldAccessors.guardCount() >= 0) {
            // The field is returned only when the guard count is 0 or more; otherwise the result
            // is 0.
            return ((BattleScreen) target).spacing;
        }
        return 0;
    }

    public static ListPanel getInstance() {
        ListPanel result = null;
        if (StaticGuards.guardIndex() >= 0) {
            // ListPanel.instance is returned only when the guard index is 0 or more, and null
            // otherwise.
            result = ListPanel.instance;
        }
        return result;
    }

    public static int readOwnerId(Object target) {
        if (FieldAccessors.guardCount() >= 0) {
            // Reads the inherited y. layoutChildren uses it as the panel's top edge when stacking
            // rows.
            return ((BasePanel) target).y;
        }
        return 0;
    }

    public static int readMarginLeft(Object target) {
        // The guard runs the other way here: the field is read only when guardDepth is negative.
        if (EntryUtil.guardDepth() < 0) {
            return ((BattleScreen) target).marginLeft;
        }
        return 0;
    }

/**
 * Every static getter below takes its instance as Object and casts it, so passing anything that is
 * not a BattleScreen (or BasePanel for the inherited fields) throws ClassCastException whenever
 * the guard check passes; when the guard fails the cast is skipped and the default comes back.
 */
    private static int savedState;
    private static int savedStep;
    private int gameTickCounter;

    // Static accessors: each returns the field only when its guard check passes, else a default.
    public static Widget getCancelButton(Object o) {
        Widget result;
        // The returned widget is the OK button built with command 10, not a cancel label.
        if (ByteReader.check() <= 0) {
            result = ((BattleScreen) o).cancelButton;
        } else {
            result = null;
        }
        return result;
    }

    public static ListItem[] getProducts(Object o) {
        ListItem[] result;
        if (StaticGuards.check() >= 0) {
            result = ((BattleScreen) o).cells;
        } else {
            result = null;
        }
        return result;
    }

    public static Viewport getLinkTemplateButton(Object o) {
        Viewport result;
        // Returns the mode 1 viewport, the same object as getViewport.
        if (FieldAccessors.check() > 0) {
            result = ((BattleScreen) o).gameState;
        } else {
            result = null;
        }
        return result;
    }

    public static boolean getSelected_wave(Object o) {
        boolean result;
        if (Draw.check() > 0) {
            result = ((BattleScreen) o).dirty;
        } else {
            result = false;
        }
        return result;
    }

    public static int getScore(Object o) {
        int result;
        if (LayoutHelper.check() >= 0) {
            // Returns kind, the placement value stored by placeWithType.
            result = ((BattleScreen) o).kind;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getSparkleCounter(Object o) {
        int result;
        if (EntryUtil.check() <= 0) {
            result = ((BattleScreen) o).menuIndex;
        } else {
            result = 0;
        }
        return result;
    }

    public static Widget getPayButton(Object o) {
        Widget result;
        if (StringDecoder.check() < 0) {
            // Returns the button passed to placeWithType. update2 activates it on any tap in mode
            // 5.
            result = ((BattleScreen) o).leftButton2;
        } else {
            result = null;
        }
        return result;
    }

    public static int getStatus(Object o) {
        int result;
        if (alneno.GuardedAccessors.check() <= 0) {
            result = ((BattleScreen) o).marginTop;
        } else {
            result = 0;
        }
        return result;
    }

    public static long getSelected_view_restart(Object o) {
        long result;
        if (Accessors.check() >= 0) {
            result = ((BattleScreen) o).startTime;
        } else {
            result = 0L;
        }
        return result;
    }

    /**
     * Reads the inherited lines field through a BasePanel cast, so it works for any BasePanel,
     * not just BattleScreen.
     */
    public static String[] getLines(Object o) {
        String[] result;
        if (alneno.GuardedAccessors.check() < 0) {
            // paint reads this for every text mode. With the guard failing it returns null, and
            // paint's length checks would then fail.
            result = ((BasePanel) o).lines;
        } else {
            result = null;
        }
        return result;
    }

    public static String getCurrentTitle(Object o) {
        String result;
        if (StaticGuards.check() > 0) {
            result = ((BattleScreen) o).title;
        } else {
            result = null;
        }
        return result;
    }

    public static void clearStaticStrings() {
        if (StringDecoder.check() <= 0) {
            clearStrings();
        }
    }

    /**
     * Casts to TileRenderer rather than BattleScreen, so the argument must be a TileRenderer.
     */
    public static void drawProgress(Object o, int x, int y, int w, int h) {
        if (ByteReader.check() <= 0) {
            // The four ints go to drawProgressBar as level, x, y and total. The names w and h here
            // do not match those roles.
            drawProgressBar((TileRenderer) o, x, y, w, h);
        }
    }

    public static Unit2 getVehicle(Object o) {
        Unit2 result;
        if (FieldAccessors.check() > 0) {
            result = ((BattleScreen) o).model;
        } else {
            result = null;
        }
        return result;
    }

    public static int[][] getBgEntity(Object o) {
        int[][] result;
        if (LayoutHelper.check() > 0) {
            result = ((BattleScreen) o).layoutGrid;
        } else {
            result = null;
        }
        return result;
    }

    public static int getNugieHitRad(Object o) {
        int result;
        if (LayoutHelper.check() >= 0) {
            result = ((BattleScreen) o).inputState;
        } else {
            result = 0;
        }
        return result;
    }

    public static void toggleSlotIfReady(int index) {
        if (StaticGuards.check() >= 0) {
            // Goes through toggleSlot, so the same db check and state report apply.
            toggleSlot(index);
        }
    }

    public static int getSlotBox(Object o) {
        int result;
        if (alneno.GuardedAccessors.check() < 0) {
            // mode2 is 1 after construction and showMessage, and 2 after initFromItem.
            result = ((BattleScreen) o).mode2;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getBlockRad(Object o) {
        int result;
        if (ByteReader.check() < 0) {
            result = ((BattleScreen) o).itemCount;
        } else {
            result = 0;
        }
        return result;
    }

    public static byte getCurEnergy(Object o) {
        byte result;
        if (StaticGuards.check() >= 0) {
            result = ((BattleScreen) o).colorCode;
        } else {
            result = 0;
        }
        return result;
    }

    public static ObjectList getRestartButton(Object o) {
        ObjectList result;
        if (StringDecoder.check() <= 0) {
            // The widget list that layout() adds its children to.
            result = ((BattleScreen) o).titleLabel;
        } else {
            result = null;
        }
        return result;
    }

    public static int getOverlayTimer(Object o) {
        int result;
        if (FieldAccessors.check() >= 0) {
            result = ((BattleScreen) o).padding;
        } else {
            result = 0;
        }
        return result;
    }

    public static void layoutChildrenOf(Object o, int value) {
        // Guarded entry to layoutChildren, which layout() uses with top margins of 4 or 0.
        if (ByteReader.check() < 0) {
            ((BattleScreen) o).layoutChildren(value);
        }
    }

    public static String getHint(Object o) {
        String result;
        if (alneno.GuardedAccessors.check() < 0) {
            result = ((BattleScreen) o).caption;
        } else {
            result = null;
        }
        return result;
    }

    public static BitmapFont getFont(Object o) {
        BitmapFont result;
        if (ByteReader.check() <= 0) {
            result = ((BattleScreen) o).listener;
        } else {
            result = null;
        }
        return result;
    }

    public static int getHeight(Object o) {
        int result;
        if (StringDecoder.check() <= 0) {
            // Reads the inherited height. layout() halves this value to centre the panel
            // vertically.
            result = ((BasePanel) o).height;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getCurrentSlots(Object o) {
        int result;
        if (LayoutHelper.check() > 0) {
            // Returns rowHeight. layout() multiplies it by the member count to get the panel
            // height.
            result = ((BattleScreen) o).rowHeight;
        } else {
            result = 0;
        }
        return result;
    }

    public static byte getAchTimer(Object o) {
        byte result;
        if (Draw.check() >= 0) {
            result = ((BattleScreen) o).borderStyle;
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
            // Reads the inherited width. layout() compares it with 180 before capping.
            result = ((BasePanel) o).width;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getSelected_mode(Object o) {
        int result;
        if (FieldAccessors.check() > 0) {
            result = ((BattleScreen) o).mode;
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
        if (alneno.GuardedAccessors.check() <= 0) {
            result = ((BattleScreen) o).tickCount;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getExplosionRadius(Object o) {
        int result;
        if (StringDecoder.check() <= 0) {
            result = ((BattleScreen) o).columnWidth;
        } else {
            result = 0;
        }
        return result;
    }

    public static void releaseOf(Object o) {
        // Guarded form of releaseResources. layout() calls it first, so the old children are
        // released only when the guard passes.
        if (alneno.GuardedAccessors.check() < 0) {
            ((BattleScreen) o).releaseResources();
        }
    }

    public static short[] getShortData() {
        short[] result;
        if (EntryUtil.check() <= 0) {
            // Returns the shared table itself, not a copy.
            result = BattleScreen.codeTable;
        } else {
            result = null;
        }
        return result;
    }

    public static Widget getLinkSourceButton(Object o) {
        Widget result;
        if (Draw.check() >= 0) {
            // Returns leftButton. layout() places it as the close widget or stores it in
            // rightSlot.
            result = ((BattleScreen) o).leftButton;
        } else {
            result = null;
        }
        return result;
    }

    public static boolean getSelected_freeze(Object o) {
        boolean result;
        if (StaticGuards.check() >= 0) {
            result = ((BattleScreen) o).paused;
        } else {
            result = false;
        }
        return result;
    }

    public static Widget getDisableButton(Object o) {
        Widget result;
        if (Accessors.check() > 0) {
            result = ((BattleScreen) o).button;
        } else {
            result = null;
        }
        return result;
    }

    public static int getScoreOffsetX(Object o) {
        int result;
        if (alneno.GuardedAccessors.check() <= 0) {
            result = ((BattleScreen) o).marginLeft;
        } else {
            result = 0;
        }
        return result;
    }

    public static BallState getChainDetector(Object o) {
        BallState result;
        if (EntryUtil.check() < 0) {
            result = ((BattleScreen) o).bounds;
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
            result = ((BasePanel) o).x;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getOverlayLevel(Object o) {
        int result;
        if (StringDecoder.check() < 0) {
            result = ((BattleScreen) o).height3;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getTickCount() {
        int result;
        if (ByteReader.check() < 0) {
            // Returns storedIndex, which layout() and _cinitclone set to 0.
            result = storedIndex;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getEntityRad(Object o) {
        int result;
        if (EntryUtil.check() < 0) {
            result = ((BattleScreen) o).textX;
        } else {
            result = 0;
        }
        return result;
    }

    public static byte getSelectedLevel(Object o) {
        byte result;
        if (ByteReader.check() < 0) {
            result = ((BattleScreen) o).alignment;
        } else {
            result = 0;
        }
        return result;
    }

    public static short getLastCode(Object o) {
        short result;
        if (LayoutHelper.check() > 0) {
            result = ((BattleScreen) o).countdown;
        } else {
            result = 0;
        }
        return result;
    }

    public static void showConfirm(Object o) {
        // Reached from onMove command 4 and from a row tap in update2's mode 2.
        if (Accessors.check() > 0) {
            ((BattleScreen) o).showConfirmDialog();
        }
    }

    public static Widget getLinkDestButton(Object o) {
        Widget result;
        // Returns the command 8 button that layout() and tick create for the party panel.
        if (Draw.check() >= 0) {
            result = ((BattleScreen) o).bottomButton;
        } else {
            result = null;
        }
        return result;
    }

    public static int getEntityCounter(Object o) {
        int result;
        if (StaticGuards.check() > 0) {
            result = ((BattleScreen) o).elapsedTicks;
        } else {
            result = 0;
        }
        return result;
    }

    public static String getSelected_code(Object o) {
        String result;
        if (FieldAccessors.check() > 0) {
            result = ((BattleScreen) o).label;
        } else {
            result = null;
        }
        return result;
    }

    public static byte[] getTxt(Object o) {
        byte[] result;
        if (Accessors.check() >= 0) {
            result = ((BattleScreen) o).byteBuffer;
        } else {
            result = null;
        }
        return result;
    }

    public static int getPendingCount() {
        int result;
        if (Draw.check() > 0) {
            // Returns storedOffset, which counts down in tick and is shown in paint mode 9.
            result = storedOffset;
        } else {
            result = 0;
        }
        return result;
    }

    public final void layout() {
        // Children from any earlier mode are released before the party list is built.
        releaseOf(this);
        // The counters shared with other layouts start from 0 for this panel.
        storedIndex = 0;
        paused = false;
        // dirty makes layoutChildren lift the button rows by 4 px.
        dirty = true;
        // Mode 2 is the party list in paint, tick and update2.
        super.mode = 2;
        // Five slots plus the shared offset; rowHeight feeds the height computed below.
        rowHeight = Assets.headerHeight() + 5;
        // Example: a screen width of 320 gives 320 / 4 * 3 = 240, which the cap below lowers to
        // 180.
        width = EntryUtil.width() / 4 * 3;
        if (getWidth(this) > 180) {
            width = 180;
        }
        // Without a party, instanceCount falls back to 0 instead of the member count.
        if (ScreenKit.getParty() != null) {
            instanceCount = EntryUtil.count(Draw.toIndex(ScreenKit.getParty()));
        } else {
            instanceCount = 0;
        }
        // Height is slots times the row scale plus fixed offsets minus 10. Because rowHeight is
        // read via getCurrentSlots, a failing guard makes the slot part 0.
        height = getCurrentSlots(this) * instanceCount + Stage.sideMargin() - 10
                + Assets.headerHeight();
        // Command 4 opens the member menu through onMove.
        Widget extraButton = new Widget(FieldAccessors.getSelectLabel(), 4);
        // Command 8 reaches onMove case 8, which opens the party menu; leaders see more entries.
        bottomButton = new Widget(FieldAccessors.getMenuLabel(), 8);
        // Centres horizontally on ImageBank.centerX.
        x = ImageBank.centerX() - getWidth(this) / 2;
        int screenHeight = Draw.getScreenMidY();
        int offset = Assets.headerHeight();
        int halfHeight = getHeight(this) / 2;
        int extraOffset;
        if (EntryUtil.isFlagSet()) {
            extraOffset = Assets.headerHeight();
        } else {
            extraOffset = 0;
        }
        // Centres the panel on the screen middle less the header height. When the flag is set the
        // header height is added back, so the panel centres on the screen middle itself.
        y = extraOffset + (screenHeight - offset - halfHeight);
        Widget sourceButton = getLinkSourceButton(this);
        // The flag decides the layout: the flagged branch places the source button as a widget
        // near the right edge and adds it as a child, and the unflagged branch adds extraButton
        // and makes the source button the alignment menu item.
        if (EntryUtil.isFlagSet()) {
            LayoutHelper.addChild(getRestartButton(this), getLinkDestButton(this));
            // In this branch children get a 4 px top margin.
            layoutChildrenOf(this, 4);
            // The close widget sits 12 px in from the right edge and 10 px below the top.
            EntryUtil.placeWidget(sourceButton, getLeft(this) + getWidth(this) - 12,
                    getCursorY(this) + 10, StaticGuards.closeIcon(), EntryUtil.defaultLabel());
            LayoutHelper.addChild(getRestartButton(this), sourceButton);
        } else {
            LayoutHelper.addChild(getRestartButton(this), getLinkDestButton(this));
            LayoutHelper.addChild(getRestartButton(this), extraButton);
            // With no top margin the two children share the bottom rows.
            layoutChildrenOf(this, 0);
            // In this branch the source button is not added to the dialog; it is only alignment.
            rightSlot = sourceButton;
        }
    }

/**
 * Panel that acts on numbered menu commands and sizes itself to fit its content. Commands 6, 7, 8
 * and 15 are the ones its own menu items send back to onMove.
 */
   public static Sprite activeState;
   /**
    * setup overwrites it only when its level argument is not -1.
    */
   public static byte debugLevel;
   /**
    * Bar height for drawProgressBar and paint mode 12: 8 after setup and 16 after layoutOptions.
    */
   private static int maxScore;
   /**
    * Bar width for drawProgressBar and paint mode 12: half the panel width after setup, three
    * quarters of it after layoutOptions.
    */
   private static int halfWidth;


   @Override
   public final void onMove(int command, int arg) {
      // Both key arrays are cleared on every command, before the switch, so the press that sent
      // the command is not handled again.
      EntryUtil.flushAll();
      ObjectAccessors.resetKeys();
      // Commands 2, 3, 5, 9, 12 to 14 and any unknown value break out of the switch and end with
      // releaseResources. The others return on their own paths.
      switch(command) {
      case 0:
         // The full path below runs only when the current state is neither the idle nor the
         // loading state. Otherwise the panel just moves to idle and releases itself.
         if(FieldAccessors.currentState() != ImageBank.idleState() && FieldAccessors.currentState() != Draw.loadingState()) {
            // A logged-out session in a busy state changes no screen here and only resets the
            // retry fields below.
            if(EntryUtil.isLoggedIn()) {
               GuardedAccessors.showScreen(ImageBank.idleState());
               // The slice at start 55, length 9 names what is loaded. A null result only switches
               // to idle.
               if(ImageBank.loadBytes(EntryUtil.isDebug(keyMaterial(), 55, 9, 2927)) != null) {
                  try {
                     FieldAccessors.flushPending();
                  } catch (Exception ignored) {
                     // a failed release does not stop the new start
                  }

                  Accessors.beginFrame();
                  // The last five text arguments are one-entry slices at starts 64, 65 and 66,
                  // followed by -1 and byte -1.
                  FieldAccessors.showMessage(StaticGuards.getHelpKey(), UiHelper.getText(Draw.keyMain()), UiHelper.getText(ByteReader.getKeyTwo()), ByteReader.getBuildText(), Accessors.textFor(keyMaterial(), 64, 1, 847), alneno.GuardedAccessors.labelFor(keyMaterial(), 65, 1, 1077), Draw.textOf(keyMaterial(), 66, 1, 1740), -1, (byte)-1);
                  Accessors.resetPlayer(ByteReader.getPlayer());
                  // Message code 61 is shown when either the menu index or the fallback is
                  // missing.
                  if(Draw.getMenuIndex() == null || EntryUtil.getFallback() == null) {
                     StaticGuards.showMessageCode(StaticGuards.getHelpKey(), (byte)61);
                  }

                  this.releaseResources();
               } else {
                  GuardedAccessors.showScreen(ImageBank.idleState());
                  this.releaseResources();
               }
            }
         } else {
            if(FieldAccessors.currentState() != ImageBank.idleState()) {
               GuardedAccessors.showScreen(ImageBank.idleState());
            }

            this.releaseResources();
         }

         // Every path through command 0 ends with the retry timer cleared and isBusy set to false,
         // so no reconnect stays pending after the panel closes.
         RetryTimer.retryDeadline = 0L;
         RetryTimer.connecting = false;
         RetryTimer.suspended = false;
         isBusy = false;
         return;
      case 1:
         this.releaseResources();
         return;
      case 2:
         // marginTop is cast to short and borderStyle to byte, so values outside their ranges
         // wrap. Example: 70000 becomes 70000 - 65536 = 4464.
         StaticGuards.sendUpdate(StaticGuards.playerId(), (short)valueA(this), valueB(this), (byte)valueC(this));
         break;
      case 3:
         ScreenManager.setLayoutMode(ObjectAccessors.defaultPlayer(), ObjectAccessors.defaultMode());
         break;
      case 4:
         // Returns before releaseResources, so this panel stays open under the member menu.
         showConfirm(this);
         return;
      case 5:
         Profile.dataBuffer = true;
         // Columns 4 and 3 of the current row in StaticGuards.grid take the same selection value.
         StaticGuards.grid()[alneno.GuardedAccessors.currentRow()][4].y = ScreenManager.getSelection();
         StaticGuards.grid()[alneno.GuardedAccessors.currentRow()][3].y = ScreenManager.getSelection();
         // flagValue reads pendingIndex, the 0 or 1 toggle from mode 4, so both options get the
         // same boolean.
         ScreenManager.setOption((byte)1, flagValue() != 0);
         ScreenManager.setOption((byte)0, flagValue() != 0);
         RemoteCommands.sendStateReport();
         ByteReader.flush();
         break;
      case 6:
         // Like command 0, but with no state checks: reset the player, go idle, release and clear
         // the retry fields.
         Accessors.resetPlayer(ByteReader.getPlayer());
         GuardedAccessors.showScreen(ImageBank.idleState());
         this.releaseResources();
         RetryTimer.retryDeadline = 0L;
         RetryTimer.connecting = false;
         RetryTimer.suspended = false;
         isBusy = false;
         return;
      case -1:
      case 7:
         this.releaseResources();
         RetryTimer.retryDeadline = 0L;
         RetryTimer.connecting = false;
         RetryTimer.suspended = false;
         isBusy = false;
         return;
      case 8:
         // Without a party, command 8 does nothing and returns.
         if(ScreenKit.getParty() != null) {
            // When the player does not lead the party, a shorter menu without the close entry is
            // shown.
            if(StaticGuards.compare(StaticGuards.keyOf(ByteReader.getPlayer()), Globals.getLeaderName(ScreenKit.getParty())) == 0) {
               if(ScreenKit.getParty() != null) {
                  // selectedIndex reads padding. The member is fetched without a range check, so
                  // padding must be a valid member index.
                  PartyMember item = (PartyMember)EntryUtil.getAt(Draw.toIndex(ScreenKit.getParty()), selectedIndex(this));
                  ObjectList menu = new ObjectList(StringDecoder.stringAt(keyMaterial(), 67, 13, 2219));
                  // The command 6 entry is offered only when the selected member is not the
                  // player.
                  if(StaticGuards.compare(GuardedAccessors.memberName(item), StaticGuards.keyOf(ByteReader.getPlayer())) != 0) {
                     String name = GuardedAccessors.memberName(item);
                     String shortName = name;
                     // long item names are cut to seven characters plus a suffix
                     if(ByteReader.lengthOf(name) > 8) {
                        // Same truncation as showConfirmDialog: more than eight characters keeps
                        // the first seven plus the suffix read from slice 80, length 3.
                        shortName = Draw.trim(EntryUtil.appendStr(new StringBuffer(EntryUtil.newBuffer(ByteReader.substring(name, 0, 7))), ByteReader.formatText(keyMaterial(), 80, 3, 2164)));
                     }

                     // The label joins noteText, a one-entry slice, the shortened name, another
                     // one-entry slice and leaveText, and the widget carries command 6.
                     ViewAccessors.addChild(menu, new Widget(Draw.trim(EntryUtil.appendStr(EntryUtil.appendStr(EntryUtil.appendStr(EntryUtil.appendStr(new StringBuffer(EntryUtil.newBuffer(Accessors.noteText())), Draw.textOf(keyMaterial(), 83, 1, 475)), shortName), Accessors.textFor(keyMaterial(), 84, 1, 2918)), alneno.GuardedAccessors.leaveText())), 6, this));
                  }

                  // Commands 8, 7 and 15 follow: 7 closes and 15 sends the mode through case 15.
                  ViewAccessors.addChild(menu, new Widget(alneno.GuardedAccessors.leaveText(), 8, this));
                  ViewAccessors.addChild(menu, new Widget(Accessors.closeText(), 7, this));
                  ViewAccessors.addChild(menu, new Widget(Draw.commandLabel10(), 15, this));
                  StaticGuards.showDialog(Draw.keyList(), menu, 2, ScreenManager.defaultOption(), false, null);
               }

               return;
            }

            // Members who do not lead get a two-entry menu with commands 8 and 15 under the title
            // slice at start 85, length 12.
            ObjectList menu = new ObjectList(StaticGuards.textAt(keyMaterial(), 85, 12, 1127));
            ViewAccessors.addChild(menu, new Widget(alneno.GuardedAccessors.leaveText(), 8, this));
            ViewAccessors.addChild(menu, new Widget(Draw.commandLabel10(), 15, this));
            StaticGuards.showDialog(Draw.keyList(), menu, 2, ScreenManager.defaultOption(), false, null);
         }

         return;
      case 9:
         // -1 replaces the first index when it is at or past the last level entry. Example: with
         // four levels, index 3 becomes -1 and index 2 is kept.
         byte colorIndex = -1;
         if(colorIndices(this)[0] < (byte)(Accessors.getLevels()[0].length - 1)) {
            colorIndex = colorIndices(this)[0];
         }

         // The other two bytes pass through unchecked.
         ClockSetting.offset = new RgbColor((byte)colorIndex, colorIndices(this)[1], colorIndices(this)[2]);
         RemoteCommands.sendStateReport();
         break;
      case 10:
         // Guards toggleSlot against a padding outside 0 to slot count - 1.
         if(selectedIndex(this) >= 0 && selectedIndex(this) < EntryUtil.getSlotCount()) {
            toggleSlot(selectedIndex(this));
         }

         return;
      case 11:
         this.releaseResources();
         return;
      case 12:
      case 13:
      case 14:
      default:
         break;
      case 15:
         this.releaseResources();
         // command is 15 on this path, so the byte sent is always 15.
         StaticGuards.setMode(StaticGuards.playerId(), (byte)command);
         return;
      case 16:
         this.releaseResources();
         Accessors.resetPlayer(ByteReader.getPlayer());
         // The connection is closed after the player reset and before the switch to idle.
         Draw.closeConnection(ByteReader.getConnection());
         GuardedAccessors.showScreen(ImageBank.idleState());
         // A fresh player takes its name from the slice at start 97, length 6, with zero ids.
         GameState.player = new Creature2(0, (byte)0, StringDecoder.stringAt(keyMaterial(), 97, 6, 2753), 0, 0);
         MapScene.paused = false;
         MapScene.dirty = false;
         return;
      }

      // Reached only by the commands that break out of the switch.
      this.releaseResources();
   }

   public final void setup(Sprite state, byte level) {
      // Passing -1 keeps the current debugLevel.
      if(level != -1) {
         debugLevel = (byte)level;
      }

      activeState = state;
      // The sprite's name goes into caption, which paint mode 14 reads back as the frame style.
      this.caption = StaticGuards.spriteNameOf(state);
      this.rowHeight = ByteReader.lineHeight();
      prepareLayout(this);
      this.paused = false;
      this.dirty = false;
      // Mode 14 is the profile sheet, scrolled through bounds.
      super.mode = 14;
      // Width is the screen width minus 30, capped at 200 below.
      width = EntryUtil.screenWidth() - 30;
      // Together with halfWidth, this sets the bars drawn by drawProgressBar to 8 px high and half
      // the panel wide.
      maxScore = 8;
      if(widthOf(this) > 200) {
         width = 200;
      }

      halfWidth = widthOf(this) / 2;
      // Command 16 makes onMove release the panel, close the connection and reset the player.
      this.button = new Widget(ObjectAccessors.panelImage(), 16, this);
      this.titleLabel = new ObjectList(alneno.GuardedAccessors.labelFor(keyMaterial(), 103, 17, 349));
      // headerWidget returns the button just built, so it becomes the first child.
      ViewAccessors.addChild(menuRoot(this), headerWidget(this));
      // Seven rows are added beyond the byte count. Example: 5 bytes, line height 12 and header 20
      // give 12 * 12 + 20 + 10 = 174.
      int contentHeight = (Draw.getBytes(state).length + 7) * ByteReader.lineHeight() + ObjectAccessors.headerHeight() + 10;
      // content taller than the screen gets a scrollable area
      if(contentHeight > StaticGuards.screenHeight() - (ByteReader.getMargin() << 1)) {
         height = StaticGuards.screenHeight() - (ByteReader.getMargin() << 1);
         x = ObjectAccessors.centerX() - widthOf(this) / 2;
         y = Draw.centerY() - heightOf(this) / 2;
         // The last argument is the scroll limit: how far the content overflows the clamped
         // height.
         this.bounds = new BallState(originX(this), originY(this), widthOf(this), heightOf(this), 0, 0, contentHeight - heightOf(this));
      } else {
         height = contentHeight;
         x = ObjectAccessors.centerX() - widthOf(this) / 2;
         y = Draw.centerY() - heightOf(this) / 2;
         this.bounds = new BallState(originX(this), originY(this), widthOf(this), heightOf(this), 0, 0, 0);
      }

      // In debug mode the header child is laid out with a 4 px top margin before the body widget
      // is added. The body widget is then placed by hand at the top right.
      if(EntryUtil.isDebugMode()) {
         setFlag(this, 4);
      }

      ViewAccessors.addChild(menuRoot(this), bodyWidget(this));
      if(EntryUtil.isDebugMode()) {
         EntryUtil.placeWidget(bodyWidget(this), originX(this) + widthOf(this) - 12, originY(this) + 10, StaticGuards.closeIcon(), EntryUtil.defaultLabel());
      } else {
         // Outside debug mode both children are laid out together by layoutChildren with no
         // margin.
         setFlag(this, 0);
      }

   }


    /**
     * Draws the panel according to its current mode, then its child widgets.
     */
    @Override
    public final void paint(TileRenderer g) {
        // The clip is cleared so the previous frame's clip does not limit this draw.
        FieldAccessors.resetClip(g);
        // The dispatch label lets the nested loops in modes 11 and 14 break straight to the shared
        // child drawing after the switch.
        dispatch: switch (Draw.getMode(this)) {
            case 0:
                {
                    // Mode 0 draws a rounded box with its wrapped lines centred on the screen, 15
                    // px apart.
                    FieldAccessors.drawRoundBox(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), 12);
                    int i = 0;
                    while (true) {
                        if (i >= getLines(this).length) {
                            // hasCursor reads paused, which only initWithText sets. The animated
                            // frame then sits 25 px below the last line.
                            if (hasCursor(this)) {
                                // The frame index is timerTicks modulo the frame count, so the
                                // animation loops as tick counts up.
                                ByteReader.drawFrame(Draw.currentFrame(),
                                        getTick(this) % Device.frameCount(Draw.currentFrame()),
                                        Layout.getCenterX(),
                                        getY(this) + 25 + getLines(this).length * 15, 0, 3, g);
                            }
                            break;
                        }
                        StaticGuards.drawString(getFont(this), g, getLines(this)[i],
                                Globals.getScreenWidth() / 2, getY(this) + 12 + i * 15, 2, true);
                        i++;
                    }
                    break;
                }
            case 1:
                {
                    ScreenKit.drawPanel(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), true, (byte) 0);
                    if (ScreenKit.isButtonMode()) {
                        Globals.drawButton(g, Layout.getCenterX() - 32, getY(this) + 11, 64,
                                14, 2);
                    } else {
                        // Two 32 px wide image pieces are drawn at i << 5 = 0 and 32, side by side
                        // across the 64 px title area.
                        for (int i = 0; i < 2; i++) {
                            ScreenKit.drawRegion(g, ObjectAccessors.getImageArray()[2], 0, 0, 32, 14, 0,
                                    Layout.getCenterX() - 32 + (i << 5), getY(this) + 11, 0);
                        }
                    }
                    StaticGuards.drawString(ScreenKit.getFont(), g,
                            EntryUtil.getNoticeText(), Layout.getCenterX(), getY(this) + 12, 2,
                            false);
                    StaticGuards.drawString(Layout.getTitleFont(), g, getTitle(this),
                            getX(this) + 10, getY(this) + 27, 0, true);
                    // The clip leaves room for the footer lines held in mode2, matching
                    // drawScrollBar's track.
                    Layout.clipRect(g, getX(this) + 3, getY(this) + 39, getWidth(this) - 6,
                            getHeight(this) - 55 - Accessors.getFooterHeight() * getFooterLines(this));
                    // Content moves up by the scroll offset. drawScrollBar adds the offset back
                    // while this shift is still in place.
                    Draw.translate(g, 0, -Layout.scrollOffset(getScrollIndex(this)));
                    int i = 0;
                    while (true) {
                        if (i >= getLines(this).length) {
                            if (!Globals.isCompact()) {
                                Accessors.drawScrollBar(this, g);
                            }
                            break;
                        }
                        // Body lines start one line height below y + 27, so the first never
                        // overlaps the title.
                        StaticGuards.drawString(Layout.getFont(), g, getLines(this)[i],
                                getX(this) + 11,
                                getY(this) + 27 + (i + 1) * ByteReader.getLineHeight(), 0, true);
                        i++;
                    }
                    break;
                }
            case 2:
                {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), Draw.getPanelStyle());
                    // Rows start just below the header.
                    int rowY = getY(this) + ByteReader.getHeaderHeight() + 3;
                    if (ScreenKit.getParty() != null) {
                        // The highlight row is always drawn on full screens, and on compact ones
                        // only while storedOffset is above 0.
                        if (!Globals.isCompact() || getHighlightTimer() > 0) {
                            FieldAccessors.setColor(g, -4873075);
                            Draw.fillRect(g, getX(this) + 9,
                                    rowY - 2 + getSelectedIndex(this) * getRowHeight(this), getWidth(this) - 17,
                                    getRowHeight(this) - 1);
                        }
                        if (ScreenKit.getParty() != null) {
                            for (int index = 0; index
                                    < Globals.size(Draw.getMembers(ScreenKit.getParty())); index++) {
                                PartyMember member = (PartyMember) Globals.elementAt(Draw.getMembers(ScreenKit.getParty()),
                                        index);
                                // The party leader's line uses the outlined style and everyone
                                // else the plain font.
                                if (StaticGuards.compare(GuardedAccessors.memberName(member),
                                        Globals.getLeaderName(ScreenKit.getParty())) == 0) {
                                    ScreenKit.drawOutlined(g,
                                            Draw.bufferToString(Draw.appendInt(Globals.appendString(Globals.appendString(new StringBuffer(Globals.toText(GuardedAccessors.memberName(member))),
                                            ByteReader.decode(keyMaterial(), 120, 1, 860)),
                                            StaticGuards.levelPrefix()), Accessors.memberLevel(member))),
                                            getX(this) + 11, rowY, 0, (byte) 7, (byte) 0);
                                } else {
                                    StaticGuards.drawString(ScreenKit.getFont(), g,
                                            Draw.bufferToString(Draw.appendInt(Globals.appendString(Globals.appendString(new StringBuffer(Globals.toText(GuardedAccessors.memberName(member))),
                                            ScreenKit.decode(keyMaterial(), 130, 1, 1051)),
                                            StaticGuards.levelPrefix()), Accessors.memberLevel(member))),
                                            getX(this) + 11, rowY, 0, true);
                                }
                                // The player's own entry takes its hp and max hp from the live
                                // player before its bar is drawn.
                                if (StaticGuards.compare(GuardedAccessors.memberName(member),
                                        StaticGuards.getName(ByteReader.getPlayer())) == 0) {
                                    member.hp = GuardedAccessors.healthOf(ByteReader.getPlayer());
                                    member.maxHp = StaticGuards.getMaxHealth(ByteReader.getPlayer());
                                }
                                FieldAccessors.setColor(g, 0);
                                // A 42x4 black frame holds a 40x2 bar, so the fill is out of 40
                                // px.
                                Draw.fillRect(g, getX(this) + 11, rowY + 14 - 2, 42, 4);
                                FieldAccessors.setColor(g, -8714722);
                                Draw.fillRect(g, getX(this) + 12, rowY + 15 - 2, 40, 2);
                                FieldAccessors.setColor(g, -579511);
                                // Example: hp 30 of 60 fills 30 * 40 / 60 = 20 px. Max hp must be
                                // non-zero, since it is used as an integer divisor.
                                Draw.fillRect(g, getX(this) + 12, rowY + 15 - 2,
                                        Draw.getMemberHp(member) * 40 / ScreenKit.getMemberMaxHp(member),
                                        2);
                                // A default rank text is used when there is no rank table. With a
                                // table, another default is used for an out-of-range rank index.
                                String rankName = StringDecoder.decode(keyMaterial(), 121, 3, 1716);
                                if (Draw.getRankNames() != null) {
                                    rankName = FieldAccessors.decode(keyMaterial(), 124, 3, 3268);
                                    if (GuardedAccessors.getRankIndex(member) < Draw.getRankNames().length) {
                                        rankName = Draw.getRankNames()[GuardedAccessors.getRankIndex(member)];
                                    }
                                }
                                // The grade is shown one higher than its stored value.
                                StaticGuards.drawString(Accessors.getFont(), g,
                                        Draw.bufferToString(Draw.appendInt(Globals.appendString(Globals.appendString(new StringBuffer(Globals.toText(rankName)),
                                        ByteReader.decode(keyMaterial(), 127, 3, 2276)),
                                        StaticGuards.levelPrefix()), Draw.memberGrade(member) + 1)),
                                        getX(this) + 11, rowY + 20 - 4, 0, true);
                                rowY += getRowHeight(this);
                                // Separator lines go only between members, never after the last
                                // one.
                                if (index < Globals.size(Draw.getMembers(ScreenKit.getParty()))
                                        - 1) {
                                    FieldAccessors.setColor(g, Globals.getPalette()[4]);
                                    Draw.fillRect(g, getX(this) + 12, rowY - 3,
                                            getWidth(this) - 24, 1);
                                }
                            }
                        }
                    } else {
                        // With no party, one empty-state text is centred in the first row.
                        BitmapFont font = Layout.getFont();
                        String text = ByteReader.getEmptyText();
                        int left = getX(this);
                        StaticGuards.drawString(font, g, text, getWidth(this) / 2 + left, rowY, 2, true);
                    }
                    super.paint(g);
                    break;
                }
            case 4:
                {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), StaticGuards.getMenuStyle());
                    // Setting rows start one row below the panel top plus 11.
                    int rowY = getY(this) + getRowHeight(this) + 11;
                    int left = getX(this);
                    int indent;
                    if (Globals.isCompact()) {
                        indent = 10;
                    } else {
                        indent = 0;
                    }
                    int textX = left + 30 - indent;
                    FieldAccessors.setColor(g, Globals.getPalette()[0]);
                    int i = 0;
                    while (true) {
                        // After all setting rows, one hint picked by pendingIndex is drawn on the
                        // next row.
                        if (i >= Globals.getSettingNames().length) {
                            StaticGuards.drawString(Accessors.getFont(), g,
                                    Accessors.getHints()[getHintIndex()], textX, rowY, 0, true);
                            if (!Globals.isCompact()) {
                                // The cursor wobbles 0 to 2 px with the frame counter and follows
                                // padding through getSelectedIndex.
                                ScreenKit.drawRegion(g, GuardedAccessors.getCursorImage(), 0, 0, 12, 16, 4,
                                        textX - 4 + FieldAccessors.getFrameCounter() % 3,
                                        getY(this) + getRowHeight(this) + 17 + getSelectedIndex(this) * getRowHeight(this),
                                        10);
                            }
                            FieldAccessors.resetClip(g);
                            Draw.drawPanelSlots(this, g);
                            break;
                        }
                        StaticGuards.drawString(Accessors.getFont(), g,
                                Globals.getSettingNames()[i], textX, rowY, 0, true);
                        // The first name's width is used for every row, so all value boxes line up
                        // in one column.
                        int labelWidth = Globals.stringWidth(Layout.getFont(), Globals.getSettingNames()[0]);
                        // A 35x18 box behind each value, starting right after the label.
                        Draw.fillRect(g, textX + labelWidth, rowY - 3, 35, 18);
                        StaticGuards.drawString(Accessors.getFont(), g,
                                Draw.bufferToString(Globals.appendString(Draw.appendInt(new StringBuffer(GuardedAccessors.decode(keyMaterial(),
                                131, 2, 2626)), Globals.getSettingValues()[i]),
                                StringDecoder.decode(keyMaterial(), 133, 1, 1929))), textX + 3 + labelWidth, rowY, 0, true);
                        rowY += getRowHeight(this);
                        i++;
                    }
                    break;
                }
            case 5:
                // kind from placeWithType is passed through as page data.
                Draw.drawPage(g, getX(this), getY(this), getWidth(this), getHeight(this),
                        getPageData(this), getLines(this));
                break;
            case 6:
                {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), getFrameStyle(this));
                    // The clip sits between the header and the footer; the drawn lines scroll
                    // under it through bounds.
                    Layout.clipRect(g, getX(this),
                            getY(this) + ByteReader.getHeaderHeight() + 2, getWidth(this),
                            getHeight(this) - ByteReader.getHeaderHeight()
                            - Accessors.getFooterHeight() - 8);
                    Draw.translate(g, 0, -ByteReader.scrollOffset(getScrollRow(this)));
                    int i = 0;
                    while (true) {
                        if (i >= getLines(this).length) {
                            if (!Globals.isCompact()) {
                                Accessors.drawScrollBar(this, g);
                            }
                            break;
                        }
                        StaticGuards.drawString(Accessors.getFont(), g,
                                getLines(this)[i], getX(this) + 8,
                                getY(this) + ByteReader.getHeaderHeight() + 2
                                + ByteReader.getLineHeight() * i, 0, true);
                        i++;
                    }
                    break;
                }
            case 7:
                {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), StaticGuards.getMenuStyle());
                    int top = getY(this);
                    int rowHeight = getRowHeight(this);
                    int left = getX(this);
                    int indent;
                    if (Globals.isCompact()) {
                        indent = 10;
                    } else {
                        indent = 0;
                    }
                    int textX = left + 30 - indent;
                    FieldAccessors.setColor(g, Globals.getPalette()[3]);
                    int rowY = top + rowHeight + 11;
                    int i = 0;
                    while (true) {
                        if (i >= ScreenKit.getOptionNames().length) {
                            if (!Globals.isCompact()) {
                                ScreenKit.drawRegion(g, GuardedAccessors.getCursorImage(), 0, 0, 12, 16, 4,
                                        textX - 4 + FieldAccessors.getFrameCounter() % 3,
                                        getY(this) + getRowHeight(this) + 17 + getSelectedIndex(this) * getRowHeight(this),
                                        10);
                            }
                            FieldAccessors.resetClip(g);
                            Draw.drawPanelSlots(this, g);
                            break;
                        }
                        StaticGuards.drawString(ScreenKit.getFont(), g,
                                ScreenKit.getOptionNames()[i], textX, rowY, 0, true);
                        int labelWidth = Globals.stringWidth(ScreenKit.getFont(),
                                ScreenKit.getOptionNames()[i]);
                        // Each row shows the option label chosen by its byte in byteBuffer,
                        // between two short decoded texts.
                        StaticGuards.drawString(Accessors.getFont(), g,
                                Draw.bufferToString(Globals.appendString(Globals.appendString(new StringBuffer(Accessors.decode(keyMaterial(),
                                134, 2, 1516)), Accessors.getOptionLabels()[i][getOptionValues(this)[i]]),
                                GuardedAccessors.decode(keyMaterial(), 136, 2, 2339))), textX + 3 + labelWidth, rowY, 0,
                                true);
                        rowY += getRowHeight(this);
                        i++;
                    }
                    break;
                }
            case 8:
                {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), StaticGuards.getMenuStyle());
                    int rowY = getY(this) + ByteReader.getHeaderHeight() + getRowHeight(this);
                    // slotX starts at the centre of the first slot column.
                    int slotX = getX(this) + getColumnWidth(this) / 2;
                    if (!Globals.isCompact()) {
                        FieldAccessors.setColor(g, -1054968);
                        // A 24x24 highlight is centred on the selected slot, whose index is
                        // padding.
                        Draw.fillRect(g, slotX - 12 + getSelectedIndex(this) * getColumnWidth(this), rowY - 12, 24, 24);
                    }
                    int i = 0;
                    while (true) {
                        if (i >= Globals.getSlotCount()) {
                            FieldAccessors.resetClip(g);
                            Draw.drawPanelSlots(this, g);
                            break;
                        }
                        // Column 2 of each slot row picks the item to draw.
                        Globals.drawItem((ItemTooltip) Globals.elementAt(ScreenKit.getItems(),
                                Draw.getSlots()[i][2]), g, slotX, rowY, 3);
                        // A lock image covers any slot whose on flag is 0.
                        if (Draw.getSlots()[i][1] == 0) {
                            ScreenKit.drawRegion(g, ScreenKit.getLockImage(), 0, 0, 20, 20, 0, slotX,
                                    rowY, 3);
                        }
                        slotX += getColumnWidth(this);
                        i++;
                    }
                    break;
                }
            case 9:
                FieldAccessors.drawRoundBox(g, getX(this), getY(this), getWidth(this), getHeight(this),
                        12);
                for (int i = 0; i < getLines(this).length; i++) {
                    // Only the last line gets the pending count appended, and only while that
                    // count is above 0.
                    if (i == getLines(this).length - 1) {
                        BitmapFont font = getFont(this);
                        StringBuffer buffer = Globals.appendString(new StringBuffer(Globals.toText(getLines(this)[i])),
                                Accessors.decode(keyMaterial(), 138, 1, 3064));
                        String count;
                        if (getPendingCount() > 0) {
                            count = Draw.bufferToString(new StringBuffer(GuardedAccessors.formatNumber(getPendingCount())));
                        } else {
                            count = Globals.emptyString();
                        }
                        StaticGuards.drawString(font, g,
                                Draw.bufferToString(Globals.appendString(Globals.appendString(buffer, count),
                                StringDecoder.decode(keyMaterial(), 139, 2, 982))),
                                Globals.getScreenWidth() / 2, getY(this) + 12 + i * 15, 2, true);
                    } else {
                        StaticGuards.drawString(getFont(this), g, getLines(this)[i],
                                Globals.getScreenWidth() / 2, getY(this) + 12 + i * 15, 2, true);
                    }
                }
                break;
            case 10:
                Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                        getHeight(this), getFrameStyle(this));
                // Phases 0 and 1 draw every marker. Phase 2 draws the lines of text and then only
                // the last marker.
                if (getPhase(this) < 2) {
                    int i = 0;
                    while (true) {
                        if (i >= getPoints(this).length) {
                            if (getPhase(this) == 0) {}
                            break;
                        }
                        Draw.drawImage(g, ScreenKit.getMarkerImage(), getPoints(this)[i][0],
                                getPoints(this)[i][1], 3);
                        i++;
                    }
                } else if (getPhase(this) == 2) {
                    int i = 0;
                    while (true) {
                        if (i >= getLines(this).length) {
                            int last = getPoints(this).length - 1;
                            Draw.drawImage(g, ScreenKit.getMarkerImage(), getPoints(this)[last][0],
                                    getPoints(this)[last][1], 3);
                            break;
                        }
                        StaticGuards.drawString(Accessors.getFont(), g,
                                getLines(this)[i], getX(this) + 8,
                                getY(this) + ByteReader.getHeaderHeight() + 2
                                + ByteReader.getLineHeight() * i, 0, true);
                        i++;
                    }
                }
                // The active effects are drawn over everything else in this mode.
                for (int i = 0; i < Globals.size(GuardedAccessors.getActiveEffects()); i++) {
                    Accessors.drawEntity((Entity2) Globals.elementAt(GuardedAccessors.getActiveEffects(), i),
                            g);
                }
                break;
            case 11:
                {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), getFrameStyle(this));
                    // showList sets lines to null when it has no message, so the null check is
                    // needed here.
                    if (getLines(this) != null) {
                        for (int i = 0; i < getLines(this).length; i++) {
                            StaticGuards.drawString(Accessors.getFont(), g,
                                    getLines(this)[i], getX(this) + 8,
                                    getY(this) + ByteReader.getHeaderHeight() + 2
                                    + ByteReader.getLineHeight() * i, 0, true);
                        }
                    }
                    int i = 0;
                    while (true) {
                        if (i >= getPoints(this).length) {
                            int slot = 0;
                            while (true) {
                                if (slot >= getIcons(this).length) {
                                    for (int index = 0; index < Globals.size(GuardedAccessors.getActiveEffects()); index++) {
                                        Accessors.drawEntity((Entity2) Globals.elementAt(GuardedAccessors.getActiveEffects(),
                                                index), g);
                                    }
                                    break dispatch;
                                }
                                // Icons are indexed in step with the points, so there must be at
                                // least as many points as icons. Icons that tick has not marked
                                // yet (highWater 0) are skipped entirely.
                                if (Accessors.getCount(getIcons(this)[slot]) != 0) {
                                    ScreenKit.drawIcon(getIcons(this)[slot], g,
                                            getPoints(this)[slot][0], getPoints(this)[slot][1], 21, 1, 0);
                                    // With label mode 0, only kind-3 icons get a text label 14 px
                                    // below the point.
                                    if (getLabelMode(this) == 0) {
                                        if (Draw.getKind(getIcons(this)[slot]) == 3) {
                                            StaticGuards.drawString(Layout.getFontAt(FieldAccessors.getColorIndex(getIcons(this)[slot])),
                                                    g, StaticGuards.getLabel(getIcons(this)[slot]),
                                                    getPoints(this)[slot][0], getPoints(this)[slot][1] + 14, 2, true);
                                        }
                                    } else if (slot == 1) {
                                        StaticGuards.drawString(Layout.getFontAt(FieldAccessors.getColorIndex(getIcons(this)[slot])),
                                                g, StaticGuards.getLabel(getIcons(this)[slot]),
                                                getPoints(this)[slot][0], getPoints(this)[slot][1] + 14, 2, true);
                                    }
                                }
                                slot++;
                            }
                        }
                        // cursorIndex -1 draws every marker; otherwise markers 0 up to and
                        // including the cursor. Example: cursor 2 draws markers 0, 1 and 2.
                        if (getLastVisiblePoint(this) == -1 || i <= getLastVisiblePoint(this)) {
                            Draw.drawImage(g, ScreenKit.getMarkerImage(), getPoints(this)[i][0],
                                    getPoints(this)[i][1], 3);
                        }
                        i++;
                    }
                }
            case 12:
                {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), getFrameStyle(this));
                    int i = 0;
                    while (true) {
                        if (i >= getLines(this).length) {
                            // The gauge is centred horizontally and sits 30 px above the panel
                            // bottom.
                            int barX = getX(this) + getWidth(this) / 2 - getGaugeWidth() / 2;
                            // With maxScore 16 from layoutOptions, the gauge is 6 px high.
                            int barHeight = getGaugeHeight() - 10;
                            int barY = getY(this) + getHeight(this) - barHeight - 25 - 5;
                            FieldAccessors.setColor(g, 2698542);
                            Draw.fillRect(g, barX - 4, barY + 15, getGaugeWidth() + 2, barHeight);
                            Draw.fillRect(g, barX - 4 + 1, barY + 14, getGaugeWidth(), 1);
                            Draw.fillRect(g, barX - 4 + 1, barY + 15 + barHeight, getGaugeWidth(), 1);
                            FieldAccessors.setColor(g, 3027507);
                            Draw.fillRect(g, barX - 4 + 1, barY + 15, getGaugeWidth(), barHeight);
                            // Both values must be positive before the fill is drawn. The percent
                            // text below also reads 0 when the total is 0.
                            if (Globals.getTotal() > 0 && StaticGuards.getProgress() > 0) {
                                // Example: progress 45 of 90 with a gauge 150 px wide fills 45 *
                                // 150 / 90 = 75 px and shows 50.
                                int filled = StaticGuards.getProgress() * getGaugeWidth() / Globals.getTotal();
                                int fillWidth;
                                if (filled <= 0) {
                                    fillWidth = 1;
                                } else {
                                    fillWidth = filled;
                                    if (filled > getGaugeWidth()) {
                                        fillWidth = getGaugeWidth();
                                    }
                                }
                                FieldAccessors.setColor(g, -6437568);
                                Draw.fillRect(g, barX - 4 + 1, barY + 15, fillWidth, barHeight);
                            }
                            int percent = Globals.getTotal() > 0
                                    ? StaticGuards.getProgress() * 100 / Globals.getTotal()
                                    : 0;
                            BitmapFont font = ScreenKit.getFont();
                            String text = Draw.bufferToString(Globals.appendString(new StringBuffer(GuardedAccessors.formatNumber(percent)),
                                    ByteReader.decode(keyMaterial(), 141, 1, 529)));
                            int left = getX(this);
                            StaticGuards.drawString(font, g, text, getWidth(this) / 2 + left, barY, 2, true);
                            break;
                        }
                        StaticGuards.drawString(Accessors.getFont(), g,
                                getLines(this)[i], getX(this) + 8,
                                getY(this) + ByteReader.getHeaderHeight() + 4
                                + ByteReader.getLineHeight() * i, 0, true);
                        i++;
                    }
                    break;
                }
            case 13:
                {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), Draw.getAltPanelStyle());
                    int top = getY(this);
                    int rowHeight = getRowHeight(this);
                    int left = getX(this);
                    int indent;
                    if (Globals.isCompact()) {
                        indent = 10;
                    } else {
                        indent = 0;
                    }
                    int textX = left + 30 - indent;
                    FieldAccessors.setColor(g, Globals.getPalette()[3]);
                    if (Draw.getEntries().length >= 0) {
                        if (!Globals.isCompact()) {
                            ScreenKit.drawRegion(g, GuardedAccessors.getCursorImage(), 0, 0, 12, 16, 4,
                                    textX - 4 + FieldAccessors.getFrameCounter() % 3,
                                    getY(this) + getRowHeight(this) + 17 + getSelectedIndex(this) * getRowHeight(this), 10);
                        }
                        FieldAccessors.resetClip(g);
                        Draw.drawPanelSlots(this, g);
                        break;
                    }
                    StaticGuards.drawString(ScreenKit.getFont(), g,
                            Draw.getEntries()[0], textX, top + rowHeight + 11, 0, true);
                    Globals.stringWidth(ScreenKit.getFont(), Draw.getEntries()[0]);
                    Accessors.getFont();
                    new StringBuffer(ScreenKit.decode(keyMaterial(), 142, 2, 2595));
                    throw new NullPointerException();
                }
            case 14:
                // With no profile, the return at the end of this case also skips the child drawing
                // after the switch. With a profile, the last loop breaks out to that drawing.
                if (GuardedAccessors.getProfile() != null) {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), getFrameStyle(this));
                    // Content starts two rows below the top, and the portrait is drawn at the left
                    // edge.
                    int rowY = getY(this) + (getRowHeight(this) << 1);
                    int left = getX(this) + 10;
                    Layout.clipRect(g, getX(this),
                            getY(this) + ByteReader.getHeaderHeight() + 2, getWidth(this),
                            getHeight(this) - ByteReader.getHeaderHeight()
                            - Accessors.getFooterHeight() - 8);
                    Draw.translate(g, 0, -ByteReader.scrollOffset(getScrollRow(this)));
                    Accessors.drawSprite(GuardedAccessors.getProfile(), g,
                            left + Globals.getPortraitSize() / 2,
                            Globals.getPortraitSize() / 2 + rowY + Globals.getPortraitSize() / 4,
                            Globals.getPortraitSize() / 2, 1);
                    // The rating is split into digits by / 10 and % 10: for example 47 shows as 4
                    // and 7 around the decoded separators.
                    StaticGuards.drawString(Accessors.getFont(), g,
                            Draw.bufferToString(Globals.appendString(Draw.appendInt(Globals.appendString(Draw.appendInt(Globals.appendString(Draw.appendInt(new StringBuffer(Globals.toText(alneno.GuardedAccessors.getLevelLabel())),
                            Draw.getIndexNumber(GuardedAccessors.getProfile())),
                            Draw.decode(keyMaterial(), 144, 3, 2267)),
                            Accessors.getRating(GuardedAccessors.getProfile()) / 10),
                            GuardedAccessors.decode(keyMaterial(), 147, 1, 2008)),
                            Accessors.getRating(GuardedAccessors.getProfile()) % 10),
                            StringDecoder.decode(keyMaterial(), 148, 1, 2367))), left + 40, rowY, 0, true);
                    int timeY = rowY + ByteReader.getLineHeight();
                    // Total hours become days and remaining hours: 50 hours show as 2 and 2.
                    int days = StaticGuards.getTotalHours(GuardedAccessors.getProfile()) / 24;
                    int totalHours = StaticGuards.getTotalHours(GuardedAccessors.getProfile());
                    StaticGuards.drawString(Accessors.getFont(), g,
                            Draw.bufferToString(Globals.appendString(Draw.appendInt(Globals.appendString(Draw.appendInt(new StringBuffer(Globals.toText(alneno.GuardedAccessors.getTimeLabel())),
                            days), StaticGuards.decode(keyMaterial(), 149, 2, 2014)), totalHours % 24),
                            GuardedAccessors.decode(keyMaterial(), 151, 1, 505))), left + 40, timeY, 0, true);
                    int typeY = timeY + ByteReader.getLineHeight();
                    // The element line's font colour and name both come from the element's type
                    // index.
                    StaticGuards.drawString(ScreenKit.getColoredFont(StaticGuards.labelTable()[FieldAccessors.getTypeIndex(Layout.getElement(GuardedAccessors.getProfile()))]),
                            g,
                            Draw.bufferToString(Draw.appendInt(Globals.appendString(Draw.appendInt(Globals.appendString(new StringBuffer(Globals.toText(StaticGuards.itemNames()[FieldAccessors.getTypeIndex(Layout.getElement(GuardedAccessors.getProfile()))])),
                            StringDecoder.decode(keyMaterial(), 152, 2, 2646)),
                            Draw.getAmount(Layout.getElement(GuardedAccessors.getProfile()))),
                            ScreenKit.decode(keyMaterial(), 154, 1, 2948)),
                            Layout.getMaxAmount(Layout.getElement(GuardedAccessors.getProfile())))),
                            left + 40, typeY, 0, true);
                    int gaugeY = typeY + getRowHeight(this);
                    StaticGuards.drawString(Accessors.getFont(), g,
                            Layout.getGaugeLabel(), left + 8, gaugeY, 0, true);
                    // The health bar sits 65 px from the left edge, with its label 8 px in.
                    drawProgressBar(g, GuardedAccessors.healthOf(GuardedAccessors.getProfile()), left + 65,
                            gaugeY + 1, StaticGuards.getMaxHealth(GuardedAccessors.getProfile()));
                    int statY = gaugeY + getRowHeight(this);
                    int stat = 0;
                    while (true) {
                        // One labelled bar per stat is drawn, each scaled to the profile's stat
                        // maximum.
                        if (stat >= Accessors.getStatNames().length) {
                            int effect = 0;
                            while (true) {
                                if (effect >= ByteReader.getStatusEffects(GuardedAccessors.getProfile()).length) {
                                    FieldAccessors.resetClip(g);
                                    Draw.drawPanelSlots(this, g);
                                    break dispatch;
                                }
                                int nextY = statY;
                                // only effects past the basic types get a line of their own
                                if (FieldAccessors.getTypeIndex(ByteReader.getStatusEffects(GuardedAccessors.getProfile())[effect])
                                        > 6) {
                                    String text = Draw.bufferToString(Globals.appendString(Globals.appendString(new StringBuffer(Globals.toText(StaticGuards.itemNames()[FieldAccessors.getTypeIndex(ByteReader.getStatusEffects(GuardedAccessors.getProfile())[effect])])),
                                            ScreenKit.decode(keyMaterial(), 155, 2, 2934)),
                                            ByteReader.formatCount(StaticGuards.itemCounts()[FieldAccessors.getTypeIndex(ByteReader.getStatusEffects(GuardedAccessors.getProfile())[effect])],
                                            Draw.getAmount(ByteReader.getStatusEffects(GuardedAccessors.getProfile())[effect]))));
                                    StaticGuards.drawString(ScreenKit.getColoredFont(StaticGuards.labelTable()[FieldAccessors.getTypeIndex(ByteReader.getStatusEffects(GuardedAccessors.getProfile())[effect])]),
                                            g, text, left + 8, statY, 0, true);
                                    nextY = statY + getRowHeight(this);
                                }
                                effect++;
                                statY = nextY;
                            }
                        }
                        StaticGuards.drawString(Accessors.getFont(), g,
                                Accessors.getStatNames()[stat], left + 8, statY, 0, true);
                        drawProgressBar(g, Globals.getStats(GuardedAccessors.getProfile())[stat], left + 65,
                                statY + 1, ScreenKit.getStatMax(GuardedAccessors.getProfile()));
                        statY += getRowHeight(this);
                        stat++;
                    }
                }
                return;
            default:
                break;
        }
        // Children are drawn unclipped, after every mode that breaks out of the switch.
        FieldAccessors.resetClip(g);
        if (getChildren(this) != null) {
            for (int i = 0; i < Globals.size(getChildren(this)); i++) {
                Widget child = (Widget) Globals.elementAt(getChildren(this), i);
                Accessors.drawChild(child, g, Layout.getChildX(child),
                        FieldAccessors.getChildY(child));
            }
            return;
        }
    }

    /**
     * Switches to "item detail" mode for the given item.
     *
     * @param item the item to display
     */
    public final void initFromItem(Unit2 item) {
        // Children from the previous mode are released first.
        resetState(this);
        // mode 2 here is the panel-level field that update checks, not the paint mode.
        this.mode = 2;
        this.title = StaticGuards.getTitle(item);
        model = item;
        dirty = true;
        // The panel is registered with the current screen under menuIndex.
        EntryUtil.register(ScreenAccessors.getCurrentScreen(), this.getOwnerKey(this));
        paused = false;
        // Paint mode 1 is the scrolling detail window with a title.
        super.mode = 1;
        // mode2 = 2 reserves two footer lines in the scroll area's height.
        mode2 = 2;
        // Example: a max width of 320 gives 320 / 5 << 2 = 256, which is then capped at 200.
        width = (EntryUtil.getMaxWidth() / 5) << 2;
        if (this.getWidth(this) > 200) {
            width = 200;
        }

        // Command 3 makes onMove call setLayoutMode.
        Widget icon = new Widget(ScreenAccessors.getDefaultIcon(), 3);
        GuardedAccessors.add(this.getWidgetList(this), icon);
        // getSideButton is leftButton and getOkButton is cancelButton, so the list holds icon,
        // cancel and OK.
        GuardedAccessors.add(this.getWidgetList(this), this.getSideButton(this));
        GuardedAccessors.add(this.getWidgetList(this), this.getOkButton(this));

        if (!EntryUtil.isSmallScreen()) {
            this.rightSlot = new Widget(FieldAccessors.getArrowIcon(), -1, this);
        }

        // Text wraps 20 px narrower than the panel.
        lines = GuardedAccessors.wrapText(Accessors.getDefaultFont(), Draw.getItemText(item), this.getWidth(this) - 20);
        // One row per wrapped line plus one extra row, then padding and 15 px.
        height = ByteReader.getRowHeight() * (this.getOptions(this).length + 1) + ObjectAccessors.getPadding() + 15;
        // More than two widgets need room for one row of icons.
        if (EntryUtil.size(this.getWidgetList(this)) > 2) {
            height += Accessors.getIconSize() + 5;
        }

        // On larger screens the height is capped at six sevenths of the screen height.
        if (!EntryUtil.isSmallScreen() && this.getHeight(this) > (StaticGuards.getScreenHeight() * 6) / 7) {
            height = (StaticGuards.getScreenHeight() * 6) / 7;
        }

        // The viewport's second argument is the content height minus the panel height. A positive
        // value lets the text scroll.
        ScreenAccessors.setBounds(this.getContainer(this), 0, ByteReader.getRowHeight() * (this.getOptions(this).length + 1) + 45 - this.getHeight(this) + Accessors.getIconSize() * this.getSpacing(this), 0, 0);
        this.x = ObjectAccessors.getCenterX() - this.getWidth(this) / 2;
        this.y = Draw.getCenterY() - this.getHeight(this) / 2;
        // Children get a 4 px top margin.
        applyLayout(this, 4);
    }

    /**
     * Switches to "simple dialog" mode from a text string.
     *
     * @param text    the dialog text to display
     * @param button  optional button widget to add
     */
    public final void initWithText(String text, Widget button) {
        resetState(this);
        // This is the only init that sets paused, which turns on the frame animation and the
        // timeout in tick.
        paused = true;
        dirty = false;
        super.mode = 0;
        width = EntryUtil.getMaxWidth() - 30;
        if (this.getWidth(this) > 200) {
            width = 200;
        }

        titleLabel = new ObjectList(Accessors.createTitleLabel(keyMaterial(), 157, 16, 976));
        // columnWidth becomes extra height below, so it starts at 0 for the case with no button.
        columnWidth = 0;
        if (button != null) {
            GuardedAccessors.add(this.getWidgetList(this), button);
            columnWidth = Accessors.getIconSize();
        }

        lines = GuardedAccessors.wrapText(this.getFont(this), text, this.getWidth(this) - 20);
        // Lines are 15 px apart, matching paint mode 0.
        height = this.getOptions(this).length * 15 + ObjectAccessors.getPadding() + this.getExtraHeight(this);
        this.x = ObjectAccessors.getCenterX() - this.getWidth(this) / 2;
        // The box sits 5 px above the bottom margin band.
        this.y = StaticGuards.getScreenHeight() - (ByteReader.getMargin() << 1) - this.getHeight(this) - 5;
        applyLayout(this, 0);
    }

    /**
     * Switches to "popup window" mode with explicit positioning parameters.
     * Always sets paused=false and dirty=false.
     * When kind is 5, 3, 4, or 6, the popup is moved down by its own height.
     * When kind is 8, the popup is moved left by its own width.
     *
     * @param text     the popup text to display
     * @param button   optional button widget to add
     * @param x        popup x position
     * @param y        popup y position
     * @param kind     placement kind (see adjustment)
     * @param width    popup width
     */
    public final void placeWithType(String text, Widget button, int x, int y, int kind, int width) {
        resetState(this);
        // With no button, the active dialog reference is cleared.
        if (button == null) {
            GameState.activeDialog = null;
        }

        paused = false;
        dirty = false;
        super.mode = 5;
        this.width = width;
        // The button is kept in leftButton2, which a tap activates in update2's mode 5.
        this.leftButton2 = button;
        titleLabel = new ObjectList(ByteReader.createTitleLabel(keyMaterial(), 173, 15, 928));
        // leftButton is centred at the bottom of the screen and added as a child.
        EntryUtil.placeWidget(this.getLeftButton(this), ObjectAccessors.getCenterX(), StaticGuards.getScreenHeight() - Accessors.getIconSize() / 2, null, ScreenAccessors.getWidgetWidth(this.getLeftButton(this)));
        GuardedAccessors.add(this.getWidgetList(this), this.getLeftButton(this));
        // Wrapping uses width minus 4, matching the 2 px inset in drawPopup.
        this.lines = GuardedAccessors.wrapText(Accessors.getDefaultFont(), text, this.getWidth(this) - 4);
        // Height is exactly one row per wrapped line, with no padding.
        this.height = ByteReader.getRowHeight() * this.getOptions(this).length;
        this.x = x;
        this.y = y;
        // Example: y 100 with three 12 px rows (height 36) becomes 136 for these kinds.
        if (kind == 5 || kind == 3 || kind == 4 || kind == 6) {
            this.y = this.getY(this) + this.getHeight(this);
        }

        if (kind == 8) {
            // For kind 8 the popup's right edge lands on the given x.
            this.x = this.getX(this) - this.getWidth(this);
        }

        this.kind = kind;
    }

    /**
     * Switches to "confirmation dialog" mode from a text string.
     * If no button is provided, sets GameState.activeDialog to null.
     * Optionally adds the OK button.
     *
     * @param text      the dialog text to display
     * @param button    button widget to add
     * @param noOkButton if true, omits the OK button
     */
    public final void initWithLabel(String text, Widget button, boolean noOkButton) {
        resetState(this);
        if (button == null) {
            GameState.activeDialog = null;
        }

        paused = false;
        dirty = false;
        super.mode = 0;
        width = EntryUtil.getMaxWidth() - 30;
        if (this.getWidth(this) > 200) {
            width = 200;
        }

        titleLabel = new ObjectList(StaticGuards.createTitleLabel(keyMaterial(), 188, 16, 1842));
        // The button is added before the OK button.
        GuardedAccessors.add(this.getWidgetList(this), button);
        if (!noOkButton) {
            GuardedAccessors.add(this.getWidgetList(this), this.getOkButton(this));
        }

        int widgetCount = EntryUtil.size(this.getWidgetList(this));
        // Width grows to fit the buttons and their gaps. Example: two buttons of 60 need 60 * 2 +
        // 10 + 10 = 140.
        if (this.getWidth(this) < Draw.buttonWidth() * widgetCount + 10 + (widgetCount - 1) * 10) {
            width = Draw.buttonWidth() * widgetCount + 10 + (widgetCount - 1) * 10;
        }

        // The growth above is capped at the screen's max width.
        if (this.getWidth(this) > EntryUtil.getMaxWidth()) {
            width = EntryUtil.getMaxWidth();
        }

        lines = GuardedAccessors.wrapText(this.getFont(this), text, this.getWidth(this) - 20);
        height = this.getOptions(this).length * 15 + ObjectAccessors.getPadding();
        x = ObjectAccessors.getCenterX() - this.getWidth(this) / 2;
        y = StaticGuards.getScreenHeight() - (ByteReader.getMargin() << 1) - this.getHeight(this) - 5;
        applyLayout(this, 0);
    }

    /**
     * Switches to "titled panel" mode and stores the caption string.
     *
     * @param text    the panel text
     * @param caption the caption string
     */
    public final void initWithTitle(String text, Widget button, boolean noOkButton, String caption) {
        int scrollOffset = 0;
        resetState(this);
        this.caption = caption;
        paused = false;
        dirty = false;
        // Mode 6 scrolls through bounds in paint, update and update2.
        super.mode = 6;
        width = EntryUtil.getMaxWidth() - 30;
        if (this.getWidth(this) > 200) {
            width = 200;
        }

        titleLabel = new ObjectList(EntryUtil.createTitleLabel(keyMaterial(), 204, 16, 2831));
        GuardedAccessors.add(this.getWidgetList(this), button);
        if (!EntryUtil.isSmallScreen()) {
            new Widget(FieldAccessors.getArrowIcon(), -1, this);
            // On larger screens the passed button also becomes the right slot.
            this.rightSlot = button;
        }

        int widgetCount = EntryUtil.size(this.getWidgetList(this));
        if (this.getWidth(this) < Draw.buttonWidth() * widgetCount + 10 + (widgetCount - 1) * 10) {
            width = Draw.buttonWidth() * widgetCount + 10 + (widgetCount - 1) * 10;
        }

        if (this.getWidth(this) > EntryUtil.getMaxWidth()) {
            width = EntryUtil.getMaxWidth();
        }

        lines = GuardedAccessors.wrapText(Accessors.getDefaultFont(), text, this.getWidth(this) - 20);
        // One row per line plus one extra row, plus an icon row and 20 px.
        height = ByteReader.getRowHeight() * (this.getOptions(this).length + 1) + Accessors.getIconSize() + 20;
        // Height is capped at the screen height minus one margin, and the overflow becomes the
        // scroll limit.
        if (this.getHeight(this) > StaticGuards.getScreenHeight() - ByteReader.getMargin()) {
            height = StaticGuards.getScreenHeight() - ByteReader.getMargin();
            this.x = ObjectAccessors.getCenterX() - this.getWidth(this) / 2;
            this.y = Draw.getCenterY() - this.getHeight(this) / 2;
            this.bounds = new BallState(this.getX(this), this.getY(this), this.getWidth(this), this.getHeight(this), 0, 0, ByteReader.getRowHeight() * (this.getOptions(this).length + 1) + Accessors.getIconSize() + 20 - this.getHeight(this));
        } else {
            this.x = ObjectAccessors.getCenterX() - this.getWidth(this) / 2;
            this.y = Draw.getCenterY() - this.getHeight(this) / 2;
            this.bounds = new BallState(this.getX(this), this.getY(this), this.getWidth(this), this.getHeight(this), 0, 0, 0);
        }

        // Small screens lay the children out 4 px lower.
        if (EntryUtil.isSmallScreen()) {
            scrollOffset = 4;
        }

        applyLayout(this, scrollOffset);
    }

    /**
     * Switches to "styled dialog" mode with an ObjectList for multi-element rendering.
     * When the widget list holds more than two entries, the height grows by the icon size
     * and the y position by the icon size plus 5.
     * Always sets type=0, paused=false, dirty=false.
     *
     * @param text        the dialog text
     * @param titleLabel  styled ObjectList for title rendering
     */
    public final void initWithStyle(String text, ObjectList titleLabel) {
        resetState(this);
        // An empty or null list clears the active dialog, but it is still stored as the widget
        // list.
        if (titleLabel == null || EntryUtil.size(titleLabel) <= 0) {
            GameState.activeDialog = null;
        }

        paused = false;
        dirty = false;
        super.mode = 0;
        this.titleLabel = titleLabel;
        width = EntryUtil.getMaxWidth() - 30;
        if (this.getWidth(this) > 200) {
            width = 200;
        }

        int widgetCount = EntryUtil.size(this.getWidgetList(this));
        // The width must fit two buttons and a 10 px gap, whatever the widget count.
        if (this.getWidth(this) < Draw.buttonWidth() * 2 + 10) {
            width = Draw.buttonWidth() * 2 + 10;
        }

        if (this.getWidth(this) > EntryUtil.getMaxWidth()) {
            width = EntryUtil.getMaxWidth();
        }

        int yOffset = 0;
        // More than two widgets add one icon height.
        if (EntryUtil.size(this.getWidgetList(this)) > 2) {
            yOffset = Accessors.getIconSize();
        }

        this.lines = GuardedAccessors.wrapText(this.getFont(this), text, this.getWidth(this) - 20);
        this.height = yOffset + (this.getOptions(this).length * 15 + ObjectAccessors.getPadding());
        this.x = ObjectAccessors.getCenterX() - this.getWidth(this) / 2;
        // The same condition moves the box down by the icon size plus 5.
        this.y = StaticGuards.getScreenHeight() - (ByteReader.getMargin() << 1) - this.getHeight(this) - 5 + (widgetCount > 2 ? Accessors.getIconSize() + 5 : 0);
        applyLayout(this, 0);
    }

    /**
     * Switches to "labeled dialog" mode with both text and a caption label string.
     * Always sets type=0, paused=false, dirty=false. Adds a button widget to the list.
     * The wrapped text is stored in wrappedText and the caption in this.label.
     *
     * @param text    the dialog text
     * @param caption the label/caption string
     */
    public final void initWithCaption(String text, String caption) {
        resetState(this);
        this.label = caption;
        paused = false;
        dirty = false;
        super.mode = 0;
        width = EntryUtil.getMaxWidth() - 30;
        if (this.getWidth(this) > 200) {
            width = 200;
        }

        this.titleLabel = new ObjectList(ByteReader.createTitleLabel(keyMaterial(), 220, 16, 1267));
        // Command 12 falls to the end of onMove's switch and only releases the panel.
        Widget buttonWidget = new Widget(ObjectAccessors.getButtonImage(), 12, this);
        GuardedAccessors.add(this.getWidgetList(this), buttonWidget);
        GuardedAccessors.add(this.getWidgetList(this), this.getOkButton(this));
        // The count is taken after the two buttons are added, so it includes them.
        int btnCount = EntryUtil.size(this.getWidgetList(this));
        if (this.getWidth(this) < Draw.buttonWidth() * btnCount + 10 + (btnCount - 1) * 10) {
            width = Draw.buttonWidth() * btnCount + 10 + (btnCount - 1) * 10;
        }

        if (this.getWidth(this) > EntryUtil.getMaxWidth()) {
            width = EntryUtil.getMaxWidth();
        }

        lines = GuardedAccessors.wrapText(this.getFont(this), text, this.getWidth(this) - 20);
        height = this.getOptions(this).length * 15 + ObjectAccessors.getPadding();
        x = ObjectAccessors.getCenterX() - this.getWidth(this) / 2;
        y = StaticGuards.getScreenHeight() - (ByteReader.getMargin() << 1) - this.getHeight(this) - 5;
        applyLayout(this, 0);
    }

    private int counter;
    /**
     * Step counter for modes 10 and 11, read as getStep.
     */
    private int frameCounter;
    /**
     * Screen points, one per showList item: x in column 0 and y in column 1. Read as getPoints,
     * getCells and getGrid.
     */
    private int[][] cellBounds;
    /**
     * Read as getCursorIndex and getLastVisiblePoint; -1 means every marker is shown.
     */
    private int cursorIndex;
    /**
     * Index of the next icon to mark in mode 11; -1 once all are done.
     */
    private int activeIndex;

    /*
     * Shows a message box with one or two buttons.
     */
    public final void showMessage(String message, String heading, int marginTop, int marginLeft, byte borderStyle) {
        resetScreen(this);
        // Panel-level mode 2, which blocks the close button from staying highlighted in update.
        mode = 2;
        this.marginTop = marginTop;
        this.marginLeft = marginLeft;
        this.borderStyle = borderStyle;
        dirty = true;
        // The accept button uses command 2, which makes onMove send marginTop, marginLeft and
        // borderStyle.
        Widget btn = new Widget(ResetAction.acceptText, 2);
        // marginLeft 1 makes a single OK button. Otherwise a cancel button with command 1 is added
        // only when borderStyle is 1.
        if (marginLeft == 1) {
            btn.label = EntryUtil.getOkLabel();
            GuardedAccessors.addElement(getButtons(this), btn);
        } else {
            GuardedAccessors.addElement(getButtons(this), btn);
            Widget btn2 = new Widget(EntryUtil.getCancelLabel(), 1);
            if (borderStyle == 1) {
                GuardedAccessors.addElement(getButtons(this), btn2);
            }
        }
        title = heading;
        EntryUtil.setTitle(UiHelper.getTitleStyle(), heading);
        paused = false;
        super.mode = 1;
        mode2 = 1;
        // Four fifths of the screen width, capped at 200.
        width = (EntryUtil.getScreenWidth() / 5) * 4;
        if (getWidth(this) > 200) {
            width = 200;
        }
        lines = GuardedAccessors.wrapText(Accessors.getTextFont(), message, getWidth(this) - 20);
        int rowH = ByteReader.getRowHeight();
        // getEntries reads lines, so height is one row per line plus one extra row, the sprite
        // width and 20, plus an icon row when there are more than two buttons.
        int desiredH = rowH * (getEntries(this).length + 1) + ObjectAccessors.getSpriteWidth() + 20 + (EntryUtil.countButtons(getButtons(this)) > 2 ? Accessors.getIconSize() + 5 : 0);
        height = desiredH;
        // The box never grows past half the max height plus 10.
        if (getHeight(this) > StaticGuards.getMaxHeight() / 2 + 10) {
            height = StaticGuards.getMaxHeight() / 2 + 10;
        }
        // The scroll limit is content height minus panel height, with 30 px allowed for the frame.
        UiHelper.setBounds(getFrame(this), 0, ByteReader.getRowHeight() * (getEntries(this).length + 1) + 30 - getHeight(this), 0, 0);
        x = ObjectAccessors.getScreenMidX() - getWidth(this) / 2;
        y = Draw.getScreenMidY() - ByteReader.getMargin() - getHeight(this) / 2;
        // Children get no top margin.
        layoutChildrenOf(this, 0);
    }

    /*
     * Shows a popup that lays out the given items in a row of cells.
     */
    public final void showList(String caption, ListItem[] items, String message, byte colorCode, byte alignment) {
        Accessors.applyFont(GuardedAccessors.getSession());
        resetScreen(this);
        paused = false;
        dirty = false;
        this.alignment = alignment;
        this.colorCode = colorCode;
        this.caption = caption;
        this.cells = items;
        counter = 0;
        frameCounter = 0;
        cursorIndex = 0;
        activeIndex = 0;
        // Mode 11 draws these items as icons on the cell points and animates them in tick.
        super.mode = 11;
        width = EntryUtil.getScreenWidth() - 30;
        // Width is capped at 240.
        if (getWidth(this) > 240) {
            width = 240;
        }
        if (message != null) {
            lines = GuardedAccessors.wrapText(getFont(this), message, getWidth(this) - 20);
        } else {
            lines = null;
        }
        titleLabel = new ObjectList(Draw.createPanel(keyMaterial(), 236, 18, 672));
        // 60 px plus the sprite width, and one row per message line is added below.
        height = 60 + ObjectAccessors.getSpriteWidth();
        if (getEntries(this) != null) {
            height = getHeight(this) + getEntries(this).length * ByteReader.getRowHeight();
        }
        x = ObjectAccessors.getScreenMidX() - getWidth(this) / 2;
        y = Draw.getScreenMidY() - getHeight(this) / 2;
        spacing = 55;
        // The gap drops to 30 when items times 55 would not fit in width minus 30.
        if (getSpacing(this) * (items.length - 1) > getWidth(this) - 30) {
            spacing = 30;
        }
        // An even count is offset by half a gap so the row stays centred. Example: width 240 and
        // three items give offsets of 65, 120 and 175; four items give 38, 93, 148 and 203, whose
        // midpoint is about 120.
        int rem = items.length % 2 == 0 ? getSpacing(this) / 2 : 0;
        int half = (items.length - 1) / 2;
        int xOff = getSpacing(this);
        int cellSize = getGridItems(this).length;
        // One point per item, so cells and cellBounds stay the same length.
        cellBounds = new int[cellSize][2];
        int k = 0;
        while (k < getCells(this).length) {
            getCells(this)[k][0] = getOriginX(this) + getWidth(this) / 2 - (half * xOff + rem) + getSpacing(this) * k;
            // Every point sits 45 px above the bottom margin line.
            getCells(this)[k][1] = getOriginY(this) + getHeight(this) - ByteReader.getMargin() - 45;
            k = k + 1;
        }
    }

    public static byte status;
    /**
     * Counts ticks while paused, and paint mode 0 uses it for the frame animation.
     */
    private int timerTicks = 0;

    /**
     * Per-frame update, dispatched on the current state.
     */
    @Override
    public final void tick() {
        if (hasCountdown(this)) {
            // Only a paused panel, set by initWithText, counts ticks.
            timerTicks = getTimerTicks(this) + 1;

            // Nothing here resets timerTicks, so once past 1200 this branch runs on every later
            // tick while the panel stays paused.
            if (getTimerTicks(this) > 1200) {
                if (Accessors.isValid(ByteReader.getConnection())
                        && FieldAccessors.currentState() != ImageBank.idleState()
                        && FieldAccessors.currentState() != Draw.loadingState()) {
                    GuardedAccessors.showScreen(ObjectAccessors.menuScreen());
                } else {
                    ObjectList list1 = new ObjectList(
                            FieldAccessors.getTitle(keyMaterial(), 266, 13, 2240));

                    if (EntryUtil.isLoggedIn()
                            && FieldAccessors.currentState() != ImageBank.idleState()) {
                        // The command 0 option is offered only to logged-in users outside the idle
                        // state; command 6 is always added.
                        GuardedAccessors.addChild(list1, new Widget(GuardedAccessors.optionLabel(), 0));
                    }

                    GuardedAccessors.addChild(list1, new Widget(StaticGuards.defaultLabel(), 6));
                    EntryUtil.setCurrent(Accessors.display(), list1);

                    // Retrying is armed to fire 30000 ms from now.
                    RetryTimer.connecting = true;
                    RetryTimer.retryDeadline = alneno.GuardedAccessors.currentTime() + 30000L;
                }
            }
        }

        // States 6 and 14 ease their scroll position here and also render rows further down, so
        // both steps run in one tick for these states.
        if (Draw.getState(this) == 6 || Draw.getState(this) == 14) {
            Accessors.refreshWidget(getMainWidget(this));
        }

        // Pending deadline has passed
        if (RetryTimer.connecting
                && RetryTimer.retryDeadline - alneno.GuardedAccessors.currentTime() <= 0L) {

            RetryTimer.connecting = true;
            RetryTimer.retryDeadline = alneno.GuardedAccessors.currentTime() + 30000L;

            if (FieldAccessors.currentState() != ImageBank.idleState() && FieldAccessors.currentState() != Draw.loadingState()) {
                if (EntryUtil.isLoggedIn()) {
                    GuardedAccessors.showScreen(ImageBank.idleState());

                    // The slice at start 254, length 9 names what is loaded; a null result only
                    // switches to idle.
                    if (ImageBank.loadBytes(Draw.getText(keyMaterial(), 254, 9, 737)) != null) {
                        try {
                            FieldAccessors.flushPending();
                        } catch (Exception exception) {
                        }

                        Accessors.beginFrame();
                        FieldAccessors.showMessage(
                                StaticGuards.getHelpKey(),
                                UiHelper.getText(Draw.keyMain()),
                                UiHelper.getText(ByteReader.getKeyTwo()),
                                ByteReader.getBuildText(),
                                StringDecoder.decode(keyMaterial(), 263, 1, 3221),
                                RuntimeState.toSlot(keyMaterial(), 264, 1, 1453),
                                RuntimeState.toSlot(keyMaterial(), 265, 1, 2880),
                                -1,
                                (byte) -1);
                        // isBusy goes true here, and onMove commands 0, 6, 7 and -1 set it back to
                        // false.
                        BattleScreen.isBusy = true;
                        Accessors.resetPlayer(ByteReader.getPlayer());
                        if (Draw.getMenuIndex() == null || EntryUtil.getFallback() == null) {
                            StaticGuards.showMessageCode(StaticGuards.getHelpKey(), (byte) 61);
                        }

                        clearStrings();
                    } else {
                        GuardedAccessors.showScreen(ImageBank.idleState());
                        clearStrings();
                    }
                }
            } else if (ImageBank.loadBytes(ByteReader.getLabelText(keyMaterial(), 279, 9, 2444)) != null) {
                try {
                    FieldAccessors.flushPending();
                } catch (Exception exception1) {
                }

                Accessors.beginFrame();
                FieldAccessors.showMessage(
                        StaticGuards.getHelpKey(),
                        UiHelper.getText(Draw.keyMain()),
                        UiHelper.getText(ByteReader.getKeyTwo()),
                        ByteReader.getBuildText(),
                        EntryUtil.readString(keyMaterial(), 288, 1, 3203),
                        StringDecoder.decode(keyMaterial(), 289, 1, 1456),
                        RuntimeState.toSlot(keyMaterial(), 290, 1, 1294),
                        -1,
                        (byte) -1);
                BattleScreen.isBusy = true;
                Accessors.resetPlayer(ByteReader.getPlayer());
                if (Draw.getMenuIndex() == null || EntryUtil.getFallback() == null) {
                    StaticGuards.showMessageCode(StaticGuards.getHelpKey(), (byte) 61);
                }

                clearStrings();
            } else {
                GuardedAccessors.showScreen(ImageBank.idleState());
                clearStrings();
            }

            // After either path, a command 7 widget is set on the slot target and the action time
            // is stamped.
            ObjectAccessors.setWidget(Draw.getSlotTarget(), new Widget(EntryUtil.getText(), 7));
            GameState.lastActionTime = alneno.GuardedAccessors.currentTime();
        }

        ObjectAccessors.tickUnits(this);
        EntryUtil.update(this);

        if (Draw.getState(this) == 2) {
            if (RuntimeState.getIndex() != null) {
                // Re-layout only when the count changed or no slot size is known yet
                if (EntryUtil.count(Draw.getIndex(RuntimeState.getIndex()))
                        != instanceCount
                        || instanceCount == -1) {
                    // The count is stored first, so the check above does not fire again until
                    // membership changes.
                    instanceCount = EntryUtil.count(Draw.getIndex(RuntimeState.getIndex()));
                    // Height is one row per member plus the margin and the header, as in layout().
                    this.height = getRowCount(this) * instanceCount
                            + Stage.sideMargin() - 10 + Assets.headerHeight();
                    // When drawable, the header offset is added back, so the panel is centred on
                    // the screen middle.
                    this.y = Draw.getScreenMidY() - Assets.headerHeight()
                            - getSpanHeight(this) / 2
                            + (EntryUtil.isDrawable() ? Assets.headerHeight() : 0);
                    // Old children are detached before the member-menu and menu buttons are
                    // rebuilt with commands 4 and 8.
                    Accessors.detachItems(getWidgetList(this));
                    Widget widget1 = new Widget(FieldAccessors.getSelectLabel(), 4);
                    bottomButton = new Widget(FieldAccessors.getMenuLabel(), 8);
                    if (StaticGuards.compare(StaticGuards.keyOf(ByteReader.getPlayer()),
                            EntryUtil.toKey(RuntimeState.getIndex())) == 0) {
                        getSprite(this).status = FieldAccessors.getHandle();
                    }

                    Widget widget2 = getIconWidget(this);

                    // This mirrors layout(): the close widget is either placed at the top right or
                    // kept in rightSlot.
                    if (EntryUtil.isDrawable()) {
                        GuardedAccessors.addChild(getWidgetList(this), getSprite(this));
                        setActiveState(this, 4);
                        EntryUtil.place(widget2, getPosX(this) + getWidth(this) - 12,
                                getPosY(this) + 10, StaticGuards.closeIcon(), EntryUtil.defaultLabel());
                        GuardedAccessors.addChild(getWidgetList(this), widget2);
                    } else {
                        GuardedAccessors.addChild(getWidgetList(this), getSprite(this));
                        GuardedAccessors.addChild(getWidgetList(this), widget1);
                        setActiveState(this, 4);
                        rightSlot = widget2;
                    }
                }

                // Lowers storedOffset by one each tick while it is positive; a tap's 3 becomes 2,
                // 1, 0 over three ticks.
                if (getPendingCount() > 0) {
                    storedOffset = getPendingCount() - 1;
                }
            } else {
                // Without an index, only the close widget is restored, 6 px in from the right and
                // 4 px below the top.
                Accessors.detachItems(getWidgetList(this));
                Widget widget3 = getIconWidget(this);
                if (EntryUtil.isDrawable()) {
                    EntryUtil.place(widget3, getPosX(this) + getWidth(this) - 6,
                            getPosY(this) + 4, StaticGuards.closeIcon(), EntryUtil.defaultLabel());
                    GuardedAccessors.addChild(getWidgetList(this), widget3);
                } else {
                    rightSlot = widget3;
                }
            }
        } else if (Draw.getState(this) == 3 || Draw.getState(this) == 6
                || Draw.getState(this) == 14) {
            Accessors.activateBall(getBall(this));
        } else if (Draw.getState(this) == 9) {
            // The integer division needs at least 2000 ms since startTime (1999 gives 1).
            // startTime moves by only 1000, so later steps catch up one second at a time.
            if ((FieldAccessors.getTimeMillis() - getLastTick(this)) / 1000L > 1L) {
                this.startTime = getLastTick(this) + 1000L;
                this.countdown = (short) (getCountdown(this) - 1);
                // Activates the icon widget once the countdown reaches zero or below; the short can
                // keep going negative on later ticks.
                if (getCountdown(this) <= 0) {
                    Draw.activate(getIconWidget(this));
                }
            }
        } else if (Draw.getState(this) == 10) {
            // Phase 0 waits 30 steps, phase 1 draws lines at step 1 and finishes at step 16, and
            // phase 2 is final.
            this.frameCounter = getStep(this) + 1;
            if (getPhase(this) == 0) {
                if (getStep(this) == 30) {
                    this.frameCounter = 0;
                    this.counter = 1;
                }
            } else if (getPhase(this) == 1) {
                if (getStep(this) == 1) {
                    // Lines from every grid point to the last one
                    for (int i = 0; i < getGrid(this).length - 1; ++i) {
                        StaticGuards.drawLine(41, getGrid(this)[i][0], getGrid(this)[i][1],
                                getGrid(this)[getGrid(this).length - 1][0],
                                getGrid(this)[getGrid(this).length - 1][1], 1);
                    }
                }

                if (getStep(this) >= 16) {
                    this.counter = 2;
                    this.frameCounter = 0;
                    GuardedAccessors.addChild(getWidgetList(this), getIconWidget(this));
                    setActiveState(this, 0);
                    // Events 33 and 34 are both sent at the last point when phase 2 starts.
                    FieldAccessors.sendEvent(33, getGrid(this)[getGrid(this).length - 1][0],
                            getGrid(this)[getGrid(this).length - 1][1]);
                    FieldAccessors.sendEvent(34, getGrid(this)[getGrid(this).length - 1][0],
                            getGrid(this)[getGrid(this).length - 1][1]);
                }
            }

            // Each effect entity is updated, and the ones whose isVisible check reports true are
            // removed from the list.
            for (int i = 0; i < EntryUtil.count(GuardedAccessors.getChildList()); ++i) {
                Entity2 entity = (Entity2) EntryUtil.getAt(GuardedAccessors.getChildList(), i);
                StaticGuards.updateEntity(entity);
                if (GuardedAccessors.isVisible(entity) == true) {
                    ByteReader.removeChild(GuardedAccessors.getChildList(), entity);
                }
            }
        } else if (Draw.getState(this) == 11) {
            this.frameCounter = getStep(this) + 1;
            if (getPhase(this) == 0) {
                // The cursor moves on at steps 1, 6, 11 and so on, with event 34 at each point,
                // until it passes the last icon and becomes -1.
                if (getCursorIndex(this) >= 0 && getStep(this) % 5 == 1) {
                    FieldAccessors.sendEvent(34, getGrid(this)[getCursorIndex(this)][0],
                            getGrid(this)[getCursorIndex(this)][1]);
                    if (getCursorIndex(this) < getIcons(this).length - 1) {
                        this.cursorIndex = getCursorIndex(this) + 1;
                    } else {
                        this.cursorIndex = -1;
                    }
                }

                // Marking starts at step 6. At the same five-step rhythm each icon gets highWater
                // 1, so paint mode 11 starts drawing it.
                if (getStep(this) > 5 && getStep(this) % 5 == 1) {
                    if (getHitCount(this) == 0) {
                        FieldAccessors.sendEvent(33, getGrid(this)[getActiveIndex(this)][0],
                                getGrid(this)[getActiveIndex(this)][1]);
                    }

                    getIcons(this)[getActiveIndex(this)].highWater = 1;

                    if (getActiveIndex(this) < getIcons(this).length - 1) {
                        this.activeIndex = getActiveIndex(this) + 1;
                    } else {
                        // After the last icon, phase 1 begins, the counters reset and the close
                        // widget is added and laid out.
                        this.activeIndex = -1;
                        this.cursorIndex = -1;
                        this.frameCounter = 0;
                        this.counter = 1;
                        GuardedAccessors.addChild(getWidgetList(this), getIconWidget(this));
                        setActiveState(this, 0);
                    }
                }
            }

            for (int i = 0; i < EntryUtil.count(GuardedAccessors.getChildList()); ++i) {
                Entity2 entity = (Entity2) EntryUtil.getAt(GuardedAccessors.getChildList(), i);
                StaticGuards.updateEntity(entity);
                if (GuardedAccessors.isVisible(entity) == true) {
                    ByteReader.removeChild(GuardedAccessors.getChildList(), entity);
                }
            }
        } else if (Draw.getState(this) == 12) {
            if (Accessors.isValid(ByteReader.getConnection())) {
                if (StaticGuards.getTickCount() >= EntryUtil.getThreshold()
                        && FieldAccessors.getFrameTick() % 40 == 20) {
                    GuardedAccessors.showScreen(Draw.loadingState());
                }
            } else {
                // With no connection, a command -1 widget is added to the display instead.
                Accessors.addWidget(Accessors.display(), new Widget(StaticGuards.defaultLabel(), -1));
            }
        }
    }




    @Override
    public final void onScroll(int event, int objId) {
        // Every event first clears both key arrays, even when the event code matches no case.
        EntryUtil.flushAll();
        ObjectAccessors.resetKeys();
        switch (event) {
            case -1:
                clearStrings();
                break;
            // This is onScroll's case 2.
            case 2:
                // The selected index must lie inside the party's member count before a member is
                // fetched. A negative or too-large index skips the send.
                if (ScreenKit.getParty() != null && getSelectedIndex(this) >= 0 && getSelectedIndex(this) < EntryUtil.count(Draw.toIndex(ScreenKit.getParty()))) {
                    PartyMember itemDef = (PartyMember)EntryUtil.getAt(Draw.toIndex(ScreenKit.getParty()), getSelectedIndex(this));

                    // Asks for confirmation with the member's name between the title and a
                    // one-entry slice. The confirm widget carries command 0.
                    Accessors.confirm(
                        Draw.bufferToString(
                            EntryUtil.append(
                            EntryUtil.append(new StringBuffer(EntryUtil.title(Menu.getTitle())), GuardedAccessors.memberName(itemDef)),
                            EntryUtil.format(keyMaterial(), 291, 1, 569)
                        )),
                        new Widget(Menu.getOwnerId(), 0, this)
                    );

                }
                break;
            case 3:
                if (ScreenKit.getParty() != null && getSelectedIndex(this) >= 0 && getSelectedIndex(this) < EntryUtil.count(Draw.toIndex(ScreenKit.getParty()))) {
                    // Same range check as case 2; the confirm widget carries command 1.
                    Accessors.confirm(
                        Accessors.getPrefix(),
                        new Widget(Menu.getOwnerId(), 1, this)
                    );
                }
                break;
            case 6:
                if (ScreenKit.getParty() != null) {
                    // getSelectedIndex reads padding, which is not range-checked in this case.
                    PartyMember itemDef = (PartyMember)EntryUtil.getAt(Draw.toIndex(ScreenKit.getParty()), getSelectedIndex(this));
                    EntryUtil.writeCode(Client.getBuilder(), (byte) 3, GuardedAccessors.memberName(itemDef));
                }
                break;
            case 7:
                clearStrings();
                // Cases 7 and 8 clear the current dialog or screen and then write codes 4 and 5
                // with the label text.
                EntryUtil.writeCode(Client.getBuilder(), (byte) 4, EntryUtil.getLabelText());
                break;
            case 8:
                clearStrings();
                EntryUtil.writeCode(Client.getBuilder(), (byte) 5, EntryUtil.getLabelText());
                break;
            case 9:
                if (ScreenKit.getParty() != null) {
                    PartyMember it = (PartyMember)EntryUtil.getAt(Draw.toIndex(ScreenKit.getParty()), getSelectedIndex(this));
                    Draw.sendRequest(Client.getBuilder(), (byte) 0, GuardedAccessors.memberName(it));
                }
                break;
            case 10:
                if (getCurrentItem(this) != null) {
                    // Confirms with the item's key after the title; the widget carries command 11.
                    Accessors.confirm(
                        Draw.bufferToString(
                            EntryUtil.append(new StringBuffer(EntryUtil.title(EntryUtil.getTitle())), Client.getKey(getCurrentItem(this)))
                        ),
                        new Widget(EntryUtil.getOwnerText(), 11, this)
                    );
                }
                break;
            case 11:
                if (getCurrentItem(this) != null) {
                    PacketBuilder b = Client.getBuilder();
                    // The item's value is cast to short, and the state byte is 0 when the entry is
                    // active and 1 otherwise.
                    short seed = (short)Props.getValue(getCurrentItem(this));
                    int state = (Accessors.isEntryActive(getCurrentItem(this))) ? 0 : 1;
                    Client.writeShortsAndBytes(b, seed, (byte) state, (byte) 2);
                    ImageBank.setDirty(getInstance(), true);
                    if (!Menu.isSet(Menu.getState(), 9, 0)) {
                        clearStrings();
                        clearStrings();
                    }
                }
                break;
            case 12:
                // An entry at the padding index is removed only when the count there is above 0.
                if (com.oblano.Display.getCount(getSlotIndex(this)) > 0) {
                    Accessors.removeAt(getSlotIndex(this));
                }
                break;
            case 14:
                if (ScreenKit.getParty() != null) {
                    PartyMember it = (PartyMember)EntryUtil.getAt(Draw.toIndex(ScreenKit.getParty()), getSelectedIndex(this));
                    EntityContainer.log(ByteReader.menu(), GuardedAccessors.memberName(it), EntryUtil.getLabelText(), EntryUtil.getLabelText(), (byte) 0, true);
                    EntityContainer.drawSpinner();
                }
                break;
            case 15:
                EntityContainer.log(ByteReader.menu(), Draw.commandLabel10(), EntryUtil.getLabelText(), EntryUtil.getLabelText(), (byte) 0, true);
                EntityContainer.drawSpinner();
                break;
            case 16:
                // Builds a one-entry tab list and a fresh GameScreen4 in mode 0, then shows the
                // client root with them.
                ObjectList tabs = new ObjectList(Menu.getMenuTitle(keyMaterial(), 292, 11, 3272));
                Creature2 dlg = new Creature2(Menu.getEntryId(), (byte) 0, ImageBank.getDefault(), -1, Menu.getDefaultFlags());
                dlg.slot = ItemUtil.getSlot();
                ItemUtil.addEntry(tabs, dlg);
                GameScreen4 cover = new GameScreen4();
                GameState.tileBuffer = cover;
                cover.mode = 0;

                Draw.setScreen(Client.getRoot(), tabs);
                StaticGuards.showScreen(Client.getRoot(), Props.getDefaultTitle());
        }
    }

    public final void layout2() {
        setupWidgets(this);
        storedOffset = 0;
        paused = false;
        dirty = false;
        // Mode 4 is the settings panel: two value rows stepped by 10 and a 0 or 1 toggle.
        super.mode = 4;
        rowHeight = Assets.headerHeight();
        width = EntryUtil.getDefaultLength();
        // getColumnCount reads width, so this caps the width at 220.
        if (getColumnCount(this) > 220) {
            width = 220;
        }
        // getRowCount reads rowHeight, giving three rows plus the margins.
        height = getRowCount(this) * 3 + Stage.sideMargin() + Assets.headerHeight() - 5;
        if (EntryUtil.isCompact() == false) {
            // getRowHeight2 reads height, so on non-compact screens the label band is taken off
            // the height just set.
            height = getRowHeight2(this) - Settings.labelHeight();
        }
        // Command 5 makes onMove write the toggle into both options and send a state report.
        Widget seedBtn = new Widget(Menu.getMenuTitle(keyMaterial(), 303, 2, 2825), 5);
        x = ImageBank.getCenterX() - (getColumnCount(this) / 2);
        y = Draw.getHeight() - Assets.headerHeight() - (getRowHeight2(this) / 2);

        Widget showBtn = getLeftButton(this);
        if (EntryUtil.isCompact()) {
            // On compact screens the close widget goes 12 px in from the top right and the command
            // 5 widget is centred near the bottom. Otherwise both go into the side slots.
            EntryUtil.setPosition(showBtn, getLeftOffset(this) + getColumnCount(this) - 12, getTopOffset(this) + 10, StaticGuards.closeIcon(), EntryUtil.getLabelText());
            ItemUtil.addEntry(getSlotRef(this), showBtn);
            EntryUtil.setPosition(seedBtn, getLeftOffset(this) + (getColumnCount(this) / 2), getTopOffset(this) + getRowHeight2(this) - Settings.labelHeight() + 7 - getMarginLeft(this), null, Menus.imageOf(seedBtn));
            ItemUtil.addEntry(getSlotRef(this), seedBtn);
        } else {
            leftSlot = seedBtn;
            rightSlot = showBtn;
        }
    }

    /**
     * The mode 4 toggle, always 0 or 1. It is read as getHintIndex for the hint text, pendingState
     * for the key and touch toggles, and flagValue for onMove command 5.
     */
    private static int pendingIndex;
    @Override
    public final void update() {
        if (Draw.stateOf(this) == 1) {
            Accessors.syncViewport(getViewport(this));
            // Key 2 and key 8 move the viewport anchor one line up or down. The limit checks read
            // the current position before the key is cleared.
            if (GuardedAccessors.getKeys()[2]) {
                getViewport(this).anchorY = SelectionAccessors.getPosition(getViewport(this)) - ByteReader.getLineHeight();
                if (SelectionAccessors.getPosition(getViewport(this)) < 0) {
                    getViewport(this).anchorY = 0;
                }
                Accessors.clearKey(2);
            } else if (GuardedAccessors.getKeys()[8]) {
                getViewport(this).anchorY = SelectionAccessors.getPosition(getViewport(this)) + ByteReader.getLineHeight();
                if (SelectionAccessors.getPosition(getViewport(this)) > Accessors.getLimit(getViewport(this))) {
                    getViewport(this).anchorY = Accessors.getLimit(getViewport(this));
                }
                Accessors.clearKey(8);
            }
        } else if (Draw.stateOf(this) == 2) {
            if (SelectionAccessors.getSelection() != null) {
                if (GuardedAccessors.getKeys()[2]) {
                    padding = getIndex(this) - 1;
                    Accessors.clearKey(2);
                } else if (GuardedAccessors.getKeys()[8]) {
                    padding = getIndex(this) + 1;
                    Accessors.clearKey(8);
                }
                // padding is passed through clamp with the last member index as its bound.
                padding = StaticGuards.clamp(getIndex(this), EntryUtil.size(Draw.toIndex(SelectionAccessors.getSelection())) - 1, true);
            } else {
                // With no selection, the current party is cleared.
                Party.current = null;
            }
        } else if (Draw.stateOf(this) == 6 || Draw.stateOf(this) == 14) {
            if (GuardedAccessors.getKeys()[2]) {
                BallState ball = getBall(this);
                // Only the target position moves, by one line. tick and update2 move the position
                // itself towards it.
                ball.targetPosition = StaticGuards.getPosition(ball) - ByteReader.getLineHeight();
                Accessors.clearKey(2);
            } else if (GuardedAccessors.getKeys()[8]) {
                BallState ball = getBall(this);
                ball.targetPosition = StaticGuards.getPosition(ball) + ByteReader.getLineHeight();
                Accessors.clearKey(8);
            }
            // When the position is past either end, the target is set back to the limit or to 0.
            if (StaticGuards.getPosition(getBall(this)) > Accessors.getBallLimit(getBall(this))) {
                getBall(this).targetPosition = Accessors.getBallLimit(getBall(this));
            }
            if (StaticGuards.getPosition(getBall(this)) < 0) {
                getBall(this).targetPosition = 0;
            }
        } else if (Draw.stateOf(this) == 4) {
            if (GuardedAccessors.getKeys()[2]) {
                padding = getIndex(this) - 1;
                Accessors.clearKey(2);
            } else if (GuardedAccessors.getKeys()[8]) {
                padding = getIndex(this) + 1;
                Accessors.clearKey(8);
            }
            // Three rows, so the bound passed is 2.
            padding = StaticGuards.clamp(getIndex(this), 2, true);
            if (GuardedAccessors.getKeys()[4]) {
                switch (getIndex(this)) {
                    case 0:
                        // Left lowers a value by 10 and right raises it by 10, keeping both in the
                        // range 10 to 90. Example: 20 goes to 10, then stays there.
                        if (EntryUtil.getValues()[0] > 10) {
                            EntryUtil.getValues()[0] -= 10;
                        }
                        break;
                    case 1:
                        if (EntryUtil.getValues()[1] > 10) {
                            EntryUtil.getValues()[1] -= 10;
                        }
                        break;
                    case 2:
                        // Left only sets the toggle to 0 from 1, and right only sets it to 1 from
                        // 0.
                        if (pendingState() == 1) {
                            pendingIndex = 0;
                        }
                        break;
                }
                Accessors.clearKey(4);
            } else if (GuardedAccessors.getKeys()[6]) {
                switch (getIndex(this)) {
                    case 0:
                        if (EntryUtil.getValues()[0] < 90) {
                            EntryUtil.getValues()[0] += 10;
                        }
                        break;
                    case 1:
                        if (EntryUtil.getValues()[1] < 90) {
                            EntryUtil.getValues()[1] += 10;
                        }
                        break;
                    case 2:
                        if (pendingState() == 0) {
                            pendingIndex = 1;
                        }
                        break;
                }
                Accessors.clearKey(6);
            }
        } else if (Draw.stateOf(this) == 7) {
            if (GuardedAccessors.getKeys()[2]) {
                padding = getIndex(this) - 1;
                Accessors.clearKey(2);
            } else if (GuardedAccessors.getKeys()[8]) {
                padding = getIndex(this) + 1;
                Accessors.clearKey(8);
            }
            padding = StaticGuards.clamp(getIndex(this), 2, true);
            if (GuardedAccessors.getKeys()[4]) {
                // Values wrap: left from 0 goes to the last level index, and right from the last
                // goes back to 0. Example: with four levels, left on 0 gives 3.
                if (getBytes(this)[getIndex(this)] == 0) {
                    getBytes(this)[getIndex(this)] = (byte) (Accessors.getLevels()[getIndex(this)].length - 1);
                } else {
                    getBytes(this)[getIndex(this)] = (byte) (getBytes(this)[getIndex(this)] - 1);
                }
                Accessors.clearKey(4);
            } else if (GuardedAccessors.getKeys()[6]) {
                if (getBytes(this)[getIndex(this)] == (byte) (Accessors.getLevels()[getIndex(this)].length - 1)) {
                    getBytes(this)[getIndex(this)] = 0;
                } else {
                    getBytes(this)[getIndex(this)] = (byte) (getBytes(this)[getIndex(this)] + 1);
                }
                Accessors.clearKey(6);
            }
        } else if (Draw.stateOf(this) == 13) {
            if (GuardedAccessors.getKeys()[2]) {
                padding = getIndex(this) - 1;
                Accessors.clearKey(2);
            } else if (GuardedAccessors.getKeys()[8]) {
                padding = getIndex(this) + 1;
                Accessors.clearKey(8);
            }
            padding = StaticGuards.clamp(getIndex(this), 1, true);
            if (GuardedAccessors.getKeys()[4]) {
                // Each row holds 0 or 1, and left and right both flip it.
                if (getBytes(this)[getIndex(this)] == 0) {
                    getBytes(this)[getIndex(this)] = 1;
                } else {
                    getBytes(this)[getIndex(this)] = (byte) (getBytes(this)[getIndex(this)] - 1);
                }
                Accessors.clearKey(4);
            } else if (GuardedAccessors.getKeys()[6]) {
                if (getBytes(this)[getIndex(this)] == 1) {
                    getBytes(this)[getIndex(this)] = 0;
                } else {
                    getBytes(this)[getIndex(this)] = (byte) (getBytes(this)[getIndex(this)] + 1);
                }
                Accessors.clearKey(6);
            }
        } else if (Draw.stateOf(this) == 8) {
            // In the slot mode keys 4 and 6 move the selection, because the slots run
            // horizontally.
            if (GuardedAccessors.getKeys()[4]) {
                padding = getIndex(this) - 1;
                Accessors.clearKey(4);
            } else if (GuardedAccessors.getKeys()[6]) {
                padding = getIndex(this) + 1;
                Accessors.clearKey(6);
            }
            padding = StaticGuards.clamp(getIndex(this), EntryUtil.getSlotCount() - 1, true);
        }
        if (getList(this) != null) {
            int count = EntryUtil.size(getList(this));
            // Row focus moves only when the list is not locked and has children.
            if (!EntryUtil.isLocked() && count > 0) {
                int previousRow = getRow(this);
                if (GuardedAccessors.getKeys()[4]) {
                    this.selectedIndex = getRow(this) - 1;
                    Accessors.clearKey(4);
                } else if (GuardedAccessors.getKeys()[6]) {
                    this.selectedIndex = getRow(this) + 1;
                    Accessors.clearKey(6);
                }
                // clamp's last argument is false here, while the mode cases above pass true.
                this.selectedIndex = StaticGuards.clamp(getRow(this), count - 1, false);
                // In mode 2 the row whose widget is the close button cannot stay highlighted and
                // jumps back to row 0.
                if (getMode(this) == 2 && (Widget) EntryUtil.get(getList(this), getRow(this)) == getIconWidget(this)) {
                    this.selectedIndex = 0;
                }
                // The clicked flags are rewritten only when the row changed, so exactly the
                // focused child stays marked.
                if (previousRow != getRow(this)) {
                    for (int j = 0; j < count; j++) {
                        Widget widget = (Widget) EntryUtil.get(getList(this), j);
                        if (j == getRow(this)) {
                            widget.isClicked = true;
                        } else {
                            widget.isClicked = false;
                        }
                    }
                }
            }
        }
        // Key 5 selects the focused child, but only when the row is inside the list.
        if (GuardedAccessors.getKeys()[5]) {
            Accessors.clearKey(5);
            if (getList(this) != null && getRow(this) < EntryUtil.size(getList(this))) {
                Draw.select((Widget) EntryUtil.get(getList(this), getRow(this)));
            }
        }
        // The base update runs after this class has read and cleared its keys.
        super.update();
    }

    public static int gap;
    public static int columnCount;

    @Override
    public final void update2() {
        // Touch screens move the toggle's tap area 10 px left, matching the indent in paint.
        int touchInset = 10;
        if (Panels.modeOf(this) == 2) {
            // A tap inside the list area picks the row under the pointer.
            if (Menus.current() != null && Pointer.hit(leftOf(this),
                    topOf(this) + Assets.headerHeight(), widthOf(this),
                    heightOf(this) - Assets.headerHeight())) {
                // Example: a pointer 50 px below the header with 24 px rows gives row 2.
                int row = (Display.pointerY() - (topOf(this) + Assets.headerHeight()))
                        / rowHeightOf(this);
                if (row >= 0 && row <= Ui.size(Panels.itemsOf(Menus.current())) - 1) {
                    padding = row;
                    padding = Display.clamp(paddingOf(this),
                            Ui.size(Panels.itemsOf(Menus.current())) - 1, false);
                    // Selecting a row sets storedOffset to 3; every layout method resets it to 0.
                    storedOffset = 3;
                    showConfirm(this);
                    GameState.scrollActive = false;
                }
            }
        } else if (Panels.modeOf(this) == 4) {
            int rowTop = topOf(this) + rowHeightOf(this) + 11;
            int panelLeft = leftOf(this);
            int shift;
            if (Ui.isTouchMode()) {
                shift = 10;
            } else {
                shift = 0;
            }
            // The tap box starts where paint draws the value box, after the first setting name.
            int buttonX = panelLeft + 30 - shift + Globals.stringWidth(Layout.getFont(),
                    Globals.getSettingNames()[0]);
            // Each tap raises the value by 10, wrapping from 90 back to 10.
            if (Pointer.hit(buttonX, rowTop - 5, 40, 20)) {
                if (EntryUtil.getValues()[0] < 90) {
                    EntryUtil.getValues()[0] += 10;
                } else {
                    EntryUtil.getValues()[0] = 10;
                }
                GameState.scrollActive = false;
            } else if (Pointer.hit(buttonX, rowHeightOf(this) + rowTop - 5, 40, 20)) {
                if (EntryUtil.getValues()[1] < 90) {
                    EntryUtil.getValues()[1] += 10;
                } else {
                    EntryUtil.getValues()[1] = 10;
                }
                GameState.scrollActive = false;
            } else {
                int toggleLeft = leftOf(this);
                int toggleShift;
                if (Ui.isTouchMode()) {
                    toggleShift = touchInset;
                } else {
                    toggleShift = 0;
                }
                // A third-row tap flips pendingIndex between 0 and 1.
                if (Pointer.hit(toggleLeft + 30 - toggleShift, (rowHeightOf(this) << 1) + rowTop, 120, 20)) {
                    if (pendingState() == 0) {
                        pendingIndex = 1;
                    } else {
                        pendingIndex = 0;
                    }
                    GameState.scrollActive = false;
                }
            }
        } else if (Panels.modeOf(this) == 7) {
            int rowTop = topOf(this) + rowHeightOf(this) + 11;
            int panelLeft = leftOf(this);
            // Each row cycles its selection through the available option values.
            if (Pointer.hit(panelLeft, rowTop - 4, widthOf(this), 20)) {
                if (selectionsOf(this)[0] == (byte) (Accessors.getLevels()[0].length - 1)) {
                    selectionsOf(this)[0] = (byte) 0;
                } else {
                    byte[] selections = selectionsOf(this);
                    selections[0] = (byte) (selections[0] + 1);
                }
                GameState.scrollActive = false;
            } else if (Pointer.hit(panelLeft, rowHeightOf(this) + rowTop - 4, widthOf(this), 20)) {
                if (selectionsOf(this)[1] == (byte) (Accessors.getLevels()[1].length - 1)) {
                    selectionsOf(this)[1] = (byte) 0;
                } else {
                    byte[] selections = selectionsOf(this);
                    selections[1] = (byte) (selections[1] + 1);
                }
                GameState.scrollActive = false;
            } else if (Pointer.hit(panelLeft, rowTop + (rowHeightOf(this) << 1), widthOf(this), 20)) {
                if (selectionsOf(this)[2] == (byte) (Accessors.getLevels()[2].length - 1)) {
                    selectionsOf(this)[2] = (byte) 0;
                } else {
                    byte[] selections = selectionsOf(this);
                    selections[2] = (byte) (selections[2] + 1);
                }
                GameState.scrollActive = false;
            }
        } else if (Panels.modeOf(this) == 13) {
            int rowTop = topOf(this) + rowHeightOf(this) + 11;
            int panelLeft = leftOf(this);
            // Each row flips its selection between 0 and 1 when tapped.
            if (Pointer.hit(panelLeft, rowTop - 4, widthOf(this), 20)) {
                // A tap flips the row's byte between 0 and 1.
                if (selectionsOf(this)[0] == 1) {
                    selectionsOf(this)[0] = (byte) 0;
                } else {
                    byte[] selections = selectionsOf(this);
                    selections[0] = (byte) (selections[0] + 1);
                }
                GameState.scrollActive = false;
            } else if (Pointer.hit(panelLeft, rowTop + rowHeightOf(this) - 4, widthOf(this), 20)) {
                if (selectionsOf(this)[1] == 1) {
                    selectionsOf(this)[1] = (byte) 0;
                } else {
                    byte[] selections = selectionsOf(this);
                    selections[1] = (byte) (selections[1] + 1);
                }
                GameState.scrollActive = false;
            }
        } else if (Panels.modeOf(this) == 6 || Panels.modeOf(this) == 14) {
            // Modes 6 and 14 move their scroll state one step per call.
            getBall(this).tickPrimary();
        } else if (Panels.modeOf(this) == 8) {
            int panelTop = topOf(this);
            int header = Assets.headerHeight();
            int rowSize = rowHeightOf(this);
            int panelLeft = leftOf(this);
            int halfSlot = getColumnWidth(this) / 2;
            int slot = 0;
            // Slots are laid out side by side; each has a 40x40 tap area around its centre.
            while (true) {
                if (slot >= Ui.slotCount()) {
                    break;
                }
                // Example: column width 55 puts slot 1's tap box at left + 27 + 55 - 20 = left +
                // 62, 40 px wide.
                if (Pointer.hit(panelLeft + halfSlot + getColumnWidth(this) * slot - 20, panelTop + header + rowSize - 20, 40, 40)) {
                    GameState.scrollActive = false;
                    toggleSlot(slot);
                    break;
                }
                slot++;
            }
        } else if (Panels.modeOf(this) == 5) {
            // In this mode a tap anywhere on screen activates the popup's button.
            if (Pointer.hit(0, 0, Ui.maxWidth(), Display.viewHeight())) {
                Draw.activate(getPayButton(this));
                GameState.scrollActive = false;
            }
        }
        // Every child widget is passed to Stage.drawWidget after the mode handling.
        if (widgetsOf(this) != null) {
            for (int index = 0; index < Ui.size(widgetsOf(this)); index++) {
                Stage.drawWidget(
                        (Widget) Ui.get(widgetsOf(this), index));
            }
        }
    }

    public final void layoutPrompt() {
        resetLayout(this);
        storedOffset = 0;
        paused = false;
        dirty = false;
        // Mode 7 edits the three bytes in byteBuffer that onMove command 9 turns into a colour.
        super.mode = 7;
        rowHeight = Assets.headerHeight();
        width = Ui.maxWidth();
        if (widthOf(this) > 220) {
            width = 220;
        }
        // Three rows plus the margins.
        height = rowHeightOf(this) * 3 + Stage.sideMargin() - 5
                + Assets.headerHeight();
        if (!Ui.isTouchMode()) {
            height = heightOf(this) - Settings.labelHeight();
        }
        // Command 9 applies the chosen colour in onMove.
        Widget widget = new Widget(
                Assets.readImage(keyMaterial(), 305, 2, 2747),
                9);
        x = Stage.screenWidth() - widthOf(this) / 2;
        y = Draw.getScreenMidY()
                - Assets.headerHeight()
                - heightOf(this) / 2;
        Widget widget2 = closeButtonOf(this);
        // Touch screens place the close widget at the top right and the command 9 widget centred
        // near the bottom. Otherwise both go into the side slots.
        if (Ui.isTouchMode()) {
            Ui.placeWidget(widget2,
                    leftOf(this) + widthOf(this) - 12,
                    topOf(this) + 10,
                    StaticGuards.closeIcon(),
                    EntryUtil.getLabelText());
            Widgets.addWidget(widgetsOf(this), widget2);
            Ui.placeWidget(widget,
                    leftOf(this) + widthOf(this) / 2,
                    topOf(this) + heightOf(this)
                            - Settings.labelHeight() + 7
                            - bottomPaddingOf(this),
                    null, Menus.imageOf(widget));
            Widgets.addWidget(widgetsOf(this), widget);
        } else {
            rightSlot = widget2;
            leftSlot = widget;
        }
    }

    public final void layoutConfirm() {
        resetLayout(this);
        storedOffset = 0;
        paused = false;
        dirty = false;
        // Mode 13 has two toggle rows, each holding 0 or 1.
        super.mode = 13;
        rowHeight = Assets.headerHeight();
        width = Ui.maxWidth();
        if (widthOf(this) > 180) {
            width = 180;
        }
        // Two rows (rowHeight << 1) plus the margins.
        height = (rowHeightOf(this) << 1) + Stage.sideMargin() - 5
                + Assets.headerHeight();
        if (!Ui.isTouchMode()) {
            height = heightOf(this) - Settings.labelHeight();
        }
        // Command 11 makes onMove release the panel.
        Widget widget = new Widget(
                Settings.readText(keyMaterial(), 307, 2, 1534),
                11);
        x = Stage.screenWidth() - widthOf(this) / 2;
        y = Draw.getScreenMidY() - heightOf(this) / 2;
        Widget widget2 = closeButtonOf(this);
        if (Ui.isTouchMode()) {
            Ui.placeWidget(widget2,
                    leftOf(this) + widthOf(this) - 12,
                    topOf(this) + 10,
                    StaticGuards.closeIcon(),
                    EntryUtil.getLabelText());
            Widgets.addWidget(widgetsOf(this), widget2);
            Ui.placeWidget(widget,
                    leftOf(this) + widthOf(this) / 2,
                    topOf(this) + heightOf(this)
                            - Settings.labelHeight() + 7
                            - bottomPaddingOf(this),
                    null, Menus.imageOf(widget));
            Widgets.addWidget(widgetsOf(this), widget);
        } else {
            rightSlot = widget2;
            leftSlot = widget;
        }
    }

    public final void layoutSlots() {
        resetLayout(this);
        storedOffset = 0;
        paused = false;
        dirty = false;
        super.mode = 8;
        rowHeight = Assets.headerHeight();
        // 60 px per slot, capped at 220.
        width = Ui.slotCount() * 60;
        if (widthOf(this) > 220) {
            width = 220;
        }
        // The per-slot width is stored in tickCount. Example: four slots give 240, capped to 220,
        // so 55 px each.
        tickCount = widthOf(this) / Ui.slotCount();
        height = (rowHeightOf(this) << 1)
                + Assets.headerHeight();
        x = Stage.screenWidth() - widthOf(this) / 2;
        y = Draw.getScreenMidY()
                - Assets.headerHeight()
                - heightOf(this) / 2;
        if (Ui.isTouchMode()) {
            Ui.placeWidget(closeButtonOf(this),
                    leftOf(this) + widthOf(this) - 12,
                    topOf(this) + 10,
                    StaticGuards.closeIcon(),
                    EntryUtil.getLabelText());
            Widgets.addWidget(widgetsOf(this), closeButtonOf(this));
        } else {
            // On keypad screens the left slot carries command 10, which toggles the selected slot
            // in onMove.
            leftSlot = new Widget(
                    ResetAction.selectText, 10);
            rightSlot = closeButtonOf(this);
        }
    }

    public final void layoutOptions() {
        // caption becomes the default text, which paint mode 12 uses as the frame style.
        caption = Settings.defaultCaption();
        columnCount = 0;
        gap = 20;
        resetLayout(this);
        paused = false;
        dirty = false;
        // Mode 12 draws lines of text above a progress gauge.
        super.mode = 12;
        width = Ui.maxWidth() - 30;
        if (widthOf(this) > 240) {
            width = 240;
        }
        // The gauge is three quarters of the panel width, and maxScore 16 leaves it 6 px high.
        halfWidth = widthOf(this) / 4 * 3;
        maxScore = 16;
        titleLabel = new ObjectList(Menus
                .readTitle(keyMaterial(), 309, 18, 3169));
        // textOf reads label, so the text wrapped here is whatever initWithCaption last stored.
        lines = Widgets.createList(textOf(this),
                BitmapFont.fontMain, widthOf(this) - 20);
        // Height is a fixed margin plus 30, whatever the number of lines.
        height = Stage.sideMargin() + 30;
        x = Stage.screenWidth() - widthOf(this) / 2;
        y = Draw.getScreenMidY() - heightOf(this) / 2;
    }

    /**
     * This helper and the next three all read the inherited x, as do getX and leftOf.
     */
    static int getPosX(Object o) {
        return ((BasePanel) o).x;
    }

    static int getOriginX(Object o) {
        return ((BasePanel) o).x;
    }

    static int originX(Object o) {
        return ((BasePanel) o).x;
    }

    static int getLeftOffset(Object o) {
        return ((BasePanel) o).x;
    }

    /**
     * This helper and the next two read the inherited y, as do getY, topOf, getPosY and
     * getCursorY.
     */
    static int getOriginY(Object o) {
        return ((BasePanel) o).y;
    }

    static int originY(Object o) {
        return ((BasePanel) o).y;
    }

    static int getTopOffset(Object o) {
        return ((BasePanel) o).y;
    }

    /**
     * widthOf, panelWidth and getColumnCount all read the inherited width.
     */
    static int widthOf(Object o) {
        return ((BasePanel) o).width;
    }

    static int panelWidth(Object o) {
        return ((BasePanel) o).width;
    }

    static int getColumnCount(Object o) {
        return ((BasePanel) o).width;
    }

    static int getSpanHeight(Object o) {
        return ((BasePanel) o).height;
    }

    /**
     * Reads the inherited lines, the same array as getOptions.
     */
    static String[] getEntries(Object o) {
        return ((BasePanel) o).lines;
    }

    static int startX(Object o) {
        // Returns textX, the left column x set by layoutChildren.
        return ((BattleScreen) o).textX;
    }

    /**
     * rowHeightOf, getRowHeight and getRowCount all return rowHeight.
     */
    static int rowHeightOf(Object o) {
        return ((BattleScreen) o).rowHeight;
    }

    static int getIndex(Object o) {
        // getIndex, paddingOf, getSelectedIndex, selectedIndex and getSlotIndex all return
        // padding, the selected list entry.
        return ((BattleScreen) o).padding;
    }

    static int paddingOf(Object o) {
        return ((BattleScreen) o).padding;
    }

    static int getStep(Object o) {
        // Returns frameCounter, the step within a mode 10 or 11 phase.
        return ((BattleScreen) o).frameCounter;
    }

    static int getPhase(Object o) {
        // Returns counter, the phase number of modes 10 and 11.
        return ((BattleScreen) o).counter;
    }

    static int getCursorIndex(Object o) {
        return ((BattleScreen) o).cursorIndex;
    }

    static int getLastVisiblePoint(Object o) {
        // The same field as getCursorIndex; paint uses it to limit the markers drawn.
        return ((BattleScreen) o).cursorIndex;
    }

    static int getActiveIndex(Object o) {
        return ((BattleScreen) o).activeIndex;
    }

    static int getTimerTicks(Object o) {
        return ((BattleScreen) o).timerTicks;
    }

    static short getCountdown(Object o) {
        return ((BattleScreen) o).countdown;
    }

    static long getLastTick(Object o) {
        return ((BattleScreen) o).startTime;
    }

    static ListItem[] getIcons(Object o) {
        // getIcons and getGridItems both return cells, the items from showList.
        return ((BattleScreen) o).cells;
    }

    static ListItem[] getGridItems(Object o) {
        return ((BattleScreen) o).cells;
    }

    static int getSpacing(Object o) {
        return ((BattleScreen) o).spacing;
    }

    static Widget closeButtonOf(Object o) {
        // closeButtonOf, getLeftButton, getIconWidget, bodyWidget and getSideButton all return
        // leftButton.
        return ((BattleScreen) o).leftButton;
    }

    static Widget getLeftButton(Object o) {
        return ((BattleScreen) o).leftButton;
    }

    static Widget getIconWidget(Object o) {
        return ((BattleScreen) o).leftButton;
    }

    static Widget bodyWidget(Object o) {
        return ((BattleScreen) o).leftButton;
    }

    static Widget headerWidget(Object o) {
        // Returns button, the command 16 widget built by setup.
        return ((BattleScreen) o).button;
    }

    static ObjectList getWidgetList(Object o) {
        // Eight helpers from here on all return titleLabel, the child widget list.
        return ((BattleScreen) o).titleLabel;
    }

    static ObjectList widgetsOf(Object o) {
        return ((BattleScreen) o).titleLabel;
    }

    static ObjectList getList(Object o) {
        return ((BattleScreen) o).titleLabel;
    }

    static ObjectList getChildren(Object o) {
        return ((BattleScreen) o).titleLabel;
    }

    static ObjectList getButtons(Object o) {
        return ((BattleScreen) o).titleLabel;
    }

    static ObjectList getSlotRef(Object o) {
        return ((BattleScreen) o).titleLabel;
    }

    static ObjectList menuRoot(Object o) {
        return ((BattleScreen) o).titleLabel;
    }

    static ObjectList childList(Object o) {
        return ((BattleScreen) o).titleLabel;
    }

    static String getTitle(Object o) {
        return ((BattleScreen) o).title;
    }

    static int getMarginLeft(Object o) {
        return ((BattleScreen) o).marginLeft;
    }

    static byte[] colorIndices(Object o) {
        // colorIndices, getOptionValues, selectionsOf and getBytes all return byteBuffer.
        return ((BattleScreen) o).byteBuffer;
    }

    static byte[] getOptionValues(Object o) {
        return ((BattleScreen) o).byteBuffer;
    }

    static int getX(Object o) {
        return ((BasePanel) o).x;
    }

    static int leftOf(Object o) {
        return ((BasePanel) o).x;
    }

    static int getY(Object o) {
        return ((BasePanel) o).y;
    }

    static int topOf(Object o) {
        return ((BasePanel) o).y;
    }

    static int getPosY(Object o) {
        return ((BasePanel) o).y;
    }

    static int heightOf(Object o) {
        return ((BasePanel) o).height;
    }

    static int getRowHeight(Object o) {
        return ((BattleScreen) o).rowHeight;
    }

    static Viewport getViewport(Object o) {
        return ((BattleScreen) o).gameState;
    }

    static BallState getBall(Object o) {
        return ((BattleScreen) o).bounds;
    }

    static int[][] getPoints(Object o) {
        // getPoints, getCells and getGrid all return cellBounds.
        return ((BattleScreen) o).cellBounds;
    }

    static int[][] getCells(Object o) {
        return ((BattleScreen) o).cellBounds;
    }

    static int[][] getGrid(Object o) {
        return ((BattleScreen) o).cellBounds;
    }

    static byte[] selectionsOf(Object o) {
        return ((BattleScreen) o).byteBuffer;
    }

    static byte[] getBytes(Object o) {
        return ((BattleScreen) o).byteBuffer;
    }

    static void resetState(Object o) {
        ((BattleScreen) o).releaseResources();
    }

    static void resetScreen(Object o) {
        ((BattleScreen) o).releaseResources();
    }

    static void resetLayout(Object o) {
        ((BattleScreen) o).releaseResources();
    }

    static void prepareLayout(Object o) {
        ((BattleScreen) o).releaseResources();
    }

    static void setupWidgets(Object o) {
        ((BattleScreen) o).releaseResources();
    }

    static void applyLayout(Object o, int topMargin) {
        ((BattleScreen) o).layoutChildren(topMargin);
    }

    static void setFlag(Object o, int topMargin) {
        ((BattleScreen) o).layoutChildren(topMargin);
    }

    static void setActiveState(Object o, int topMargin) {
        ((BattleScreen) o).layoutChildren(topMargin);
    }

    static int getSelectedIndex(Object o) {
        return ((BattleScreen) o).padding;
    }

    static int selectedIndex(Object o) {
        return ((BattleScreen) o).padding;
    }

    static int getRow(Object o) {
        // Returns selectedIndex, the focused child row, which is not padding.
        return ((BattleScreen) o).selectedIndex;
    }

    static int getColumnWidth(Object o) {
        // Returns tickCount, which layoutSlots sets to the slot column width.
        return ((BattleScreen) o).tickCount;
    }

    static String getFrameStyle(Object o) {
        // Returns caption, which paint passes as the window style in modes 6, 10, 11, 12 and 14.
        return ((BattleScreen) o).caption;
    }

    static int getRowHeight2(Object o) {
        return ((BasePanel) o).height;
    }

    static int itemHeight(Object o) {
        return ((BasePanel) o).height;
    }

    static int getRowCount(Object o) {
        return ((BattleScreen) o).rowHeight;
    }

    static int bottomPaddingOf(Object o) {
        return ((BattleScreen) o).marginLeft;
    }

    static int spacingY(Object o) {
        return ((BattleScreen) o).height3;
    }

    static int barWidth() {
        // Bar width and gauge width both read the static halfWidth, set by setup or layoutOptions.
        return halfWidth;
    }

    static int getGaugeWidth() {
        return halfWidth;
    }

    static int barHeight() {
        // Bar height and gauge height both read the static maxScore.
        return maxScore;
    }

    static int getGaugeHeight() {
        return maxScore;
    }

    static String[] getOptions(Object o) {
        return ((BasePanel) o).lines;
    }

    static Widget getOkButton(Object o) {
        // Returns cancelButton, which was built with the OK label.
        return ((BattleScreen) o).cancelButton;
    }

    static Widget getSideButton(Object o) {
        return ((BattleScreen) o).leftButton;
    }

    static int getExtraHeight(Object o) {
        // Returns columnWidth, which initWithText adds to its height.
        return ((BattleScreen) o).columnWidth;
    }

    static Viewport getContainer(Object o) {
        return ((BattleScreen) o).gameState;
    }

    static Viewport getFrame(Object o) {
        return ((BattleScreen) o).gameState;
    }

    static int getMode(Object o) {
        return ((BattleScreen) o).mode;
    }

    static int getCursorY(Object o) {
        return ((BasePanel) o).y;
    }

    static BallState getScrollRow(Object o) {
        return ((BattleScreen) o).bounds;
    }

    static Viewport getScrollIndex(Object o) {
        return ((BattleScreen) o).gameState;
    }

    static boolean isCompact(Object o) {
        // Returns dirty, which makes layoutChildren lift the rows by 4 px.
        return ((BattleScreen) o).dirty;
    }

    static boolean hasCursor(Object o) {
        // hasCursor and hasCountdown both return paused.
        return ((BattleScreen) o).paused;
    }

    static boolean hasCountdown(Object o) {
        return ((BattleScreen) o).paused;
    }

    static int getFooterLines(Object o) {
        // Returns mode2, the number of footer lines taken from the scroll area.
        return ((BattleScreen) o).mode2;
    }

    static byte getLabelMode(Object o) {
        // Returns alignment, the label mode in paint mode 11.
        return ((BattleScreen) o).alignment;
    }

    static byte getHitCount(Object o) {
        // Returns colorCode. tick mode 11 sends event 33 only while it is 0.
        return ((BattleScreen) o).colorCode;
    }

    static int getHintIndex() {
        // getHintIndex, pendingState and flagValue all return pendingIndex.
        return pendingIndex;
    }

    static int pendingState() {
        return pendingIndex;
    }

    static int flagValue() {
        return pendingIndex;
    }

    static int getTick(Object o) {
        // Returns timerTicks, which drives the frame animation in paint mode 0.
        return ((BattleScreen) o).timerTicks;
    }

    static int getPageData(Object o) {
        // Returns kind from placeWithType, which paint mode 5 passes to drawPage.
        return ((BattleScreen) o).kind;
    }

    static String textOf(Object o) {
        // Returns label, the text layoutOptions wraps.
        return ((BattleScreen) o).label;
    }

    static int valueA(Object o) {
        // valueA, valueB and valueC return the three values showMessage stored; onMove command 2
        // sends them.
        return ((BattleScreen) o).marginTop;
    }

    static int valueB(Object o) {
        return ((BattleScreen) o).marginLeft;
    }

    static byte valueC(Object o) {
        return ((BattleScreen) o).borderStyle;
    }

    static Widget getSprite(Object o) {
        // Returns bottomButton, the command 8 widget that tick adds back on relayout.
        return ((BattleScreen) o).bottomButton;
    }

    static BallState getMainWidget(Object o) {
        // Returns bounds, which tick refreshes in modes 6 and 14.
        return ((BattleScreen) o).bounds;
    }

    static int getHighlightTimer() {
        // Returns storedOffset, the highlight countdown in mode 2.
        return storedOffset;
    }

    static Unit2 getCurrentItem(Object o) {
        // Returns model, the item stored by initFromItem and read by onScroll cases 10 and 11.
        return ((BattleScreen) o).model;
    }

    static int getOwnerKey(Object o) {
        // Returns menuIndex, the key that initFromItem registers with.
        return ((BattleScreen) o).menuIndex;
    }

    static int getSlotIndex(Object o) {
        // Returns padding, used by onScroll case 12 as the index to remove.
        return ((BattleScreen) o).padding;
    }
}
