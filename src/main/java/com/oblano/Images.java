package com.oblano;

import javax.microedition.lcdui.Image;
import unnamed.ImageAsset;

public class Images {

    public static Image getHandle(Object o) {
        return ((ImageAsset) o).image;
    }

    public static String valueOf(int value) {
        return String.valueOf(value);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }
}
