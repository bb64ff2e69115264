/*
 * Lays out and draws an item-grid screen. The constructor derives every size from the screen
 * dimensions, EntryUtil.getCellSize(), Accessors.getPad() and ByteReader.getMargin(), and stores
 * them in instance fields and in shared statics such as viewX, offsetX and maxHeight. getInstance
 * builds one shared widget lazily, _cinitclone loads the static defaults and _clears empties them
 * again, so _cinitclone has to run before anything reads the static arrays. The draw methods paint
 * solid fills in compact mode or 32-pixel image tiles otherwise, placing the item column, lower
 * grid, side panel and pop-up panel from the same derived fields. The static getters return a
 * field only while a condition on another class's guard value holds, and zero or null otherwise;
 * the drawing code reads the layout through them.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.RenderHelper;
import com.oblano.StringDecoder;

import alneno.FieldAccessors;
import alneno.GuardedAccessors;
import alneno.StaticGuards;

/**
 * Each entry drawn in the item column is itself an ItemGridWidget, so instances act both as the
 * screen holding the layout and as per-slot entries whose slot value picks an icon frame.
 */
public class ItemGridWidget extends SkinRenderer {
    /**
     * viewX and viewY are the item area's width and height rounded down to whole cells: with
     * padding 180, height 196 and cell 24 the constructor gives viewX 168 (7 cells) and viewY 168
     * (8 whole cells less one).
     */
    public static int viewX;
    public static int viewY;
    /**
     * Screen height less the margin on both sides; on large screens at least 316 pixels wide the
     * constructor replaces it with the widget height less one cell and one pad.
     */
    public static int viewHeight;
    /**
     * Keeps the 20 set by _cinitclone unless the constructor picks 26 for large screens or 24 for
     * widths of 240 or more; a screen under 240 high with cells over 24 forces 24 even on large
     * screens, because that check runs last.
     */
    public static byte slotSize;
    /**
     * One fifth of the cell size, truncated by integer division, so a 24-pixel cell gives 4.
     */
    public static byte cellWidth;
    /**
     * 13 after _cinitclone and 0 after _clears; drawItemContainer treats any entry slot above it
     * as out of range and draws this widget's own slot frame instead.
     */
    private static byte stateCode;
    public static byte pendingState;
    /**
     * Fifteen entries, the same length as spriteWidths and spriteHeights.
     */
    public static ImageAsset[] sprites;
    public static ImageAsset headerSprite;
    public static ImageAsset footerSprite;
    public static ImageAsset borderSprite;
    /**
     * 170 on large screens at least 380 wide, 130 on large screens from 316 to 379, and in the
     * compact layout the screen width less the side panel's x.
     */
    public static int maxHeight;
    /**
     * On large screens the space left between the item column's left edge plus the side panel and
     * the screen's right edge; in the compact layout the x just past the item area.
     */
    public static int titleY;
    /**
     * One fifth of the screen height on large screens, the same top that drawItemContainer uses
     * for the item area.
     */
    public static int textY;
    /**
     * 15 after _cinitclone, narrowed to 5 on large screens at least 316 pixels wide.
     */
    public static int gap;
    /**
     * True only for large screens wider than 315 and narrower than 380, the branch that also
     * narrows the item area to seven cells and centres eight columns.
     */
    public static boolean wideLayout;
    public static int[] palette2;
    public static int frameCount;
    /**
     * Number of 32-pixel background tiles across and down the screen, one more than fit so the
     * last partial tile covers the remainder; a 240-pixel width gives 8 tiles spanning 256 pixels.
     */
    private static int columnCount;
    private static int rowCount;
    /**
     * Shared widget created lazily by getInstance and set back to null by _clears.
     */
    private static ItemGridWidget instance;
    /**
     * Title of the text most recently split by drawWrappedText; the split is redone only when the
     * title of new text compares unequal to it.
     */
    private static String pendingTitle;
    /**
     * The two lines produced by that split, kept between frames so a repeated title is redrawn
     * without splitting again.
     */
    private static String[] titleLines;
    /**
     * Five colours indexed by drawSpriteAt's colorIndex, so valid indices run from 0 to 4.
     */
    private static int[] colorTable;
    /**
     * Packed character data read in slices by the decode helpers; each call names an offset, a
     * length and a key, and the slices used here do not overlap, together covering offsets 0
     * through 47.
     */
    private static final short[] encodedChars = {1324, 1280, 1288, 1295, 1333, 1280, 1283, 1327, 1284, 1302, 1345,
            1292, 1294, 1299, 1284, 1320, 1295, 1287, 1294, 1282, 1294, 1295, 1301, 1284, 1295, 2040, 3019, 697, 344,
            339, 344, 2220, 2908, 3137, 2398, 2330, 1418, 2897, 2891, 2737, 1910, 1900, 2815, 2263, 2253, 2451, 1369,
            1347};
    public byte status;
    /**
     * Left offset that centres the laid-out columns plus the side panel, or -5 in the compact
     * layout; with width 240, 9 columns of 24 and no side panel it is (240 - 216 - 0) / 2 = 12.
     */
    public int offsetX;
    public int scrollX;
    /**
     * Item area height: whole rows of cells plus one pad, lowered by one if odd; 8 rows of 24 with
     * pad 4 give 196.
     */
    public int height;
    public int alignment;
    /**
     * Screen height / 10 - 21 by default, or StaticGuards.getRowCountFor(this) + 4 in compact
     * mode.
     */
    public int baseX;
    public boolean transparent = false;
    public boolean outlined = false;
    int drawX;
    int drawY;
    public String title = EntryUtil.emptyString();
    public int[] itemIds;
    public String tooltip;
    public int rowWidth;
    /**
     * drawPanel moves panelX to centre the pop-up panel whenever panelX plus the panel width would
     * pass the screen's right edge.
     */
    public int panelY;
    public int panelX;
    public int scrollOffset;
    public ObjectList items;
    /**
     * close and drawPanel reach the owner through EntryUtil.getOwnerWidget; when present it is
     * drawn as a button at the panel's corner and released on close.
     */
    Widget ownerWidget;
    public BallState callback = null;
    ImageAsset cursorSprite;
    public boolean loaded;
    public Widget childWidget;
    public boolean locked = false;
    public boolean focusable;
    /**
     * Screen position of the owner's button, recorded by drawPanel only while the owner has a zero
     * x or a zero touch count, the case in which close does not re-place it.
     */
    public int tooltipX = 0;
    public int tooltipY = 0;
    public String[] menuOptions;
    public String[] menuTargets;
    public String[] extraOptions = null;
    /** The shown item's attribute stacks (Item2.items), set with its tooltip lines. */
    public ItemStack[] requirements;
    /** Non-zero while a details request for the shown item is outstanding; no new request is sent then. */
    public byte requestState;
    public int[] childXs;
    public int[] childYs;
    /**
     * Width of the item area in pixels, read back through getPadding; it sizes the item frame,
     * centres the caption and sets viewX.
     */
    private int padding;
    /**
     * Index of the last 32-pixel tile column and row of the item frame; the frame loops run from 0
     * to these values inclusive.
     */
    private int maxColumns;
    private int maxRows;
    /**
     * x of the title plate, drawn as three tiles 22 pixels apart; rowGap holds the plate's y.
     */
    private int titleOffset;
    private int rowGap;
    /**
     * Width of one slot with its pad, capped at 32.
     */
    private int slotLimit;
    /**
     * gridHeight is the last tile column index across the lower grid (layout offset / 32) and
     * gridRows the last tile row index down it (tile height / 32).
     */
    private int gridHeight;
    private int gridRows;

    static {
        StaticGuards.prepare(73);
        RenderHelper.prepare();
    }

