package alneno;

import unnamed.GameState;

public class Clock {
    public static int checkLevelD() {
        return -1;
    }

    public static int guard() {
        return 1;
    }

    public static int ticks() {
        return GameState.frameIndex;
    }
}
