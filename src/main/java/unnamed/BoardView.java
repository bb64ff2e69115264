/*
 * Shows a row of square tabs, one per entry in the shared static entries list, with the selected
 * tab drawn wider and its lines listed in a scrollable body below. The selection lives in the
 * static selectedIndex. update moves it with keys and scrolls the body, update2 maps pointer taps
 * on the tab row to an index, and onMove removes tabs or opens menus. Those selection changes, and
 * the ones made by recycle and activate, go through reloadSelection, which sets current, the
 * soft-key slots, the scroll position and the window of tabs shown. recycle recomputes the
 * overflow flags, the scroll thumb offset and the viewport or touch ball, and paint draws from
 * that state. addEntry, trimEntries and the static label cache keep the entry list and its
 * four-character tab captions in step.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.ListAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.GuardedAccessors;
import alneno.FieldAccessors;

/**
 * Tab strip of entries with a scrollable line view for the selected entry.
 * Each entry keeps at most 80 lines.
 */
public final class BoardView extends BasePanel {
    /**
     * Encoded text read only through EntryUtil.decode and Accessors.decode, each call given an
     * offset, a count and a key. Entries 0–17 feed the initial entry list, 18–19 give the suffix
     * added to shortened titles, and 20–31 give the page menu built in onMove, so the 32 values
     * must keep these ranges.
     */
    private static final short[] lookupTable = new short[]{
            1715, 1677, 1689, 1725, 1686, 1695, 1674, 1758, 1672, 1691, 1693, 1725, 1686, 1695, 1674, 1706, 1695, 1692, 929, 929, 1784, 1734, 1746, 1782, 1757, 1748, 1729, 1685, 1752, 1744, 1755, 1728};
    /**
     * Index into entries of the tab whose lines are shown. It is static, so it outlives any one
     * BoardView until clearStatics runs. Reads go through getSelectedIndex, which yields 0 unless
     * ListAccessors.getMode() is positive, while writes assign the field directly.
     */
    private static int selectedIndex;
    /** The panel built last; the constructor registers itself here, as ListPanel does. */
    static BoardView instance;
    /**
     * Soft-key widgets created anew by each constructor call and shared statically; the numeric id
     * given to each is the id that onMove receives.
     */
    public static Widget optionButton;
    private static Widget nextButton;
    private static Widget backButton;
    private static Widget pageButton;
    private static Widget deleteButton;
    private static Widget closeButton;
    /**
     * Shared list of ScriptEntry tabs. current is the entry whose lines are on screen, and
     * reloadSelection sets it from this list.
     */
    public static ObjectList entries;
    public static ScriptEntry current;
    /**
     * Tab captions, one per entry at the same index. paint indexes this array by entry position,
     * so rebuildLabels must run whenever entries grows or shrinks.
     */
    private static String[] labels;
    /**
     * Touch-mode scroll state for the body; the viewport plays this role when touch mode is off.
     */
    private BallState ball;
    private ScrollController scroll;
    private Viewport viewport;
    /**
     * Inner margin: it is the x offset of body text, the tab row's y offset, and the inset of a
     * pending tab's fill.
     */
    int cursor;
    /**
     * Window of tab indices drawn as small tabs, visibleStart inclusive and visibleEnd exclusive,
     * both kept within 0 and the entry count.
     */
    private int visibleStart;
    private int visibleEnd;
    /**
     * Count of body lines painted past startIndex, worked out once from the body height.
     */
    private int span;
    /**
     * Number of tabs the row can hold, counting the wide selected tab as one.
     */
    private int cellSize;
    /**
     * Side of each small square tab. Neighbouring tabs share a one-pixel edge, so each tab
     * advances by itemHeight - 1.
     */
    private int itemHeight;
    /**
     * Width of the selected tab, which is also the width of its title bar.
     */
    int padding;
    /**
     * A name too wide for the selected tab is cut to (maxCols - 1) * 2 characters.
     */
    private byte maxCols;
    private int lastY;
    /**
     * Left offset that centres the whole tab row within the panel.
     */
    private int startX;
    /**
     * Range of line indices painted this frame, from startIndex to endIndex inclusive.
     */
    private int startIndex;
    private int endIndex;
    /**
     * Set by recycle when a pending entry lies left or right of the window; paint then blinks the
     * arrow on that side.
     */
    private boolean hasLeftOverflow;
    private boolean hasRightOverflow;

    static {
        // Runs at class initialisation, so both init calls happen before any static accessor of
        // this class is used.
        StaticGuards.init(42);
        FieldAccessors.init();
    }

