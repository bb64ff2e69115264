package com.oblano;

public class SystemAccessors {
    public static int guard() {
        return 1;
    }
}
