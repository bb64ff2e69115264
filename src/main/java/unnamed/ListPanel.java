/*
 * A two-tab list screen. Mode 0 lists a left and a right group of entries, each under a header
 * strip; mode 1 lists one flat node list and expands the children of the node under the cursor.
 * The constructor lays out the panel and makes four button widgets whose action codes come back
 * through onMove. updateLayout counts the rows into lastState and the scroll extent into tick.
 * drawIcons (keys) and updateBadges (pointer) move the cursor, clamp it against lastState and call
 * resetBall, which rebuilds the selected entry and the detail pane that paint draws. The static
 * accessors read fields only when a guard check passes and return a default otherwise.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;
import com.oblano.Globals;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.GuardedAccessors;

/**
 * The cursor numbers rows across both groups in mode 0, left group first. The value equal to
 * lastState stands for the button drawn below the list.
 */
public final class ListPanel extends ItemGridWidget {

    /**
     * Overwritten by every constructor call and set to null by _clears.
     */
    static ListPanel instance;
    /**
     * The shown code only ever sets this to null.
     */
    public static String[] names;
    private ScrollController region;
    /**
     * Row index: 0 to lastState-1 are entries and lastState is the button row. drawIcons and
     * updateBadges keep it in range with clampIndex, or force it to 0 when there are no rows.
     */
    private int cursor;
    /**
     * Number of entries in the current mode, written by updateLayout. It stays 0, and paint shows
     * the empty text, until updateLayout runs.
     */
    private int lastState;
    /**
     * Scrollable extent in pixels, computed by updateLayout and never below 0. Drag scrolling in
     * updateBadges only starts while it is positive.
     */
    private int tick;
    /**
     * Horizontal offset added to the tab position, set in onShow from the screen width and the tab
     * width.
     */
    private int centerX;
    /**
     * Used as the width of each tab. updateLayout sets it to three margins.
     */
    private int itemY;
    /**
     * Written by paint with the x position of the active tab, then read back for the active bar
     * and its label.
     */
    private int itemHeight;
    private int rowHeight;
    /**
     * 0 shows the two node groups and 1 shows the flat node list. Key 6, key 4 and a tap on a tab
     * switch it.
     */
    private int mode;
    /**
     * The four buttons carry action codes 0, 1, -1 and 2, which onMove dispatches on.
     */
    private Widget firstButton;
    private Widget secondButton;
    private Widget thirdButton;
    private Widget fourthButton;
    /**
     * Top-left of the 96-pixel button below the list, recorded in list coordinates by paint.
     * updateBadges uses it for hit tests after subtracting the viewport span.
     */
    private int hitX;
    private int hitY;
    /**
     * Widgets drawn in, and updated with, the detail pane.
     */
    private ObjectList items;
    /**
     * Entry built by buildSelection for the current cursor. It is null when the cursor is on the
     * button row or outside the entries.
     */
    private Unit2 selected;
    /**
     * Drag-scroll state: scrolling is set on the first held frame, and scrollStart keeps the
     * viewport span at that moment.
     */
    private boolean scrolling;
    private int scrollStart;
    /**
     * Slices of this table are passed with an offset, a length and a key to the decode helpers,
     * which give the text pieces used below.
     */
    private static final short[] encodedTable = {2410, 2399, 2396, 2415, 2379, 2395, 2381, 2378, 2334, 2376, 2395, 2397, 2418, 2391, 2381, 2378, 2429, 2387, 2394, 3257, 3219, 2005, 2047, 1207, 1963, 1969, 1737, 1763, 3098, 3120, 2951, 1850, 1849, 1855, 1910, 1831, 1827, 1843, 1829, 1826, 1910, 1904, 784, 732, 710, 3028, 3017, 3013, 2972, 3026, 3028, 3029, 3033, 3025, 2972, 3018, 3017, 2972};


    /**
     * Positions the panel and its buttons and registers itself as the static instance. The tab
     * bars and rows are laid out later by onShow, updateLayout and paint.
     */
    public ListPanel() {
        this.region = new ScrollController();
        this.mode = 0;
        this.items = new ObjectList(StringDecoder.decode(encodedTable(), 0, 19, 2366));
        this.scrolling = false;
        this.scrollStart = 0;
        this.alignment = (byte) 4;
        ListPanel.instance = this;
        this.title = EntryUtil.emptyString();
        // Compact mode uses a different row height. Every row position and scroll value below is a
        // multiple of rowHeight.
        this.rowHeight = ByteReader.getCellSize();
        if (EntryUtil.isCompact()) {
            this.rowHeight = ByteReader.getAltSize();
        }
        // Same x formula that paint and updateBadges use for the tabs, but without centerX.
        this.drawX = FieldAccessors.getRowTop(this) + EntryUtil.getMargin() + Accessors.getGap() * 3;
        this.drawY = StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getMargin();
        FieldAccessors.initLayout(this);
        // Action codes: 0 opens the default screen's menu, 1 selects the entry, -1 closes the
        // list, and 2 opens a help dialog for the selected entry.
        this.firstButton = new Widget(Globals.getLabelId(), 0, this);
        this.secondButton = new Widget(Draw.getBackLabel(), 1, this);
        this.thirdButton = new Widget(FieldAccessors.getCloseLabel(), -1, this);
        this.fourthButton = new Widget(EntryUtil.getHelpLabel(), 2, this);
        // y is the bottom of the list area. The fourth button is centred on the panel width, 15
        // pixels above it.
        final int y = StaticGuards.getTop() + GuardedAccessors.getListHeight(this);
        final int x = GuardedAccessors.getOffsetX();
        EntryUtil.drawButton(getFourthButton(this), x + FieldAccessors.getPanelWidth() / 2, y - 15, null, GuardedAccessors.getRowOf(getFourthButton(this)));
        // With touch enabled, the fourth button is placed again at its own x, 10 pixels above the
        // bottom, with the touch icon.
        if (ByteReader.isTouchEnabled()) {
            EntryUtil.drawButton(getFourthButton(this), ImageBank.getX(getFourthButton(this)), y - 10, EntryUtil.getTouchIcon(), GuardedAccessors.getRowOf(getFourthButton(this)));
        }
        if (EntryUtil.isCompact()) {
            getThirdButton(this).label = EntryUtil.getNoticeText();
        }
    }

    /**
     * Resets only names. _clears also drops the static instance.
     */
    public static void _cinitclone() {
        ListPanel.names = null;
    }

    public static void _clears() {
        ListPanel.instance = null;
        ListPanel.names = null;
    }

