package com.oblano;

public class AppAccessors {
    public static int guard() {
        return 1;
    }

    public static TemMidlet getMidlet() {
        return TemMidlet.instance;
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }
}
