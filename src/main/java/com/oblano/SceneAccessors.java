package com.oblano;

import unnamed.Sprite3;

public class SceneAccessors {
    public static int sceneGuard() {
        return 1;
    }

    public static int xOf(Object o) {
        return ((Sprite3) o).posX;
    }

    public static void drawEntry(Object g, int x, int y, int width, int height, int style, String[] lines) {
        unnamed.MessagePage.drawMessage((unnamed.TileRenderer) g, x, y, width, height, style, lines);
    }

    public static void refresh(Object page) {
        ((unnamed.MessagePage) page).serialize();
    }

    public static String leftLabel() {
        return unnamed.ResetAction.nextText;
    }

    public static int kindOf(Object o) {
        return ((unnamed.Item2) o).tier;
    }

    public static int stateOf(Object o) {
        return ((unnamed.Item2) o).state;
    }

    public static boolean isSuspended() {
        return unnamed.StringTable2.initialized;
    }

    public static byte savedMode() {
        return unnamed.GameState.storedChoice;
    }
}