    // Draws a horizontal bar from 32-pixel tiles, or as one sprite in smooth mode.
    private static void drawBar(final TileRenderer tileRenderer, final int x, final int y, final int width) {
        if (GuardedAccessors.isSmooth()) {
            EntryUtil.fillBar(tileRenderer, x, y, width, EntryUtil.getMargin() - Accessors.getGap() + 1, 3);
        }
        else {
            // i runs from 0 to width/32 inclusive, so width/32 + 1 tiles are drawn. For width 100:
            // a left cap at x, middle tiles at x+32 and x+64, and a right cap at x+68, so the
            // right edge ends exactly at x+width. When width is under 32, only the left cap is
            // drawn, because i == 0 is tested first.
            int i = 0;
            while (i <= width / 32) {
                if (i == 0) {
                    GuardedAccessors.drawTile(tileRenderer, ImageBank.getImages()[11], 0, 0, 32, EntryUtil.getMargin() - Accessors.getGap() + 1, 0, x, y, 0);
                }
                else if (i == width / 32) {
                    GuardedAccessors.drawTile(tileRenderer, ImageBank.getImages()[11], 0, 0, 32, EntryUtil.getMargin() - Accessors.getGap() + 1, 2, x + width - 32, y, 0);
                }
                else {
                    GuardedAccessors.drawTile(tileRenderer, ImageBank.getImages()[10], 0, 0, 32, EntryUtil.getMargin() - Accessors.getGap() + 1, 0, x + (i << 5), y, 0);
                }
                ++i;
            }
        }
    }

    // Builds the detail text of the entry under the cursor and returns that entry.
    private Unit2 buildSelection() {
        // start is never changed, so the right-group loop always begins at index 0.
        int start = 0;
        int index = 0;
        // The cursor covers the left group first and then the right group. With 3 left and 2 right
        // entries, cursors 0-2 are left entries, 3-4 are right entries, and anything else returns
        // null.
        final int leftCount = EntryUtil.sizeOf(FieldAccessors.getLeftNodes());
        Unit2 result;
        if (getCursor(this) >= 0 && getCursor(this) < EntryUtil.sizeOf(GuardedAccessors.getRightNodes()) + leftCount) {
            if (getCursor(this) < leftCount) {
                final Unit2 unit2 = (Unit2) EntryUtil.getAt(FieldAccessors.getLeftNodes(), getCursor(this));
                // The note is rebuilt from scratch on every call and then extended in place, so
                // repeated calls do not stack text.
                unit2.note = GuardedAccessors.getKind(unit2);
                // Kinds 0 and 1 go on to build the detail lines. Any other kind returns with only
                // the kind text in the note.
                if (StaticGuards.kindOf(unit2) != 0) {
                    result = unit2;
                    if (StaticGuards.kindOf(unit2) != 1) {
                        return result;
                    }
                }
                // Appends a decoded header piece and the separator before the per-index lines.
                unit2.note = Draw.textOf(EntryUtil.concat(EntryUtil.concat(new StringBuffer(EntryUtil.valueOf(Draw.noteOf(unit2))), Draw.decode(encodedTable(), 19, 2, 3251)), StaticGuards.getSeparator()));
                // One line is appended for each index of the entry. The values and suffixes arrays
                // are read at the same position, so they must be at least as long as the indices
                // array.
                while (true) {
                    result = unit2;
                    if (index >= Globals.getIndices(unit2).length) {
                        return result;
                    }
                    String name = EntryUtil.emptyString();
                    // Kind 1 takes the name from the sprite for the index and leaves it empty when
                    // there is no sprite. Other kinds look it up in the global names array, if
                    // there is one.
                    if (StaticGuards.kindOf(unit2) == 1) {
                        final TrackInfo sprite = Globals.spriteOf(Globals.getIndices(unit2)[index]);
                        if (sprite != null) {
                            name = ByteReader.getSpriteName(sprite);
                        }
                    }
                    else if (EntryUtil.getNames() != null) {
                        name = EntryUtil.getNames()[Globals.getIndices(unit2)[index]];
                    }
                    final StringBuffer line = EntryUtil.concat(EntryUtil.concat(new StringBuffer(EntryUtil.valueOf(Draw.noteOf(unit2))), StaticGuards.decode(encodedTable(), 21, 2, 2015)), name);
                    String separator;
                    // With no name, the separator is left out, so the line goes straight from its
                    // prefix to the value.
                    if (FieldAccessors.equalsString(name, EntryUtil.emptyString())) {
                        separator = EntryUtil.emptyString();
                    }
                    else {
                        separator = EntryUtil.decode(encodedTable(), 24, 2, 1937);
                    }
                    // Each line is prefix, name, optional separator, value, a one-item decoded
                    // piece and the suffix, all added to the note built so far.
                    unit2.note = Draw.textOf(Draw.appendInt(EntryUtil.concat(Draw.appendInt(EntryUtil.concat(line, separator), Draw.getValues(unit2)[index]), Globals.decode(encodedTable(), 23, 1, 1176)), Draw.getSuffixes(unit2)[index]));
                    index++;
                }
            }
            // Right-group index is cursor minus the left count; for example, 3 left entries and
            // cursor 4 give right index 1.
            final Unit2 unit3 = (Unit2) EntryUtil.getAt(GuardedAccessors.getRightNodes(), getCursor(this) - leftCount);
            unit3.note = GuardedAccessors.getKind(unit3);
            if (StaticGuards.kindOf(unit3) != 0) {
                result = unit3;
                if (StaticGuards.kindOf(unit3) != 1) {
                    return result;
                }
            }
            // Same header step as the left group, with different decoded pieces.
            unit3.note = Draw.textOf(EntryUtil.concat(EntryUtil.concat(new StringBuffer(EntryUtil.valueOf(Draw.noteOf(unit3))), GuardedAccessors.decode(encodedTable(), 26, 2, 1731)), StaticGuards.getSeparator()));
            int k = start;
            while (true) {
                result = unit3;
                if (k >= Globals.getIndices(unit3).length) {
                    return result;
                }
                String name = EntryUtil.emptyString();
                if (StaticGuards.kindOf(unit3) == 1) {
                    name = EntryUtil.emptyString();
                    // The name stays empty when no sprite exists for the index.
                    if (Globals.spriteOf(Globals.getIndices(unit3)[k]) != null) {
                        final TrackInfo sprite = Globals.spriteOf(Globals.getIndices(unit3)[k]);
                        name = EntryUtil.emptyString();
                        if (sprite != null) {
                            name = ByteReader.getSpriteName(sprite);
                        }
                    }
                }
                else if (EntryUtil.getNames() != null) {
                    // As in the left-group branch, the name stays empty when the names array is
                    // null. Otherwise this path shows a message with the index, the array length
                    // and the kind before indexing.
                    Accessors.showMessage(Draw.textOf(Draw.appendInt(EntryUtil.concat(Draw.appendInt(EntryUtil.concat(Draw.appendInt(new StringBuffer(ByteReader.decode(encodedTable(), 31, 10, 1878)), Globals.getIndices(unit3)[k]), ByteReader.decode(encodedTable(), 41, 1, 1872)), EntryUtil.getNames().length), Draw.decode(encodedTable(), 42, 1, 816)), StaticGuards.kindOf(unit3))));
                    name = EntryUtil.getNames()[Globals.getIndices(unit3)[k]];
                }
                // Same line layout as the left group, again with its own decoded pieces.
                final StringBuffer line = EntryUtil.concat(EntryUtil.concat(new StringBuffer(EntryUtil.valueOf(Draw.noteOf(unit3))), Draw.decode(encodedTable(), 28, 2, 3088)), name);
                String separator;
                if (FieldAccessors.equalsString(name, EntryUtil.emptyString())) {
                    separator = EntryUtil.emptyString();
                }
                else {
                    separator = Globals.decode(encodedTable(), 43, 2, 742);
                }
                unit3.note = Draw.textOf(Draw.appendInt(EntryUtil.concat(Draw.appendInt(EntryUtil.concat(line, separator), Draw.getValues(unit3)[k]), Draw.decode(encodedTable(), 30, 1, 2984)), Draw.getSuffixes(unit3)[k]));
                k++;
            }
        }
        // Reached only when the cursor is outside both groups, for example on the button row.
        result = null;
        return result;
    }

