package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;

public final class BattleScreen extends BasePanel {
    private static int storedIndex;
    private static int storedOffset;
    private static byte[] cachedBytes;
    public static int instanceCount;
    private static int lastValue;
    private static int lastCount;
    public static TileSet first;
    public static int tileGap;
    public static byte poolIndex;
    public static int[] defaultSizes;
    public static int[][] grid;
    public static int offsetX;
    public static int offsetY;
    public static Delegate delegate;
    public static byte fallbackState;
    public static boolean isBusy;

    private static final short[] codeTable = {2984, 2966, 2946, 2982, 2957, 2948, 2961, 3013, 2950, 2952, 2945, 2985, 2956, 2966, 2961, 1896, 1878, 1858, 1889, 1868, 1860, 1897, 1866, 1858, 1797, 1875, 1856, 1862, 1897, 1868, 1878, 1873, 1888, 1875, 1856, 1867, 1873, 2955, 2997, 2977, 2946, 2991, 2983, 2954, 2985, 2977, 3046, 2987, 2979, 2984, 2995, 1664, 1664, 1664, 2546, 2842, 2844, 2826, 2845, 2864, 2847, 2830, 2844, 2844, 895, 1029, 1788, 2278, 2264, 2252, 2280, 2243, 2250, 2271, 2187, 2246, 2254, 2245, 2270, 2201, 2138, 2138, 2138, 507, 2886, 1066, 1044, 1024, 1060, 1039, 1030, 1043, 1095, 1034, 1026, 1033, 1042, 2740, 2735, 2735, 2720, 2732, 2724, 272, 302, 314, 281, 308, 316, 273, 306, 314, 381, 318, 304, 313, 273, 308, 302, 297, 892, 1753, 1749, 1732, 3241, 3237, 3252, 2244, 2249, 2244, 1083, 2658, 2658, 1964, 1488, 1484, 2307, 2333, 3032, 1009, 1016, 564, 2591, 2563, 2299, 2288, 2299, 2036, 2330, 1978, 2046, 401, 2668, 2678, 2985, 2892, 2902, 925, 931, 951, 915, 952, 945, 932, 1008, 947, 957, 948, 924, 953, 931, 932, 999, 1005, 979, 967, 995, 968, 961, 980, 896, 963, 973, 964, 972, 969, 979, 980, 1919, 1857, 1877, 1905, 1882, 1875, 1862, 1810, 1873, 1887, 1878, 1886, 1883, 1857, 1862, 1792, 2882, 2940, 2920, 2892, 2919, 2926, 2939, 2863, 2924, 2914, 2923, 2915, 2918, 2940, 2939, 2875, 1214, 1152, 1172, 1200, 1179, 1170, 1159, 1235, 1168, 1182, 1175, 1183, 1178, 1152, 1159, 1216, 749, 723, 711, 740, 713, 705, 748, 719, 711, 640, 707, 717, 708, 748, 713, 723, 724, 659, 660, 658, 644, 659, 702, 657, 640, 658, 658, 3237, 1437, 2928, 2189, 2227, 2215, 2180, 2217, 2209, 2188, 2223, 2215, 2272, 2230, 2213, 2211, 2553, 2559, 2537, 2558, 2515, 2556, 2541, 2559, 2559, 3251, 1408, 1342, 518, 3205, 3259, 3247, 3211, 3232, 3241, 3260, 3304, 3262, 3245, 3243, 2886, 2914, 2804, 2768, 1457, 1429, 3116, 3090, 3078, 3109, 3080, 3072, 3117, 3086, 3078, 3137, 3074, 3084, 3077, 3117, 3080, 3090, 3093, 3157};

    private boolean paused;
    private boolean dirty;
    private ObjectList titleLabel;
    private Widget leftButton;
    private Widget cancelButton;
    private Widget bottomButton;
    private Widget leftButton2;
    private Widget button;
    private Viewport gameState;
    private BallState bounds;
    private int rowHeight;
    private int columnWidth;
    private int mode;
    private Unit2 model;
    private int kind;
    private byte[] byteBuffer;
    private int tickCount;
    private BitmapFont listener;
    private byte alignment;
    private int mode2;
    private short countdown;
    private long startTime;
    private int elapsedTicks;
    private int height3;
    private int tileSize;
    private int[][] layoutGrid;
    private Cell[] cells;
    private int itemCount;
    private int inputState;
    private int spacing;
    private byte colorCode;
    private int textX;
    private String title;
    private String label;
    private String caption;
    private int menuIndex;
    private int marginTop;
    private int marginLeft;
    private int padding;
    private int selectedIndex;
    private byte borderStyle;

    static {
        StaticGuards.init(8);
        alneno.GuardedAccessors.loadAssets();
    }

