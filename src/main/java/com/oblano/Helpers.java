package com.oblano;

public class Helpers {
    public static int isEnabled() {
        return -1;
    }
}
