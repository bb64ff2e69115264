package unnamed;

/**
 * State of the automatic play clock: the two modes the system menu switches on and off (muted and
 * ready) and the countdown that GameState.tick runs down while the clock is active.
 */
public final class ClockHolder {
    public static boolean muted;
    public static boolean ready;
    public static int countdown;
    public static boolean active;

    /**
     * GameState makes one at start-up: both modes start off and no countdown is running.
     */
    public ClockHolder() {
        muted = false;
        ready = false;
        countdown = 0;
        active = false;
    }
}