    public BattleScreen() {
        this.label = EntryUtil.emptyText();
        this.menuIndex = 0;
        this.tickCount = 0;
        this.paused = false;
        this.dirty = false;
        // The title list takes its text from the first fifteen entries of the key material.
        this.titleLabel = new ObjectList(ByteReader.decodeSlice(keyMaterial(), 0, 15, 3045));
        this.leftButton = new Widget(EntryUtil.cancelLabel(), -1, this);
        this.cancelButton = new Widget(EntryUtil.okLabel(), 10, this);
        this.gameState = new Viewport();
        this.rowHeight = 0;
        this.mode = 0;
        this.kind = -1;
        // Three-byte scratch buffer allocated once per screen.
        this.byteBuffer = new byte[3];
        this.listener = Accessors.currentFont();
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
        tileGap = 52;
        storedIndex = 0;
        storedOffset = 0;
        defaultSizes = new int[]{50, 50};
        cachedBytes = null;
        new ObjectList(EntryUtil.decode(keyMaterial(), 15, 22, 1829));
        fallbackState = 0;
        isBusy = false;
    }

    // Drops all static state.
    public static void _clears() {
        instanceCount = 0;
        poolIndex = 0;
        first = null;
        tileGap = 0;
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
        fallbackState = 0;
        isBusy = false;
    }

