/*
 * Shows a skill-tree panel of item slots: one top slot, then rows of left and right pairs. The
 * constructor or layoutSlots computes each slot's screen position into the shared static slots
 * table. paint draws a connector under each slot according to states, then the item tooltip, a
 * lock mark, the item's counter and its badge. updateBadges handles pointer hits and drawIcons
 * handles direction keys; both change selected, and recycle turns a settled selection into a
 * positioned popup after a frame delay. Widgets built here carry ids that come back to onMove as
 * actions. loadLevels and saveLevels move StaticGuards.grid to and from bytes as byte, short,
 * short per cell.
 */
package unnamed;

import com.oblano.DrawUtil;
import com.oblano.GameData;
import com.oblano.GameUtil;
import com.oblano.StateFlags;
import com.oblano.ViewHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import alneno.GuardedAccessors;
import alneno.ScreenHelper;
import alneno.StaticGuards;

public final class LevelScreen extends ItemGridWidget
{

    /**
     * Shared by every instance; [i][0] is the slot's x centre and [i][1] its top y. The
     * constructor and layoutSlots rebuild it, and _clears sets it to null until one of them runs
     * again.
     */
    private static int[][] slots;
    /**
     * Packed text codes. Each decoder call reads one slice of this array, given by a start index
     * and a length, and also takes a key argument; the slices used are 0/26, 26/18, 44/1, 45/3,
     * 48/2, 50/1, 51/17, 68/20 and 88/21.
     */
    private static final short[] glyphCodes = {  2560, 2613, 2614, 2567, 2623, 2621, 2616, 2616, 2599, 2586, 2609, 2595, 2676, 2594, 2609, 2615, 2564, 2613, 2621, 2618, 2592, 2567, 2623, 2621, 2616, 2616, 2164, 2113, 2114, 2163, 2123, 2121, 2124, 2124, 2131, 2158, 2117, 2135, 2048, 2125, 2117, 2126, 2133, 2066, 2299, 3086, 3170, 3160, 1141, 1149, 2547, 998, 979, 976, 993, 985, 987, 990, 990, 961, 1020, 983, 965, 914, 991, 983, 988, 967, 1418, 1471, 1468, 1421, 1461, 1463, 1458, 1458, 1453, 1424, 1467, 1449, 1534, 1448, 1467, 1469, 1459, 1467, 1456, 1451, 1154, 1207, 1204, 1157, 1213, 1215, 1210, 1210, 1189, 1176, 1203, 1185, 1270, 1184, 1203, 1205, 1211, 1203, 1208, 1187, 1252 };
    /**
     * Built by _cinitclone from the first 26 codes.
     */
    public static ObjectList glyphs;
    /** The panel built last; the constructor registers itself here, as ListPanel does. */
    static LevelScreen instance;
    /** Slots of the skill tree: the single top slot, then ten pairs (one connector state each). */
    public static final int slotCount = 3 * 7;
    /** The hotkeys, in the order of the hotkey grid's columns (column 2, key 5, is the attack key). */
    public static final int[] hotkeyDigits = { 1, 3, 5, 7, 9 };
    /** The hotkeys' names, shown instead of the digits in text mode. */
    public static String[] hotkeyNames;

    /**
     * Pixel height of a slot row; layouts step down by twice this, so 44 pixels per row of the
     * tree.
     */
    private int rowHeight;
    /**
     * Index into the item list and into slots, or -1 for no selection, which onShow, updateFocus
     * and drawIcons use in compact mode.
     */
    private int selected;
    /**
     * Set by action 4 outside compact mode so that updateFocus clears the selection on the next
     * focus change instead of at once.
     */
    private boolean pressed;
    /**
     * Vertical gap used only by the state-2 connector in paint.
     */
    private int gap2;
    /**
     * Height of the action menu, in rows of two entries; buildMenuItems recomputes it and recycle
     * subtracts it from the free screen space.
     */
    private int contentHeight2;
    /**
     * Half-width of the state-2 connector; the state-1 connector spreads twice as far on each
     * side.
     */
    private int margin;
    /**
     * Connector kind per slot: 0 straight line, 1 wide fork, 2 narrow fork; any other value, such
     * as the -1 set for the last two slots, draws nothing.
     */
    private int[] states;

    /**
     * Each button's numeric id, passed to Widget, returns to onMove as the case of the same
     * number: 0 opens the amount dialog, 1 confirms it, 2 spends one point, 3 opens the hotkey
     * list, 5 opens the item menu.
     */
    private Widget firstButton;
    private Widget secondButton;
    private Widget thirdButton;
    private Widget fourthButton;
    private Widget sixthButton;
    /**
     * Scroll state covering the panel body, rebuilt by each onShow.
     */
    private BallState highlight2;
    /**
     * Amount dialog opened by action 0; action 1 reads the typed amount back out of it.
     */
    private ChoiceDialog tooltip2;
    /**
     * Menu widgets last built by updateMenu; paint draws them and updateBadges updates them once
     * the frame delay has passed.
     */
    private ObjectList menuItems;

    /**
     * Runs once when the class is loaded, before any instance or static helper of this class is
     * used.
     */
    static
    {
        StaticGuards.initialize(102);
        GuardedAccessors.initLevelScreen();
    }

    /**
     * Builds the default layout, which assumes a fixed alternating pattern of columns; layoutSlots
     * later replaces it with one that follows each item's own column.
     */
    public LevelScreen(String title)
    {
        rowHeight = 22;
        pressed = false;
        // Slot 0 gets the wide fork because it branches into the first pair; slots 19 and 20, the
        // last pair, get -1 so nothing is drawn below them; all others keep 0, a straight line
        // down to the next row.
        int initialStates[] = new int[3 * 7];
        initialStates[0] = 1;
        initialStates[19] = -1;
        initialStates[20] = -1;
        states = initialStates;
        gap2 = 4;
        alignment = 3;
        this.title = title;
        // Left edge of the panel: the screen's draw-left plus one cell, three text lines, and half
        // of the layout offset's remainder modulo 8, so the tree is centred within an 8-pixel
        // grid.
        drawX = ScreenHelper.getDrawLeft(this) + EntryUtil.getCellSize() + ViewHelper.getLineHeight() * 3 + StaticGuards.getLayoutOffset() % 8 / 2;
        drawY = StaticGuards.getScreenHeight() / 5 + EntryUtil.getCellSize();
        slots = EntryUtil.newGrid(StaticGuards.getSlotCount(), 2);
        // Running y of the current row, starting half a cell below the title line.
        int k = getDrawY(this) + EntryUtil.getCellSize() / 2 + GameData.getCellSize();
        // Slot 0 is centred and starts its own row; odd slots sit at one quarter of the width and
        // even ones at three quarters, and each even slot ends the row. With a row height of 22:
        // slot 0 is at y=k, slots 1 and 2 at k+44, slots 3 and 4 at k+88.
        for(int l = 0; l < StaticGuards.getSlotCount(); l++)
            if(l == 0)
            {
                getSlots()[l][0] = getDrawX(this) + StaticGuards.getLayoutOffset() / 2;
                getSlots()[l][1] = k;
                k += getRowHeight(this) << 1;
            } else
            {
                getSlots()[l][1] = k;
                if(l % 2 == 1)
                    getSlots()[l][0] = getDrawX(this) + StaticGuards.getLayoutOffset() / 4;
                else
                {
                    getSlots()[l][0] = getDrawX(this) + (StaticGuards.getLayoutOffset() / 4) * 3;
                    k += getRowHeight(this) << 1;
                }
            }

        // Runs before any Widget below is created with this screen as its owner.
        ObjectAccessors.markReady(this);
        // Id -1 routes this widget's action to onMove case -1, which closes the screen.
        ownerWidget = new Widget(ScreenHelper.getEmptyLabel(), -1, this);
        if(EntryUtil.isCompact())
            getOwnerWidget(this).label = EntryUtil.getDefaultLabel();
        firstButton = new Widget(GuardedAccessors.getFirstLabel(), 0, this);
        secondButton = new Widget(ScreenHelper.getSecondLabel(), 1, this);
        thirdButton = new Widget(ScreenHelper.getSecondLabel(), 2, this);
        fourthButton = new Widget(EntryUtil.getFourthLabel(), 3, this);
        sixthButton = new Widget(ScreenHelper.getSixthLabel(), 5, this);
        // With a layout offset of 160, margin is 20, so a state-1 fork spans 81 pixels and a
        // state-2 fork 41.
        margin = StaticGuards.getLayoutOffset() / 8;
    }

