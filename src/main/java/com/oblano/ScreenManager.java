package com.oblano;

import unnamed.CharacterSelectScreen;
import unnamed.MenuScreen;

public class ScreenManager {
    public static int flag() {
        return 1;
    }

    public static CharacterSelectScreen getSelectScreen() {
        return CharacterSelectScreen.getInstance();
    }

    public static void changeScreen(Object o) {
        ((MenuScreen) o).reset();
    }

    public static void clearList(Object o) {
        ((unnamed.ObjectList) o).clear();
    }

    public static unnamed.Viewport getCamera() {
        return unnamed.MenuScreen.sharedFontA;
    }

    public static String[][] getFaceNames() {
        return unnamed.ResetAction.hairPairs;
    }

    public static void releaseKey(int i) {
        unnamed.GameState.clearKeyState(i);
    }

    public static void drawButton(Object o, Object g, int x, int y) {
        ((unnamed.Widget) o).draw((unnamed.TileRenderer) g, x, y);
    }

    public static void setAnimation(Object o, byte kind) {
        ((unnamed.StepController) o).setMode(kind);
    }

    public static String defaultOption() {
        return unnamed.ResetAction.partyText;
    }

    public static void setLayoutMode(Object o, byte level) {
        unnamed.GameState.openRowScreen((unnamed.Sprite) o, level);
    }

    public static byte getSelection() {
        return unnamed.Coordinate3.lowBound;
    }

    public static void setOption(byte type, boolean good) {
        unnamed.Product.updateStatus(type, good);
    }
}
