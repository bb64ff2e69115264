package unnamed;

import com.oblano.ByteReader;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.PositionReader;

public final class MessagePage extends BasePage {

    public int delay = -5;
    public int count;
    public Widget current;
    private int statElapsed = 0;
    private Chunk imprv_c;
    private TileSet screen;

    public final void update() {
        if (StaticGuards.getState(this) >= 0) {
            if (Draw.getTimer(this) > 0) {
                // While a timer runs, count trails it by one; on the last tick (timer 1) it is
                // held at 20 or the page restarts.
                count = Draw.getTimer(this) - 1;
                if (Draw.getTimer(this) == 1) {
                    // Keep the timer running while an entry or a selection is still pending
                    if (EntryUtil.getEntry() != null || GuardedAccessors.getSelection() != null)
                        count = 20;
                    else
                        Draw.restart(this);
                }
            }

            switch (StaticGuards.getState(this)) {

                case 0:
                    if (GuardedAccessors.getPhase(this) == -4 || GuardedAccessors.getPhase(this) == -2) {
                        statElapsed = getElapsed(this) + 1;
                        if (EntryUtil.getEntry() != null) {
                            GuardedAccessors.clearSelection();
                            // A count of -1 overrides the 20 set above when an entry is pending in
                            // this phase.
                            count = -1;
                        }
                        if (EntryLookup.getEntryAt(ByteReader.currentTime()) == null && getElapsed(this) > 10) {
                            // Phase -4 yields delay -3 and phase -2 yields delay -1; this fires
                            // only after more than 10 elapsed ticks with no entry at the current
                            // time.
                            delay = GuardedAccessors.getPhase(this) + 1;
                            Draw.restart(this);
                        }
                    }

                    if (GuardedAccessors.getPhase(this) == -3) {
                        if (EntryUtil.getEntry() != null) {
                            GuardedAccessors.clearSelection();
                        }
                        // The selection is cleared every tick while an entry exists, but elapsed
                        // time keeps counting regardless.
                        statElapsed = getElapsed(this) + 1;
                        if (getElapsed(this) > 60) {
                            // After more than 60 ticks, delay becomes -2 and statElapsed resets to
                            // 0.
                            delay = GuardedAccessors.getPhase(this) + 1;
                            Draw.restart(this);
                            statElapsed = 0;
                        }
                    }

                    // Close once the current position is within 10 of the target on both axes
                    if (GuardedAccessors.getPhase(this) == 5 && GuardedAccessors.getTarget(this) != null
                            && GuardedAccessors.absolute(GuardedAccessors.toRow(ByteReader.currentTime())
                            - Draw.getX(GuardedAccessors.getTarget(this))) < 10
                            && GuardedAccessors.absolute(PositionReader.toCol(ByteReader.currentTime())
                            - GuardedAccessors.getPos(GuardedAccessors.getTarget(this))) < 10) {
                        // current is cleared before dismissal, so nothing still refers to the
                        // closed widget.
                        current = null;
                        FieldAccessors.dismiss(this);
                        Draw.restart(this);
                    }
                    break;

                case 2:
                    if (!GuardedAccessors.moverId(Draw.getEventHandler()) && GuardedAccessors.getPhase(this) == 10) {
                        delay = 9;
                    }
                    break;

                case 5:
                    if (GuardedAccessors.getPhase(this) == 0) {
                        statElapsed = getElapsed(this) + 1;
                        if (getElapsed(this) >= 20) {
                            // Fires from the 20th tick on (>= rather than >), giving delay 1.
                            delay = GuardedAccessors.getPhase(this) + 1;
                            Draw.restart(this);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Maps a state and phase pair to a status code; every unlisted pair falls through to -1.
     */
    public final int getStatus() {
        switch (StaticGuards.getState(this)) {
            case 1:
                if (GuardedAccessors.getPhase(this) == 9)
                    return 0;
                break;
            case 2:
                if (GuardedAccessors.getPhase(this) == 4)
                    return 0;
                if (GuardedAccessors.getPhase(this) == 9)
                    return 1;
                if (GuardedAccessors.getPhase(this) == 10)
                    return 4;
                break;
            case 3:
                if (GuardedAccessors.getPhase(this) == 4)
                    return 0;
                break;
            case 6:
                if (GuardedAccessors.getPhase(this) == 2)
                    return 0;
                break;
            default:
                break;
        }
        return -1;
    }
}
