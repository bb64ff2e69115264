package com.oblano;

import unnamed.GameState;

public class Globals {
    public static int guard() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static boolean[] getKeys() {
        return GameState.keyStates;
    }

    public static short[] getIndices(Object o) {
        return ((unnamed.Unit2) o).codes;
    }

    public static unnamed.TrackInfo spriteOf(int id) {
        return unnamed.Mob.toColIndex(id);
    }

    public static String getLabelId() {
        return unnamed.ResetAction.menuText;
    }

    public static void bindBall(Object list, Object widget) {
        ((unnamed.ObjectList) list).add(widget);
    }

    public static unnamed.ImageAsset getSelectorImage() {
        return unnamed.SkinRenderer.cursorImage;
    }

    public static unnamed.ImageAsset getRightImage() {
        return unnamed.Unit.rightPanel;
    }
}
