package alneno;

import unnamed.TileRenderer;
import unnamed.ImageAsset;
import unnamed.FrameGroup;
import unnamed.ObjectList;

public class FrameAccessors {
    public static int guard() {
        return -1;
    }

    public static void drawRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static ObjectList itemsOf(Object o) {
        return ((FrameGroup) o).items;
    }
}
