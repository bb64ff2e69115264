package com.oblano;

public class Checks {
    public static int guard() {
        return -1;
    }
}