    /**
     * Order matters: later steps read padding and height through getPadding and
     * GuardedAccessors.getHeight, so both are assigned before offsetX, maxColumns, maxRows, viewX
     * and viewY. Example for a 240 x 320 screen with cell 24, pad 4 and margin 8, neither compact
     * nor large: columns 240 / 24 = 10 capped to 9, rows (256 - 4) / 24 = 10 capped to 8, padding
     * 24 * 8 - 12 = 180 and height 8 * 24 + 4 = 196.
     */
    public ItemGridWidget() {
        items = new ObjectList(StringDecoder.decode(getEncodedChars(), 0, 25, 1377));
        if (EntryUtil.isLargeScreen()) {
            slotSize = (byte) 26;
        } else if (EntryUtil.getScreenWidth() >= 240) {
            slotSize = (byte) 24;
        }
        if (StaticGuards.getScreenHeight() < 240 && EntryUtil.getCellSize() > 24) {
            slotSize = (byte) 24;
        }
        // Margin is subtracted twice, once for the top and once for the bottom: a 320-pixel screen
        // with margin 8 gives 304.
        viewHeight = StaticGuards.getScreenHeight() - (ByteReader.getMargin() << 1);
        cellWidth = (byte) (EntryUtil.getCellSize() / 5);
        columnCount = EntryUtil.getScreenWidth() / 32 + 1;
        rowCount = StaticGuards.getScreenHeight() / 32 + 1;
        // The item column count is how many whole cells fit across the screen, capped at 9.
        int fitColumns = EntryUtil.getScreenWidth() / EntryUtil.getCellSize();
        int columns = fitColumns;
        if (fitColumns > 9) {
            columns = 9;
        }
        // (height / 5) * 4 less half the margin; for a height of 320 and margin 8 this is 256 - 4
        // = 252, and large screens add the 4 back to get 256.
        int areaHeight = (StaticGuards.getScreenHeight() / 5 << 2) - ByteReader.getMargin() / 2;
        int usableHeight = areaHeight;
        if (EntryUtil.isLargeScreen()) {
            usableHeight = areaHeight + ByteReader.getMargin() / 2;
        }
        // Whole cells that fit in the usable height, capped at 8.
        int fitRows = usableHeight / EntryUtil.getCellSize();
        int rows = fitRows;
        if (fitRows > 8) {
            rows = 8;
        }
        byte cellSize = EntryUtil.getCellSize();
        byte pad = Accessors.getPad();
        byte extraPad;
        // Compact mode adds one extra pad to the item width; otherwise extraPad is 0.
        if (Accessors.isCompactMode()) {
            extraPad = Accessors.getPad();
        } else {
            extraPad = 0;
        }
        // One cell fewer than the column count, less three pads: 9 columns of 24 with pad 4 give
        // 192 - 12 = 180.
        this.padding = extraPad + (cellSize * (columns - 1) - pad * 3);
        height = rows * EntryUtil.getCellSize() + Accessors.getPad();
        // keep the height even
        if (GuardedAccessors.getHeight(this) % 2 != 0) {
            height = GuardedAccessors.getHeight(this) - 1;
        }
        int layoutColumns = columns;
        // Large screens split three ways: at 380 or wider the computed padding stays and sizes are
        // widened; from 316 to 379 the item area becomes seven cells less three pads and centring
        // uses eight columns; narrower large screens keep the defaults.
        if (EntryUtil.isLargeScreen()) {
            if (EntryUtil.getScreenWidth() >= 380) {
                maxHeight = 170;
                gap = 5;
                viewHeight = GuardedAccessors.getHeight(this) - EntryUtil.getCellSize() - Accessors.getPad();
                offsetX = (EntryUtil.getScreenWidth() - EntryUtil.getCellSize() * columns
                        - FieldAccessors.getInnerWidth()) / 2;
                titleY = EntryUtil.getScreenWidth() - FieldAccessors.getLeft(this) - FieldAccessors.getInnerWidth();
                textY = StaticGuards.getScreenHeight() / 5 + 0;
                layoutColumns = columns;
            } else {
                layoutColumns = columns;
                if (EntryUtil.getScreenWidth() > 315) {
                    wideLayout = true;
                    if (Draw.getPlatform() == 1) {
                        TitleScreen.state = (byte) 2;
                    }
                    // Seven cells less three pads, replacing the width computed from the column
                    // count; with cell 32 and pad 4 this is 224 - 12 = 212.
                    this.padding = EntryUtil.getCellSize() * 7 - Accessors.getPad() * 3;
                    maxHeight = 130;
                    gap = 5;
                    viewHeight = GuardedAccessors.getHeight(this) - EntryUtil.getCellSize() - Accessors.getPad();
                    titleY = EntryUtil.getScreenWidth() - FieldAccessors.getLeft(this) - FieldAccessors.getInnerWidth()
                            + 5;
                    textY = StaticGuards.getScreenHeight() / 5 + 0;
                    layoutColumns = 8;
                }
            }
        }
        // The compact layout pins the item column near the left edge and starts titleY just past
        // the item area; maxHeight becomes the room between the screen's right edge and the side
        // panel.
        if (ByteReader.isCompactLayout()) {
            offsetX = -5;
            titleY = FieldAccessors.getLeft(this) + getPadding(this) + EntryUtil.getCellSize()
                    + (Accessors.getPad() << 1);
            maxHeight = EntryUtil.getScreenWidth() - GuardedAccessors.getSideX();
        } else {
            // Runs for every non-compact layout, so any offsetX chosen in the large-screen branch
            // is replaced here by centring layoutColumns cells plus the side panel width.
            offsetX = (EntryUtil.getScreenWidth() - layoutColumns * EntryUtil.getCellSize()
                    - FieldAccessors.getInnerWidth()) / 2;
        }
        scrollX = 0;
        // With padding 180, maxColumns is 5, so the frame draws tile columns 0 through 5.
        maxColumns = getPadding(this) / 32;
        maxRows = GuardedAccessors.getHeight(this) / 32;
        // Integer division then multiplication rounds down to a whole number of cells: 180 / 24 =
        // 7, times 24 is 168.
        viewX = getPadding(this) / EntryUtil.getCellSize() * EntryUtil.getCellSize();
        viewY = (GuardedAccessors.getHeight(this) / EntryUtil.getCellSize() - 1) * EntryUtil.getCellSize();
        gridHeight = StaticGuards.getLayoutOffset() / 32;
        this.gridRows = ObjectAccessors.getTileHeight() / 32;
        // Title plate sits 72 pixels in from a point 9 pixels left of the item column's left edge,
        // measured from the right; on large screens it is kept at least 112 pixels from the right
        // edge.
        titleOffset = EntryUtil.getScreenWidth() - (FieldAccessors.getLeft(this) - 9) - 72;
        if (EntryUtil.isLargeScreen() && getTitleOffset(this) > EntryUtil.getScreenWidth() - 112) {
            titleOffset = EntryUtil.getScreenWidth() - 112;
        }
        rowGap = 5;
        // Title plate y: 5 normally, 2 in compact mode.
        if (Accessors.isCompactMode()) {
            rowGap = 2;
        }
        alignment = 0;
        // With a 320-pixel screen height the default is 32 - 21 = 11.
        baseX = StaticGuards.getScreenHeight() / 10 - 21;
        if (Accessors.isCompactMode()) {
            baseX = StaticGuards.getRowCountFor(this) + 4;
        }
        // Pad 4 and cell 24 give 28, kept as is; a 30-pixel cell would give 34, cut to 32.
        slotLimit = Accessors.getPad() + EntryUtil.getCellSize();
        if (getSlotLimit(this) > 32) {
            slotLimit = 32;
        }
    }

    /**
     * Loads the static defaults. The constructor depends on slotSize already holding 20 when none
     * of its size rules apply, and drawSpriteAt and drawWrappedText index colorTable and
     * titleLines, so this runs before the widget is built or drawn.
     */
    public static void _cinitclone() {
        stateCode = (byte) 13;
        slotSize = (byte) 20;
        pendingState = (byte) 0;
        sprites = new ImageAsset[15];
        maxHeight = 0;
        gap = 15;
        wideLayout = false;
        palette2 = new int[]{-5727870, -4543854, -477112, -1315861, -5859456, -3689060, -4807282, -9411756,
                -1845826, -5267575, -460632};
        pendingTitle = EntryUtil.emptyString();
        titleLines = new String[2];
        colorTable = new int[]{-2701394, -6517641, -9411756, -7832985, -11844807};
    }

    /**
     * Returns every static this class declares to zero, false or null, including the singleton,
     * without restoring the _cinitclone defaults; spriteWidths, spriteHeights, tooltipDelay and
     * selectedInfo keep their values. stateCode becomes 0 here rather than 13.
     */
    public static void _clears() {
        stateCode = (byte) 0;
        columnCount = 0;
        rowCount = 0;
        viewX = 0;
        viewY = 0;
        viewHeight = 0;
        slotSize = (byte) 0;
        cellWidth = (byte) 0;
        pendingState = (byte) 0;
        sprites = null;
        headerSprite = null;
        footerSprite = null;
        borderSprite = null;
        instance = null;
        maxHeight = 0;
        titleY = 0;
        textY = 0;
        gap = 0;
        wideLayout = false;
        palette2 = null;
        pendingTitle = null;
        titleLines = null;
        frameCount = 0;
        colorTable = null;
    }

    /**
     * Pushes the graphics state first, then draws the local player's icon from the icon set at the
     * given index, at y = screen height / 10 + 15.
     */
    public static void drawBorder(TileRenderer renderer, int index) {
        FieldAccessors.pushGraphics(renderer);
        GuardedAccessors.drawIconAt(ByteReader.getLocalPlayer(), renderer, ObjectAccessors.getIconSet(),
                StaticGuards.getScreenHeight() / 10 + 15, index);
    }

    /**
     * Draws a rectangle through Draw.drawRect in colorTable[colorIndex]; an index outside 0 to 4
     * throws ArrayIndexOutOfBoundsException, and the table is null after _clears.
     */
    public static void drawSpriteAt(TileRenderer renderer, int x, int y, int width, int height, int colorIndex) {
        FieldAccessors.setColor(renderer, getColorTable()[colorIndex]);
        Draw.drawRect(renderer, x, y, width, height);
    }

    /**
     * Text no wider than maxWidth is drawn as one line at y; wider text is split by word count
     * into two lines drawn 6 above and 6 below y. The fit test measures with
     * ObjectAccessors.getFont() whatever fontId is passed. The split is cached in pendingTitle and
     * titleLines and only recomputed when the title changes, so repeated frames with the same text
     * reuse the stored lines.
     */
    public static void drawWrappedText(TileRenderer renderer, int x, int y, int maxWidth, String text, int fontId) {
        if (EntryUtil.measureText(ObjectAccessors.getFont(), text) <= maxWidth) {
            StaticGuards.drawText(ObjectAccessors.getFontById(fontId), renderer, text, x, y, 2, true);
        } else {
            // split the text into two lines once per new text
            if (StaticGuards.compare(getPendingTitle(), GuardedAccessors.getTitleOf(text)) != 0) {
                // The cache key is the title GuardedAccessors.getTitleOf derives, so different
                // texts with the same title share one split.
                pendingTitle = GuardedAccessors.getTitleOf(text);
                titleLines = new String[2];
                // A fresh array holds nulls, so each line is set to EntryUtil.emptyString() before
                // words are appended to it.
                for (int index = 0; index < getTitleLines().length; index++) {
                    getTitleLines()[index] = EntryUtil.emptyString();
                }
                // Words are separated on the one-entry slice at offset 25 of encodedChars.
                String[] words = EntryUtil.split(getPendingTitle(),
                        ByteReader.decode(getEncodedChars(), 25, 1, 2008));
                for (int word = 0; word < words.length; word++) {
                    // Words up to index length / 2 inclusive go to the first line: 5 words give
                    // words 0 to 2 on the first line and 3 and 4 on the second; 4 words give 0 to
                    // 2 and 3; a single word leaves the second line empty.
                    if (word <= words.length / 2) {
                        String[] lines = getTitleLines();
                        lines[0] = Draw.finishString(EntryUtil.append(
                                new StringBuffer(EntryUtil.valueOf(lines[0])), words[word]));
                        // A joiner follows every first-line word except word length / 2, the last
                        // one placed on that line.
                        if (word < words.length / 2) {
                            String[] joinedLines = getTitleLines();
                            joinedLines[0] = Draw.finishString(EntryUtil.append(
                                    new StringBuffer(EntryUtil.valueOf(joinedLines[0])),
                                    FieldAccessors.decode(getEncodedChars(), 26, 1, 3051)));
                        }
                    } else {
                        String[] lines = getTitleLines();
                        lines[1] = Draw.finishString(EntryUtil.append(
                                new StringBuffer(EntryUtil.valueOf(lines[1])), words[word]));
                        // A joiner follows every second-line word except the final word of the
                        // text.
                        if (word < words.length - 1) {
                            String[] joinedLines = getTitleLines();
                            joinedLines[1] = Draw.finishString(EntryUtil.append(
                                    new StringBuffer(EntryUtil.valueOf(joinedLines[1])),
                                    ByteReader.decode(getEncodedChars(), 27, 1, 665)));
                        }
                    }
                }
            }
            // The two-line path draws with GuardedAccessors.getRendererById(fontId), while the
            // one-line path uses ObjectAccessors.getFontById(fontId).
            BitmapFont font = GuardedAccessors.getRendererById(fontId);
            StaticGuards.drawText(font, renderer, getTitleLines()[0], x, y - 6, 2, true);
            StaticGuards.drawText(font, renderer, getTitleLines()[1], x, y + 6, 2, true);
        }
    }

