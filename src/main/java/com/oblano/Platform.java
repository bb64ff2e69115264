package com.oblano;

import unnamed.PropertyBag;
import unnamed.TileSprite2;

public class Platform {
    public static int flag() {
        return 1;
    }

    public static String build(StringBuffer sb) {
        return sb.toString();
    }

    public static StringBuffer appendNumber(StringBuffer sb, short value) {
        return sb.append(value);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static Object lookup(Object store, String key) {
        return ((PropertyBag) store).getProperty(key);
    }

    public static long getLastUpdate(Object o) {
        return ((TileSprite2) o).lastUpdate;
    }

    public static byte readOffset(java.io.DataInputStream in) throws java.io.IOException {
        return in.readByte();
    }

    public static boolean canLoad() {
        return Draw.isDebug();
    }

    public static void beginLoad() {
        unnamed.MapScene.dirty = true;
    }
}
