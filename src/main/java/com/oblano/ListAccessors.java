package com.oblano;

public class ListAccessors {
    public static int getMode() {
        return 1;
    }
}
