package alneno;

import unnamed.MessagePage;
import unnamed.Sprite3;
import unnamed.GameState;

public class Metrics {
    public static int getReadyState() {
        return 1;
    }

    public static int getRow(Object o) {
        return ((MessagePage) o).row;
    }

    public static int getHeight() {
        return GameState.screenHeight;
    }

    public static int getWidth() {
        return GameState.halfWidth;
    }

    public static unnamed.ItemGridWidget nextValue() {
        return unnamed.ItemGridWidget.getInstance();
    }

    public static int getSpriteY(Object o) {
        return ((unnamed.Sprite3) o).offsetX;
    }
}
