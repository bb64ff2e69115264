package com.oblano;

import unnamed.BitmapFont;
import unnamed.GameState;
import unnamed.TileSet;
import unnamed.Widget;

public class DialogModule {

    public static byte tagOf(Object o) {
        return ((Widget) o).subtype;
    }

    public static boolean isPointerDown() {
        return GameState.dialogModel != null;
    }

    public static boolean isPointerHeld() {
        return GameState.dragActive;
    }

    public static int heightOf(Object o) {
        return ((TileSet) o).cellHeight;
    }

    public static int lineHeight() {
        return BitmapFont.getLineHeight(BitmapFont.fontMain);
    }

    public static boolean hasSkin() {
        return BitmapFont.fontButton != null;
    }

    public static BitmapFont getSkin() {
        return BitmapFont.fontButton;
    }
}
