package alneno;

import unnamed.Viewport;
import unnamed.TileRenderer;
import unnamed.ImageAsset;
import unnamed.PropertyBag;

public class RenderBridge {
    public static int checkFlag() {
        return -1;
    }

    public static int guard() {
        return -1;
    }

    public static int getTargetY(Object o) {
        return ((Viewport) o).anchorY;
    }

    public static void drawRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static void putEntry(Object bag, String key, Object value) {
        ((PropertyBag) bag).setProperty(key, value);
    }
}
