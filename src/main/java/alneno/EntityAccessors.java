package alneno;

import unnamed.Unit;
import unnamed.TileRenderer;
import unnamed.ImageAsset;

public class EntityAccessors {
    public static int getFlagValue() {
        return -1;
    }

    public static int guardLevel() {
        return -1;
    }

    public static long timeNow() {
        return System.currentTimeMillis();
    }

    public static boolean isHighlighted(Object o) {
        return ((Unit) o).highlighted;
    }

    public static boolean isSelected(Object o) {
        return ((Unit) o).selected;
    }

    public static int getFootOffset(Object o) {
        return ((Unit) o).bodyHeight;
    }

    public static void drawSelection(Object o, Object renderer, int x, int y) {
        ((Unit) o).drawEffects((TileRenderer) renderer, x, y);
    }

    public static int getMode(Object o) {
        return ((Unit) o).mode;
    }

    public static boolean isDead(Object o) {
        return ((Unit) o).mode == 4;
    }

    public static void drawCell(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static int withinRange(int x1, int y1, int x2, int y2) {
        return Unit.distance(x1, y1, x2, y2);
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        return Unit.distance(x1, y1, x2, y2);
    }

    public static int getKind(Object o) {
        return ((Unit) o).mode;
    }

    public static int getSpriteOffsetX(Object o) {
        return ((Unit) o).offsetX;
    }

    public static int getFacing(Object o) {
        return ((Unit) o).direction;
    }

    public static void drawStatus(Object o, Object g, int x, int y) {
        ((Unit) o).drawEffects((TileRenderer) g, x, y);
    }

    public static void drawSprite(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int x, int y, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, x, y, anchor);
    }

    public static boolean isReady(Object o) {
        return ((Unit) o).highlighted;
    }
}
