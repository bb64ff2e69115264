package com.oblano;

public class TextTools {
    public static int guard() {
        return 1;
    }
}
