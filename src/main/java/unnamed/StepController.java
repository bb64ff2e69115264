/*
 * Drives a short, timed page and charge animation on a Unit. setMode selects a pattern and, for
 * the generic pattern, stores a delay and an active flag. step is then called once per tick and
 * reads the unit's cursor time to set its pageCount and charge. It resets the unit's mode,
 * pageCount, boundsLeft and charge to 0 when the pattern ends. Modes 3, 4, 9, 12, 13, 14 and 15
 * have their own timings in step, and every other mode uses the delay and active values that
 * setMode stored.
 */
package unnamed;

import com.oblano.StringDecoder;

import alneno.FieldAccessors;
import alneno.GuardedAccessors;

public final class StepController {
    /**
     * Pattern selector read back through getMode, which returns 0 when its guard test fails.
     */
    private int mode;
    /**
     * Tick count of the generic pattern's first phase. It stays at 0 until setMode picks a mode
     * listed there.
     */
    private int delay;
    /**
     * Swaps which of pageCount 4 and 5 shows in each phase of the generic pattern.
     */
    private boolean active;

    public StepController() {
        super();
        this.mode = 0;
        this.active = false;
    }

    public static int getDelay(final Object target) {
        return ((StringDecoder.guard() <= 0) ? ((StepController)target).delay : 0);
    }

    public static int getMode(final Object target) {
        return ((GuardedAccessors.guard() < 0) ? ((StepController)target).mode : 0);
    }

    public static boolean isActive(final Object target) {
        return (FieldAccessors.guard() >= 0) && ((StepController)target).active;
    }

    public final void setMode(final int value) {
        this.mode = value;
        // active is cleared first, so only modes 6, 10, 11 and 16 leave it set.
        this.active = false;
        final int n = getMode(this);
        // The switch reads mode through getMode, so a failing guard selects the case-0 delay of 4.
        // Modes with no case here keep the previous delay.
        switch (n) {
            case 0: {
                this.delay = 4;
                return;
            }
            case 1: {
                this.delay = 6;
                return;
            }
            case 7: {
                this.delay = 16;
                return;
            }
            case 10: {
                this.delay = 22;
                this.active = true;
                return;
            }
            case 11: {
                this.delay = 11;
                this.active = true;
                return;
            }
            case 2: {
                this.delay = 12;
                return;
            }
            case 8: {
                this.delay = 10;
                return;
            }
            case 6: {
                this.delay = 30;
                this.active = true;
                return;
            }
            case 5: {
                this.delay = 8;
                return;
            }
            case 16: {
                this.delay = 6;
                this.active = true;
                return;
            }
        }
    }

