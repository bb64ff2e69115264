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
}
