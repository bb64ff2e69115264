package alneno;

import unnamed.ImageAsset;
import unnamed.TileRenderer;
import unnamed.Unit;

public class Timing {
    public static long getClock() {
        return System.currentTimeMillis();
    }

    public static int getAction(Object o) {
        return ((Unit) o).mode;
    }

    public static void drawRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static int getHeadOffset(Object o) {
        return ((Unit) o).bodyHeight;
    }

    public static void drawOverlay(Object o, Object renderer, int x, int y) {
        ((Unit) o).drawEffects((TileRenderer) renderer, x, y);
    }

    public static boolean isPaused(Object o) {
        return ((Unit) o).pending;
    }

    public static void drawLabel(Object renderer, String text, int x, int y, int anchor) {
        unnamed.SkinRenderer.drawShadowText((TileRenderer) renderer, text, x, y, anchor);
    }
}