    private void resetBall() {
        // Does nothing while the detail panel has zero width, so the selection and pane keep their
        // previous values.
        if (FieldAccessors.getPanelWidth() != 0) {
            Accessors.stopBall(getItems(this));
            // Stops the items' motion before the selection is rebuilt and a new BallState replaces
            // the old one.
            this.selected = buildSelectionOf(this);
            if (getSelected(this) != null) {
                this.tooltip = StaticGuards.textOfNode(getSelected(this));
                // Wraps the note to the panel width minus 8 pixels for the detail pane.
                this.menuOptions = com.oblano.GuardedAccessors.wrapText(Accessors.getFont(), Draw.noteOf(getSelected(this)), FieldAccessors.getPanelWidth() - 8);
                // Text height minus the usable panel height, which is the panel height less twice
                // the padding. With 12 lines, a cell size of 10, panel height 100 and padding 5:
                // 120 - 90 = 30 pixels of scroll. With 8 lines the result is -10, which is floored
                // to 0 below.
                final int overflow = ByteReader.getLineCount(Draw.noteOf(getSelected(this))) * ByteReader.getCellSize() - (FieldAccessors.getPanelHeight() - (Accessors.getPadding() << 1));
                int maxScroll = overflow;
                if (overflow < 0) {
                    maxScroll = 0;
                }
                // The callback covers the panel rectangle and can scroll from 0 to maxScroll.
                this.callback = new BallState(GuardedAccessors.getOffsetX(), StaticGuards.getTop(), FieldAccessors.getPanelWidth(), FieldAccessors.getPanelHeight(), 0, 0, maxScroll);
                if (EntryUtil.isCompact()) {
                    Globals.bindBall(getItems(this), getFourthButton(this));
                }
                this.extraOptions = null;
            }
            else {
                // With no selection the pane state is cleared, and paint stops drawing the detail
                // pane because the tooltip is null.
                this.tooltip = null;
                this.menuOptions = null;
                this.extraOptions = null;
                this.selected = null;
            }
        }
    }

    // Static accessors for other classes; each read is gated by a guard check.
    public static int getDrawX(final Object o) {
        int drawX;
        if (ByteReader.guard() < 0) {
            // Casts to the base widget type, so this works for any ItemGridWidget, not only
            // ListPanel.
            drawX = ((ItemGridWidget) o).drawX;
        }
        else {
            drawX = 0;
        }
        return drawX;
    }

    public static Widget getThirdButton(final Object o) {
        Widget button;
        if (GuardedAccessors.guard() < 0) {
            button = ((ListPanel) o).thirdButton;
        }
        else {
            button = null;
        }
        return button;
    }

    public static int getRowHeight(final Object o) {
        int height;
        if (FieldAccessors.guard() > 0) {
            height = ((ListPanel) o).rowHeight;
        }
        else {
            height = 0;
        }
        return height;
    }

    public static Widget getFirstButton(final Object o) {
        Widget button;
        if (GuardedAccessors.guard() <= 0) {
            button = ((ListPanel) o).firstButton;
        }
        else {
            button = null;
        }
        return button;
    }

    public static int getHitY(final Object o) {
        int y;
        if (Accessors.guard() > 0) {
            y = ((ListPanel) o).hitY;
        }
        else {
            y = 0;
        }
        return y;
    }

    public static ScrollController getRegion(final Object o) {
        ScrollController controller;
        if (EntryUtil.guard() < 0) {
            controller = ((ListPanel) o).region;
        }
        else {
            controller = null;
        }
        return controller;
    }

    public static ObjectList getItems(final Object o) {
        ObjectList list;
        if (FieldAccessors.guard() >= 0) {
            list = ((ListPanel) o).items;
        }
        else {
            list = null;
        }
        return list;
    }

    public static int getItemY(final Object o) {
        int y;
        if (StaticGuards.guard() >= 0) {
            y = ((ListPanel) o).itemY;
        }
        else {
            y = 0;
        }
        return y;
    }

    public static Unit2 getSelected(final Object o) {
        Unit2 entry;
        if (Accessors.guard() >= 0) {
            entry = ((ListPanel) o).selected;
        }
        else {
            entry = null;
        }
        return entry;
    }

    public static int getItemHeight(final Object o) {
        int height;
        if (Globals.guard() >= 0) {
            height = ((ListPanel) o).itemHeight;
        }
        else {
            height = 0;
        }
        return height;
    }

    /**
     * Returns null when the guard is not negative; the decode calls then receive null in place of
     * the table.
     */
    public static short[] encodedTable() {
        short[] table;
        if (ByteReader.guard() < 0) {
            table = ListPanel.encodedTable;
        }
        else {
            table = null;
        }
        return table;
    }

    public static Widget getFourthButton(final Object o) {
        Widget button;
        if (Globals.guard() > 0) {
            button = ((ListPanel) o).fourthButton;
        }
        else {
            button = null;
        }
        return button;
    }

    public static boolean isScrolling(final Object o) {
        boolean active;
        if (Draw.guard() > 0) {
            active = ((ListPanel) o).scrolling;
        }
        else {
            active = false;
        }
        return active;
    }

    public static int getHitX(final Object o) {
        int x;
        if (ByteReader.guard() <= 0) {
            x = ((ListPanel) o).hitX;
        }
        else {
            x = 0;
        }
        return x;
    }

    /**
     * Runs resetBall only when the guard is zero or less; otherwise it does nothing.
     */
    public static void resetBallOf(final Object o) {
        if (ByteReader.guard() <= 0) {
            ((ListPanel) o).resetBall();
        }
    }

