package com.oblano;

public class Globals {
    public static int guard() {
        return 1;
    }
}
