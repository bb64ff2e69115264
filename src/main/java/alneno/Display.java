package alneno;

import unnamed.SkinRenderer;
import unnamed.GameState;

public class Display {

    public static int clamp(int value, int max, boolean wrap) {
        return SkinRenderer.clampRange(value, max, wrap);
    }

    public static int pointerY() {
        return GameState.pointerY;
    }

    public static int viewHeight() {
        return GameState.screenHeight;
    }
}