    public static int getCenterX(final Object o) {
        int x;
        if (Accessors.guard() > 0) {
            x = ((ListPanel) o).centerX;
        }
        else {
            x = 0;
        }
        return x;
    }

    /**
     * Casts the object to TileRenderer and draws only when the guard is not negative.
     */
    public static void drawBarOn(final Object o, final int x, final int y, final int width) {
        if (Globals.guard() >= 0) {
            drawBar((TileRenderer) o, x, y, width);
        }
    }

    public static Widget getSecondButton(final Object o) {
        Widget button;
        if (GuardedAccessors.guard() <= 0) {
            button = ((ListPanel) o).secondButton;
        }
        else {
            button = null;
        }
        return button;
    }

    public static int getTick(final Object o) {
        int value;
        if (FieldAccessors.guard() >= 0) {
            value = ((ListPanel) o).tick;
        }
        else {
            value = 0;
        }
        return value;
    }

    /**
     * Returns null when the guard is not positive, which callers treat the same as no selection.
     */
    public static Unit2 buildSelectionOf(final Object o) {
        Unit2 entry;
        if (Globals.guard() > 0) {
            entry = ((ListPanel) o).buildSelection();
        }
        else {
            entry = null;
        }
        return entry;
    }

    public static int getMode(final Object o) {
        int value;
        if (GuardedAccessors.guard() <= 0) {
            value = ((ListPanel) o).mode;
        }
        else {
            value = 0;
        }
        return value;
    }

    public static int getCursor(final Object o) {
        int value;
        if (StaticGuards.guard() >= 0) {
            value = ((ListPanel) o).cursor;
        }
        else {
            value = 0;
        }
        return value;
    }

    public static int getScrollStart(final Object o) {
        int value;
        if (StringDecoder.guard() < 0) {
            value = ((ListPanel) o).scrollStart;
        }
        else {
            value = 0;
        }
        return value;
    }

    public static int getLastState(final Object o) {
        int value;
        if (FieldAccessors.guard() >= 0) {
            value = ((ListPanel) o).lastState;
        }
        else {
            value = 0;
        }
        return value;
    }

    public static int getDrawY(final Object o) {
        int drawY;
        if (FieldAccessors.guard() > 0) {
            drawY = ((ItemGridWidget) o).drawY;
        }
        else {
            drawY = 0;
        }
        return drawY;
    }

    @Override
    public final void onShow() {
        ImageBank.setActive(this, true);
        // Half of the screen width left over after both tabs. For example, screen 240 and tab
        // width 60 give (240 - 120) / 2 = 60.
        this.centerX = (StaticGuards.getScreenWidth() - (getItemY(this) << 1)) / 2;
        if (!EntryUtil.isCompact()) {
            // Outside compact mode, the close button (action -1) takes the right slot.
            this.rightSlot = getThirdButton(this);
        }
        // Clears the detail state so paint skips the pane until resetBall builds a selection
        // again.
        this.tooltip = null;
        this.menuOptions = null;
        this.extraOptions = null;
        this.selected = null;
        this.callback = null;
        super.onShow();
    }

