package com.oblano;

public class Rand {
    public static int guard() {
        return -1;
    }
}
