package alneno;

import unnamed.Viewport;
import unnamed.TileRenderer;
import unnamed.ImageAsset;

public class GameCalls {
    public static int getGuard() {
        return -1;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void setPosition(Object o, int maxX, int maxY, int x, int y) {
        ((Viewport) o).setBounds(maxX, maxY, x, y);
    }

    public static void drawRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static boolean checkEnabled() {
        return unnamed.LevelMap.enabled;
    }

    public static long getDeadline() {
        return unnamed.LevelMap.deadline;
    }

    public static String getElapsedTime() {
        return unnamed.LevelMap.deadlineLabel;
    }

    public static boolean isAltMode() {
        return unnamed.LevelMap.altMode;
    }

    public static boolean isFlagSet() {
        return unnamed.LevelMap.flags != 0;
    }
}
