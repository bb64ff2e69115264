package alneno;

import unnamed.SpriteCache;
import unnamed.ImageAsset;
import unnamed.TileRenderer;
import unnamed.TileSet;
import unnamed.Unit;
import unnamed.ResetAction;

public class GameUtil {
    public static int check() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static int randomInt(int max) {
        return SpriteCache.randomBelow(max);
    }

    public static String trimText(String s) {
        return s.trim();
    }

    public static void drawTileCell(Object o, Object image, int xSrc, int ySrc, int w, int h, int transform, int x, int y, int anchor) {
        ((TileRenderer) o).drawRegionCell((ImageAsset) image, xSrc, ySrc, w, h, transform, x, y, anchor);
    }

    public static TileSet getTileSet(int key, int columns, int rows, int lastCell) {
        return TileSet.load((short) key, columns, rows, lastCell);
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static String getLabel() {
        return ResetAction.levelText;
    }

    public static int getMarginTop(Object o) {
        return ((Unit) o).offsetY;
    }

    public static int getScale(Object o) {
        return ((unnamed.Unit) o).bodyHeight;
    }
}
