package com.oblano;

public class DrawUtil {
    public static int getGuard() {
        return 1;
    }
}
