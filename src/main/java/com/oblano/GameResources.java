package com.oblano;

public class GameResources {
    public static int flag() {
        return 1;
    }
}