    public BoardView() {
        // Five unless tabs are under 20 pixels high, in which case it becomes four below.
        maxCols = 5;
        scroll = new ScrollController();
        viewport = new Viewport();
        itemHeight = EntryUtil.getTabSize();
        cursor = Accessors.getMargin();
        // Three quarters of the screen width, clamped to 160..240. A screen 200 wide gives 150,
        // raised to 160; a screen 400 wide gives 300, cut to 240.
        width = EntryUtil.getScreenWidth() / 4 * 3;
        if (getWidth(this) < 160) {
            width = 160;
        } else if (getWidth(this) > 240) {
            width = 240;
        }
        // Screen height less two soft-key bars and 16 pixels, capped at 240. A 320 screen with
        // 20-pixel bars gives 264, which is cut to 240.
        height = StaticGuards.getScreenHeight() - (Accessors.getSoftKeyHeight() << 1) - 16;
        if (getHeight(this) > 240) {
            height = 240;
        }
        // Body height (panel height minus three tab heights) measured in lines, plus 5 spare.
        // Height 200, itemHeight 20 and line height 14 give 140 / 14 + 5 = 15.
        span = (getHeight(this) - getItemHeight(this) * 3) / ByteReader.getLineHeight() + 5;
        x = ObjectAccessors.getCenterX() - getWidth(this) / 2;
        y = Draw.getCenterY() - getHeight(this) / 2;
        // The viewport starts with zero bounds; reloadSelection sets real ones once an entry is
        // selected.
        GuardedAccessors.setBounds(getViewport(this), 0, 0, 0, 0);
        // The selected tab is three small tabs wide, but never wider than 70 pixels.
        padding = getItemHeight(this) * 3;
        if (getPadding(this) > 70) {
            padding = 70;
        }
        if (getItemHeight(this) < 20) {
            maxCols = 4;
        }
        // Counts the small tabs that fit beside the selected one, plus one for the selected tab
        // itself. Width 240, padding 60 and itemHeight 20 give 160 / 19 + 1 = 9.
        cellSize = (getWidth(this) - getPadding(this) - 20) / (getItemHeight(this) - 1) + 1;
        // Centres the window on the selection. Unlike addEntry and reloadSelection, this step does
        // not shift the start back when the end is clamped.
        visibleStart = getSelectedIndex() - getCellSize(this) / 2;
        if (getVisibleStart(this) < 0) {
            visibleStart = 0;
        }
        visibleEnd = getVisibleStart(this) + getCellSize(this);
        if (getVisibleEnd(this) > EntryUtil.size(GuardedAccessors.getEntries())) {
            visibleEnd = EntryUtil.size(GuardedAccessors.getEntries());
        }
        // The row is (cellSize - 1) * (itemHeight - 1) + padding wide, which is 212 with the
        // numbers above, so the left margin is (240 - 212) / 2 = 14.
        startX = (getWidth(this) - (getCellSize(this) - 1) * (getItemHeight(this) - 1) - getPadding(this)) / 2;
        // The numeric ids 0, 1, -1, 2, 3, 4 are the same values onMove switches on.
        optionButton = new Widget(FieldAccessors.getOptionLabel(), 0, this);
        nextButton = new Widget(FieldAccessors.getNextLabel(), 1, this);
        backButton = new Widget(ListAccessors.getBackLabel(), -1, this);
        pageButton = new Widget(ByteReader.getPageLabel(), 2, this);
        deleteButton = new Widget(GuardedAccessors.getDeleteLabel(), 3, this);
        closeButton = new Widget(FieldAccessors.getCloseLabel(), 4, this);
        // Touch scrolling covers the area below the tab row, which is three tab heights shorter
        // than the panel.
        ball = new BallState(getX(this), getY(this) + getItemHeight(this), getWidth(this), getHeight(this) - getItemHeight(this) * 3, 0, 0, 0);
        ScrollController sc = getScroll(this);
        int left = getX(this);
        int w = getWidth(this);
        int top = getY(this);
        int w2 = getItemHeight(this);
        // This local shadows the cellSize field. It is the scroll track length: the panel height
        // less one tab, the bar height and 25 pixels.
        int cellSize = getHeight(this) - getItemHeight(this) - ByteReader.getBarHeight() - 25;
        // viewHeight carries a colour, which paint passes to setColor for the scroll bar, while
        // viewWidth carries the track length.
        int minY = ByteReader.getColors()[9];
        sc.anchorX = left + w - 6;
        sc.anchorY = top + w2 + 10;
        sc.viewWidth = cellSize;
        sc.viewHeight = minY;
        // The thumb can travel the track length less its own height, since paint draws the thumb
        // EntryUtil.getTabSize() pixels tall.
        sc.scrollFrames = cellSize - EntryUtil.getTabSize();
        ObjectAccessors.register(this);
    }

    public static void initStatics() {
        selectedIndex = 0;
        // Fills the shared list from the first 18 table values, and the selection restarts at the
        // first entry.
        entries = new ObjectList(EntryUtil.decode(getLookupTable(), 0, 18, 1790));
    }

    /**
     * Drops all shared state; initStatics and a new constructor call rebuild the list and the
     * widgets.
     */
    public static void clearStatics() {
        selectedIndex = 0;
        entries = null;
        labels = null;
        current = null;
        optionButton = null;
        nextButton = null;
        backButton = null;
        pageButton = null;
        deleteButton = null;
        closeButton = null;
    }

    /**
     * Returns the table only when GuardedAccessors.guardSign() is zero or below, and null
     * otherwise. The widget getters below follow the same pattern, each with its own check.
     */
    public static short[] getLookupTable() {
        return GuardedAccessors.guardSign() <= 0 ? lookupTable : null;
    }

    public static int getSelectedIndex() {
        return ListAccessors.getMode() > 0 ? selectedIndex : 0;
    }

    public static Widget getNextButton() {
        return GuardedAccessors.guardSign() <= 0 ? nextButton : null;
    }

    public static Widget getBackButton() {
        return StaticGuards.signOf() > 0 ? backButton : null;
    }

    public static Widget getPageButton() {
        return GuardedAccessors.guardSign() <= 0 ? pageButton : null;
    }

    public static Widget getDeleteButton() {
        return FieldAccessors.checkStateA() >= 0 ? deleteButton : null;
    }

    public static Widget getCloseButton() {
        return ByteReader.flagValue() <= 0 ? closeButton : null;
    }

    /**
     * Reapplies the label text of all six soft keys, taking the option widget from
     * EntryUtil.getOptionButton(). The widgets must already exist from a constructor call.
     */
    public static void setButtonLabels() {
        EntryUtil.getOptionButton().label = FieldAccessors.getOptionLabel();
        getNextButton().label = FieldAccessors.getNextLabel();
        getBackButton().label = ListAccessors.getBackLabel();
        getPageButton().label = ByteReader.getPageLabel();
        getDeleteButton().label = GuardedAccessors.getDeleteLabel();
        getCloseButton().label = FieldAccessors.getCloseLabel();
    }

    private void drawFocusFrame(TileRenderer canvas, int x, int y, int w, int h, boolean pending, int code) {
        // Pending tabs blink: the fill shows for four frames out of every eight, and adding code
        // shifts the phase for each entry. With counter 10 and code 3, 13 % 8 = 5, so this frame
        // draws no fill.
        if (pending && (FieldAccessors.getFrameCounter() + code) % 8 < 4) {
            // Set to 10 while a tab blinks, the same value each selection change sets.
            GameScreen4.delay = 10;
            if (GuardedAccessors.isPlainMode()) {
                // The fill stays inside the frame: one pixel in from the sides and top, and cursor
                // pixels short of the bottom.
                EntryUtil.fillBar(canvas, x + 1, y + 1, w - 2, h - getCursor(this) - 1, 3);
            } else {
                GuardedAccessors.drawRegion(canvas, ObjectAccessors.getImages()[10], 0, 0, w - 2, h - getCursor(this) - 1, 0, x + 1, y + 1, 0);
            }
        }
        // Draws the left, top and right edges only; the bottom edge is left open.
        Draw.fillRect(canvas, x, y + 1, 1, h - 1);
        Draw.fillRect(canvas, x + 1, y, w - 2, 1);
        Draw.fillRect(canvas, x + w - 1, y + 1, 1, h - 1);
    }

