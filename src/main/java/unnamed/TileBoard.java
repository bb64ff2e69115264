/*
 * Runs a menu screen that lays out a scrollable three-column grid of products beside two 3x3 slot
 * grids held in static arrays, and reports local changes through GuardedAccessors.sendPacket. init
 * must run first: it builds the widgets, the slot arrays, the layout coordinates and the scroll
 * state that paint, drawIcons and updateBadges read. Key input in drawIcons and pointer input in
 * updateBadges move either column (a product index) or hoverIndex (a cell of the second slot
 * grid), and pressed decides which of the two is live. A frame counter then fills the item popup
 * held in menu. setTile changes the first slot grid from local picks and updateSlot changes either
 * grid from outside calls, while recycle moves queued texts into the two message panels that paint
 * draws.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.InputState;
import com.oblano.Guards;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.GuardedAccessors;
import alneno.FieldAccessors;

// Screen with a grid of items beside two 3x3 slot grids
public final class TileBoard extends MenuScreen {
    // item index each slot of the first grid was filled from, -1 when empty
    private static int[] slotIndices;
    /**
     * Two rows of nine products: row 0 is the first slot grid, filled by setTile, and row 1 is the
     * second, filled through updateSlot; static, so every instance shares them until init replaces
     * them or _clears drops them.
     */
    private static Product[][] tileSlots;
    /**
     * Read only through getEncodedShorts and handed to decoding helpers with an offset, a length
     * and a key; the five slices used (0+17, 17+6, 23+6, 29+2, 31+2) cover all 33 entries.
     */
    private static final short[] encodedShorts = {1670, 1713, 1725, 1691, 1719, 1697, 1704, 1704, 1691, 1719, 1703, 1718, 1764,
            1705, 1697, 1706, 1713, 636, 625, 542, 570, 625, 636, 2538, 2535, 2440, 2476, 2535, 2538, 2600, 2604, 432,
            436};
    /**
     * Replaced by the argument to init and shown by paint through Draw.getLabel on the lower text
     * line.
     */
    public String label = EntryUtil.defaultText();
    public int index = -1;
    public int[] counts = new int[2];
    /**
     * Reset to -1 by init; onDrag sets it to 1 or 2 depending on the touch flag.
     */
    public byte pendingAction = -1;
    public Widget hintButton;
    public String[] texts;
    /**
     * Set by init to eight cell widths, the width of the whole board; drawLabels spaces buttons by
     * a quarter of it and init centres the board with half of it.
     */
    private int cellSize;
    /**
     * Index into the product list of the selected product, or -1 when nothing is selected;
     * drawIcons keeps it between -1 and the product count.
     */
    private int column;
    /**
     * Selected cell (0 to 8) of the second slot grid while pressed is true, or -1 after a touch
     * outside that grid.
     */
    private int hoverIndex;
    /**
     * Product count taken in init, then raised to at least 18 so paint always draws at least six
     * rows of grid lines.
     */
    private int slotCount;
    private int originY;
    /**
     * Horizontal start of the board, chosen in init so the board is centred on
     * ImageBank.getCenterX().
     */
    private int originX;
    /**
     * Top of the board; the grids start one cell (plus padding when not compact) below it.
     */
    private int labelY;
    /**
     * Chooses which selection key and pointer input move: false moves column in the product grid,
     * true moves hoverIndex in the second slot grid.
     */
    private boolean pressed = false;
    /**
     * Item popup whose tooltip, rows, position and optional scroller are set by showDetails and
     * drawIcons and painted by paint.
     */
    private ItemGridWidget menu;
    private Viewport viewport = new Viewport();
    private Widget leftButton;
    private Widget rightButton;
    private Widget centerButton;
    private ChoiceDialog menuChoice;
    private ChoiceDialog altChoice;
    /**
     * Drag region over the product grid built in init; in touch mode updateBadges copies its
     * target position into the viewport each frame.
     */
    private BallState ball;
    /**
     * Two message panels: index 0 sits by the first slot grid and index 1 by the lower text line,
     * as placed in recycle.
     */
    private MessagePanel[] panels = new MessagePanel[2];
    /**
     * Set by init when the normal layout would start above the top of the screen; it removes the
     * title strip and changes the button offsets.
     */
    private boolean compact;

    static {
        // Runs once when the class loads, before any instance or static grid exists.
        StaticGuards.initTileBoard(0x51);
        GuardedAccessors.prepareTileBoard();
    }

    public TileBoard() {
        texts = new String[2];
        compact = false;
    }

    public static void _cinitclone() {
    }

    /**
     * Drops both shared arrays; getTileSlots and getSlotIndices then return null until init
     * allocates new ones, and setTile, updateSlot and paint index them without a null check.
     */
    public static void _clears() {
        slotIndices = null;
        tileSlots = null;
    }

    // Removes the item from the first grid if it is there, otherwise puts it into the first free slot
    private void setTile(Product product) {
        // A null product empties all nine cells of the first grid without sending a packet or
        // touching slotIndices; init uses this right after allocating the arrays.
        if (product == null) {
            for (int i = 0; i < getTileSlots()[0].length; i++) {
                getTileSlots()[0][i] = null;
            }
            return;
        }
        for (int i = 0; i < getTileSlots()[0].length; i++) {
            // A match needs both the same type and the same item id, not the same object, so a
            // second pick of an equal product removes it; packet code 3 announces the removal
            // before the cell is emptied.
            if (getTileSlots()[0][i] != null && Draw.typeOf(getTileSlots()[0][i]) == Draw.typeOf(product)
                    && EntryUtil.getItemId(getTileSlots()[0][i]) == EntryUtil.getItemId(product)) {
                // The packet carries the type cast to a byte and the item id cast to a short, so
                // values outside those ranges wrap.
                GuardedAccessors.sendPacket(StaticGuards.getPacketKind(), (byte) 3, EntryUtil.defaultText(),
                        (byte) Draw.typeOf(product), (short) EntryUtil.getItemId(product), 0);
                getTileSlots()[0][i] = null;
                getSlotIndices()[i] = -1;
                return;
            }
        }
        // Reached only when no equal product is in the grid; if all nine cells are full the loop
        // ends without placing anything or sending a packet.
        for (int i = 0; i < getTileSlots()[0].length; i++) {
            if (getTileSlots()[0][i] == null) {
                getTileSlots()[0][i] = product;
                GuardedAccessors.sendPacket(StaticGuards.getPacketKind(), (byte) 2, EntryUtil.defaultText(),
                        (byte) Draw.typeOf(product), (short) EntryUtil.getItemId(product), 0);
                // Records which product-list cell the tile came from so paint can shade that cell
                // in the product grid; for example column 7 stored here shades row 2, column 1 of
                // that grid.
                getSlotIndices()[i] = getColumn(this);
                return;
            }
        }
    }

    // type 3 removes a matching item from the given grid, type 2 puts it into the first free slot
    public static void updateSlot(Product product, byte type, byte side) {
        // A null product empties the second grid only, whatever type and side are; the first grid
        // and slotIndices stay as they are.
        if (product == null) {
            for (int i = 0; i < getTileSlots()[1].length; i++) {
                getTileSlots()[1][i] = null;
            }
            return;
        }
        // side is used directly as the row index, so only 0 and 1 are valid; any other value
        // throws ArrayIndexOutOfBoundsException once the product is non-null and type is 2 or 3.
        if (type == 3) {
            for (int i = 0; i < getTileSlots()[side].length; i++) {
                if (getTileSlots()[side][i] != null && Draw.typeOf(getTileSlots()[side][i]) == Draw.typeOf(product)
                        && EntryUtil.getItemId(getTileSlots()[side][i]) == EntryUtil.getItemId(product)) {
                    getTileSlots()[side][i] = null;
                    // Only the first grid has a slotIndices entry, so removing from the second
                    // grid changes nothing else.
                    if (side == 0) {
                        getSlotIndices()[i] = -1;
                    }
                    break;
                }
            }
        } else if (type == 2) {
            // Type 2 places the product without checking for an equal one and never sets
            // slotIndices, even for side 0; when the grid is full the product is dropped silently,
            // and type values other than 2 and 3 do nothing.
            for (int i = 0; i < getTileSlots()[side].length; i++) {
                if (getTileSlots()[side][i] == null) {
                    getTileSlots()[side][i] = product;
                    break;
                }
            }
        }
    }

    /**
     * Counts the popup rows in i, then puts the popup so its bottom meets the bottom of the row
     * holding the chosen cell, and adds a scroller when the rows do not fit.
     */
    private void showDetails(Product product) {
        // One row for the label; it becomes the option count plus one when the popup already has
        // options, and the product's own lines are added after that, so 2 options and 3 lines give
        // 3 + 3 = 6 rows.
        int i = 1;
        getMenu(this).tooltip = StaticGuards.labelOf(product);
        getMenu(this).items = EntryUtil.refListOf(product);
        if (StaticGuards.labelOf(product) != null && EntryUtil.getMenuOptions(getMenu(this)) != null) {
            i = EntryUtil.getMenuOptions(getMenu(this)).length + 1;
        }
        if (Draw.linesOf(product) != null) {
            i += Draw.linesOf(product).length;
        }
        // Cells of the second slot grid count as indices 9 to 17, so they fall into rows 3 to 5
        // below the three rows of the first grid; hoverIndex 4 becomes 13, row 13 / 3 + 1 = 5.
        int slotGroup = getColumn(this);
        int slotOffset;
        if (isPressed(this)) {
            slotGroup = getHoverIndex(this) + 9;
            slotOffset = ImageBank.getScrollY(getViewport(this));
        } else {
            slotOffset = 0;
        }
        // Example with cell 20, row height 10, six rows, labelY 100, padding 8 and column 4: (4 /
        // 3 + 1) * 20 = 40, minus 60, plus 108, gives panelY 88.
        getMenu(this).panelY = slotOffset + ((slotGroup / 3 + 1) * EntryUtil.getCellSize() - ByteReader.getRowHeight() * i
                + getLabelY(this) + ByteReader.getPadding());
        // Keeps the top of the popup at least 3 pixels below the visible top of the scrolled area.
        if (ObjectAccessors.getPanelY(getMenu(this)) - ImageBank.getScrollY(getViewport(this)) < 3) {
            getMenu(this).panelY = ImageBank.getScrollY(getViewport(this)) + 3;
        }
        // Cleared first so a popup that now fits drops the scroller left from an earlier, longer
        // item.
        getMenu(this).callback = null;
        // The scroll range is the height that does not fit: six rows of 10 give (6 + 1) * 10 = 70,
        // and a maximum of 50 leaves a range of 20.
        if ((i + 1) * ByteReader.getRowHeight() > FieldAccessors.getMaxPanelHeight()) {
            getMenu(this).callback = new BallState(GuardedAccessors.getPanelX(getMenu(this)),
                    ObjectAccessors.getPanelY(getMenu(this)), Accessors.getPanelWidth(getMenu(this)),
                    FieldAccessors.getMaxPanelHeight(), 0, 0,
                    (i + 1) * ByteReader.getRowHeight() - FieldAccessors.getMaxPanelHeight());
        }
    }

    /**
     * Acts on the product at column: a product whose count is 0 only shows a message, any other is
     * toggled into or out of the first slot grid.
     */
    private void drawFromPile() {
        Product product = (Product) EntryUtil.getAt(GuardedAccessors.getProducts(), getColumn(this));
        if (GuardedAccessors.getCount(product) == 0) {
            InputState.showMessage(Accessors.getEmptyText());
        } else {
            toggleTile(this, product);
        }
    }

    /**
     * Returns the field only while Accessors.stateFlag() is non-negative and null otherwise; the
     * static getters below follow the same pattern, each with its own flag and comparison, so
     * callers can receive null, 0 or false instead of the field, and a non-TileBoard argument
     * throws ClassCastException once the check passes.
     */
    public static Viewport getViewport(Object o) {
        Viewport viewport;
        if (Accessors.stateFlag() >= 0) {
            viewport = ((TileBoard) o).viewport;
        } else {
            viewport = null;
        }
        return viewport;
    }

    public static Widget getLeftButton(Object o) {
        Widget leftButton;
        if (InputState.inputFlag() > 0) {
            leftButton = ((TileBoard) o).leftButton;
        } else {
            leftButton = null;
        }
        return leftButton;
    }

    /**
     * The static array is returned only when FieldAccessors.fieldFlag() is non-negative, otherwise
     * null.
     */
    public static int[] getSlotIndices() {
        int[] slotIndices;
        if (FieldAccessors.fieldFlag() >= 0) {
            slotIndices = TileBoard.slotIndices;
        } else {
            slotIndices = null;
        }
        return slotIndices;
    }

    /**
     * Forwards to showDetails only when Draw.drawFlag() is positive; otherwise the call does
     * nothing.
     */
    public static void setSelectedItem(Object o, Object o1) {
        if (Draw.drawFlag() > 0) {
            ((TileBoard) o).showDetails((Product) o1);
        }
    }

    public static Widget getCenterButton(Object o) {
        Widget centerButton;
        if (EntryUtil.entryFlag() < 0) {
            centerButton = ((TileBoard) o).centerButton;
        } else {
            centerButton = null;
        }
        return centerButton;
    }

    public static int getOriginY(Object o) {
        int originY;
        if (Accessors.stateFlag() >= 0) {
            originY = ((TileBoard) o).originY;
        } else {
            originY = 0;
        }
        return originY;
    }

    public static int getColumn(Object o) {
        int column;
        if (FieldAccessors.fieldFlag() >= 0) {
            column = ((TileBoard) o).column;
        } else {
            column = 0;
        }
        return column;
    }

    /**
     * Gated by StaticGuards.staticFlag() being non-negative; it returns null, not the array, when
     * the check fails.
     */
    public static Product[][] getTileSlots() {
        Product[][] tileSlots;
        if (StaticGuards.staticFlag() >= 0) {
            tileSlots = TileBoard.tileSlots;
        } else {
            tileSlots = null;
        }
        return tileSlots;
    }

    /**
     * Forwards to setTile only when InputState.inputFlag() is positive, so init's clearing call
     * depends on that flag too.
     */
    public static void toggleTile(Object o, Object o1) {
        if (InputState.inputFlag() > 0) {
            ((TileBoard) o).setTile((Product) o1);
        }
    }

    public static int getHoverIndex(Object o) {
        int hoverIndex;
        if (Draw.drawFlag() > 0) {
            hoverIndex = ((TileBoard) o).hoverIndex;
        } else {
            hoverIndex = 0;
        }
        return hoverIndex;
    }

    /**
     * Unlike most getters here, this one needs StaticGuards.staticFlag() to be strictly positive
     * and yields 0 otherwise.
     */
    public static int getSlotCount(Object o) {
        int slotCount;
        if (StaticGuards.staticFlag() > 0) {
            slotCount = ((TileBoard) o).slotCount;
        } else {
            slotCount = 0;
        }
        return slotCount;
    }

    /**
     * The array is returned only when Guards.guardFlag() is negative; otherwise the decoding calls
     * in onScroll and paint receive null.
     */
    public static short[] getEncodedShorts() {
        short[] encodedShorts;
        if (Guards.guardFlag() < 0) {
            encodedShorts = TileBoard.encodedShorts;
        } else {
            encodedShorts = null;
        }
        return encodedShorts;
    }

    public static boolean isCompact(Object o) {
        boolean compact;
        if (InputState.inputFlag() >= 0) {
            compact = ((TileBoard) o).compact;
        } else {
            compact = false;
        }
        return compact;
    }

    public static int getOriginX(Object o) {
        int originX;
        if (InputState.inputFlag() >= 0) {
            originX = ((TileBoard) o).originX;
        } else {
            originX = 0;
        }
        return originX;
    }

    public static int getCellSize(Object o) {
        int cellSize;
        if (ByteReader.readerFlag() < 0) {
            cellSize = ((TileBoard) o).cellSize;
        } else {
            cellSize = 0;
        }
        return cellSize;
    }

    public static Widget getRightButton(Object o) {
        Widget rightButton;
        if (Draw.drawFlag() >= 0) {
            rightButton = ((TileBoard) o).rightButton;
        } else {
            rightButton = null;
        }
        return rightButton;
    }

    public static ChoiceDialog getAltChoice(Object o) {
        ChoiceDialog altChoice;
        if (Accessors.stateFlag() >= 0) {
            altChoice = ((TileBoard) o).altChoice;
        } else {
            altChoice = null;
        }
        return altChoice;
    }

    public static ChoiceDialog getMenuChoice(Object o) {
        ChoiceDialog menuChoice;
        if (StaticGuards.staticFlag() > 0) {
            menuChoice = ((TileBoard) o).menuChoice;
        } else {
            menuChoice = null;
        }
        return menuChoice;
    }

    public static BallState getBall(Object o) {
        BallState ball;
        if (Draw.drawFlag() >= 0) {
            ball = ((TileBoard) o).ball;
        } else {
            ball = null;
        }
        return ball;
    }

    public static boolean isPressed(Object o) {
        boolean pressed;
        if (InputState.inputFlag() >= 0) {
            pressed = ((TileBoard) o).pressed;
        } else {
            pressed = false;
        }
        return pressed;
    }

    public static ItemGridWidget getMenu(Object o) {
        ItemGridWidget menu;
        if (ByteReader.readerFlag() <= 0) {
            menu = ((TileBoard) o).menu;
        } else {
            menu = null;
        }
        return menu;
    }

    public static int getLabelY(Object o) {
        int labelY;
        if (GuardedAccessors.accessFlag() <= 0) {
            labelY = ((TileBoard) o).labelY;
        } else {
            labelY = 0;
        }
        return labelY;
    }

    /**
     * Calls drawFromPile when EntryUtil.entryFlag() is negative, so it toggles the product at
     * column in or out of the first slot grid.
     */
    public static void refreshLabels(Object o) {
        if (EntryUtil.entryFlag() < 0) {
            ((TileBoard) o).drawFromPile();
        }
    }

    public static MessagePanel[] getPanels(Object o) {
        MessagePanel[] panels;
        if (FieldAccessors.fieldFlag() >= 0) {
            panels = ((TileBoard) o).panels;
        } else {
            panels = null;
        }
        return panels;
    }

    /**
     * Draws the three button images below the board, and only in touch mode; when all three exist
     * they use fixed offsets from the centre, otherwise each present one is drawn at a smaller
     * offset.
     */
    public final void drawLabels() {
        if (!EntryUtil.isTouchMode()) {
            return;
        }
        // Compact layout draws 10 pixels lower and passes the default image; with all three
        // buttons present they sit 66 pixels either side of the centre.
        if (isCompact(this)) {
            if (Draw.getLeft(this) != null && Accessors.getHintButton(this) != null && FieldAccessors.getCenter(this) != null) {
                EntryUtil.drawImageAt(Accessors.getHintButton(this), ImageBank.getCenterX(),
                        getLabelY(this) + getOriginY(this) + 10, EntryUtil.getDefaultImage(),
                        GuardedAccessors.getImageFlag(Accessors.getHintButton(this)));
                EntryUtil.drawImageAt(Draw.getLeft(this), ImageBank.getCenterX() - 66,
                        getLabelY(this) + getOriginY(this) + 10, EntryUtil.getDefaultImage(),
                        GuardedAccessors.getImageFlag(Draw.getLeft(this)));
                EntryUtil.drawImageAt(FieldAccessors.getCenter(this), ImageBank.getCenterX() + 66,
                        getLabelY(this) + getOriginY(this) + 10, EntryUtil.getDefaultImage(),
                        GuardedAccessors.getImageFlag(FieldAccessors.getCenter(this)));
            } else {
                // With cellSize at eight cells of 20 pixels (160), the side images sit 160 / 4 =
                // 40 pixels from the centre.
                if (Draw.getLeft(this) != null) {
                    EntryUtil.drawImageAt(Draw.getLeft(this), ImageBank.getCenterX() - getCellSize(this) / 4,
                            getLabelY(this) + getOriginY(this) + 10, EntryUtil.getDefaultImage(),
                            GuardedAccessors.getImageFlag(Draw.getLeft(this)));
                }
                if (Accessors.getHintButton(this) != null) {
                    EntryUtil.drawImageAt(Accessors.getHintButton(this), ImageBank.getCenterX(),
                            getLabelY(this) + getOriginY(this) + 10, EntryUtil.getDefaultImage(),
                            GuardedAccessors.getImageFlag(Accessors.getHintButton(this)));
                }
                if (FieldAccessors.getCenter(this) != null) {
                    EntryUtil.drawImageAt(FieldAccessors.getCenter(this), ImageBank.getCenterX() + getCellSize(this) / 4,
                            getLabelY(this) + getOriginY(this) + 10, EntryUtil.getDefaultImage(),
                            GuardedAccessors.getImageFlag(FieldAccessors.getCenter(this)));
                }
            }
        } else if (Draw.getLeft(this) != null && Accessors.getHintButton(this) != null && FieldAccessors.getCenter(this) != null) {
            EntryUtil.drawImageAt(Accessors.getHintButton(this), ImageBank.getCenterX(),
                    getLabelY(this) + getOriginY(this), null,
                    GuardedAccessors.getImageFlag(Accessors.getHintButton(this)));
            EntryUtil.drawImageAt(Draw.getLeft(this), ImageBank.getCenterX() - 80,
                    getLabelY(this) + getOriginY(this), null,
                    GuardedAccessors.getImageFlag(Draw.getLeft(this)));
            EntryUtil.drawImageAt(FieldAccessors.getCenter(this), ImageBank.getCenterX() + 80,
                    getLabelY(this) + getOriginY(this), null,
                    GuardedAccessors.getImageFlag(FieldAccessors.getCenter(this)));
        } else {
            // Non-compact layout with one or more images missing uses 50-pixel offsets instead of
            // the 80 used when all three exist.
            if (Draw.getLeft(this) != null) {
                EntryUtil.drawImageAt(Draw.getLeft(this), ImageBank.getCenterX() - 50,
                        getLabelY(this) + getOriginY(this), null,
                        GuardedAccessors.getImageFlag(Draw.getLeft(this)));
            }
            if (Accessors.getHintButton(this) != null) {
                EntryUtil.drawImageAt(Accessors.getHintButton(this), ImageBank.getCenterX(),
                        getLabelY(this) + getOriginY(this), null,
                        GuardedAccessors.getImageFlag(Accessors.getHintButton(this)));
            }
            if (FieldAccessors.getCenter(this) != null) {
                EntryUtil.drawImageAt(FieldAccessors.getCenter(this), ImageBank.getCenterX() + 50,
                        getLabelY(this) + getOriginY(this), null,
                        GuardedAccessors.getImageFlag(FieldAccessors.getCenter(this)));
            }
        }
    }

    /**
     * Handles codes 6 to 9, the same numbers init gives to hintButton, centerSlot, rightSlot and
     * leftSlot; every code, handled or not, clears the input and then passes to MenuScreen.
     */
    @Override
    public final void onScroll(int l, int l1) {
        // Code 6 queues a confirm prompt whose widget has number 1 and this screen, the number
        // onMove handles by sending packet code 5.
        switch (l) {
            case 6:
                Accessors.addWidget(FieldAccessors.getConfirmTradePrompt(), new Widget(GuardedAccessors.getBackText(), 1, this));
                break;
            case 7:
                refreshLabels(this);
                break;
            case 8:
                GuardedAccessors.sendPacket(StaticGuards.getPacketKind(), (byte) 6, EntryUtil.defaultText(),
                        (byte) 0, (short) 0, 0);
                break;
            // Builds a list holding the right and left buttons, and the center button only outside
            // touch mode, and shows it as a separate screen.
            case 9: {
                ObjectList menuList = new ObjectList(StaticGuards.decodeText(getEncodedShorts(), 0, 17, 1732));
                InputState.addItem(menuList, getRightButton(this));
                InputState.addItem(menuList, getLeftButton(this));
                if (!EntryUtil.isTouchMode()) {
                    InputState.addItem(menuList, getCenterButton(this));
                }
                StaticGuards.showListScreen(Draw.getSoundBank(), menuList, 2, FieldAccessors.getHelpLabel(), false, null);
                break;
            }
            default:
                break;
        }
        // Runs after the switch so every code, including unknown ones, discards pending input
        // before the superclass sees the event.
        ImageBank.clearInput();
        super.onScroll(l, l1);
    }

    /**
     * Paints only while this screen is the owner: title strip, product grid scrolled by the
     * viewport, the two slot grids, highlights, the item popup, message panels, then the
     * superclass.
     */
    @Override
    public final void paint(TileRenderer ap) {
        if (Draw.getParent(this) != null) {
            StaticGuards.drawTextOutline(Draw.getParent(this), ap);
        }
        // Layout used below: left = originX + one cell; the product grid starts three cells right
        // of left, and both slot grids start at left, one above the other, all beginning one cell
        // below gridTop.
        if (FieldAccessors.getOwner() == this) {
            FieldAccessors.clearClip(ap);
            int top = getLabelY(this);
            int left = getOriginX(this) + EntryUtil.getCellSize();
            Accessors.drawOverlay(ap, getOriginX(this), getLabelY(this), getCellSize(this), getOriginY(this), 0);
            // gridTop equals labelY in compact layout; otherwise the title strip takes the padding
            // above the grids.
            int gridTop = top;
            if (!isCompact(this)) {
                if (GuardedAccessors.isCompact()) {
                    EntryUtil.drawFrame(ap, ImageBank.getCenterX() - 32, top + 8, 64, 14, 2);
                } else {
                    // Two 32-pixel strips, at centerX - 32 and centerX (i << 5 is i * 32), make
                    // one 64-pixel title background.
                    for (int i = 0; i < 2; i++) {
                        GuardedAccessors.drawRegion(ap, ObjectAccessors.getImageArray()[2], 0, 0, 32, 14, 0,
                                ImageBank.getCenterX() - 32 + (i << 5), top + 8, 0);
                    }
                }
                StaticGuards.drawString(alneno.SharedAccessors.titleFont(), ap, GuardedAccessors.getBackText(),
                        ImageBank.getCenterX(), top + 9, 2, true);
                gridTop = getLabelY(this) + ByteReader.getPadding();
            }
            if (EntryUtil.isTouchMode() && ByteReader.getTouchFlag(this) != 2) {
                Accessors.paintButton(getCenterButton(this), ap, ImageBank.getX(getCenterButton(this)),
                        FieldAccessors.getWidgetY(getCenterButton(this)));
            }
            FieldAccessors.setColor(ap, -4478311);
            Draw.fillRect(ap, left + EntryUtil.getCellSize() * 3, gridTop + EntryUtil.getCellSize(),
                    EntryUtil.getCellSize() * 3, EntryUtil.getCellSize() * 6, (byte) 2);
            Draw.fillRect(ap, left, gridTop + EntryUtil.getCellSize(), EntryUtil.getCellSize() * 3,
                    EntryUtil.getCellSize() * 6, (byte) 1);
            ByteReader.fillCell(ap, left, EntryUtil.getCellSize() + gridTop, EntryUtil.getCellSize() * 6,
                    EntryUtil.getCellSize() * 6);
            FieldAccessors.setColor(ap, -4478311);
            // Lifts the lower text line by 2 pixels when Accessors.isEnabled() is true.
            int lineShift;
            if (Accessors.isEnabled()) {
                lineShift = 2;
            } else {
                lineShift = 0;
            }
            BitmapFont font = ImageBank.getFont();
            String title = StaticGuards.getLabelOf(ByteReader.getLocalPlayer());
            int titleIndent;
            if (isCompact(this)) {
                titleIndent = 5;
            } else {
                titleIndent = 0;
            }
            // Upper text line, a quarter cell below gridTop, holds the local player's label; the
            // lower line, seven cells further down, holds this screen's label.
            StaticGuards.drawString(font, ap, title, left + titleIndent, gridTop + EntryUtil.getCellSize() / 4, 0, true);
            if (ByteReader.getTouchFlag(this) == 0) {
                StaticGuards.drawString(FieldAccessors.getSmallFont(), ap,
                        EntryUtil.decodeString(getEncodedShorts(), 17, 6, 593), left + EntryUtil.getCellSize() * 3,
                        gridTop + EntryUtil.getCellSize() / 4, 2, true);
            }
            StaticGuards.drawString(ImageBank.getFont(), ap, Draw.getLabel(this), left,
                    EntryUtil.getCellSize() / 4 + gridTop + EntryUtil.getCellSize() * 7 - lineShift, 0, true);
            if (ByteReader.getTouchFlag(this) == 1) {
                StaticGuards.drawString(FieldAccessors.getSmallFont(), ap,
                        Draw.decodeChars(getEncodedShorts(), 23, 6, 2503), left + EntryUtil.getCellSize() * 3,
                        EntryUtil.getCellSize() / 4 + gridTop + EntryUtil.getCellSize() * 7 - lineShift, 2, true);
            }
            // Counter texts are right of the six-cell-wide area and drawn only when positive,
            // counts[0] on the upper line and counts[1] on the lower line.
            if (StaticGuards.getCounts(this)[0] > 0) {
                StaticGuards.drawString(GuardedAccessors.getBoldFont(), ap,
                        Draw.bufferToString(EntryUtil.append(new StringBuffer(InputState.formatNumber(StaticGuards.getCounts(this)[0])),
                                StaticGuards.decodeText(getEncodedShorts(), 29, 2, 2568))),
                        left + EntryUtil.getCellSize() * 6, gridTop + EntryUtil.getCellSize() / 4, 1, true);
            }
            if (StaticGuards.getCounts(this)[1] > 0) {
                StaticGuards.drawString(GuardedAccessors.getBoldFont(), ap,
                        Draw.bufferToString(EntryUtil.append(new StringBuffer(InputState.formatNumber(StaticGuards.getCounts(this)[1])),
                                Accessors.decodeShorts(getEncodedShorts(), 31, 2, 400))),
                        left + EntryUtil.getCellSize() * 6,
                        EntryUtil.getCellSize() / 4 + gridTop + EntryUtil.getCellSize() * 7 - lineShift, 1, true);
            }
            Draw.drawRect(ap, left, EntryUtil.getCellSize() + gridTop, EntryUtil.getCellSize() * 6,
                    EntryUtil.getCellSize() * 6);
            // Everything drawn after this is shifted up by the viewport's scroll position, so the
            // product grid scrolls.
            Draw.translate(ap, 0, -ImageBank.getScrollY(getViewport(this)));
            // The product grid, its empty overlays and the slotIndices shading are drawn only when
            // the touch flag is -1 or 0.
            if (ByteReader.getTouchFlag(this) == -1 || ByteReader.getTouchFlag(this) == 0) {
                for (int slot = 0; slot < EntryUtil.sizeOf(GuardedAccessors.getProducts()); slot++) {
                    Product product = (Product) EntryUtil.getAt(GuardedAccessors.getProducts(), slot);
                    // A type 7 product is drawn through the product looked up by its item id; when
                    // that lookup returns null, an icon request is made and the cell stays blank
                    // this frame.
                    if (Draw.typeOf(product) == 7) {
                        Product linked = Item2.getProduct(EntryUtil.getItemId(product));
                        if (linked != null) {
                            byte cell = EntryUtil.getCellSize();
                            int halfCell = EntryUtil.getCellSize() / 2;
                            // Cell centre: with cell 20 and left 100, slot 4 gives x = 60 + 100 +
                            // 10 + 20 = 190 and y = gridTop + 20 + 10 + 20.
                            GuardedAccessors.drawProduct(linked, ap,
                                    EntryUtil.getCellSize() * (slot % 3) + (cell * 3 + left + halfCell),
                                    EntryUtil.getCellSize() + gridTop + EntryUtil.getCellSize() / 2
                                            + slot / 3 * EntryUtil.getCellSize(), EntryUtil.getCellSize(), 0, 0);
                        } else {
                            GuardedAccessors.requestIcon(EntryUtil.getItemId(product));
                        }
                    } else {
                        GuardedAccessors.drawProduct(product, ap,
                                EntryUtil.getCellSize() * 3 + left + EntryUtil.getCellSize() / 2
                                        + slot % 3 * EntryUtil.getCellSize(),
                                EntryUtil.getCellSize() + gridTop + EntryUtil.getCellSize() / 2
                                        + slot / 3 * EntryUtil.getCellSize(), EntryUtil.getCellSize(), 0, 0);
                    }
                    // Products with a count of 0 get the blank image drawn over their cell, the
                    // same case in which drawFromPile refuses them.
                    if (GuardedAccessors.getCount(product) == 0) {
                        GuardedAccessors.drawRegion(ap, GuardedAccessors.getBlankImage(), 0, 0,
                                EntryUtil.getCellSize() - 1, EntryUtil.getCellSize() - 1, 0,
                                EntryUtil.getCellSize() * 3 + left + EntryUtil.getCellSize() / 2
                                        + slot % 3 * EntryUtil.getCellSize(),
                                EntryUtil.getCellSize() + gridTop + EntryUtil.getCellSize() / 2
                                        + slot / 3 * EntryUtil.getCellSize(), 3);
                    }
                }
                // Shades, 3 pixels inside each edge, every product cell that a first-grid tile was
                // taken from.
                FieldAccessors.setColor(ap, -2737107);
                for (int i = 0; i < getSlotIndices().length; i++) {
                    if (getSlotIndices()[i] >= 0) {
                        ByteReader.fillCell(ap,
                                EntryUtil.getCellSize() * 3 + left + getSlotIndices()[i] % 3 * EntryUtil.getCellSize() + 3,
                                EntryUtil.getCellSize() + gridTop + getSlotIndices()[i] / 3 * EntryUtil.getCellSize() + 3,
                                EntryUtil.getCellSize() - 6, EntryUtil.getCellSize() - 6);
                    }
                }
            }
            FieldAccessors.setColor(ap, -4478311);
            // Strip one cell wide in the middle column of the product grid, slotCount / 3 cells
            // tall; with 18 products that is six cells.
            ByteReader.fillCell(ap, (EntryUtil.getCellSize() << 2) + left, EntryUtil.getCellSize() + gridTop,
                    EntryUtil.getCellSize(), EntryUtil.getCellSize() * (getSlotCount(this) / 3));
            // slotCount / 3 + 1 horizontal lines, one per row edge, so 18 products give seven
            // lines.
            for (int row = 0; row < getSlotCount(this) / 3 + 1; row++) {
                StaticGuards.drawLine(ap, EntryUtil.getCellSize() * 3 + left,
                        EntryUtil.getCellSize() + gridTop + EntryUtil.getCellSize() * row,
                        EntryUtil.getCellSize() * 3 + left + EntryUtil.getCellSize() * 3,
                        EntryUtil.getCellSize() + gridTop + EntryUtil.getCellSize() * row);
            }
            FieldAccessors.setColor(ap, -1);
            // Highlights the selected product cell only while the product grid is live; column 4
            // gives x = left + 4 cells + 1 and y = gridTop + 2 cells + 1.
            if (!isPressed(this) && ByteReader.getTouchFlag(this) < 1 && getColumn(this) >= 0) {
                ByteReader.fillCell(ap, EntryUtil.getCellSize() * (getColumn(this) % 3 + 3) + left + 1,
                        EntryUtil.getCellSize() * (getColumn(this) / 3 + 1) + gridTop + 1,
                        EntryUtil.getCellSize() - 2, EntryUtil.getCellSize() - 2);
            }
            FieldAccessors.clearClip(ap);
            // Both slot grids share this loop; the first grid's cells start one cell below gridTop
            // and the second's four cells below, both at left.
            for (int slot = 0; slot < getTileSlots()[0].length; slot++) {
                int x = EntryUtil.getCellSize() / 2 + left + slot % 3 * EntryUtil.getCellSize();
                int y = EntryUtil.getCellSize() + gridTop + EntryUtil.getCellSize() / 2
                        + slot / 3 * EntryUtil.getCellSize();
                if (getTileSlots()[0][slot] != null) {
                    if (Draw.typeOf(getTileSlots()[0][slot]) == 7) {
                        Product linked = Item2.getProduct(EntryUtil.getItemId(getTileSlots()[0][slot]));
                        if (linked != null) {
                            // For a type 7 tile, the image and slot are copied from the looked-up
                            // product once, while its slot is still null, and kept for later
                            // frames.
                            if (EntryUtil.getSlot(getTileSlots()[0][slot]) == null) {
                                getTileSlots()[0][slot].image = StaticGuards.getItemImage(linked);
                                Draw.setSlot(getTileSlots()[0][slot], EntryUtil.getSlot(linked));
                                getTileSlots()[0][slot].slot = EntryUtil.getSlot(linked);
                            }
                        } else {
                            GuardedAccessors.requestIcon(EntryUtil.getItemId(getTileSlots()[0][slot]));
                        }
                        GuardedAccessors.drawProduct(getTileSlots()[0][slot], ap, x, y, EntryUtil.getCellSize(), 0, 0);
                    } else {
                        GuardedAccessors.drawProduct(getTileSlots()[0][slot], ap, x, y, EntryUtil.getCellSize(), 0, 0);
                    }
                }
                // A positive touch flag shades every first-grid cell; flags 0 and 2 shade every
                // second-grid cell below.
                if (ByteReader.getTouchFlag(this) > 0) {
                    FieldAccessors.setColor(ap, -2737107);
                    ByteReader.fillCell(ap, x - EntryUtil.getCellSize() / 2 + 1, y - EntryUtil.getCellSize() / 2 + 1,
                            EntryUtil.getCellSize() - 2, EntryUtil.getCellSize() - 2);
                }
                int otherX = EntryUtil.getCellSize() / 2 + left + slot % 3 * EntryUtil.getCellSize();
                int otherY = (EntryUtil.getCellSize() << 2) + gridTop + EntryUtil.getCellSize() / 2
                        + slot / 3 * EntryUtil.getCellSize();
                if (getTileSlots()[1][slot] != null) {
                    if (Draw.typeOf(getTileSlots()[1][slot]) == 7) {
                        Product linked = Item2.getProduct(EntryUtil.getItemId(getTileSlots()[1][slot]));
                        if (linked != null) {
                            if (EntryUtil.getSlot(getTileSlots()[1][slot]) == null) {
                                getTileSlots()[1][slot].image = StaticGuards.getItemImage(linked);
                                getTileSlots()[1][slot].slot = EntryUtil.getSlot(linked);
                                Draw.setSlot(getTileSlots()[1][slot], EntryUtil.getSlot(linked));
                            }
                        } else {
                            GuardedAccessors.requestIcon(EntryUtil.getItemId(getTileSlots()[1][slot]));
                        }
                        GuardedAccessors.drawProduct(getTileSlots()[1][slot], ap, otherX, otherY, EntryUtil.getCellSize(), 0, 0);
                    } else {
                        GuardedAccessors.drawProduct(getTileSlots()[1][slot], ap, otherX, otherY, EntryUtil.getCellSize(), 0, 0);
                    }
                }
                if (ByteReader.getTouchFlag(this) == 0 || ByteReader.getTouchFlag(this) == 2) {
                    FieldAccessors.setColor(ap, -2737107);
                    ByteReader.fillCell(ap, otherX - EntryUtil.getCellSize() / 2 + 1,
                            otherY - EntryUtil.getCellSize() / 2 + 1, EntryUtil.getCellSize() - 2,
                            EntryUtil.getCellSize() - 2);
                }
            }
            FieldAccessors.setColor(ap, -4478311);
            // Rows 0, 2 and 4 of the slot-grid column get a three-cell band, alternating with the
            // unshaded rows.
            for (int row = 0; row < 3; row++) {
                byte cell = EntryUtil.getCellSize();
                byte step = EntryUtil.getCellSize();
                byte width = EntryUtil.getCellSize();
                int extra;
                if (row == 3) {
                    extra = 3;
                } else {
                    extra = 0;
                }
                ByteReader.fillCell(ap, left, cell + gridTop + (step << 1) * row, (extra + 3) * width,
                        EntryUtil.getCellSize());
            }
            // Shades the middle column of both slot grids over all six rows.
            ByteReader.fillCell(ap, EntryUtil.getCellSize() + left, EntryUtil.getCellSize() + gridTop,
                    EntryUtil.getCellSize(), EntryUtil.getCellSize() * 6);
            FieldAccessors.setColor(ap, 0);
            // One-pixel line between the slot grids and the product grid, then one between the
            // first and second slot grid at four cells below gridTop.
            Draw.drawRect(ap, EntryUtil.getCellSize() * 3 + left, EntryUtil.getCellSize() + gridTop + 1, 1,
                    EntryUtil.getCellSize() * 6 - 1);
            Draw.drawRect(ap, left + 1, (EntryUtil.getCellSize() << 2) + gridTop, EntryUtil.getCellSize() * 3, 1);
            FieldAccessors.setColor(ap, -1);
            // Hover highlight in the second grid: hoverIndex 5 is row 5 / 3 + 4 = 5 and column 2,
            // so x = left + 2 cells + 1.
            if (isPressed(this) && getHoverIndex(this) >= 0) {
                ByteReader.fillCell(ap, EntryUtil.getCellSize() * (getHoverIndex(this) % 3) + left + 1,
                        EntryUtil.getCellSize() * (getHoverIndex(this) / 3 + 4) + gridTop + 1,
                        EntryUtil.getCellSize() - 2, EntryUtil.getCellSize() - 2);
            }
            // The popup is painted only with nothing selected in the sound bank, no focused
            // element, and the frame number past the limit that drawIcons uses to fill the popup.
            if (!InputState.isSelected(Draw.getSoundBank()) && EntryUtil.getFocus() == null
                    && InputState.getFrameNumber() > Accessors.getFrameLimit()) {
                Draw.translate(ap, 0, -ImageBank.getScrollY(getViewport(this)));
                StaticGuards.paintPanel(getMenu(this), ap, false);
            }
            FieldAccessors.clearClip(ap);
            FieldAccessors.clearClip(ap);
            // Message panels and the superclass paint last so they lie over the grids.
            for (int i = 0; i < getPanels(this).length; i++) {
                if (getPanels(this)[i] != null) {
                    StaticGuards.paintMessage(getPanels(this)[i], ap);
                }
            }
            super.paint(ap);
        }
    }

    @Override
    public final void attach(MenuScreen screen) {
        // The parent is stored as given, but the superclass is attached to that screen's own
        // parent; clearing the popup scroller drops one left from before.
        this.parent = screen;
        super.attach(Draw.getParent(screen));
        getMenu(this).callback = null;
    }

    /**
     * Sets up every piece of state the other methods read; the order matters because later steps
     * read fields set by earlier ones, such as slotCount before it is raised to 18.
     */
    public final void init(String label) {
        EntryUtil.clearList(ByteReader.getLocalPlayer());
        hintButton = new Widget(GuardedAccessors.getBackText(), 6);
        leftButton = new Widget(InputState.getStatusText(), 0);
        rightButton = new Widget(Draw.getAltStatusText(), 1);
        centerButton = new Widget(FieldAccessors.getPromptText(), 3, this);
        // The help widget is created only outside touch mode, matching onScroll, which adds the
        // center button to its list only in that mode.
        if (!EntryUtil.isTouchMode()) {
            centerSlot = new Widget(FieldAccessors.getHelpLabel(), 7);
        }
        leftSlot = new Widget(ByteReader.getIconText(), 9);
        rightSlot = new Widget(EntryUtil.getRightIconId(), 8);
        // Board width of eight cells: three for the slot grids, three for the product grid and one
        // margin on each side.
        cellSize = EntryUtil.getCellSize() << 3;
        // All nine entries start at -1 so paint shades no product cell until setTile records one.
        slotIndices = new int[9];
        for (int i = 0; i < getSlotIndices().length; i++) {
            getSlotIndices()[i] = -1;
        }
        tileSlots = new Product[2][];
        for (int i = 0; i < getTileSlots().length; i++) {
            getTileSlots()[i] = new Product[9];
        }
        StaticGuards.getCounts(this)[0] = 0;
        StaticGuards.getCounts(this)[1] = 0;
        menuChoice = new ChoiceDialog();
        altChoice = new ChoiceDialog();
        getPanels(this)[0] = null;
        getPanels(this)[1] = null;
        // The fresh first grid is already empty; this clears it again through the same path
        // setTile uses for null.
        toggleTile(this, null);
        FieldAccessors.setTextStatus(null, (byte) 0, (byte) 0);
        this.label = label;
        column = 0;
        hoverIndex = 0;
        slotCount = EntryUtil.sizeOf(GuardedAccessors.getProducts());
        // Board height of nine cells plus half the padding and 2 pixels; labelY then centres the
        // board in the lower part of the screen.
        originY = EntryUtil.getCellSize() * 9 + ByteReader.getPadding() / 2 + 2;
        originX = ImageBank.getCenterX() - getCellSize(this) / 2;
        // Example with cell 20, padding 10 and screen height 320: originY = 180 + 5 + 2 = 187 and
        // labelY = 320 - 5 - 93 + 2 = 224.
        labelY = Draw.getScreenHeight() - ByteReader.getPadding() / 2 - getOriginY(this) / 2 + 2;
        // A negative top means the board does not fit, so a shorter eight-cell height is used and
        // compact is set, which also drops the title strip in paint.
        if (getLabelY(this) < 0) {
            originY = (EntryUtil.getCellSize() << 3) + 6;
            int panelOffset = Accessors.getPanelOffset();
            if (EntryUtil.isTouchMode()) {
                panelOffset = 20;
            }
            // In touch mode a fixed offset of 20 replaces Accessors.getPanelOffset(), raising the
            // board by 10 pixels.
            labelY = Draw.getScreenHeight() - getOriginY(this) / 2 - panelOffset / 2;
            compact = true;
        }
        // Scroll range covers the product rows beyond the six visible ones: 25 products give (24 /
        // 3 - 5) * cell = 3 cells; it uses the real count, since slotCount is raised to 18 only
        // afterwards.
        GuardedAccessors.layoutTile(getViewport(this), 0,
                ((getSlotCount(this) - 1) / 3 - 6 + 1) * EntryUtil.getCellSize(), 0, 0);
        // Drag region over the product grid, four cells wide and six tall, starting half a cell
        // left of and above the grid's cell edges.
        ball = new BallState(getOriginX(this) + (EntryUtil.getCellSize() << 2) - EntryUtil.getCellSize() / 2,
                getLabelY(this) + ByteReader.getPadding() + EntryUtil.getCellSize() - EntryUtil.getCellSize() / 2,
                EntryUtil.getCellSize() << 2, EntryUtil.getCellSize() * 6, 0, 0,
                Accessors.getMaxY(getViewport(this)));
        if (getSlotCount(this) < 18) {
            slotCount = 18;
        }
        pendingAction = -1;
        // A fresh popup and a zeroed frame counter mean no details show until the counter reaches
        // the limit again.
        menu = new ItemGridWidget();
        ItemGridWidget.frameCount = 0;
        Accessors.resetMenu(this);
        // In touch mode the center button is placed near the board's left edge in compact layout,
        // or 25 pixels in from the right edge of the board otherwise.
        if (EntryUtil.isTouchMode()) {
            TileSet tiles = new TileSet(ImageBank.getTileImages()[1], 25, 25);
            if (isCompact(this)) {
                EntryUtil.drawImageAt(getCenterButton(this), getOriginX(this) + 15,
                        getLabelY(this) + ByteReader.getPadding() / 2 + 1, tiles, EntryUtil.defaultText());
            } else {
                EntryUtil.drawImageAt(getCenterButton(this), getOriginX(this) + getCellSize(this) - 25,
                        getLabelY(this) + 20, tiles, EntryUtil.defaultText());
            }
        }
    }

    /**
     * Releases scroll objects, drops expired message panels and moves each queued text into its
     * panel.
     */
    @Override
    public final void recycle() {
        ByteReader.clearGroup(Draw.getParent(this));
        // The popup's scroller exists only when showDetails found too many rows, hence the null
        // check.
        if (FieldAccessors.getBallValue(getMenu(this)) != null) {
            Accessors.recycleBall(FieldAccessors.getBallValue(getMenu(this)));
        }
        // Touch mode recycles the drag region; other modes recycle the viewport instead.
        if (EntryUtil.isTouchMode()) {
            Accessors.recycleBall(getBall(this));
        } else {
            Accessors.recycleViewport(getViewport(this));
        }
        for (int i = 0; i < getPanels(this).length; i++) {
            if (getPanels(this)[i] != null && GuardedAccessors.isExpired(getPanels(this)[i])) {
                getPanels(this)[i] = null;
            }
        }
        // move pending texts into the message panels
        for (int i = 0; i < StaticGuards.getTexts(this).length; i++) {
            // Index i doubles as the panel side, so texts[0] goes to panel 0 and texts[1] to panel
            // 1.
            if (StaticGuards.getTexts(this)[i] != null) {
                byte side = (byte) i;
                String text = StaticGuards.getTexts(this)[i];
                // An empty text creates no panel but is still cleared below, so each queued text
                // is handled once.
                if (text != null && ByteReader.getLength(text) != 0) {
                    if (getPanels(this)[side] == null) {
                        getPanels(this)[side] = new MessagePanel();
                    }
                    GuardedAccessors.setText(getPanels(this)[side], text, true);
                    // Recomputes the grid top as paint does, adding the padding when not compact.
                    int top = getLabelY(this);
                    if (!isCompact(this)) {
                        top = getLabelY(this) + ByteReader.getPadding();
                    }
                    int left = getOriginX(this) + EntryUtil.getCellSize();
                    // Panel 0 is aligned with code 1 and placed one cell below the top, lowered by
                    // its own height; panel 1 goes to the lower text line, seven cells down.
                    if (side == 0) {
                        getPanels(this)[side].align = 1;
                        FieldAccessors.setPosition(getPanels(this)[side], left + EntryUtil.getCellSize(),
                                top + EntryUtil.getCellSize() + ByteReader.getPanelHeight(getPanels(this)[side]));
                    } else {
                        FieldAccessors.setPosition(getPanels(this)[side], left + EntryUtil.getCellSize(),
                                top + EntryUtil.getCellSize() * 7);
                    }
                }
                StaticGuards.getTexts(this)[i] = null;
            }
        }
    }

    /**
     * Handles codes 0 to 3: entering an amount, sending packet code 5, sending typed text, and
     * opening the text dialog.
     */
    @Override
    public final void onMove(int l, int l1) {
        switch (l) {
            case 0: {
                int amount;
                // Unparseable input counts as 0, so bad text is accepted and sent as an amount of
                // 0.
                try {
                    amount = StaticGuards.parseInt(GuardedAccessors.getString(Draw.getTextField(getMenuChoice(this))));
                } catch (Exception e) {
                    amount = 0;
                }
                // Negative amounts are ignored silently; amounts above the local player's maximum
                // show an error; for example with a maximum of 500, 600 is refused and 300 is
                // stored in counts[0] and sent with packet code 7.
                if (amount >= 0) {
                    if (amount <= EntryUtil.getMaxIndex(ByteReader.getLocalPlayer())) {
                        StaticGuards.getCounts(this)[0] = amount;
                        GuardedAccessors.sendPacket(StaticGuards.getPacketKind(), (byte) 7, EntryUtil.defaultText(),
                                (byte) 0, (short) 0, amount);
                        ImageBank.flushBuffers();
                        break;
                    }
                    InputState.showMessage(Accessors.getErrorText());
                }
                break;
            }
            case 1:
                GuardedAccessors.sendPacket(StaticGuards.getPacketKind(), (byte) 5, EntryUtil.defaultText(),
                        (byte) 0, (short) 0, 0);
                ImageBank.flushBuffers();
                break;
            // Non-empty text is sent with packet code 9, queued in texts[0] for recycle to show in
            // panel 0, and the field is emptied.
            case 2: {
                String s2 = GuardedAccessors.getString(Draw.getTextField(getAltChoice(this)));
                if (s2 != null && ByteReader.getLength(s2) != 0) {
                    GuardedAccessors.sendPacket(StaticGuards.getPacketKind(), (byte) 9, s2, (byte) 0, (short) 0, 0);
                    StaticGuards.getTexts(this)[0] = s2;
                    ImageBank.setTextAt(Draw.getTextField(getAltChoice(this)), EntryUtil.defaultText());
                }
                break;
            }
            // Opens the alternate dialog with a prompt prefix followed by this screen's label; its
            // confirm widget has number 2, which leads back to case 2.
            case 3:
                StaticGuards.openInput(getAltChoice(this),
                        Draw.bufferToString(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(FieldAccessors.getPromptPrefix())),
                                Draw.getLabel(this))), new Widget(FieldAccessors.getPromptText(), 2, this), false,
                        GuardedAccessors.getBackText());
                // Marks the dialog as the active one so it receives input.
                GameState.activeDialog = getAltChoice(this);
                break;
            default:
                break;
        }
    }

    @Override
    public final void reset() {
        StaticGuards.setParent(this, FieldAccessors.getOwner());
    }

    /**
     * Code 0 sends packet code 4; code 1 opens the amount dialog whose text onMove case 0 reads
     * back from the same menuChoice.
     */
    @Override
    public final void onDrag(int l, int l1) {
        switch (l) {
            case 0:
                // pendingAction becomes 1 for touch flag -1 and 2 for flag 0; other flags leave it
                // and the two slot widgets as they are.
                if (ByteReader.getTouchFlag(this) == -1) {
                    pendingAction = 1;
                    leftSlot = null;
                    centerSlot = null;
                } else if (ByteReader.getTouchFlag(this) == 0) {
                    pendingAction = 2;
                    leftSlot = null;
                    centerSlot = null;
                }
                GuardedAccessors.sendPacket(StaticGuards.getPacketKind(), (byte) 4, EntryUtil.defaultText(),
                        (byte) 0, (short) 0, 0);
                ItemGridWidget.frameCount = 0;
                break;
            case 1:
                StaticGuards.openInput(getMenuChoice(this), EntryUtil.getPromptTitle(),
                        new Widget(GuardedAccessors.getChoicePromptText(), 0, this), true,
                        GuardedAccessors.getBackText());
                GameState.activeDialog = getMenuChoice(this);
                break;
            default:
                break;
        }
    }

    /**
     * Moves the live selection from key state, keeps it in range, then fills the item popup once
     * the frame counter reaches the limit.
     */
    @Override
    public final void drawIcons() {
        // A touch flag of 1 or more forces the second slot grid to be the live one.
        if (ByteReader.getTouchFlag(this) >= 1) {
            pressed = true;
        }
        if (isPressed(this)) {
            int previous = getHoverIndex(this);
            // With a popup scroller present, keys 2 and 8 scroll it one row height, kept between 0
            // and its maximum; without one they move the selection up or down a row.
            if (FieldAccessors.getBallValue(getMenu(this)) != null) {
                if (InputState.getLabelFlag()[2]) {
                    if (StaticGuards.getCurrentValue(FieldAccessors.getBallValue(getMenu(this))) > 0) {
                        BallState scroll = FieldAccessors.getBallValue(getMenu(this));
                        scroll.targetPosition = StaticGuards.getCurrentValue(scroll) - ByteReader.getRowHeight();
                    } else {
                        FieldAccessors.getBallValue(getMenu(this)).targetPosition = 0;
                    }
                    Accessors.releaseKey(2);
                } else if (InputState.getLabelFlag()[8]) {
                    if (StaticGuards.getCurrentValue(FieldAccessors.getBallValue(getMenu(this)))
                            < Accessors.getMaxPosition(FieldAccessors.getBallValue(getMenu(this)))) {
                        BallState scroll = FieldAccessors.getBallValue(getMenu(this));
                        scroll.targetPosition = StaticGuards.getCurrentValue(scroll) + ByteReader.getRowHeight();
                    } else {
                        FieldAccessors.getBallValue(getMenu(this)).targetPosition = Accessors.getMaxPosition(FieldAccessors.getBallValue(getMenu(this)));
                    }
                    Accessors.releaseKey(8);
                }
            } else if (InputState.getLabelFlag()[2]) {
                hoverIndex = getHoverIndex(this) - 3;
                Accessors.releaseKey(2);
            } else if (InputState.getLabelFlag()[8]) {
                hoverIndex = getHoverIndex(this) + 3;
                Accessors.releaseKey(8);
            }
            // Key 6 in the right column of the second grid, when the touch flag is below 1, leaves
            // pressed mode, moving to the product grid on its right.
            if (InputState.getLabelFlag()[4]) {
                hoverIndex = getHoverIndex(this) - 1;
                Accessors.releaseKey(4);
            } else if (InputState.getLabelFlag()[6]) {
                if (getHoverIndex(this) % 3 == 2 && ByteReader.getTouchFlag(this) < 1) {
                    pressed = false;
                    ItemGridWidget.frameCount = 0;
                } else {
                    hoverIndex = getHoverIndex(this) + 1;
                }
                Accessors.releaseKey(6);
            }
            // Kept in range through clampRange with 8, the last cell index.
            hoverIndex = StaticGuards.clampRange(getHoverIndex(this), 8, false);
            // A changed cell restarts the popup counter and drops the old scroller so the next
            // item is measured afresh.
            if (getHoverIndex(this) != previous) {
                ItemGridWidget.frameCount = 0;
                getMenu(this).callback = null;
            }
        } else {
            int previous = getColumn(this);
            if (FieldAccessors.getBallValue(getMenu(this)) != null) {
                if (InputState.getLabelFlag()[2]) {
                    if (StaticGuards.getCurrentValue(FieldAccessors.getBallValue(getMenu(this))) > 0) {
                        BallState scroll = FieldAccessors.getBallValue(getMenu(this));
                        scroll.targetPosition = StaticGuards.getCurrentValue(scroll) - ByteReader.getRowHeight();
                    } else {
                        FieldAccessors.getBallValue(getMenu(this)).targetPosition = 0;
                    }
                    Accessors.releaseKey(2);
                } else if (InputState.getLabelFlag()[8]) {
                    if (StaticGuards.getCurrentValue(FieldAccessors.getBallValue(getMenu(this)))
                            < Accessors.getMaxPosition(FieldAccessors.getBallValue(getMenu(this)))) {
                        BallState scroll = FieldAccessors.getBallValue(getMenu(this));
                        scroll.targetPosition = StaticGuards.getCurrentValue(scroll) + ByteReader.getRowHeight();
                    } else {
                        FieldAccessors.getBallValue(getMenu(this)).targetPosition = Accessors.getMaxPosition(FieldAccessors.getBallValue(getMenu(this)));
                    }
                    Accessors.releaseKey(8);
                }
            } else if (InputState.getLabelFlag()[2]) {
                column = getColumn(this) - 3;
                Accessors.releaseKey(2);
            } else if (InputState.getLabelFlag()[8]) {
                column = getColumn(this) + 3;
                Accessors.releaseKey(8);
            }
            if (InputState.getLabelFlag()[4]) {
                // Key 4 in the left column of the product grid switches to the second slot grid on
                // its left instead of moving.
                if (getColumn(this) % 3 == 0) {
                    pressed = true;
                    ItemGridWidget.frameCount = 0;
                } else {
                    column = getColumn(this) - 1;
                }
                Accessors.releaseKey(4);
            } else if (InputState.getLabelFlag()[6]) {
                column = getColumn(this) + 1;
                Accessors.releaseKey(6);
            }
            // Outside touch mode the selection is clamped to the last product through clampRange.
            if (!EntryUtil.isTouchMode()) {
                column = StaticGuards.clampRange(getColumn(this), EntryUtil.sizeOf(GuardedAccessors.getProducts()) - 1, false);
            }
            // Final bounds: below -1 becomes -1, and past the last product becomes the product
            // count.
            if (getColumn(this) < -1) {
                column = -1;
            } else if (getColumn(this) > EntryUtil.sizeOf(GuardedAccessors.getProducts()) - 1) {
                column = EntryUtil.sizeOf(GuardedAccessors.getProducts());
            }
            if (getColumn(this) != previous && getColumn(this) >= 0) {
                // Scrolls so the selected row sits three rows from the top: column 13 is row 4,
                // giving (4 - 3) * 20 = 20 pixels with cell 20.
                StaticGuards.scrollTo(getViewport(this), 0, (getColumn(this) / 3 - 3) * EntryUtil.getCellSize());
                ItemGridWidget.frameCount = 0;
            }
        }
        // The popup follows the live selection: the product at column, or the second-grid tile at
        // hoverIndex while pressed.
        int selected = getColumn(this);
        if (isPressed(this)) {
            selected = getHoverIndex(this);
        }
        Item2 item;
        if (!isPressed(this)) {
            item = (Product) EntryUtil.getAt(GuardedAccessors.getProducts(), selected);
        } else {
            item = getTileSlots()[1][selected];
        }
        // details popup opens once the hover frame count reaches the limit
        if (InputState.getFrameNumber() < Accessors.getFrameLimit() + 2) {
            // The counter grows by one a frame up to the limit plus 2; with a limit of 10 the
            // popup is filled on the frame it reaches 10 and the counter stops rising at 12.
            int frame = InputState.getFrameNumber() + 1;
            ItemGridWidget.frameCount = frame;
            if (frame == Accessors.getFrameLimit()) {
                getMenu(this).tooltip = null;
                getMenu(this).extraOptions = null;
                getMenu(this).menuOptions = null;
                // A null item or one that skips drawing resets the counter to 0, so the check
                // repeats after another full count.
                if (item == null) {
                    ItemGridWidget.frameCount = 0;
                } else if (alneno.SharedAccessors.skipsDrawing(item)) {
                    ItemGridWidget.frameCount = 0;
                } else {
                    getMenu(this).rowWidth = com.oblano.GuardedAccessors.wrapWidthOf(item);
                    // For the second grid the popup starts 3 pixels right of the product grid's
                    // left edge, pulled back to end 3 pixels from the screen's right edge;
                    // otherwise it ends 3 pixels left of that edge, kept at least 3 pixels from
                    // the screen's left edge.
                    if (isPressed(this)) {
                        getMenu(this).panelX = getOriginX(this) + (EntryUtil.getCellSize() << 2) + 3;
                        if (GuardedAccessors.getPanelX(getMenu(this))
                                + Accessors.getPanelWidth(getMenu(this)) > EntryUtil.getScreenWidth() - 3) {
                            getMenu(this).panelX = EntryUtil.getScreenWidth() - 3 - Accessors.getPanelWidth(getMenu(this));
                        }
                    } else {
                        getMenu(this).panelX = getOriginX(this) + (EntryUtil.getCellSize() << 2)
                                - Accessors.getPanelWidth(getMenu(this)) - 3;
                        if (GuardedAccessors.getPanelX(getMenu(this)) < 3) {
                            getMenu(this).panelX = 3;
                        }
                    }
                    setSelectedItem(this, item);
                    getMenu(this).extraOptions = EntryUtil.textCacheOf(item);
                    getMenu(this).menuOptions = Draw.linesOf(item);
                    getMenu(this).itemIds = alneno.SharedAccessors.linePtrOf(item);
                    getMenu(this).childXs = com.oblano.GuardedAccessors.bufPtrOf(item);
                }
            }
        }
        // Runs every frame while the popup has no options and the item is not type 5.
        if (EntryUtil.getMenuOptions(getMenu(this)) == null && item != null && Draw.typeOf(item) != 5) {
            if (StaticGuards.labelOf(item) == null) {
                // The item's counter rises by one every frame while it has no label, and a request
                // is sent when counter % 100 is 3 and getFlagX is 0, so a new item asks on its
                // fourth frame and again a hundred frames later; the item id is cast to a byte.
                if (Accessors.getCounter(item) % 100 == 3) {
                    if (EntryUtil.getFlagX(getMenu(this)) == 0) {
                        alneno.SharedAccessors.sendItemRequest(StaticGuards.getPacketKind(), (byte) 0, (byte) EntryUtil.getItemId(item));
                    }
                    item.counter = Accessors.getCounter(item) + 1;
                } else {
                    item.counter = Accessors.getCounter(item) + 1;
                }
            } else {
                // Once the label has arrived the popup is filled from the item and placed by
                // showDetails.
                getMenu(this).tooltip = StaticGuards.labelOf(item);
                getMenu(this).items = EntryUtil.refListOf(item);
                setSelectedItem(this, item);
            }
        }
        super.drawIcons();
    }

    /**
     * Turns pointer input into selection changes in the product grid or the second slot grid,
     * unless the popup's scroller is under the pointer.
     */
    @Override
    public final void updateBadges() {
        int left = getOriginX(this) + EntryUtil.getCellSize();
        // gridTop here is one cell lower than paint's, so it is already the top edge of the grids.
        int top = getLabelY(this) + EntryUtil.getCellSize();
        int gridTop = top;
        if (!isCompact(this)) {
            gridTop = top + ByteReader.getPadding();
        }
        int handled;
        // A pointer inside the popup scroller area gives it focus and skips the grid handling
        // below.
        if (FieldAccessors.getBallValue(getMenu(this)) != null
                && EntryUtil.isInside(ByteReader.getLeft(FieldAccessors.getBallValue(getMenu(this))),
                ByteReader.getStartY(FieldAccessors.getBallValue(getMenu(this))),
                GuardedAccessors.getAreaWidth(FieldAccessors.getBallValue(getMenu(this))),
                StaticGuards.getAreaHeight(FieldAccessors.getBallValue(getMenu(this))))) {
            FieldAccessors.clearFocus(FieldAccessors.getBallValue(getMenu(this)));
            handled = 1;
        } else {
            handled = 0;
        }
        if (handled == 0) {
            // Any pointer press restarts the popup counter so details rebuild for the new target.
            if (ByteReader.isPointerPressed()) {
                ItemGridWidget.frameCount = 0;
            }
            // In touch mode the drag region takes focus and the viewport follows its target
            // position.
            if (EntryUtil.isTouchMode()) {
                FieldAccessors.clearFocus(getBall(this));
                getViewport(this).posY = ByteReader.getTargetPosition(getBall(this));
            }
            // The product grid takes touches only when the touch flag is below 1; the lower grid
            // below has no such condition.
            if (ByteReader.getTouchFlag(this) < 1 && FieldAccessors.isInRect(EntryUtil.getCellSize() * 3 + left,
                    gridTop, EntryUtil.getCellSize() * 3, EntryUtil.getCellSize() * 6)) {
                // touch in the item grid
                int col = (GuardedAccessors.getPointerX() - (EntryUtil.getCellSize() * 3 + left))
                        / EntryUtil.getCellSize();
                // Scroll is added before dividing: with cell 20, gridTop 120, scroll 40, pointer y
                // 165 and 45 pixels into the grid, col = 2 and row = 85 / 20 = 4, giving index 14.
                int touched = (ImageBank.getScrollY(getViewport(this)) + StaticGuards.getPointerY() - gridTop)
                        / EntryUtil.getCellSize() * 3 + col;
                int itemCount = EntryUtil.sizeOf(GuardedAccessors.getProducts());
                // Coming from the second grid clears column first, so the first touch only selects
                // and does not toggle.
                if (isPressed(this)) {
                    column = -1;
                }
                pressed = false;
                if (touched >= 0 && touched < itemCount) {
                    GameState.cursorMoved = false;
                    // A touch on the already selected product toggles it into or out of the first
                    // slot grid; a touch on another product only selects it.
                    if (touched == getColumn(this)) {
                        refreshLabels(this);
                    } else {
                        column = touched;
                        ItemGridWidget.frameCount = 0;
                        getMenu(this).callback = null;
                    }
                } else {
                    column = -1;
                    ItemGridWidget.frameCount = 0;
                    getMenu(this).callback = null;
                }
                GameState.cursorMoved = false;
            } else if (FieldAccessors.isInRect(left, EntryUtil.getCellSize() * 3 + gridTop,
                    EntryUtil.getCellSize() * 3, EntryUtil.getCellSize() * 3)) {
                // touch in the lower slot grid
                int col = (GuardedAccessors.getPointerX() - left) / EntryUtil.getCellSize();
                // Index in the second slot grid, which starts three cells below gridTop; values
                // outside 0 to 8 clear the hover cell.
                int touched = (StaticGuards.getPointerY() - (gridTop + EntryUtil.getCellSize() * 3))
                        / EntryUtil.getCellSize() * 3 + col;
                if (!isPressed(this)) {
                    ItemGridWidget.frameCount = 0;
                }
                // Any touch in this grid makes it the live one; the counter restarts only when
                // switching from the product grid or changing cell.
                pressed = true;
                if (touched >= 0 && touched < 9) {
                    GameState.cursorMoved = false;
                    if (touched != getHoverIndex(this)) {
                        hoverIndex = touched;
                        ItemGridWidget.frameCount = 0;
                    }
                } else {
                    hoverIndex = -1;
                    ItemGridWidget.frameCount = 0;
                }
                GameState.cursorMoved = false;
            }
        }
        // The center button takes input only in touch mode and when the touch flag is not 2,
        // matching where paint draws it.
        if (EntryUtil.isTouchMode() && ByteReader.getTouchFlag(this) != 2) {
            ImageBank.updateWidget(getCenterButton(this));
        }
        super.updateBadges();
    }
}
