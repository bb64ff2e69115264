package com.oblano;

import unnamed.BattleScreen;
import unnamed.ResetAction;
import unnamed.SpriteCache;

public class GameUtil {
    public static int flag() {
        return -1;
    }

    public static int getGuard() {
        return 1;
    }

    public static String decodeShorts(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void addItem(Object list, Object item) {
        ((unnamed.ObjectList) list).add(item);
    }

    public static boolean[] getKeyStates() {
        return unnamed.GameState.keyStates;
    }

    public static int lengthOf(String s) {
        return s.length();
    }

    public static int randomInt(int max) {
        return SpriteCache.randomBelow(max);
    }

    public static boolean isBusy() {
        return BattleScreen.isBusy;
    }

    public static String getStatusText() {
        return ResetAction.statusText;
    }

    public static int getSoftKeyHeight() {
        return unnamed.GameState.softkeyRow;
    }

    public static String getShortNameMessage() {
        return unnamed.ResetAction.nameTooShortText;
    }

    public static void releaseField(Object o) {
        ((unnamed.TextInputScreen) o).setActive(false);
    }

    public static unnamed.BitmapFont getStatusFont() {
        return unnamed.BitmapFont.fontStatus;
    }

    public static void sendCreateCharacter(Object o, byte kind, String name, byte b1, byte b2, byte b3) {
        ((unnamed.PacketBuilder) o).writeStringBytes(kind, name, b1, b2, b3);
    }

    public static int getNextIndex(Object o) {
        return ((unnamed.MessagePage) o).col;
    }

    public static void setCoord(Object o, int x, int y, int z) {
        ((unnamed.Coordinate3) o).setPosition(x, y, (byte) z);
    }

    public static void writeShortValue(java.io.DataOutputStream out, int value) throws java.io.IOException {
        out.writeShort(value);
    }

    public static int getFrameCount() {
        return unnamed.ItemGridWidget.frameCount;
    }

    public static String getItemName(Object o) {
        return ((unnamed.ItemTooltip) o).title;
    }

    public static String numberText(int value) {
        return String.valueOf(value);
    }

    public static void paintMenu(Object o, Object renderer, boolean compact) {
        ((unnamed.ItemGridWidget) o).drawPanel((unnamed.TileRenderer) renderer, compact);
    }

    public static String getSuffixItem() {
        return unnamed.ResetAction.lessOrEqualText;
    }

    public static boolean isScreenActive(Object o) {
        return ((unnamed.GameWindow) o).open;
    }

    public static void showMessage(String text) {
        unnamed.GameState.showMessage(text);
    }

    public static String getSuffixLabel() {
        return unnamed.ResetAction.keyText;
    }

    public static unnamed.TitleScreen getMainMenu() {
        return unnamed.GameState.canvasHandler;
    }

    public static void idle(Object o) {
        ((unnamed.Unit) o).settle();
    }
}
