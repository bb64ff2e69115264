/*
 * Turns pointer drags on a view into a scroll offset along one axis. It adds fling momentum and a
 * bounce back from the ends, and detects taps and holds that select a cell index. configure sets
 * the geometry and the scroll range. computeState reads the pointer to follow a drag and decide
 * what a release means, update applies momentum and eases the drawn offsets towards the resting
 * ones, and draw shifts the graphics context by the drawn offsets. All state is in instance
 * fields, read through static accessors whose result depends on a guard call, and dirty chooses
 * between the vertical and horizontal paths.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.InputAccessors;

/**
 * Pointer-driven scrolling for a view, following the vertical axis when
 * {@code dirty} is set and the horizontal axis otherwise.
 */
public final class ScrollController {

    int anchorX;
    int anchorY;

    int viewWidth;
    int viewHeight;
    int scrollSpeed;
    int scrollFrames;

    /**
     * rowPos and colPos are the clamped resting offsets. rowTarget and colTarget are the offsets
     * draw uses: they follow the pointer even past the ends and are then eased back to the
     * positions by update.
     */
    private int rowPos;
    private int colPos;
    private int rowTarget;
    private int colTarget;
    /**
     * Easing state: the deltas are four times the gap, and the fractions carry the leftover
     * sixteenths of a pixel from one update call to the next.
     */
    private int rowDelta;
    private int colDelta;
    private int rowFrac;
    private int colFrac;

    /**
     * Set by configure; the four values form the hit rectangle for presses, and rowSize and
     * colSize are subtracted from pointer X and Y as the view origin when a cell index is
     * computed.
     */
    private int rowSize;
    private int colSize;
    private int rowStart;
    private int pageSize;
    private int colLimit;
    /**
     * span is the upper bound for colPos; colLimit is the upper bound for rowPos.
     */
    private int span;
    private int columns;

    /**
     * stillFrames counts computeState calls since the drag began, whether or not the pointer
     * moved. timestamp holds the pointer coordinate at press time, or -1000 once a selection has
     * been taken.
     */
    private int stillFrames;
    private int timestamp;
    /**
     * The last three pointer coordinates on the active axis, newest at index 0.
     */
    private int[] history = new int[3];
    private boolean active;
    /**
     * True when the drag began while a fling was still running; such a drag cannot select a cell
     * or start a new fling.
     */
    private boolean fast;
    /**
     * Fling velocity in hundredths of a pixel per update call, so -1000 moves the position by -10.
     */
    private int offsetAdjust;
    /**
     * Selected cell index, with -1 meaning no selection; pageCount is the number of cells per row
     * used when combining two indices.
     */
    private int pageIndex;
    private int pageCount;

    /**
     * dirty selects the vertical path; refreshPending is raised by update when the view is
     * pressed.
     */
    private boolean dirty;
    private boolean refreshPending;

    /**
     * Starts on the vertical axis until configure runs, which also sets it.
     */
    public ScrollController() {
        this.dirty = true;
    }

    /**
     * Each static accessor casts its argument to this class and returns the named field when its
     * guard call meets the comparison, otherwise 0, false or null; the methods below read and
     * write state only through these.
     */
    public static int getColPos(Object __o) {
        return (EntryUtil.guard() <= 0) ? ((ScrollController) __o).colPos : 0;
    }

    public static int getColDelta(Object __o) {
        return (StringDecoder.guard() < 0) ? ((ScrollController) __o).colDelta : 0;
    }

    public static int getColFrac(Object __o) {
        return (ByteReader.guard() <= 0) ? ((ScrollController) __o).colFrac : 0;
    }

    public static int getColumns(Object __o) {
        return (Accessors.guard() > 0) ? ((ScrollController) __o).columns : 0;
    }

    public static boolean isActive(Object __o) {
        return (Draw.guard() > 0) ? ((ScrollController) __o).active : false;
    }

    public static boolean isRefreshPending(Object __o) {
        return (GuardedAccessors.guard() >= 0) ? ((ScrollController) __o).refreshPending : false;
    }

    public static int getPageCount(Object __o) {
        return (FieldAccessors.guard() > 0) ? ((ScrollController) __o).pageCount : 0;
    }

    public static int getColSize(Object __o) {
        return (FieldAccessors.guard() > 0) ? ((ScrollController) __o).colSize : 0;
    }

    public static boolean isDirty(Object __o) {
        return (StringDecoder.guard() < 0) ? ((ScrollController) __o).dirty : false;
    }

