package com.oblano;

public class DrawStatus {
    public static int getLabelFlag() {
        return 1;
    }
}