    /**
     * Static entry point used by paint; it draws only when Accessors.isAccessible() is zero or
     * more.
     */
    public static void drawFocusFrameGuarded(Object view, Object canvas, int x, int y, int w, int h, boolean pending, int code) {
        if (Accessors.isAccessible() >= 0) {
            ((BoardView) view).drawFocusFrame((TileRenderer) canvas, x, y, w, h, pending, code);
        }
    }

    @Override
    public final void paint(TileRenderer canvas) {
        FieldAccessors.beginFrame(canvas);
        // Clears the panel plus a 10-pixel border, including the title strip above it.
        Accessors.fillRect(canvas, getX(this) - 10, getY(this) - ByteReader.getTitleHeight() - 6, getWidth(this) + 20, getHeight(this) + ByteReader.getTitleHeight() + 12, 0);
        if (GuardedAccessors.isPlainMode()) {
            int dx = getX(this);
            int dy = getY(this);
            EntryUtil.fillBar(canvas, dx, dy + getItemHeight(this), getWidth(this), getHeight(this) - getItemHeight(this), 2);
        } else {
            int dh = getHeight(this);
            int dh2 = getItemHeight(this);
            // Tiles the body with 32-pixel images starting below the tab row. The last column and
            // row are pulled back to end flush with the right and bottom edges. For width 240,
            // columns start at 0, 32, …, 192, and the last one at 208, overlapping the previous
            // tile instead of spilling past the panel.
            int dw = getWidth(this) / 32;
            int dh3 = (dh - dh2) / 32;
            for (int i = 0; i <= dw; ++i) {
                for (int j = 0; j <= dh3; ++j) {
                    if (i == dw) {
                        if (j == dh3) {
                            Draw.drawImage(canvas, ObjectAccessors.getImages()[2], getX(this) + getWidth(this) - 32, getY(this) + getHeight(this) - 32, 0);
                            continue;
                        }
                        Draw.drawImage(canvas, ObjectAccessors.getImages()[2], getX(this) + getWidth(this) - 32, getY(this) + getItemHeight(this) + (j << 5), 0);
                        continue;
                    }
                    if (j == dh3) {
                        Draw.drawImage(canvas, ObjectAccessors.getImages()[2], getX(this) + (i << 5), getY(this) + getHeight(this) - 32, 0);
                        continue;
                    }
                    Draw.drawImage(canvas, ObjectAccessors.getImages()[2], getX(this) + (i << 5), getY(this) + getItemHeight(this) + (j << 5), 0);
                }
            }
        }
        // The title is centred above the panel, a quarter of the title height below the top of the
        // strip.
        GuardedAccessors.drawTitle(canvas, ObjectAccessors.getTitle(), getX(this) + getWidth(this) / 2, getY(this) - ByteReader.getTitleHeight() + ByteReader.getTitleHeight() / 4, 2, 0);
        int canvasX = getX(this) + getStartX(this);
        int canvasY = getY(this) + getCursor(this);
        if (EntryUtil.size(GuardedAccessors.getEntries()) > 0 && FieldAccessors.getCurrent() != null) {
            if (getVisibleStart(this) > 0) {
                ImageAsset image = ObjectAccessors.getImages()[13];
                // While a hidden pending entry lies to the left, the arrow switches between frame
                // y 16 and 0 every three frames; otherwise it stays on frame 0.
                int frameY = hasLeftOverflow(this) && FieldAccessors.getFrameCounter() % 6 < 3 ? 16 : 0;
                GuardedAccessors.drawRegion(canvas, image, 0, frameY, 13, 8, 6, canvasX - 6, canvasY + (getCursor(this) << 1), 3);
            }
            FieldAccessors.setColor(canvas, ByteReader.getColors()[7]);
            // tabs left of the selected one
            for (int i = getVisibleStart(this); i < getSelectedIndex(); ++i) {
                ScriptEntry listed = (ScriptEntry) EntryUtil.get(GuardedAccessors.getEntries(), i);
                drawFocusFrameGuarded(this, canvas, canvasX, canvasY, getItemHeight(this), getItemHeight(this), isPending(listed), getCode(listed));
                BitmapFont sprite = ObjectAccessors.getSmallFont();
                String label = getLabels()[i];
                int halfSize = getItemHeight(this) / 2;
                StaticGuards.drawText(sprite, canvas, label, canvasX + halfSize, getItemHeight(this) / 2 + canvasY - 7, 2, true);
                canvasX += getItemHeight(this) - 1;
            }
            // lastY holds the x of the selected tab's left edge, not a y. update2 hit-tests
            // against it and the title bar below is drawn from it.
            lastY = canvasX;
            // Steps over the wide selected tab, keeping the same one-pixel overlap as the small
            // tabs.
            canvasX += getPadding(this) - 1;
            // tabs right of the selected one
            for (int i = getSelectedIndex() + 1; i < getVisibleEnd(this); ++i) {
                ScriptEntry entry = (ScriptEntry) EntryUtil.get(GuardedAccessors.getEntries(), i);
                drawFocusFrameGuarded(this, canvas, canvasX, canvasY, getItemHeight(this), getItemHeight(this), isPending(entry), getCode(entry));
                BitmapFont sprite = ObjectAccessors.getSmallFont();
                String label = getLabels()[i];
                int xoff = getItemHeight(this) / 2;
                StaticGuards.drawText(sprite, canvas, label, canvasX + xoff, getItemHeight(this) / 2 + canvasY - 7, 2, true);
                canvasX = getItemHeight(this) - 1 + canvasX;
            }
            // Shows a right arrow when tabs exist past the window. It blinks between frames 24 and
            // 8 when hidden pending entries lie there.
            if (getVisibleEnd(this) < EntryUtil.size(GuardedAccessors.getEntries())) {
                ImageAsset image = ObjectAccessors.getImages()[13];
                int frameY = hasRightOverflow(this) && FieldAccessors.getFrameCounter() % 6 < 3 ? 24 : 8;
                GuardedAccessors.drawRegion(canvas, image, 0, frameY, 13, 8, 6, canvasX + 7, canvasY + (getCursor(this) << 1), 3);
            }
            int tabLeft = getLastY(this);
            int barY = canvasY - 1;
            int barWidth = getPadding(this);
            // Title bar behind the selected tab, padding wide and 32 pixels high.
            if (GuardedAccessors.isPlainMode()) {
                EntryUtil.fillBar(canvas, tabLeft, barY, barWidth, 32, 2);
            } else {
                // Image 9 caps the left end, and a transformed region of it caps the right end at
                // tabLeft + barWidth - 32. With padding 60 the loop runs for i = 0 and 1 only, so
                // no middle tile is drawn; below 32 only the left cap is drawn.
                for (int i = 0; i <= barWidth / 32; ++i) {
                    if (i == 0) {
                        Draw.drawImage(canvas, ObjectAccessors.getImages()[9], tabLeft, barY, 0);
                        continue;
                    }
                    if (i == barWidth / 32) {
                        GuardedAccessors.drawRegion(canvas, ObjectAccessors.getImages()[9], 0, 0, 32, 32, 2, tabLeft + barWidth - 32, barY, 0);
                        continue;
                    }
                    Draw.drawImage(canvas, ObjectAccessors.getImages()[2], (i << 5) + tabLeft, barY, 0);
                }
            }
            // Names narrower than the tab less 4 pixels are shown whole. Longer names are cut, and
            // since subtraction binds tighter than the shift, the length is (maxCols - 1) << 1: 8
            // characters when maxCols is 5. The suffix from table entries 18–19 is then appended.
            String label = EntryUtil.measureText(GuardedAccessors.getBoldFont(), getName(FieldAccessors.getCurrent())) < getPadding(this) - 4 ? getName(FieldAccessors.getCurrent()) : Draw.toStringBuf(EntryUtil.append(new StringBuffer(EntryUtil.getString(ByteReader.substring(getName(FieldAccessors.getCurrent()), 0, getMaxCols(this) - 1 << 1))), EntryUtil.decode(getLookupTable(), 18, 2, 911)));
            BitmapFont sprite = GuardedAccessors.getBoldFont();
            int halfSize = getPadding(this) / 2;
            StaticGuards.drawText(sprite, canvas, label, getLastY(this) + halfSize, getItemHeight(this) / 2 + canvasY - 7, 2, true);
            canvasY += getItemHeight(this);
            // The body frame reaches the panel bottom less 7 pixels, and 17 more for type 0
            // entries, which leaves room for the input painted at the end.
            ObjectAccessors.drawFrameBar(canvas, getX(this), canvasY, getWidth(this), getHeight(this) - getItemHeight(this) - 7 - (ByteReader.getType(FieldAccessors.getCurrent()) == 0 ? 17 : 0));
            // Shifts drawing up by the scroll offset so each line can be placed at its absolute y.
            Draw.translate(canvas, 0, -ObjectAccessors.getOffset(getViewport(this)));
            startIndex = ObjectAccessors.getOffset(getViewport(this)) / ByteReader.getLineHeight() - 2;
            if (getStartIndex(this) < 0) {
                startIndex = 0;
            }
            endIndex = getStartIndex(this) + getSpan(this);
            for (int i = getStartIndex(this); i <= getEndIndex(this); ++i) {
                if (i >= EntryUtil.size(ObjectAccessors.getLines(FieldAccessors.getCurrent())) || i < 0) continue;
                KeyLabel kl = (KeyLabel) EntryUtil.get(ObjectAccessors.getLines(FieldAccessors.getCurrent()), i);
                BitmapFont font = GuardedAccessors.getFont(EntryUtil.getStyle(kl));
                String text = StaticGuards.getText(kl);
                int targetX = getX(this);
                StaticGuards.drawText(font, canvas, text, getCursor(this) + targetX, canvasY + 2 + ByteReader.getLineHeight() * i, 0, true);
            }
            FieldAccessors.beginFrame(canvas);
            // The scroll bar appears only when content overflows. It is an outlined track at the
            // anchor, viewWidth tall, with a thumb at anchorY + scrollSpeed, the offset that
            // recycle derives.
            if (Accessors.getLength(getViewport(this)) > 0) {
                ScrollController item = getScroll(this);
                FieldAccessors.setColor(canvas, getViewHeight(item));
                Draw.fillRect(canvas, getAnchorX(item) - 2, getAnchorY(item) - 1, 3, 1);
                Draw.fillRect(canvas, getAnchorX(item) - 3, getAnchorY(item), 1, getViewWidth(item) - 1);
                Draw.fillRect(canvas, getAnchorX(item) + 1, getAnchorY(item), 1, getViewWidth(item) - 1);
                Draw.fillRect(canvas, getAnchorX(item) - 2, getAnchorY(item) + getViewWidth(item) - 1, 3, 1);
                int thumbX = getAnchorX(item);
                int thumbY = getAnchorY(item);
                Draw.fillRect(canvas, thumbX - 2, getScrollSpeed(item) + thumbY, 3, EntryUtil.getTabSize());
            }
            if (ByteReader.getType(FieldAccessors.getCurrent()) == 0) {
                GuardedAccessors.paintInput(FieldAccessors.getScreen(FieldAccessors.getCurrent()), canvas);
            }
        } else {
            // With no entries or no current entry, only a centred message is drawn.
            int dh = getItemHeight(this);
            BitmapFont sprite = Accessors.getFont();
            String text = ListAccessors.getEmptyText();
            int halfSize = getWidth(this) / 2;
            StaticGuards.drawText(sprite, canvas, text, getX(this) + halfSize, dh + canvasY + 2, 2, true);
        }
        super.paint(canvas);
    }