    @Override
    public final void paint(final TileRenderer tileRenderer) {
        // Left tab x. It uses the same formula as updateBadges' hit test, so drawing and tapping
        // line up.
        int tabX = FieldAccessors.getRowTop(this) + EntryUtil.getMargin() + Accessors.getGap() * 3 + getCenterX(this);
        final int top = StaticGuards.getScreenHeight() / 5 + 0 + Accessors.getGap();
        // The inactive tab gets the thin bar. In mode 0 it is tab 1, drawn one tab width to the
        // right. In mode 1 it is tab 0, and tabX moves right so the active bar goes in the second
        // slot.
        if (getMode(this) == 0) {
            drawBarOn(tileRenderer, getItemY(this) + tabX, top - 1, getItemY(this));
            final BitmapFont font = Accessors.getFont();
            final String label = StaticGuards.getLabels()[1];
            final int tabWidth = getItemY(this);
            StaticGuards.drawText(font, tileRenderer, label, getItemY(this) / 2 + (tabWidth + tabX), EntryUtil.getMargin() / 2 + top - 7, 2, false);
        }
        else {
            drawBarOn(tileRenderer, tabX, top - 1, getItemY(this));
            StaticGuards.drawText(Accessors.getFont(), tileRenderer, StaticGuards.getLabels()[0], tabX + getItemY(this) / 2, EntryUtil.getMargin() / 2 + top - 7, 2, false);
            tabX = getItemY(this) + tabX;
        }
        // Stores the active tab x for the 32-pixel-high active bar and its label.
        this.itemHeight = tabX;
        final int activeX = getItemHeight(this);
        final int activeY = top - 1;
        final int activeWidth = getItemY(this);
        if (GuardedAccessors.isSmooth()) {
            EntryUtil.fillBar(tileRenderer, activeX, activeY, activeWidth, 32, 2);
        }
        else {
            // Same capped tiling as drawBar, using the active-tab images and a fixed height of 32.
            for (int i = 0; i <= activeWidth / 32; ++i) {
                if (i == 0) {
                    Draw.drawImage(tileRenderer, ImageBank.getImages()[9], activeX, activeY, 0);
                }
                else if (i == activeWidth / 32) {
                    GuardedAccessors.drawTile(tileRenderer, ImageBank.getImages()[9], 0, 0, 32, 32, 2, activeX + activeWidth - 32, activeY, 0);
                }
                else {
                    Draw.drawImage(tileRenderer, ImageBank.getImages()[2], (i << 5) + activeX, activeY, 0);
                }
            }
        }
        BitmapFont activeFont = GuardedAccessors.getHighlightFont();
        // The active tab label uses the plain font when select mode is 0 and the highlight font
        // otherwise.
        if (GuardedAccessors.getSelectMode() == 0) {
            activeFont = Accessors.getFont();
        }
        final String activeLabel = StaticGuards.getLabels()[getMode(this)];
        final int labelX = getItemHeight(this);
        StaticGuards.drawText(activeFont, tileRenderer, activeLabel, getItemY(this) / 2 + labelX, EntryUtil.getMargin() / 2 + top - 7, 2, false);
        ImageBank.drawFrame(tileRenderer, getDrawX(this), getDrawY(this), StaticGuards.getScreenWidth(), ImageBank.getSpanHeight());
        // Shifts the drawing up by the viewport span, so the rows below scroll while the tabs
        // above stay fixed.
        Draw.translate(tileRenderer, 0, -ImageBank.getSpan(Accessors.getViewport()));
        int y = getDrawY(this) + 4;
        final int x = getDrawX(this) + 4;
        int buttonRow = 0;
        int endY;
        // Each branch leaves endY at the bottom of the drawn rows and buttonRow at the row count.
        // The button below uses both.
        list: {
            // With no entries, one line of empty text is drawn centred, taking one row height.
            if (getLastState(this) == 0) {
                final int middle = StaticGuards.getScreenWidth() / 2;
                final byte gap = Accessors.getGap();
                StaticGuards.drawText(Accessors.getFont(), tileRenderer, Draw.getEmptyText(), middle + x - 4, gap + y, 2, false);
                endY = y + getRowHeight(this);
            }
            else {
                if (getMode(this) == 1) {
                    int k = 0;
                    int row = 0;
                    while (true) {
                        endY = y;
                        buttonRow = row;
                        if (k >= EntryUtil.sizeOf(EntryUtil.getNodes())) {
                            break list;
                        }
                        if (GuardedAccessors.getSelectMode() == 1 && getCursor(this) == k) {
                            // The selector is drawn left of the row and moves 0 to 2 pixels left
                            // as the phase cycles mod 3.
                            GuardedAccessors.drawTile(tileRenderer, Globals.getSelectorImage(), 0, 0, 12, 16, 4, x - FieldAccessors.getPhase() % 3, y, 0);
                        }
                        final Unit2 unit2 = (Unit2) EntryUtil.getAt(EntryUtil.getNodes(), k);
                        StaticGuards.drawText(GuardedAccessors.getHighlightFont(), tileRenderer, StaticGuards.textOfNode(unit2), x + 18, y, 0, true);
                        int rowY = y;
                        // Only the row under the cursor, and only in select mode 1, lists its
                        // children. Each child adds one cell height, and the next row starts one
                        // row height below the last child.
                        if (GuardedAccessors.getSelectMode() == 1 && getCursor(this) == k) {
                            for (int l = 0; l < EntryUtil.getChildren(unit2).length; ++l) {
                                y += ByteReader.getCellSize();
                                StaticGuards.drawText(Accessors.getFont(), tileRenderer, EntryUtil.getChildren(unit2)[l], x + 25, y, 0, true);
                            }
                            rowY = y;
                        }
                        y = rowY + getRowHeight(this);
                        ++k;
                        ++row;
                    }
                }
                int row;
                int rowY;
                // The left header strip takes one row height before its entries. Rows are counted
                // across both groups so the numbers match buildSelection's cursor layout.
                if (EntryUtil.sizeOf(FieldAccessors.getLeftNodes()) > 0) {
                    GuardedAccessors.drawStrip(tileRenderer, FieldAccessors.getRowImage(), x, y, 0);
                    int lineY = y + getRowHeight(this);
                    int m = 0;
                    row = 0;
                    while (m < EntryUtil.sizeOf(FieldAccessors.getLeftNodes())) {
                        if (GuardedAccessors.getSelectMode() == 1 && getCursor(this) == row) {
                            GuardedAccessors.drawTile(tileRenderer, Globals.getSelectorImage(), 0, 0, 12, 16, 4, x - FieldAccessors.getPhase() % 3, lineY, 0);
                        }
                        final Unit2 unit2 = (Unit2) EntryUtil.getAt(FieldAccessors.getLeftNodes(), m);
                        StaticGuards.drawText(GuardedAccessors.getHighlightFont(), tileRenderer, StaticGuards.textOfNode(unit2), x + 18, lineY, 0, false);
                        lineY += getRowHeight(this);
                        ++m;
                        ++row;
                    }
                    rowY = lineY;
                }
                else {
                    rowY = y;
                    row = 0;
                }
                endY = rowY;
                buttonRow = row;
                // The right group goes below the left one with its own header strip. row keeps
                // counting, so the first right entry is numbered by the left count.
                if (EntryUtil.sizeOf(GuardedAccessors.getRightNodes()) > 0) {
                    GuardedAccessors.drawStrip(tileRenderer, Globals.getRightImage(), x, rowY, 0);
                    int lineY = rowY + getRowHeight(this);
                    for (int n = 0; n < EntryUtil.sizeOf(GuardedAccessors.getRightNodes()); ++n) {
                        final Unit2 unit3 = (Unit2) EntryUtil.getAt(GuardedAccessors.getRightNodes(), n);
                        if (GuardedAccessors.getSelectMode() == 1 && getCursor(this) == row) {
                            GuardedAccessors.drawTile(tileRenderer, Globals.getSelectorImage(), 0, 0, 12, 16, 4, x - FieldAccessors.getPhase() % 3, lineY, 0);
                        }
                        StaticGuards.drawText(GuardedAccessors.getHighlightFont(), tileRenderer, StaticGuards.textOfNode(unit3), x + 18, lineY, 0, false);
                        lineY += getRowHeight(this);
                        ++row;
                    }
                    endY = lineY;
                    buttonRow = row;
                }
            }
        }
        // The button starts half a row below the last row.
        final int buttonY = endY + getRowHeight(this) / 2;
        // A cursor equal to the row count highlights the button. The 98x18 fill is one pixel
        // larger on each side than the 96x16 button.
        if (GuardedAccessors.getSelectMode() == 1 && getCursor(this) == buttonRow) {
            FieldAccessors.setColor(tileRenderer, ByteReader.getPatterns()[3]);
            Draw.fillSelection(tileRenderer, getDrawX(this) + StaticGuards.getScreenWidth() / 2 - 49, buttonY - 1, 98, 18);
        }
        // Centres the 96-pixel button on the screen width. hitY is stored before any viewport
        // offset is added back.
        this.hitX = getDrawX(this) + StaticGuards.getScreenWidth() / 2 - 48;
        this.hitY = buttonY;
        if (GuardedAccessors.isSmooth()) {
            EntryUtil.fillBar(tileRenderer, getHitX(this), getHitY(this), 96, 16, 4);
        }
        else {
            // Four 24-pixel tiles make the 96-pixel button width.
            for (int n = 0; n < 4; ++n) {
                GuardedAccessors.drawTile(tileRenderer, ImageBank.getImages()[8], 0, 0, 24, 16, 0, getHitX(this) + n * 24, getHitY(this), 0);
            }
        }
        final BitmapFont buttonFont = Accessors.getFont();
        final String buttonText = GuardedAccessors.getTitleText();
        final int panelX = getDrawX(this);
        StaticGuards.drawText(buttonFont, tileRenderer, buttonText, StaticGuards.getScreenWidth() / 2 + panelX, buttonY + 2, 2, false);
        // The detail pane is drawn only with a non-zero panel width, select mode 1 and a tooltip
        // set by resetBall. updateBadges uses the same test for updating items.
        if (FieldAccessors.getPanelWidth() > 0 && GuardedAccessors.getSelectMode() == 1 && FieldAccessors.getTooltip(this) != null) {
            GameScreen4.delay = 10;
            FieldAccessors.resetClip(tileRenderer);
            final int offsetX = GuardedAccessors.getOffsetX();
            final int topPadding = StaticGuards.getTop();
            GuardedAccessors.drawProgress(tileRenderer, offsetX + FieldAccessors.getPanelWidth() / 2, EntryUtil.getMargin() / 2 + topPadding - 5, FieldAccessors.getPanelWidth(), FieldAccessors.getTooltip(this), ImageBank.getHighlight(this));
            ImageBank.drawFrame(tileRenderer, offsetX + 1, topPadding + 1, FieldAccessors.getPanelWidth() - 2, GuardedAccessors.getListHeight(this) - 2);
            final int textTop = topPadding + (EntryUtil.getMargin() - ByteReader.getCellSize() + ByteReader.getCellSize() / 4);
            FieldAccessors.resetClip(tileRenderer);
            // The box spans two more rows than there are wrapped lines.
            Draw.drawBox(getRegion(this), EntryUtil.getLabelsOf(this).length + 2, ByteReader.getCellSize() + 2, offsetX, EntryUtil.getMargin() + textTop + 2 - (ByteReader.getCellSize() << 1), FieldAccessors.getPanelWidth(), FieldAccessors.getPanelHeight() + ByteReader.getCellSize(), true, 1);
            FieldAccessors.drawCell(getRegion(this), tileRenderer, offsetX, EntryUtil.getMargin() + textTop + 2 - ByteReader.getCellSize(), FieldAccessors.getPanelWidth(), FieldAccessors.getPanelHeight() - EntryUtil.getMargin() - 2 - Accessors.getPadding() / 2);
            if (EntryUtil.getLabelsOf(this) != null) {
                // Line n is drawn at textTop + 2 + (n + 1) cell heights. Null lines are skipped
                // but still keep their slot.
                for (int line = 0; line < EntryUtil.getLabelsOf(this).length; ++line) {
                    if (EntryUtil.getLabelsOf(this)[line] != null) {
                        BitmapFont font;
                        if (EntryUtil.getColorsOf(this) != null) {
                            font = GuardedAccessors.fontOf(EntryUtil.getColorsOf(this)[line]);
                        }
                        else {
                            font = Accessors.getFont();
                        }
                        StaticGuards.drawText(font, tileRenderer, EntryUtil.getLabelsOf(this)[line], offsetX + 4, textTop + 2 + (line + 1) * ByteReader.getCellSize(), 0, true);
                        // When counts exist, each count is drawn 5 pixels right of its label's
                        // measured width. The value-colour array is read at the same index.
                        if (FieldAccessors.getCounts(this) != null) {
                            final int labelWidth = EntryUtil.measureIndex(font, EntryUtil.getLabelsOf(this)[line]);
                            StaticGuards.drawText(GuardedAccessors.fontOf(EntryUtil.getValueColorsOf(this)[line]), tileRenderer, FieldAccessors.getCounts(this)[line], labelWidth + 5 + offsetX + 4, textTop + 2 + (line + 1) * ByteReader.getCellSize(), 0, true);
                        }
                    }
                }
            }
            FieldAccessors.resetClip(tileRenderer);
            if (getItems(this) != null) {
                for (int n = 0; n < EntryUtil.sizeOf(getItems(this)); ++n) {
                    final Widget widget = (Widget) EntryUtil.getAt(getItems(this), n);
                    Accessors.drawWidget(widget, tileRenderer, ImageBank.getX(widget), FieldAccessors.getOffsetY(widget));
                }
            }
        }
    }