    /**
     * Ids 20 to 29, 30 to 39 and 40 to 49 fold to 0 to 9 by dropping the tens: 34 becomes 4 and
     * gets getRendererFour(). Indices 0 to 8 each have a font; anything else, including a folded
     * 9, ids from 50 up and negative ids, falls back to the default font.
     */
    public static BitmapFont getRenderer(int id) {
        int index;
        if (id >= 20 && id < 30) {
            index = id - 20;
        } else if (id >= 30 && id < 40) {
            index = id - 30;
        } else if (id >= 40 && id < 50) {
            index = id - 40;
        } else {
            index = id;
        }
        BitmapFont font;
        switch (index) {
            case 0:
                font = Accessors.getDefaultFont();
                break;
            case 1:
                font = StaticGuards.getRendererOne();
                break;
            case 2:
                font = ByteReader.getRendererTwo();
                break;
            case 3:
                font = EntryUtil.getRendererThree();
                break;
            case 4:
                font = EntryUtil.getRendererFour();
                break;
            case 5:
                font = GuardedAccessors.getRendererFive();
                break;
            case 6:
                font = Accessors.getRendererSix();
                break;
            case 7:
                font = ObjectAccessors.getRendererSeven();
                break;
            case 8:
                font = Draw.getRendererDefault();
                break;
            default:
                font = Accessors.getDefaultFont();
                break;
        }
        return font;
    }

    /**
     * Uses the same folding as getRenderer but a different font set. There is no case 6, so ids 6,
     * 26, 36 and 46 fall back to getAltRendererZero(), as do a folded 9 and ids outside the
     * ranges; index 7 returns ObjectAccessors.getFont(), the font drawWrappedText measures with.
     */
    public static BitmapFont getAltRenderer(int id) {
        int index;
        if (id >= 20 && id < 30) {
            index = id - 20;
        } else if (id >= 30 && id < 40) {
            index = id - 30;
        } else if (id >= 40 && id < 50) {
            index = id - 40;
        } else {
            index = id;
        }
        BitmapFont font;
        switch (index) {
            case 0:
                font = GuardedAccessors.getAltRendererZero();
                break;
            case 1:
                font = EntryUtil.getAltRendererOne();
                break;
            case 2:
                font = StaticGuards.getAltRendererTwo();
                break;
            case 3:
                font = FieldAccessors.getAltRendererThree();
                break;
            case 4:
                font = RenderHelper.getAltRendererFour();
                break;
            case 5:
                font = Draw.getAltRendererFive();
                break;
            case 7:
                font = ObjectAccessors.getFont();
                break;
            case 8:
                font = Draw.getRendererDefault();
                break;
            default:
                font = GuardedAccessors.getAltRendererZero();
                break;
        }
        return font;
    }

    /**
     * Both the null check and the result go through peekInstance, so creation and the returned
     * value depend on its guard condition; while that condition holds, the widget is built once
     * and then reused.
     */
    public static ItemGridWidget getInstance() {
        if (peekInstance() == null) {
            instance = new ItemGridWidget();
        }
        return peekInstance();
    }

    /**
     * Returns this widget's padding while StaticGuards.getGuardLevel() is zero or more, otherwise
     * 0. The argument is cast, so anything but an ItemGridWidget throws ClassCastException; each
     * of these getters has its own comparison, so they are read one by one.
     */
    public static int getPadding(Object widget) {
        return StaticGuards.getGuardLevel() >= 0 ? ((ItemGridWidget) widget).padding : 0;
    }

    /**
     * titleLines only while Accessors.getTitleCount() is positive, otherwise null.
     */
    public static String[] getTitleLines() {
        return Accessors.getTitleCount() > 0 ? titleLines : null;
    }

    /**
     * rowGap only while ByteReader.getGuardLevel() is negative, otherwise 0, the reverse sense of
     * getPadding's check.
     */
    public static int getRowGap(Object widget) {
        return ByteReader.getGuardLevel() < 0 ? ((ItemGridWidget) widget).rowGap : 0;
    }

    /**
     * maxColumns while StaticGuards.getGuardLevel() is zero or more; 0 otherwise, which shrinks
     * the item frame loop to a single tile column.
     */
    public static int getMaxColumns(Object widget) {
        return StaticGuards.getGuardLevel() >= 0 ? ((ItemGridWidget) widget).maxColumns : 0;
    }

    /**
     * slotLimit only while StringDecoder.getGuardLevel() is negative, otherwise 0.
     */
    public static int getSlotLimit(Object widget) {
        return StringDecoder.getGuardLevel() < 0 ? ((ItemGridWidget) widget).slotLimit : 0;
    }

    /**
     * colorTable while RenderHelper.getGuardLevel() is zero or more, otherwise null.
     */
    public static int[] getColorTable() {
        return RenderHelper.getGuardLevel() >= 0 ? colorTable : null;
    }

    /**
     * Strictly positive RenderHelper.getGuardLevel() is needed here, unlike getColumnCount, which
     * accepts zero; at zero the background loop draws no rows.
     */
    public static int getRowCount() {
        return RenderHelper.getGuardLevel() > 0 ? rowCount : 0;
    }

    /**
     * gridHeight only while FieldAccessors.getGuardLevel() is strictly positive, otherwise 0.
     */
    public static int getGridHeight(Object widget) {
        return FieldAccessors.getGuardLevel() > 0 ? ((ItemGridWidget) widget).gridHeight : 0;
    }

    /**
     * instance only while ByteReader.getGuardLevel() is negative, otherwise null.
     */
    public static ItemGridWidget peekInstance() {
        return ByteReader.getGuardLevel() < 0 ? instance : null;
    }

    /**
     * pendingTitle while StaticGuards.getGuardLevel() is zero or more; drawWrappedText compares
     * new titles against this result.
     */
    public static String getPendingTitle() {
        return StaticGuards.getGuardLevel() >= 0 ? pendingTitle : null;
    }

    /**
     * titleOffset while StringDecoder.getGuardLevel() is zero or less; the constructor also reads
     * it through here when capping it on large screens.
     */
    public static int getTitleOffset(Object widget) {
        return StringDecoder.getGuardLevel() <= 0 ? ((ItemGridWidget) widget).titleOffset : 0;
    }

    /**
     * gridRows only while GuardedAccessors.getGuardLevel() is negative, otherwise 0.
     */
    public static int getGridRows(Object widget) {
        return GuardedAccessors.getGuardLevel() < 0 ? ((ItemGridWidget) widget).gridRows : 0;
    }

    /**
     * maxRows under the same GuardedAccessors condition as getGridRows, otherwise 0.
     */
    public static int getMaxRows(Object widget) {
        return GuardedAccessors.getGuardLevel() < 0 ? ((ItemGridWidget) widget).maxRows : 0;
    }

    /**
     * columnCount while RenderHelper.getGuardLevel() is zero or more, otherwise 0.
     */
    public static int getColumnCount() {
        return RenderHelper.getGuardLevel() >= 0 ? columnCount : 0;
    }

    /**
     * stateCode only while Accessors.getTitleCount() is positive; a 0 result makes
     * drawItemContainer use this widget's own slot for every entry whose slot is above 0.
     */
    public static byte getStateCode() {
        return Accessors.getTitleCount() > 0 ? stateCode : 0;
    }

    /**
     * encodedChars while StringDecoder.getGuardLevel() is zero or less, otherwise null; every
     * decode call in this class passes this result.
     */
    public static short[] getEncodedChars() {
        return StringDecoder.getGuardLevel() <= 0 ? encodedChars : null;
    }

    public void onShow() {}

