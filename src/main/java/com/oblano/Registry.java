package com.oblano;

import unnamed.PropertyBag;
import unnamed.TileSprite2;

public class Registry {
    public static int flag() {
        return -1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static PropertyBag getStore() {
        return TileSprite2.cache;
    }

    public static unnamed.ImageAsset getLoadingImage() {
        return unnamed.Item2.loadingStrip;
    }
}
