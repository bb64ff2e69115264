package com.oblano;

public class BufferTools {
    public static int guard() {
        return 1;
    }

    public static String toText(StringBuffer sb) {
        return sb.toString();
    }
}
