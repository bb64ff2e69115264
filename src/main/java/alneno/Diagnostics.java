package alneno;

import com.oblano.StringDecoder;

public class Diagnostics {
    public static int guardLoad() {
        return -1;
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String describe(Object e) {
        return e.toString();
    }
}
