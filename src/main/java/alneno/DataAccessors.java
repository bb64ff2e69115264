package alneno;

import unnamed.ResetAction;
import java.io.ByteArrayOutputStream;
import unnamed.LayoutConfig;

public class DataAccessors {
    public static int probeA() {
        return -1;
    }

    public static String[] getLabels() {
        return ResetAction.categoryNames;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static byte[] toBytes(ByteArrayOutputStream out) {
        return out.toByteArray();
    }

    public static boolean isVerbose() {
        return LayoutConfig.visible;
    }

    public static Object getData(Object o) {
        return unnamed.Widget.getBookData(o);
    }

    public static unnamed.MessagePage getData() {
        return unnamed.MessagePage.current();
    }

    public static String getSeparator() {
        return new String(unnamed.TitleScreen.separator);
    }

    public static unnamed.ObjectList getItems() {
        return unnamed.ItemTooltip.skills;
    }

    public static boolean isReady() {
        return unnamed.MapScene.loaded;
    }
}
