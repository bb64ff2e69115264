package com.oblano;

public class DrawStatus {
    public static int getLabelFlag() {
        return 1;
    }

    public static boolean isDrawing() {
        return unnamed.StringTable2.initialized;
    }
}
