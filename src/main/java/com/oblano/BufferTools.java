package com.oblano;

public class BufferTools {
    public static int guard() {
        return 1;
    }
}
