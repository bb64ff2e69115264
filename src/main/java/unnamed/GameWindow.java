/*
 * Runs a pop-up window in several forms: a horizontal icon bar that slides open (setupDefault),
 * scrollable lists of entries (setupWithItems, showList, showModalList) and a message dialog with
 * buttons (showItems). ObjectAccessors.getWindowKind() together with layoutMode decides how paint
 * draws the window and how handleInput reads input. Each setup method clears ready, computes size
 * and place, fills the entries list, sets ready again and resets the touch state; paint and tick
 * do nothing while ready reads false. handleInput turns keys and pointer drags into a selection
 * and a scroll target, tick eases scrollPos toward that target and runs flings and the slide and
 * drop-in animations, and onMove sends entry commands to panels, the session or a player reset.
 * The scroll values, ready, active and the unit-header flag are static, so all instances share
 * them, and most reads go through static accessors that return the field only when a guardValue
 * check passes and 0, false or null otherwise.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import alneno.FieldAccessors;
import alneno.StaticGuards;
import alneno.UiSupport;

public final class GameWindow extends SkinRenderer {

    /**
     * Only ever set to false in this class: by _cinitclone, _clears and the setup methods.
     */
    public static boolean resultReady;
    /**
     * Set to 2 by setupDefault, 1 by showItems and 0 by the list setups, so it records which kind
     * of setup ran last.
     */
    public static byte flagCode;
    /**
     * The unit shown in the list's unit header: set to the first unit when a list opens with a
     * header, and replaced whenever unitIndex changes in handleInput.
     */
    public static Unit currentUnit;
    /**
     * Static copy of the id passed to showItems, readable without a window instance.
     */
    public static int dialogId;
    /**
     * Scroll offset in pixels that scrolling heads for; drag, key and fling code clamp it to
     * 0..scrollMax, and tick eases scrollPos toward it. Being static, it is shared by every
     * window.
     */
    private static int scrollTarget;
    /**
     * Scroll offset actually drawn. During a drag it can leave 0..scrollMax, moving at half the
     * pointer speed there, and the easing in tick later pulls it back to the clamped target.
     */
    private static int scrollPos;
    /**
     * Largest allowed scroll offset; 0 when all entries fit inside the window.
     */
    private static int scrollMax;
    /**
     * Set to 50 when the horizontal strip opens; tick halves it each ready tick: 50, 25, 12, 6, 3,
     * 1, 0.
     */
    private static int openAnim;
    /**
     * Read only through getShortTable and handed with an offset, a count and a key to decoders;
     * the slices used are 0-14, 15, 16-30, 31-45, 46-51 and 52-64, which together cover the 65
     * entries once each.
     */
    private static final short[] shortTable = {
        3113, 3073, 3082, 3089, 3158, 3140, 3081, 3073, 3082, 3089,
        3117, 3088, 3073, 3081, 3095, 2388, 2175, 2135, 2140, 2119,
        2048, 2066, 2143, 2135, 2140, 2119, 2171, 2118, 2135, 2143,
        2048, 940, 900, 911, 916, 979, 961, 908, 900, 911,
        916, 936, 917, 900, 908, 978, 706, 729, 729, 726,
        730, 722, 1427, 1467, 1456, 1451, 1516, 1534, 1448, 1467,
        1469, 1456, 1465, 1451, 1471
    };
    /**
     * True when showList opens a list with a unit switcher above the rows; paint then draws the
     * switcher and handleInput lets keys and the two arrows change unitIndex.
     */
    private static boolean unitHeader;
    /**
     * Gates list drawing in paint and all of handleInput; in this class only _cinitclone sets it
     * true and _clears sets it false.
     */
    private static boolean active;
    /**
     * False while a setup method rebuilds the layout and true once it has finished; paint and tick
     * skip all work until it is true.
     */
    private static boolean ready;
    /**
     * Units the header cycles through; null unless showList was handed a list.
     */
    private ObjectList units;
    /**
     * Group number sent back with the chosen index by command 2.
     */
    private int actionGroup;
    /**
     * Id sent back by command 2 and, with targetType, used by paint to find the unit whose
     * portrait and name the dialog shows.
     */
    private int targetId;
    private byte targetType;
    /**
     * Sign drives the icon-bar slide in tick: positive widens the bar, negative narrows it and
     * closes the window at zero width, zero means still. The value also grows in size each tick,
     * but only its sign is tested.
     */
    private byte slideState;
    /**
     * Current drawn width of the sliding bar, from 0 up to width.
     */
    private int slideWidth;
    /**
     * How many 40-pixel cells the icon bar shows at once; read through getCellWidth.
     */
    private int visibleColumns;
    /**
     * Set only by showModalList; a modal window is not closed by a tap outside it and gets no
     * close button drawn.
     */
    private boolean modal;
    private int textStyle;
    /**
     * Copy of ByteReader.isMenuOnLeft(): true anchors the icon bar at x 20 and grows it rightward,
     * false centres it and grows it from the middle.
     */
    private boolean visibleFlag;
    /**
     * Command-8 widget of the icon bar, kept in a field so it can be added to entries through
     * getOkButton.
     */
    private Widget okButton;
    private Widget backButton;
    /**
     * X passed for the first button column of the dialog; the second column sits one button width
     * plus buttonGap to its right.
     */
    private int buttonX;
    private int buttonGap;
    /**
     * Window width in pixels, read through getMaxWidth.
     */
    private int width;
    /**
     * Number of input updates since the press in the current drag; above 5 with the pointer still
     * at the press point counts as a long press.
     */
    private int dragTicks;
    /**
     * Pointer coordinate at the press; set to -1000 once a tap or long press has selected, so the
     * long-press test cannot match again in the same drag.
     */
    private int pressPos;
    /**
     * The three latest pointer samples, newest at index 0; shifted down on each drag update and
     * used for the drag delta and the fling speed.
     */
    private int[] touchHistory;
    private boolean dragging;
    /**
     * True when the press landed while a fling was running; such a press only stops the fling, and
     * its release neither selects nor starts a new fling.
     */
    private boolean movingOnPress;
    /**
     * Ticks left before the chosen entry is released; input code sets it to 1 so tick does the
     * release on its next run.
     */
    private int closeDelay;
    /**
     * Fling speed in hundredths of a pixel per tick: tick adds velocity / 100 to scrollTarget and
     * then keeps nine tenths of it.
     */
    private int velocity;
    /**
     * Four times the remaining easing distance, computed in tick before being added to
     * scrollRemainder.
     */
    private int scrollDelta;
    /**
     * Fractional part of the easing step in sixteenths, carried between ticks so small distances
     * still close.
     */
    private int scrollRemainder;
    public boolean open;
    /**
     * Formatted message body created by showItems; the list setups set it to null.
     */
    public TextBlock textBlock;
    /**
     * Widgets drawn, selected and released, read through getChildList; showList, showItems and
     * showModalList adopt the caller's list object instead of building a new one.
     */
    private ObjectList entries;
    /**
     * Index into entries, or -1 for no selection; setups end with -1 on small screens so nothing
     * is preselected for touch use.
     */
    private int selectedIndex;
    /**
     * Index into units of the unit shown in the header.
     */
    private int unitIndex;
    private int left;
    /**
     * Top of the window body; the title header is drawn above it using headerHeight.
     */
    private int top;
    /**
     * Height of one list row, or width of one column in the horizontal strip.
     */
    private int rowHeight;
    private int height;
    /**
     * Top at which the frame is drawn; setups set it to top, and tick moves it toward top whenever
     * it lies below.
     */
    private int animTop;
    private int headerHeight;
    /**
     * -1 selects the horizontal strip; 0 to 4 select the placements in layoutByMode and the row
     * alignments in paint.
     */
    private int layoutMode;
    /**
     * Rows visible without scrolling; decides height and scrollMax and limits how many rows paint
     * draws.
     */
    private int visibleRows;
    private String title = EntryUtil.emptyString();
    /**
     * Wrapped message lines from showItems; only their count is used, to size the dialog.
     */
    private String[] textLines;

    static {
        // Runs once when the class initialises, before any instance exists.
        StaticGuards.warmUp(61);
        ObjectAccessors.warmUp();
    }

    /**
     * Only allocates the three-slot touch history; sizes, lists and positions stay at zero until a
     * setup method runs.
     */
    public GameWindow() {
        slideState = (byte) 0;
        modal = false;
        visibleFlag = false;
        touchHistory = new int[3];
    }

    /**
     * Puts the static flags back to their starting values: active and ready true, no unit header,
     * no current unit and no result.
     */
    public static void _cinitclone() {
        resultReady = false;
        unitHeader = false;
        active = true;
        ready = true;
        currentUnit = null;
    }

    /**
     * Zeros every static field except shortTable, including the scroll values shared by all
     * windows; with active and ready false, the ready and active checks in paint, tick and
     * handleInput fail until the flags are set again.
     */
    public static void _clears() {
        scrollTarget = 0;
        scrollPos = 0;
        scrollMax = 0;
        openAnim = 0;
        resultReady = false;
        unitHeader = false;
        active = false;
        ready = false;
        flagCode = (byte) 0;
        currentUnit = null;
        dialogId = 0;
    }

    /**
     * A null widget does nothing. A widget with no holder has its slot B and icon index passed
     * either to EntryUtil.addIcon with slot A, when slot A is set, or to the pool through
     * FieldAccessors.addEntry; every non-null widget also clears GameState.menuOpen.
     */
    private static void releaseWidget(Widget widget) {
        if (widget != null) {
            if (UiSupport.getHolder(widget) == null) {
                if (StaticGuards.getSlotA(widget) != null) {
                    EntryUtil.addIcon(StaticGuards.getSlotA(widget), StaticGuards.getSlotB(widget), Accessors.getIconIndex(widget));
                } else {
                    FieldAccessors.addEntry(FieldAccessors.getPool(), StaticGuards.getSlotB(widget), Accessors.getIconIndex(widget));
                }
            }
            GameState.menuOpen = false;
        }
    }

    /**
     * Zeros the three touch samples and all drag and fling state, so a newly laid-out window does
     * not carry over a drag or fling; each setup method calls it through resetLayoutStateIfNeeded
     * at the end of a successful layout.
     */
    private void resetTouch() {
        int index = 0;
        while (true) {
            if (index >= getTouchHistory(this).length) {
                dragTicks = 0;
                pressPos = 0;
                dragging = false;
                movingOnPress = false;
                closeDelay = 0;
                velocity = 0;
                return;
            }
            getTouchHistory(this)[index] = 0;
            index++;
        }
    }

    /**
     * Places the body by layoutMode: 0 bottom-left, 1 bottom-right, 2 and 4 centred, 3 top-left;
     * any other mode, -1 included, leaves left and top as they were. It needs width and height
     * already set.
     */
    private void layoutByMode() {
        switch (getLayoutMode(this)) {
            case 0:
                left = 2;
                top = StaticGuards.getScreenHeight() - ByteReader.fontHeight() - getHeight(this) - 2;
                if (EntryUtil.isSmallScreen()) {
                    // getContentY reads the top just computed, so on small screens the font-height
                    // terms cancel and top becomes screenHeight - height - 2, e.g. 320 - 100 - 2 =
                    // 218.
                    top = getContentY(this) + ByteReader.fontHeight();
                }
                break;
            case 1:
                // Right-aligned with a 2-pixel margin, e.g. screen 240 and width 100 give left
                // 138.
                left = EntryUtil.getScreenWidth() - getMaxWidth(this) - 2;
                top = StaticGuards.getScreenHeight() - ByteReader.fontHeight() - getHeight(this) - 2;
                if (EntryUtil.isSmallScreen()) {
                    top = getContentY(this) + ByteReader.fontHeight();
                }
                break;
            case 2:
            case 4:
                left = ObjectAccessors.getMidX() - getMaxWidth(this) / 2;
                // Vertically centred, then shifted down by half a row plus 4; e.g. screen height
                // 320, height 232, rowHeight 16: 160 - 116 - 2 + 8 + 6 = 56.
                top = StaticGuards.getScreenHeight() / 2 - getHeight(this) / 2 - 2 + getRowHeight(this) / 2 + 6;
                break;
            case 3:
                left = 2;
                top = 2;
                break;
            default:
                break;
        }
    }

    // Horizontal drag scrolling for the icon bar.
    private void updateScrollState() {
        // A press starts a drag only when touch is enabled, no drag is running and the pointer is
        // inside the body; the labelled block lets the press branch skip the drag update for that
        // same call.
        touchStart: {
            if (Accessors.isTouchEnabled()) {
                if (!isDragging(this) && GuardedAccessors.hitTest(getLeft(this), getContentY(this),
                        getMaxWidth(this), getHeight(this))) {
                    // All three samples are filled with the press x, so the first drag delta and
                    // the fling travel both start from zero.
                    int index = 0;
                    while (true) {
                        if (index >= getTouchHistory(this).length) {
                            pressPos = UiSupport.getPointerX();
                            dragging = true;
                            boolean moving;
                            // movingOnPress records whether a fling was running, and velocity is
                            // then zeroed, so pressing always halts a fling at once.
                            if (getVelocity(this) != 0) {
                                moving = true;
                            } else {
                                moving = false;
                            }
                            movingOnPress = moving;
                            velocity = 0;
                            break touchStart;
                        }
                        getTouchHistory(this)[index] = UiSupport.getPointerX();
                        index++;
                    }
                }
                if (isDragging(this)) {
                    dragTicks = getDragTicks(this) + 1;
                    // Long press: more than 5 updates with the pointer exactly at the press x, not
                    // during a fling. pressPos -1000 stops the test from firing twice.
                    if (getDragTicks(this) > 5 && getPressPos(this) == UiSupport.getPointerX() && !isMovingOnPress(this)) {
                        pressPos = -1000;
                        // The column under the pointer in content coordinates, e.g. scrollTarget
                        // 80, pointer x 130, left 20, rowHeight 40: (80 + 110) / 40 = 4.
                        selectedIndex = (getScrollTarget() + UiSupport.getPointerX() - getLeft(this)) / getRowHeight(this);
                    }
                    // Movement since the newest sample; any movement at all drops the selection to
                    // -1, so a drag never ends by activating an entry.
                    int delta = UiSupport.getPointerX() - getTouchHistory(this)[0];
                    if (delta != 0 && getSelectedIndex(this) != -1) {
                        selectedIndex = -1;
                    }
                    // Shifts the samples down one slot before the new x goes into slot 0, so slot
                    // 2 holds the oldest of the three.
                    int slot = getTouchHistory(this).length - 1;
                    while (true) {
                        if (slot <= 0) {
                            getTouchHistory(this)[0] = UiSupport.getPointerX();
                            // The target follows the pointer but is clamped to 0..scrollMax, while
                            // scrollPos may overshoot: outside the range it moves by half the
                            // delta, e.g. delta 10 at scrollPos -4 gives step 5 and scrollPos -9.
                            // On release, easing brings it back to the clamped target.
                            int target = getScrollTarget() - delta;
                            scrollTarget = target;
                            if (target < 0) {
                                scrollTarget = 0;
                            }
                            if (getScrollTarget() > getScrollMax()) {
                                scrollTarget = getScrollMax();
                            }
                            int step;
                            if (getScrollPos() >= 0) {
                                step = delta;
                                if (getScrollPos() > getScrollMax()) {
                                    step = delta / 2;
                                }
                            } else {
                                step = delta / 2;
                            }
                            scrollPos = getScrollPos() - step;
                            break;
                        }
                        getTouchHistory(this)[slot] = getTouchHistory(this)[slot - 1];
                        slot--;
                    }
                }
            }
        }
        // On release a short tap selects, otherwise the drag turns into a fling.
        if (Draw.isMouseDown() && isDragging(this)) {
            // Three outcomes follow: a short tap selects the column under the pointer, a release
            // after a long press keeps its selection, and otherwise a drag without selection
            // either snaps back or turns into a fling.
            int pointer = UiSupport.getPointerX();
            int last = getTouchHistory(this)[0];
            GameState.touchMode = false;
            // A tap means less than 20 pixels since the newest sample and since the press, e.g.
            // press at 100 and pointer at 112 qualifies, pointer at 125 does not.
            if (GuardedAccessors.absValue(pointer - last) < 20
                    && GuardedAccessors.absValue(UiSupport.getPointerX() - getPressPos(this)) < 20
                    && !isMovingOnPress(this)) {
                velocity = 0;
                // Setting the target to the current position stops any easing, so the column
                // chosen is the one under the finger.
                scrollTarget = getScrollPos();
                pressPos = -1000;
                selectedIndex = (getScrollTarget() + UiSupport.getPointerX() - getLeft(this)) / getRowHeight(this);
                dragTicks = 0;
                // closeDelay 1 makes the next tick release the selected widget and set open to
                // false.
                closeDelay = 1;
            } else if (getSelectedIndex(this) != -1 && getDragTicks(this) > 5) {
                dragTicks = 0;
                closeDelay = 1;
            } else if (getSelectedIndex(this) == -1 && !isMovingOnPress(this)) {
                // When the list was dragged past an end, the target goes to that end and tick
                // eases it back instead of flinging.
                if (getScrollPos() < 0) {
                    scrollTarget = 0;
                } else if (getScrollPos() > getScrollMax()) {
                    scrollTarget = getScrollMax();
                } else {
                    // The three differences add up to pointer minus the oldest sample, e.g.
                    // pointer 100 and samples 90, 85, 82 give 10 + 5 + 3 = 18, which is above 10.
                    int travel = UiSupport.getPointerX() - getTouchHistory(this)[0]
                            + (getTouchHistory(this)[0] - getTouchHistory(this)[1])
                            + (getTouchHistory(this)[1] - getTouchHistory(this)[2]);
                    int speed;
                    if (travel > 10) {
                        speed = 10;
                    } else if (travel < -10) {
                        speed = -10;
                    } else {
                        speed = 0;
                    }
                    // Only speeds of 10, -10 or 0 are possible; 18 from the example gives velocity
                    // -1000, i.e. the target moves 10 pixels per tick against the drag direction,
                    // matching the drag's own scrolling.
                    velocity = -speed * 100;
                }
            }
            dragging = false;
            dragTicks = 0;
            GameState.touchMode = false;
        }
        // A release reported by GuardedAccessors.isReleased only ends the drag, without the tap or
        // fling handling above.
        if (GuardedAccessors.isReleased() && isDragging(this)) {
            dragging = false;
        }
    }

    /**
     * Returns rowHeight only while ByteReader.guardValue() is negative, otherwise 0; the other
     * per-field accessors below follow the same pattern with their own guard and sign test.
     */
    public static int getRowHeight(Object window) {
        int value;
        if (ByteReader.guardValue() < 0) {
            value = ((GameWindow) window).rowHeight;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Returns the sample array itself, so the drag code writes through it; null when the guard is
     * not positive.
     */
    public static int[] getTouchHistory(Object window) {
        int[] value;
        if (GuardedAccessors.guardValue() > 0) {
            value = ((GameWindow) window).touchHistory;
        } else {
            value = null;
        }
        return value;
    }

    /**
     * Runs the horizontal drag handling; handleInput calls it for the horizontal strip and for
     * window kind 2.
     */
    public static void runScrollUpdate(Object window) {
        if (GuardedAccessors.guardValue() > 0) {
            ((GameWindow) window).updateScrollState();
        }
    }

    /**
     * Units list for the header, or null when the guard is positive.
     */
    public static ObjectList getUnits(Object window) {
        ObjectList value;
        if (EntryUtil.guardValue() <= 0) {
            value = ((GameWindow) window).units;
        } else {
            value = null;
        }
        return value;
    }

    /**
     * The entries list every drawing, selection and release step reads; null when the guard is
     * positive.
     */
    public static ObjectList getChildList(Object window) {
        ObjectList value;
        if (ByteReader.guardValue() <= 0) {
            value = ((GameWindow) window).entries;
        } else {
            value = null;
        }
        return value;
    }

    public static Widget getBackButton(Object window) {
        Widget value;
        if (EntryUtil.guardValue() < 0) {
            value = ((GameWindow) window).backButton;
        } else {
            value = null;
        }
        return value;
    }

    /**
     * Window body height; in the icon bar it is also the 40-pixel cell size and the slide step.
     */
    public static int getHeight(Object window) {
        int value;
        if (StaticGuards.guardValue() > 0) {
            value = ((GameWindow) window).height;
        } else {
            value = 0;
        }
        return value;
    }

    public static Widget getOkButton(Object window) {
        Widget value;
        if (ByteReader.guardValue() <= 0) {
            value = ((GameWindow) window).okButton;
        } else {
            value = null;
        }
        return value;
    }

    public static boolean isVisibleFlag(Object window) {
        boolean value;
        if (ByteReader.guardValue() <= 0) {
            value = ((GameWindow) window).visibleFlag;
        } else {
            value = false;
        }
        return value;
    }

    /**
     * Read only while GuardedAccessors.guardValue() is not negative.
     */
    public static byte getSlideState(Object window) {
        byte value;
        if (GuardedAccessors.guardValue() >= 0) {
            value = ((GameWindow) window).slideState;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Static, because scrollTarget is shared by all windows.
     */
    public static int getScrollTarget() {
        int value;
        if (Draw.guardValue() > 0) {
            value = GameWindow.scrollTarget;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Returns top, the body's top edge.
     */
    public static int getContentY(Object window) {
        int value;
        if (StaticGuards.guardValue() >= 0) {
            value = ((GameWindow) window).top;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Returns layoutMode, 0 when the guard is positive.
     */
    public static int getLayoutMode(Object window) {
        int value;
        if (ByteReader.guardValue() <= 0) {
            value = ((GameWindow) window).layoutMode;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getVisibleRows(Object window) {
        int value;
        if (UiSupport.guardValue() < 0) {
            value = ((GameWindow) window).visibleRows;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getTargetId(Object window) {
        int value;
        if (StaticGuards.guardValue() > 0) {
            value = ((GameWindow) window).targetId;
        } else {
            value = 0;
        }
        return value;
    }

    public static String getTitle(Object window) {
        String value;
        if (UiSupport.guardValue() <= 0) {
            value = ((GameWindow) window).title;
        } else {
            value = null;
        }
        return value;
    }

    public static boolean isMovingOnPress(Object window) {
        boolean value;
        if (GuardedAccessors.guardValue() > 0) {
            value = ((GameWindow) window).movingOnPress;
        } else {
            value = false;
        }
        return value;
    }

    public static byte getTargetType(Object window) {
        byte value;
        if (ByteReader.guardValue() <= 0) {
            value = ((GameWindow) window).targetType;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getSlideWidth(Object window) {
        int value;
        if (Accessors.guardValue() >= 0) {
            value = ((GameWindow) window).slideWidth;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Hands out the shared table itself; callers only pass it to decoders.
     */
    public static short[] getShortTable() {
        short[] value;
        if (FieldAccessors.guardValue() > 0) {
            value = GameWindow.shortTable;
        } else {
            value = null;
        }
        return value;
    }

    /**
     * Returns animTop, the drawn top of the frame.
     */
    public static int getAnimTop(Object window) {
        int value;
        if (GuardedAccessors.guardValue() > 0) {
            value = ((GameWindow) window).animTop;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getScrollDelta(Object window) {
        int value;
        if (UiSupport.guardValue() < 0) {
            value = ((GameWindow) window).scrollDelta;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Returns visibleColumns, the icon bar's visible cell count.
     */
    public static int getCellWidth(Object window) {
        int value;
        if (ByteReader.guardValue() < 0) {
            value = ((GameWindow) window).visibleColumns;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Read only while Draw.guardValue() is not negative.
     */
    public static boolean isDragging(Object window) {
        boolean value;
        if (Draw.guardValue() >= 0) {
            value = ((GameWindow) window).dragging;
        } else {
            value = false;
        }
        return value;
    }

    /**
     * Returns pressPos, which may be -1000 after a selection.
     */
    public static int getPressPos(Object window) {
        int value;
        if (ByteReader.guardValue() <= 0) {
            value = ((GameWindow) window).pressPos;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Returns active only while StringDecoder.guardValue() is negative.
     */
    public static boolean isActive() {
        boolean value;
        if (StringDecoder.guardValue() < 0) {
            value = GameWindow.active;
        } else {
            value = false;
        }
        return value;
    }

    /**
     * Runs layoutByMode, not scroll handling; the list setups call it after width and height are
     * final because placement depends on both.
     */
    public static void applyScrollUpdate(Object window) {
        if (Draw.guardValue() > 0) {
            ((GameWindow) window).layoutByMode();
        }
    }

    /**
     * Static: openAnim is shared by all windows.
     */
    public static int getOpenAnim() {
        int value;
        if (FieldAccessors.guardValue() > 0) {
            value = GameWindow.openAnim;
        } else {
            value = 0;
        }
        return value;
    }

    public static boolean hasUnitHeader() {
        boolean value;
        if (StaticGuards.guardValue() >= 0) {
            value = GameWindow.unitHeader;
        } else {
            value = false;
        }
        return value;
    }

    /**
     * Returns velocity in hundredths of a pixel per tick.
     */
    public static int getVelocity(Object window) {
        int value;
        if (Accessors.guardValue() >= 0) {
            value = ((GameWindow) window).velocity;
        } else {
            value = 0;
        }
        return value;
    }

    public static boolean isReady() {
        boolean value;
        if (StaticGuards.guardValue() >= 0) {
            value = GameWindow.ready;
        } else {
            value = false;
        }
        return value;
    }

    /**
     * Casts its argument to Widget, so anything other than a Widget or null throws
     * ClassCastException before releaseWidget runs.
     */
    public static void release(Object widget) {
        if (UiSupport.guardValue() < 0) {
            releaseWidget((Widget) widget);
        }
    }

    /**
     * Returns dragTicks, 0 when Draw.guardValue() is negative.
     */
    public static int getDragTicks(Object window) {
        int value;
        if (Draw.guardValue() >= 0) {
            value = ((GameWindow) window).dragTicks;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getHeaderHeight(Object window) {
        int value;
        if (ByteReader.guardValue() <= 0) {
            value = ((GameWindow) window).headerHeight;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Returns the carried easing fraction in sixteenths.
     */
    public static int getScrollRemainder(Object window) {
        int value;
        if (GuardedAccessors.guardValue() > 0) {
            value = ((GameWindow) window).scrollRemainder;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getActionGroup(Object window) {
        int value;
        if (StaticGuards.guardValue() >= 0) {
            value = ((GameWindow) window).actionGroup;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getUnitIndex(Object window) {
        int value;
        if (UiSupport.guardValue() <= 0) {
            value = ((GameWindow) window).unitIndex;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Static: scrollPos is shared by all windows.
     */
    public static int getScrollPos() {
        int value;
        if (Draw.guardValue() > 0) {
            value = GameWindow.scrollPos;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getTextStyle(Object window) {
        int value;
        if (StringDecoder.guardValue() <= 0) {
            value = ((GameWindow) window).textStyle;
        } else {
            value = 0;
        }
        return value;
    }

    public static boolean isModal(Object window) {
        boolean value;
        if (ByteReader.guardValue() < 0) {
            value = ((GameWindow) window).modal;
        } else {
            value = false;
        }
        return value;
    }

    /**
     * Returns width, the window width in pixels.
     */
    public static int getMaxWidth(Object window) {
        int value;
        if (Accessors.guardValue() > 0) {
            value = ((GameWindow) window).width;
        } else {
            value = 0;
        }
        return value;
    }

    public static String[] getTextLines(Object window) {
        String[] value;
        if (UiSupport.guardValue() < 0) {
            value = ((GameWindow) window).textLines;
        } else {
            value = null;
        }
        return value;
    }

    /**
     * Static: scrollMax is shared by all windows.
     */
    public static int getScrollMax() {
        int value;
        if (ByteReader.guardValue() <= 0) {
            value = GameWindow.scrollMax;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getLeft(Object window) {
        int value;
        if (StaticGuards.guardValue() >= 0) {
            value = ((GameWindow) window).left;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getButtonGap(Object window) {
        int value;
        if (Accessors.guardValue() >= 0) {
            value = ((GameWindow) window).buttonGap;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Runs resetTouch, clearing drag and fling state, when EntryUtil.guardValue() is negative.
     */
    public static void resetLayoutStateIfNeeded(Object window) {
        if (EntryUtil.guardValue() < 0) {
            ((GameWindow) window).resetTouch();
        }
    }

    public static int getButtonX(Object window) {
        int value;
        if (GuardedAccessors.guardValue() >= 0) {
            value = ((GameWindow) window).buttonX;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Returns selectedIndex, -1 meaning nothing is selected.
     */
    public static int getSelectedIndex(Object window) {
        int value;
        if (StringDecoder.guardValue() < 0) {
            value = ((GameWindow) window).selectedIndex;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getCloseDelay(Object window) {
        int value;
        if (EntryUtil.guardValue() < 0) {
            value = ((GameWindow) window).closeDelay;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Builds the icon bar: 40-pixel square cells in one row, as many visible as fit the screen,
     * scrolled sideways when there are more; slideState 1 and slideWidth 0 make tick grow it open.
     * The second Widget argument of each entry equals a command number onMove handles.
     */
    public final void setupDefault() {
        visibleFlag = ByteReader.isMenuOnLeft();
        slideState = (byte) 1;
        ready = false;
        modal = false;
        closeDelay = 0;
        rightSlot = null;
        flagCode = (byte) 2;
        this.unitIndex = 0;
        title = EntryUtil.emptyString();
        resultReady = false;
        unitHeader = false;
        selectedIndex = 0;
        // This width only serves to derive the column count; it is replaced below once the entry
        // count is known.
        width = EntryUtil.getScreenWidth() - 40;
        open = true;
        rowHeight = 40;
        scrollTarget = 0;
        scrollPos = 0;
        slideWidth = 0;
        height = 40;
        // E.g. screen 240: (240 - 40) / 40 = 5 columns; the quotient is narrowed to byte.
        visibleColumns = (byte) (getMaxWidth(this) / getHeight(this));
        // The list is built with a string decoded from table slice 0-14.
        entries = new ObjectList(GuardedAccessors.decodeString(getShortTable(), 0, 15, 3172));
        Widget commandWidget3 = new Widget(StaticGuards.commandLabel3(), 3, 2, this);
        Widget commandWidget4 = new Widget(ObjectAccessors.commandLabel4(), 4, 4, this);
        Widget commandWidget5 = new Widget(FieldAccessors.commandLabel5(), 5, 3, this);
        Widget commandWidget6 = new Widget(Draw.commandLabel6(), 6, 0, this);
        Widget commandWidget7 = new Widget(UiSupport.commandLabel7(), 7, 1, this);
        backButton = new Widget(ObjectAccessors.commandLabel14(), 14, 10, this);
        // The OK label is the command-8 label, one decoded character and a suffix, joined in that
        // order.
        okButton = new Widget(Draw.bufferToString(EntryUtil.append(EntryUtil.append(
                new StringBuffer(EntryUtil.valueOf(Accessors.commandLabel8())),
                StringDecoder.decodeString(getShortTable(), 15, 1, 2427)), ByteReader.commandSuffix8())), 8, 5,
                this);
        Widget commandWidget11 = new Widget(GuardedAccessors.commandLabel11(), 11, 9, this);
        Widget commandWidget12 = new Widget(ByteReader.commandLabel12(), 12, 8, this);
        // Entries are drawn left to right in the order they are added, so the adding order fixes
        // each cell's position: back, 6 and 7 first, then the optional 9 and 10, then 3, 5, 11, 4,
        // OK and 12.
        GuardedAccessors.addChild(getChildList(this), getBackButton(this));
        GuardedAccessors.addChild(getChildList(this), commandWidget6);
        GuardedAccessors.addChild(getChildList(this), commandWidget7);
        // Commands 9 and 10 are offered only when their source objects exist, so the bar holds 9,
        // 10 or 11 entries.
        if (ObjectAccessors.getCheck(ByteReader.getMenuSource()) != null) {
            Widget commandWidget9 = new Widget(Draw.commandLabel9(), 9, 6, this);
            GuardedAccessors.addChild(getChildList(this), commandWidget9);
        }
        if (UiSupport.getLinkedObject() != null) {
            Widget commandWidget10 = new Widget(Draw.commandLabel10(), 10, 7, this);
            GuardedAccessors.addChild(getChildList(this), commandWidget10);
        }
        GuardedAccessors.addChild(getChildList(this), commandWidget3);
        GuardedAccessors.addChild(getChildList(this), commandWidget5);
        GuardedAccessors.addChild(getChildList(this), commandWidget11);
        GuardedAccessors.addChild(getChildList(this), commandWidget4);
        GuardedAccessors.addChild(getChildList(this), getOkButton(this));
        GuardedAccessors.addChild(getChildList(this), commandWidget12);
        // With fewer entries than columns, the bar shrinks to the entry count, so scrollMax below
        // never goes negative.
        if (getCellWidth(this) > EntryUtil.getListSize(getChildList(this))) {
            visibleColumns = EntryUtil.getListSize(getChildList(this));
        }
        // E.g. 5 columns of 40 pixels make the bar 200 wide.
        width = getCellWidth(this) * getHeight(this);
        scrollMax = 0;
        // Menu-on-left anchors the bar at x 20; otherwise it is centred on the screen middle.
        if (!isVisibleFlag(this)) {
            left = ObjectAccessors.getMidX() - getMaxWidth(this) / 2;
        } else {
            left = 20;
        }
        // The bar sits 40 pixels above the screen bottom, exactly its own height.
        top = StaticGuards.getScreenHeight() - 40;
        animTop = getContentY(this);
        if (EntryUtil.isSmallScreen()) {
            selectedIndex = -1;
        }
        ready = true;
        int index = 0;
        while (true) {
            if (index >= EntryUtil.getListSize(getChildList(this))) {
                // Hidden cells times cell width, e.g. 9 entries, 5 columns: (9 - 5) * 40 = 160
                // pixels of scrolling.
                scrollMax = (EntryUtil.getListSize(getChildList(this)) - getCellWidth(this)) * getHeight(this);
                selectedIndex = -1;
                resetLayoutStateIfNeeded(this);
                return;
            }
            Widget entry = (Widget) EntryUtil.get(getChildList(this), index);
            // Each widget is placed at its cell's centre, e.g. left 20 gives x 40, 80, 120 and so
            // on, with y at the middle of the 40-pixel row.
            UiSupport.placeWidget(entry, getLeft(this) + getHeight(this) / 2 + getHeight(this) * index,
                    getContentY(this) + getHeight(this) / 2,
                    StaticGuards.getFrames()[Accessors.getIconIndex(entry)],
                    UiSupport.getText(entry), 0, -32);
            index++;
        }
    }

    /**
     * Builds a centred list (layoutMode 2) from the given widgets' texts, later shown by window
     * kind 0; choosing an entry sends targetId, actionGroup and the index through command 2.
     */
    public final void setupWithItems(ObjectList items, int style, int group, int id, String title) {
        int widest = 120;
        ready = false;
        modal = false;
        closeDelay = 0;
        rightSlot = null;
        textBlock = null;
        unitHeader = false;
        units = null;
        this.title = title;
        resultReady = false;
        flagCode = (byte) 0;
        selectedIndex = 0;
        actionGroup = group;
        targetId = id;
        layoutMode = 2;
        open = true;
        // A fresh list, built with a string decoded from table slice 16-30, so the caller's
        // widgets are read but not added to it.
        entries = new ObjectList(StringDecoder.decodeString(getShortTable(), 16, 15, 2098));
        rowHeight = ByteReader.fontHeight();
        if (EntryUtil.isSmallScreen()) {
            rowHeight = 32;
        }
        // Three quarters of the screen in rows, less one, e.g. screen 320 and font 16: 320 / 4 * 3
        // / 16 - 1 = 14 rows; small screens get one more.
        visibleRows = StaticGuards.getScreenHeight() / 4 * 3 / getRowHeight(this) - 1;
        if (EntryUtil.isSmallScreen()) {
            visibleRows = getVisibleRows(this) + 1;
        }
        width = EntryUtil.getScreenWidth() / 3;
        headerHeight = getRowHeight(this);
        // The width starts at 120 and grows to fit the title plus 30 or any entry text plus 20; it
        // is capped at the screen width afterwards.
        if (120 < EntryUtil.textWidth(UiSupport.getHighlightFont(), title) + 30) {
            widest = EntryUtil.textWidth(UiSupport.getHighlightFont(), title) + 30;
        }
        int index = 0;
        while (true) {
            if (index >= EntryUtil.getListSize(items)) {
                Widget closeWidget;
                // Small screens get a close label whose icon is placed in the header; larger
                // screens get a back label. Either becomes rightSlot.
                if (EntryUtil.isSmallScreen()) {
                    closeWidget = new Widget(EntryUtil.closeLabel(), 1, this);
                } else {
                    closeWidget = new Widget(FieldAccessors.backLabel(), 1, this);
                }
                width = widest;
                if (getMaxWidth(this) > EntryUtil.getScreenWidth()) {
                    width = EntryUtil.getScreenWidth();
                }
                // E.g. 20 entries with 14 visible rows of 16: height 14 * 16 + 8 = 232 and
                // scrollMax (20 - 14) * 16 = 96; a list that fits gets scrollMax 0.
                if (EntryUtil.getListSize(getChildList(this)) > getVisibleRows(this)) {
                    height = getVisibleRows(this) * getRowHeight(this) + 8;
                    scrollMax = (EntryUtil.getListSize(getChildList(this)) - getVisibleRows(this)) * getRowHeight(this);
                } else {
                    height = EntryUtil.getListSize(getChildList(this)) * getRowHeight(this) + 8;
                    scrollMax = 0;
                }
                scrollTarget = 0;
                scrollPos = 0;
                applyScrollUpdate(this);
                animTop = getContentY(this);
                if (EntryUtil.isSmallScreen()) {
                    // Close icon 11 pixels in from the right edge, inside the header band above
                    // top.
                    EntryUtil.placeIcon(closeWidget, getLeft(this) + getMaxWidth(this) - 11,
                            getContentY(this) - getHeaderHeight(this) + ByteReader.fontHeight() / 2 - 2,
                            StaticGuards.getCloseIcon(), EntryUtil.emptyString());
                }
                rightSlot = closeWidget;
                if (EntryUtil.isSmallScreen()) {
                    selectedIndex = -1;
                }
                ready = true;
                resetLayoutStateIfNeeded(this);
                return;
            }
            Widget source = (Widget) EntryUtil.get(items, index);
            // Each copy carries command 2, which onMove answers with
            // GuardedAccessors.sendSelection.
            Widget entry = new Widget(UiSupport.getText(source), 2, this);
            int entryWidth = EntryUtil.textWidth(UiSupport.getHighlightFont(), UiSupport.getText(source)) + 20;
            if (entryWidth > widest) {
                widest = entryWidth;
            }
            GuardedAccessors.addChild(getChildList(this), entry);
            index++;
        }
    }

    /**
     * Opens a list from the caller's widgets, either as a vertical list placed by mode or, for
     * mode -1, as a horizontal strip of 60-pixel columns. withUnits adds a unit switcher above the
     * rows, and the unit list is stored before the check below.
     */
    public final void showList(ObjectList list, int mode, String title, boolean withUnits, ObjectList unitList) {
        ready = false;
        modal = false;
        closeDelay = 0;
        textBlock = null;
        rightSlot = null;
        flagCode = (byte) 0;
        GameWindow.unitHeader = withUnits;
        units = unitList;
        this.unitIndex = 0;
        // With a header but no units, or with a null or empty list, the method returns after the
        // first resets, leaving ready false and the old entries in place.
        if (!hasUnitHeader() || getUnits(this) != null && EntryUtil.getListSize(getUnits(this)) != 0) {
            this.title = title;
            resultReady = false;
            selectedIndex = 0;
            this.layoutMode = mode;
            if (list != null && EntryUtil.getListSize(list) != 0) {
                this.entries = list;
                open = true;
                if (mode == -1) {
                    // The strip gets a close entry appended to its list.
                    GuardedAccessors.addChild(getChildList(this), new Widget(EntryUtil.closeLabel(), 1, this));
                    headerHeight = 0;
                    rowHeight = 60;
                    height = 60;
                    int index = 0;
                    while (true) {
                        if (index >= EntryUtil.getListSize(list)) {
                            // E.g. 4 entries give 4 * 60 - 1 = 239 pixels, capped at screen width
                            // minus 2 and centred, with left held at 1 or more.
                            width = EntryUtil.getListSize(list) * getRowHeight(this) - 1;
                            if (getMaxWidth(this) > EntryUtil.getScreenWidth() - 2) {
                                width = EntryUtil.getScreenWidth() - 2;
                            }
                            left = ObjectAccessors.getMidX() - getMaxWidth(this) / 2;
                            if (getLeft(this) < 1) {
                                left = 1;
                            }
                            top = StaticGuards.getScreenHeight() - getHeight(this)
                                    - (ByteReader.fontHeight() + 1);
                            if (EntryUtil.isSmallScreen()) {
                                top = getContentY(this) - 3;
                            }
                            // Final top is 27 below the bottom-anchored value, or 24 below it on
                            // small screens; e.g. screen 320, height 60, font 14: 320 - 60 - 15 +
                            // 27 = 272.
                            top = getContentY(this) + 27;
                            animTop = getContentY(this);
                            // Strip content wider than the screen scrolls: e.g. 6 columns on a 240
                            // screen give 360 - 240 = 120.
                            int overflow = EntryUtil.getListSize(getChildList(this)) * getRowHeight(this)
                                    - EntryUtil.getScreenWidth();
                            scrollMax = overflow;
                            if (overflow < 0) {
                                scrollMax = 0;
                            }
                            scrollTarget = 0;
                            scrollPos = 0;
                            openAnim = 50;
                            break;
                        }
                        Widget entry = (Widget) EntryUtil.get(list, index);
                        // Text wider than the column's inner 52 pixels is wrapped into the entry's
                        // lines, which paint draws one under another in that column.
                        if (EntryUtil.textWidth(ByteReader.getSmallFont(),
                                UiSupport.getText(entry)) > getRowHeight(this) - 8) {
                            entry.lines = GuardedAccessors.wrapText(StaticGuards.getWrapFont(),
                                    UiSupport.getText(entry), getRowHeight(this) - 8);
                        }
                        index++;
                    }
                } else {
                    if (hasUnitHeader()) {
                        // With a header, the first unit is shown at the start.
                        currentUnit = (Unit) EntryUtil.get(getUnits(this), 0);
                    }
                    rowHeight = ByteReader.fontHeight();
                    if (EntryUtil.isSmallScreen()) {
                        rowHeight = 32;
                    }
                    // The header costs one more reserved row, e.g. screen 320, font 16: 15 rows
                    // less 2 gives 13 visible rows instead of 14.
                    int rows = StaticGuards.getScreenHeight() / 4 * 3 / getRowHeight(this);
                    int reserved;
                    if (withUnits) {
                        reserved = 2;
                    } else {
                        reserved = 1;
                    }
                    visibleRows = rows - reserved;
                    if (EntryUtil.isSmallScreen()) {
                        visibleRows = getVisibleRows(this) + 1;
                    }
                    width = EntryUtil.getScreenWidth() / 3;
                    if (getMaxWidth(this) < EntryUtil.textWidth(UiSupport.getHighlightFont(), title) + 30) {
                        width = EntryUtil.textWidth(UiSupport.getHighlightFont(), title) + 30;
                    }
                    headerHeight = ByteReader.fontHeight();
                    if (withUnits) {
                        // The unit switcher adds one row to the header band above top.
                        headerHeight = getHeaderHeight(this) + getRowHeight(this);
                    }
                    int padding;
                    if (withUnits) {
                        // Entries get 50 pixels of padding with a header and 30 without when
                        // finding the widest.
                        padding = 50;
                    } else {
                        padding = 30;
                    }
                    int widest = 120;
                    int index = 0;
                    while (true) {
                        if (index >= EntryUtil.getListSize(list)) {
                            if (getMaxWidth(this) < widest) {
                                width = widest;
                            }
                            if (getMaxWidth(this) > EntryUtil.getScreenWidth()) {
                                width = EntryUtil.getScreenWidth();
                            }
                            scrollTarget = 0;
                            scrollPos = 0;
                            Widget closeWidget;
                            if (EntryUtil.isSmallScreen()) {
                                closeWidget = new Widget(EntryUtil.closeLabel(), 1, this);
                            } else {
                                closeWidget = new Widget(FieldAccessors.backLabel(), 1, this);
                            }
                            if (EntryUtil.getListSize(list) > getVisibleRows(this)) {
                                height = getVisibleRows(this) * getRowHeight(this) + 8;
                                // Same sizing as setupWithItems, e.g. 20 entries in 13 rows of 16:
                                // height 216, scrollMax 112.
                                scrollMax = (EntryUtil.getListSize(list) - getVisibleRows(this)) * getRowHeight(this);
                            } else {
                                height = EntryUtil.getListSize(list) * getRowHeight(this) + 8;
                                scrollMax = 0;
                            }
                            applyScrollUpdate(this);
                            animTop = getContentY(this);
                            if (EntryUtil.isSmallScreen()) {
                                EntryUtil.placeIcon(closeWidget, getLeft(this) + getMaxWidth(this) - 11,
                                        getContentY(this) - getHeaderHeight(this) + ByteReader.fontHeight() / 2
                                        - 2, StaticGuards.getCloseIcon(), EntryUtil.emptyString());
                            }
                            rightSlot = closeWidget;
                            break;
                        }
                        Widget entry = (Widget) EntryUtil.get(list, index);
                        int entryWidth = EntryUtil.textWidth(UiSupport.getHighlightFont(),
                                UiSupport.getText(entry)) + padding;
                        if (entryWidth > widest) {
                            widest = entryWidth;
                        }
                        index++;
                    }
                }
                if (EntryUtil.isSmallScreen()) {
                    selectedIndex = -1;
                }
                // ready is set only here, after all sizes are final, so paint never sees a
                // half-built layout.
                ready = true;
                resetLayoutStateIfNeeded(this);
            }
        }
    }

    /**
     * Builds a message dialog, later shown by window kind 1: wrapped text above up to two columns
     * of buttons, placed at the bottom centre of the screen. The first button is highlighted from
     * the start.
     */
    public final void showItems(ObjectList buttons, String message, int id, byte type, boolean hideClose, int style) {
        GameWindow.ready = false;
        modal = false;
        closeDelay = 0;
        rightSlot = null;
        flagCode = (byte) 1;
        this.unitIndex = 0;
        this.title = message;
        resultReady = false;
        unitHeader = false;
        targetId = id;
        dialogId = id;
        targetType = type;
        textStyle = style;
        selectedIndex = 0;
        // A null or empty buttons list is replaced by a new list built with a string decoded from
        // table slice 31-45.
        if (buttons != null && EntryUtil.getListSize(buttons) != 0) {
            this.entries = buttons;
        } else {
            this.entries = new ObjectList(FieldAccessors.decodeString(getShortTable(), 31, 15, 993));
        }
        open = true;
        rowHeight = ByteReader.fontHeight();
        if (EntryUtil.isSmallScreen()) {
            rowHeight = 32;
        }
        visibleRows = 0;
        // Width is screen minus 10, at most 300.
        width = EntryUtil.getScreenWidth() - 10;
        if (getMaxWidth(this) > 300) {
            width = 300;
        }
        textLines = GuardedAccessors.wrapText(ObjectAccessors.getDialogFont(), message, getMaxWidth(this) - 20);
        headerHeight = ByteReader.fontHeight();
        scrollTarget = 0;
        scrollPos = 0;
        int lineCount = getTextLines(this).length;
        int shownLines;
        // Without hideClose a close button is appended; with it, a one-line message still counts
        // as two lines so the dialog keeps a minimum height.
        if (!hideClose) {
            GuardedAccessors.addChild(getChildList(this), new Widget(EntryUtil.closeLabel(), 1, this));
            shownLines = lineCount;
        } else {
            shownLines = lineCount;
            if (lineCount == 1) {
                shownLines = 2;
            }
        }
        // Text lines plus two, then button rows of two, e.g. 3 lines, spacing 14, 2 buttons of
        // height 20: 5 * 14 + 1 * 25 + 5 = 100; three buttons would add a second row.
        height = (shownLines + 2) * ByteReader.getLineSpacing() + ((EntryUtil.getListSize(getChildList(this)) - 1) / 2 + 1)
                * (Accessors.buttonHeight() + 5) + 5;
        scrollMax = 0;
        left = ObjectAccessors.getMidX() - getMaxWidth(this) / 2;
        top = StaticGuards.getScreenHeight() - getHeight(this) - 10;
        animTop = getContentY(this);
        this.textBlock = new TextBlock();
        // The message is laid out 10 pixels inside the box, one line spacing below its top.
        FieldAccessors.layoutText(ByteReader.getTextBlock(this), message, 0, getLeft(this) + 10,
                getContentY(this) + 10 + ByteReader.getLineSpacing(), getMaxWidth(this) - 20,
                Accessors.getTextFormat());
        int buttonCount = EntryUtil.getListSize(getChildList(this));
        // One button gets the box middle; two or more use a 20-pixel gap, e.g. left 10, width 300,
        // button width 80: first x 110, second x 210, both 50 from the middle 160.
        if (buttonCount == 1) {
            buttonX = getLeft(this) + getMaxWidth(this) / 2;
            buttonGap = 0;
        } else {
            buttonGap = 20;
            buttonX = getLeft(this) + getMaxWidth(this) / 2 - getButtonGap(this) / 2 - Draw.buttonWidth() / 2;
        }
        int index = 0;
        while (true) {
            if (index >= buttonCount) {
                if (EntryUtil.isSmallScreen()) {
                    selectedIndex = -1;
                }
                GameWindow.ready = true;
                resetLayoutStateIfNeeded(this);
                return;
            }
            Widget button = (Widget) EntryUtil.get(getChildList(this), index);
            // Two buttons per row; a third one is centred on its own row.
            if (buttonCount == 3 && index == 2) {
                // Rows are stacked up from the bottom edge: row index / 2 moves down by button
                // height plus 5, and the whole block is raised by its row count less one.
                EntryUtil.placeIcon(button, getLeft(this) + getMaxWidth(this) / 2,
                        getContentY(this) + getHeight(this) - Accessors.buttonHeight()
                        - (buttonCount - 1) / 2 * (Accessors.buttonHeight() + 5) + 7
                        + index / 2 * (Accessors.buttonHeight() + 5), null,
                        UiSupport.getText(button));
            } else {
                // index % 2 picks the column, so even indexes go left and odd ones right.
                EntryUtil.placeIcon(button,
                        getButtonX(this) + index % 2 * (Draw.buttonWidth() + getButtonGap(this)),
                        getContentY(this) + getHeight(this) - Accessors.buttonHeight()
                        - (buttonCount - 1) / 2 * (Accessors.buttonHeight() + 5) + 7
                        + index / 2 * (Accessors.buttonHeight() + 5), null,
                        UiSupport.getText(button));
            }
            // Only the first button starts highlighted; handleInput rewrites the flags when the
            // selection moves.
            if (index == 0) {
                button.isClicked = true;
            }
            index++;
        }
    }

    /**
     * Puts the player's panels into the shared panel screen (GameState.sceneBuffer) as its tabs and
     * selects the tab whose status is the given one, or the first tab when none has it. A tab's
     * status is its icon row in the tab strip and the code the tutorial pages look for: 2
     * character sheet, 3 skill tree, 4 quest log, 11 and 7 the two system menus.
     */
    public static GameScreen4 hostPanels(int status) {
        // Each call builds five new tab objects; only the tab list and the chosen index are
        // written into the shared scene buffer.
        ObjectList tabs = new ObjectList();
        InfoPanel character = new InfoPanel(ResetAction.characterText);
        character.status = (byte) 2;
        tabs.add(character);
        LevelScreen skills = new LevelScreen(ResetAction.skillTreeText);
        skills.status = (byte) 3;
        tabs.add(skills);
        ListPanel quests = new ListPanel();
        quests.title = ResetAction.questsText;
        quests.status = (byte) 4;
        tabs.add(quests);
        MenuScreen2 functions = new MenuScreen2(ResetAction.functionsText, new ObjectList(), (byte) 11);
        functions.status = (byte) 11;
        tabs.add(functions);
        MenuScreen2 settings = new MenuScreen2(ResetAction.settingsText, new ObjectList(), (byte) 7);
        settings.status = (byte) 7;
        tabs.add(settings);
        int selected = 0;
        // A later tab with the same status would win; with no match the index stays 0, the
        // character tab.
        for (int i = 0; i < tabs.size(); i++) {
            if (((ItemGridWidget) tabs.get(i)).status == status) {
                selected = i;
            }
        }
        // GameState.sceneBuffer itself is returned, so its previous model and mode are replaced.
        GameState.sceneBuffer.model = tabs;
        GameState.sceneBuffer.mode = selected;
        return GameState.sceneBuffer;
    }

    /** The equipment panel (InventoryPanel) showing the given unit, its soft keys placed for the given state. */
    public static InventoryPanel equipmentPanel(Unit owner, byte state) {
        // The shown unit is stored in a static field before the panel is created or reused, and
        // setState runs on the panel every call.
        InventoryPanel.selectedUnit = owner;
        // One panel is created on first use and kept in GameState.battleModel for all later calls.
        if (GameState.battleModel == null) {
            GameState.battleModel = new InventoryPanel();
        }
        GameState.battleModel.setState(state);
        return GameState.battleModel;
    }

    /** The clan page (ItemScreen) of the given clan. */
    public static ItemScreen clanPanel(TrackInfo clan) {
        // One panel is created on first use and kept in GameState.itemModel; each call reopens it
        // for the given clan with mode 0.
        if (GameState.itemModel == null) {
            GameState.itemModel = new ItemScreen();
        }
        GameState.itemModel.open(clan, (byte) 0);
        return GameState.itemModel;
    }

    /** The party panel: a BattleScreen laid out for the members of Party.current (mode 2). */
    public static BattleScreen partyPanel() {
        // Unlike the equipment and clan panels, a new panel is built on each call.
        BattleScreen panel = new BattleScreen();
        panel.layout();
        return panel;
    }

    /** The message shown instead of the zone change while the player is engaged with a target. */
    public static BattleScreen busyPanel() {
        BattleScreen panel = new BattleScreen();
        // The OK widget carries command -1.
        panel.initWithLabel(ResetAction.cannotUseText, new Widget(ResetAction.okText, -1), true);
        return panel;
    }

    /**
     * Shows a built panel: a screen is attached over the current screen, any other panel becomes
     * the active screen.
     */
    public static void openPanel(SkinRenderer panel) {
        // MenuScreen panels are attached over GameState.currentScreen; any other panel is cast to
        // BasePanel, which throws ClassCastException for other types.
        if (panel instanceof MenuScreen) {
            ((MenuScreen) panel).attach(GameState.currentScreen);
        } else {
            GameState.activeScreen = (BasePanel) panel;
        }
    }

    /**
     * Dispatches the command of the entry being activated; each path except the case-14 exits
     * reaches the single super.onMove call at the end. There is no case 13, so 13 and unknown
     * commands only reach that call.
     */
    @Override
    public final void onMove(int command, int arg) {
        // The inventory is fetched for every command, though only case 14 reads it.
        ObjectList inventory = UiSupport.getInventory();
        switch (command) {
            case 0:
                open = false;
                // Closes the window and releases the selected widget.
                release((Widget) EntryUtil.get(getChildList(this), getSelectedIndex(this)));
                break;
            case 1:
                ByteReader.closeWindow(this);
                break;
            case 2:
                // Narrowing: a target id above 32767 or a group or index above 127 wraps to a
                // negative value when sent.
                GuardedAccessors.sendSelection(StaticGuards.getSession(), (short) getTargetId(this),
                        (byte) getActionGroup(this), (byte) getSelectedIndex(this));
                open = false;
                GameState.menuOpen = false;
                break;
            case 3:
                open = false;
                FieldAccessors.showDetails(ObjectAccessors.getOwner());
                break;
            case 4:
                open = false;
                // Commands 3 to 6 close this window before opening their panel; commands 7 to 10
                // open a panel and leave open as it was.
                Draw.openPanel(GuardedAccessors.buildPanel(ObjectAccessors.getOwner()));
                break;
            case 5:
                open = false;
                Draw.openPanel(ObjectAccessors.buildPanel(ObjectAccessors.getOwner()));
                break;
            case 6:
                open = false;
                Draw.openPanel(StaticGuards.buildPanel());
                break;
            case 7:
                Draw.openPanel(GuardedAccessors.buildDetailPanel(ObjectAccessors.getOwner()));
                break;
            case 8:
                Draw.openPanel(EntryUtil.buildPanel());
                break;
            case 9:
                Draw.openPanel(Draw.buildPanel());
                break;
            case 10:
                Draw.openPanel(EntryUtil.buildOwnerPanel(ObjectAccessors.getOwner()));
                break;
            case 11:
                // Sends command byte -56 on the session and shows the waiting message; the window
                // stays open.
                StaticGuards.sendCommand(StaticGuards.getSession(), (byte) -56);
                GuardedAccessors.showMessage(UiSupport.waitingText());
                break;
            case 12:
                // Order matters: the player is stopped and the world and scene cleared before
                // GameState.player is replaced by a fresh Creature2 named from table slice 46-51.
                Accessors.stopPlayer(ByteReader.getMenuSource());
                Draw.clearWorld(ByteReader.getWorld());
                GuardedAccessors.releaseScene(ObjectAccessors.getScene());
                GameState.player = new Creature2(0, (byte) 0, Accessors.decodeString(getShortTable(), 46, 6, 695), 0, 0);
                break;
            case 14:
                {
                    // Collects from the inventory every category-4 item whose template id is 62 to
                    // 66, into a list built with a string decoded from table slice 52-64.
                    ObjectList matching = new ObjectList(StaticGuards.decodeString(getShortTable(), 52, 13, 1502));
                    open = false;
                    // While a task is active the busy panel opens instead; break leaves the
                    // switch, so super.onMove still runs once.
                    if (GuardedAccessors.getActiveTask(ByteReader.getMenuSource()) != -1) {
                        Draw.openDialog(FieldAccessors.busyPanel());
                        break;
                    }
                    int index = 0;
                    while (true) {
                        if (index >= EntryUtil.getListSize(inventory)) {
                            if (EntryUtil.getListSize(matching) > 0) {
                                // Both exits call super.onMove and return directly, skipping
                                // the shared call at the end.
                                super.onMove(command, arg);
                                return;
                            }
                            GuardedAccessors.showMessage(Draw.noItemsText());
                            super.onMove(command, arg);
                            return;
                        }
                        Product item = (Product) EntryUtil.get(inventory, index);
                        if (item != null && Draw.getCategory(item) == 4) {
                            short templateId = (short) EntryUtil.getTemplateId(item);
                            int isMatch;
                            // Template ids 62, 63, 64, 65 and 66 count as matches.
                            if (templateId != 62 && templateId != 63 && templateId != 64 && templateId != 65 && templateId != 66) {
                                isMatch = 0;
                            } else {
                                isMatch = 1;
                            }
                            if (isMatch != 0) {
                                GuardedAccessors.addChild(matching, item);
                            }
                        }
                        index++;
                    }
                }
            default:
                break;
        }
        super.onMove(command, arg);
    }

    /**
     * Draws by window kind: 1 is the dialog from showItems, 0 the vertical list or horizontal
     * strip, 2 the icon bar from setupDefault. Nothing is drawn until ready is set.
     */
    public final void paint(TileRenderer g) {
        FieldAccessors.resetClip(g);
        if (isReady()) {
            if (ObjectAccessors.getWindowKind() == 1) {
                int boxLeft = getLeft(this);
                int boxTop = getContentY(this);
                // The frame follows animTop, so it slides while tick moves animTop toward top.
                FieldAccessors.fillPanel(g, getLeft(this), getAnimTop(this), getMaxWidth(this), getHeight(this),
                        12);
                Unit unit = Draw.findUnit(getTargetId(this), getTargetType(this));
                // Portrait, name, text and buttons are drawn only when a unit with targetId and
                // targetType is found.
                if (unit != null) {
                    FieldAccessors.drawPortrait(unit, g, getLeft(this) + getMaxWidth(this) - 10, getContentY(this));
                    UiSupport.drawString(g, StaticGuards.getName(unit), boxLeft + 6 + 10, boxTop + 8, 0);
                    if (ByteReader.getTextBlock(this) != null) {
                        UiSupport.drawTextBlock(ByteReader.getTextBlock(this), g, getTextStyle(this));
                    }
                    FieldAccessors.resetClip(g);
                    for (int index = 0; index < EntryUtil.getListSize(getChildList(this)); index++) {
                        Widget button = (Widget) EntryUtil.get(getChildList(this), index);
                        Accessors.drawButton(button, g, ObjectAccessors.getWidgetX(button),
                                FieldAccessors.getWidgetY(button));
                    }
                }
            } else if (ObjectAccessors.getWindowKind() == 0) {
                // The frame reaches 6 pixels beyond the body on each side and also covers the
                // header band above the body.
                FieldAccessors.fillPanel(g, getLeft(this) - 6, getAnimTop(this) - getHeaderHeight(this) - 6,
                        getMaxWidth(this) + 12, getHeight(this) + getHeaderHeight(this) + 12, 0);
                Draw.drawFrame(g, getLeft(this), getAnimTop(this), getMaxWidth(this), getHeight(this),
                        (byte) 2);
                BitmapFont font = ObjectAccessors.getNormalFont();
                String caption = getTitle(this);
                int boxLeft = getLeft(this);
                // Title centred on the window at a quarter font height below the top of the
                // header.
                StaticGuards.drawText(font, g, caption, getMaxWidth(this) / 2 + boxLeft,
                        getAnimTop(this) - getHeaderHeight(this) + ByteReader.fontHeight() / 4, 2, true);
                if (hasUnitHeader()) {
                    if (UiSupport.useSimpleGraphics()) {
                        EntryUtil.fillBar(g, getLeft(this),
                                getContentY(this) - getHeaderHeight(this) + ByteReader.fontHeight() + 2,
                                getMaxWidth(this), getRowHeight(this) - 4, 1);
                    } else {
                        // Whole 32-pixel tiles fill the header band, and one more is aligned to
                        // the right edge to cover the remainder, e.g. width 200: six tiles at 0 to
                        // 160, then one at 168.
                        for (int tile = 0; tile <= getMaxWidth(this) / 32; tile++) {
                            if (tile < getMaxWidth(this) / 32) {
                                UiSupport.drawRegion(g, ObjectAccessors.getUiImages()[1], 0, 0, 32,
                                        getRowHeight(this) - 4, 0, getLeft(this) + (tile << 5),
                                        getAnimTop(this) - getHeaderHeight(this) + ByteReader.fontHeight() + 2,
                                        0);
                            } else {
                                UiSupport.drawRegion(g, ObjectAccessors.getUiImages()[1], 0, 0, 32,
                                        getRowHeight(this) - 4, 0, getLeft(this) + getMaxWidth(this) - 32,
                                        getAnimTop(this) - getHeaderHeight(this) + ByteReader.fontHeight() + 2,
                                        0);
                            }
                        }
                    }
                    // The two switch arrows appear only with more than one unit; frameCounter % 3
                    // shifts them 0 to 2 pixels outward as an animation.
                    if (EntryUtil.getListSize(getUnits(this)) > 1) {
                        UiSupport.drawRegion(g, ObjectAccessors.getUiImages()[7], 0, 16, 13, 8, 6,
                                getLeft(this) + 8 - FieldAccessors.getFrameCounter() % 3,
                                getAnimTop(this) - getHeaderHeight(this) + ByteReader.fontHeight()
                                + getRowHeight(this) / 2, 3);
                        ImageAsset arrows = ObjectAccessors.getUiImages()[7];
                        int arrowLeft = getLeft(this);
                        int arrowWidth = getMaxWidth(this);
                        UiSupport.drawRegion(g, arrows, 0, 24, 13, 8, 6,
                                FieldAccessors.getFrameCounter() % 3 + (arrowLeft + arrowWidth - 8),
                                getAnimTop(this) - getHeaderHeight(this) + ByteReader.fontHeight()
                                + getRowHeight(this) / 2, 3);
                    }
                    UiSupport.drawOutlinedString(g,
                            StaticGuards.getName(ByteReader.getSelectedUnit()),
                            getLeft(this) + getMaxWidth(this) / 2 + 13,
                            getAnimTop(this) - getHeaderHeight(this) + ByteReader.fontHeight()
                            + getRowHeight(this) / 4 + 3, 2, 2);
                    // The unit icon sits just left of the centred name, half the name width plus 3
                    // from the middle.
                    int halfName = EntryUtil.textWidth(ObjectAccessors.getNormalFont(),
                            StaticGuards.getName(ByteReader.getSelectedUnit())) / 2;
                    UiSupport.drawUnitIcon(ByteReader.getSelectedUnit(), g,
                            getLeft(this) + getMaxWidth(this) / 2 - (halfName + 1) - 2,
                            getAnimTop(this) - getHeaderHeight(this) + ByteReader.fontHeight()
                            + getRowHeight(this) / 4 + 8);
                }
                if (isActive()) {
                    // Any mode but -1 draws the vertical list; that branch always ends in return,
                    // so the strip code after it runs only for mode -1.
                    if (getLayoutMode(this) != -1) {
                        ObjectAccessors.setClip(g, getLeft(this) + 3, getContentY(this) + 3, getMaxWidth(this) - 6,
                                getHeight(this) - 6);
                        // Rows are drawn in content coordinates and the whole list is shifted up
                        // by scrollPos; the clip keeps them inside the body.
                        Draw.translate(g, 0, -getScrollPos());
                        FieldAccessors.setColor(g, EntryUtil.getPalette()[4]);
                        if (getLayoutMode(this) == 2 || getLayoutMode(this) == 4) {
                            // Modes 2 and 4 get one separator under each row except the last.
                            for (int row = 0; row < EntryUtil.getListSize(getChildList(this)) - 1; row++) {
                                FieldAccessors.setColor(g, EntryUtil.getPalette()[4]);
                                Draw.fillRect(g, getLeft(this) + 8,
                                        getContentY(this) + 3 + getRowHeight(this) + getRowHeight(this) * row,
                                        getMaxWidth(this) - 16, 1);
                            }
                        }
                        // Only the rows around the visible area are drawn.
                        int first = getScrollPos() / getRowHeight(this) - 1;
                        // E.g. scrollPos 96, rowHeight 16, 14 visible rows, 20 entries: first 5,
                        // last 21; since 21 exceeds 20 the range becomes 4 to 20.
                        int start = first;
                        if (first < 0) {
                            start = 0;
                        }
                        int last = getVisibleRows(this) + start + 2;
                        int end = last;
                        if (last > EntryUtil.getListSize(getChildList(this))) {
                            int count = EntryUtil.getListSize(getChildList(this));
                            int shifted = count - getVisibleRows(this) - 2;
                            // A list shorter than visibleRows + 2 is drawn whole from 0.
                            if (shifted < 0) {
                                end = count;
                                start = 0;
                            } else {
                                end = count;
                                start = shifted;
                            }
                        }
                        // The highlight is drawn before the rows, so the row text lies on top of
                        // it.
                        if (getSelectedIndex(this) > -1) {
                            ByteReader.drawHighlight(g, getLeft(this) + 3,
                                    getContentY(this) + 3 + getSelectedIndex(this) * getRowHeight(this), getMaxWidth(this) - 6,
                                    getRowHeight(this) + 1);
                        }
                        while (true) {
                            if (start >= end) {
                                FieldAccessors.resetClip(g);
                                // With a tutorial step running, a hint box 70 pixels wide is drawn
                                // left of the window next to the target row, with a pointer
                                // bobbing through 4 positions every 2 frames.
                                if (StaticGuards.getStep(UiSupport.getTutorial()) >= 0
                                        && EntryUtil.isTutorialActive()) {
                                    int targetRow = Accessors.getTargetRow(UiSupport.getTutorial());
                                    if (targetRow >= 0) {
                                        Draw.drawHint(g, getLeft(this) - 6 - 70,
                                                getContentY(this) + 16 + getRowHeight(this) * targetRow
                                                - ByteReader.getLineSpacing(), 70,
                                                ByteReader.getLineSpacing(), -1, Draw.getHintText());
                                        ImageAsset pointer = GuardedAccessors.getPointerImage();
                                        int pointerLeft = getLeft(this);
                                        UiSupport.drawRegion(g, pointer, 0, 0, 12, 16, 4,
                                                FieldAccessors.getFrameCounter() / 2 % 4 + (pointerLeft + 4),
                                                getContentY(this) + 14 + getRowHeight(this) * targetRow, 10);
                                    }
                                }
                                // Modal windows get no close button.
                                if (!isModal(this)) {
                                    Draw.drawCloseButton(this, g);
                                }
                                return;
                            }
                            Widget entry = (Widget) EntryUtil.get(getChildList(this), start);
                            // Mode 2 passes the body middle with alignment 2, mode 1 the right
                            // edge less 6 with alignment 1, mode 4 left + 10 and modes 0 and 3
                            // left + 6; any other mode draws no row text.
                            if (getLayoutMode(this) == 2) {
                                EntryUtil.drawItem(entry, g, getLeft(this) + getMaxWidth(this) / 2,
                                        getContentY(this) + 6 + getRowHeight(this) / 4 + getRowHeight(this) * start, 2);
                            } else if (getLayoutMode(this) != 0 && getLayoutMode(this) != 3) {
                                if (getLayoutMode(this) == 1) {
                                    EntryUtil.drawItem(entry, g, getLeft(this) + getMaxWidth(this) - 6,
                                            getContentY(this) + 6 + getRowHeight(this) / 4 + getRowHeight(this) * start, 1);
                                } else if (getLayoutMode(this) == 4) {
                                    EntryUtil.drawItem(entry, g, getLeft(this) + 10,
                                            getContentY(this) + 6 + getRowHeight(this) / 4 + getRowHeight(this) * start, 0);
                                }
                            } else {
                                EntryUtil.drawItem(entry, g, getLeft(this) + 6,
                                        getContentY(this) + 6 + getRowHeight(this) / 4 + getRowHeight(this) * start, 0);
                            }
                            start++;
                        }
                    }
                    // The strip is clipped to the body at animTop, 2 pixels in on each side, and
                    // shifted left by scrollPos.
                    ObjectAccessors.setClip(g, getLeft(this) + 2, getAnimTop(this) + 2, getMaxWidth(this) - 4,
                            getHeight(this) - 4);
                    Draw.translate(g, -getScrollPos(), 0);
                    int column = 0;
                    while (column < EntryUtil.getListSize(getChildList(this))) {
                        // The selected column gets a rounded highlight and its text uses the
                        // highlight font.
                        if (column == getSelectedIndex(this)) {
                            FieldAccessors.setColor(g, EntryUtil.getPalette()[3]);
                            FieldAccessors.fillRoundRect(g, getLeft(this) + getRowHeight(this) * column + 3,
                                    getAnimTop(this) + 3, getRowHeight(this) - 8, getHeight(this) - 6, 6, 6);
                        }
                        String[] lines = Accessors.getLines((Widget) EntryUtil.get(getChildList(this),
                                column));
                        // Entries without wrapped lines are drawn as a single line of their text.
                        if (lines == null) {
                            lines = new String[]{UiSupport.getText((Widget) EntryUtil.get(getChildList(this),
                                    column))};
                        }
                        // The lines, 14 pixels apart, are centred vertically, e.g. height 60 and 2
                        // lines: (60 - 28) / 2 + 1 = 17 below animTop.
                        int lineTop = getAnimTop(this) + (getHeight(this) - lines.length * 14) / 2 + 1;
                        int line = 0;
                        while (true) {
                            if (line >= lines.length) {
                                column++;
                                break;
                            }
                            if (column == getSelectedIndex(this)) {
                                StaticGuards.drawText(UiSupport.getHighlightFont(), g, lines[line],
                                        getLeft(this) + getRowHeight(this) * column + getRowHeight(this) / 2 - 1, lineTop + line * 14,
                                        2, true);
                            } else {
                                StaticGuards.drawText(ObjectAccessors.getNormalFont(), g, lines[line],
                                        getLeft(this) + getRowHeight(this) * column + getRowHeight(this) / 2 - 1, lineTop + line * 14,
                                        2, true);
                            }
                            line++;
                        }
                    }
                }
            } else if (ObjectAccessors.getWindowKind() == 2) {
                // Menu-on-left: the bar grows rightward from left, with tab pieces at both of its
                // current ends.
                if (isVisibleFlag(this)) {
                    UiSupport.drawRegion(g, ObjectAccessors.getDialogImages()[4], 0, 0, 20, 16, 0,
                            getLeft(this) - 20, getContentY(this) + getHeight(this) - 16, 0);
                    ImageAsset tab = ObjectAccessors.getDialogImages()[4];
                    int boxLeft = getLeft(this);
                    UiSupport.drawRegion(g, tab, 20, 0, 20, 16, 0, getSlideWidth(this) + boxLeft,
                            getContentY(this) + getHeight(this) - 16, 0);
                    // At one cell of width the bar is drawn as two 20-pixel halves of the border
                    // image.
                    if (getSlideWidth(this) == getHeight(this)) {
                        UiSupport.drawRegion(g, Draw.getBorderImage(), 20, 0, 20, 40, 2,
                                getLeft(this), getContentY(this), 0);
                        UiSupport.drawRegion(g, Draw.getBorderImage(), 20, 0, 20, 40, 0,
                                getLeft(this) + 20, getContentY(this), 0);
                    } else {
                        // Wider bars are drawn in steps of one cell, using different source
                        // regions for the first, middle and last pieces.
                        for (int offset = 0; offset < getSlideWidth(this); offset = getHeight(this) + offset) {
                            if (offset == 0) {
                                UiSupport.drawRegion(g, Draw.getBorderImage(), 0, 0, 40, 40, 2,
                                        getLeft(this), getContentY(this), 0);
                            } else if (getHeight(this) + offset >= getSlideWidth(this)) {
                                UiSupport.drawRegion(g, Draw.getBorderImage(), 0, 0, 40, 40, 0,
                                        getLeft(this) + offset, getContentY(this), 0);
                            } else {
                                UiSupport.drawRegion(g, Draw.getBorderImage(), 0, 20, 40, 40, 0,
                                        getLeft(this) + offset, getContentY(this), 0);
                            }
                        }
                    }
                    // The clip trims 5 pixels on each side of the current slide width and reaches
                    // 20 pixels above the bar.
                    ObjectAccessors.setClip(g, getLeft(this) + 5, getContentY(this) - 20, getSlideWidth(this) - 10,
                            getHeight(this) + 20);
                } else {
                    // Centred bar: the same pieces, placed around the window middle so it opens
                    // from the centre outward.
                    UiSupport.drawRegion(g, ObjectAccessors.getDialogImages()[4], 0, 0, 20, 16, 0,
                            getLeft(this) + getMaxWidth(this) / 2 - getSlideWidth(this) / 2 - 20,
                            getContentY(this) + getHeight(this) - 16, 0);
                    ImageAsset tab = ObjectAccessors.getDialogImages()[4];
                    int boxLeft = getLeft(this);
                    int halfWidth = getMaxWidth(this) / 2;
                    UiSupport.drawRegion(g, tab, 20, 0, 20, 16, 0, getSlideWidth(this) / 2 + (boxLeft + halfWidth),
                            getContentY(this) + getHeight(this) - 16, 0);
                    if (getSlideWidth(this) == getHeight(this)) {
                        UiSupport.drawRegion(g, Draw.getBorderImage(), 20, 0, 20, 40, 2,
                                getLeft(this) + getMaxWidth(this) / 2 - 20, getContentY(this), 0);
                        ImageAsset border = Draw.getBorderImage();
                        int borderLeft = getLeft(this);
                        UiSupport.drawRegion(g, border, 20, 0, 20, 40, 0, getMaxWidth(this) / 2 + borderLeft,
                                getContentY(this), 0);
                    } else {
                        for (int offset = 0; offset < getSlideWidth(this); offset = getHeight(this) + offset) {
                            if (offset == 0) {
                                UiSupport.drawRegion(g, Draw.getBorderImage(), 0, 0, 40, 40, 2,
                                        getLeft(this) + getMaxWidth(this) / 2 - getSlideWidth(this) / 2 + offset,
                                        getContentY(this), 0);
                            } else if (getHeight(this) + offset >= getSlideWidth(this)) {
                                UiSupport.drawRegion(g, Draw.getBorderImage(), 0, 0, 40, 40, 0,
                                        getLeft(this) + getMaxWidth(this) / 2 - getSlideWidth(this) / 2 + offset,
                                        getContentY(this), 0);
                            } else {
                                UiSupport.drawRegion(g, Draw.getBorderImage(), 0, 20, 40, 40, 0,
                                        getLeft(this) + getMaxWidth(this) / 2 - getSlideWidth(this) / 2 + offset,
                                        getContentY(this), 0);
                            }
                        }
                    }
                    ObjectAccessors.setClip(g, getLeft(this) + getMaxWidth(this) / 2 - getSlideWidth(this) / 2 + 5,
                            getContentY(this) - 20, getSlideWidth(this) - 10, getHeight(this) + 20);
                }
                // Buttons are drawn first and their labels afterwards, both shifted by scrollPos.
                Draw.translate(g, -getScrollPos(), 0);
                int index = 0;
                while (true) {
                    if (index >= EntryUtil.getListSize(getChildList(this))) {
                        FieldAccessors.resetClip(g);
                        Draw.translate(g, -getScrollPos(), 0);
                        for (int labelIndex = 0; labelIndex < EntryUtil.getListSize(getChildList(this)); labelIndex++) {
                            Widget entry = (Widget) EntryUtil.get(getChildList(this), labelIndex);
                            FieldAccessors.drawButtonLabel(entry, g, ObjectAccessors.getWidgetX(entry),
                                    FieldAccessors.getWidgetY(entry), 2);
                        }
                        return;
                    }
                    Widget entry = (Widget) EntryUtil.get(getChildList(this), index);
                    Accessors.drawButton(entry, g, ObjectAccessors.getWidgetX(entry),
                            FieldAccessors.getWidgetY(entry));
                    index++;
                }
            }
        }
    }

    /**
     * Like the vertical branch of showList, but the list is modal, always centred (layoutMode 2)
     * and never has a unit header or units.
     */
    public final void showModalList(ObjectList list, int mode, String title, boolean withUnits, ObjectList unitList) {
        modal = true;
        GameWindow.ready = false;
        closeDelay = 0;
        textBlock = null;
        rightSlot = null;
        flagCode = (byte) 0;
        unitHeader = false;
        units = null;
        this.unitIndex = 0;
        if (!hasUnitHeader() || getUnits(this) != null && EntryUtil.getListSize(getUnits(this)) != 0) {
            this.title = title;
            resultReady = false;
            selectedIndex = 0;
            layoutMode = 2;
            if (EntryUtil.getListSize(list) != 0) {
                this.entries = list;
                open = true;
                if (hasUnitHeader()) {
                    currentUnit = (Unit) EntryUtil.get(getUnits(this), 0);
                }
                rowHeight = ByteReader.fontHeight();
                if (EntryUtil.isSmallScreen()) {
                    rowHeight = 32;
                }
                // Same row sizing as setupWithItems: three quarters of the screen less one row,
                // plus one on small screens.
                visibleRows = StaticGuards.getScreenHeight() / 4 * 3 / getRowHeight(this) - 1;
                if (EntryUtil.isSmallScreen()) {
                    visibleRows = getVisibleRows(this) + 1;
                }
                width = EntryUtil.getScreenWidth() / 3;
                if (getMaxWidth(this) < EntryUtil.textWidth(UiSupport.getHighlightFont(), title) + 30) {
                    width = EntryUtil.textWidth(UiSupport.getHighlightFont(), title) + 30;
                }
                headerHeight = ByteReader.fontHeight();
                int widest = 120;
                int index = 0;
                while (true) {
                    if (index >= EntryUtil.getListSize(list)) {
                        if (getMaxWidth(this) < widest) {
                            width = widest;
                        }
                        if (getMaxWidth(this) > EntryUtil.getScreenWidth()) {
                            width = EntryUtil.getScreenWidth();
                        }
                        scrollTarget = 0;
                        scrollPos = 0;
                        Widget closeWidget;
                        if (EntryUtil.isSmallScreen()) {
                            closeWidget = new Widget(EntryUtil.closeLabel(), 1, this);
                        } else {
                            closeWidget = new Widget(FieldAccessors.backLabel(), 1, this);
                        }
                        // E.g. 20 entries in 14 rows of 16: height 232 and scrollMax 96.
                        if (EntryUtil.getListSize(list) > getVisibleRows(this)) {
                            height = getVisibleRows(this) * getRowHeight(this) + 8;
                            scrollMax = (EntryUtil.getListSize(list) - getVisibleRows(this)) * getRowHeight(this);
                        } else {
                            height = EntryUtil.getListSize(list) * getRowHeight(this) + 8;
                            scrollMax = 0;
                        }
                        applyScrollUpdate(this);
                        animTop = getContentY(this);
                        if (EntryUtil.isSmallScreen()) {
                            EntryUtil.placeIcon(closeWidget, getLeft(this) + getMaxWidth(this) - 11,
                                    getContentY(this) - getHeaderHeight(this) + ByteReader.fontHeight() / 2 - 2,
                                    StaticGuards.getCloseIcon(), EntryUtil.emptyString());
                        }
                        rightSlot = closeWidget;
                        if (EntryUtil.isSmallScreen()) {
                            selectedIndex = -1;
                        }
                        // ready is set only after all sizes are final.
                        GameWindow.ready = true;
                        resetLayoutStateIfNeeded(this);
                        return;
                    }
                    Widget entry = (Widget) EntryUtil.get(list, index);
                    int entryWidth = EntryUtil.textWidth(UiSupport.getHighlightFont(),
                            UiSupport.getText(entry)) + 30;
                    if (entryWidth > widest) {
                        widest = entryWidth;
                    }
                    index++;
                }
            }
        }
    }

    /**
     * Only the window that is active and on top takes input. Keys and taps change selectedIndex; a
     * change made by keys in the header branch or in kind 0 also moves the scroll target, and then
     * the per-kind touch, confirm and close handling follows.
     */
    public final void handleInput() {
        if (isActive() && GuardedAccessors.isTop(this)) {
            int moved;
            // With a unit header, keys 2 and 8 step the selection with wrap-around, and keys 4 and
            // 6 step unitIndex, whichever window kind is in use.
            if (hasUnitHeader()) {
                int changed;
                if (Draw.getKeysPressed()[2]) {
                    selectedIndex = getSelectedIndex(this) - 1;
                    if (getSelectedIndex(this) < 0) {
                        selectedIndex = EntryUtil.getListSize(getChildList(this)) - 1;
                    }
                    ObjectAccessors.clearKey(2);
                    changed = 1;
                } else if (Draw.getKeysPressed()[8]) {
                    selectedIndex = getSelectedIndex(this) + 1;
                    if (getSelectedIndex(this) > EntryUtil.getListSize(getChildList(this)) - 1) {
                        selectedIndex = 0;
                    }
                    ObjectAccessors.clearKey(8);
                    changed = 1;
                } else {
                    changed = 0;
                }
                int previousUnit = getUnitIndex(this);
                if (Draw.getKeysPressed()[4]) {
                    this.unitIndex = getUnitIndex(this) - 1;
                    ObjectAccessors.clearKey(4);
                }
                if (Draw.getKeysPressed()[6]) {
                    this.unitIndex = getUnitIndex(this) + 1;
                    ObjectAccessors.clearKey(6);
                }
                // The index goes through StaticGuards.clampIndex with the last unit index;
                // currentUnit is refetched only when it changed.
                this.unitIndex = StaticGuards.clampIndex(getUnitIndex(this),
                        EntryUtil.getListSize(getUnits(this)) - 1, true);
                moved = changed;
                if (getUnitIndex(this) != previousUnit) {
                    currentUnit = (Unit) EntryUtil.get(getUnits(this), getUnitIndex(this));
                }
            } else if (ObjectAccessors.getWindowKind() == 1) {
                int previous = getSelectedIndex(this);
                if (!GuardedAccessors.getKeyStates()[4] && !GuardedAccessors.getKeyStates()[2]) {
                    if (GuardedAccessors.getKeyStates()[6] || GuardedAccessors.getKeyStates()[8]) {
                        selectedIndex = getSelectedIndex(this) + 1;
                        Accessors.releaseKey(6);
                        Accessors.releaseKey(8);
                    }
                } else {
                    selectedIndex = getSelectedIndex(this) - 1;
                    Accessors.releaseKey(4);
                    Accessors.releaseKey(2);
                }
                selectedIndex = StaticGuards.clampIndex(getSelectedIndex(this), EntryUtil.getListSize(getChildList(this)) - 1,
                        false);
                // When the selection moved, only the selected button keeps its highlight.
                if (previous != getSelectedIndex(this)) {
                    for (int index = 0; index < EntryUtil.getListSize(getChildList(this)); index++) {
                        Widget button = (Widget) EntryUtil.get(getChildList(this), index);
                        if (index == getSelectedIndex(this)) {
                            button.isClicked = true;
                        } else {
                            button.isClicked = false;
                        }
                    }
                }
                if (GuardedAccessors.getKeyStates()[5]) {
                    Accessors.releaseKey(5);
                    // Key 5 opens the selected button only when the index is within the list.
                    if (getSelectedIndex(this) < EntryUtil.getListSize(getChildList(this)) && getSelectedIndex(this) >= 0) {
                        Draw.open((Widget) EntryUtil.get(getChildList(this), getSelectedIndex(this)));
                    }
                }
                moved = 0;
            } else if (ObjectAccessors.getWindowKind() == 0) {
                // Keys 2 or 4 move back and keys 8 or 6 forward, wrapping at both ends.
                if (Draw.getKeysPressed()[2] || Draw.getKeysPressed()[4]) {
                    selectedIndex = getSelectedIndex(this) - 1;
                    if (getSelectedIndex(this) < 0) {
                        selectedIndex = EntryUtil.getListSize(getChildList(this)) - 1;
                    }
                    ObjectAccessors.clearKey(2);
                    ObjectAccessors.clearKey(4);
                    moved = 1;
                } else if (Draw.getKeysPressed()[8] || Draw.getKeysPressed()[6]) {
                    selectedIndex = getSelectedIndex(this) + 1;
                    if (getSelectedIndex(this) > EntryUtil.getListSize(getChildList(this)) - 1) {
                        selectedIndex = 0;
                    }
                    ObjectAccessors.clearKey(6);
                    ObjectAccessors.clearKey(8);
                    moved = 1;
                } else {
                    moved = 0;
                }
            } else {
                moved = 0;
            }
            // Keep the selected row inside the visible area.
            if (moved != 0) {
                if (getLayoutMode(this) == -1) {
                    // E.g. 60-pixel columns, index 5, screen 240: 300 + 60 - 120 = 240.
                    scrollTarget = getSelectedIndex(this) * getRowHeight(this) + getRowHeight(this) - EntryUtil.getScreenWidth() / 2;
                } else {
                    // E.g. row 10, rowHeight 16, height 232: 176 - 116 = 60.
                    scrollTarget = (getSelectedIndex(this) + 1) * getRowHeight(this) - getHeight(this) / 2;
                }
                if (getScrollTarget() > getScrollMax()) {
                    scrollTarget = getScrollMax();
                }
                if (getScrollTarget() < 0) {
                    scrollTarget = 0;
                }
                // At the first or last entry the position jumps straight to the target, so
                // wrapping from one end to the other does not ease across the whole list.
                if (getSelectedIndex(this) == EntryUtil.getListSize(getChildList(this)) - 1 || getSelectedIndex(this) == 0) {
                    scrollPos = getScrollTarget();
                }
            }
            if (ObjectAccessors.getWindowKind() == 0) {
                if (getLayoutMode(this) == -1) {
                    runScrollUpdate(this);
                } else {
                    // Keys 5 and 12 both clear keys and pointer, close the window and release the
                    // selected widget.
                    if (Draw.getKeysPressed()[5]) {
                        ObjectAccessors.resetKeys();
                        Draw.resetPointer();
                        ByteReader.closeWindow(this);
                        release((Widget) EntryUtil.get(getChildList(this), getSelectedIndex(this)));
                    } else if (Draw.getKeysPressed()[12]) {
                        ObjectAccessors.resetKeys();
                        Draw.resetPointer();
                        ByteReader.closeWindow(this);
                        release((Widget) EntryUtil.get(getChildList(this), getSelectedIndex(this)));
                    }
                    if (ByteReader.isPointerPressed() && hasUnitHeader()) {
                        int previousUnit = getUnitIndex(this);
                        // The two header arrows have 28-pixel square hit boxes centred 13 pixels
                        // in from each side, on the header row's middle.
                        if (EntryUtil.pointerIn(getLeft(this) + 13 - 14,
                                getAnimTop(this) - getHeaderHeight(this) + ByteReader.fontHeight()
                                + getRowHeight(this) / 2 - 14, 28, 28)) {
                            this.unitIndex = getUnitIndex(this) - 1;
                            GameState.menuOpen = false;
                        }
                        if (EntryUtil.pointerIn(getLeft(this) + getMaxWidth(this) - 13 - 14,
                                getAnimTop(this) - getHeaderHeight(this) + ByteReader.fontHeight()
                                + getRowHeight(this) / 2 - 14, 28, 28)) {
                            this.unitIndex = getUnitIndex(this) + 1;
                            GameState.menuOpen = false;
                        }
                        this.unitIndex = StaticGuards.clampIndex(getUnitIndex(this),
                                EntryUtil.getListSize(getUnits(this)) - 1, true);
                        if (getUnitIndex(this) != previousUnit) {
                            currentUnit = (Unit) EntryUtil.get(getUnits(this), getUnitIndex(this));
                        }
                    }
                    // Vertical drag scrolling for the list.
                    touchStart: {
                        // The vertical twin of updateScrollState: pointer y instead of x, top
                        // instead of left; see that method for the sample, long-press and fling
                        // rules.
                        if (Accessors.isTouchEnabled()) {
                            if (!isDragging(this) && GuardedAccessors.hitTest(getLeft(this), getContentY(this),
                                    getMaxWidth(this), getHeight(this))) {
                                int index = 0;
                                while (true) {
                                    if (index >= getTouchHistory(this).length) {
                                        pressPos = StaticGuards.getPointerY();
                                        dragging = true;
                                        boolean moving;
                                        if (getVelocity(this) != 0) {
                                            moving = true;
                                        } else {
                                            moving = false;
                                        }
                                        movingOnPress = moving;
                                        velocity = 0;
                                        break touchStart;
                                    }
                                    getTouchHistory(this)[index] = StaticGuards.getPointerY();
                                    index++;
                                }
                            }
                            if (isDragging(this)) {
                                dragTicks = getDragTicks(this) + 1;
                                if (getDragTicks(this) > 5 && getPressPos(this) == StaticGuards.getPointerY()
                                        && !isMovingOnPress(this)) {
                                    pressPos = -1000;
                                    // E.g. scrollTarget 64, pointer y 150, top 100, rowHeight 32:
                                    // (64 + 50) / 32 = 3.
                                    selectedIndex = (getScrollTarget() + StaticGuards.getPointerY() - getContentY(this))
                                            / getRowHeight(this);
                                }
                                int delta = StaticGuards.getPointerY() - getTouchHistory(this)[0];
                                if (delta != 0 && getSelectedIndex(this) != -1) {
                                    selectedIndex = -1;
                                }
                                int slot = getTouchHistory(this).length - 1;
                                while (true) {
                                    if (slot <= 0) {
                                        getTouchHistory(this)[0] = StaticGuards.getPointerY();
                                        int target = getScrollTarget() - delta;
                                        scrollTarget = target;
                                        if (target < 0) {
                                            scrollTarget = 0;
                                        }
                                        if (getScrollTarget() > getScrollMax()) {
                                            scrollTarget = getScrollMax();
                                        }
                                        int step;
                                        if (getScrollPos() >= 0) {
                                            step = delta;
                                            if (getScrollPos() > getScrollMax()) {
                                                step = delta / 2;
                                            }
                                        } else {
                                            step = delta / 2;
                                        }
                                        scrollPos = getScrollPos() - step;
                                        break;
                                    }
                                    getTouchHistory(this)[slot] = getTouchHistory(this)[slot - 1];
                                    slot--;
                                }
                            }
                        }
                    }
                    if (Draw.isMouseDown() && isDragging(this)) {
                        int pointer = StaticGuards.getPointerY();
                        int last = getTouchHistory(this)[0];
                        GameState.touchMode = false;
                        // Unlike the horizontal version, a tap here also needs
                        // ByteReader.isPointerPressed().
                        if (GuardedAccessors.absValue(pointer - last) < 20
                                && GuardedAccessors.absValue(StaticGuards.getPointerY() - getPressPos(this))
                                < 20 && !isMovingOnPress(this) && ByteReader.isPointerPressed()) {
                            velocity = 0;
                            scrollTarget = getScrollPos();
                            pressPos = -1000;
                            selectedIndex = (getScrollTarget() + StaticGuards.getPointerY() - getContentY(this))
                                    / getRowHeight(this);
                            dragTicks = 0;
                            closeDelay = 1;
                        } else if (getSelectedIndex(this) != -1 && getDragTicks(this) > 5) {
                            dragTicks = 0;
                            closeDelay = 1;
                        } else if (getSelectedIndex(this) == -1 && !isMovingOnPress(this)) {
                            if (getScrollPos() < 0) {
                                scrollTarget = 0;
                            } else if (getScrollPos() > getScrollMax()) {
                                scrollTarget = getScrollMax();
                            } else {
                                int travel = StaticGuards.getPointerY() - getTouchHistory(this)[0]
                                        + (getTouchHistory(this)[0] - getTouchHistory(this)[1])
                                        + (getTouchHistory(this)[1] - getTouchHistory(this)[2]);
                                int speed;
                                if (travel > 10) {
                                    speed = 10;
                                } else if (travel < -10) {
                                    speed = -10;
                                } else {
                                    speed = 0;
                                }
                                velocity = -speed * 100;
                            }
                        }
                        dragging = false;
                        dragTicks = 0;
                        GameState.touchMode = false;
                    }
                    if (GuardedAccessors.isReleased() && isDragging(this)) {
                        dragging = false;
                    }
                }
                // A tap outside the window closes it unless it is modal.
                if (ByteReader.isPointerPressed() && !EntryUtil.pointerIn(getLeft(this) - 5,
                        getAnimTop(this) - 5 - getHeaderHeight(this), getMaxWidth(this) + 10,
                        getHeight(this) + 10 + getHeaderHeight(this)) && !isModal(this)) {
                    // The test area is the body and header widened by 5 pixels on each side.
                    ByteReader.closeWindow(this);
                }
            } else if (ObjectAccessors.getWindowKind() == 2) {
                // The icon bar uses the horizontal drag handling.
                runScrollUpdate(this);
                if (ByteReader.isPointerPressed() && !EntryUtil.pointerIn(getLeft(this) - 5,
                        getContentY(this) - 5, getMaxWidth(this) + 10, getHeight(this) + 10)) {
                    // A tap outside the bar starts the closing slide; tick closes the window once
                    // its width reaches 0.
                    slideState = (byte) -1;
                }
            }
            super.drawIcons();
        }
    }

    /**
     * Only flags change here; the entries and layout stay as they are.
     */
    public final void close() {
        open = false;
        modal = false;
        GameState.menuOpen = false;
        GameState.touchMode = false;
        GameState.overlayActive = true;
    }

    /**
     * Advances one frame of animation: the icon-bar slide, fling decay, scroll easing, per-kind
     * widget updates, the drop-in of the frame and the delayed release of the chosen entry.
     */
    public final void tick() {
        // Each tick grows or shrinks slideWidth by one cell, e.g. height 40 and width 200 open in
        // 5 ticks: 40, 80, 120, 160, 200.
        if (getSlideState(this) > 0) {
            slideState = (byte) (getSlideState(this) + 1);
            if (getSlideWidth(this) < getMaxWidth(this)) {
                slideWidth = getSlideWidth(this) + getHeight(this);
                if (getSlideWidth(this) >= getMaxWidth(this)) {
                    slideWidth = getMaxWidth(this);
                    slideState = (byte) 0;
                }
            }
        } else if (getSlideState(this) < 0) {
            slideState = (byte) (getSlideState(this) - 1);
            if (getSlideWidth(this) > 0) {
                slideWidth = getSlideWidth(this) - getHeight(this);
                if (getSlideWidth(this) <= 0) {
                    slideWidth = 0;
                    slideState = (byte) 0;
                    ByteReader.closeWindow(this);
                }
            }
        }
        if (isReady()) {
            // A fling moves the target by velocity / 100 per tick and keeps nine tenths, e.g.
            // -1000, -900, -810, -729, ..., until below 100 in size. Inside the range the position
            // follows the target at once; at a bound only the target is clamped.
            if (getVelocity(this) != 0 && !isDragging(this)) {
                int target = getScrollTarget() + getVelocity(this) / 100;
                scrollTarget = target;
                if (target < 0) {
                    scrollTarget = 0;
                } else if (getScrollTarget() > getScrollMax()) {
                    scrollTarget = getScrollMax();
                } else {
                    scrollPos = getScrollTarget();
                }
                velocity = getVelocity(this) * 9 / 10;
                if (getVelocity(this) < 100 && getVelocity(this) > -100) {
                    velocity = 0;
                }
            }
            // Ease the scroll position towards its target in 1/16 steps.
            if (getScrollPos() != getScrollTarget() && !isDragging(this)) {
                // A quarter of the gap per tick, with the fraction carried in sixteenths, e.g. gap
                // 100: delta 400, step 25, carry 0; gap 75: delta 300, step 18, carry 12. For
                // negative sums, >> 4 floors and & 0xf keeps a carry of 0 to 15.
                scrollDelta = getScrollTarget() - getScrollPos() << 2;
                scrollRemainder = getScrollRemainder(this) + getScrollDelta(this);
                scrollPos = getScrollPos() + (getScrollRemainder(this) >> 4);
                scrollRemainder = getScrollRemainder(this) & 0xf;
            }
            // Dialog text and buttons are updated every tick; icon-bar widgets are scrolled only
            // once the slide has finished and the game is not paused.
            if (ObjectAccessors.getWindowKind() == 1) {
                if (ByteReader.getTextBlock(this) != null) {
                    Draw.updateTextBlock(ByteReader.getTextBlock(this));
                }
                for (int index = 0; index < EntryUtil.getListSize(getChildList(this)); index++) {
                    ObjectAccessors.updateButton((Widget) EntryUtil.get(getChildList(this), index));
                }
            } else if (ObjectAccessors.getWindowKind() == 2 && !ByteReader.isPaused()
                    && getSlideState(this) == 0) {
                for (int index = 0; index < EntryUtil.getListSize(getChildList(this)); index++) {
                    StaticGuards.scrollWidget((Widget) EntryUtil.get(getChildList(this), index), getScrollPos(), 0);
                }
            }
            // The frame closes half its distance to top per tick, at least 1, e.g. 40 below: 20,
            // 10, 5, 3, 2, 1, 0.
            if (getAnimTop(this) > getContentY(this)) {
                int step = getAnimTop(this) - getContentY(this) >> 1;
                int clamped = step;
                if (step < 1) {
                    clamped = 1;
                }
                animTop = getAnimTop(this) - clamped;
            }
            // Halves openAnim each tick until it reaches 0.
            if (getOpenAnim() != 0) {
                int half = getOpenAnim() >> 1;
                openAnim = half;
                if (half < 0) {
                    openAnim = 0;
                }
            }
            // When the countdown hits zero the window is marked closed, and a valid selection is
            // released with keys and pointer reset.
            if (getCloseDelay(this) > 0) {
                closeDelay = getCloseDelay(this) - 1;
                if (getCloseDelay(this) == 0) {
                    open = false;
                    if (getSelectedIndex(this) >= 0) {
                        release((Widget) EntryUtil.get(getChildList(this), getSelectedIndex(this)));
                        ObjectAccessors.resetKeys();
                        Draw.resetPointer();
                        GameState.overlayActive = true;
                        GameState.menuOpen = false;
                    }
                }
            }
            super.recycle();
        }
    }
}
