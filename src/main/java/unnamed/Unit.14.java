package unnamed;

import com.oblano.AnchorAccessors;
import com.oblano.GuardedAccessors;

import alneno.FieldAccessors;
import alneno.HorizontalMover;
import alneno.PositionAccessors;

public class Unit extends BasePage {

    public int mode;
    public int facing;
    public int burst;

    public short anchorIndex = (short) (short) -1;
    public int charge;

    public int boundsLeft;

    public int offsetX, offsetY;

    public int anchorX2, anchorY2;

    public int dragStartX, dragStartY;

    public int dragEndX;
    public int hitY;
    public int frameCount;
    public int bounceCount;
    public int flag;

    public int clipBottom;

    /**
     * Records the current position as the new anchor pair and clears any pending offset.
     */
    public final void snapToAnchor() {
        anchorX2 = GuardedAccessors.getLeft(this);
        anchorY2 = PositionAccessors.getTop(this);
        offsetX = 0;
        offsetY = 0;
    }

    public void reset() {
        boundsLeft = 0;
        mode = 2;
        burst = 0;
        offsetX = 0;
        offsetY = 0;
    }

    public void onStart() {
    }

    public final void settle() {
        offsetY = 0;
        offsetX = 0;
        anchorX2 = GuardedAccessors.getLeft(this);
        anchorY2 = PositionAccessors.getTop(this);
        // States 2 and 4 keep their current mode and charge; every other state is returned to mode
        // 0.
        if (FieldAccessors.getState(this) != 2 && FieldAccessors.getState(this) != 4) {
            mode = 0;
            charge = 0;
        }
    }

    public final void finish() {
        offsetY = 0;
        offsetX = 0;

        // Only state 1 drops back to mode 0; other states keep their mode with zeroed offsets.
        if (FieldAccessors.getState(this) == 1) {
            mode = 0;
        }
    }

    public void updateHorizontal() {
        if (!EntryUtil.isLocked(this)) {
            offsetY = 0;
            mode = 1;
            int dx = GuardedAccessors.abs(GuardedAccessors.getLeft(this) - AnchorAccessors.getAnchorX(this));
            // Moves one full step of span plus margin toward the anchor; e.g. span 16 and margin 4
            // give offsetX of -20 or 20.
            if (dx >= SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this)) {
                // Unlike the vertical test this uses >=, but dx is at least one step here, so
                // positions are never equal.
                if (GuardedAccessors.getLeft(this) >= AnchorAccessors.getAnchorX(this)) {
                    offsetX = -(SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this));
                    facing = 2;
                } else {
                    offsetX = SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this);
                    facing = 3;
                }
            } else {
                // Within one step the offset closes the remaining gap exactly, so the unit lands
                // on the anchor without overshoot, and facing is left as it was.
                offsetX = AnchorAccessors.getAnchorX(this) - GuardedAccessors.getLeft(this);
            }
        }
    }

    public void updateVertical() {
        if (!EntryUtil.isLocked(this)) {
            offsetX = 0;
            mode = 1;
            int dy = GuardedAccessors.abs(PositionAccessors.getTop(this) - GuardedAccessors.getAnchorY(this));
            if (dy >= SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this)) {
                // Strictly greater, so equal tops fall to the else branch, where the gap is zero
                // and offsetY becomes 0.
                if (PositionAccessors.getTop(this) > GuardedAccessors.getAnchorY(this)) {
                    offsetY = -(SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this));
                    facing = 1;
                } else {
                    offsetY = SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this);
                    facing = 0;
                }
            } else {
                offsetY = GuardedAccessors.getAnchorY(this) - PositionAccessors.getTop(this);
            }
        }
    }

    // Settled units try the horizontal axis first, others the vertical one.
    public void applyMovement() {
        // A locked unit keeps its offsets, mode and facing unchanged.
        if (!EntryUtil.isLocked(this)) {
            if (isSettled(this)) {
                // With both gaps under one step, offsets are zeroed so the unit stops instead of
                // drifting.
                int dx = GuardedAccessors.abs(GuardedAccessors.getLeft(this) - AnchorAccessors.getAnchorX(this));
                if (dx >= SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this)) {
                    HorizontalMover.stepHorizontal(this);
                } else {
                    int dy = GuardedAccessors.abs(PositionAccessors.getTop(this) - GuardedAccessors.getAnchorY(this));
                    if (dy >= SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this)) {
                        FieldAccessors.stepVertical(this);
                    } else {
                        offsetX = 0;
                        offsetY = 0;
                    }
                }
            } else {
                int dy = GuardedAccessors.abs(PositionAccessors.getTop(this) - GuardedAccessors.getAnchorY(this));
                if (dy >= SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this)) {
                    FieldAccessors.stepVertical(this);
                } else {
                    int dx = GuardedAccessors.abs(GuardedAccessors.getLeft(this) - AnchorAccessors.getAnchorX(this));
                    if (dx >= SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this)) {
                        HorizontalMover.stepHorizontal(this);
                    } else {
                        offsetX = 0;
                        offsetY = 0;
                    }
                }
            }
        }
    }

}
