package com.oblano;

public class TextConfig {
    public static int guard() {
        return 1;
    }
}
