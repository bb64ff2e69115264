package alneno;

import unnamed.ObjectList;
import unnamed.Unit2;
import com.oblano.StringDecoder;
import unnamed.ResetAction;

public class SharedState {
    public static int guard() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static ObjectList firstList() {
        return Unit2.shorts;
    }

    public static int indexOf(Object o) {
        return ((Unit2) o).index;
    }

    public static String typePrefix() {
        return ResetAction.killText;
    }

    public static String cellPrefix() {
        return ResetAction.talkToText;
    }
}
