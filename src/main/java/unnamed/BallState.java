/*
 * Tracks a dragged position inside an area of `areaWidth` by `areaHeight` and lets it keep moving
 * after release. While the pointer is down, each tick stores input samples in a three-slot history
 * and moves `targetPosition` and `currentPosition` by the newest sample delta. On release it may
 * set a signed `bonus` that `recalculate` adds to the position and shrinks on each call, while
 * `currentPosition` eases toward `targetPosition` through a fixed-point `phase`. `tickPrimary` and
 * `tickSecondary` run identical steps but read samples from `StaticGuards.nextValue` and
 * `SampleAccessors.nextSample` respectively. Both also clear the shared `GameState.touchMode` on
 * release.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.SampleAccessors;

public final class BallState {
    public int areaWidth;
    public int areaHeight;
    public int startX;
    public int startY;
    public int targetPosition;
    public int currentPosition;
    public int rate;

    /**
     * Only ever assigned -1, and only once a nonzero sample delta is seen while active; the
     * release branches test for -1.
     */
    private int direction;
    /**
     * Counts ticks while active; it is reset to 0 on every release.
     */
    private int hitCount;
    private int cooldown;
    /**
     * Newest sample at index 0, older ones at 1 and 2; each active tick shifts the entries back
     * one slot.
     */
    private int[] history = new int[3];
    /**
     * True from the press that passes the `inRange` check until the next release.
     */
    private boolean active;
    /**
     * Records whether a nonzero bonus was still running at the moment of the press.
     */
    private boolean flipped;
    /**
     * Scaled by 100: `recalculate` adds `bonus / 100` per call, so -1000 moves the position by -10
     * on the first call.
     */
    private int bonus;
    private int offset;
    /**
     * Carries sub-unit movement between `recalculate` calls; only its low 4 bits are kept after
     * each call.
     */
    private int phase;

    public BallState(int startX, int startY, int width, int height, int ignored1, int ignored2, int rate) {
        this.startX = startX;
        this.startY = startY;
        this.areaWidth = width;
        this.areaHeight = height;
        this.rate = rate;
    }

    /**
     * Each static getter returns the field only when its external check passes, and otherwise a
     * fixed 0, false or null.
     */
    public static int getOffset(Object o) {
        return ByteReader.checkState() > 0 ? 0 : ((BallState) o).offset;
    }

    public static int getCooldown(Object o) {
        return SampleAccessors.checkState() < 0 ? ((BallState) o).cooldown : 0;
    }

    public static int[] getHistory(Object o) {
        return FieldAccessors.readMode() >= 0 ? ((BallState) o).history : null;
    }

    public static int getHitCount(Object o) {
        return Draw.checkFlag() >= 0 ? ((BallState) o).hitCount : 0;
    }

    public static int getBonus(Object o) {
        return StringDecoder.checkState() > 0 ? 0 : ((BallState) o).bonus;
    }

    public static boolean isActive(Object o) {
        return StaticGuards.readLevel() > 0 ? ((BallState) o).active : false;
    }

    public static boolean isFlipped(Object o) {
        return FieldAccessors.readMode() >= 0 ? ((BallState) o).flipped : false;
    }

    public static int getPhase(Object o) {
        return Draw.checkFlag() >= 0 ? ((BallState) o).phase : 0;
    }

    public static int getDirection(Object o) {
        return EntryUtil.probe() < 0 ? ((BallState) o).direction : 0;
    }

    /**
     * A press first seeds the history and returns through the labelled break, so no position
     * update happens on that tick. Later active ticks move the position. The release check runs
     * afterwards on every call.
     */
    public final void tickPrimary() {
        label2: {
            if (Accessors.isPointerDown()) {
                // Starts a drag only when not already active and `inRange` accepts position,
                // limit, speed and area height.
                if (!BallState.isActive(this)
                        && GuardedAccessors.inRange(ByteReader.getPosition(this), ByteReader.getLimit(this), SampleAccessors.getSpeed(this), StaticGuards.getAreaHeight(this))) {
                    int n = 0;
                    // Seeding all three slots with the same source makes the first deltas relative
                    // to the press sample rather than to stale values.
                    while (n < BallState.getHistory(this).length) {
                        BallState.getHistory(this)[n] = StaticGuards.nextValue();
                        ++n;
                    }
                    this.cooldown = StaticGuards.nextValue();
                    this.active = true;
                    // A press during a running bonus sets `flipped`, which later blocks the reset
                    // branch and the new-bonus branch on release. Clearing `bonus` stops the first
                    // block of `recalculate`.
                    this.flipped = BallState.getBonus(this) != 0;
                    this.bonus = 0;
                    break label2;
                }
                if (BallState.isActive(this)) {
                    this.hitCount = BallState.getHitCount(this) + 1;
                    // After more than 5 active ticks, a sample equal to `cooldown` while not
                    // flipped sets `cooldown` to -1000.
                    if (BallState.getHitCount(this) > 5 && BallState.getCooldown(this) == StaticGuards.nextValue() && !BallState.isFlipped(this)) {
                        this.cooldown = -1000;
                    }
                    // The delta is taken before the shift, so it compares the newest sample with
                    // the previous newest.
                    int n = StaticGuards.nextValue() - BallState.getHistory(this)[0];
                    if (n != 0 && BallState.getDirection(this) != -1) {
                        this.direction = -1;
                    }
                    // shift the history one slot back before storing the newest value
                    int n2 = BallState.getHistory(this).length - 1;
                    while (n2 > 0) {
                        BallState.getHistory(this)[n2] = BallState.getHistory(this)[n2 - 1];
                        --n2;
                    }
                    BallState.getHistory(this)[0] = StaticGuards.nextValue();
                    // The position moves against the sample delta. The two checks below then
                    // override with 0 or `getMaxPosition` when the `getCurrentValue` reading is
                    // out of range.
                    this.targetPosition = StaticGuards.getCurrentValue(this) - n;
                    if (StaticGuards.getCurrentValue(this) < 0) {
                        this.targetPosition = 0;
                    }
                    if (StaticGuards.getCurrentValue(this) > Accessors.getMaxPosition(this)) {
                        this.targetPosition = Accessors.getMaxPosition(this);
                    }
                    // A full delta is subtracted inside `[0, max]` and half outside. Example: n =
                    // 8 with target 120 in range gives 112; target -5 gives -9.
                    this.currentPosition = ByteReader.getTargetPosition(this) - (ByteReader.getTargetPosition(this) >= 0 ? (ByteReader.getTargetPosition(this) <= Accessors.getMaxPosition(this) ? n : n / 2) : n / 2);
                }
            }
        }
        // Release is handled only for an active drag; both paths end by clearing `active` and
        // `hitCount`.
        if (Draw.isPointerReleased() && BallState.isActive(this)) {
            int current = StaticGuards.nextValue();
            int previous = BallState.getHistory(this)[0];
            GameState.touchMode = false;
            // All four conditions must hold: a small movement since the last stored sample, a
            // sample within 20 of `cooldown`, not flipped, and a pending hold. Then the bonus is
            // dropped and the target is kept where it is.
            if (GuardedAccessors.abs(current - previous) < 20 && GuardedAccessors.abs(StaticGuards.nextValue() - BallState.getCooldown(this)) < 20 && !BallState.isFlipped(this) && ByteReader.isHoldPending()) {
                this.bonus = 0;
                this.targetPosition = ByteReader.getTargetPosition(this);
                this.cooldown = -1000;
                this.hitCount = 0;
            } else if (BallState.getDirection(this) != -1 && BallState.getHitCount(this) > 5) {
                this.hitCount = 0;
            } else if (BallState.getDirection(this) == -1 && !BallState.isFlipped(this)) {
                // An out-of-range target is only clamped; a bonus is computed only when the target
                // lies inside `[0, max]`.
                if (ByteReader.getTargetPosition(this) < 0) {
                    this.targetPosition = 0;
                } else if (ByteReader.getTargetPosition(this) > Accessors.getMaxPosition(this)) {
                    this.targetPosition = Accessors.getMaxPosition(this);
                } else {
                    // The three differences telescope to the newest sample minus `history[2]`. For
                    // example, 130 - 100 gives 30.
                    int n = StaticGuards.nextValue() - BallState.getHistory(this)[0] + (BallState.getHistory(this)[0] - BallState.getHistory(this)[1]) + (BallState.getHistory(this)[1] - BallState.getHistory(this)[2]);
                    // Sums above 10 become 10, below -10 become -10, and anything in between
                    // becomes 0. So 30 yields a bonus of -1000 and 5 yields 0.
                    n = n > 10 ? 10 : (n < -10 ? -10 : 0);
                    this.bonus = -n * 100;
                }
            }
            this.active = false;
            this.hitCount = 0;
            GameState.touchMode = false;
        }
    }

    /**
     * Same state changes as `tickPrimary`, step for step, but every sample comes from
     * `SampleAccessors.nextSample`.
     */
    public final void tickSecondary() {
        label2: {
            if (Accessors.isPointerDown()) {
                if (!BallState.isActive(this)
                        && GuardedAccessors.inRange(ByteReader.getPosition(this), ByteReader.getLimit(this), SampleAccessors.getSpeed(this), StaticGuards.getAreaHeight(this))) {
                    int n = 0;
                    while (n < BallState.getHistory(this).length) {
                        BallState.getHistory(this)[n] = SampleAccessors.nextSample();
                        ++n;
                    }
                    this.cooldown = SampleAccessors.nextSample();
                    this.active = true;
                    this.flipped = BallState.getBonus(this) != 0;
                    this.bonus = 0;
                    break label2;
                }
                if (BallState.isActive(this)) {
                    this.hitCount = BallState.getHitCount(this) + 1;
                    if (BallState.getHitCount(this) > 5 && BallState.getCooldown(this) == SampleAccessors.nextSample() && !BallState.isFlipped(this)) {
                        this.cooldown = -1000;
                    }
                    int n = SampleAccessors.nextSample() - BallState.getHistory(this)[0];
                    if (n != 0 && BallState.getDirection(this) != -1) {
                        this.direction = -1;
                    }
                    // shift the history one slot back before storing the newest value
                    int n2 = BallState.getHistory(this).length - 1;
                    while (n2 > 0) {
                        BallState.getHistory(this)[n2] = BallState.getHistory(this)[n2 - 1];
                        --n2;
                    }
                    BallState.getHistory(this)[0] = SampleAccessors.nextSample();
                    this.targetPosition = StaticGuards.getCurrentValue(this) - n;
                    if (StaticGuards.getCurrentValue(this) < 0) {
                        this.targetPosition = 0;
                    }
                    if (StaticGuards.getCurrentValue(this) > Accessors.getMaxPosition(this)) {
                        this.targetPosition = Accessors.getMaxPosition(this);
                    }
                    this.currentPosition = ByteReader.getTargetPosition(this) - (ByteReader.getTargetPosition(this) >= 0 ? (ByteReader.getTargetPosition(this) <= Accessors.getMaxPosition(this) ? n : n / 2) : n / 2);
                }
            }
        }
        if (Draw.isPointerReleased() && BallState.isActive(this)) {
            int current = SampleAccessors.nextSample();
            int previous = BallState.getHistory(this)[0];
            GameState.touchMode = false;
            if (GuardedAccessors.abs(current - previous) < 20 && GuardedAccessors.abs(SampleAccessors.nextSample() - BallState.getCooldown(this)) < 20 && !BallState.isFlipped(this) && ByteReader.isHoldPending()) {
                this.bonus = 0;
                this.targetPosition = ByteReader.getTargetPosition(this);
                this.cooldown = -1000;
                this.hitCount = 0;
            } else if (BallState.getDirection(this) != -1 && BallState.getHitCount(this) > 5) {
                this.hitCount = 0;
            } else if (BallState.getDirection(this) == -1 && !BallState.isFlipped(this)) {
                if (ByteReader.getTargetPosition(this) < 0) {
                    this.targetPosition = 0;
                } else if (ByteReader.getTargetPosition(this) > Accessors.getMaxPosition(this)) {
                    this.targetPosition = Accessors.getMaxPosition(this);
                } else {
                    int n = SampleAccessors.nextSample() - BallState.getHistory(this)[0] + (BallState.getHistory(this)[0] - BallState.getHistory(this)[1]) + (BallState.getHistory(this)[1] - BallState.getHistory(this)[2]);
                    n = n > 10 ? 10 : (n < -10 ? -10 : 0);
                    this.bonus = -n * 100;
                }
            }
            this.active = false;
            this.hitCount = 0;
            GameState.touchMode = false;
        }
    }

    /**
     * Runs two independent steps: applying and decaying the bonus, then easing `currentPosition`
     * toward `targetPosition`. Both are skipped while a drag is active.
     */
    public final void recalculate() {
        if (BallState.getBonus(this) != 0 && !BallState.isActive(this)) {
            // The position advances by `bonus / 100`, unless `getCurrentValue` is out of range, in
            // which case it is clamped to 0 or `getMaxPosition`.
            this.targetPosition = StaticGuards.getCurrentValue(this) + BallState.getBonus(this) / 100;
            if (StaticGuards.getCurrentValue(this) < 0) {
                this.targetPosition = 0;
            } else if (StaticGuards.getCurrentValue(this) > Accessors.getMaxPosition(this)) {
                this.targetPosition = Accessors.getMaxPosition(this);
            } else {
                this.currentPosition = StaticGuards.getCurrentValue(this);
            }
            // Integer decay by 9/10 truncates toward zero, so 150 goes to 135, 121, 108, 97. Any
            // magnitude under 100 is then cleared to 0, which ends the bonus.
            this.bonus = BallState.getBonus(this) * 9 / 10;
            if (BallState.getBonus(this) < 100 && BallState.getBonus(this) > -100) {
                this.bonus = 0;
            }
        }
        if (ByteReader.getTargetPosition(this) != StaticGuards.getCurrentValue(this) && !BallState.isActive(this)) {
            // Subtraction binds before the shift, so the gap is multiplied by 4. With 4 fractional
            // bits in `phase`, each call moves about a quarter of the gap.
            this.offset = StaticGuards.getCurrentValue(this) - ByteReader.getTargetPosition(this) << 2;
            this.phase = BallState.getPhase(this) + BallState.getOffset(this);
            // Example: a gap of 10 gives offset 40 and phase 40. 40 >> 4 = 2 moves
            // `currentPosition` to target + 2, and the remainder 8 is carried to the next call.
            this.currentPosition = ByteReader.getTargetPosition(this) + (BallState.getPhase(this) >> 4);
            this.phase = BallState.getPhase(this) & 0xF;
        }
    }
}
