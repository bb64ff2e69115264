package com.oblano;

public class GuardCheck {
    public static int probe() {
        return 1;
    }
}