    public static int getStillFrames(Object __o) {
        return (GuardedAccessors.guard() > 0) ? ((ScrollController) __o).stillFrames : 0;
    }

    public static int getOffsetAdjust(Object __o) {
        return (GuardedAccessors.guard() >= 0) ? ((ScrollController) __o).offsetAdjust : 0;
    }

    /**
     * Returns the field's own array, so the element writes made through it in computeState change
     * the stored history.
     */
    public static int[] getHistory(Object __o) {
        return (Accessors.guard() > 0) ? ((ScrollController) __o).history : null;
    }

    public static int getRowFrac(Object __o) {
        return (EntryUtil.guard() < 0) ? ((ScrollController) __o).rowFrac : 0;
    }

    public static int getPageSize(Object __o) {
        return (FieldAccessors.guard() > 0) ? ((ScrollController) __o).pageSize : 0;
    }

    public static int getRowStart(Object __o) {
        return (StaticGuards.guard() >= 0) ? ((ScrollController) __o).rowStart : 0;
    }

    public static int getSpan(Object __o) {
        return (Draw.guard() > 0) ? ((ScrollController) __o).span : 0;
    }

    public static int getTimestamp(Object __o) {
        return (StaticGuards.guard() >= 0) ? ((ScrollController) __o).timestamp : 0;
    }

    public static int getColLimit(Object __o) {
        return (ByteReader.guard() > 0) ? 0 : ((ScrollController) __o).colLimit;
    }

    public static int getRowPos(Object __o) {
        return (GuardedAccessors.guard() > 0) ? ((ScrollController) __o).rowPos : 0;
    }

    public static int getRowDelta(Object __o) {
        return (StringDecoder.guard() > 0) ? 0 : ((ScrollController) __o).rowDelta;
    }

    public static int getRowTarget(Object __o) {
        return (StaticGuards.guard() >= 0) ? ((ScrollController) __o).rowTarget : 0;
    }

    public static int getPageIndex(Object __o) {
        return (Accessors.guard() >= 0) ? ((ScrollController) __o).pageIndex : 0;
    }

    public static int getRowSize(Object __o) {
        return (ByteReader.guard() > 0) ? 0 : ((ScrollController) __o).rowSize;
    }

    public static boolean isFast(Object __o) {
        return (StringDecoder.guard() < 0) ? ((ScrollController) __o).fast : false;
    }

    public static int getColTarget(Object __o) {
        return (StaticGuards.guard() >= 0) ? ((ScrollController) __o).colTarget : 0;
    }