    /**
     * Paints in a fixed order, each layer over the earlier ones: background, title plate, item
     * frame, caption and plate labels, selected-slot highlight, one icon per entry, lower grid and
     * side panel. Slots stack down from screen height / 5 one cell apart, so entry i's top is
     * screen height / 5 + cell * i; with a height of 320 and cell 24, slot 3 starts at 136. Every
     * element of entries must be an ItemGridWidget, since each is cast to read its slot.
     */
    public final void drawItemContainer(TileRenderer renderer, String caption, int selectedIndex,
            ObjectList entries, boolean showSession) {
        int count = EntryUtil.sizeOf(entries);
        if (!GuardedAccessors.isCompact()) {
            // Background fills the screen with tiles of image 0 on a 32-pixel grid, columnCount by
            // rowCount.
            for (int column = 0; column < getColumnCount(); column++) {
                for (int row = 0; row < getRowCount(); row++) {
                    Draw.drawImage(renderer, ObjectAccessors.getImageArray()[0], column << 5, row << 5, 0);
                }
            }
            // Three tiles of image 1 make the title plate, 22 pixels apart from titleOffset at y
            // rowGap.
            for (int slot = 0; slot < 3; slot++) {
                Draw.drawImage(renderer, ObjectAccessors.getImageArray()[1], getTitleOffset(this) + slot * 22,
                        getRowGap(this), 0);
            }
            // frame around the item area
            for (int column = 0; column <= getMaxColumns(this); column++) {
                for (int row = 0; row <= getMaxRows(this); row++) {
                    // Only tiles on the frame's outer ring are drawn; interior positions are
                    // skipped.
                    if (column == 0 || column == getMaxColumns(this) || row == getMaxRows(this) || row == 0) {
                        // The last column and row are pinned so their tile ends exactly at the
                        // item area's right or bottom edge, overlapping the tile before: with
                        // padding 180, columns 0 to 4 start at 0 to 128 from the area's left and
                        // column 5 at 148, so the frame ends at 180 rather than 192.
                        if (column == getMaxColumns(this)) {
                            if (row == getMaxRows(this)) {
                                Draw.drawImage(renderer, ObjectAccessors.getImageArray()[1],
                                        FieldAccessors.getLeft(this) + EntryUtil.getCellSize()
                                        + (Accessors.getPad() << 1) + getPadding(this) - 32,
                                        StaticGuards.getScreenHeight() / 5 + 0
                                        + GuardedAccessors.getHeight(this) - 32, 0);
                            } else {
                                Draw.drawImage(renderer, ObjectAccessors.getImageArray()[1],
                                        FieldAccessors.getLeft(this) + EntryUtil.getCellSize()
                                        + (Accessors.getPad() << 1) + getPadding(this) - 32,
                                        (row << 5) + 0 + StaticGuards.getScreenHeight() / 5, 0);
                            }
                        } else if (row == getMaxRows(this)) {
                            Draw.drawImage(renderer, ObjectAccessors.getImageArray()[1],
                                    FieldAccessors.getLeft(this) + EntryUtil.getCellSize()
                                    + (Accessors.getPad() << 1) + (column << 5),
                                    StaticGuards.getScreenHeight() / 5 + 0
                                    + GuardedAccessors.getHeight(this) - 32, 0);
                        } else {
                            Draw.drawImage(renderer, ObjectAccessors.getImageArray()[1],
                                    FieldAccessors.getLeft(this) + EntryUtil.getCellSize()
                                    + (Accessors.getPad() << 1) + (column << 5),
                                    (row << 5) + 0 + StaticGuards.getScreenHeight() / 5, 0);
                        }
                    }
                }
            }
        } else {
            // Compact mode replaces tiles with solid fills: the whole screen with colour index 0,
            // then a 66 x 32 title plate and the item area with colour index 1.
            EntryUtil.fillRect(renderer, 0, 0, EntryUtil.getScreenWidth(), StaticGuards.getScreenHeight(), 0);
            EntryUtil.fillRect(renderer, getTitleOffset(this), getRowGap(this), 66, 32, 1);
            int left = FieldAccessors.getLeft(this);
            byte cellSize = EntryUtil.getCellSize();
            EntryUtil.fillRect(renderer, (Accessors.getPad() << 1) + (left + cellSize),
                    StaticGuards.getScreenHeight() / 5 + 0, getPadding(this), GuardedAccessors.getHeight(this), 1);
        }
        // Caption is centred over the item area, 6 pixels above the middle of the first cell row.
        GuardedAccessors.drawTextLine(renderer, caption,
                FieldAccessors.getLeft(this) + EntryUtil.getCellSize() + (Accessors.getPad() << 1)
                + getPadding(this) / 2, StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getCellSize() / 2 - 6, 2);
        // Two 14-pixel regions of image 4, one from its top and one from y 14, mark the two plate
        // label lines at rowGap + 3 and rowGap + 18.
        GuardedAccessors.drawImageRegion(renderer, ObjectAccessors.getImageArray()[4], 0, 0, 14, 14, 0,
                getTitleOffset(this) + 4, getRowGap(this) + 2, 0);
        GuardedAccessors.drawImageRegion(renderer, ObjectAccessors.getImageArray()[4], 0, 14, 14, 14, 0,
                getTitleOffset(this) + 4, getRowGap(this) + 17, 0);
        // With showSession the plate shows frame 10 of the cursor sprite and, only when the local
        // player has a clan, the clan's title and subtitle; otherwise the player's primary and
        // secondary labels are shown.
        if (showSession) {
            ByteReader.drawFrameAt(StaticGuards.getCursorSprite(), 10, getTitleOffset(this) - 12,
                    getRowGap(this) + 10, 0, 3, renderer);
            if (ImageBank.getClan(ByteReader.getLocalPlayer()) != null) {
                StaticGuards.drawText(Accessors.getDefaultFont(), renderer,
                        GuardedAccessors.toText(Draw.getTitleText(ImageBank.getClan(ByteReader.getLocalPlayer()))),
                        getTitleOffset(this) + 19, getRowGap(this) + 3, 0, false);
                StaticGuards.drawText(Accessors.getDefaultFont(), renderer,
                        GuardedAccessors.toText(RenderHelper.getSubtitle(
                                ImageBank.getClan(ByteReader.getLocalPlayer()))),
                        getTitleOffset(this) + 19, getRowGap(this) + 18, 0, false);
            }
        } else {
            StaticGuards.drawText(Accessors.getDefaultFont(), renderer,
                    GuardedAccessors.toText(EntryUtil.getPrimaryLabel(ByteReader.getLocalPlayer())),
                    getTitleOffset(this) + 19, getRowGap(this) + 3, 0, false);
            StaticGuards.drawText(Accessors.getDefaultFont(), renderer,
                    GuardedAccessors.toText(EntryUtil.getSecondaryLabel(ByteReader.getLocalPlayer())),
                    getTitleOffset(this) + 19, getRowGap(this) + 18, 0, false);
        }
        // highlight of the selected slot
        if (GuardedAccessors.isCompact()) {
            int left = FieldAccessors.getLeft(this);
            byte pad = Accessors.getPad();
            int top = StaticGuards.getScreenHeight() / 5;
            byte cellSize = EntryUtil.getCellSize();
            byte padWidth = Accessors.getPad();
            EntryUtil.fillRect(renderer, pad + left, top + 0 + cellSize * selectedIndex,
                    EntryUtil.getCellSize() + padWidth, EntryUtil.getCellSize(), 1);
        } else if (Accessors.getPad() + EntryUtil.getCellSize() > 32) {
            ImageAsset slotImage = ObjectAccessors.getImageArray()[1];
            byte slotWidth = EntryUtil.getCellSize();
            byte slotHeight = EntryUtil.getCellSize();
            int left = FieldAccessors.getLeft(this);
            GuardedAccessors.drawImageRegion(renderer, slotImage, 0, 0, slotWidth, slotHeight, 0,
                    Accessors.getPad() + left,
                    StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getCellSize() * selectedIndex, 0);
            ImageAsset padImage = ObjectAccessors.getImageArray()[1];
            byte padWidth = Accessors.getPad();
            byte padHeight = EntryUtil.getCellSize();
            int padLeft = FieldAccessors.getLeft(this);
            byte padOffset = Accessors.getPad();
            GuardedAccessors.drawImageRegion(renderer, padImage, 0, 0, padWidth, padHeight, 0,
                    EntryUtil.getCellSize() + (padLeft + padOffset),
                    StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getCellSize() * selectedIndex, 0);
        } else {
            ImageAsset slotImage = ObjectAccessors.getImageArray()[1];
            byte pad = Accessors.getPad();
            GuardedAccessors.drawImageRegion(renderer, slotImage, 0, 0, EntryUtil.getCellSize() + pad,
                    EntryUtil.getCellSize(), 0, FieldAccessors.getLeft(this) + Accessors.getPad(),
                    StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getCellSize() * selectedIndex, 0);
        }
        // Small screens with focus index 0 also outline the selected slot in colour 3, inset one
        // pixel and shrunk by 3 in width and 5 in height.
        if (!EntryUtil.isLargeScreen() && GuardedAccessors.getFocusIndex() == 0) {
            FieldAccessors.setColor(renderer, ByteReader.getColors()[3]);
            ByteReader.drawIconFrame(renderer, FieldAccessors.getLeft(this) + Accessors.getPad() + 1,
                    StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getCellSize() * selectedIndex + 1,
                    Accessors.getPad() + EntryUtil.getCellSize() - 3, EntryUtil.getCellSize() - 5);
        }
        // Colour 0 is set once here and used for every unselected slot outline in the loop.
        FieldAccessors.setColor(renderer, ByteReader.getColors()[0]);
        for (int index = 0; index < count; index++) {
            ItemGridWidget entry = (ItemGridWidget) EntryUtil.getElement(entries, index);
            int shake;
            // Unselected slots get a plain outline and no offset; the selected slot has no outline
            // here and may shake instead.
            if (index != selectedIndex) {
                ByteReader.drawIconFrame(renderer, FieldAccessors.getLeft(this) + Accessors.getPad(),
                        StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getCellSize() * index,
                        Accessors.getPad() + EntryUtil.getCellSize(), EntryUtil.getCellSize());
                shake = 0;
            } else if (GuardedAccessors.getFocusIndex() == 0 || EntryUtil.isLargeScreen()) {
                // Shake cycles -1, 0, 1, changing every two ticks: ticks 0 and 1 give -1, ticks 2
                // and 3 give 0, ticks 4 and 5 give 1.
                shake = FieldAccessors.getTick() / 2 % 3 - 1;
            } else {
                shake = 0;
            }
            byte entryStatus = EntryUtil.getSlotOf(entry);
            byte frame = entryStatus;
            // Slot value picks a 16-pixel row of image 3 (frame << 4), so slot 2 reads from y 32;
            // slots above getStateCode() use this widget's own slot instead.
            if (entryStatus > getStateCode()) {
                frame = EntryUtil.getSlotOf(this);
            }
            GuardedAccessors.drawImageRegion(renderer, ObjectAccessors.getImageArray()[3], 0, frame << 4, 16, 16, 0,
                    FieldAccessors.getLeft(this) + Accessors.getPad() + Accessors.getPad() / 2
                    + EntryUtil.getCellSize() / 2 + shake,
                    StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getCellSize() / 2
                    + EntryUtil.getCellSize() * index, 3);
            // Slot 2 with pending items shows effect frames 0 and 1, slot 3 with flags shows
            // frames 2 and 3, alternating every four ticks at the slot's lower-right corner.
            if (EntryUtil.getSlotOf(entry) == 2 && StaticGuards.getPendingCount() > 0) {
                ByteReader.drawFrameAt(Draw.getEffectSprite(), FieldAccessors.getTick() / 4 % 2,
                        FieldAccessors.getLeft(this) + Accessors.getPad() + Accessors.getPad() / 2
                        + EntryUtil.getCellSize() + shake - 4,
                        StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getCellSize()
                        + EntryUtil.getCellSize() * index - 6, 0, 3, renderer);
            } else if (EntryUtil.getSlotOf(entry) == 3 && ByteReader.getFlagsCount() > 0) {
                ByteReader.drawFrameAt(Draw.getEffectSprite(), FieldAccessors.getTick() / 4 % 2 + 2,
                        FieldAccessors.getLeft(this) + Accessors.getPad() + Accessors.getPad() / 2
                        + EntryUtil.getCellSize() + shake - 4,
                        StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getCellSize()
                        + EntryUtil.getCellSize() * index - 6, 0, 3, renderer);
            }
        }
        // Lower grid starts one cell below the item area's top and three pads right of the cell
        // column; tile columns and rows run to gridHeight and gridRows inclusive, with the last
        // ones pinned to the grid's right and bottom edges like the item frame.
        if (GuardedAccessors.isCompact()) {
            int left = FieldAccessors.getLeft(this);
            byte cellSize = EntryUtil.getCellSize();
            EntryUtil.fillRect(renderer, Accessors.getPad() * 3 + (left + cellSize),
                    StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getCellSize(),
                    StaticGuards.getLayoutOffset(), ObjectAccessors.getTileHeight(), 2);
        } else {
            for (int column = 0; column <= getGridHeight(this); column++) {
                for (int row = 0; row <= getGridRows(this); row++) {
                    if (column == getGridHeight(this)) {
                        if (row == getGridRows(this)) {
                            Draw.drawImage(renderer, ObjectAccessors.getImageArray()[2],
                                    FieldAccessors.getLeft(this) + EntryUtil.getCellSize()
                                    + Accessors.getPad() * 3 + StaticGuards.getLayoutOffset() - 32,
                                    StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getCellSize()
                                    + ObjectAccessors.getTileHeight() - 32, 0);
                        } else {
                            Draw.drawImage(renderer, ObjectAccessors.getImageArray()[2],
                                    FieldAccessors.getLeft(this) + EntryUtil.getCellSize()
                                    + Accessors.getPad() * 3 + StaticGuards.getLayoutOffset() - 32,
                                    StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getCellSize()
                                    + (row << 5), 0);
                        }
                    } else if (row == getGridRows(this)) {
                        Draw.drawImage(renderer, ObjectAccessors.getImageArray()[2],
                                FieldAccessors.getLeft(this) + EntryUtil.getCellSize()
                                + Accessors.getPad() * 3 + (column << 5),
                                StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getCellSize()
                                + ObjectAccessors.getTileHeight() - 32, 0);
                    } else {
                        Draw.drawImage(renderer, ObjectAccessors.getImageArray()[2],
                                FieldAccessors.getLeft(this) + EntryUtil.getCellSize()
                                + Accessors.getPad() * 3 + (column << 5),
                                StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getCellSize() + (row << 5),
                                0);
                    }
                }
            }
        }
        // side panel
        if (FieldAccessors.getInnerWidth() > 0) {
            FieldAccessors.pushGraphics(renderer);
            if (GuardedAccessors.isCompact()) {
                EntryUtil.fillRect(renderer, GuardedAccessors.getSideX(), StaticGuards.getSharedGridY(),
                        FieldAccessors.getInnerWidth(), GuardedAccessors.getHeight(this), 12);
            } else {
                // Last tile indices of the side panel, so a 60-pixel panel has columns 0 and 1,
                // the second pinned to end at 60.
                int lastColumn = FieldAccessors.getInnerWidth() / 32;
                int lastRow = GuardedAccessors.getHeight(this) / 32;
                for (int column = 0; column <= lastColumn; column++) {
                    for (int row = 0; row <= lastRow; row++) {
                        if (column == lastColumn) {
                            if (row == lastRow) {
                                Draw.drawImage(renderer, ObjectAccessors.getImageArray()[12],
                                        GuardedAccessors.getSideX() + FieldAccessors.getInnerWidth() - 32,
                                        StaticGuards.getSharedGridY() + GuardedAccessors.getHeight(this) - 32, 0);
                            } else {
                                Draw.drawImage(renderer, ObjectAccessors.getImageArray()[12],
                                        GuardedAccessors.getSideX() + FieldAccessors.getInnerWidth() - 32,
                                        StaticGuards.getSharedGridY() + (row << 5), 0);
                            }
                        } else if (row == lastRow) {
                            Draw.drawImage(renderer, ObjectAccessors.getImageArray()[12],
                                    GuardedAccessors.getSideX() + (column << 5),
                                    StaticGuards.getSharedGridY() + GuardedAccessors.getHeight(this) - 32, 0);
                        } else {
                            Draw.drawImage(renderer, ObjectAccessors.getImageArray()[12],
                                    GuardedAccessors.getSideX() + (column << 5),
                                    StaticGuards.getSharedGridY() + (row << 5), 0);
                        }
                    }
                }
            }
            // dashed separator under the panel title
            for (int x = GuardedAccessors.getSideX();
                    x < GuardedAccessors.getSideX() + FieldAccessors.getInnerWidth(); x += 6) {
                Draw.drawRect(renderer, x, StaticGuards.getSharedGridY() + EntryUtil.getCellSize(), 4, 1);
            }
        }
    }

