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

    public static void drawSpriteFrame(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((unnamed.ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }
}