    /**
     * Called with current pointer input. A press inside the hit rectangle starts a drag, and while
     * held it moves the positions, targets and history. A release sorts the gesture into a tap, a
     * confirmed hold, a bounce back or a fling. The result reports whether a selection was made
     * and whether the drag is still active.
     */
    public final ScrollResult computeState() {
        boolean changed = false;

        if (isDirty(this)) {

            int lRowSize = getRowSize(this);
            int lColSize = getColSize(this);
            int lRowStart = getRowStart(this);
            int lPageSize = getPageSize(this);

            // A press outside the rectangle while idle does nothing, because both branches below
            // need either a hit or an already active drag.
            if (Accessors.isPointerDown()) {
                if (!isActive(this)
                        && GuardedAccessors.isPointerInRect(lRowSize, lColSize, lRowStart, lPageSize)) {
                    // a new drag starts: seed the history with the current pointer position
                    for (int histIdx = 0; histIdx < getHistory(this).length; histIdx++) {
                        getHistory(this)[histIdx] = StaticGuards.getPointerY();
                    }
                    // The press coordinate is kept so a hold can be recognised by the pointer
                    // still being exactly there, and a tap by the release being near it.
                    timestamp = StaticGuards.getPointerY();
                    active = true;
                    pageIndex = -1;
                    // Pressing during a fling stops it at once by clearing the velocity, and marks
                    // this gesture as fast.
                    fast = getOffsetAdjust(this) != 0;
                    offsetAdjust = 0;
                } else if (isActive(this)) {
                    stillFrames = getStillFrames(this) + 1;
                    if (getStillFrames(this) > 5
                            && getTimestamp(this) == StaticGuards.getPointerY()
                            && !isFast(this)) {
                        // A hold needs timestamp to equal the pointer coordinate, so after this
                        // reset it fires at most once per press unless the pointer is at -1000.
                        timestamp = -1000;
                        if (getPageCount(this) > 1) {
                            // Integer division by columns, which must be non-zero: with colPos 40,
                            // pointer Y 130, colSize 50 and 30 columns, (40+130-50)/30 gives cell
                            // 4. Division truncates toward zero.
                            int colPageIdx = (getColPos(this) + StaticGuards.getPointerY()
                                                              - lColSize)
                                             / getColumns(this);
                            int rowPageIdx = (getRowPos(this) + InputAccessors.getPointerX()
                                                              - lRowSize)
                                             / getColumns(this);
                            pageIndex = colPageIdx * getPageCount(this) + rowPageIdx;
                        } else {
                            pageIndex = (getColPos(this) + StaticGuards.getPointerY()
                                                         - lColSize)
                                        / getColumns(this);
                        }
                    }
                    // Any movement since the last call cancels a hold selection. The history is
                    // then shifted one slot older and the new coordinate stored at index 0.
                    int step = StaticGuards.getPointerY() - getHistory(this)[0];
                    if (step != 0 && getPageIndex(this) != -1) {
                        pageIndex = -1;
                    }
                    for (int histIdx = getHistory(this).length - 1; histIdx > 0; --histIdx) {
                        getHistory(this)[histIdx] = getHistory(this)[histIdx - 1];
                    }
                    getHistory(this)[0] = StaticGuards.getPointerY();
                    // Dragging down (positive step) lowers the offset. colPos is clamped to
                    // 0..span, but colTarget is not, which lets the view overshoot visibly.
                    colPos = getColPos(this) - step;
                    if (getColPos(this) < 0) {
                        colPos = 0;
                    }
                    if (getColPos(this) > getSpan(this)) {
                        colPos = getSpan(this);
                    }
                    // past either end the target follows the pointer at half speed
                    int targetStep = getColTarget(this) >= 0 && getColTarget(this) <= getSpan(this) ? step : step / 2;
                    colTarget = getColTarget(this) - targetStep;
                }
            }

            // A release only counts for a drag this controller started.
            if (GuardedAccessors.isPointerReleased() && isActive(this)) {

                int releasePos = StaticGuards.getPointerY();
                int lastPos = getHistory(this)[0];

                // The tap flag is cleared on release both before and after the branches.
                GameState.scrollActive = false;

                // Tap test: the release must be within 20 of both the last recorded coordinate and
                // the press coordinate. A press at 100, last sample 105 and release at 108
                // qualifies unless the gesture was fast.
                if (Accessors.abs(releasePos - lastPos) < 20
                        && Accessors.abs(StaticGuards.getPointerY() - getTimestamp(this)) < 20
                        && !isFast(this)) {
                    offsetAdjust = 0;
                    // Setting the position to the current target stops any later easing, so the
                    // view stays where the finger left it.
                    colPos = getColTarget(this);
                    timestamp = -1000;

                    if (getPageCount(this) > 1) {
                        int colPageIdx = (getColPos(this) + StaticGuards.getPointerY()
                                                          - lColSize)
                                         / getColumns(this);
                        int rowPageIdx = (getRowPos(this) + InputAccessors.getPointerX()
                                                          - lRowSize)
                                         / getColumns(this);
                        pageIndex = colPageIdx * getPageCount(this) + rowPageIdx;
                    } else {
                        pageIndex = (getColPos(this) + StaticGuards.getPointerY()
                                                     - lColSize)
                                    / getColumns(this);
                    }

                    stillFrames = 0;
                    changed = true;
                } else if (getPageIndex(this) != -1 && getStillFrames(this) > 5) {
                    stillFrames = 0;
                    changed = true;
                } else if (getPageIndex(this) == -1 && !isFast(this)) {
                    // Released past an end: resetting the position to the bound lets update ease
                    // the target back, giving the bounce.
                    if (getColTarget(this) < 0) {
                        colPos = 0;
                    } else if (getColTarget(this) > getSpan(this)) {
                        colPos = getSpan(this);
                    } else {
                        int hist0 = getHistory(this)[0];
                        int hist1 = getHistory(this)[1];
                        int hist2 = getHistory(this)[2];
                        // The sum telescopes to pointer minus history[2], the movement over the
                        // last three samples. For samples 90, 80, 70 and a release at 100 it is
                        // 30.
                        int velocity = StaticGuards.getPointerY() - hist0
                                       + (hist0 - hist1)
                                       + (hist1 - hist2);
                        // Only movement beyond 10 in either direction starts a fling, always at
                        // speed 10 or -10; anything in between gives no fling.
                        int speed = velocity > 10 ? 10 : velocity < -10 ? -10 : 0;
                        offsetAdjust = -speed * 0x64;
                    }
                }
                // Both release paths leave the controller idle with the hold counter reset,
                // whichever branch ran.
                active = false;
                stillFrames = 0;
                GameState.scrollActive = false;
            }
        } else {

            // Horizontal mirror of the path above, using pointer X, rowPos, rowTarget and
            // colLimit. It computes a single cell index and has no combined page form.
            int lRowSize = getRowSize(this);
            int lColSize = getColSize(this);
            int lRowStart = getRowStart(this);
            int lPageSize = getPageSize(this);

            if (Accessors.isPointerDown()) {
                if (!isActive(this)
                        && GuardedAccessors.isPointerInRect(lRowSize, lColSize, lRowStart, lPageSize)) {
                    // a new drag starts: seed the history with the current pointer position
                    for (int histIdx = 0; histIdx < getHistory(this).length; histIdx++) {
                        getHistory(this)[histIdx] = InputAccessors.getPointerX();
                    }
                    timestamp = InputAccessors.getPointerX();
                    active = true;
                    pageIndex = -1;
                    fast = getOffsetAdjust(this) != 0;
                    offsetAdjust = 0;
                } else if (isActive(this)) {
                    stillFrames = getStillFrames(this) + 1;
                    if (getStillFrames(this) > 5
                            && getTimestamp(this) == InputAccessors.getPointerX()
                            && !isFast(this)) {
                        timestamp = -1000;
                        // With rowPos 0, pointer X 95, rowSize 5 and 30 columns, (0+95-5)/30 gives
                        // cell 3.
                        pageIndex = (getRowPos(this) + InputAccessors.getPointerX()
                                                      - lRowSize)
                                    / getColumns(this);
                    }
                    int step = InputAccessors.getPointerX() - getHistory(this)[0];
                    if (step != 0 && getPageIndex(this) != -1) {
                        pageIndex = -1;
                    }
                    for (int histIdx = getHistory(this).length - 1; histIdx > 0; --histIdx) {
                        getHistory(this)[histIdx] = getHistory(this)[histIdx - 1];
                    }
                    getHistory(this)[0] = InputAccessors.getPointerX();
                    rowPos = getRowPos(this) - step;
                    if (getRowPos(this) < 0) {
                        rowPos = 0;
                    }
                    if (getRowPos(this) > getColLimit(this)) {
                        rowPos = getColLimit(this);
                    }
                    // past either end the target follows the pointer at half speed
                    int targetStep = getRowTarget(this) >= 0 && getRowTarget(this) <= getColLimit(this) ? step : step / 2;
                    rowTarget = getRowTarget(this) - targetStep;
                }
            }

            if (GuardedAccessors.isPointerReleased() && isActive(this)) {

                int releasePos = InputAccessors.getPointerX();
                int lastPos = getHistory(this)[0];

                GameState.scrollActive = false;

                if (Accessors.abs(releasePos - lastPos) < 20
                        && Accessors.abs(InputAccessors.getPointerX() - getTimestamp(this)) < 20
                        && !isFast(this)) {
                    offsetAdjust = 0;
                    rowPos = getRowTarget(this);
                    timestamp = -1000;
                    pageIndex = (getRowPos(this) + InputAccessors.getPointerX()
                                                  - lRowSize)
                                / getColumns(this);
                    stillFrames = 0;
                    changed = true;
                } else if (getPageIndex(this) != -1 && getStillFrames(this) > 5) {
                    stillFrames = 0;
                    changed = true;
                } else if (getPageIndex(this) == -1 && !isFast(this)) {
                    if (getRowTarget(this) < 0) {
                        rowPos = 0;
                    } else if (getRowTarget(this) > getColLimit(this)) {
                        rowPos = getColLimit(this);
                    } else {
                        int hist0 = getHistory(this)[0];
                        int hist1 = getHistory(this)[1];
                        int hist2 = getHistory(this)[2];
                        int velocity = InputAccessors.getPointerX() - hist0
                                       + (hist0 - hist1)
                                       + (hist1 - hist2);
                        int speed = velocity > 10 ? 10 : velocity < -10 ? -10 : 0;
                        offsetAdjust = -speed * 0x64;
                    }
                }
                active = false;
                stillFrames = 0;
                GameState.scrollActive = false;
            }
        }

        // A new result object is built for each call, holding only the selection flag and the drag
        // state.
        ScrollResult result = new ScrollResult();
        result.changed = changed;
        result.active  = isActive(this);
        return result;
    }

