/*
 * Builds a scrollable menu screen: a vertical list of command widgets, with a selection bar, and
 * handling for each command id. The constructor fixes the geometry and creates one widget per
 * command id. onShow picks which of those widgets, plus commands fetched from the game, go into
 * the list, depending on compact mode and the menu type, and then builds the PlayerState that
 * tracks scrolling and selection. paint draws rows from that state, recycle copies the layout's
 * selection back into selectedIndex each frame, and onMove carries out whichever command id a
 * widget fires. Nearly every field read goes through a guard-checked static accessor rather than
 * direct access.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.GuardedCalls;
import alneno.FieldAccessors;

public final class MenuScreen2 extends ItemGridWidget {
    /**
     * Shared across instances: each constructor call replaces these four with its own widgets, so
     * they belong to the menu built last until _clears nulls them.
     */
    public static Widget primaryButton;
    public static Widget secondaryButton;
    public static Widget confirmButton;
    public static Widget cancelButton;
    /** The menu built last; the constructor registers itself here, as ListPanel does. */
    public static MenuScreen2 instance;
    /**
     * Encoded text read through getCodeTable by (start, length) spans: 0+19, 19+1, 20+18, 38+1,
     * 39+1, 40+1, 41+6, 47+2, 49+1, 50+1, 51+1 and 52+14. Together these cover all 66 entries
     * exactly once, in order, so changing any entry shifts no other span, but inserting one shifts
     * every later start.
     */
    private static final short[] codeTable = { 3059, 3014, 3013, 3044, 3016, 3017, 3009, 3022, 3008,
        2951, 3025, 3010, 3012, 3044, 3016, 3017, 3009, 3022, 3008, 3152, 2689, 2740, 2743, 2710, 2746, 2747, 2739, 2748, 2738, 2805, 2744, 2742, 2744, 2737, 2689, 2736, 2726, 2721, 627, 2809, 2697, 1527, 1516, 1516, 1507, 1519, 1511, 2438, 2446, 1903, 1546, 886, 1805, 1848, 1851, 1818, 1846, 1847, 1855, 1840, 1854, 1913, 1839, 1852, 1850, 1898 };
    /**
     * Placeholder list; the constructor and then onShow replace it before it is read.
     */
    private ObjectList entries = new ObjectList(Accessors.decode(getCodeTable(), 0, 19, 2983));
    /**
     * Half the layout width, added to getLeft to get the horizontal centre on which labels and the
     * selection bar are drawn.
     */
    private int centerX;
    /**
     * Used in paint as the width of the selection bar, not as a height; the constructor caps it at
     * 130.
     */
    private int rowHeight;
    /**
     * Row index of the highlight, or -1 for none; paint draws no bar at -1, and onMove ignores a
     * select command while it is -1.
     */
    private int selectedIndex;
    /**
     * Row pitch in pixels; row i spans from top + i * iconSize down to top + (i + 1) * iconSize.
     */
    private int iconSize;
    private Widget leftButton;
    private Widget upButton;
    private Widget scrollUpButton;
    private Widget scrollDownButton;
    private Widget infoButton;
    private Widget helpButton;
    private Widget exitButton;
    private Widget menuButton;
    private Widget shopButton;
    private Widget statusButton;
    /**
     * Scroll and selection state for the rows, rebuilt by each onShow call.
     */
    private PlayerState layout;
    /**
     * Input dialog kept between command 16, which opens it, and command 17, which reads it.
     */
    private ChoiceDialog dialog;
    /**
     * Trimmed text from the dialog, kept between command 17, which confirms it, and command 18,
     * which sends it.
     */
    private String title2;
    byte menuType;

    static {
        // Runs once when the class loads, before any constructor or accessor in this class reads
        // guarded state.
        StaticGuards.init(92);
        FieldAccessors.initMenuScreen2();
    }

    /**
     * Sets title, entries and type, works out the geometry, then creates a widget for every
     * command id that onMove handles and registers the new screen. Widgets created here only show
     * in the list if onShow adds them.
     */
    public MenuScreen2(String title, ObjectList entries, byte menuType) {
        this.title2 = EntryUtil.emptyString();
        this.menuType = menuType;
        this.title = title;
        this.entries = entries;
        // Left edge sits one cell plus three paddings past the inherited horizontal offset.
        drawX = FieldAccessors.getOffsetX(this) + EntryUtil.getCellSize() + Accessors.getPad() * 3;
        // Top edge is a fifth of the screen height plus one cell; on a 320-pixel-high screen with
        // a 16-pixel cell this gives 80.
        drawY = StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getCellSize();
        // Example: a layout offset of 240 puts the centre 120 pixels from the left edge.
        this.centerX = StaticGuards.getLayoutOffset() / 2;
        // Bar width is the layout width less two paddings: 240 with padding 4 gives 232, which the
        // next check caps to 130.
        this.rowHeight = StaticGuards.getLayoutOffset() - (Accessors.getPad() << 1);
        // The read goes through the guard-checked getter; when its guard fails it returns 0, and
        // the cap is skipped.
        if (getRowHeight(this) > 130) {
            this.rowHeight = 130;
        }
        // Compact mode overrides the line height with a fixed 28-pixel row pitch.
        this.iconSize = ByteReader.getLineHeight();
        if (EntryUtil.isCompact()) {
            this.iconSize = 28;
        }
        // Close command with id -1, stored in the inherited ownerWidget; getCloseCommand returns
        // it, and onShow puts it in the right soft-key slot.
        this.ownerWidget = new Widget(FieldAccessors.getCloseLabel(), -1, this);
        this.leftButton = new Widget(FieldAccessors.getSelectLabel(), 0, this);
        this.upButton = new Widget(ByteReader.getUpLabel(), 4, this);
        MenuScreen2.secondaryButton = new Widget(ImageBank.getToggleLabel(), 7, this);
        this.scrollUpButton = new Widget(EntryUtil.getScrollUpLabel(), 10, this);
        this.scrollDownButton = new Widget(StaticGuards.getScrollDownLabel(), 11, this);
        new Widget(FieldAccessors.getExtraLabel(), 12, this);
        MenuScreen2.primaryButton = new Widget(Draw.getPrimaryLabel(), 13, this);
        MenuScreen2.confirmButton = new Widget(Draw.getConfirmLabel(), 14, this);
        this.infoButton = new Widget(ByteReader.getInfoLabel(), 15, this);
        this.helpButton = new Widget(Accessors.getHelpLabel(), 16, this);
        // Label is the exit text, then one decoded character from table entry 19, then the shared
        // suffix text.
        this.exitButton = new Widget(Draw.bufferToString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(GuardedAccessors.getExitLabel())), FieldAccessors.decode(getCodeTable(), 19, 1, 3184)), EntryUtil.getSuffixText())), 19, this);
        MenuScreen2.cancelButton = new Widget(Draw.bufferToString(new StringBuffer(EntryUtil.valueOf(StaticGuards.getCancelLabel()))), 37, this);
        this.menuButton = new Widget(StaticGuards.getMenuLabel(), 40, this);
        this.shopButton = new Widget(FieldAccessors.getShopLabel(), 45, this);
        this.statusButton = new Widget(EntryUtil.getStatusLabel(), 46, this);
        // Registration happens last, so the screen is registered only after all of its widgets
        // exist.
        ByteReader.register(this);
    }

    public static void _cinitclone() {
    }

    /**
     * Drops the static references so the previous menu and its shared widgets can be released; the
     * next constructor call sets the four button fields again.
     */
    public static void _clears() {
        MenuScreen2.primaryButton = null;
        MenuScreen2.secondaryButton = null;
        MenuScreen2.confirmButton = null;
        MenuScreen2.cancelButton = null;
        MenuScreen2.instance = null;
    }

    /**
     * Closes only one layer: the active dialog while an overlay exists, otherwise the active
     * screen.
     */
    private static void closeActive() {
        if (EntryUtil.getOverlay() != null) {
            GameState.activeDialog = null;
        } else {
            GameState.activeScreen = null;
        }
    }

    // Guarded accessors; each returns the default value when its guard check fails.

    public static Widget getStatusButton(Object screen) {
        Widget button;
        if (Draw.check() >= 0) {
            button = ((MenuScreen2) screen).statusButton;
        } else {
            button = null;
        }
        return button;
    }

    /**
     * Reached from commands 38 and 39; it does nothing unless the StaticGuards state check is
     * positive.
     */
    public static void resetStatics() {
        if (StaticGuards.checkState() > 0) {
            closeActive();
        }
    }

    /**
     * Casts to ItemGridWidget rather than MenuScreen2, so it reads drawX from any grid widget;
     * getTop does the same for drawY.
     */
    public static int getLeft(Object screen) {
        int value;
        if (GuardedCalls.check() <= 0) {
            value = ((ItemGridWidget) screen).drawX;
        } else {
            value = 0;
        }
        return value;
    }

    public static Widget getShopButton(Object screen) {
        Widget button;
        if (Accessors.check() >= 0) {
            button = ((MenuScreen2) screen).shopButton;
        } else {
            button = null;
        }
        return button;
    }

    public static String getTitle2(Object screen) {
        String text;
        if (Draw.check() >= 0) {
            text = ((MenuScreen2) screen).title2;
        } else {
            text = null;
        }
        return text;
    }

    public static ObjectList getEntries(Object screen) {
        ObjectList list;
        if (EntryUtil.check() <= 0) {
            list = ((MenuScreen2) screen).entries;
        } else {
            list = null;
        }
        return list;
    }

    public static Widget getHelpButton(Object screen) {
        Widget button;
        if (StaticGuards.checkState() > 0) {
            button = ((MenuScreen2) screen).helpButton;
        } else {
            button = null;
        }
        return button;
    }

    public static Widget getInfoButton(Object screen) {
        Widget button;
        if (Accessors.check() > 0) {
            button = ((MenuScreen2) screen).infoButton;
        } else {
            button = null;
        }
        return button;
    }

    public static PlayerState getLayout(Object screen) {
        PlayerState state;
        if (EntryUtil.check() <= 0) {
            state = ((MenuScreen2) screen).layout;
        } else {
            state = null;
        }
        return state;
    }

    public static int getRowHeight(Object screen) {
        int value;
        if (StaticGuards.checkState() > 0) {
            value = ((MenuScreen2) screen).rowHeight;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getIconSize(Object screen) {
        int value;
        if (GuardedCalls.check() < 0) {
            value = ((MenuScreen2) screen).iconSize;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Every decode call in this class reads the table through here, so a failed guard passes null
     * to the decoder instead of the table.
     */
    public static short[] getCodeTable() {
        short[] codeTable1;
        if (FieldAccessors.check() > 0) {
            codeTable1 = codeTable;
        } else {
            codeTable1 = null;
        }
        return codeTable1;
    }

    public static Widget getScrollDownButton(Object screen) {
        Widget button;
        if (Accessors.check() > 0) {
            button = ((MenuScreen2) screen).scrollDownButton;
        } else {
            button = null;
        }
        return button;
    }

    public static Widget getScrollUpButton(Object screen) {
        Widget button;
        if (StaticGuards.checkState() >= 0) {
            button = ((MenuScreen2) screen).scrollUpButton;
        } else {
            button = null;
        }
        return button;
    }

    public static int getTop(Object screen) {
        int value;
        if (ByteReader.check() < 0) {
            value = ((ItemGridWidget) screen).drawY;
        } else {
            value = 0;
        }
        return value;
    }

    public static Widget getLeftButton(Object screen) {
        Widget button;
        if (ByteReader.check() < 0) {
            button = ((MenuScreen2) screen).leftButton;
        } else {
            button = null;
        }
        return button;
    }

    public static Widget getMenuButton(Object screen) {
        Widget button;
        if (FieldAccessors.check() > 0) {
            button = ((MenuScreen2) screen).menuButton;
        } else {
            button = null;
        }
        return button;
    }

    public static int getCenterX(Object screen) {
        int value;
        if (ByteReader.check() < 0) {
            value = ((MenuScreen2) screen).centerX;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getSelectedIndex(Object screen) {
        int value;
        if (Draw.check() >= 0) {
            value = ((MenuScreen2) screen).selectedIndex;
        } else {
            value = 0;
        }
        return value;
    }

    public static ChoiceDialog getDialog(Object screen) {
        ChoiceDialog input;
        if (EntryUtil.check() < 0) {
            input = ((MenuScreen2) screen).dialog;
        } else {
            input = null;
        }
        return input;
    }

    /**
     * Returns the inherited ownerWidget, which the constructor set to the close command with id
     * -1.
     */
    public static Widget getCloseCommand(Object screen) {
        Widget command;
        if (StaticGuards.checkState() >= 0) {
            command = ((ItemGridWidget) screen).ownerWidget;
        } else {
            command = null;
        }
        return command;
    }

    public static Widget getUpButton(Object screen) {
        Widget button;
        if (StringDecoder.check() <= 0) {
            button = ((MenuScreen2) screen).upButton;
        } else {
            button = null;
        }
        return button;
    }

    public static Widget getExitButton(Object screen) {
        Widget button;
        if (ByteReader.check() < 0) {
            button = ((MenuScreen2) screen).exitButton;
        } else {
            button = null;
        }
        return button;
    }

    /**
     * Rebuilds the entry list each time the screen is shown, then sizes scrolling and resets
     * selection. Which commands appear depends on compact mode, the menu type and player state
     * (clan, party, level, unread count). The menu, shop and status buttons are always appended
     * last.
     */
    @Override
    public final void onShow() {
        // Fresh list on every show, so earlier entries and earlier labels on reused commands never
        // pile up.
        final ObjectList items = new ObjectList(Accessors.decode(getCodeTable(), 20, 18, 2773));
        // Compact mode takes precedence: the menu-type branches below are skipped whenever it is
        // on.
        if (EntryUtil.isCompact()) {
            if (StaticGuards.findIndex(GuardedCalls.getCurrentItem()) >= 0) {
                GuardedAccessors.addItem(items, GuardedCalls.getItemCommand(ImageBank.getGame()));
            }
            GuardedAccessors.addItem(items, getScrollUpButton(this));
            if (ImageBank.getClan(ByteReader.getPlayer()) != null) {
                GuardedAccessors.addItem(items, Draw.getOwnerCommand());
            }
            if (GuardedCalls.getParty() != null) {
                GuardedAccessors.addItem(items, EntryUtil.getPartyCommand(ImageBank.getGame()));
            }
            GuardedAccessors.addItem(items, getHelpButton(this));
            if (GuardedAccessors.getClanId(ByteReader.getPlayer()) != -1) {
                GuardedAccessors.addItem(items, FieldAccessors.getClanCommand());
            }
        } else if (EntryUtil.getMenuType(this) == 7) {
            // Location label: a prefix, one decoded character, then the location name; a nonzero
            // zone type switches to the other prefix and separator.
            String s = Draw.bufferToString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(Accessors.getLocationLabel())), EntryUtil.decode(getCodeTable(), 38, 1, 595)), ImageBank.getLocationName()));
            if (ImageBank.getZoneType(ByteReader.getPlayer()) != 0) {
                s = Draw.bufferToString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(EntryUtil.getAltLocationLabel())), StringDecoder.decode(getCodeTable(), 39, 1, 2777)), ImageBank.getLocationName()));
            }
            GuardedAccessors.getLocationCommand(ImageBank.getGame()).label = s;
            GuardedAccessors.addItem(items, ImageBank.getMapCommand(ImageBank.getGame()));
            GuardedAccessors.addItem(items, GuardedAccessors.getLocationCommand(ImageBank.getGame()));
            GuardedAccessors.addItem(items, getScrollDownButton(this));
            // Current-item command is offered only when findIndex locates the current item (index
            // 0 or above).
            if (StaticGuards.findIndex(GuardedCalls.getCurrentItem()) >= 0) {
                GuardedAccessors.addItem(items, GuardedCalls.getItemCommand(ImageBank.getGame()));
            }
            GuardedAccessors.addItem(items, getScrollUpButton(this));
            // Exit command appears only for players at level 10 or higher.
            if (StaticGuards.getLevel(ByteReader.getPlayer()) >= 10) {
                GuardedAccessors.addItem(items, getExitButton(this));
            }
            GuardedAccessors.addItem(items, getUpButton(this));
        } else if (EntryUtil.getMenuType(this) == 11) {
            // Menu type 11 resets the message label each time, then appends one decoded character
            // when there are unread messages, so the marker never doubles across shows.
            GuardedAccessors.addItem(items, GuardedAccessors.getInventoryCommand(ImageBank.getGame()));
            StaticGuards.getMessageCommand().label = Draw.getPrimaryLabel();
            if (StaticGuards.getUnreadCount() > 0) {
                StaticGuards.getMessageCommand().label = Draw.bufferToString(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(Draw.getPrimaryLabel())), GuardedAccessors.decode(getCodeTable(), 40, 1, 2723)));
            }
            GuardedAccessors.addItem(items, StaticGuards.getMessageCommand());
            if (ImageBank.getClan(ByteReader.getPlayer()) != null) {
                GuardedAccessors.addItem(items, Draw.getOwnerCommand());
            }
            if (GuardedCalls.getParty() != null) {
                GuardedAccessors.addItem(items, EntryUtil.getPartyCommand(ImageBank.getGame()));
            }
            GuardedAccessors.addItem(items, ByteReader.getFriendsCommand(ImageBank.getGame()));
            GuardedAccessors.addItem(items, getInfoButton(this));
            GuardedAccessors.addItem(items, getHelpButton(this));
            if (GuardedAccessors.getClanId(ByteReader.getPlayer()) != -1) {
                GuardedAccessors.addItem(items, FieldAccessors.getClanCommand());
            }
        }
        // Appended in every mode, so these three are always the last rows.
        GuardedAccessors.addItem(items, getMenuButton(this));
        GuardedAccessors.addItem(items, getShopButton(this));
        GuardedAccessors.addItem(items, getStatusButton(this));
        this.entries = items;
        // Scroll range is the content height minus the visible tile height. Example: 9 rows at 28
        // px = 252, minus a 200-pixel tile height gives 52; a 300-pixel tile height gives -48,
        // clamped to 0 below.
        final int n = EntryUtil.size(getEntries(this)) * getIconSize(this) - ObjectAccessors.getTileHeight();
        int n2 = n;
        if (n < 0) {
            n2 = 0;
        }
        this.selectedIndex = 0;
        // Outside compact mode the soft keys get close on the right and select on the left, and
        // row 0 starts selected; compact mode starts with no selection (-1).
        if (!EntryUtil.isCompact()) {
            rightSlot = getCloseCommand(this);
            leftSlot = getLeftButton(this);
        }
        else {
            this.selectedIndex = -1;
        }
        // Built after entries and selectedIndex are final, so the state starts with the row count,
        // scroll limit and selection just worked out.
        this.layout = new PlayerState(getLeft(this), getTop(this), StaticGuards.getLayoutOffset(), ObjectAccessors.getTileHeight(), getIconSize(this), EntryUtil.size(getEntries(this)), n2, getSelectedIndex(this), getEntries(this));
        // Gives the shared scroller the same range, 0 to n2, as the layout.
        GuardedCalls.configureScroll(Accessors.getScroller(), 0, n2, 0, 0);
        // Superclass work runs only after entries and layout exist.
        super.onShow();
    }

    /**
     * The frame is drawn unscrolled; everything after the translate moves up by the layout's
     * scroll offset. The bar appears only in input mode 1 with a selection, then each label and
     * the separators between rows are drawn.
     */
    @Override
    public final void paint(TileRenderer painter) {
        ImageBank.drawFrame(painter, getLeft(this), getTop(this), StaticGuards.getLayoutOffset(), ObjectAccessors.getTileHeight());
        Draw.translate(painter, 0, -StaticGuards.getScrollOffset(getLayout(this)));
        if (GuardedCalls.getInputMode() == 1 && getSelectedIndex(this) > -1) {
            FieldAccessors.setColor(painter, ByteReader.getColors()[5]);
            // Bar background is 22 px high, centred on the selected row. With iconSize 28 and row
            // 2 it starts at top + 56 + 14 - 11 = top + 59, and it is 2 px wider than the bar so
            // it shows one pixel on each side.
            Draw.fillRect(painter, getLeft(this) + getCenterX(this) - getRowHeight(this) / 2 - 1, getTop(this) + getSelectedIndex(this) * getIconSize(this) + getIconSize(this) / 2 - 11, getRowHeight(this) + 2, 22);
            if (GuardedCalls.useSimpleHighlight()) {
                EntryUtil.drawHighlight(painter, getLeft(this) + getCenterX(this) - getRowHeight(this) / 2, getTop(this) + getSelectedIndex(this) * getIconSize(this) + getIconSize(this) / 2 - 10, getRowHeight(this), 20, 4);
            }
            else {
                // Tile the highlight in 24px pieces; the last piece is aligned to the right edge.
                for (int i = 0; i <= getRowHeight(this) / 24; ++i) {
                    // With width 130, 130 / 24 = 5, so i runs 0 to 5 and draws six pieces. Piece 5
                    // would start at +120 and overrun the 130 edge by 14, so it is moved to +106
                    // and overlaps piece 4 instead.
                    int n = getLeft(this) + getCenterX(this) - getRowHeight(this) / 2 + i * 24;
                    if (i == getRowHeight(this) / 24) {
                        n = getLeft(this) + getCenterX(this) + getRowHeight(this) / 2 - 24;
                    }
                    GuardedCalls.drawRegion(painter, ImageBank.getImages()[8], 0, 0, 24, 20, 0, n, getTop(this) + getSelectedIndex(this) * getIconSize(this) + getIconSize(this) / 2 - 10, 0);
                }
            }
        }
        for (int i = 0; i < EntryUtil.size(getEntries(this)); ++i) {
            final Widget item = (Widget) EntryUtil.elementAt(getEntries(this), i);
            final BitmapFont font = Accessors.getFont();
            final String s = GuardedCalls.getLabel(item);
            final int n = getLeft(this);
            // Label baseline sits 6 px above the row's vertical centre, horizontally centred on
            // getLeft + centerX.
            StaticGuards.drawText(font, painter, s, getCenterX(this) + n, getTop(this) + getIconSize(this) / 2 + getIconSize(this) * i - 6, 2, true);
            // Separators go between rows only, not after the last. Each is 1 px at the bottom of
            // row i, inset 8 px from both sides of the layout.
            if (i < EntryUtil.size(getEntries(this)) - 1) {
                FieldAccessors.setColor(painter, ByteReader.getColors()[4]);
                Draw.fillRect(painter, getLeft(this) + 8, getTop(this) + (i + 1) * getIconSize(this) - 1, StaticGuards.getLayoutOffset() - 16, 1);
            }
        }
    }

    /**
     * Updates the scroller every frame. Selection is synced from the layout only in input mode 1,
     * when the screen is idle, no overlay or popup is up, and the main screen is current.
     */
    @Override
    public final void recycle() {
        Accessors.updateScroll(Accessors.getScroller());
        if (GuardedCalls.getInputMode() == 1 && !GuardedAccessors.isBusy(Draw.getScreen()) && EntryUtil.getOverlay() == null && GuardedAccessors.getPopup() == null && FieldAccessors.getCurrentScreen() == Accessors.getMainScreen()) {
            Accessors.updateLayout(getLayout(this));
            this.selectedIndex = FieldAccessors.getSelected(getLayout(this));
            // If the layout's index points past the list, the screen and the layout are both set
            // to -1 so they agree there is no selection.
            if (getSelectedIndex(this) >= EntryUtil.size(getEntries(this))) {
                this.selectedIndex = -1;
                getLayout(this).index = -1;
            }
        }
    }

    /**
     * Dispatches by command id n, the id given to each Widget built here or in onShow's sub-menus.
     * n2 is used only by case 9, where it is cast to a byte. Ids with no case fall to default and
     * do nothing.
     */
    @Override
    public final void onMove(final int n, final int n2) {
        switch (n) {
            case -1: {
                GuardedAccessors.closeScreen(this);
                break;
            }
            case 0: {
                // Select acts on the highlighted entry only when there is one and it has no
                // sub-menu. It goes to the entry's own handler if set, otherwise to the current
                // screen, with the same id and argument.
                if (getSelectedIndex(this) > -1) {
                    final Widget item = (Widget) EntryUtil.elementAt(getEntries(this), getSelectedIndex(this));
                    if (item != null && GuardedCalls.getSubMenu(item) == null) {
                        if (StaticGuards.getHandler(item) != null) {
                            EntryUtil.perform(StaticGuards.getHandler(item), StaticGuards.getCommandId(item), Accessors.getCommandArg(item));
                            break;
                        }
                        FieldAccessors.perform(FieldAccessors.getCurrentScreen(), StaticGuards.getCommandId(item), Accessors.getCommandArg(item));
                    }
                }
                break;
            }
            // Logs out: resets the player, closes the connection, shows login, replaces the player
            // with a fresh one (name decoded from table entries 41 to 46), and clears the retry
            // and busy flags.
            case 4: {
                Accessors.resetPlayer(ByteReader.getPlayer());
                Draw.closeConnection(ByteReader.getConnection());
                GuardedAccessors.showScreen(ImageBank.getLoginScreen());
                GameState.player = new Creature2(0, (byte) 0, Draw.decode(getCodeTable(), 41, 6, 1410), 0, 0);
                RetryTimer.retryDeadline = 0L;
                RetryTimer.suspended = false;
                RetryTimer.connecting = false;
                BattleScreen.isBusy = false;
                break;
            }
            case 6: {
                ByteReader.reset();
                break;
            }
            // The label is chosen after applyToggle, so it shows the state after the change.
            case 7: {
                LayoutConfig.alignment = !ByteReader.isToggledOn();
                EntryUtil.applyToggle();
                if (ByteReader.isToggledOn()) {
                    EntryUtil.getToggleItem().label = Draw.bufferToString(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(ImageBank.getToggleLabel())), ByteReader.getOnText()));
                }
                else {
                    EntryUtil.getToggleItem().label = Draw.bufferToString(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(ImageBank.getToggleLabel())), Accessors.getOffText()));
                }
                GameState.scrollActive = false;
                GuardedAccessors.saveSettings();
                break;
            }
            case 9: {
                // The extra argument is narrowed to a byte, so only its low 8 bits are sent.
                EntryUtil.sendSelection(StaticGuards.getSession(), (byte) n2);
                break;
            }
            case 10: {
                ByteReader.showList(ByteReader.getListScreen(), EntryUtil.getScrollUpLabel());
                break;
            }
            case 11: {
                FieldAccessors.showInfo(ImageBank.getGame());
                break;
            }
            case 13: {
                StaticGuards.prepareView(Draw.getOptionsScreen());
                GuardedCalls.open(Draw.getOptionsScreen(), FieldAccessors.getCurrentScreen());
                break;
            }
            case 14: {
                if (ImageBank.getClan(ByteReader.getPlayer()) != null) {
                    EntryUtil.sendRequestId(StaticGuards.getSession(), (byte) 15, Draw.getOwnerId(ImageBank.getClan(ByteReader.getPlayer())));
                    ImageBank.showNotice(FieldAccessors.getNoticeQueue(), new Widget(EntryUtil.getWaitText(), -1));
                    break;
                }
                break;
            }
            case 15: {
                Accessors.updateFriendsPanel(Accessors.getSettingsScreen());
                FieldAccessors.showScreen(Accessors.getSettingsScreen());
                break;
            }
            case 16: {
                // Opens a text dialog whose OK widget carries id 17, which case 17 handles.
                this.dialog = new ChoiceDialog();
                StaticGuards.openInput(getDialog(this), GuardedAccessors.getInputTitle(), new Widget(FieldAccessors.getOkLabel(), 17, this), false, Accessors.getHelpLabel());
                GameState.activeDialog = getDialog(this);
                break;
            }
            case 17: {
                // Reads and trims the typed text; empty input ends the chain here, with no
                // confirmation.
                this.title2 = GuardedCalls.trim(Draw.getInputText(getDialog(this)));
                if (getTitle2(this) == null || ByteReader.length(getTitle2(this)) <= 0) {
                    break;
                }
                // Confirmation text chains a prefix, name and id values, suffix and info texts,
                // with decoded separators from entries 47 to 51, ending with the typed text. Its
                // OK carries id 18.
                Accessors.showConfirm(Draw.bufferToString(EntryUtil.append(EntryUtil.append(EntryUtil.append(EntryUtil.append(EntryUtil.append(EntryUtil.append(Draw.appendValue(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(GuardedAccessors.getConfirmPrefix())),
                        Accessors.decode(getCodeTable(), 47, 2, 2470)),
                        StaticGuards.getNameText()), StaticGuards.getIdValue()),
                        Draw.decode(getCodeTable(), 49, 1, 1871)), EntryUtil.getSuffixText()),
                        FieldAccessors.decode(getCodeTable(), 50, 1, 1571)), EntryUtil.getInfoText()),
                        StringDecoder.decode(getCodeTable(), 51, 1, 892)), getTitle2(this))),
                        new Widget(FieldAccessors.getOkLabel(), 18, this));
                break;
            }
            case 18: {
                // Sends the text kept by case 17, then closes the dialog.
                ImageBank.sendText(StaticGuards.getSession(), getTitle2(this));
                ImageBank.closeDialog();
                break;
            }
            case 19: {
                StaticGuards.sendCommand(StaticGuards.getSession(), (byte) 200);
                GuardedAccessors.showWaiting(GuardedCalls.getWaitText());
                break;
            }
            case 36: {
                GuardedAccessors.resetAll();
                break;
            }
            case 37: {
                // Yes/no prompt: yes fires 38, no fires 39.
                final ObjectList choices = new ObjectList(Draw.decode(getCodeTable(), 52, 14, 1881));
                GuardedAccessors.addItem(choices, new Widget(ImageBank.getYesLabel(), 38, this));
                GuardedAccessors.addItem(choices, new Widget(EntryUtil.getNoLabel(), 39, this));
                EntryUtil.showChoice(EntryUtil.getConfirmTitle(), choices);
                break;
            }
            case 38: {
                // Yes sends byte -1 before the shared reset.
                Draw.sendCommand(StaticGuards.getSession(), (byte) (-1));
                // falls through to reset the statics
            }
            case 39: {
                resetStatics();
                break;
            }
            case 40: {
                // Without a second option the prompt depends on the first option alone: off asks
                // to enable (yes 41), on asks to disable (yes 43). Back is 42 in both.
                if (!GuardedCalls.hasSecondOption()) {
                    if (!EntryUtil.isOptionOn()) {
                        final ObjectList options = new ObjectList();
                        final Widget first = new Widget(ImageBank.getYesLabel(), 41, this);
                        final Widget second = new Widget(Draw.getBackLabel(), 42, this);
                        GuardedAccessors.addItem(options, first);
                        GuardedAccessors.addItem(options, second);
                        EntryUtil.showChoice(ByteReader.getEnableTitle(), options);
                        break;
                    }
                    final ObjectList options2 = new ObjectList();
                    final Widget first2 = new Widget(ImageBank.getYesLabel(), 43, this);
                    final Widget second2 = new Widget(Draw.getBackLabel(), 42, this);
                    GuardedAccessors.addItem(options2, first2);
                    GuardedAccessors.addItem(options2, second2);
                    EntryUtil.showChoice(Accessors.getDisableTitle(), options2);
                    break;
                }
                else if (!EntryUtil.isOptionOn() && !GuardedAccessors.isSecondOptionOn()) {
                    // When both options exist and neither is on, a two-choice menu offers 41 and
                    // 44; if either is on, the disable prompt below is shown.
                    final ObjectList options3 = new ObjectList();
                    final Widget first3 = new Widget(GuardedCalls.getFirstOptionLabel(), 41, this);
                    final Widget second3 = new Widget(Accessors.getSecondOptionLabel(), 44, this);
                    GuardedAccessors.addItem(options3, first3);
                    GuardedAccessors.addItem(options3, second3);
                    StaticGuards.showMenu(Draw.getScreen(), options3, 2, StaticGuards.getMenuLabel(), false, null);
                    break;
                }
                final ObjectList options4 = new ObjectList();
                final Widget first4 = new Widget(ImageBank.getYesLabel(), 43, this);
                final Widget second4 = new Widget(Draw.getBackLabel(), 42, this);
                GuardedAccessors.addItem(options4, first4);
                GuardedAccessors.addItem(options4, second4);
                EntryUtil.showChoice(Accessors.getDisableTitle(), options4);
                break;
            }
            case 41: {
                // Ids 41, 43 and 44 set ClockHolder flags and relabel the menu button so it shows
                // the current state; each then closes the dialog.
                ClockHolder.muted = true;
                getMenuButton(this).label = EntryUtil.getOnLabel();
                ImageBank.closeDialog();
                break;
            }
            case 42: {
                ImageBank.closeDialog();
                break;
            }
            case 43: {
                // Disable clears both flags and restores the default menu label.
                ClockHolder.muted = false;
                ClockHolder.ready = false;
                getMenuButton(this).label = StaticGuards.getMenuLabel();
                ImageBank.closeDialog();
                break;
            }
            case 44: {
                ClockHolder.ready = true;
                getMenuButton(this).label = EntryUtil.getOnLabel();
                ImageBank.closeDialog();
                break;
            }
            case 45: {
                Accessors.sendCommand(StaticGuards.getSession(), (byte) 5, (byte) 0);
                break;
            }
            case 46: {
                // Switches frameState between 0 and 1 according to the display mode, and sets the
                // status label to match.
                if (GuardedAccessors.getDisplayMode() == 0) {
                    Unit.frameState = 1;
                    getStatusButton(this).label = GuardedCalls.getAltStatusLabel();
                    break;
                }
                Unit.frameState = 0;
                getStatusButton(this).label = EntryUtil.getStatusLabel();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Selection and pending state are reset before the superclass runs, so it works on row 0.
     */
    @Override
    public final void updateFocus() {
        ItemGridWidget.pendingState = 0;
        this.selectedIndex = 0;
        super.updateFocus();
    }

    /**
     * In input mode 1, a press on key slot 4 or 6 resets selection to row 0. Both slots are then
     * cleared, so one press acts only once before the superclass draws.
     */
    @Override
    public final void drawIcons() {
        if (GuardedCalls.getInputMode() == 1 && (GuardedAccessors.getKeyStates()[4] || GuardedAccessors.getKeyStates()[6])) {
            ItemGridWidget.pendingState = 0;
            this.selectedIndex = 0;
            Accessors.clearKey(4);
            Accessors.clearKey(6);
        }
        super.drawIcons();
    }
}
