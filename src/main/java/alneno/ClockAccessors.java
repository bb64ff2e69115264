package alneno;

import unnamed.Sprite3;


public class ClockAccessors {
    public static int clockGuard() {
        return 1;
    }

    public static void resetClip(Object renderer) {
        ColorBridge.resetClip(renderer);
    }

    public static int displayModeOf(Object o) {
        return ((Sprite3) o).stage;
    }

    public static int tick() {
        return unnamed.GameState.frameIndex;
    }

    public static byte activeMode() {
        return unnamed.GameState.modeIndex;
    }
}
