package com.oblano;

public class ScreenManager {
    public static int flag() {
        return 1;
    }
}
