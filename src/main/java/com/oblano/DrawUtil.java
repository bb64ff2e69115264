package com.oblano;

public class DrawUtil {
    public static int getGuard() {
        return 1;
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String toText(StringBuffer sb) {
        return sb.toString();
    }

    public static StringBuffer appendNumber(StringBuffer sb, int value) {
        return sb.append(value);
    }

    public static void fillRect(Object o, int x, int y, int w, int h) {
        unnamed.TileRenderer.fillRect(((unnamed.TileRenderer) o).graphics, x, y, w, h);
    }

    public static void sendEvent(Object o, byte b1, byte b2, short s1) {
        ((unnamed.PacketBuilder) o).writeByteByteShort(b1, b2, s1);
    }

    public static void refreshCell(Object o) {
        ((unnamed.MessagePage) o).serialize();
    }

    public static void drawLine(Object o, int x, int y) {
        unnamed.TileRenderer.translate(((unnamed.TileRenderer) o).graphics, x, y);
    }

    public static unnamed.TextInputScreen getItemAt(Object o) {
        return ((unnamed.ChoiceDialog) o).bounds;
    }

    public static String getEmptyText() {
        return unnamed.ResetAction.addSkillPointPrompt;
    }

    public static unnamed.GameWindow getScreenId() {
        return unnamed.GameState.saveStore;
    }

    public static String[] makeItemInfo(Object o) {
        return ((unnamed.ItemTooltip) o).getLines();
    }

    public static void showNone(Object o) {
        ((unnamed.Widget) o).refresh();
    }

    public static int[] getLabels() {
        return unnamed.LevelScreen.hotkeyDigits;
    }

    public static void drawIconAt(Object renderer, Object image, int x, int y, int anchor) {
        Draw.drawImage(renderer, image, x, y, anchor);
    }
}
