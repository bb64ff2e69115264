package unnamed;

import com.oblano.Assets;
import com.oblano.Panels;
import com.oblano.Settings;
import com.oblano.Widgets;

import alneno.Display;
import alneno.Menus;
import alneno.Pointer;

/**
 * Panel for a battle screen; the layout methods each pick a mode, and update2 routes taps by that
 * mode.
 */
public final class BattleScreen extends BasePanel {
    private static int pendingCount;
    private static int pendingIndex;
    private static int halfWidth;
    private static int maxScore;
    public static int[] gridSize;
    public static int[][] cellGrid;
    public static int gap;
    public static int columnCount;
    public static Sprite activeState;
    private boolean paused;
    private boolean dirty;
    private ObjectList titleLabel;
    private int rowHeight;
    private int tickCount;
    private String caption;
    private int padding;

    @Override
    public final void update2() {
        int touchInset = 10;
        if (Panels.modeOf(this) == 2) {
            // A tap inside the list area picks the row under the pointer.
            if (Menus.current() != null && Pointer.hit(leftOf(this),
                    topOf(this) + Assets.headerHeight(), widthOf(this),
                    heightOf(this) - Assets.headerHeight())) {
                // Row index is the pointer's offset below the header divided by row height, e.g.
                // pointer 25px below the header with 20px rows gives row 1.
                int row = (Display.pointerY() - (topOf(this) + Assets.headerHeight()))
                        / rowHeightOf(this);
                // Only rows that index an existing item are accepted, so a tap below the last item
                // does nothing.
                if (row >= 0 && row <= Ui.size(Panels.itemsOf(Menus.current())) - 1) {
                    padding = row;
                    padding = Display.clamp(paddingOf(this),
                            Ui.size(Panels.itemsOf(Menus.current())) - 1, false);
                    // Selecting a row sets pendingCount to 3; every layout method resets it to 0.
                    pendingCount = 3;
                    refreshLayout(this);
                    // Any handled tap clears GameState.scrollActive, so the same touch is not also
                    // treated as a scroll.
                    GameState.scrollActive = false;
                }
            }
        } else if (Panels.modeOf(this) == 4) {
            // Rows start 11px below the first row boundary; each tap box is offset up from this so
            // it covers the row's text.
            int rowTop = topOf(this) + rowHeightOf(this) + 11;
            int panelLeft = leftOf(this);
            int shift;
            // In touch mode the buttons sit 10px further left than with a pointer.
            if (Ui.isTouchMode()) {
                shift = 10;
            } else {
                shift = 0;
            }
            // The horizontal offset follows the width of the first counter, so the button stays
            // beside its value.
            int buttonX = panelLeft + 30 - shift + Ui.lookupOffset(Stage.pointerX(),
                    Ui.counters()[0]);
            // Each tap raises the value by 10, wrapping from 90 back to 10.
            if (Pointer.hit(buttonX, rowTop - 5, 40, 20)) {
                // Values 10 to 80 step up by 10; 90 or anything larger goes back to 10.
                if (Ui.cursors()[0] < 90) {
                    Ui.cursors()[0] += 10;
                } else {
                    Ui.cursors()[0] = 10;
                }
                GameState.scrollActive = false;
            } else if (Pointer.hit(buttonX, rowHeightOf(this) + rowTop - 5, 40, 20)) {
                if (Ui.cursors()[1] < 90) {
                    Ui.cursors()[1] += 10;
                } else {
                    Ui.cursors()[1] = 10;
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
                if (Pointer.hit(toggleLeft + 30 - toggleShift, (rowHeightOf(this) << 1) + rowTop, 120, 20)) {
                    // The toggle tap requests the opposite of the current value through
                    // pendingIndex.
                    if (currentToggle() == 0) {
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
                // Selections are stored as bytes, so the last index is compared after the same
                // byte cast; reaching it wraps to 0.
                if (selectionsOf(this)[0] == (byte) (Settings.optionValues()[0].length - 1)) {
                    selectionsOf(this)[0] = (byte) 0;
                } else {
                    byte[] selections = selectionsOf(this);
                    selections[0] = (byte) (selections[0] + 1);
                }
                GameState.scrollActive = false;
            } else if (Pointer.hit(panelLeft, rowHeightOf(this) + rowTop - 4, widthOf(this), 20)) {
                if (selectionsOf(this)[1] == (byte) (Settings.optionValues()[1].length - 1)) {
                    selectionsOf(this)[1] = (byte) 0;
                } else {
                    byte[] selections = selectionsOf(this);
                    selections[1] = (byte) (selections[1] + 1);
                }
                GameState.scrollActive = false;
            } else if (Pointer.hit(panelLeft, rowTop + (rowHeightOf(this) << 1), widthOf(this), 20)) {
                if (selectionsOf(this)[2] == (byte) (Settings.optionValues()[2].length - 1)) {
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
            // Both rows of this mode throw when tapped, ending the update before the widgets are
            // drawn.
            if (Pointer.hit(panelLeft, rowTop - 4, widthOf(this), 20)) {
                throw new NullPointerException();
            }
            if (Pointer.hit(panelLeft, rowTop + rowHeightOf(this) - 4, widthOf(this), 20)) {
                throw new NullPointerException();
            }
        } else if (Panels.modeOf(this) == 6 || Panels.modeOf(this) == 14) {
            Pointer.handleHits(targetOf(this));
        } else if (Panels.modeOf(this) == 8) {
            int panelTop = topOf(this);
            int header = Assets.headerHeight();
            int rowSize = rowHeightOf(this);
            int panelLeft = leftOf(this);
            // Tap boxes are centred on each slot, half a slot width in from its left edge.
            int halfSlot = slotWidthOf(this) / 2;
            int slot = 0;
            // Slots are laid out side by side; each has a 40x40 tap area around its centre.
            while (true) {
                // Scanning stops at the first slot hit, so only one slot is selected per tap.
                if (slot >= Ui.slotCount()) {
                    break;
                }
                if (Pointer.hit(panelLeft + halfSlot + slotWidthOf(this) * slot - 20, panelTop + header + rowSize - 20, 40, 40)) {
                    GameState.scrollActive = false;
                    selectSlot(slot);
                    break;
                }
                slot++;
            }
        } else if (Panels.modeOf(this) == 5) {
            // In this mode a tap anywhere on screen plays the panel's action sound.
            if (Pointer.hit(0, 0, Ui.maxWidth(), Display.viewHeight())) {
                Panels.playSound(actionOf(this));
                GameState.scrollActive = false;
            }
        }
        // Widgets are drawn after input so a state change from a tap shows up in the same update.
        if (widgetsOf(this) != null) {
            for (int index = 0; index < Ui.size(widgetsOf(this)); index++) {
                Stage.drawWidget(
                        (Widget) Ui.get(widgetsOf(this), index));
            }
        }
    }

    /**
     * Sets up mode 7: three rows, at most 220px wide.
     */
    public final void layoutPrompt() {
        resetLayout(this);
        pendingCount = 0;
        paused = false;
        dirty = false;
        mode = 7;
        rowHeight = Assets.headerHeight();
        width = Ui.maxWidth();
        if (widthOf(this) > 220) {
            width = 220;
        }
        // Height covers three rows plus header and margin, e.g. 20px rows, 15px margin and 20px
        // header give 60 + 15 - 5 + 20 = 90.
        height = rowHeightOf(this) * 3 + Stage.sideMargin() - 5
                + Assets.headerHeight();
        // Without touch the footer label is not placed inside the panel, so its height is taken
        // off.
        if (!Ui.isTouchMode()) {
            height = heightOf(this) - Settings.labelHeight();
        }
        Widget widget = new Widget(
                Assets.readImage(resources(), 305, 2, 2747),
                9);
        // The panel's left edge is set half its width left of the value Stage.screenWidth()
        // returns.
        left = Stage.screenWidth() - widthOf(this) / 2;
        top = Panels.screenHeight()
                - Assets.headerHeight()
                - heightOf(this) / 2;
        Widget widget2 = closeButtonOf(this);
        // In touch mode the close button and footer become panel widgets; otherwise they are kept
        // in separate fields.
        if (Ui.isTouchMode()) {
            Ui.placeWidget(widget2,
                    leftOf(this) + widthOf(this) - 12,
                    topOf(this) + 10,
                    Display.defaultStyle(),
                    Ui.defaultColor());
            Widgets.addWidget(widgetsOf(this), widget2);
            Ui.placeWidget(widget,
                    leftOf(this) + widthOf(this) / 2,
                    topOf(this) + heightOf(this)
                            - Settings.labelHeight() + 7
                            - bottomPaddingOf(this),
                    null, Menus.imageOf(widget));
            Widgets.addWidget(widgetsOf(this), widget);
        } else {
            closeWidget = widget2;
            footerWidget = widget;
        }
    }

    /**
     * Sets up mode 13: two rows, at most 180px wide, positioned without the extra header offset
     * used by the other prompts.
     */
    public final void layoutConfirm() {
        resetLayout(this);
        pendingCount = 0;
        paused = false;
        dirty = false;
        mode = 13;
        rowHeight = Assets.headerHeight();
        width = Ui.maxWidth();
        if (widthOf(this) > 180) {
            width = 180;
        }
        // Two rows instead of three; the shift doubles the row height.
        height = (rowHeightOf(this) << 1) + Stage.sideMargin() - 5
                + Assets.headerHeight();
        if (!Ui.isTouchMode()) {
            height = heightOf(this) - Settings.labelHeight();
        }
        Widget widget = new Widget(
                Settings.readText(resources(), 307, 2, 1534),
                11);
        left = Stage.screenWidth() - widthOf(this) / 2;
        top = Panels.screenHeight() - heightOf(this) / 2;
        Widget widget2 = closeButtonOf(this);
        if (Ui.isTouchMode()) {
            Ui.placeWidget(widget2,
                    leftOf(this) + widthOf(this) - 12,
                    topOf(this) + 10,
                    Display.defaultStyle(),
                    Ui.defaultColor());
            Widgets.addWidget(widgetsOf(this), widget2);
            Ui.placeWidget(widget,
                    leftOf(this) + widthOf(this) / 2,
                    topOf(this) + heightOf(this)
                            - Settings.labelHeight() + 7
                            - bottomPaddingOf(this),
                    null, Menus.imageOf(widget));
            Widgets.addWidget(widgetsOf(this), widget);
        } else {
            closeWidget = widget2;
            footerWidget = widget;
        }
    }

    /**
     * Sets up mode 8, one 60px slot per item, capped at 220px in total.
     */
    public final void layoutSlots() {
        resetLayout(this);
        pendingCount = 0;
        paused = false;
        dirty = false;
        mode = 8;
        rowHeight = Assets.headerHeight();
        // Ui.slotCount() must be positive, since the slot width below divides by it.
        width = Ui.slotCount() * 60;
        if (widthOf(this) > 220) {
            width = 220;
        }
        // Slot width is an even share of the panel, e.g. 220 / 5 = 44 once the cap applies.
        tickCount = widthOf(this) / Ui.slotCount();
        // Height is two rows plus the header, with no margin, since this layout has no label line.
        height = (rowHeightOf(this) << 1)
                + Assets.headerHeight();
        left = Stage.screenWidth() - widthOf(this) / 2;
        top = Panels.screenHeight()
                - Assets.headerHeight()
                - heightOf(this) / 2;
        if (Ui.isTouchMode()) {
            Ui.placeWidget(closeButtonOf(this),
                    leftOf(this) + widthOf(this) - 12,
                    topOf(this) + 10,
                    Display.defaultStyle(),
                    Ui.defaultColor());
            Widgets.addWidget(widgetsOf(this), closeButtonOf(this));
        } else {
            footerWidget = new Widget(
                    Pointer.defaultIcon(), 10);
            closeWidget = closeButtonOf(this);
        }
    }

    /**
     * Sets up mode 12 from text wrapped to the panel width.
     */
    public final void layoutOptions() {
        caption = Settings.defaultCaption();
        columnCount = 0;
        gap = 20;
        resetLayout(this);
        paused = false;
        dirty = false;
        mode = 12;
        width = Ui.maxWidth() - 30;
        if (widthOf(this) > 240) {
            width = 240;
        }
        // Three quarters of the width; dividing first truncates, e.g. 230 / 4 * 3 = 171 rather
        // than 172.
        halfWidth = widthOf(this) / 4 * 3;
        maxScore = 16;
        titleLabel = new ObjectList(Menus
                .readTitle(resources(), 309, 18, 3169));
        // Lines are wrapped 20px narrower than the panel so text keeps 10px on each side.
        lines = Widgets.createList(textOf(this),
                Assets.defaultSlot(), widthOf(this) - 20);
        // Height here is only margin plus 30 and does not grow with the number of wrapped lines.
        height = Stage.sideMargin() + 30;
        left = Stage.screenWidth() - widthOf(this) / 2;
        top = Panels.screenHeight() - heightOf(this) / 2;
    }
}
