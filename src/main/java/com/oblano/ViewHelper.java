package com.oblano;

public class ViewHelper {

    public static int getLineHeight() {
        return unnamed.ItemGridWidget.cellWidth;
    }

    public static unnamed.Viewport getActiveBall() {
        return unnamed.MenuScreen.sharedFontA;
    }

    public static int getBallOffset(Object o) {
        return ((unnamed.Viewport) o).viewHeight;
    }

    public static void setFocus(Object o) {
        ((unnamed.Viewport) o).update();
    }

    public static void recycleBall(Object o) {
        ((unnamed.BallState) o).recalculate();
    }

    public static int getBallLimit(Object o) {
        return ((unnamed.BallState) o).rate;
    }

    public static void setPhase(int key) {
        unnamed.GameState.clearKeyState(key);
    }

    public static void flushAndClose(Object o) throws java.io.IOException {
        ((java.io.DataOutputStream) o).close();
    }

    public static unnamed.BitmapFont getFont() {
        return unnamed.BitmapFont.fontMain;
    }

    public static String getLabelSeed(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String getTitleFormat() {
        return unnamed.ResetAction.keyText;
    }

    public static unnamed.Widget getFocusOwner(Object o) {
        return ((unnamed.SkinRenderer) o).centerSlot;
    }

    public static int getMenuRowHeight() {
        return unnamed.Widget.defaultHeight;
    }

    public static void showTooltipText(String text, Object button) {
        unnamed.GameState.showMessage(text, (unnamed.Widget) button);
    }

    public static void drawChild(Object o, Object renderer, int x, int y) {
        ((unnamed.Widget) o).draw((unnamed.TileRenderer) renderer, x, y);
    }

    public static int getSelectedRate(Object o) {
        return ((unnamed.ItemGridWidget) o).rowWidth;
    }

    public static int getMaxSteps() {
        return unnamed.ItemGridWidget.tooltipDelay;
    }
}
