package com.oblano;

public class GameData {
    public static int getGuard() {
        return -1;
    }

    public static String getLabelText(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static short readShortFrom(java.io.DataInputStream in) throws java.io.IOException {
        return in.readShort();
    }

    public static int getCellSize() {
        return unnamed.BitmapFont.getLineHeight(unnamed.BitmapFont.fontMain);
    }

    public static int getMenuGap() {
        return unnamed.GameState.softkeyRow;
    }

    public static int getSlotMode(Object o) {
        return ((unnamed.BallState) o).currentPosition;
    }

    public static byte getCoordY(Object o) {
        return ((unnamed.Coordinate3) o).y;
    }

    public static byte getCoordZ(Object o) {
        return ((unnamed.Coordinate3) o).z;
    }

    public static int[] getCounters() {
        return unnamed.ItemTooltip.learnedLevels;
    }

    public static unnamed.Creature2 getLevel() {
        return unnamed.GameState.player;
    }

    public static int getSlotX(Object o) {
        return ((unnamed.BallState) o).startX;
    }

    public static int getSlotY(Object o) {
        return ((unnamed.BallState) o).startY;
    }

    public static String getFormatText() {
        return unnamed.ResetAction.enterPointsPrompt;
    }

    public static int[] getIconIndices() {
        return unnamed.ItemGridWidget.palette2;
    }

    public static void writeCode(byte record, byte[] data) {
        unnamed.SpriteCache.saveRecord(record, data);
    }

    public static int getPendingCount() {
        return unnamed.GameState.player.skillPoints;
    }

    public static void clearSelection() {
        unnamed.GameState.resetInput();
    }
}
