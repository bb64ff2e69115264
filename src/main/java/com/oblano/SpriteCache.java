package com.oblano;

import unnamed.GameState;
import unnamed.GameWindow;
import unnamed.TextBlock;
import unnamed.TileRenderer;
import unnamed.TileSet;

public class SpriteCache {
    public static int stateCode() {
        return -1;
    }

    public static TextBlock lookup(Object o) {
        return ((GameWindow) o).textBlock;
    }

    public static void release(Object o) {
        ((GameWindow) o).close();
    }

    public static void drawTile(Object tiles, int frame, int x, int y, int transform, int anchor, Object renderer) {
        ((TileSet) tiles).drawOrLoadCell(frame, x, y, transform, anchor, (TileRenderer) renderer);
    }

    public static boolean hasPointer() {
        return GameState.pressActive;
    }

    public static int lengthOf(String s) {
        return s.length();
    }
}