    public static String[] getLabels() {
        return Draw.checkSign() >= 0 ? labels : null;
    }

    /**
     * Looks for a tab named typeTag. A match takes the new text and returns before the labels or
     * the window are touched; with no match, a new tab is created at the end of the list.
     */
    public final void addEntry(String typeTag, String cssClass, String content, byte code, boolean select) {
        for (int i = 0; i < EntryUtil.size(GuardedAccessors.getEntries()); ++i) {
            ScriptEntry item = (ScriptEntry) EntryUtil.get(GuardedAccessors.getEntries(), i);
            if (StaticGuards.compare(getName(item), typeTag) != 0) continue;
            if (select) {
                selectedIndex = i;
            }
            if (ByteReader.length(content) > 0) {
                ListAccessors.setEntryText(item, Draw.toStringBuf(EntryUtil.append(new StringBuffer(EntryUtil.getString(cssClass)), content)), typeTag);
                // Width / 5 shifted left once is two fifths of the text area, so 240 gives 96. A
                // new tab below uses half the width, and only the first wrapped line is added in
                // either case.
                int maxWidth = EntryUtil.widthOf(Draw.getTextArea()) / 5 << 1;
                String text = ListAccessors.wrapText(Accessors.getFont(), content, maxWidth)[0];
                FieldAccessors.addLine(Draw.getTextArea(), typeTag, (byte) 0, text, 0);
            }
            return;
        }
        ScriptEntry entry = new ScriptEntry(typeTag, code);
        // A new tab with code 0 starts with its name behind a prefix as its text.
        if (code == 0) {
            ListAccessors.setEntryText(entry, Draw.toStringBuf(EntryUtil.append(new StringBuffer(EntryUtil.getString(EntryUtil.getPrefix())), typeTag)), typeTag);
        }
        if (ByteReader.length(content) > 0) {
            ListAccessors.setEntryText(entry, Draw.toStringBuf(EntryUtil.append(new StringBuffer(EntryUtil.getString(cssClass)), content)), typeTag);
            int maxWidth = EntryUtil.widthOf(Draw.getTextArea()) / 2;
            String text = ListAccessors.wrapText(Accessors.getFont(), content, maxWidth)[0];
            FieldAccessors.addLine(Draw.getTextArea(), typeTag, (byte) 0, text, 0);
        }
        ListAccessors.add(GuardedAccessors.getEntries(), entry);
        // The entry count has changed, so the labels are rebuilt and the window recomputed:
        // centred on the selection, clamped at the end and shifted back. Size 12, cellSize 9 and
        // selection 10 give start 6 and end 15, then end 12 and start 3.
        rebuildLabelsIfReady();
        visibleStart = getSelectedIndex() - getCellSize(this) / 2;
        if (getVisibleStart(this) < 0) {
            visibleStart = 0;
        }
        visibleEnd = getVisibleStart(this) + getCellSize(this);
        if (getVisibleEnd(this) > EntryUtil.size(GuardedAccessors.getEntries())) {
            visibleEnd = EntryUtil.size(GuardedAccessors.getEntries());
            visibleStart = getVisibleEnd(this) - getCellSize(this);
            if (getVisibleStart(this) < 0) {
                visibleStart = 0;
            }
        }
        // Selecting the new tab points at the last index, where it was just added; current is not
        // reloaded here.
        if (select) {
            selectedIndex = EntryUtil.size(GuardedAccessors.getEntries()) - 1;
        }
    }