    /**
     * Stores the hit rectangle and column count, switches to the vertical axis with one cell per
     * row group, and derives the vertical scroll range.
     */
    public final void configure(int rows, int numColumns, int rowSize, int colSize, int rowStart, int pageSize, boolean flag, int extra) {
        this.rowSize = rowSize;
        this.colSize = colSize;
        columns = numColumns;
        this.rowStart = rowStart;
        this.pageSize = pageSize;
        dirty = true;
        pageCount = 1;
        // Scroll range is content height minus visible height. With 10 rows of 30 and pageSize 200
        // it is 100, and content shorter than the page gives 0.
        span = rows * numColumns - pageSize;
        if (getSpan(this) < 0) {
            span = 0;
        }
        if (getColLimit(this) < 0) {
            colLimit = 0;
        }
    }

    /**
     * Clips to the given rectangle, one pixel short in height. It then cancels the context's
     * current translation and applies the negated drawn offsets, so content drawn afterwards
     * appears scrolled.
     */
    public final void draw(TileRenderer g, int tileRow, int tileCol, int width, int height) {
        ImageBank.setClip(g, tileRow, tileCol, width, height - 1);
        final int ix = InputAccessors.getTranslateX(g);
        final int iy = EntryUtil.getTranslateY(g);
        Draw.translate(g, -ix, -iy);
        // With colTarget 40, something at content y 100 is drawn at 60.
        Draw.translate(g, -getRowTarget(this), -getColTarget(this));
    }