    /**
     * With a side panel present the simple grid is drawn; otherwise the full grid.
     */
    public final void drawContents(TileRenderer renderer, boolean compact) {
        if (FieldAccessors.getInnerWidth() > 0) {
            GuardedAccessors.drawGridSimple(this, renderer, compact);
        } else {
            StaticGuards.drawGridFull(this, renderer, compact);
        }
    }

    public void onMessage(String message) {}

    @Override
    public final void onIndex(int index) {}

    /**
     * Does nothing without an owner widget. With one, it is first re-placed at its own x and touch
     * count when both are non-zero, then released.
     */
    public void close() {
        if (EntryUtil.getOwnerWidget(this) != null) {
            if (EntryUtil.getOwnerX(this) != 0 && GuardedAccessors.getTouchCount(this) != 0) {
                EntryUtil.placeWidget(EntryUtil.getOwnerWidget(this), EntryUtil.getOwnerX(this),
                        GuardedAccessors.getTouchCount(this), GuardedAccessors.getOwnerTitle(),
                        GuardedAccessors.getTextOf(EntryUtil.getOwnerWidget(this)));
            }
            // Large screens release the owner on every close; other screens only while key latch 5
            // is set, clearing the latch first so one press releases once.
            if (EntryUtil.isLargeScreen()) {
                ImageBank.release(EntryUtil.getOwnerWidget(this));
            } else if (Draw.keyLatches()[5]) {
                Draw.keyLatches()[5] = false;
                ImageBank.release(EntryUtil.getOwnerWidget(this));
            }
        }
    }

