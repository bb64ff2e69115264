package com.oblano;

public class GameUtil {
    public static int flag() {
        return -1;
    }

    public static int getGuard() {
        return 1;
    }
}
