package com.oblano;

public class GameStatus {

    public static boolean isBusy() {
        return unnamed.MapScene.busy;
    }

    public static unnamed.Creature2 getState() {
        return unnamed.GameState.player;
    }

    public static int getOffset() {
        return unnamed.ItemGridWidget.cellWidth;
    }
}
