package alneno;

import unnamed.GameState;
import unnamed.SpriteAnimator;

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

    public static void init() {
        SpriteAnimator._cinitclone();
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
