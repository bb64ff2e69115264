package com.oblano;

public class TableUtil {
    public static int guard() {
        return 1;
    }
}
