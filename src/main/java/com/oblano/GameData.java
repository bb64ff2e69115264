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
}
