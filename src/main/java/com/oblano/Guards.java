package com.oblano;

public class Guards {
    public static int getSignFlag() {
        return -1;
    }

    public static int guard() {
        return 1;
    }

    public static int guardFlag() {
        return -1;
    }
}
