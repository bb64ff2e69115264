package com.oblano;

public class Platform {
    public static int flag() {
        return 1;
    }
}
