package com.oblano;

public class Settings {

    public static String readText(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int labelHeight() {
        return unnamed.Widget.defaultHeight;
    }

    public static String defaultCaption() {
        return unnamed.ResetAction.loadingDataText;
    }
}