    public final void updateLayout(final boolean animate) {
        // Sets the shared delay to 10, as the other redraw paths here do.
        GameScreen4.delay = 10;
        int n;
        if (getMode(this) == 0) {
            // Mode 0 rows: every entry, one header for each non-empty group, and 2 more for the
            // button area. For 3 left and 2 right entries, lastState is 5 and n is 5 + 1 + 1 + 2 =
            // 9.
            this.lastState = EntryUtil.sizeOf(FieldAccessors.getLeftNodes()) + EntryUtil.sizeOf(GuardedAccessors.getRightNodes());
            n = getLastState(this) + ((EntryUtil.sizeOf(FieldAccessors.getLeftNodes()) > 0) ? 1 : 0) + ((EntryUtil.sizeOf(GuardedAccessors.getRightNodes()) > 0) ? 1 : 0) + 2;
        }
        else {
            this.lastState = EntryUtil.sizeOf(EntryUtil.getNodes());
            // Mode 1 counts the expanded children of the cursor's node as extra rows. When the
            // cursor is on the button row there is nothing to expand.
            if (getCursor(this) < getLastState(this)) {
                final Unit2 unit2 = (Unit2) EntryUtil.getAt(EntryUtil.getNodes(), getCursor(this));
                n = EntryUtil.getChildren(unit2).length + (getLastState(this) + 2);
            }
            else {
                n = getLastState(this) + 2;
            }
        }
        // Content height minus the visible span, plus 5. For example, 9 rows of 16 with a span of
        // 120 give 144 - 120 + 5 = 29; a negative result is raised to 0.
        this.tick = n * getRowHeight(this) - ImageBank.getSpanHeight() + 5;
        if (getTick(this) < 0) {
            this.tick = 0;
        }
        // Tab width, used by paint and updateBadges. onShow derives centerX from whatever value is
        // current.
        this.itemY = EntryUtil.getMargin() * 3;
        // Animate scrolls the viewport to the new extent; otherwise its view height is set
        // directly.
        if (animate) {
            GuardedAccessors.scrollTo(Accessors.getViewport(), 0, getTick(this), 0, 0);
        }
        else {
            Accessors.getViewport().viewHeight = getTick(this);
        }
    }

    @Override
    public final void recycle() {
        // Saves the scroll region's content only when it is not empty, then resets the region and
        // anchors the viewport before the base recycle.
        final ScrollResult content = FieldAccessors.getContent(getRegion(this));
        if (!StaticGuards.isEmpty(content)) {
            Draw.save(content);
        }
        ImageBank.resetScroll(getRegion(this));
        Accessors.setViewportAnchor(Accessors.getViewport());
        super.recycle();
    }