    /**
     * The first entry whose name compares equal wins. With no match the selection is unchanged,
     * and current is not reloaded in either case.
     */
    public static void selectByName(String name) {
        for (int i = 0; i < EntryUtil.size(GuardedAccessors.getEntries()); ++i) {
            if (StaticGuards.compare(getName((ScriptEntry) EntryUtil.get(GuardedAccessors.getEntries(), i)), name) != 0) continue;
            selectedIndex = i;
            break;
        }
    }

    @Override
    public final void onIndex(int index) {
        // Keys go to the input screen of a type 0 entry before the base class sees them.
        if (EntryUtil.size(GuardedAccessors.getEntries()) > 0 && FieldAccessors.getCurrent() != null && ByteReader.getType(FieldAccessors.getCurrent()) == 0) {
            ObjectAccessors.keyPressed(FieldAccessors.getScreen(FieldAccessors.getCurrent()), index);
        }
        super.onIndex(index);
    }

    @Override
    public final void recycle() {
        // In touch mode the ball position is copied into the viewport, so paint reads the offset
        // from one place in both modes.
        if (EntryUtil.isTouchMode()) {
            FieldAccessors.releaseBall(getBall(this));
            getViewport(this).posY = ByteReader.getPosY(getBall(this));
        }
        // Both flags are rebuilt from scratch on each call by scanning every entry outside the
        // window.
        hasLeftOverflow = false;
        hasRightOverflow = false;
        if (EntryUtil.size(GuardedAccessors.getEntries()) > 0 && FieldAccessors.getCurrent() != null) {
            for (int i = 0; i < EntryUtil.size(GuardedAccessors.getEntries()); ++i) {
                if ((i < getVisibleStart(this) || i >= getVisibleEnd(this)) && isPending((ScriptEntry) EntryUtil.get(GuardedAccessors.getEntries(), i))) {
                    if (i < getVisibleStart(this)) {
                        hasLeftOverflow = true;
                        continue;
                    }
                    hasRightOverflow = true;
                }
            }
            if (EntryUtil.size(GuardedAccessors.getEntries()) == 0) {
                selectedIndex = 0;
            }
            // The thumb offset is proportional to the scroll position: offset 50, travel 100 and
            // overflow length 200 give 50 * 100 / 200 = 25.
            if (Accessors.getLength(getViewport(this)) > 0) {
                ScrollController item = getScroll(this);
                int travel = ObjectAccessors.getOffset(getViewport(this));
                int overflow = Accessors.getLength(getViewport(this));
                item.scrollSpeed = travel * getScrollFrames(item) / overflow;
            }
            if (EntryUtil.isTouchMode()) {
                Accessors.updateBall(getBall(this));
            } else {
                Accessors.settleViewport(getViewport(this));
                Accessors.settleViewport(getViewport(this));
            }
            if (ByteReader.getType(FieldAccessors.getCurrent()) == 0) {
                Draw.releaseHelper(FieldAccessors.getScreen(FieldAccessors.getCurrent()));
            }
        } else if (FieldAccessors.getCurrent() == null) {
            if (EntryUtil.size(GuardedAccessors.getEntries()) > 0) {
                selectedIndex = 0;
                current = (ScriptEntry) EntryUtil.get(GuardedAccessors.getEntries(), getSelectedIndex());
                reloadSelectionGuarded(this);
            }
        }
        EntryUtil.refreshBoard(this);
        StaticGuards.endFrame(this);
        super.recycle();
    }

    public final void onLinesAdded(int count) {
        if (EntryUtil.isTouchMode()) {
            // The range is set to the entry's total before the near-bottom check.
            getBall(this).rate = getTotal(FieldAccessors.getCurrent());
            // Keeps new lines in view only when the body was already near the end: if the position
            // plus a quarter of the panel height passes the range, the target moves down by count
            // lines. For example, 3 lines of 14 pixels move it 42.
            if (ByteReader.getPosY(getBall(this)) + getHeight(this) / 4 > Accessors.getRange(getBall(this)) && Accessors.getRange(getBall(this)) > 0) {
                BallState state = getBall(this);
                state.targetPosition = StaticGuards.getScrollY(state) + ByteReader.getLineHeight() * count;
            }
        } else {
            getViewport(this).viewHeight = getTotal(FieldAccessors.getCurrent());
            if (ObjectAccessors.getOffset(getViewport(this)) + getHeight(this) / 4 > Accessors.getLength(getViewport(this))) {
                Viewport view = getViewport(this);
                view.anchorY = GuardedAccessors.getScrollY(view) + ByteReader.getLineHeight() * count;
            }
        }
    }