    /**
     * Separate from the static initializer so that static values can be rebuilt after _clears;
     * hotkeyNames become the digit strings "1", "3", "5", "7" and "9".
     */
    public static void _cinitclone()
    {
        glyphs = new ObjectList(GameUtil.decodeShorts(getGlyphCodes(), 0, 26, 2644));
        hotkeyNames = new String[hotkeyDigits.length];
        for(int i = 0; i < hotkeyDigits.length; i++)
            hotkeyNames[i] = String.valueOf(hotkeyDigits[i]);
    }

    /**
     * Drops the shared static references; slots stays null until a constructor or layoutSlots runs
     * again.
     */
    public static void _clears()
    {
        slots = null;
        glyphs = null;
        instance = null;
    }

    /**
     * Fills the shared level grid. With null data it uses defaults: column 2 of rows 0 to 2 is
     * zeroed, and every other column gets a random level as its second value. Otherwise it reads
     * every row in order, one byte and two shorts per cell.
     */
    public static void loadLevels(byte data[])
    {
        if(data == null)
        {
            // The default fill covers only rows 0, 1 and 2, with the column count taken from row
            // 0.
            for(int l = 0; l < StaticGuards.grid()[0].length; l++)
            {
                StaticGuards.grid()[0][l] = new Coordinate3();
                StaticGuards.grid()[1][l] = new Coordinate3();
                StaticGuards.grid()[2][l] = new Coordinate3();
                if (l == 2)
                {
                    GameUtil.setCoord(StaticGuards.grid()[0][l], 0, 0, (byte)0);
                    GameUtil.setCoord(StaticGuards.grid()[1][l], 0, 0, (byte)0);
                    GameUtil.setCoord(StaticGuards.grid()[2][l], 0, 0, (byte)0);
                } else
                {
                    GameUtil.setCoord(StaticGuards.grid()[0][l], 0, ScreenHelper.getRandomLevel(), (byte)0);
                    GameUtil.setCoord(StaticGuards.grid()[1][l], 0, ScreenHelper.getRandomLevel(), (byte)0);
                    GameUtil.setCoord(StaticGuards.grid()[2][l], 0, ScreenHelper.getRandomLevel(), (byte)0);
                }
            }

        } else
        {
            // The stream reads straight from the array, so running out of bytes shows up as an
            // exception during the read loop.
            DataInputStream datainputstream = new DataInputStream(new ByteArrayInputStream(data));
            try
            {
                // Cells are read row by row, each one in full before the next; this is the same
                // order in which saveLevels writes them.
                for(int i1 = 0; i1 < StaticGuards.grid().length; i1++)
                {
                    for(int j1 = 0; j1 < StaticGuards.grid()[0].length; j1++)
                    {
                        StaticGuards.grid()[i1][j1] = new Coordinate3();
                        GameUtil.setCoord(StaticGuards.grid()[i1][j1], ScreenHelper.readByte(datainputstream), GameData.readShortFrom(datainputstream), GameData.readShortFrom(datainputstream));
                    }

                }

                // a complete read keeps the stored slots and skips the level check
                return;
            }
            catch(Exception exception) { }
            // Reached only after a failed read: every cell in rows 0 to 2 is replaced with a
            // default, including any that were read before the failure.
            for(int k = 0; k < StaticGuards.grid()[0].length; k++)
            {
                StaticGuards.grid()[0][k] = new Coordinate3();
                StaticGuards.grid()[1][k] = new Coordinate3();
                StaticGuards.grid()[2][k] = new Coordinate3();
                if (k == 2)
                {
                    GameUtil.setCoord(StaticGuards.grid()[0][k], 0, 0, (byte)0);
                    GameUtil.setCoord(StaticGuards.grid()[1][k], 0, 0, (byte)0);
                    GameUtil.setCoord(StaticGuards.grid()[2][k], 0, 0, (byte)0);
                } else
                {
                    GameUtil.setCoord(StaticGuards.grid()[0][k], 0, ScreenHelper.getRandomLevel(), (byte)0);
                    GameUtil.setCoord(StaticGuards.grid()[1][k], 0, ScreenHelper.getRandomLevel(), (byte)0);
                    GameUtil.setCoord(StaticGuards.grid()[2][k], 0, ScreenHelper.getRandomLevel(), (byte)0);
                }
            }

        }
        // Runs only after a default fill, since a complete read returns early; once the level
        // count is above 1, phase 1 and then phase 0 are set.
        if(StaticGuards.toCount(GameData.getLevel()) > 1)
        {
            ScreenHelper.setPhase((byte)1, false);
            ScreenHelper.setPhase((byte)0, false);
        }
    }

