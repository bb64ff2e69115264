package alneno;

import unnamed.ItemGridWidget;

public class PageAccessors {

    public static String decodeSlice(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void initTable() {
        unnamed.StringTable._cinitclone();
    }

    public static int getMode() {
        return ItemGridWidget.pendingState;
    }
}
