/*
 * Tracks a clamped level that moves by momentum, a target that eases toward it, a selected index
 * and a three-slot sample history. update is the only instance method and does all the work in one
 * call: it applies and decays rate, eases target toward level, steps index on key flags, runs a
 * capture phase while paused, ends it on Draw.isArmed, decays kick and counts mode down to
 * activate the entry of source at index. Each static accessor casts its Object argument to
 * PlayerState and returns one field only when a probe from another class passes a sign test, else
 * 0, false or null. update reads fields through these accessors but assigns them directly.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;
import alneno.DataAccessors;
import alneno.StaticGuards;
import alneno.FieldAccessors;

/**
 * Holds mutable state and is not synchronized, so update and the accessors must run on one thread.
 */
public final class PlayerState {
    private int elapsed;
    private int limit;
    private int phase;
    /**
     * Three most recent samples, newest at slot 0; the capture code shifts them toward the end.
     */
    private int[] history = new int[3];
    private int delta;
    /**
     * Eased copy of level; read back through StaticGuards.getTarget, so it is public.
     */
    public int target;
    private int rate;
    private int lap;
    private int factor;
    private boolean paused;
    private boolean flag;
    private int level;
    private int note;
    private int mode;
    private int gain;
    private int hold;
    private int count;
    private int kick;
    /**
     * Fractional remainder of the easing step, kept within 0..15.
     */
    private int scratch;
    private ObjectList source;
    /**
     * Selected entry in source; -1 means no entry is selected, and key steps wrap it within
     * 0..factor-1.
     */
    public int index;
    private Widget pending = null;

    /**
     * Sets only the nine given fields; phase, level, rate, note, mode, kick, lap, scratch and the
     * flags start at 0 or false.
     */
    public PlayerState(int gain, int hold, int count, int elapsed, int delta, int factor, int limit,
            int index, ObjectList source) {
        this.gain = gain;
        this.hold = hold;
        this.count = count;
        this.elapsed = elapsed;
        this.delta = delta;
        this.factor = factor;
        this.index = index;
        this.limit = limit;
        this.source = source;
    }

    /**
     * The cast assumes o is a PlayerState; any other non-null object throws ClassCastException
     * when the guard passes.
     */
    public static int getPhase(Object o) {
        int result;
        if (Draw.guardValue() > 0)
            result = ((PlayerState) o).phase;
        else
            result = 0;
        return result;
    }

    public static int getDelta(Object o) {
        int result;
        if (ByteReader.probe() <= 0)
            result = ((PlayerState) o).delta;
        else
            result = 0;
        return result;
    }

    public static int getLevel(Object o) {
        int result;
        if (StringDecoder.probeAlt() < 0)
            result = ((PlayerState) o).level;
        else
            result = 0;
        return result;
    }

    public static int getKick(Object o) {
        int result;
        if (StaticGuards.probeCount() > 0)
            result = ((PlayerState) o).kick;
        else
            result = 0;
        return result;
    }

    public static int getHold(Object o) {
        int result;
        if (EntryUtil.probeE() < 0)
            result = ((PlayerState) o).hold;
        else
            result = 0;
        return result;
    }

    /**
     * Returns the live array, not a copy, so callers that write into it change this state, as
     * update does.
     */
    public static int[] getHistory(Object o) {
        int[] result;
        if (FieldAccessors.probeD() > 0)
            result = ((PlayerState) o).history;
        else
            result = null;
        return result;
    }

    public static int getMode(Object o) {
        int result;
        if (DataAccessors.probeA() <= 0)
            result = ((PlayerState) o).mode;
        else
            result = 0;
        return result;
    }

    public static boolean isPaused(Object o) {
        boolean result;
        if (Draw.guardValue() >= 0)
            result = ((PlayerState) o).paused;
        else
            result = false;
        return result;
    }

    public static int getElapsed(Object o) {
        int result;
        if (DataAccessors.probeA() <= 0)
            result = ((PlayerState) o).elapsed;
        else
            result = 0;
        return result;
    }

    public static int getRate(Object o) {
        int result;
        if (GuardedAccessors.probeB() > 0)
            result = ((PlayerState) o).rate;
        else
            result = 0;
        return result;
    }

    public static ObjectList getSource(Object o) {
        ObjectList result;
        if (ByteReader.probe() < 0)
            result = ((PlayerState) o).source;
        else
            result = null;
        return result;
    }

    public static int getLimit(Object o) {
        int result;
        if (StringDecoder.probeAlt() <= 0)
            result = ((PlayerState) o).limit;
        else
            result = 0;
        return result;
    }

    public static int getGain(Object o) {
        int result;
        if (EntryUtil.probeE() <= 0)
            result = ((PlayerState) o).gain;
        else
            result = 0;
        return result;
    }

    public static int getFactor(Object o) {
        int result;
        if (EntryUtil.probeE() < 0)
            result = ((PlayerState) o).factor;
        else
            result = 0;
        return result;
    }

    public static int getScratch(Object o) {
        int result;
        if (FieldAccessors.probeD() > 0)
            result = ((PlayerState) o).scratch;
        else
            result = 0;
        return result;
    }

