package alneno;

import com.oblano.StringDecoder;
import unnamed.ResetAction;
import unnamed.Unit;
import unnamed.PacketBuilder;

public class StringTools {
    public static int guard() {
        return 1;
    }

    public static String copyRange(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String getDefaultName() {
        return ResetAction.friendRequestText;
    }

    public static int compare(String s1, String s2) {
        return s1.compareTo(s2);
    }

    public static String resolve(Object o) {
        return ((Unit) o).title;
    }

    public static PacketBuilder getRoot() {
        return PacketBuilder.getInstance();
    }
}
