package alneno;

import unnamed.ImageAsset;
import unnamed.TileRenderer;
import unnamed.PacketBuilder;

public class TextUtil {
    public static int checkReady() {
        return -1;
    }

    public static int flag() {
        return 1;
    }

    public static String decodeName(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static char charAt(String s, int index) {
        return s.charAt(index);
    }

    public static int indexOfChar(String s, int ch) {
        return s.indexOf(ch);
    }

    public static void drawGlyph(Object renderer, Object image, int xSrc, int ySrc, int width, int height, int transform, int x, int y, int anchor) {
        TileRenderer.drawRegion(((TileRenderer) renderer).graphics, ((ImageAsset) image).image, xSrc, ySrc, width, height, transform, x, y, anchor);
    }

    public static String trimmedOf(String s) {
        return s.trim();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void setup(int classId) {
        StaticGuards.register(classId);
    }

    public static PacketBuilder getSession() {
        return PacketBuilder.getInstance();
    }

    public static void drawText(Object font, Object g, String text, int x, int y, int anchor, boolean flag) {
        ((unnamed.BitmapFont) font).drawString((unnamed.TileRenderer) g, text, x, y, anchor, flag);
    }

    public static int wrapIndex(int value, int max, boolean wrap) {
        return unnamed.SkinRenderer.clampRange(value, max, wrap);
    }

    public static unnamed.Widget getEditor(Object o) {
        return ((unnamed.TextInputScreen) o).getTimer();
    }
}