    /**
     * Per-call animation step: flags a press inside the view, advances an idle fling with decay,
     * then eases both targets towards their positions.
     */
    public final void update() {
        int lRowSize = getRowSize(this);
        int lColSize = getColSize(this);
        int lRowStart = getRowStart(this);
        int lPageSize = getPageSize(this);
        // Only raised here, once per pending period; the flag stays set for whoever reads it.
        if ((GuardedAccessors.isPointerInRect(lRowSize, lColSize, lRowStart, lPageSize))
                && EntryUtil.isPointerPressed()
                && !isRefreshPending(this)) {
            refreshPending = true;
        }

        if (getOffsetAdjust(this) != 0 && !isActive(this)) {
            if (isDirty(this)) {
                // A fling of -1000 moves the position by -10 this call. Integer division means
                // magnitudes under 100 move nothing, which the reset below prevents from
                // lingering.
                colPos = getColPos(this) + getOffsetAdjust(this) / 100;
                if (getColPos(this) < 0) {
                    colPos = 0;
                } else if (getColPos(this) > getSpan(this)) {
                    colPos = getSpan(this);
                } else {
                    // Within range the target snaps to the position so the fling is shown
                    // directly; at an end the target is left to be eased back.
                    colTarget = getColPos(this);
                }
            } else {
                rowPos = getRowPos(this) + getOffsetAdjust(this) / 100;
                if (getRowPos(this) < 0) {
                    rowPos = 0;
                } else if (getRowPos(this) > getColLimit(this)) {
                    rowPos = getColLimit(this);
                } else {
                    rowTarget = getRowPos(this);
                }
            }
            // The velocity decays by a tenth per call: -1000, -900, -810, -729, and so on. It is
            // zeroed once its magnitude drops below 100, after about 22 calls from 1000.
            offsetAdjust = getOffsetAdjust(this) * 9/10;
            if (getOffsetAdjust(this) < 0x64 && getOffsetAdjust(this) > -0x64) {
                offsetAdjust = 0;
            }
        }

        // ease the targets towards the positions in 1/16 steps
        if (getRowTarget(this) != getRowPos(this) && !isActive(this)) {
            // The gap is scaled by 4 and added to the sixteenths carry, so each call covers about
            // a quarter of the gap. A gap of 100 gives 400, a step of 25 and a carry of 0.
            rowDelta = (getRowPos(this) - getRowTarget(this)) << 2;
            rowFrac = getRowFrac(this) + getRowDelta(this);
            rowTarget = getRowTarget(this) + (getRowFrac(this) >> 4);
            rowFrac = getRowFrac(this) & 0xf;
        }

        if (getColTarget(this) != getColPos(this) && !isActive(this)) {
            // The shift is arithmetic and the mask keeps the low four bits, so negative gaps work
            // too. A gap of -10 gives -40, a step of -3 and a carry of 8.
            colDelta = (getColPos(this) - getColTarget(this)) << 2;
            colFrac = getColFrac(this) + getColDelta(this);
            colTarget = getColTarget(this) + (getColFrac(this) >> 4);
            colFrac = getColFrac(this) & 0xf;
        }
    }

}
