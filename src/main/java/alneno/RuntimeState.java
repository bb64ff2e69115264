package alneno;

public class RuntimeState {

    public static String toSlot(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static unnamed.Party getIndex() {
        return unnamed.Party.current;
    }
}
