package com.oblano;

import unnamed.GameState;
import unnamed.SkinRenderer;
import unnamed.TileRenderer;
import unnamed.Widget;

public class SoftkeyBridge {

    public static void consumeKey(int key) {
        GameState.clearKeyState(key);
    }

    public static void drawShadowBox(Object renderer, int x, int y, int width, int height, int style) {
        SkinRenderer.drawWell((TileRenderer) renderer, x, y, width, height, style);
    }

    public static void drawSlotIcon(Object o, Object renderer, int x, int y) {
        ((Widget) o).draw((TileRenderer) renderer, x, y);
    }

    public static Widget getCenterSlot(Object o) {
        return ((SkinRenderer) o).centerSlot;
    }

    public static int getCornerSize() {
        return SkinRenderer.frameIndex;
    }

    public static int getSlotHeight() {
        return Widget.defaultHeight;
    }

    public static boolean isTouchLayout() {
        return GameState.touchScreen;
    }
}