    /**
     * Any branch may call addCursorTime, so later reads in the same tick see the advanced time,
     * and burst is always set from the final value.
     */
    public final void step(final Unit unit) {
        final int n = getMode(this);
        switch (n) {
            case 9: {
                // Mode 9 holds pageCount 4, or 5 at unit stage 3, with charge 4 until cursor time
                // 30, then resets.
                if (FieldAccessors.getCursorTime(unit) < 30) {
                    unit.pageCount = 4;
                    if (FieldAccessors.getUnitStage(unit) == 3) {
                        unit.pageCount = 5;
                    }
                    unit.charge = 4;
                }
                else {
                    unit.mode = 0;
                    unit.pageCount = 0;
                    unit.boundsLeft = 0;
                    unit.charge = 0;
                }
                break;
            }
            case 12: {
                // Mode 12 changes nothing before time 30 and only resets after that.
                if (FieldAccessors.getCursorTime(unit) >= 30) {
                    unit.mode = 0;
                    unit.pageCount = 0;
                    unit.boundsLeft = 0;
                    unit.charge = 0;
                    break;
                }
                break;
            }
            case 13: {
                // Mode 13 stays at page 5 before time 12. Times 12 and 13 give charge 4 and 5.
                // From 14 to 29 even times add a tick and show page 5 while odd ones show charge 7
                // on page 4. It resets at 30.
                if (FieldAccessors.getCursorTime(unit) < 12) {
                    unit.pageCount = 5;
                    unit.charge = 4;
                }
                else if (FieldAccessors.getCursorTime(unit) < 30) {
                    if (FieldAccessors.getCursorTime(unit) < 14) {
                        unit.charge = FieldAccessors.getCursorTime(unit) - 8;
                        unit.pageCount = 4;
                    }
                    else if (FieldAccessors.getCursorTime(unit) % 2 == 0) {
                        FieldAccessors.addCursorTime(unit, 1);
                        unit.charge = 4;
                        unit.pageCount = 5;
                    }
                    else {
                        unit.charge = 7;
                        unit.pageCount = 4;
                    }
                }
                else {
                    unit.mode = 0;
                    unit.pageCount = 0;
                    unit.boundsLeft = 0;
                    unit.charge = 0;
                }
                break;
            }
            case 15: {
                // Mode 15 stays at page 5 with charge 4; from time 12 on, each tick adds an extra
                // tick, which shortens the hold.
                if (FieldAccessors.getCursorTime(unit) < 26) {
                    unit.pageCount = 5;
                    unit.charge = 4;
                    if (FieldAccessors.getCursorTime(unit) >= 12) {
                        FieldAccessors.addCursorTime(unit, 1);
                    }
                }
                else if (FieldAccessors.getCursorTime(unit) < 30) {
                    // Charge is the time minus 22, so times 26 to 29 give 4 to 7, with the cap at
                    // 7 as a bound.
                    unit.charge = FieldAccessors.getCursorTime(unit) - 22;
                    unit.pageCount = 4;
                    if (FieldAccessors.getCharge(unit) > 7) {
                        unit.charge = 7;
                    }
                }
                else {
                    unit.mode = 0;
                    unit.pageCount = 0;
                    unit.boundsLeft = 0;
                    unit.charge = 0;
                }
                break;
            }
            case 3: {
                // Mode 3 holds for 2 ticks, then adds a tick and sets charge to time plus 2; a
                // time of 3 gives charge 5. It ends once time reaches 6.
                if (FieldAccessors.getCursorTime(unit) < 2) {
                    unit.pageCount = 5;
                    unit.charge = 4;
                }
                else {
                    FieldAccessors.addCursorTime(unit, 1);
                    unit.charge = FieldAccessors.getCursorTime(unit) + 2;
                    if (FieldAccessors.getCursorTime(unit) < 6) {
                        unit.pageCount = 4;
                    }
                    else {
                        unit.mode = 0;
                        unit.pageCount = 0;
                        unit.boundsLeft = 0;
                        unit.charge = 0;
                    }
                }
                break;
            }
            case 4: {
                // Mode 4 holds page 4 until time 4, then adds a tick, sets charge to the time,
                // shows page 5 and ends at 10.
                if (FieldAccessors.getCursorTime(unit) < 4) {
                    unit.pageCount = 4;
                    unit.charge = 4;
                }
                else {
                    FieldAccessors.addCursorTime(unit, 1);
                    unit.charge = FieldAccessors.getCursorTime(unit);
                    if (FieldAccessors.getCursorTime(unit) < 10) {
                        unit.pageCount = 5;
                    }
                    else {
                        unit.mode = 0;
                        unit.pageCount = 0;
                        unit.boundsLeft = 0;
                        unit.charge = 0;
                    }
                }
                break;
            }
            case 14: {
                // At unit stage 3, mode 14 follows mode 3's timing; otherwise it follows mode 4's
                // but ends at 8 instead of 10.
                if (FieldAccessors.getUnitStage(unit) == 3) {
                    if (FieldAccessors.getCursorTime(unit) < 2) {
                        unit.pageCount = 5;
                        unit.charge = 4;
                    }
                    else {
                        FieldAccessors.addCursorTime(unit, 1);
                        unit.charge = FieldAccessors.getCursorTime(unit) + 2;
                        if (FieldAccessors.getCursorTime(unit) < 6) {
                            unit.pageCount = 4;
                        }
                        else {
                            unit.mode = 0;
                            unit.pageCount = 0;
                            unit.boundsLeft = 0;
                            unit.charge = 0;
                        }
                    }
                }
                else if (FieldAccessors.getCursorTime(unit) < 4) {
                    unit.pageCount = 4;
                    unit.charge = 4;
                }
                else {
                    FieldAccessors.addCursorTime(unit, 1);
                    unit.charge = FieldAccessors.getCursorTime(unit);
                    if (FieldAccessors.getCursorTime(unit) < 8) {
                        unit.pageCount = 5;
                    }
                    else {
                        unit.mode = 0;
                        unit.pageCount = 0;
                        unit.boundsLeft = 0;
                        unit.charge = 0;
                    }
                }
                break;
            }
            default: {
                // The generic pattern holds charge 4 for delay ticks. After that it adds a tick,
                // shows the other page and ends at delay plus 4.
                if (FieldAccessors.getCursorTime(unit) < getDelay(this)) {
                    unit.pageCount = 4;
                    if (isActive(this)) {
                        unit.pageCount = 5;
                    }
                    unit.charge = 4;
                    if (FieldAccessors.getCharge(unit) > 4) {
                        unit.charge = 4;
                    }
                }
                else {
                    FieldAccessors.addCursorTime(unit, 1);
                    // The offset makes charge start near 4 after the hold. With delay 6 (mode 1) a
                    // time of 7 gives 7 - 2 = 5 on page 5, and the pattern resets once time
                    // reaches 10.
                    unit.charge = FieldAccessors.getCursorTime(unit) - (getDelay(this) - 4);
                    if (FieldAccessors.getCursorTime(unit) < getDelay(this) + 4) {
                        unit.pageCount = 5;
                        if (isActive(this)) {
                            unit.pageCount = 4;
                        }
                    }
                    else {
                        unit.mode = 0;
                        unit.pageCount = 0;
                        unit.boundsLeft = 0;
                        unit.charge = 0;
                    }
                }
                break;
            }
        }
        unit.burst = FieldAccessors.getCursorTime(unit) + 1;
    }
}
