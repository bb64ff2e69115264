package alneno;

import unnamed.ImageAsset;
import unnamed.Mob;
import unnamed.TileRenderer;
import unnamed.Unit;

public class RenderUtil {
    public static int probeRange() {
        return -1;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static boolean hasImage(Object o) {
        return ((Unit) o).selected;
    }

    public static int getHeightOffset(Object o) {
        return ((Unit) o).originY;
    }

    public static int getMode(Object o) {
        return ((Unit) o).mode;
    }

    public static boolean isDisabled(Object o) {
        return ((Unit) o).pending;
    }

    public static void drawRegionAlt(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static void drawAt(Object o, Object renderer, int x, int y) {
        ((Unit) o).drawEffects((TileRenderer) renderer, x, y);
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        return Unit.distance(x1, y1, x2, y2);
    }
}