    @Override
    public final void onMove(int id, int arg) {
        switch (id) {
            case -1:
                ObjectAccessors.closeScreen();
                break;
            case 0:
                // Sends the looked-up input text to the current entry.
                FieldAccessors.submit(FieldAccessors.getCurrent(), StaticGuards.lookup(ByteReader.getInputText()));
                break;
            // Removes the selected entry. The selection then steps back one unless it is at 0, so
            // it lands on the tab before the removed one.
            case 1:
                // An out-of-range selection returns without reaching super.onMove.
                if (getSelectedIndex() >= 0 && getSelectedIndex() < EntryUtil.size(GuardedAccessors.getEntries())) {
                    ScriptEntry entry = (ScriptEntry) EntryUtil.get(GuardedAccessors.getEntries(), getSelectedIndex());
                    if (entry != null) {
                        // An ActionRequest found under the same name, if any, is marked changed.
                        ActionRequest contact = StaticGuards.find(getName(entry), (byte) 0);
                        if (contact != null) {
                            contact.changed = true;
                        }
                        ListAccessors.removeAt(GuardedAccessors.getEntries(), getSelectedIndex());
                        if (getSelectedIndex() > 0) {
                            selectedIndex = getSelectedIndex() - 1;
                        }
                        // With the list empty there is no current entry: the left and center slots
                        // are cleared and the back button goes on the right.
                        if (EntryUtil.size(GuardedAccessors.getEntries()) == 0) {
                            current = null;
                            leftSlot = null;
                            centerSlot = null;
                            rightSlot = getBackButton();
                            break;
                        }
                        reloadSelectionGuarded(this);
                    }
                    break;
                }
                return;
            case 2: {
                // In touch mode, the last remaining tab closes the screen directly.
                if (EntryUtil.isTouchMode() && EntryUtil.size(GuardedAccessors.getEntries()) == 1) {
                    ObjectAccessors.closeScreen();
                    return;
                }
                // Builds a menu titled from table entries 20–31. nextButton is offered only when
                // the selection is past the first tab.
                ObjectList menu = new ObjectList(Accessors.decode(getLookupTable(), 20, 12, 1717));
                if (getSelectedIndex() > 0) {
                    ListAccessors.add(menu, getNextButton());
                }
                ListAccessors.add(menu, getBackButton());
                StaticGuards.showMenu(Draw.getDisplay(), menu, 2, ObjectAccessors.getTitle(), false, null);
                break;
            }
            case 3:
                // Kinds 1 and 2 both pass the current entry's text to the session, then focus
                // moves to nextButton.
                Draw.open(StaticGuards.getSession(), (byte) 1, getTarget(FieldAccessors.getCurrent()));
                Draw.select(getNextButton());
                break;
            case 4:
                Draw.open(StaticGuards.getSession(), (byte) 2, getTarget(FieldAccessors.getCurrent()));
                Draw.select(getNextButton());
                break;
            default:
                break;
        }
        super.onMove(id, arg);
    }

    /**
     * Makes the selected entry current and brings the soft-key slots, scroll position, tab window
     * and labels in line with it. Key, pointer, removal, recycle and activate selection changes
     * all end here.
     */
    private void reloadSelection() {
        current = (ScriptEntry) EntryUtil.get(GuardedAccessors.getEntries(), getSelectedIndex());
        if (Draw.getPageRef(this) == null) {
            leftSlot = getPageButton();
        }
        // Type 0 entries have an input screen, type 2 entries get delete and close, and any other
        // type has no center or right button.
        if (ByteReader.getType(FieldAccessors.getCurrent()) == 0) {
            ObjectAccessors.setFont(FieldAccessors.getScreen(FieldAccessors.getCurrent()), EntryUtil.getDefaultFont());
            if (!EntryUtil.isTouchMode()) {
                EntryUtil.setFlag(FieldAccessors.getScreen(FieldAccessors.getCurrent()), true);
                centerSlot = EntryUtil.getOptionButton();
                rightSlot = StaticGuards.getInputButton(FieldAccessors.getScreen(FieldAccessors.getCurrent()));
            }
        } else if (ByteReader.getType(FieldAccessors.getCurrent()) == 2) {
            centerSlot = getDeleteButton();
            rightSlot = getCloseButton();
        } else {
            centerSlot = null;
            rightSlot = null;
        }
        // Opening a tab with a positive code marks it read by setting code to -1 and pending to
        // false. This stops its blinking and removes it from the overflow scan.
        if (getCode(FieldAccessors.getCurrent()) > 0) {
            FieldAccessors.getCurrent().code = (byte) -1;
            FieldAccessors.getCurrent().pending = false;
        }
        // Scrolls to the end: with total 300 and height 200 the lower bound target is 250, and the
        // anchor is 300.
        if (getTotal(FieldAccessors.getCurrent()) > 0) {
            int target = getTotal(FieldAccessors.getCurrent()) - getHeight(this) / 4;
            if (target < 0) {
                target = 0;
            }
            if (EntryUtil.isTouchMode()) {
                getBall(this).rate = getTotal(FieldAccessors.getCurrent());
                getBall(this).targetPosition = getTotal(FieldAccessors.getCurrent());
            } else {
                GuardedAccessors.setBounds(getViewport(this), 0, getTotal(FieldAccessors.getCurrent()), 0, target);
                getViewport(this).anchorY = getTotal(FieldAccessors.getCurrent());
            }
        } else if (EntryUtil.isTouchMode()) {
            getBall(this).rate = 0;
            getBall(this).targetPosition = 0;
        } else {
            GuardedAccessors.setBounds(getViewport(this), 0, 0, 0, 0);
        }
        visibleStart = getSelectedIndex() - getCellSize(this) / 2;
        if (getVisibleStart(this) < 0) {
            visibleStart = 0;
        }
        visibleEnd = getVisibleStart(this) + getCellSize(this);
        if (getVisibleEnd(this) > EntryUtil.size(GuardedAccessors.getEntries())) {
            visibleEnd = EntryUtil.size(GuardedAccessors.getEntries());
            visibleStart = getVisibleEnd(this) - getCellSize(this);
            if (getVisibleStart(this) < 0) {
                visibleStart = 0;
            }
        }
        rebuildLabelsIfReady();
        GameScreen4.delay = 10;
    }

