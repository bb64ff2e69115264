package alneno;

import unnamed.GameState;

public class Pointer {

    public static boolean hit(int x, int y, int width, int height) {
        return GameState.isPointerIn(x, y, width, height);
    }
}