    /**
     * Sizes the pop-up panel from its line count, draws a two-colour border and background, clips
     * to the inside, then draws caption, header lines, entry icons, option lines with values and
     * the owner button. Example: 3 options, no header lines, 2 entries and line height 12 give 4
     * lines and a height of (4 + 1) * 12 + 8 = 68, cut to the maximum panel height if larger.
     */
    public final void drawPanel(TileRenderer renderer, boolean compact) {
        TileRenderer.layer = 10;
        // Clip is widened to the whole screen in untranslated coordinates, offset by the
        // renderer's negative translation, so the border and background fall within the clip.
        ObjectAccessors.setClip(renderer, -GuardedAccessors.getTranslateX(renderer),
                -EntryUtil.getTranslateY(renderer), EntryUtil.getScreenWidth(), StaticGuards.getScreenHeight());
        GuardedAccessors.getTranslateX(renderer);
        EntryUtil.getTranslateY(renderer);
        // Line count starts at the option count, or 1 without options, and adds one line per
        // header line.
        int lineCount = 1;
        if (EntryUtil.getMenuOptions(this) != null) {
            lineCount = EntryUtil.getMenuOptions(this).length;
        }
        int withHeader = lineCount;
        if (Accessors.getHeaderLines(this) != null) {
            withHeader = lineCount + Accessors.getHeaderLines(this).length;
        }
        int totalLines = withHeader;
        // Entry icons get a row of their own only when entries exist and there are no header
        // lines; with header lines the icons sit beside the first header line instead.
        if (ObjectAccessors.gridEntries(this) != null
                && EntryUtil.sizeOf(ObjectAccessors.gridEntries(this)) > 0
                && Accessors.getHeaderLines(this) == null) {
            totalLines = withHeader + 1;
        }
        int contentHeight = (totalLines + 1) * ByteReader.getLineHeight() + 8;
        int panelHeight = contentHeight;
        if (contentHeight > FieldAccessors.getMaxPanelHeight()) {
            panelHeight = FieldAccessors.getMaxPanelHeight();
        }
        // Centred horizontally when it would run off the right edge; the left edge is never
        // checked.
        if (GuardedAccessors.getPanelX(this) + Accessors.getPanelWidth(this) > EntryUtil.getScreenWidth()) {
            panelX = EntryUtil.getScreenWidth() / 2 - Accessors.getPanelWidth(this) / 2;
        }
        int top = ObjectAccessors.getPanelY(this);
        // Colour 10 outlines one pixel outside the panel, colour 2 at its edge.
        FieldAccessors.setColor(renderer, ByteReader.getColors()[10]);
        Draw.drawRect(renderer, GuardedAccessors.getPanelX(this) - 1, top - 1, Accessors.getPanelWidth(this) + 2,
                panelHeight + 2);
        FieldAccessors.setColor(renderer, ByteReader.getColors()[2]);
        Draw.drawRect(renderer, GuardedAccessors.getPanelX(this), top, Accessors.getPanelWidth(this) + 1,
                panelHeight + 1);
        // Compact mode fills the panel with colour index 4; otherwise tiles of image 12 cover it,
        // with the last column and row pinned to the panel's right and bottom edges.
        if (GuardedAccessors.isCompact()) {
            EntryUtil.fillRect(renderer, GuardedAccessors.getPanelX(this), top, Accessors.getPanelWidth(this),
                    panelHeight, 4);
        } else {
            int lastColumn = Accessors.getPanelWidth(this) / 32;
            int lastRow = panelHeight / 32;
            for (int column = 0; column <= lastColumn; column++) {
                for (int row = 0; row <= lastRow; row++) {
                    if (column == lastColumn) {
                        if (row == lastRow) {
                            Draw.drawImage(renderer, ObjectAccessors.getImageArray()[12],
                                    GuardedAccessors.getPanelX(this) + Accessors.getPanelWidth(this) - 32,
                                    top + panelHeight - 32, 0);
                        } else {
                            Draw.drawImage(renderer, ObjectAccessors.getImageArray()[12],
                                    GuardedAccessors.getPanelX(this) + Accessors.getPanelWidth(this) - 32,
                                    (row << 5) + top, 0);
                        }
                    } else if (row == lastRow) {
                        Draw.drawImage(renderer, ObjectAccessors.getImageArray()[12],
                                GuardedAccessors.getPanelX(this) + (column << 5), top + panelHeight - 32, 0);
                    } else {
                        Draw.drawImage(renderer, ObjectAccessors.getImageArray()[12],
                                GuardedAccessors.getPanelX(this) + (column << 5), (row << 5) + top, 0);
                    }
                }
            }
        }
        // From here everything is clipped one pixel inside the border.
        ObjectAccessors.setClip(renderer, GuardedAccessors.getPanelX(this) + 1, top + 1,
                Accessors.getPanelWidth(this) - 2, panelHeight - 2);
        // Caption sits 2 below the top, or 6 below when there are no options and the title is
        // tall.
        if (!compact && FieldAccessors.getCaption(this) != null) {
            int captionY = top + 2;
            if (EntryUtil.getMenuOptions(this) == null && GuardedAccessors.isTallTitle()) {
                captionY = top + 6;
            }
            GuardedAccessors.drawCenteredText(renderer,
                    GuardedAccessors.getPanelX(this) + Accessors.getPanelWidth(this) / 2, captionY,
                    Accessors.getPanelWidth(this), FieldAccessors.getCaption(this),
                    ObjectAccessors.getCaptionColor(this));
        }
        // A scroller clips the content below the first line, up to the maximum panel height less
        // one line and 20 pixels, and translates it up by the scroll offset.
        if (!compact && FieldAccessors.getScroller(this) != null) {
            ObjectAccessors.setClip(renderer, GuardedAccessors.getPanelX(this), ByteReader.getLineHeight() + top,
                    Accessors.getPanelWidth(this),
                    FieldAccessors.getMaxPanelHeight() - ByteReader.getLineHeight() - 20);
            Draw.translate(renderer, 0, -ByteReader.getScrollOffset(FieldAccessors.getScroller(this)));
        }
        // Each header line advances lineY by one line height before drawing, so the first header
        // line sits one line below the top.
        int lineY = top;
        if (Accessors.getHeaderLines(this) != null) {
            for (int line = 0; line < Accessors.getHeaderLines(this).length; line++) {
                lineY += ByteReader.getLineHeight();
                StaticGuards.drawText(GuardedAccessors.getRendererById(Accessors.getHeaderFonts(this)[line]),
                        renderer, Accessors.getHeaderLines(this)[line], GuardedAccessors.getPanelX(this) + 4,
                        lineY + 2, 0, true);
            }
        }
        // Without header lines but with entries, rows start one line lower to leave the icon row.
        int rowY = lineY;
        if (Accessors.getHeaderLines(this) == null && EntryUtil.sizeOf(ObjectAccessors.gridEntries(this)) > 0) {
            rowY = lineY + ByteReader.getLineHeight();
        }
        // Entry icons sit 15 pixels apart in 13 x 13 frames. Beside a header line they start after
        // an estimated text width of five pixels per character: for a first header line of length
        // 4 and index 1, x is panelX + 4 + 20 + 3 + 15 = panelX + 42. A single header line drops
        // them by one line height.
        for (int index = 0; index < EntryUtil.sizeOf(ObjectAccessors.gridEntries(this)); index++) {
            ItemRef entry = (ItemRef) EntryUtil.getElement(ObjectAccessors.gridEntries(this), index);
            if (entry != null) {
                if (Accessors.getHeaderLines(this) != null) {
                    RatingRenderer frame = Draw.getIconFrame();
                    int x = GuardedAccessors.getPanelX(this);
                    int textLength = ByteReader.lengthOf(Accessors.getHeaderLines(this)[0]);
                    int halfLine = ByteReader.getLineHeight() / 2;
                    int lineOffset;
                    if (Accessors.getHeaderLines(this).length == 1) {
                        lineOffset = ByteReader.getLineHeight();
                    } else {
                        lineOffset = 0;
                    }
                    StaticGuards.drawFrame(frame, x + 4 + textLength * 5 + 3 + index * 15,
                            rowY - halfLine + lineOffset, 13, 13, renderer, 0);
                } else {
                    StaticGuards.drawFrame(Draw.getIconFrame(), GuardedAccessors.getPanelX(this) + 4 + 16 + index * 15,
                            ByteReader.getLineHeight() + rowY - 8, 13, 13, renderer, 0);
                }
                // An icon id of -1 draws only the empty frame; an id whose icon is not yet
                // available is requested while its frame is still drawn.
                if (ObjectAccessors.getRefIconId(entry) != -1) {
                    Item2 icon = EntryUtil.getItemIcon(ObjectAccessors.getRefIconId(entry));
                    if (icon != null) {
                        if (Accessors.getHeaderLines(this) != null && Accessors.getHeaderLines(this)[0] != null) {
                            int x = GuardedAccessors.getPanelX(this);
                            int textLength = ByteReader.lengthOf(Accessors.getHeaderLines(this)[0]);
                            int halfLine = ByteReader.getLineHeight() / 2;
                            int lineOffset;
                            if (Accessors.getHeaderLines(this).length == 1) {
                                lineOffset = ByteReader.getLineHeight();
                            } else {
                                lineOffset = 0;
                            }
                            FieldAccessors.drawIcon(icon, renderer, x + 4 + textLength * 5 + 3 + index * 15 + 1,
                                    rowY - halfLine + 1 + lineOffset, 21, 1, 0);
                        } else {
                            FieldAccessors.drawIcon(icon, renderer,
                                    GuardedAccessors.getPanelX(this) + 4 + 16 + index * 15,
                                    ByteReader.getLineHeight() + rowY + 1 - 8, 21, 1, 0);
                        }
                    } else {
                        GuardedAccessors.requestIcon(ObjectAccessors.getRefIconId(entry));
                    }
                }
            }
        }
        // Option lines start one line below rowY; each non-null option uses its menu font, or the
        // default when menu fonts are absent.
        if (EntryUtil.getMenuOptions(this) != null) {
            for (int option = 0; option < EntryUtil.getMenuOptions(this).length; option++) {
                if (EntryUtil.getMenuOptions(this)[option] != null) {
                    BitmapFont font;
                    if (EntryUtil.getMenuFonts(this) != null) {
                        font = GuardedAccessors.getRendererById(EntryUtil.getMenuFonts(this)[option]);
                    } else {
                        font = Accessors.getDefaultFont();
                    }
                    StaticGuards.drawText(font, renderer, EntryUtil.getMenuOptions(this)[option],
                            GuardedAccessors.getPanelX(this) + 4,
                            rowY + 2 + (option + 1) * ByteReader.getLineHeight(), 0, true);
                    // Values are drawn 5 pixels past the option's measured width; when values are
                    // set, value fonts must exist with an entry for every option index.
                    if (FieldAccessors.getValues(this) != null) {
                        int textWidth = EntryUtil.measureText(font, EntryUtil.getMenuOptions(this)[option]);
                        StaticGuards.drawText(GuardedAccessors.getRendererById(EntryUtil.getValueFonts(this)[option]),
                                renderer, FieldAccessors.getValues(this)[option],
                                textWidth + 5 + GuardedAccessors.getPanelX(this) + 4,
                                rowY + 2 + (option + 1) * ByteReader.getLineHeight(), 0, true);
                    }
                }
            }
        } else if (!compact) {
            if (FieldAccessors.getCaption(this) != null) {
                int captionY = rowY + 2;
                if (EntryUtil.getMenuOptions(this) == null && GuardedAccessors.isTallTitle()) {
                    captionY = rowY + 6;
                }
                GuardedAccessors.drawCenteredText(renderer,
                        GuardedAccessors.getPanelX(this) + Accessors.getPanelWidth(this) / 2, captionY,
                        Accessors.getPanelWidth(this), FieldAccessors.getCaption(this),
                        ObjectAccessors.getCaptionColor(this));
            }
        } else if (FieldAccessors.getCaption(this) != null) {
            // Compact panels without options draw the caption a quarter line below rowY.
            GuardedAccessors.drawCenteredText(renderer,
                    GuardedAccessors.getPanelX(this) + Accessors.getPanelWidth(this) / 2,
                    rowY + ByteReader.getLineHeight() / 4, Accessors.getPanelWidth(this),
                    FieldAccessors.getCaption(this), ObjectAccessors.getCaptionColor(this));
        }
        // Owner button overhangs the panel's right edge by half its width, its top one button
        // height above rowY + panelHeight.
        if (EntryUtil.getOwnerWidget(this) != null) {
            Accessors.drawWidget(EntryUtil.getOwnerWidget(this), renderer,
                    GuardedAccessors.getPanelX(this) + Accessors.getPanelWidth(this) - Draw.getButtonWidth() / 2,
                    rowY + panelHeight - Accessors.getButtonHeight());
            if (EntryUtil.getOwnerX(this) == 0 || GuardedAccessors.getTouchCount(this) == 0) {
                tooltipX = GuardedAccessors.getPanelX(this) + Accessors.getPanelWidth(this)
                        - Draw.getButtonWidth() / 2;
                tooltipY = rowY + panelHeight - Accessors.getButtonHeight();
            }
        }
        // The graphics state is pushed after all panel drawing.
        FieldAccessors.pushGraphics(renderer);
    }