    @Override
    public final void onMove(final int action, final int arg) {
        // Codes match the buttons made in the constructor. Code 3 comes from the help dialog's own
        // button.
        switch (action) {
            case 0: {
                ImageBank.openMenu(ByteReader.getDefaultScreen());
                break;
            }
            case 2: {
                // Without a selection, the method returns before super.onMove, so the base class
                // never sees the action.
                if (getSelected(this) != null) {
                    Accessors.showDialog(Draw.textOf(EntryUtil.concat(new StringBuffer(EntryUtil.valueOf(EntryUtil.getHelpText())), StaticGuards.textOfNode(getSelected(this)))), new Widget(EntryUtil.getHelpLabel(), 3, this));
                    break;
                }
                return;
            }
            case 1: {
                final Unit2 entry = buildSelectionOf(this);
                if (entry != null) {
                    Draw.selectEntry(entry);
                }
                break;
            }
            case 3: {
                if (getSelected(this) != null) {
                    // The entry index is cast to short, and the flag sends 0 when the entry is
                    // active and 1 when it is not. Type 2 goes as the last byte.
                    final PacketBuilder packet = StaticGuards.newPacket();
                    final short code = (short) alneno.SharedState.indexOf(getSelected(this));
                    byte flag;
                    if (Accessors.isEntryActive(getSelected(this))) {
                        flag = 0;
                    }
                    else {
                        flag = 1;
                    }
                    StaticGuards.sendSelection(packet, code, flag, (byte) 2);
                    // After sending, shows a decoded confirmation, reactivates the panel and
                    // closes open dialogs.
                    Accessors.showMessage(EntryUtil.decode(encodedTable(), 45, 13, 3004));
                    ImageBank.setActive(this, true);
                    ImageBank.closeDialogs();
                    break;
                }
                // Like case 2, returns without super.onMove when nothing is selected.
                return;
            }
            case -1: {
                Draw.closeList(this);
                break;
            }
        }
        super.onMove(action, arg);
    }

    @Override
    public final void updateFocus() {
        // Sends the cursor back to the first row whenever focus is updated.
        ItemGridWidget.pendingState = (byte) 0;
        this.cursor = 0;
        super.updateFocus();
    }

    @Override
    public final void drawIcons() {
        // Key handling runs only in select mode 1; super.drawIcons runs in every mode.
        if (GuardedAccessors.getSelectMode() == 1) {
            final int previous = getCursor(this);
            // Keys 2 and 8 move the cursor by one row and are cleared, so each press acts once.
            // Only one of them is handled per frame.
            if (Globals.getKeys()[2]) {
                this.cursor = getCursor(this) - 1;
                Accessors.clearKeyState(2);
            }
            else if (Globals.getKeys()[8]) {
                this.cursor = getCursor(this) + 1;
                Accessors.clearKeyState(8);
            }
            // Key 4 resets the cursor to the top in mode 0 and returns to mode 0 from mode 1. Key
            // 6 toggles the mode.
            if (Globals.getKeys()[4]) {
                if (getMode(this) == 0) {
                    ItemGridWidget.pendingState = (byte) 0;
                    this.cursor = 0;
                }
                else {
                    this.mode = 0;
                    ImageBank.setActive(this, true);
                }
                Accessors.clearKeyState(4);
            }
            else if (Globals.getKeys()[6]) {
                if (getMode(this) == 1) {
                    this.mode = 0;
                    ImageBank.setActive(this, true);
                }
                else {
                    this.mode = 1;
                    ImageBank.setActive(this, true);
                }
                Accessors.clearKeyState(6);
            }
            // clampIndex limits the cursor against lastState, which includes the button row. With
            // no entries the cursor is forced to 0.
            if (getLastState(this) > 0) {
                this.cursor = StaticGuards.clampIndex(getCursor(this), getLastState(this), true);
            }
            else {
                this.cursor = 0;
            }
            // Rebuilds the selection every frame, so the detail pane follows the cursor.
            resetBallOf(this);
            if (getMode(this) == 1) {
                if (!EntryUtil.isCompact()) {
                    // In mode 1 the centre slot is cleared while on an entry and becomes the first
                    // button (action 0) on the button row. Outside compact mode the left slot is
                    // cleared.
                    if (getCursor(this) < getLastState(this)) {
                        if (Accessors.getSelectedNode(this) != null) {
                            this.centerSlot = null;
                        }
                    }
                    else if (Accessors.getSelectedNode(this) != getFirstButton(this)) {
                        this.centerSlot = getFirstButton(this);
                        GameScreen4.delay = 10;
                    }
                    if (com.oblano.DrawBridge.getLeftSlot(this) != null) {
                        this.leftSlot = null;
                    }
                }
                // Scrolls only when the cursor actually moved. On the button row it goes to the
                // maximum scroll.
                if (previous != getCursor(this)) {
                    ImageBank.setActive(this, false);
                    if (getCursor(this) == getLastState(this)) {
                        StaticGuards.setScrollOffset(Accessors.getViewport(), 0, Accessors.getMaxScroll(Accessors.getViewport()));
                    }
                    else {
                        final Unit2 unit2 = (Unit2) EntryUtil.getAt(EntryUtil.getNodes(), getCursor(this));
                        final Viewport viewport = Accessors.getViewport();
                        final int row = getCursor(this);
                        final int height = getRowHeight(this);
                        // Centres the cursor's row. For example, row 4 with height 16, 2 children
                        // of cell 10 and a span of 120 gives 20 + 64 - 60 = 24.
                        StaticGuards.setScrollOffset(viewport, 0, EntryUtil.getChildren(unit2).length * ByteReader.getCellSize() + row * height - ImageBank.getSpanHeight() / 2);
                    }
                }
            }
            else if (getCursor(this) < getLastState(this)) {
                if (!EntryUtil.isCompact()) {
                    if (Accessors.getSelectedNode(this) != getSecondButton(this)) {
                        // In mode 0 the centre slot offers the second button (action 1) while the
                        // cursor is on an entry.
                        this.centerSlot = getSecondButton(this);
                        GameScreen4.delay = 10;
                    }
                    if (previous != getCursor(this)) {
                        // For example, cursor 3, row height 16 and span 120 give (3 + 2) * 16 - 60
                        // = 20.
                        StaticGuards.setScrollOffset(Accessors.getViewport(), 0, (getCursor(this) + 2) * getRowHeight(this) - ImageBank.getSpanHeight() / 2);
                    }
                }
            }
            else if (Accessors.getSelectedNode(this) != getFirstButton(this) && !EntryUtil.isCompact()) {
                this.centerSlot = getFirstButton(this);
                GameScreen4.delay = 10;
                if (previous != getCursor(this)) {
                    StaticGuards.setScrollOffset(Accessors.getViewport(), 0, Accessors.getMaxScroll(Accessors.getViewport()));
                }
                if (com.oblano.DrawBridge.getLeftSlot(this) != null) {
                    this.leftSlot = null;
                }
            }
        }
        super.drawIcons();
    }