    /**
     * Places each child widget in a two-column grid below the owner position; topMargin shifts
     * every row down by the same amount.
     */
    private void layoutChildren(int topMargin) {
        this.selectedIndex = 0;
        if (EntryUtil.sizeOf(childList(this)) > 0) {
            int count = EntryUtil.sizeOf(childList(this));
            // A single child is centred; with several children the start point is pulled left by
            // half an item plus half a cell so two columns straddle the centre.
            if (count == 1) {
                this.textX = originX(this) + panelWidth(this) / 2;
                this.height3 = 0;
            } else {
                this.height3 = 10;
                this.textX = originX(this) + panelWidth(this) / 2 - itemWidth(this) / 2 - Draw.cellSize() / 2;
            }
            for (int i = 0; i < count; i++) {
                Widget item = (Widget) EntryUtil.getAt(childList(this), i);
                item.pressed = false;
                // With three children the third one is centred on its own row.
                if (count == 3 && i == 2) {
                    int px = originX(this) + panelWidth(this) / 2;
                    // The row base lifts the block by one row height plus five per extra row pair,
                    // so, for example, count 3 gives one lifted row and i = 2 lands on the second
                    // row.
                    int baseY = readOwnerId(this) + itemHeight(this) - Accessors.lineHeight()
                            - (Accessors.lineHeight() + 5) * ((count - 1) / 2) + 7 - spacingY(this)
                            + (Accessors.lineHeight() + 5) * (i / 2);
                    int yOffset = 0;
                    // Compact panels move every child up four pixels.
                    if (isCompact(this)) {
                        yOffset = 4;
                    }
                    int py = baseY - yOffset + topMargin;
                    EntryUtil.placeWidget(item, px, py, null, alneno.GuardedAccessors.getWidgetMode(item));
                } else {
                    // Even indices go to the left column and odd ones one item width plus one cell
                    // to the right.
                    int px = startX(this) + (Draw.cellSize() + itemWidth(this)) * (i % 2);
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
                // Every child is unpressed first and only the first one ends up pressed, so
                // selection starts at index 0.
                if (i == 0) {
                    item.pressed = true;
                }
            }
        }
    }

    /**
     * Draws a two-tone bar with a one-pixel border, a fill proportional to level over total, and
     * the level number centred on top; total must not be zero.
     */
    private static void drawProgressBar(TileRenderer g, int level, int x, int y, int total) {
        FieldAccessors.setColor(g, -14078674);
        int barX = x - 4;
        // The border rectangle starts four pixels left of x and is two pixels wider than the inner
        // bar.
        Draw.fillRect(g, barX, y + 1, barWidth() + 2, barHeight());
        Draw.fillRect(g, barX + 1, y, barWidth(), 1);
        Draw.fillRect(g, barX + 1, y + 1 + barHeight(), barWidth(), 1);
        FieldAccessors.setColor(g, -13749709);
        Draw.fillRect(g, barX + 1, y + 1, barWidth(), barHeight());
        // Nothing is drawn when the integer percentage rounds down to zero, e.g. level 1 of total
        // 200 gives 0.
        if (level * 100 / total > 0) {
            // Width is computed from the whole percentage, e.g. level 3 of total 8 gives 37
            // percent, so a 50-wide bar fills 18.
            int filled = level * 100 / total * barWidth() / 100;
            // Once the percentage is positive the fill is at least one pixel and never wider than
            // the bar.
            if (filled <= 0) {
                filled = 1;
            } else if (filled > barWidth()) {
                filled = barWidth();
            }
            FieldAccessors.setColor(g, -6437568);
            Draw.fillRect(g, barX + 1, y + 1, filled, barHeight());
        }
        // The level text is centred on the bar using its half width.
        StaticGuards.drawString(alneno.GuardedAccessors.defaultFont(), g,
                Draw.buildString(new StringBuffer(GuardedAccessors.intToString(level))),
                x + barWidth() / 2, y, 2, true);
    }

    /**
     * Flips the second column of the given table row between 0 and 1, keeping
     * PlayerProgress.profileFlag at 1 while any row is still set.
     */
    private static void toggleSlot(int index) {
        if (Draw.getTable()[index][1] != 0) {
            Draw.getTable()[index][1] = 0;
            PlayerProgress.profileFlag = 0;
            // After clearing a row, the flag is recomputed by scanning every row and stops at the
            // first one still set.
            int i = 0;
            while (i < Draw.getTable().length) {
                if (Draw.getTable()[i][1] == 1) {
                    PlayerProgress.profileFlag = 1;
                    break;
                }
                i++;
            }
        } else if (ByteReader.getCounts()[Draw.getTable()[index][0]] > 0) {
            Draw.getTable()[index][1] = 1;
            PlayerProgress.profileFlag = 1;
        } else {
            GuardedAccessors.showNotice(Draw.errorMessage());
        }
        // The flush runs in all three branches, including the refused one.
        GuardedAccessors.flush();
    }

    /**
     * Removes the current item, drops the three slot references and releases the child list.
     */
    private void releaseResources() {
        EntryUtil.removeItem(ByteReader.currentItemKey());
        this.leftSlot = null;
        this.rightSlot = null;
        this.centerSlot = null;
        Accessors.releaseList(childList(this));
    }

    /**
     * Builds and shows an item dialog only when a key is selected and the chosen item's name
     * differs from the current item key.
     */
    private void showConfirmDialog() {
        if (alneno.GuardedAccessors.selectedKey() != null) {
            Product item = (Product) EntryUtil.getAt(Draw.toArray(alneno.GuardedAccessors.selectedKey()), selectedSlot(this));
            if (StaticGuards.compare(GuardedAccessors.itemName(item), StaticGuards.toKey(ByteReader.currentItemKey())) != 0) {
                ObjectList panel = new ObjectList(StringDecoder.decodeRange(keyMaterial(), 37, 14, 3014));
                Widget btn1 = new Widget(StaticGuards.getHelpLabel(), 9, this);
                GuardedAccessors.addWidget(panel, btn1);
                Widget btn2 = new Widget(ImageBank.closeIcon(), 14, this);
                GuardedAccessors.addWidget(panel, btn2);
                // The extra third button is added only when the current item key matches the
                // selected key.
                if (StaticGuards.compare(StaticGuards.toKey(ByteReader.currentItemKey()), EntryUtil.keyFor(alneno.GuardedAccessors.selectedKey())) == 0) {
                    String maxName = GuardedAccessors.itemName(item);
                    String displayName = maxName;
                    // Long names are cut to seven characters plus a suffix.
                    if (ByteReader.lengthOf(maxName) > 8) {
                        displayName = Draw.buildString(EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(ByteReader.substring(maxName, 0, 7))), StringDecoder.decodeRange(keyMaterial(), 51, 3, 1710)));
                    }
                    StringBuffer full = EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(Accessors.prefixText())), displayName);
                    full = EntryUtil.appendText(full, alneno.GuardedAccessors.decodeText(keyMaterial(), 54, 1, 2514));
                    full = EntryUtil.appendText(full, alneno.GuardedAccessors.suffixText());
                    Widget btn3 = new Widget(Draw.buildString(full), 6, this);
                    GuardedAccessors.addWidget(panel, btn3);
                }
                StaticGuards.showDialog(Draw.getLayer(), panel, 2, GuardedAccessors.itemName(item), false, null);
            }
        }
    }

    /**
     * Clears the active dialog when one exists, otherwise the active screen, never both.
     */
    private static void clearStrings() {
        if (EntryUtil.currentDialog() != null) {
            GameState.activeDialog = null;
        } else {
            GameState.activeScreen = null;
        }
    }

    /**
     * Returns 0 instead of the field when the guard count is negative.
     */
    public static int readSpacing(Object target) {
        if (FieldAccessors.guardCount() >= 0) {
            return ((BattleScreen) target).spacing;
        }
        return 0;
    }

    /**
     * Returns null unless the guard index is non-negative.
     */
    public static ListPanel getInstance() {
        ListPanel result = null;
        if (StaticGuards.guardIndex() >= 0) {
            result = ListPanel.instance;
        }
        return result;
    }

    /**
     * Reads the owner position from any BasePanel, not only this class; returns 0 when the guard
     * count is negative.
     */
    public static int readOwnerId(Object target) {
        if (FieldAccessors.guardCount() >= 0) {
            return ((BasePanel) target).ownerId;
        }
        return 0;
    }

    /**
     * Unlike the other readers this one returns the field only when the guard depth is negative.
     */
    public static int readMarginLeft(Object target) {
        if (EntryUtil.guardDepth() < 0) {
            return ((BattleScreen) target).marginLeft;
        }
        return 0;
    }
}