    /**
     * Runs reloadSelection only when EntryUtil.checkState() is negative.
     */
    public static void reloadSelectionGuarded(Object view) {
        if (EntryUtil.checkState() < 0) {
            ((BoardView) view).reloadSelection();
        }
    }

    /**
     * Allocates one label per entry: the name itself when it has at most four characters,
     * otherwise its first four, so "general" becomes "gene".
     */
    private static void rebuildLabels() {
        labels = new String[EntryUtil.size(GuardedAccessors.getEntries())];
        for (int i = 0; i < getLabels().length; ++i) {
            ScriptEntry item = (ScriptEntry) EntryUtil.get(GuardedAccessors.getEntries(), i);
            if (ByteReader.length(getName(item)) <= 4) {
                getLabels()[i] = getName(item);
                continue;
            }
            getLabels()[i] = ByteReader.substring(getName(item), 0, 4);
        }
    }

    public static void rebuildLabelsIfReady() {
        if (Accessors.isAccessible() >= 0) {
            rebuildLabels();
        }
    }

    /**
     * Only entries over 80 lines change: 95 lines means 15 removals from the front, after which
     * the entry is marked dirty.
     */
    public static void trimEntries() {
        for (int i = 0; i < EntryUtil.size(GuardedAccessors.getEntries()); ++i) {
            ScriptEntry item = (ScriptEntry) EntryUtil.get(GuardedAccessors.getEntries(), i);
            int len = EntryUtil.size(ObjectAccessors.getLines(item));
            if (len > 80) {
                // drop the oldest lines so that 80 remain
                for (int j = 0; j < len - 80; ++j) {
                    ListAccessors.removeAt(ObjectAccessors.getLines(item), 0);
                }
                EntryUtil.markDirty(item);
            }
        }
    }

    /**
     * Does nothing on an empty list. Otherwise it loads a valid selection, resetting an
     * out-of-range index to 0, and puts the page button in the left slot; in touch mode the button
     * is also placed at the panel's top-right corner.
     */
    public final void activate() {
        if (EntryUtil.size(GuardedAccessors.getEntries()) == 0) {
            return;
        }
        if (FieldAccessors.getCurrent() == null && EntryUtil.size(GuardedAccessors.getEntries()) > 0) {
            if (getSelectedIndex() < 0 || getSelectedIndex() >= EntryUtil.size(GuardedAccessors.getEntries())) {
                selectedIndex = 0;
            }
            current = (ScriptEntry) EntryUtil.get(GuardedAccessors.getEntries(), getSelectedIndex());
            reloadSelectionGuarded(this);
        }
        if (FieldAccessors.getCurrent() != null) {
            reloadSelectionGuarded(this);
        }
        if (EntryUtil.isTouchMode()) {
            EntryUtil.placeButton(getPageButton(), getX(this) + getWidth(this) - 12, getY(this) - 14, StaticGuards.getIcon(), EntryUtil.getDefaultFont());
        }
        leftSlot = getPageButton();
    }

    @Override
    public final void update() {
        if (EntryUtil.size(GuardedAccessors.getEntries()) > 0 && FieldAccessors.getCurrent() != null) {
            int index = getSelectedIndex();
            // Flag indices 4 and 6 step the selection left and right, and 2 and 8 scroll by one
            // line. Each handled key is consumed so it acts once.
            if (ListAccessors.flagValues()[4]) {
                if (getSelectedIndex() != 0) {
                    selectedIndex = getSelectedIndex() - 1;
                }
                Accessors.consumeKey(4);
            } else if (ListAccessors.flagValues()[6]) {
                selectedIndex = getSelectedIndex() + 1;
                Accessors.consumeKey(6);
            }
            // Stepping right can pass the last index, and clampIndex brings the value back into
            // 0..size - 1.
            selectedIndex = StaticGuards.clampIndex(getSelectedIndex(), EntryUtil.size(GuardedAccessors.getEntries()) - 1, true);
            if (ListAccessors.flagValues()[2]) {
                Viewport item = getViewport(this);
                // Scrolling up stops at 0, and scrolling down stops at the viewport length.
                item.anchorY = GuardedAccessors.getScrollY(item) - ByteReader.getLineHeight();
                if (GuardedAccessors.getScrollY(getViewport(this)) < 0) {
                    getViewport(this).anchorY = 0;
                }
                Accessors.consumeKey(2);
            } else if (ListAccessors.flagValues()[8]) {
                Viewport item = getViewport(this);
                item.anchorY = GuardedAccessors.getScrollY(item) + ByteReader.getLineHeight();
                if (GuardedAccessors.getScrollY(getViewport(this)) > Accessors.getLength(getViewport(this))) {
                    getViewport(this).anchorY = Accessors.getLength(getViewport(this));
                }
                Accessors.consumeKey(8);
            }
            // Reloads only when the index moved, so a key pressed at either end of the row changes
            // nothing.
            if (index != getSelectedIndex()) {
                reloadSelectionGuarded(this);
            }
        }
        super.update();
    }

    @Override
    public final void update2() {
        if (EntryUtil.size(GuardedAccessors.getEntries()) > 0 && FieldAccessors.getCurrent() != null) {
            int newIndex;
            if (ByteReader.getType(FieldAccessors.getCurrent()) == 0) {
                ByteReader.resetFocus(FieldAccessors.getScreen(FieldAccessors.getCurrent()));
            }
            // A pointer tap in the tab row picks a tab by position, measured from the selected
            // tab's left edge.
            if (FrameBridge.isPointerEvent()) {
                int x = getX(this);
                int y = getY(this);
                int cellStart = getStartX(this) + x;
                int cellEnd = getPadding(this) + ((getCellSize(this) - 1) * (getItemHeight(this) - 1) + cellStart);
                newIndex = getSelectedIndex();
                if (EntryUtil.isInside(getX(this), y, getWidth(this), getItemHeight(this))) {
                    if (GuardedAccessors.getPointerX() < getLastY(this) && GuardedAccessors.getPointerX() > cellStart) {
                        // Java division truncates toward zero. With lastY 100 and a step of 19, x
                        // 90 gives 0 - 1, one tab left, and x 75 gives -1 - 1, two tabs left.
                        newIndex = getSelectedIndex() + (GuardedAccessors.getPointerX() - getLastY(this)) / (getItemHeight(this) - 1) - 1;
                        GameScreen4.delay = 10;
                    } else if (GuardedAccessors.getPointerX() > getLastY(this) + getPadding(this) && GuardedAccessors.getPointerX() < cellEnd) {
                        // The right side counts from the selected tab's right edge: padding 60 and
                        // x 165 give 5 / 19 + 1, one tab right.
                        newIndex = getSelectedIndex() + (GuardedAccessors.getPointerX() - getLastY(this) - getPadding(this)) / (getItemHeight(this) - 1) + 1;
                    } else if (GuardedAccessors.getPointerX() < cellStart) {
                        // Taps beyond either end of the row jump a whole window left or right, and
                        // clampIndex below keeps the result in range.
                        newIndex = getSelectedIndex() - getCellSize(this);
                    } else if (GuardedAccessors.getPointerX() > cellEnd) {
                        newIndex = getSelectedIndex() + getCellSize(this);
                    }
                }
                int newIdx = StaticGuards.clampIndex(newIndex, EntryUtil.size(GuardedAccessors.getEntries()) - 1, false);
                if (newIdx != getSelectedIndex()) {
                    selectedIndex = newIdx;
                    reloadSelectionGuarded(this);
                    GameState.scrollActive = false;
                    GameScreen4.delay = 10;
                }
            }
        }
        super.update2();
    }