    public static boolean isFlag(Object o) {
        boolean result;
        if (ByteReader.probe() <= 0)
            result = ((PlayerState) o).flag;
        else
            result = false;
        return result;
    }

    public static int getLap(Object o) {
        int result;
        if (Accessors.probeC() > 0)
            result = ((PlayerState) o).lap;
        else
            result = 0;
        return result;
    }

    public static int getCount(Object o) {
        int result;
        if (GuardedAccessors.probeB() > 0)
            result = ((PlayerState) o).count;
        else
            result = 0;
        return result;
    }

    public static int getNote(Object o) {
        int result;
        if (Draw.guardValue() > 0)
            result = ((PlayerState) o).note;
        else
            result = 0;
        return result;
    }

    /**
     * Should run once per tick, since the rate decay, the easing and the lap, kick and mode
     * countdowns each advance one step per call.
     */
    public final void update() {
        // Apply the remaining rate to the level and let it decay.
        if (getRate(this) != 0 && !isPaused(this)) {
            // Rate is kept in hundredths, so rate 250 adds 2 to level and then decays to 225; once
            // it falls within -99..99 it is zeroed to stop drift.
            level = getLevel(this) + getRate(this) / 100;
            if (getLevel(this) < 0) {
                level = 0;
            } else if (getLevel(this) > getLimit(this)) {
                level = getLimit(this);
            } else {
                // target only follows level here when level stayed in range; a clamped level is
                // left for the easing step to reach.
                target = getLevel(this);
            }
            rate = getRate(this) * 9 / 10;
            if (getRate(this) < 100 && getRate(this) > -100)
                rate = 0;
        }
        // Move the target toward the level, keeping the fractional remainder in scratch.
        if (StaticGuards.getTarget(this) != getLevel(this) && !isPaused(this)) {
            // Fixed-point easing: level 10, target 0, scratch 0 gives phase 40, scratch 40, target
            // 2 and scratch 8, so target closes about a quarter of the gap per call.
            phase = (getLevel(this) - StaticGuards.getTarget(this)) << 2;
            scratch = getScratch(this) + getPhase(this);
            target = StaticGuards.getTarget(this) + (getScratch(this) >> 4);
            scratch = getScratch(this) & 15;
        }
        boolean advanced = false;
        if (Draw.getKeyFlags()[2] || Draw.getKeyFlags()[4]) {
            advanced = true;
            // Flags 2 or 4 step back and wrap to factor-1; flags 8 or 6 step forward and wrap to
            // 0; the bits are then set through ObjectAccessors.setBit.
            index = FieldAccessors.getIndex(this) - 1;
            if (FieldAccessors.getIndex(this) < 0)
                index = getFactor(this) - 1;
            ObjectAccessors.setBit(2);
            ObjectAccessors.setBit(4);
        } else if (Draw.getKeyFlags()[8] || Draw.getKeyFlags()[6]) {
            advanced = true;
            index = FieldAccessors.getIndex(this) + 1;
            if (FieldAccessors.getIndex(this) > getFactor(this) - 1)
                index = 0;
            ObjectAccessors.setBit(6);
            ObjectAccessors.setBit(8);
        }
        if (advanced) {
            // Places level so entry index is shown: index 2, delta 30, elapsed 40 gives 3*30-20 =
            // 70, then clamped to 0..limit; only at the first or last entry is target snapped at
            // once.
            level = (FieldAccessors.getIndex(this) + 1) * getDelta(this)
                    - getElapsed(this) / 2;
            if (getLevel(this) > getLimit(this))
                level = getLimit(this);
            if (getLevel(this) < 0)
                level = 0;
            if (FieldAccessors.getIndex(this) == getFactor(this) - 1
                    || FieldAccessors.getIndex(this) == 0)
                target = getLevel(this);
        }

        // Activates the entry at index: one whose data is null is applied through its holder, or
        // inserted under a new id when it has none.
        if (GuardedAccessors.getFlags()[5] && getSource(this) != null) {
            Widget current = (Widget) EntryUtil.getEntry(getSource(this),
                    FieldAccessors.getIndex(this));
            if (current != null) {
                if (DataAccessors.getData(current) == null) {
                    if (StaticGuards.getHolder(current) != null)
                        EntryUtil.applyEntry(StaticGuards.getHolder(current),
                                StaticGuards.getIndex(current),
                                Accessors.getSlots(current));
                    else
                        FieldAccessors.insertEntry(FieldAccessors.nextId(), StaticGuards.getIndex(current),
                                Accessors.getSlots(current));
                }
                ObjectAccessors.refresh();
                Draw.resetFlags();
            }
        }
        if (Accessors.canRun()) {
            // Starts a capture when not paused and isInside accepts gain, hold, count and elapsed;
            // flag records whether momentum was still running, and rate is stopped.
            if (!isPaused(this) && GuardedAccessors.isInside(getGain(this), getHold(this), getCount(this), getElapsed(this))) {
                for (int i = 0; i < getHistory(this).length; i++)
                    getHistory(this)[i] = StaticGuards.readSample();
                note = StaticGuards.readSample();
                paused = true;
                flag = getRate(this) != 0;
                rate = 0;
            } else if (isPaused(this)) {
                lap = getLap(this) + 1;
                // After more than five paused calls with the sample back at note and no momentum
                // at start, note gets -1000 so this fires once, and index is computed from the
                // sample position; delta must be nonzero here, because integer division by zero
                // throws.
                if (getLap(this) > 5 && getNote(this) == StaticGuards.readSample() && !isFlag(this)) {
                    note = -1000;
                    index = (getLevel(this) + StaticGuards.readSample() - getHold(this)) / getDelta(this);
                }
                int difference = StaticGuards.readSample() - getHistory(this)[0];
                // Any change in the sample drops the selection to -1.
                if (difference != 0 && FieldAccessors.getIndex(this) != -1) {
                    index = -1;
                }
                for (int i = getHistory(this).length - 1; i > 0; i--)
                    getHistory(this)[i] = getHistory(this)[i - 1];
                getHistory(this)[0] = StaticGuards.readSample();
                // level moves against the sample change and is clamped to 0..limit.
                level = getLevel(this) - difference;
                if (getLevel(this) < 0) {
                    level = 0;
                }
                if (getLevel(this) > getLimit(this)) {
                    level = getLimit(this);
                }
                // Outside the range the target follows at half speed.
                int scale = difference;
                if (StaticGuards.getTarget(this) >= 0 && StaticGuards.getTarget(this) <= getLimit(this)) {
                    scale = difference;
                } else {
                    // While target is outside 0..limit it moves by half the change, e.g. a change
                    // of 9 moves it by 4.
                    scale = difference / 2;
                }
                target = StaticGuards.getTarget(this) - scale;
            }
        }
        if (Draw.isArmed() && isPaused(this)) {
            int sample = StaticGuards.readSample();
            int previous = getHistory(this)[0];
            GameState.touchMode = false;
            // Ends the capture: a release within 20 of both the last sample and note, without
            // momentum at start, settles level on target, selects the entry under the sample and
            // sets mode 5 to delay activation.
            if (GuardedAccessors.absValue(sample - previous) < 20 &&
                    GuardedAccessors.absValue(StaticGuards.readSample() - getNote(this)) < 20 && !isFlag(this)) {
                rate = 0;
                level = StaticGuards.getTarget(this);
                note = -1000;
                index = (getLevel(this) + StaticGuards.readSample() - getHold(this)) / getDelta(this);
                lap = 0;
                mode = 5;
            } else if (FieldAccessors.getIndex(this) != -1 && getLap(this) > 5) {
                lap = 0;
                // mode 1 is decremented to 0 later in this same call, so the selected entry
                // activates at once.
                mode = 1;
            } else if (FieldAccessors.getIndex(this) == -1 && !isFlag(this)) {
                if (StaticGuards.getTarget(this) < 0) {
                    level = 0;
                } else if (StaticGuards.getTarget(this) > getLimit(this)) {
                    level = getLimit(this);
                } else {
                    // The three differences telescope to sample minus history[2]; a total of 15
                    // clamps to 10 and gives rate -1000, while any total within -10..10 gives 0
                    // and no momentum.
                    int velocity = ((StaticGuards.readSample() - getHistory(this)[0]) +
                            (getHistory(this)[0] - getHistory(this)[1]) +
                            (getHistory(this)[1] - getHistory(this)[2]));
                    if (velocity > 10) {
                        velocity = 10;
                    } else if (velocity < -10) {
                        velocity = -10;
                    } else {
                        velocity = 0;
                    }
                    rate = -(velocity) * 100;
                }
            }
            paused = false;
            lap = 0;
            GameState.touchMode = false;
        }
        if (getKick(this) != 0) {
            // kick halves each call; a negative result is cleared, so -3 becomes -2 and then 0.
            kick = getKick(this) >> 1;
            if (getKick(this) < 0) {
                kick = 0;
            }
        }
        if (getMode(this) > 0) {
            // mode 5 from the release branch drops to 4 in the same call and reaches 0 four calls
            // later, which runs the activation below once when index is not negative.
            mode = getMode(this) - 1;
            if (getMode(this) == 0 && FieldAccessors.getIndex(this) >= 0) {
                if (getSource(this) != null) {
                    Widget widget = (Widget) EntryUtil.getEntry(getSource(this),
                            FieldAccessors.getIndex(this));
                    if (widget != null) {
                        if (DataAccessors.getData(widget) == null) {
                            if (StaticGuards.getHolder(widget) != null)
                                EntryUtil.applyEntry(StaticGuards.getHolder(widget),
                                        StaticGuards.getIndex(widget),
                                        Accessors.getSlots(widget));
                            else
                                FieldAccessors.insertEntry(FieldAccessors.nextId(), StaticGuards.getIndex(widget),
                                        Accessors.getSlots(widget));
                        }
                        ObjectAccessors.refresh();
                        Draw.resetFlags();
                    }
                }
                ObjectAccessors.refresh();
                Draw.resetFlags();
                // Besides refreshing, locks input and turns off GameState.scrollActive after the
                // activation.
                GameState.inputLocked = true;
                GameState.scrollActive = false;
            }
        }
    }

}