    /**
     * Places action widgets along the bottom of the side panel: one is centred, two sit at a
     * quarter and three quarters of the width, and more form two columns of rows 30 pixels apart,
     * or 22 in the compact layout, with an odd last widget centred. A null or empty list places
     * nothing.
     */
    public final void drawWidgetCounts(ObjectList widgets) {
        if (widgets != null) {
            int count = EntryUtil.sizeOf(widgets);
            if (count != 0) {
                int top = StaticGuards.getSharedGridY();
                int bottom = GuardedAccessors.getHeight(this) + top;
                int left = GuardedAccessors.getSideX();
                if (count == 1) {
                    Widget widget = (Widget) EntryUtil.getElement(widgets, 0);
                    // The compact layout passes the default image and sits 10 above the panel
                    // bottom; otherwise no image and 15 above.
                    if (ByteReader.isCompactLayout()) {
                        EntryUtil.placeWidget(widget, FieldAccessors.getInnerWidth() / 2 + left, bottom - 10,
                                EntryUtil.getDefaultImage(), GuardedAccessors.getTextOf(widget));
                    } else {
                        EntryUtil.placeWidget(widget, FieldAccessors.getInnerWidth() / 2 + left, bottom - 15, null,
                                GuardedAccessors.getTextOf(widget));
                    }
                } else if (count == 2) {
                    Widget first = (Widget) EntryUtil.getElement(widgets, 0);
                    if (ByteReader.isCompactLayout()) {
                        EntryUtil.placeWidget(first, FieldAccessors.getInnerWidth() / 4 + left, bottom - 10,
                                EntryUtil.getDefaultImage(), GuardedAccessors.getTextOf(first));
                    } else {
                        EntryUtil.placeWidget(first, FieldAccessors.getInnerWidth() / 4 + left, bottom - 15, null,
                                GuardedAccessors.getTextOf(first));
                    }
                    Widget second = (Widget) EntryUtil.getElement(widgets, 1);
                    if (ByteReader.isCompactLayout()) {
                        EntryUtil.placeWidget(second, FieldAccessors.getInnerWidth() / 4 * 3 + left + 2, bottom - 10,
                                EntryUtil.getDefaultImage(), GuardedAccessors.getTextOf(second));
                    } else {
                        EntryUtil.placeWidget(second, FieldAccessors.getInnerWidth() / 4 * 3 + left + 2, bottom - 15,
                                null, GuardedAccessors.getTextOf(second));
                    }
                } else {
                    // two columns, a lone last widget is centred
                    for (int index = 0; index < count; index++) {
                        Widget widget = (Widget) EntryUtil.getElement(widgets, index);
                        // Lone last widget of an odd count. Example for 5 non-compact widgets: (5
                        // - 1) / 2 * 30 = 60, so widgets 0 and 1 sit at bottom - 75, 2 and 3 at
                        // bottom - 45, and 4 centred at bottom - 15, the same row the formula
                        // gives.
                        if (index == count - 1 && count % 2 == 1) {
                            if (ByteReader.isCompactLayout()) {
                                EntryUtil.placeWidget(widget, FieldAccessors.getInnerWidth() / 2 + left, bottom - 10,
                                        EntryUtil.getDefaultImage(), GuardedAccessors.getTextOf(widget));
                            } else {
                                EntryUtil.placeWidget(widget, FieldAccessors.getInnerWidth() / 2 + left,
                                        bottom - 15 - (count - 1) / 2 * 30 + index / 2 * 30, null,
                                        GuardedAccessors.getTextOf(widget));
                            }
                        } else if (ByteReader.isCompactLayout()) {
                            // Column is picked by index parity: even indices at a quarter width,
                            // odd ones half a width plus 2 further right.
                            EntryUtil.placeWidget(widget,
                                    FieldAccessors.getInnerWidth() / 4 + left
                                    + index % 2 * (FieldAccessors.getInnerWidth() / 2 + 2),
                                    bottom - 10 - (count - 1) / 2 * 22 + index / 2 * 22, EntryUtil.getDefaultImage(),
                                    GuardedAccessors.getTextOf(widget));
                        } else {
                            EntryUtil.placeWidget(widget,
                                    FieldAccessors.getInnerWidth() / 4 + left
                                    + index % 2 * (FieldAccessors.getInnerWidth() / 2 + 2),
                                    bottom - 15 - (count - 1) / 2 * 30 + index / 2 * 30, null,
                                    GuardedAccessors.getTextOf(widget));
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the input state, then on large screens only picks a new target for the current mode.
     * For the primary and secondary kinds, the mode's entry becomes the target unless it is null
     * or equals either kind; for the primary item, unless it is null. Failing that the empty
     * renderer is set as the default target; any other mode leaves the target unchanged.
     */
    public void updateFocus() {
        GuardedAccessors.resetInput(Accessors.getInputState(), 0, 0, 0, 0);
        if (EntryUtil.isLargeScreen()) {
            if (FieldAccessors.getModeValue() == Accessors.getPrimaryKind()) {
                if (Draw.getEntry(Accessors.getPrimaryKind()) != null
                        && Draw.getEntry(Accessors.getPrimaryKind()) != Accessors.getPrimaryKind()
                        && Draw.getEntry(Accessors.getPrimaryKind()) != GuardedAccessors.getSecondaryKind()) {
                    Accessors.setTarget(Draw.getEntry(Accessors.getPrimaryKind()));
                } else {
                    Accessors.setDefaultTarget(ObjectAccessors.getEmptyRenderer());
                }
            } else if (FieldAccessors.getModeValue() == GuardedAccessors.getSecondaryKind()) {
                if (Draw.getEntry(GuardedAccessors.getSecondaryKind()) != null
                        && Draw.getEntry(GuardedAccessors.getSecondaryKind()) != Accessors.getPrimaryKind()
                        && Draw.getEntry(GuardedAccessors.getSecondaryKind()) != GuardedAccessors.getSecondaryKind()) {
                    Accessors.setTarget(Draw.getEntry(GuardedAccessors.getSecondaryKind()));
                } else {
                    Accessors.setDefaultTarget(ObjectAccessors.getEmptyRenderer());
                }
            } else if (FieldAccessors.getModeValue() == StaticGuards.getPrimaryItem()) {
                if (Draw.getEntry(StaticGuards.getPrimaryItem()) != null) {
                    Accessors.setTarget(Draw.getEntry(StaticGuards.getPrimaryItem()));
                } else {
                    Accessors.setDefaultTarget(ObjectAccessors.getEmptyRenderer());
                }
            }
        }
    }

    /**
     * Draws the side panel's details view. Non-compact mode draws the caption in the first cell
     * row and, with a scroller, clips below it and scrolls; compact mode clips one pixel inside
     * the panel and starts text at the top. When a selected item's details are available it draws
     * the detail lines and returns early; otherwise it draws header lines, entry icons and menu
     * options as drawPanel does.
     */
    public final void drawDetails(TileRenderer renderer, boolean compact) {
        TileRenderer.layer = 10;
        FieldAccessors.pushGraphics(renderer);
        int left = GuardedAccessors.getSideX();
        int top = StaticGuards.getSharedGridY();
        int innerLeft = left + 1;
        int clipY = top + 1;
        int innerWidth = FieldAccessors.getInnerWidth() - 2;
        int innerHeight = GuardedAccessors.getHeight(this) - 2;
        boolean scrolled;
        int clipX;
        int clipWidth;
        int clipHeight;
        int textY;
        if (!compact) {
            GuardedAccessors.drawCenteredText(renderer, left + FieldAccessors.getInnerWidth() / 2,
                    EntryUtil.getCellSize() / 2 + top - 5, FieldAccessors.getInnerWidth(),
                    FieldAccessors.getCaption(this), ObjectAccessors.getCaptionColor(this));
            if (FieldAccessors.getScroller(this) != null) {
                ObjectAccessors.setClip(renderer, left, EntryUtil.getCellSize() + top + 2,
                        FieldAccessors.getInnerWidth(),
                        FieldAccessors.getMaxPanelHeight() - EntryUtil.getCellSize() - 2);
                clipY = EntryUtil.getCellSize() + top + 2;
                clipWidth = FieldAccessors.getInnerWidth();
                clipHeight = FieldAccessors.getMaxPanelHeight() - EntryUtil.getCellSize() - 2;
                scrolled = true;
                clipX = left;
            } else {
                clipX = innerLeft;
                clipWidth = innerWidth;
                clipHeight = innerHeight;
                scrolled = false;
            }
            // First text line placement: with cell 24 and line height 12, textY is top + 24 - 12 +
            // 3 = top + 15, and the first header line is drawn at top + 29.
            textY = EntryUtil.getCellSize() - ByteReader.getLineHeight() + ByteReader.getLineHeight() / 4 + top;
        } else {
            clipX = innerLeft;
            clipWidth = innerWidth;
            clipHeight = innerHeight;
            scrolled = false;
            textY = top;
        }
        // The clip is set once for both modes, using the scroll region when a scroller exists and
        // the panel interior otherwise.
        ObjectAccessors.setClip(renderer, clipX, clipY, clipWidth, clipHeight);
        if (scrolled) {
            Draw.translate(renderer, 0, -ByteReader.getScrollOffset(FieldAccessors.getScroller(this)));
        }
        int lineY = textY;
        // textY advances one line before each header line; lineY keeps the last header line's
        // position for the rows below.
        if (Accessors.getHeaderLines(this) != null) {
            for (int line = 0; line < Accessors.getHeaderLines(this).length; line++) {
                textY += ByteReader.getLineHeight();
                StaticGuards.drawText(GuardedAccessors.getRendererById(Accessors.getHeaderFonts(this)[line]),
                        renderer, Accessors.getHeaderLines(this)[line], left + 4, textY + 2, 0, true);
            }
            lineY = textY;
        }
        int rowY;
        // As in drawPanel, the icon row gets its own line only when entries exist without header
        // lines.
        if (Accessors.getHeaderLines(this) == null && EntryUtil.sizeOf(ObjectAccessors.gridEntries(this)) > 0) {
            rowY = lineY + ByteReader.getLineHeight();
        } else {
            rowY = lineY;
        }
        for (int index = 0; index < EntryUtil.sizeOf(ObjectAccessors.gridEntries(this)); index++) {
            ItemRef entry = (ItemRef) EntryUtil.getElement(ObjectAccessors.gridEntries(this), index);
            if (entry != null) {
                // This branch tests header fonts but then reads header lines, so header lines must
                // be set whenever header fonts are.
                if (Accessors.getHeaderFonts(this) != null) {
                    RatingRenderer frame = Draw.getIconFrame();
                    int textLength = ByteReader.lengthOf(Accessors.getHeaderLines(this)[0]);
                    int halfLine = ByteReader.getLineHeight() / 2;
                    int lineOffset;
                    if (Accessors.getHeaderLines(this).length == 1) {
                        lineOffset = ByteReader.getLineHeight();
                    } else {
                        lineOffset = 0;
                    }
                    StaticGuards.drawFrame(frame, left + 4 + textLength * 5 + 3 + index * 15,
                            lineOffset + (rowY - halfLine), 13, 13, renderer, 0);
                } else {
                    StaticGuards.drawFrame(Draw.getIconFrame(), left + 4 + 16 + index * 15,
                            rowY - ByteReader.getLineHeight() / 2 + ByteReader.getLineHeight(), 13, 13, renderer, 0);
                }
                if (ObjectAccessors.getRefIconId(entry) != -1) {
                    Item2 icon = EntryUtil.getItemIcon(ObjectAccessors.getRefIconId(entry));
                    if (icon != null) {
                        if (Accessors.getHeaderLines(this) != null && Accessors.getHeaderLines(this)[0] != null) {
                            int textLength = ByteReader.lengthOf(Accessors.getHeaderLines(this)[0]);
                            int halfLine = ByteReader.getLineHeight() / 2;
                            int lineOffset;
                            if (Accessors.getHeaderLines(this).length == 1) {
                                lineOffset = ByteReader.getLineHeight();
                            } else {
                                lineOffset = 0;
                            }
                            FieldAccessors.drawIcon(icon, renderer, textLength * 5 + (left + 4) + 3 + index * 15 + 1,
                                    rowY - halfLine + 1 + lineOffset, 21, 1, 0);
                        } else {
                            FieldAccessors.drawIcon(icon, renderer, left + 4 + 16 + index * 15,
                                    rowY - ByteReader.getLineHeight() / 2 + ByteReader.getLineHeight() + 1,
                                    21, 1, 0);
                        }
                    } else {
                        GuardedAccessors.requestIcon(ObjectAccessors.getRefIconId(entry));
                    }
                }
            }
        }
        // The details block needs menu options to be set, the details view showing for this
        // widget, and selected item info present.
        if (EntryUtil.getMenuOptions(this) != null) {
            ItemInfo info = RenderHelper.getSelectedInfo();
            if (Draw.isShowingDetails(this) && info != null) {
                // Level line shows the grade and then the level's tens and units digits as
                // separate values: level 37 shows 3 and 7 around a separator.
                int levelY = rowY + ByteReader.getLineHeight();
                StaticGuards.drawText(Accessors.getDefaultFont(), renderer,
                        Draw.finishString(EntryUtil.append(Draw.appendValue(EntryUtil.append(Draw.appendValue(
                                EntryUtil.append(Draw.appendValue(
                                        new StringBuffer(EntryUtil.valueOf(GuardedAccessors.getLevelLabel())),
                                        Draw.getGrade(info)),
                                        StringDecoder.decode(getEncodedChars(), 28, 3, 376)),
                                Accessors.getLevel(info) / 10),
                                GuardedAccessors.decode(getEncodedChars(), 31, 1, 2176)),
                                Accessors.getLevel(info) % 10),
                                EntryUtil.decode(getEncodedChars(), 32, 1, 2937))), left + 4, levelY + 2, 0, true);
                int durationY = levelY + ByteReader.getLineHeight();
                // Hours are split into days and remaining hours: 50 hours show as 2 and 2.
                int days = StaticGuards.getHours(info) / 24;
                int hours = StaticGuards.getHours(info);
                // Minutes left are the duration in minutes less the elapsed milliseconds in whole
                // minutes: a 90-minute duration with 1,800,000 ms elapsed leaves 60; the line is
                // skipped, without taking a row, when the result is zero or less.
                int minutes = (int) (EntryUtil.getDurationMinutes(info)
                        - ByteReader.getElapsedMillis(info) / 60000L);
                int timeY = durationY;
                if (minutes > 0) {
                    StaticGuards.drawText(Accessors.getRendererSix(), renderer,
                            Draw.finishString(EntryUtil.append(EntryUtil.append(
                                    new StringBuffer(EntryUtil.valueOf(ObjectAccessors.getDurationLabel())),
                                    Accessors.decode(getEncodedChars(), 33, 1, 3169)),
                                    ObjectAccessors.formatMinutes(minutes))), left + 4, durationY + 2, 0, true);
                    timeY = ByteReader.getLineHeight() + durationY;
                }
                StaticGuards.drawText(Accessors.getDefaultFont(), renderer,
                        Draw.finishString(EntryUtil.append(Draw.appendValue(EntryUtil.append(Draw.appendValue(
                                new StringBuffer(EntryUtil.valueOf(GuardedAccessors.getTimeLabel())), days),
                                Accessors.decode(getEncodedChars(), 34, 2, 2362)), hours % 24),
                                Accessors.decode(getEncodedChars(), 36, 1, 1506))), left + 4, timeY + 2, 0, true);
                int elementY = timeY + ByteReader.getLineHeight();
                // Element line, drawn only when the item has an element, takes its font and name
                // from tables indexed by the element's type.
                if (ObjectAccessors.getElement(info) != null) {
                    StaticGuards.drawText(GuardedAccessors.getRendererById(
                                    StaticGuards.getElementFonts()[FieldAccessors.getType(ObjectAccessors.getElement(info))]),
                            renderer,
                            Draw.finishString(Draw.appendValue(EntryUtil.append(Draw.appendValue(EntryUtil.append(
                                    new StringBuffer(EntryUtil.valueOf(StaticGuards.getElementNames()[
                                            FieldAccessors.getType(ObjectAccessors.getElement(info))])),
                                    Accessors.decode(getEncodedChars(), 37, 2, 2923)),
                                    Draw.getValue(ObjectAccessors.getElement(info))),
                                    GuardedAccessors.decode(getEncodedChars(), 39, 1, 2716)),
                                    ObjectAccessors.getBonus(ObjectAccessors.getElement(info)))), left + 4,
                            elementY + 2, 0, true);
                }
                int progressY = elementY + ByteReader.getLineHeight();
                StaticGuards.drawText(Accessors.getDefaultFont(), renderer,
                        Draw.finishString(Draw.appendValue(EntryUtil.append(Draw.appendValue(EntryUtil.append(
                                new StringBuffer(EntryUtil.valueOf(ObjectAccessors.getProgressLabel())),
                                GuardedAccessors.decode(getEncodedChars(), 40, 2, 1868)),
                                StaticGuards.getCurrent(info)),
                                ByteReader.decode(getEncodedChars(), 42, 1, 2768)),
                                GuardedAccessors.getMaximum(info))), left + 4, progressY + 2, 0, true);
                int statY = ByteReader.getLineHeight() + progressY;
                // One line per stat name, each showing its value and the shared limit; stat values
                // must be at least as long as stat names.
                for (int stat = 0; stat < Accessors.getStatNames().length; stat++) {
                    StaticGuards.drawText(Accessors.getDefaultFont(), renderer,
                            Draw.finishString(Draw.appendValue(EntryUtil.append(Draw.appendValue(EntryUtil.append(
                                    new StringBuffer(EntryUtil.valueOf(Accessors.getStatNames()[stat])),
                                    ByteReader.decode(getEncodedChars(), 43, 2, 2285)),
                                    EntryUtil.getStatValues(info)[stat]),
                                    Accessors.decode(getEncodedChars(), 45, 1, 2492)),
                                    GuardedAccessors.getStatLimit(info))), left + 4, statY + 2, 0, true);
                    statY = ByteReader.getLineHeight() + statY;
                }
                int attributeY = statY;
                // Only attributes with a type above 6 are listed, each taking a row; the name,
                // format and font tables must have entries for those types.
                for (int attribute = 0; attribute < ByteReader.getAttributes(info).length; attribute++) {
                    if (FieldAccessors.getType(ByteReader.getAttributes(info)[attribute]) > 6) {
                        String line = Draw.finishString(EntryUtil.append(EntryUtil.append(
                                new StringBuffer(EntryUtil.valueOf(StaticGuards.getElementNames()[
                                        FieldAccessors.getType(ByteReader.getAttributes(info)[attribute])])),
                                RenderHelper.decode(getEncodedChars(), 46, 2, 1379)),
                                ByteReader.format(StaticGuards.getElementFormats()[
                                        FieldAccessors.getType(ByteReader.getAttributes(info)[attribute])],
                                        Draw.getValue(ByteReader.getAttributes(info)[attribute]))));
                        StaticGuards.drawText(GuardedAccessors.getRendererById(StaticGuards.getElementFonts()[
                                        FieldAccessors.getType(ByteReader.getAttributes(info)[attribute])]),
                                renderer, line, left + 4, attributeY + 2, 0, true);
                        attributeY = attributeY + ByteReader.getLineHeight();
                    }
                }
                // The graphics state is pushed before the early return, matching the push at the
                // method's normal end.
                FieldAccessors.pushGraphics(renderer);
                return;
            }
            // Without details, options are listed one line apart from rowY with their values, as
            // in drawPanel.
            for (int option = 0; option < EntryUtil.getMenuOptions(this).length; option++) {
                if (EntryUtil.getMenuOptions(this)[option] != null) {
                    BitmapFont font;
                    if (EntryUtil.getMenuFonts(this) != null) {
                        font = GuardedAccessors.getRendererById(EntryUtil.getMenuFonts(this)[option]);
                    } else {
                        font = Accessors.getDefaultFont();
                    }
                    StaticGuards.drawText(font, renderer, EntryUtil.getMenuOptions(this)[option], left + 4,
                            rowY + 2 + (option + 1) * ByteReader.getLineHeight(), 0, true);
                    if (FieldAccessors.getValues(this) != null) {
                        int textWidth = EntryUtil.measureText(font, EntryUtil.getMenuOptions(this)[option]);
                        StaticGuards.drawText(GuardedAccessors.getRendererById(EntryUtil.getValueFonts(this)[option]),
                                renderer, FieldAccessors.getValues(this)[option], textWidth + 5 + left + 4,
                                rowY + 2 + (option + 1) * ByteReader.getLineHeight(), 0, true);
                    }
                }
            }
        } else if (compact) {
            StaticGuards.drawText(GuardedAccessors.getAltRendererZero(), renderer, FieldAccessors.getCaption(this),
                    left + FieldAccessors.getInnerWidth() / 2, EntryUtil.getCellSize() / 2 + rowY - 5, 2, true);
        }
        FieldAccessors.pushGraphics(renderer);
    }

    /** The y of the pop-up menu, paired with baseX; set by panels that open one (LevelScreen). */
    public int baseY;

    /** Width and height of each of the sprites, measured when ResourceInit loads them. */
    public static int[] spriteWidths = new int[15];

    /**
     * Paired index by index with spriteWidths, both 15 long to match sprites.
     */
    public static int[] spriteHeights = new int[15];

    /** Frames the cursor must rest on a slot before its tooltip and pop-up menu are built. */
    public static int tooltipDelay = 10;

    public int selected;

    public int iconCode;

    /** Details of the selected pet, drawn in the details view; null while none have been received. */
    public static ItemInfo selectedInfo;
}