    /**
     * Writes the grid in the order loadLevels reads it and hands the bytes to GameData.writeCode
     * under code 0. DataOutputStream writes straight into the byte array without buffering, so the
     * bytes are complete before the close. Any exception is swallowed and nothing further happens.
     */
    public static void saveLevels()
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try
        {
            for(int j = 0; j < StaticGuards.grid().length; j++)
            {
                for(int l = 0; l < StaticGuards.grid()[0].length; l++)
                {
                    Coordinate3 goal = StaticGuards.grid()[j][l];
                    ScreenHelper.writeByteValue(dataoutputstream, GuardedAccessors.getCoordX(goal));
                    GameUtil.writeShortValue(dataoutputstream, GameData.getCoordY(goal));
                    GameUtil.writeShortValue(dataoutputstream, GameData.getCoordZ(goal));
                }

            }

            // Must follow the loops: the bytes are taken from the array stream here, once every
            // cell has been written.
            GameData.writeCode((byte)0, GuardedAccessors.toBytes(bytearrayoutputstream));
            ViewHelper.flushAndClose(dataoutputstream);
        }
        catch(Exception exception) { }
    }

    /**
     * Builds the action menu for the selected slot. It returns null when the only candidate would
     * be the hotkey button and there is nothing pending, and an out-of-range selection returns the
     * list untouched.
     */
    private ObjectList buildMenuItems()
    {
        ObjectList entries = new ObjectList(EntryUtil.decodeText(getGlyphCodes(), 26, 18, 2080));
        // Fetched before the range check; it is only used inside the check's branch.
        ItemTooltip item = (ItemTooltip)EntryUtil.getAt(GuardedAccessors.getItems(), getSelectedIndex(this));
        if(getSelectedIndex(this) >= 0 && getSelectedIndex(this) < EntryUtil.size(GuardedAccessors.getItems()))
        {
            // The spend button appears only with points pending, on a slot other than the top one
            // (index > 0), while the item's counter is below the cap of 10, and once the level
            // count reaches the item's required count.
            if(GameData.getPendingCount() > 0 && getSelectedIndex(this) > 0 && GameData.getCounters()[GuardedAccessors.getItemKind(item)] < 10 && StaticGuards.toCount(GameData.getLevel()) >= StaticGuards.getItemCount(item))
                GameUtil.addItem(entries, getFirstButton(this));
            // The hotkey button needs at least one point in the item and an item state other than
            // 2.
            if(ScreenHelper.getStateOf(item) != 2 && GameData.getCounters()[GuardedAccessors.getItemKind(item)] > 0)
            {
                if(EntryUtil.size(entries) == 0 && ScreenHelper.getPendingAction() == 0)
                {
                    DrawUtil.showNone(getFourthButton(this));
                    return null;
                }
                GameUtil.addItem(entries, getFourthButton(this));
            }
            // Two entries per row, rounded up: 1 or 2 entries make one row, and 3 make two.
            contentHeight2 = ((EntryUtil.size(entries) + 1) / 2) * ViewHelper.getMenuRowHeight();
        }
        return entries;
    }

    /**
     * Rebuilds and installs the menu only in compact mode, only while an action is pending, and
     * only with a real selection; otherwise menuItems keeps its last value.
     */
    private void updateMenu()
    {
        if(ScreenHelper.getPendingAction() > 0 && EntryUtil.isCompact() && getSelectedIndex(this) >= 0)
        {
            menuItems = buildMenuItemsOf(this);
            GuardedAccessors.setMenu(this, getMenuItems(this));
        }
    }

    /**
     * The static accessors that follow cast the owner passed as Object and return the field only
     * while their guard value passes the comparison shown; otherwise they return 0, null or false.
     * Here drawY is read only for a positive GameUtil guard.
     */
    public static int getDrawY(Object obj)
    {
        int i;
        if(GameUtil.getGuard() > 0)
            i = ((ItemGridWidget)obj).drawY;
        else
            i = 0;
        return i;
    }

    /**
     * Builds the menu without storing it; the result can be null, as explained at buildMenuItems.
     */
    public static ObjectList buildMenuItemsOf(Object obj)
    {
        ObjectList entries;
        if(StateFlags.getGuard() <= 0)
            entries = ((LevelScreen)obj).buildMenuItems();
        else
            entries = null;
        return entries;
    }

    /**
     * The tooltip in action 0 attaches this button when exactly one point is pending.
     */
    public static Widget getThirdButton(Object obj)
    {
        Widget button;
        if(GuardedAccessors.getGuard() <= 0)
            button = ((LevelScreen)obj).thirdButton;
        else
            button = null;
        return button;
    }

    /**
     * Yields the stored height only for a negative StateFlags guard, and 0 otherwise.
     */
    public static int getContentHeight(Object obj)
    {
        int i;
        if(StateFlags.getGuard() < 0)
            i = ((LevelScreen)obj).contentHeight2;
        else
            i = 0;
        return i;
    }

    public static int getMargin(Object obj)
    {
        int i;
        if(GameData.getGuard() <= 0)
            i = ((LevelScreen)obj).margin;
        else
            i = 0;
        return i;
    }

    /**
     * Actions 0 and 1 both reach the dialog through this accessor, so with a non-negative guard
     * action 1 reads from null.
     */
    public static ChoiceDialog getTooltip2(Object obj)
    {
        ChoiceDialog dialog;
        if(GuardedAccessors.getGuard() < 0)
            dialog = ((LevelScreen)obj).tooltip2;
        else
            dialog = null;
        return dialog;
    }

    /**
     * paint indexes this array by item index, so it needs at least as many entries as there are
     * items.
     */
    public static int[] getStates(Object obj)
    {
        int result[];
        if(ScreenHelper.getGuard() > 0)
            result = ((LevelScreen)obj).states;
        else
            result = null;
        return result;
    }

    public static BallState getHighlight(Object obj)
    {
        BallState ball;
        if(GameData.getGuard() < 0)
            ball = ((LevelScreen)obj).highlight2;
        else
            ball = null;
        return ball;
    }

    public static Widget getSecondButton(Object obj)
    {
        Widget button;
        if(ScreenHelper.getGuard() > 0)
            button = ((LevelScreen)obj).secondButton;
        else
            button = null;
        return button;
    }

    /**
     * All text decoding in this class reads the packed codes through this accessor.
     */
    public static short[] getGlyphCodes()
    {
        short codes[];
        if(StateFlags.getGuard() < 0)
            codes = glyphCodes;
        else
            codes = null;
        return codes;
    }

    public static Widget getFourthButton(Object obj)
    {
        Widget button;
        if(DrawUtil.getGuard() > 0)
            button = ((LevelScreen)obj).fourthButton;
        else
            button = null;
        return button;
    }

    public static int getGap(Object obj)
    {
        int i;
        if(DrawUtil.getGuard() >= 0)
            i = ((LevelScreen)obj).gap2;
        else
            i = 0;
        return i;
    }

    /**
     * paint, updateBadges, recycle and drawIcons all index this table by item index, so it needs a
     * row for each item.
     */
    public static int[][] getSlots()
    {
        int grid[][];
        if(ScreenHelper.getGuard() >= 0)
            grid = slots;
        else
            grid = null;
        return grid;
    }

    public static Widget getOwnerWidget(Object obj)
    {
        Widget owner;
        if(DrawUtil.getGuard() >= 0)
            owner = ((ItemGridWidget)obj).ownerWidget;
        else
            owner = null;
        return owner;
    }

    /**
     * Returns the menu last stored by updateMenu, not a fresh build.
     */
    public static ObjectList getMenuItems(Object obj)
    {
        ObjectList entries;
        if(StateFlags.getGuard() <= 0)
            entries = ((LevelScreen)obj).menuItems;
        else
            entries = null;
        return entries;
    }

    public static int getDrawX(Object obj)
    {
        int i;
        if(StateFlags.getGuard() < 0)
            i = ((ItemGridWidget)obj).drawX;
        else
            i = 0;
        return i;
    }

    /**
     * Returns 0, not -1, when the guard fails, so callers then treat the top slot as selected.
     */
    public static int getSelectedIndex(Object obj)
    {
        int i;
        if(GameUtil.getGuard() >= 0)
            i = ((LevelScreen)obj).selected;
        else
            i = 0;
        return i;
    }

    public static boolean isPressed(Object obj)
    {
        boolean flag;
        if(ScreenHelper.getGuard() > 0)
            flag = ((LevelScreen)obj).pressed;
        else
            flag = false;
        return flag;
    }

    public static Widget getFirstButton(Object obj)
    {
        Widget button;
        if(GameData.getGuard() <= 0)
            button = ((LevelScreen)obj).firstButton;
        else
            button = null;
        return button;
    }

    /**
     * With a DrawUtil guard of 0 or less this yields 0, and every layout step that uses it then
     * collapses rows onto one y.
     */
    public static int getRowHeight(Object obj)
    {
        int i;
        if(DrawUtil.getGuard() > 0)
            i = ((LevelScreen)obj).rowHeight;
        else
            i = 0;
        return i;
    }

    public static Widget getSixthButton(Object obj)
    {
        Widget button;
        if(DrawUtil.getGuard() > 0)
            button = ((LevelScreen)obj).sixthButton;
        else
            button = null;
        return button;
    }

    /**
     * Lets code outside this class trigger the private menu refresh; it is called after every
     * change of selection.
     */
    public static void updateMenuOf(Object obj)
    {
        if(StateFlags.getGuard() <= 0)
            ((LevelScreen)obj).updateMenu();
    }

    /**
     * Sets the scroll range of the active ball so the last slot row can scroll into view. For
     * example, a last-slot y of 300, draw y of 60, row height of 22 and tile height of 200 give
     * 300-60+22-200+5 = 67.
     */
    @Override
    public final void onShow()
    {
        frameCount = 0;
        int i = getSlots()[StaticGuards.getSlotCount() - 1][1];
        int j = getDrawY(this);
        int k = getRowHeight(this);
        int l = ObjectAccessors.getTileHeight();
        GuardedAccessors.setBounds(ViewHelper.getActiveBall(), 0, (i - j + k) - l + 5, 0, 0);
        // Covers the panel body below the title line: it spans the layout offset in width and the
        // tile height minus one cell and 2 pixels in height.
        highlight2 = new BallState(getDrawX(this), (getDrawY(this) + GameData.getCellSize()) + 2, StaticGuards.getLayoutOffset(), (ObjectAccessors.getTileHeight() - GameData.getCellSize()) - 2, 0, 0, ViewHelper.getBallOffset(ViewHelper.getActiveBall()));
        // Outside compact mode the side soft keys map to close (the owner widget) and to the item
        // menu (button 5).
        if(!EntryUtil.isCompact())
        {
            rightSlot = getOwnerWidget(this);
            centerSlot = getSixthButton(this);
        }
        // Compact mode starts with no selection; other modes start on the top slot, so key
        // navigation has a starting point.
        if(EntryUtil.isCompact())
            selected = -1;
        else
            selected = 0;
        callback = null;
    }

    /**
     * Draws the title with the pending point count, the panel, then every slot in item order; the
     * action menu is drawn last so it covers the tree.
     */
    @Override
    public final void paint(TileRenderer gGfx)
    {
        StaticGuards.drawString(ViewHelper.getFont(), gGfx, DrawUtil.toText(DrawUtil.appendNumber(new StringBuffer(EntryUtil.getPrefix(ScreenHelper.getTitle())), GameData.getPendingCount())), getDrawX(this) + 2, getDrawY(this) + 3, 0, true);
        ObjectAccessors.drawPanel(gGfx, getDrawX(this), (getDrawY(this) + GameData.getCellSize()) + 2, StaticGuards.getLayoutOffset(), (ObjectAccessors.getTileHeight() - 2) - GameData.getCellSize());
        // Shifts later drawing up by the active ball's scroll, so slot positions are given in
        // unscrolled coordinates.
        DrawUtil.drawLine(gGfx, 0, -ImageBank.getScrollY(ViewHelper.getActiveBall()));
        for(int i = 0; i < EntryUtil.size(GuardedAccessors.getItems()); i++)
        {
            ScreenHelper.setColor(gGfx, GameData.getIconIndices()[6]);
            // A straight line from the bottom of the slot through the gap down to the next row.
            if(getStates(this)[i] == 0)
                DrawUtil.fillRect(gGfx, getSlots()[i][0], getSlots()[i][1] + getRowHeight(this), 1, (getGap(this) << 1) + getRowHeight(this));
            else
            if(getStates(this)[i] == 1)
            {
                // A half-row stem, then a bar of 4*margin+1 pixels centred under the slot, then
                // two legs at plus and minus 2*margin reaching down to the next row's slot
                // centres.
                DrawUtil.fillRect(gGfx, getSlots()[i][0], getSlots()[i][1] + getRowHeight(this), 1, getRowHeight(this) / 2);
                DrawUtil.fillRect(gGfx, getSlots()[i][0] - getMargin(this) * 2, getSlots()[i][1] + getRowHeight(this) + getRowHeight(this) / 2, (getMargin(this) << 2) + 1, 1);
                DrawUtil.fillRect(gGfx, getSlots()[i][0] - getMargin(this) * 2, getSlots()[i][1] + getRowHeight(this) + getRowHeight(this) / 2 + 1, 1, getRowHeight(this) / 2);
                DrawUtil.fillRect(gGfx, getSlots()[i][0] + getMargin(this) * 2, getSlots()[i][1] + getRowHeight(this) + getRowHeight(this) / 2 + 1, 1, getRowHeight(this) / 2);
            } else
            if(getStates(this)[i] == 2)
            {
                // The same shape scaled to gap and margin: a stem of gap/2, a bar from -margin to
                // +margin, and legs gap/2+4 pixels long.
                DrawUtil.fillRect(gGfx, getSlots()[i][0], getSlots()[i][1] + getRowHeight(this), 1, getGap(this) / 2);
                DrawUtil.fillRect(gGfx, getSlots()[i][0] - getMargin(this), getSlots()[i][1] + getRowHeight(this) + getGap(this) / 2, (getMargin(this) << 1) + 1, 1);
                DrawUtil.fillRect(gGfx, getSlots()[i][0] - getMargin(this), (getSlots()[i][1] + getRowHeight(this) + getGap(this) / 2) + 1, 1, getGap(this) / 2 + 4);
                DrawUtil.fillRect(gGfx, getSlots()[i][0] + getMargin(this), (getSlots()[i][1] + getRowHeight(this) + getGap(this) / 2) + 1, 1, getGap(this) / 2 + 4);
            }
            ItemTooltip item = (ItemTooltip)EntryUtil.getAt(GuardedAccessors.getItems(), i);
            if(item != null)
            {
                // The slot's y marks the top of the icon, so the tooltip is drawn half a row lower
                // with anchor 3, centred on the slot.
                EntryUtil.drawTooltipAt(item, gGfx, getSlots()[i][0], getSlots()[i][1] + getRowHeight(this) / 2, 3);
                if(i == getSelectedIndex(this) && GuardedAccessors.flagKind() == 1)
                    DrawUtil.drawIconAt(gGfx, ScreenHelper.getCursorImage(), getSlots()[i][0] - getRowHeight(this) / 2 - 2, getSlots()[i][1] - 2, 0);
                // A 20x20 lock image is drawn over items whose required count is above the current
                // level count.
                if(StaticGuards.getItemCount(item) > StaticGuards.toCount(GameData.getLevel()))
                {
                    ImageAsset lockImage = GuardedAccessors.getBlankImage();
                    int j = getSlots()[i][0];
                    int k = getSlots()[i][1];
                    GuardedAccessors.drawRegion(gGfx, lockImage, 0, 0, 20, 20, 0, j, k + getRowHeight(this) / 2, 3);
                }
                // The top slot shows no counter; every other slot shows its counter to the right
                // and a badge below it when the badge count is positive.
                if(i != 0)
                {
                    GuardedAccessors.drawText(gGfx, DrawUtil.toText(new StringBuffer(GameUtil.numberText(GameData.getCounters()[GuardedAccessors.getItemKind(item)]))), getSlots()[i][0] + getRowHeight(this) / 2 + 4, (getSlots()[i][1] + getRowHeight(this) / 2) - 12, 0);
                    if (GuardedAccessors.getBadgeCounts()[GuardedAccessors.getItemKind(item)] > 0)
                        StaticGuards.drawBadge(gGfx, DrawUtil.toText(DrawUtil.appendNumber(new StringBuffer(GameData.getLabelText(getGlyphCodes(), 44, 1, 2256)), GuardedAccessors.getBadgeCounts()[GuardedAccessors.getItemKind(item)])), getSlots()[i][0] + getRowHeight(this) / 2 + 4, (getSlots()[i][1] + getRowHeight(this)) - 12, 0, (byte)1);
                }
            }
        }

        // Because && binds tighter than ||, this returns when either (the screen is active or a
        // last entry exists, and no action is pending), or the flag kind is not 1, or the frame
        // count has not passed the step limit. The menu therefore appears only after that delay.
        if((GameUtil.isScreenActive(DrawUtil.getScreenId()) || EntryUtil.getLast() != null) && ScreenHelper.getPendingAction() <= 0 || GuardedAccessors.flagKind() != 1 || GameUtil.getFrameCount() <= ViewHelper.getMaxSteps())
            return;
        GameUtil.paintMenu(this, gGfx, false);
        if(getMenuItems(this) == null)
            return;
        for(int l = 0; l < EntryUtil.size(getMenuItems(this)); l++)
        {
            Widget child = (Widget)EntryUtil.getAt(getMenuItems(this), l);
            ViewHelper.drawChild(child, gGfx, ObjectAccessors.getItemOffset(child), ScreenHelper.getChildY(child));
        }

    }

    /**
     * Lays the slots out from the items' own column values instead of the alternating pattern.
     * Null items are skipped, so their rows keep whatever newGrid put there and do not move the
     * running y.
     */
    public final void layoutSlots(ObjectList items)
    {
        slots = null;
        drawX = ScreenHelper.getDrawLeft(this) + EntryUtil.getCellSize() + ViewHelper.getLineHeight() * 3 + StaticGuards.getLayoutOffset() % 8 / 2;
        drawY = StaticGuards.getScreenHeight() / 5 + EntryUtil.getCellSize();
        slots = EntryUtil.newGrid(StaticGuards.getSlotCount(), 2);
        int k = getDrawY(this) + EntryUtil.getCellSize() / 2 + GameData.getCellSize();
        for(int l = 0; l < EntryUtil.size(items); l++)
        {
            ItemTooltip item = (ItemTooltip)EntryUtil.getAt(items, l);
            if(item == null)
                continue;
            if(l == 0)
            {
                getSlots()[l][0] = getDrawX(this) + StaticGuards.getLayoutOffset() / 2;
                getSlots()[l][1] = k;
                k += getRowHeight(this) << 1;
            } else
            {
                getSlots()[l][1] = k;
                // Column 0 takes the left quarter, and column 1 takes the right three quarters and
                // ends the row. An item with any other column gets the current y but keeps the x
                // from newGrid.
                if(EntryUtil.getColumn(item) == 0)
                    getSlots()[l][0] = getDrawX(this) + StaticGuards.getLayoutOffset() / 4;
                else
                if(EntryUtil.getColumn(item) == 1)
                {
                    getSlots()[l][0] = getDrawX(this) + (StaticGuards.getLayoutOffset() / 4) * 3;
                    // The y advance is skipped for the last two indexes; with 21 items, a column-1
                    // item at index 19 or 20 leaves k unchanged.
                    if(l < EntryUtil.size(items) - 2)
                        k += getRowHeight(this) << 1;
                }
            }
        }

    }

    /**
     * Pointer handling. A hit inside the popup's scroll ball is consumed there; otherwise, in
     * compact mode, the panel's own ball is stopped and synced to the active ball. A hit on a slot
     * inside the panel then selects or opens it. The menu widgets update after the frame delay,
     * and the base class runs last.
     */
    @Override
    public final void updateBadges()
    {
        // Stays 0, so the menu update loop below always starts at the first widget.
        int start = 0;
        int handled = 0;
        if(ScreenHelper.getHighlightOf(this) != null && EntryUtil.inRange(GameData.getSlotX(ScreenHelper.getHighlightOf(this)), GameData.getSlotY(ScreenHelper.getHighlightOf(this)), GuardedAccessors.getSlotW(ScreenHelper.getHighlightOf(this)), StaticGuards.getSlotH(ScreenHelper.getHighlightOf(this))))
        {
            ScreenHelper.stopBall(ScreenHelper.getHighlightOf(this));
            handled = 1;
        }
        if(EntryUtil.isCompact() && handled == 0)
        {
            ScreenHelper.stopBall(getHighlight(this));
            ViewHelper.getActiveBall().posY = GameData.getSlotMode(getHighlight(this));
        }
        if(ScreenHelper.inArea(getDrawX(this), getDrawY(this), StaticGuards.getLayoutOffset(), ObjectAccessors.getTileHeight()) && handled == 0)
        {
            // Each slot's hit box is a square of rowHeight+4 pixels around the icon, moved up by
            // the current scroll; only the first slot hit is handled.
            for(int i = 0; i < getSlots().length; i++)
                if(EntryUtil.inRange((getSlots()[i][0] - getRowHeight(this) / 2) - 2, (getSlots()[i][1] - 2) - ImageBank.getScrollY(ViewHelper.getActiveBall()), getRowHeight(this) + 4, getRowHeight(this) + 4))
                {
                    // A first touch selects the slot and restarts the popup delay; a second touch
                    // on the same slot opens its menu, but only when no action is pending.
                    if(i != getSelectedIndex(this))
                    {
                        callback = null;
                        selected = i;
                        frameCount = 0;
                    } else
                    if(ScreenHelper.getPendingAction() == 0)
                    {
                        if(getSelectedIndex(this) == -1)
                            return;
                        new ObjectList(ScreenHelper.getHintText(getGlyphCodes(), 88, 21, 1238));
                        ObjectList entries = buildMenuItemsOf(this);
                        if(entries != null && EntryUtil.size(entries) > 0)
                            StaticGuards.showMenu(DrawUtil.getScreenId(), entries, 2, ScreenHelper.getHintCount(), false, null);
                    }
                    GameState.scrollActive = false;
                    updateMenuOf(this);
                    break;
                }

            // With nothing pending the popup delay restarts after any hit in the panel.
            if(ScreenHelper.getPendingAction() == 0)
                ItemGridWidget.frameCount = 0;
            GameState.scrollActive = false;
        }
        // The menu widgets receive updates only while paint would draw them, after the same frame
        // delay.
        if(getMenuItems(this) != null && GuardedAccessors.flagKind() == 1 && GameUtil.getFrameCount() > ViewHelper.getMaxSteps())
        {
            for(int k = start; k < EntryUtil.size(getMenuItems(this)); k++)
                ObjectAccessors.updateWidget((Widget)EntryUtil.getAt(getMenuItems(this), k));
        }

        super.updateBadges();
    }

    /**
     * Handles the action numbers carried by this screen's widgets. Actions other than -1 run only
     * with a selection inside the item list. super.onMove is not reached after any of the early
     * returns.
     */
    @Override
    public final void onMove(int i, int action)
    {
        if((getSelectedIndex(this) != -1 && getSelectedIndex(this) <= EntryUtil.size(GuardedAccessors.getItems()) - 1) || (i == -1))
        {
        switch(i)
        {
        default:
            break;

        case -1:
            ObjectAccessors.handleClose(this);
            break;

        case 0:
            // Action 0: a locked item only shows a message. With exactly one point the tooltip
            // goes straight to the single-spend button; with more, a dialog asks for an amount.
            ItemTooltip item = (ItemTooltip)EntryUtil.getAt(GuardedAccessors.getItems(), getSelectedIndex(this));
            if(StaticGuards.getItemCount(item) > StaticGuards.toCount(GameData.getLevel()))
            {
                GameUtil.showMessage(GuardedAccessors.getMessageHolder());
                return;
            }
            if(GameData.getPendingCount() == 1)
            {
                StringBuffer stringbuffer = new StringBuffer(EntryUtil.getPrefix(DrawUtil.getEmptyText()));
                ViewHelper.showTooltipText(DrawUtil.toText(EntryUtil.appendText(stringbuffer, GameUtil.getItemName(item))), getThirdButton(this));
                break;
            }
            if(GameData.getPendingCount() <= 0)
                break;
            // The offered amount is capped so the counter cannot pass 10. For example, 5 pending
            // points and a counter of 8 offer 2.
            int k = GameData.getPendingCount();
            if(k > 10 - GameData.getCounters()[GuardedAccessors.getItemKind(item)])
                k = 10 - GameData.getCounters()[GuardedAccessors.getItemKind(item)];
            tooltip2 = new ChoiceDialog();
            StringBuffer stringbuffer1 = new StringBuffer(EntryUtil.getPrefix(GameData.getFormatText()));
            stringbuffer1 = EntryUtil.appendText(stringbuffer1, GameUtil.getItemName(item));
            stringbuffer1 = EntryUtil.appendText(stringbuffer1, DrawUtil.decodeText(getGlyphCodes(), 48, 2, 1109));
            stringbuffer1 = EntryUtil.appendText(stringbuffer1, GameUtil.getSuffixItem());
            stringbuffer1 = DrawUtil.appendNumber(stringbuffer1, k);
            stringbuffer1 = EntryUtil.appendText(stringbuffer1, EntryUtil.decodeText(getGlyphCodes(), 50, 1, 2522));
            StaticGuards.showChoiceDialog(getTooltip2(this), DrawUtil.toText(stringbuffer1), getSecondButton(this), true, GuardedAccessors.getGroupKey());
            // Published so other code can reach the open dialog; the dialog's confirm button (id
            // 1) returns here as action 1.
            GameState.activeDialog = getTooltip2(this);
            break;

        case 1:
            short amount;
            try {
                // Unparseable text counts as 0, and any amount below 1 returns without sending
                // anything and without calling super.onMove.
                amount = ObjectAccessors.parseShort(GuardedAccessors.textOf(DrawUtil.getItemAt(getTooltip2(this))));
            }
            catch(Exception exception) {
                amount = 0;
            }
            if(amount >= 1)
            {
                // Sends event type 1 with the selected item's kind and the amount.
                DrawUtil.sendEvent(StaticGuards.getSession(), (byte)1, (byte)GuardedAccessors.getItemKind((ItemTooltip)EntryUtil.getAt(GuardedAccessors.getItems(), getSelectedIndex(this))), amount);
                // When the current page has this flag, its column moves one past the next index
                // and the cell is redrawn; otherwise action 1 clears the selection, while action 2
                // has already cleared it.
                if(GuardedAccessors.hasFlag(GuardedAccessors.currentPage(), 8, 7))
                {
                    MessagePage page = GuardedAccessors.currentPage();
                    page.col = GameUtil.getNextIndex(page) + 1;
                    DrawUtil.refreshCell(GuardedAccessors.currentPage());
                } else
                {
                    ObjectAccessors.resetSelection();
                }
            } else
            {
                return;
            }
            break;

        case 2:
            ObjectAccessors.resetSelection();
            // Spends exactly one point and restarts the popup delay.
            DrawUtil.sendEvent(StaticGuards.getSession(), (byte)1, (byte)GuardedAccessors.getItemKind((ItemTooltip)EntryUtil.getAt(GuardedAccessors.getItems(), getSelectedIndex(this))), (short)1);
            if(GuardedAccessors.hasFlag(GuardedAccessors.currentPage(), 8, 7))
            {
                MessagePage page = GuardedAccessors.currentPage();
                page.col = GameUtil.getNextIndex(page) + 1;
                DrawUtil.refreshCell(GuardedAccessors.currentPage());
            }
            frameCount = 0;
            break;

        case 3:
            // Lists five hotkey choices, each built with action 4 and its index j. The label shows
            // a number in compact mode, the name from ScreenHelper.getNames in text mode, and the
            // value from DrawUtil.getLabels otherwise.
            ObjectList options = new ObjectList(ViewHelper.getLabelSeed(getGlyphCodes(), 51, 17, 946));
            for(int j = 0; j < 5; j++)
            {
                Widget option;
                if(EntryUtil.isCompact())
                    option = new Widget(DrawUtil.toText(DrawUtil.appendNumber(new StringBuffer(EntryUtil.getPrefix(ViewHelper.getTitleFormat())), j + 1)), 4, j, this);
                else
                if(EntryUtil.isTextMode())
                    option = new Widget(DrawUtil.toText(EntryUtil.appendText(new StringBuffer(EntryUtil.getPrefix(GameUtil.getSuffixLabel())), ScreenHelper.getNames()[j])), 4, j, this);
                else
                    option = new Widget(DrawUtil.toText(DrawUtil.appendNumber(new StringBuffer(EntryUtil.getPrefix(GameUtil.getSuffixLabel())), DrawUtil.getLabels()[j])), 4, j, this);
                GameUtil.addItem(options, option);
            }

            StaticGuards.showMenu(DrawUtil.getScreenId(), options, 2, EntryUtil.getFourthLabel(), false, null);
            break;

        case 4:
            ItemTooltip chosen = (ItemTooltip)EntryUtil.getAt(GuardedAccessors.getItems(), getSelectedIndex(this));
            // The second argument selects the grid column that receives the item's kind, in a row
            // chosen by GuardedAccessors.randomIndex; the other two values are zeroed.
            GameUtil.setCoord(StaticGuards.grid()[GuardedAccessors.randomIndex()][action], GuardedAccessors.getItemKind(chosen), 0, (byte)0);
            // Paused mode clears the selection at once. Otherwise the pressed flag defers the
            // clear to updateFocus.
            if(EntryUtil.isCompact())
                GameData.clearSelection();
            else
                pressed = true;
            break;

        case 5:
            // Opens the item menu; a null or empty menu shows nothing.
            if(getSelectedIndex(this) == -1)
                return;
            new ObjectList(ScreenHelper.getHintText(getGlyphCodes(), 68, 20, 1502));
            ObjectList menu = buildMenuItemsOf(this);
            if(menu != null && EntryUtil.size(menu) > 0)
                StaticGuards.showMenu(DrawUtil.getScreenId(), menu, 2, ScreenHelper.getHintCount(), false, null);
            break;
        }
        super.onMove(i, action);
        }
    }

    /**
     * Per-frame popup timing: when flagKind is 1, frameCount counts up while it is below the step
     * limit plus 2. When it reaches exactly the limit, the tooltip, option list and layout are
     * built for the selected item. Exceptions are logged instead of being thrown.
     */
    @Override
    public final void recycle()
    {
        try
        {
            if(GuardedAccessors.flagKind() == 1)
            {
                if(ScreenHelper.getHighlightOf(this) != null)
                    ViewHelper.recycleBall(ScreenHelper.getHighlightOf(this));
                if(GameUtil.getFrameCount() < ViewHelper.getMaxSteps() + 2)
                {
                    int frame = GameUtil.getFrameCount() + 1;
                    frameCount = frame;
                    // An index outside the slot table, or -1, sets the counter back to 0, so the
                    // count restarts and no popup is built.
                    if(frame == ViewHelper.getMaxSteps())
                        if((getSelectedIndex(this) >= StaticGuards.getSlotTable().length) || (getSelectedIndex(this) == -1))
                        {
                            frameCount = 0;
                        } else
                        {
                            ItemTooltip item = (ItemTooltip)EntryUtil.getAt(GuardedAccessors.getItems(), getSelectedIndex(this));
                            if(item == null)
                            {
                                menuOptions = null;
                                extraOptions = null;
                                callback = null;
                            } else
                            {
                                tooltip = GameUtil.getItemName(item);
                                // For an item with points the tooltip adds a suffix and the sum of
                                // its counter and badge count.
                                if(GameData.getCounters()[GuardedAccessors.getItemKind(item)] > 0)
                                {
                                    String text = ScreenHelper.getTitleText(this);
                                    StringBuffer stringbuffer = new StringBuffer(EntryUtil.valueOf(text));
                                    stringbuffer = EntryUtil.appendText(stringbuffer, EntryUtil.decodeText(getGlyphCodes(), 45, 3, 3118));
                                    stringbuffer = DrawUtil.appendNumber(stringbuffer, GameData.getCounters()[GuardedAccessors.getItemKind(item)] + GuardedAccessors.getBadgeCounts()[GuardedAccessors.getItemKind(item)]);
                                    tooltip = DrawUtil.toText(stringbuffer);
                                }
                                menuOptions = DrawUtil.makeItemInfo(item);
                                extraOptions = null;
                                callback = null;
                                // While an action is pending the popup is docked to the side. A
                                // scroll ball is created only when the options are taller than the
                                // screen space left after the menu; outside compact mode, if they
                                // fit, no callback is set.
                                if(ScreenHelper.getPendingAction() > 0)
                                {
                                    int i = EntryUtil.getOptionsOf(this).length;
                                    if(GameData.getCellSize() * i > ScreenHelper.getScreenSpace() - getContentHeight(this))
                                        callback = new BallState(GuardedAccessors.getSideX(), StaticGuards.getSharedGridY(), ScreenHelper.getPendingAction(), ScreenHelper.getScreenSpace(), 0, 0, i * GameData.getCellSize() - (ScreenHelper.getScreenSpace() - getContentHeight(this)));
                                    else
                                    if(EntryUtil.isCompact())
                                        callback = new BallState(GuardedAccessors.getSideX(), StaticGuards.getSharedGridY(), ScreenHelper.getPendingAction(), ScreenHelper.getScreenSpace() - getContentHeight(this), 0, 0, 0);
                                    updateMenuOf(this);
                                } else
                                {
                                    // The popup starts 45 pixels left of the slot centre and,
                                    // judged by getViewX, is kept at least 2 pixels from the left
                                    // edge and at least 92 pixels from the right.
                                    baseX = getSlots()[getSelectedIndex(this)][0] - 45;
                                    if(GuardedAccessors.getViewX(this) < 2)
                                        baseX = 2;
                                    else
                                    if(GuardedAccessors.getViewX(this) + 46 * 2 > EntryUtil.getScreenWidth())
                                        baseX = EntryUtil.getScreenWidth() - 46 * 2;
                                    rowWidth = 46 * 2 + 38;
                                    // The slot's y on screen. In the upper half of the panel the
                                    // popup opens below the slot; otherwise it opens above it,
                                    // with a height of (options+1) cells, such as 80 pixels for 3
                                    // options of 20.
                                    int k = getSlots()[getSelectedIndex(this)][1] - ImageBank.getScrollY(ViewHelper.getActiveBall());
                                    if(k < getDrawY(this) + ObjectAccessors.getTileHeight() / 2)
                                        baseY = k + getRowHeight(this) + 2 + ImageBank.getScrollY(ViewHelper.getActiveBall());
                                    else
                                        baseY = (k + 1) - GameData.getCellSize() * (EntryUtil.getOptionsOf(this).length + 1) - getRowHeight(this) / 2 + ImageBank.getScrollY(ViewHelper.getActiveBall());
                                    // A popup that would run into the bottom menu gap is pushed
                                    // up, and one above the current scroll position is pulled down
                                    // to it.
                                    if((ObjectAccessors.getRowY(this) - ImageBank.getScrollY(ViewHelper.getActiveBall())) + (EntryUtil.getOptionsOf(this).length + 1) * GameData.getCellSize() + 8 > StaticGuards.getScreenHeight() - GameData.getMenuGap())
                                        baseY = (StaticGuards.getScreenHeight() - GameData.getMenuGap()) - ((EntryUtil.getOptionsOf(this).length + 1) * GameData.getCellSize() + 8 - ImageBank.getScrollY(ViewHelper.getActiveBall()));
                                    if(ObjectAccessors.getRowY(this) < ImageBank.getScrollY(ViewHelper.getActiveBall()))
                                        baseY = ImageBank.getScrollY(ViewHelper.getActiveBall());
                                    int j = EntryUtil.getOptionsOf(this).length;
                                    // Options taller than the screen space get their own scroll
                                    // ball, with a range equal to the overflow.
                                    if(GameData.getCellSize() * j > ScreenHelper.getScreenSpace())
                                        callback = new BallState(GuardedAccessors.getViewX(this), ObjectAccessors.getRowY(this), ViewHelper.getSelectedRate(this), ScreenHelper.getScreenSpace(), 0, 0, j * GameData.getCellSize() - ScreenHelper.getScreenSpace());
                                }
                            }
                        }
                }
                // Runs on every flagKind-1 frame, after any popup build: compact mode recycles the
                // panel ball; other modes focus the active ball and keep the popup at least 4
                // pixels below the scroll position.
                if(EntryUtil.isCompact())
                {
                    ViewHelper.recycleBall(getHighlight(this));
                } else
                {
                    ViewHelper.setFocus(ViewHelper.getActiveBall());
                    if(ObjectAccessors.getRowY(this) < ImageBank.getScrollY(ViewHelper.getActiveBall()) + 4)
                        baseY = ImageBank.getScrollY(ViewHelper.getActiveBall()) + 4;
                }
            } else
            {
                frameCount = 0;
            }
        }
        catch(Exception exception) {
            ObjectAccessors.logError(exception);
        }
    }

    /**
     * Finishes a hotkey assignment deferred by action 4, then resets the popup delay and pending
     * state. The selection goes back to -1 in compact mode and to the top slot otherwise.
     */
    @Override
    public final void updateFocus()
    {
        if(isPressed(this))
        {
            GameData.clearSelection();
            pressed = false;
        }
        frameCount = 0;
        pendingState = 0;
        if(EntryUtil.isCompact())
            selected = -1;
        else
            selected = 0;
        super.updateFocus();
    }

    /**
     * Key navigation. Indexes 2, 8, 4 and 6 of the key states are up, down, left and right; each
     * also sets the phase of the same number and a delay of 10. With no selection, any direction
     * key only selects slot 0.
     */
    @Override
    public final void drawIcons()
    {
        super.drawIcons();
        if(GuardedAccessors.flagKind() != 1)
            return;
        int i = getSelectedIndex(this);
        if((GameUtil.getKeyStates()[2] || GameUtil.getKeyStates()[8]) || (GameUtil.getKeyStates()[4] || GameUtil.getKeyStates()[6]))
        {
            GameScreen4.delay = 10;
            if(getSelectedIndex(this) == -1)
            {
                ObjectAccessors.selectDefault();
                selected = 0;
                return;
            }
        }
        // While a popup scroll ball exists, up and down scroll it by one cell, clamped to 0 and to
        // the ball's limit, instead of moving the selection.
        if(ScreenHelper.getHighlightOf(this) != null)
        {
            if(GameUtil.getKeyStates()[2])
            {
                if(StaticGuards.getCurrentValue(ScreenHelper.getHighlightOf(this)) > 0)
                {
                    BallState ball = ScreenHelper.getHighlightOf(this);
                    ball.targetPosition = StaticGuards.getCurrentValue(ball) - GameData.getCellSize();
                } else
                {
                    ScreenHelper.getHighlightOf(this).targetPosition = 0;
                }
                ViewHelper.setPhase(2);
            } else
            if(GameUtil.getKeyStates()[8])
            {
                if(StaticGuards.getCurrentValue(ScreenHelper.getHighlightOf(this)) < ViewHelper.getBallLimit(ScreenHelper.getHighlightOf(this)))
                {
                    BallState ball = ScreenHelper.getHighlightOf(this);
                    ball.targetPosition = StaticGuards.getCurrentValue(ball) + GameData.getCellSize();
                } else
                {
                    ScreenHelper.getHighlightOf(this).targetPosition = ViewHelper.getBallLimit(ScreenHelper.getHighlightOf(this));
                }
                ViewHelper.setPhase(8);
            }
        } else
        if(GameUtil.getKeyStates()[2])
        {
            // Up and down move by two slots, one row of pairs, clamped to the first and last item.
            selected = getSelectedIndex(this) - 2;
            if(getSelectedIndex(this) < 0)
                selected = 0;
            GameScreen4.delay = 10;
            ViewHelper.setPhase(2);
        } else
        if(GameUtil.getKeyStates()[8])
        {
            GameScreen4.delay = 10;
            selected = getSelectedIndex(this) + 2;
            if(getSelectedIndex(this) > EntryUtil.size(GuardedAccessors.getItems()) - 1)
                selected = EntryUtil.size(GuardedAccessors.getItems()) - 1;
            ViewHelper.setPhase(8);
        }
        if(GameUtil.getKeyStates()[4])
        {
            GameScreen4.delay = 10;
            // Left from an odd (left-column) slot or the top slot goes to the top slot; from an
            // even slot it goes to its left partner. For example, 4 goes to 3 and 3 goes to 0.
            if(getSelectedIndex(this) % 2 == 1 || getSelectedIndex(this) == 0)
            {
                pendingState = 0;
                selected = 0;
            } else
            {
                selected = getSelectedIndex(this) - 1;
            }
            ViewHelper.setPhase(4);
        } else
        if(GameUtil.getKeyStates()[6])
        {
            GameScreen4.delay = 10;
            // Right moves to the next index, so from a left slot it goes to its partner, and from
            // a right slot it goes to the next row's left slot.
            if(getSelectedIndex(this) < EntryUtil.size(GuardedAccessors.getItems()) - 1)
                selected = getSelectedIndex(this) + 1;
            ViewHelper.setPhase(6);
        }
        if(getSelectedIndex(this) >= 0)
        {
            // After clamping, a real change of selection rebuilds the menu, restarts the popup
            // delay and scrolls so the new slot sits at the panel's vertical middle.
            selected = StaticGuards.clampIndex(getSelectedIndex(this), EntryUtil.size(GuardedAccessors.getItems()) - 1, false);
            ItemTooltip item = null;
            if((getSelectedIndex(this) != i) && (getSelectedIndex(this) >= 0) && (getSelectedIndex(this) <= EntryUtil.size(GuardedAccessors.getItems()) - 1))
            {
                callback = null;
                updateMenuOf(this);
                frameCount = 0;
                int j = getSlots()[getSelectedIndex(this)][1] - getDrawY(this) - ObjectAccessors.getTileHeight() / 2;
                StaticGuards.scrollTo(ViewHelper.getActiveBall(), 0, j);
                item = (ItemTooltip)EntryUtil.getAt(GuardedAccessors.getItems(), getSelectedIndex(this));
            }
            // Only when the selection changed outside compact mode: the menu soft key is shown for
            // unlocked items that have points or can receive them, and removed otherwise if a
            // focus owner exists.
            if(!EntryUtil.isCompact() && (item != null))
                if(ViewHelper.getFocusOwner(this) == null)
                {
                    if((StaticGuards.getItemCount(item) <= StaticGuards.toCount(GameData.getLevel())) && ((GameData.getCounters()[GuardedAccessors.getItemKind(item)] != 0) || (GameData.getPendingCount() > 0)))
                    {
                        centerSlot = getSixthButton(this);
                    }
                } else
                if((StaticGuards.getItemCount(item) > StaticGuards.toCount(GameData.getLevel())) || ((GameData.getCounters()[GuardedAccessors.getItemKind(item)] == 0) && (GameData.getPendingCount() == 0)))
                {
                    centerSlot = null;
                }

        } else
        {
            selected = -1;
        }
    }

}
