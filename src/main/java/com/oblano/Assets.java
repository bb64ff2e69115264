package com.oblano;

public class Assets {

    public static String readImage(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int headerHeight() {
        return unnamed.BitmapFont.getLineHeight(unnamed.BitmapFont.fontMain);
    }
}
