package com.oblano;

public class StateFlags {
    public static int getGuard() {
        return -1;
    }
}
