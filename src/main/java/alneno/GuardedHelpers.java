package alneno;

import java.io.ByteArrayOutputStream;

public class GuardedHelpers {
    public static int guardState() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static byte[] toByteArray(Object o) {
        return ((ByteArrayOutputStream) o).toByteArray();
    }

    public static String trim(String s) {
        return s.trim();
    }
}
