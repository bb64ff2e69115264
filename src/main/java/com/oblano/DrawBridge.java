package com.oblano;

public class DrawBridge {
    public static int checkState() {
        return 1;
    }
}
