package alneno;

import unnamed.SkinRenderer;

public class Display {

    public static int clamp(int value, int max, boolean wrap) {
        return SkinRenderer.clampRange(value, max, wrap);
    }
}
