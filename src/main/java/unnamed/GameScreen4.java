/*
 * A menu screen that lists the slots of an ObjectList model, keeps a target slot index in mode,
 * and draws and drives the ItemGridWidget at the current index. Keys in drawIcons and the pointer
 * in updateBadges change the selection, and then they may reset or notify the current page
 * depending on its range and the grid's state code. paint draws the board cell, the item and a
 * target or slot strip, and recycle and attach adjust the shared delay and the pending state. The
 * static delay, columns, rows and widget are shared by every instance and zeroed by _clears.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import alneno.FieldAccessors;
import alneno.PageAccessors;
import alneno.StaticGuards;

public final class GameScreen4 extends MenuScreen {
    /**
     * Slot data read through FieldAccessors.getModelItems; setModel releases the old items before
     * it replaces this.
     */
    public ObjectList model;
    /**
     * Shared by all instances. It is set to 10 when the screen is covered, attached or its slot
     * changes, and set to the tick count minus 1 in recycle.
     */
    public static int delay;
    /**
     * Written by attach (2 on some pages), by drawIcons and by updateBadges; drawIcons finishes by
     * storing the clampIndex result here.
     */
    public int mode;
    /**
     * Set by each constructor to the screen width less 20; for example, width 240 gives 220.
     */
    public static int columns;
    public static int rows;
    /**
     * One widget for all instances, replaced on each construction; getWidget hands it out only
     * while the StringDecoder status is negative.
     */
    private static Widget widget;
    // Encoded string data, read through getShortTable()
    private static final short[] shortTable;

    public GameScreen4() {
        this.mode = 0;
        // Builds the starting model from a slice of all 25 table entries. getShortTable returns
        // null unless the ByteReader flag is negative.
        this.model = new ObjectList(ByteReader.decodeSlice(getShortTable(), 0, 25, 2664));
        // The new widget gets this screen as its owner, so the last screen built owns the shared
        // widget.
        widget = new Widget(EntryUtil.getDefaultValue(), 0, this);
        columns = EntryUtil.getScreenWidth() - 20;
        rows = 17;
        // Only in the active state is the widget placed at the close-button position with the
        // close icon.
        if (EntryUtil.isActive()) {
            EntryUtil.setupWidget(getWidget(), ImageBank.getCloseButtonX(), GuardedAccessors.getCloseButtonY(), StaticGuards.closeIcon(), EntryUtil.getBlank());
        }
    }

    /**
     * Resets only delay; columns, rows and widget keep their values.
     */
    public static void _cinitclone() {
        GameScreen4.delay = 0;
    }

    /**
     * Returns every static to its default. Instance fields and the short table are left as they
     * are.
     */
    public static void _clears() {
        GameScreen4.widget = null;
        GameScreen4.delay = 0;
        GameScreen4.columns = 0;
        GameScreen4.rows = 0;
    }

    /**
     * Outside the active state, restores the shared widget's label to the default value. This
     * needs getWidget to be non-null, that is, a negative StringDecoder status.
     */
    public static void updateWidget() {
        if (!EntryUtil.isActive()) {
            getWidget().label = EntryUtil.getDefaultValue();
        }
    }

    /**
     * Looks up the model entry at the current index and casts it. An entry there that is not an
     * ItemGridWidget throws ClassCastException.
     */
    private ItemGridWidget getState() {
        return (ItemGridWidget)EntryUtil.getAt(FieldAccessors.getModelItems(this), StaticGuards.getCurrentIndex(this));
    }

    /**
     * Same pending-state and focus steps as the active branch of attach, without resetting the
     * frame count.
     */
    private void markReady() {
        ItemGridWidget.pendingState = (byte) 1;
        FieldAccessors.setFocus(getItemGrid(this));
    }

    /**
     * Gated accessor: the result is null unless the StringDecoder status is below zero.
     */
    public static Widget getWidget() {
        Widget gameScreen4_widget = null;
        if (StringDecoder.getStatus() < 0) {
            gameScreen4_widget = widget;
        }
        return gameScreen4_widget;
    }

    /**
     * The argument must be a GameScreen4. It is marked ready only while the pending count is zero
     * or less.
     */
    public static void resetIfReady(final Object o) {
        if (EntryUtil.getPendingCount() <= 0) {
            ((GameScreen4)o).markReady();
        }
    }

    /**
     * Gated accessor: the result is null unless the ByteReader flag is below zero.
     */
    public static short[] getShortTable() {
        short[] array = null;
        if (ByteReader.getFlag() < 0) {
            array = shortTable;
        }
        return array;
    }

    /**
     * Same flag gate as getShortTable; callers such as paint pass the possibly null grid on
     * unchecked.
     */
    public static ItemGridWidget getItemGrid(final Object o) {
        ItemGridWidget state = null;
        if (ByteReader.getFlag() < 0) {
            state = ((GameScreen4)o).getState();
        }
        return state;
    }

    @Override
    public final void paint(final TileRenderer renderer) {
        // Fetched once, so every draw in this frame uses the same slot's grid.
        final ItemGridWidget itemGrid = getItemGrid(this);
        FieldAccessors.prepareCanvas(renderer);
        EntryUtil.drawBoardCell(StaticGuards.readInput(), renderer, EntryUtil.getIconCode(itemGrid), StaticGuards.getCurrentIndex(this), FieldAccessors.getModelItems(this), false);
        Draw.drawItem(itemGrid, renderer);
        FieldAccessors.prepareCanvas(renderer);
        // A target is drawn only when the hover is shown, no overlay or dialog is open and this is
        // the current screen; any other case sets delay to 10 instead.
        if (!GuardedAccessors.isHidden(Draw.getHover()) && EntryUtil.getOverlay() == null
                && GuardedAccessors.getDialog() == null && FieldAccessors.getCurrentScreen() == this) {
            // The active state draws the slot strip; otherwise page mode 0 targets this screen and
            // any other mode targets the grid.
            if (EntryUtil.isActive()) {
                super.drawSlots(renderer);
            }
            else if (PageAccessors.getMode() == 0) {
                Accessors.drawTarget(this, renderer);
            }
            else {
                Accessors.drawTarget(itemGrid, renderer);
            }
        }
        else {
            GameScreen4.delay = 10;
        }
        // The state badge is drawn only when the current page is found, the hover is shown, there
        // is no overlay or dialog, and the grid's state code is nonzero.
        if (StaticGuards.findIndex(PageAccessors.getCurrentPage()) >= 0) {
            if (!GuardedAccessors.isHidden(Draw.getHover())) {
                if (EntryUtil.getOverlay() == null) {
                    if (GuardedAccessors.getDialog() == null && EntryUtil.getStateCode(itemGrid) != 0) {
                        PageAccessors.drawState(PageAccessors.getCurrentPage(), renderer, null, EntryUtil.getStateCode(itemGrid));
                    }
                }
            }
        }
    }

    @Override
    public final void attach(final MenuScreen parent) {
        GameScreen4.delay = 10;
        // Pages in range (6, 2) start with mode 2; other pages keep the existing mode.
        if (PageAccessors.isInRange(PageAccessors.getCurrentPage(), 6, 2)) {
            this.mode = 2;
        }
        // The active state sets the pending state to 1, focuses the grid, zeroes the frame count
        // and puts the shared widget in the right slot; otherwise it only clears the pending
        // state.
        if (EntryUtil.isActive()) {
            ItemGridWidget.pendingState = (byte) 1;
            FieldAccessors.setFocus(getItemGrid(this));
            ItemGridWidget.frameCount = 0;
            rightSlot = getWidget();
        }
        else {
            ItemGridWidget.pendingState = (byte) 0;
        }
        // Calls MenuScreen's reset directly, because this class overrides reset with an empty
        // body.
        super.reset();
        // The parent is set on whatever screen is current, which need not be this one.
        FieldAccessors.getCurrentScreen().parent = parent;
    }

    /**
     * Releases the current model's items first, so the old model's items are released even when
     * the same model is passed back.
     */
    public final void setModel(final ObjectList model) {
        Accessors.releaseItems(FieldAccessors.getModelItems(this));
        this.model = model;
    }

    @Override
    public final void recycle() {
        if (Draw.getSelectedItem(this) == ImageBank.getNone()) {
            ByteReader.releaseItem(Draw.getSelectedItem(this));
        }
        final ItemGridWidget itemGrid = getItemGrid(this);
        // The grid is deselected only when it is visible, free of overlay and owned by the current
        // screen.
        if (!GuardedAccessors.isHidden(Draw.getHover()) && EntryUtil.getOverlay() == null
                && FieldAccessors.getCurrentScreen() == this) {
            Accessors.deselect(itemGrid);
        }
        // When visible, a positive tick count t sets delay to t - 1 (tick count 5 gives 4), and a
        // count of 0 or below leaves delay unchanged. When hidden or overlaid, delay becomes 10.
        if (!GuardedAccessors.isHidden(Draw.getHover()) && EntryUtil.getOverlay() == null) {
            if (StaticGuards.getTickCount() > 0) {
                GameScreen4.delay = StaticGuards.getTickCount() - 1;
            }
        }
        else {
            GameScreen4.delay = 10;
        }
    }

    @Override
    public final void onMove(final int n, final int n2) {
        // Only move code 0 does anything; n2 is not read.
        switch (n) {
            case 0:
                // The selected item is moved only if it exists, is not the current screen, and the
                // current screen is not the global selection; otherwise the none item becomes the
                // default selection.
                if (Draw.getSelectedItem(this) != null
                        && Draw.getSelectedItem(this) != FieldAccessors.getCurrentScreen()
                        && FieldAccessors.getCurrentScreen() != Accessors.getSelected()) {
                    StaticGuards.moveItem(Draw.getSelectedItem(this), Draw.getSelectedItem(Draw.getSelectedItem(this)));
                }
                else {
                    Accessors.selectDefault(ImageBank.getNone());
                }
                // Pages in range (4, 9) are reset and announced after any move.
                if (PageAccessors.isInRange(PageAccessors.getCurrentPage(), 4, 9)) {
                    PageAccessors.resetPage(PageAccessors.getCurrentPage());
                    Draw.notifyChange(PageAccessors.getCurrentPage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onEvent(final int n) {
        // The current grid sees the event before the base class does.
        ByteReader.sendEvent(getItemGrid(this), n);
        super.onEvent(n);
    }

    /**
     * Left empty, so reset calls on this screen do nothing; attach reaches MenuScreen's reset
     * through super.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final void drawIcons() {
        if (!GuardedAccessors.isHidden(Draw.getHover())) {
            if (EntryUtil.getOverlay() == null) {
                if (GuardedAccessors.getDialog() == null) {
                    // Page mode 0 handles keys and ends in super.drawIcons; any other mode only
                    // refreshes the grid and returns.
                    if (PageAccessors.getMode() == 0) {
                        GameScreen4.delay = 10;
                        // Clears the left and center slots and puts the shared widget on the
                        // right.
                        leftSlot = null;
                        centerSlot = null;
                        rightSlot = getWidget();
                        // Taken before key handling so that a changed index can be detected once
                        // mode is recomputed below.
                        final int currentIndex = StaticGuards.getCurrentIndex(this);
                        // Key state 2 sets mode one below the current index and key state 8 one
                        // above; each resets the image bank and clears the arena handlers when the
                        // page needs a reset.
                        if (GuardedAccessors.getKeyStates()[2]) {
                            this.mode = StaticGuards.getCurrentIndex(this) - 1;
                            ImageBank.reset();
                            if (PageAccessors.isResetNeeded()) {
                                Arena.handlerN = null;
                                Arena.handlerM = null;
                                Arena.droppedPiece = null;
                                Arena.enabledH = false;
                            }
                        }
                        else if (GuardedAccessors.getKeyStates()[8]) {
                            this.mode = StaticGuards.getCurrentIndex(this) + 1;
                            ImageBank.reset();
                            if (PageAccessors.isResetNeeded()) {
                                Arena.handlerN = null;
                                Arena.handlerM = null;
                                Arena.droppedPiece = null;
                                Arena.enabledH = false;
                            }
                        }
                        else if (GuardedAccessors.getKeyStates()[4] || GuardedAccessors.getKeyStates()[6]) {
                            ImageBank.reset();
                            Draw.clearHighlight();
                            resetIfReady(this);
                        }
                        // Passes the current index and the last slot index (3 slots give 2) to
                        // clampIndex with true, and mode takes the result.
                        this.mode = StaticGuards.clampIndex(StaticGuards.getCurrentIndex(this), EntryUtil.getSlotCount(FieldAccessors.getModelItems(this)) - 1, true);
                        // The active page's col restarts at 0 only when the index differs from the
                        // one captured above.
                        if (currentIndex != StaticGuards.getCurrentIndex(this)) {
                            Accessors.getActivePage().col = 0;
                        }
                        final ItemGridWidget itemGrid = getItemGrid(this);
                        // Grids in state 7 or 11 take focus on every pass.
                        if (EntryUtil.getStateCode(itemGrid) == 7 || EntryUtil.getStateCode(itemGrid) == 11) {
                            FieldAccessors.setFocus(itemGrid);
                        }
                        // Page range and state pairs: (3, 8) with 1 and (7, 9) with 3 reset and
                        // announce the page. (9, 1) with 4 instead sets col to the page's item
                        // count plus 1; for example, 4 items give col 5.
                        if (PageAccessors.isInRange(PageAccessors.getCurrentPage(), 3, 8)) {
                            if (EntryUtil.getStateCode(itemGrid) == 1) {
                                FieldAccessors.setFocus(itemGrid);
                                PageAccessors.resetPage(PageAccessors.getCurrentPage());
                                Draw.notifyChange(PageAccessors.getCurrentPage());
                            }
                        }
                        else if (PageAccessors.isInRange(PageAccessors.getCurrentPage(), 7, 9)) {
                            if (EntryUtil.getStateCode(itemGrid) == 3) {
                                FieldAccessors.setFocus(itemGrid);
                                PageAccessors.resetPage(PageAccessors.getCurrentPage());
                                Draw.notifyChange(PageAccessors.getCurrentPage());
                            }
                        }
                        else if (PageAccessors.isInRange(PageAccessors.getCurrentPage(), 9, 1) && EntryUtil.getStateCode(itemGrid) == 4) {
                            FieldAccessors.setFocus(itemGrid);
                            final MessagePage messagePage = PageAccessors.getCurrentPage();
                            // Delay steps one past the page's current delay.
                            messagePage.col = GuardedAccessors.countItems(messagePage) + 1;
                            Draw.notifyChange(PageAccessors.getCurrentPage());
                        }
                        super.drawIcons();
                        return;
                    }
                    // In non-zero page modes the grid is refreshed only when the hover is shown
                    // and there is no overlay; super.drawIcons is not called on this path.
                    final ItemGridWidget itemGrid2 = getItemGrid(this);
                    if (!GuardedAccessors.isHidden(Draw.getHover())) {
                        if (EntryUtil.getOverlay() == null) {
                            StaticGuards.refreshItem(itemGrid2);
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void updateBadges() {
        if (!GuardedAccessors.isHidden(Draw.getHover())) {
            if (EntryUtil.getOverlay() == null) {
                if (GuardedAccessors.getDialog() == null) {
                    final ItemGridWidget itemGrid = getItemGrid(this);
                    // A grid in state 10 with nonzero press ticks skips pointer handling, the
                    // highlight and the base call.
                    if (EntryUtil.getStateCode(itemGrid) == 10 && StaticGuards.getPressTicks() != 0) {
                        return;
                    }
                    // getLeft sees the first readInput(); the second call's result is dropped
                    // but still happens, so the calls stay in this order.
                    final int n = FieldAccessors.getLeft(StaticGuards.readInput());
                    StaticGuards.readInput();
                    ItemGridWidget focusWidgetTag = itemGrid;
                    // Pointer inside the slot strip: select the slot under it
                    if (FieldAccessors.isPointInRect(n, StaticGuards.getScreenHeight() / 5, EntryUtil.getCellSize() + (Accessors.getPad() << 1), EntryUtil.getCellSize() * EntryUtil.getSlotCount(FieldAccessors.getModelItems(this)))) {
                        // The pointer is read before the extra readInput call, and that call's
                        // result is dropped.
                        final int pointer = StaticGuards.getPointerY();
                        StaticGuards.readInput();
                        // The cell under the pointer, e.g. screen height 100, cell size 30, pointer
                        // 95 gives (95 - 20) / 30 = 2, clamped to the last slot.
                        final int clampIndex = StaticGuards.clampIndex((pointer - StaticGuards.getScreenHeight() / 5) / EntryUtil.getCellSize(), EntryUtil.getSlotCount(FieldAccessors.getModelItems(this)) - 1, false);
                        // Slot-change work runs only when the pointer's slot differs from the
                        // current index.
                        if (clampIndex != StaticGuards.getCurrentIndex(this)) {
                            if (PageAccessors.isResetNeeded()) {
                                Arena.handlerN = null;
                                Arena.handlerM = null;
                                Arena.droppedPiece = null;
                                Arena.enabledH = false;
                            }
                            // Sets delay to 10, stores the new slot in mode and marks ready if
                            // nothing is pending, then fetches the grid again so the page checks
                            // use the new slot.
                            GameScreen4.delay = 10;
                            this.mode = clampIndex;
                            resetIfReady(this);
                            final ItemGridWidget itemGrid2 = getItemGrid(this);
                            focusWidgetTag = itemGrid2;
                            // Same page range and state pairs as drawIcons, but the grid is not
                            // focused here.
                            if (PageAccessors.isInRange(PageAccessors.getCurrentPage(), 3, 8)) {
                                if (EntryUtil.getStateCode(itemGrid2) == 1) {
                                    PageAccessors.resetPage(PageAccessors.getCurrentPage());
                                    Draw.notifyChange(PageAccessors.getCurrentPage());
                                }
                            }
                            else if (PageAccessors.isInRange(PageAccessors.getCurrentPage(), 7, 9)) {
                                if (EntryUtil.getStateCode(itemGrid2) == 3) {
                                    PageAccessors.resetPage(PageAccessors.getCurrentPage());
                                    Draw.notifyChange(PageAccessors.getCurrentPage());
                                }
                            }
                            else if (PageAccessors.isInRange(PageAccessors.getCurrentPage(), 9, 1)) {
                                if (EntryUtil.getStateCode(itemGrid2) == 4) {
                                    final MessagePage messagePage = PageAccessors.getCurrentPage();
                                    messagePage.col = GuardedAccessors.countItems(messagePage) + 1;
                                    Draw.notifyChange(PageAccessors.getCurrentPage());
                                }
                            }
                        }
                        // Cleared whenever the pointer is in the strip, even if the slot did not
                        // change.
                        GameState.scrollActive = false;
                    }
                    // Highlights the new slot's grid after a change, or the original grid
                    // otherwise.
                    Draw.highlight(focusWidgetTag);
                    super.updateBadges();
                }
            }
        }
    }

    static {
        shortTable = new short[] { 2620, 2569, 2570, 2619, 2571, 2586, 2573, 2573, 2566, 2598, 2573, 2591, 2632, 2622, 2573, 2571, 2620, 2569, 2570, 2619, 2571, 2586, 2573, 2573, 2566 };
        // Registers this class under guard id 36; Draw.initGameScreen4() follows it.
        StaticGuards.registerGuard(36);
        Draw.initGameScreen4();
    }
}
