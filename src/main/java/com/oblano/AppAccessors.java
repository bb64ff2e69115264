package com.oblano;

public class AppAccessors {
    public static int guard() {
        return 1;
    }
}
