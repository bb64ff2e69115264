package alneno;

import unnamed.GameScreen;
import unnamed.GameState;
import unnamed.TileRenderer;

public class Painter {
    public static int guardState() {
        return -1;
    }

    public static void prepare() {
        GameScreen._cinitclone();
    }

    public static int getDragBase() {
        return GameState.pointerX;
    }

    public static int getClipWidth(Object g) {
        return TileRenderer.getTranslateX(((TileRenderer) g).graphics);
    }
}
