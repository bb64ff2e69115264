package com.oblano;

public class RenderHelper {
    public static int getGuardLevel() {
        return 1;
    }

    public static unnamed.BitmapFont getAltRendererFour() {
        return unnamed.ImageBank.getFont(13);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void prepare() {
        unnamed.ItemGridWidget._cinitclone();
    }

    public static String getSubtitle(Object o) {
        return ((unnamed.TrackInfo) o).subtitle;
    }

    public static unnamed.ItemInfo getSelectedInfo() {
        return unnamed.ItemGridWidget.selectedInfo;
    }
}
