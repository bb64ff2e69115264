package com.oblano;

import unnamed.ObjectList;

public class GameResources {
    public static int flag() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void addItem(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static String[][] getStyleNames() {
        return unnamed.ResetAction.eyePairs;
    }

    public static int getPosX(Object o) {
        return ((unnamed.Unit) o).bodyX;
    }

    public static byte getDirection(Object o) {
        return ((unnamed.Unit) o).direction;
    }

    public static boolean[] getPressedKeys() {
        return unnamed.GameState.keyStates;
    }

    public static void showMessage(String s) {
        unnamed.GameState.showMessage(s);
    }

    public static void switchTo(Object o) {
        ((unnamed.MenuScreen) o).reset();
    }

    public static int getHairIndex(Object o) {
        return ((unnamed.Unit) o).baseFrame;
    }

    public static int getColor(Object o) {
        return ((unnamed.Unit) o).getColorIndex();
    }

    public static unnamed.ImageAsset getArrowImage() {
        return unnamed.SkinRenderer.iconDown;
    }

    public static void updateActor(Object o) {
        ((unnamed.Unit) o).recycle();
    }
}
