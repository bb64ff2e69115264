package com.oblano;

public class InputAccessors {
    public static int tableLevel() {
        return 1;
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }
}
