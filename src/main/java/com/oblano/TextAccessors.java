package com.oblano;

public class TextAccessors {
    public static int guard() {
        return 1;
    }
}
