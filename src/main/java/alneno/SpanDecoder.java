package alneno;

public class SpanDecoder {
    public static int probe() {
        return -1;
    }

    public static String decodeSpan(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }
}