    /**
     * Pending reads as false unless Draw.checkSign() is positive. Each accessor below likewise
     * returns the field of the cast reference when its own check passes, and 0, false or null
     * otherwise.
     */
    public static boolean isPending(Object ref) {
        return Draw.checkSign() > 0 ? ((ScriptEntry) ref).pending : false;
    }

    public static int getAnchorX(Object ref) {
        return ByteReader.flagValue() <= 0 ? ((ScrollController) ref).anchorX : 0;
    }

    public static int getAnchorY(Object ref) {
        return StaticGuards.signOf() > 0 ? ((ScrollController) ref).anchorY : 0;
    }

    public static int getViewWidth(Object ref) {
        return ListAccessors.getMode() > 0 ? ((ScrollController) ref).viewWidth : 0;
    }

    public static int getViewHeight(Object ref) {
        return FieldAccessors.checkStateA() >= 0 ? ((ScrollController) ref).viewHeight : 0;
    }

    public static int getScrollSpeed(Object ref) {
        return FieldAccessors.checkStateA() > 0 ? ((ScrollController) ref).scrollSpeed : 0;
    }

    public static int getScrollFrames(Object ref) {
        return ByteReader.flagValue() < 0 ? ((ScrollController) ref).scrollFrames : 0;
    }

    public static byte getCode(Object ref) {
        return ByteReader.flagValue() <= 0 ? ((ScriptEntry) ref).code : 0;
    }

    public static String getName(Object ref) {
        return StaticGuards.signOf() >= 0 ? ((ScriptEntry) ref).name : null;
    }

    public static String getTarget(Object ref) {
        return ByteReader.flagValue() <= 0 ? ((ScriptEntry) ref).text : null;
    }

    public static int getTotal(Object ref) {
        return StaticGuards.signOf() > 0 ? ((ScriptEntry) ref).total : 0;
    }

    /**
     * Geometry getters cast to BoardView or BasePanel, so callers must pass a panel.
     */
    public static ScrollController getScroll(Object ref) {
        return EntryUtil.checkState() < 0 ? ((BoardView) ref).scroll : null;
    }

    public static int getX(Object ref) {
        return EntryUtil.checkState() < 0 ? ((BasePanel) ref).x : 0;
    }

    public static int getY(Object ref) {
        return EntryUtil.checkState() < 0 ? ((BasePanel) ref).y : 0;
    }

    public static int getHeight(Object ref) {
        return StaticGuards.signOf() >= 0 ? ((BasePanel) ref).height : 0;
    }

    public static int getWidth(Object ref) {
        return EntryUtil.checkState() < 0 ? ((BasePanel) ref).width : 0;
    }

    public static int getStartX(Object ref) {
        return EntryUtil.checkState() <= 0 ? ((BoardView) ref).startX : 0;
    }

    public static int getLastY(Object ref) {
        return Accessors.isAccessible() >= 0 ? ((BoardView) ref).lastY : 0;
    }

    public static int getPadding(Object ref) {
        return ByteReader.flagValue() <= 0 ? ((BoardView) ref).padding : 0;
    }

    public static int getCursor(Object ref) {
        return EntryUtil.checkState() <= 0 ? ((BoardView) ref).cursor : 0;
    }

    public static int getItemHeight(Object ref) {
        return ByteReader.flagValue() <= 0 ? ((BoardView) ref).itemHeight : 0;
    }

    public static BallState getBall(Object ref) {
        return StaticGuards.signOf() > 0 ? ((BoardView) ref).ball : null;
    }

    public static int getSpan(Object ref) {
        return GuardedAccessors.guardSign() <= 0 ? ((BoardView) ref).span : 0;
    }

    public static int getVisibleStart(Object ref) {
        return GuardedAccessors.guardSign() <= 0 ? ((BoardView) ref).visibleStart : 0;
    }

    public static int getVisibleEnd(Object ref) {
        return StringDecoder.guardLevel() <= 0 ? ((BoardView) ref).visibleEnd : 0;
    }

    public static int getCellSize(Object ref) {
        return FieldAccessors.checkStateA() > 0 ? ((BoardView) ref).cellSize : 0;
    }

    public static byte getMaxCols(Object ref) {
        return GuardedAccessors.guardSign() < 0 ? ((BoardView) ref).maxCols : 0;
    }

    public static boolean hasLeftOverflow(Object ref) {
        return EntryUtil.checkState() <= 0 ? ((BoardView) ref).hasLeftOverflow : false;
    }

    public static boolean hasRightOverflow(Object ref) {
        return Draw.checkSign() >= 0 ? ((BoardView) ref).hasRightOverflow : false;
    }

    public static int getStartIndex(Object ref) {
        return EntryUtil.checkState() < 0 ? ((BoardView) ref).startIndex : 0;
    }

    public static int getEndIndex(Object ref) {
        return ByteReader.flagValue() < 0 ? ((BoardView) ref).endIndex : 0;
    }

    public static Viewport getViewport(Object ref) {
        return FieldAccessors.checkStateA() >= 0 ? ((BoardView) ref).viewport : null;
    }

    /** Chat tabs holding lines not read yet. */
    public static int countPending() {
        // Reads the entries field directly rather than through GuardedAccessors, so a null list
        // counts as 0.
        int count = 0;
        if (entries != null) {
            for (int i = 0; i < entries.size(); i++) {
                if (((ScriptEntry) entries.get(i)).pending) {
                    count++;
                }
            }
        }
        return count;
    }
}
