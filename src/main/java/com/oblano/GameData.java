package com.oblano;

public class GameData {
    public static int getGuard() {
        return -1;
    }
}
