package alneno;

import java.io.ByteArrayOutputStream;

public class StreamUtil {
    public static int check() {
        return -1;
    }

    public static char charAt(String s, int index) {
        return s.charAt(index);
    }

    public static int hexValue(String alphabet, char c) {
        return alphabet.indexOf(c);
    }

    public static void writeByte(ByteArrayOutputStream out, int b) {
        out.write(b);
    }

    public static byte[] toByteArray(ByteArrayOutputStream out) {
        return out.toByteArray();
    }
}
