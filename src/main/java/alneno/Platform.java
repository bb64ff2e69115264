package alneno;

import unnamed.TileRenderer;
import unnamed.ImageAsset;

public class Platform {
    public static int guard() {
        return -1;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static void drawRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static void put(Object bag, String key, Object value) {
        ((unnamed.PropertyBag) bag).setProperty(key, value);
    }
}
