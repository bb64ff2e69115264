package com.oblano;

public class GameStatus {

    public static boolean isBusy() {
        return unnamed.MapScene.busy;
    }
}