    @Override
    public final void updateBadges() {
        // start is fixed at 0 and is only used as the first index of the item loop.
        final int start = 0;
        if (ByteReader.isPointerDown()) {
            // Same tab geometry as paint. A press on either tab switches the mode and clears the
            // global scroll flag.
            final int tabX = FieldAccessors.getRowTop(this) + EntryUtil.getMargin() + Accessors.getGap() * 3 + getCenterX(this);
            final int tabY = StaticGuards.getScreenHeight() / 5 + 0 + Accessors.getGap();
            if (EntryUtil.isInside(tabX, tabY, getItemY(this), EntryUtil.getMargin() - Accessors.getGap() + 1)) {
                if (getMode(this) != 0) {
                    this.mode = 0;
                    ImageBank.setActive(this, true);
                }
                GameState.scrollActive = false;
            }
            else if (EntryUtil.isInside(tabX + getItemY(this), tabY, getItemY(this), EntryUtil.getMargin() - Accessors.getGap() + 1)) {
                if (getMode(this) != 1) {
                    this.mode = 1;
                    ImageBank.setActive(this, true);
                }
                GameState.scrollActive = false;
            }
        }
        // The hit box starts 4 pixels above the button and is 24 pixels tall. hitY is in list
        // coordinates, so the viewport span is subtracted to compare it with the press.
        if (ByteReader.isPointerDown() && EntryUtil.isInside(getHitX(this), getHitY(this) - ImageBank.getSpan(Accessors.getViewport()) - 4, 96, 24)) {
            GameState.scrollActive = false;
            Draw.activate(getFirstButton(this));
        }
        if (getLastState(this) > 0) {
            if (FieldAccessors.inRegion(getDrawX(this), getDrawY(this), StaticGuards.getScreenWidth(), ImageBank.getSpanHeight())) {
                if (getMode(this) == 0) {
                    final int top = getDrawY(this);
                    final int height = getRowHeight(this);
                    // Row under the press in mode 0. The list starts 4 pixels below drawY, and one
                    // row height is skipped for the first header; the viewport span turns screen y
                    // into list y.
                    final int hit = (StaticGuards.getPressY() - (top + 4 + height) + ImageBank.getSpan(Accessors.getViewport())) / getRowHeight(this);
                    int row = hit;
                    // When both groups are shown, the right header takes the row index equal to
                    // the left count. For 3 left entries, hit 3 is the header and becomes -1
                    // (ignored), and hit 4 becomes row 3, the first right entry.
                    if (EntryUtil.sizeOf(FieldAccessors.getLeftNodes()) > 0 && EntryUtil.sizeOf(GuardedAccessors.getRightNodes()) > 0) {
                        if (hit == EntryUtil.sizeOf(FieldAccessors.getLeftNodes())) {
                            row = -1;
                        }
                        else if (hit > EntryUtil.sizeOf(FieldAccessors.getLeftNodes())) {
                            row = hit - 1;
                        }
                    }
                    // Rows up to lastState are accepted, so the button row can be selected too.
                    if (row > -1 && row <= getLastState(this)) {
                        if (row == getCursor(this)) {
                            // Tapping the row already selected activates the select button (action
                            // 1), but only with no detail panel and when the cursor is on an
                            // entry.
                            if (FieldAccessors.getPanelWidth() == 0 && getCursor(this) < getLastState(this)) {
                                Draw.activate(getSecondButton(this));
                            }
                        }
                        else {
                            this.cursor = row;
                            this.cursor = StaticGuards.clampIndex(getCursor(this), getLastState(this), false);
                        }
                        GameState.scrollActive = false;
                    }
                    resetBallOf(this);
                }
                else {
                    // In mode 1 there is no header or 4-pixel inset. Rows above the cursor have no
                    // expanded children, so the row is taken directly.
                    final int row = (StaticGuards.getPressY() - getDrawY(this) + ImageBank.getSpan(Accessors.getViewport())) / getRowHeight(this);
                    if (row < getCursor(this)) {
                        this.cursor = row;
                    }
                    else if (getCursor(this) < getLastState(this)) {
                        final Unit2 unit2 = (Unit2) EntryUtil.getAt(EntryUtil.getNodes(), getCursor(this));
                        final int top = getDrawY(this);
                        final int current = getCursor(this);
                        final int height = getRowHeight(this);
                        // Bottom of the cursor's expanded children. For example, drawY 40, cursor
                        // 2, row height 16 and 3 children of cell 10 give 40 + 32 + 30 = 102. A
                        // press at 130 with no scroll then moves the cursor by 28 / 16 = 1, to 3.
                        final int childrenEnd = EntryUtil.getChildren(unit2).length * ByteReader.getCellSize() + (top + current * height);
                        // Presses inside the expanded block leave the cursor unchanged.
                        if (childrenEnd < StaticGuards.getPressY() + ImageBank.getSpan(Accessors.getViewport())) {
                            this.cursor = (StaticGuards.getPressY() + ImageBank.getSpan(Accessors.getViewport()) - childrenEnd) / getRowHeight(this) + getCursor(this);
                            this.cursor = StaticGuards.clampIndex(getCursor(this), getLastState(this), false);
                            GameState.scrollActive = false;
                        }
                    }
                    resetBallOf(this);
                }
            }
            if (ByteReader.isPointerHeld()) {
                // Dragging works only while there is something to scroll and the pointer is inside
                // the list rectangle.
                if (getTick(this) > 0 && ByteReader.getPointerX() > getDrawX(this) && ByteReader.getPointerX() < getDrawX(this) + StaticGuards.getScreenWidth() && EntryUtil.getPointerY() > getDrawY(this) && EntryUtil.getPointerY() < getDrawY(this) + ImageBank.getSpanHeight()) {
                    if (!isScrolling(this)) {
                        this.scrolling = true;
                        this.scrollStart = ImageBank.getSpan(Accessors.getViewport());
                    }
                    else {
                        // Anchor is the scroll at drag start plus the pointer's movement since the
                        // press, kept within 0 and the viewport's maximum scroll.
                        Accessors.getViewport().anchorY = getScrollStart(this) + EntryUtil.getPointerY() - StaticGuards.getPressY();
                        if (GuardedAccessors.getAnchorY(Accessors.getViewport()) > Accessors.getMaxScroll(Accessors.getViewport())) {
                            Accessors.getViewport().anchorY = Accessors.getMaxScroll(Accessors.getViewport());
                        }
                        if (GuardedAccessors.getAnchorY(Accessors.getViewport()) < 0) {
                            Accessors.getViewport().anchorY = 0;
                        }
                        GameScreen4.delay = 10;
                    }
                }
            }
            else {
                // Releasing the pointer ends the drag, so the next hold records a fresh start.
                this.scrolling = false;
                this.scrollStart = 0;
            }
            // Items get updates only while the detail pane is shown, which is the same condition
            // paint uses to draw them.
            if (getItems(this) != null && GuardedAccessors.getSelectMode() == 1 && FieldAccessors.getTooltip(this) != null) {
                for (int i = start; i < EntryUtil.sizeOf(getItems(this)); ++i) {
                    ImageBank.updateWidget((Widget) EntryUtil.getAt(getItems(this), i));
                }
            }
        }
        super.updateBadges();
    }

    static {
        // Runs once when the class is loaded, before any panel is built.
        StaticGuards.setLimit(50);
        ByteReader.initListPanel();
    }
}
