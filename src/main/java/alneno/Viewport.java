package alneno;

import java.util.Enumeration;
import unnamed.Note;
import unnamed.PropertyBag;
import unnamed.TileRenderer;
import unnamed.ImageAsset;

public class Viewport {
    public static int flag() {
        return -1;
    }

    public static void put(Object store, String key, Object record) {
        ((PropertyBag) store).setProperty(key, record);
    }

    public static ImageAsset getImage(Object o) {
        return ((Note) o).image;
    }

    /** Drops the record from the store, whatever key it is kept under. */
    public static void release(Object store, Object record) {
        PropertyBag bag = (PropertyBag) store;
        for (Enumeration keys = bag.properties.keys(); keys.hasMoreElements();) {
            Object key = keys.nextElement();
            if (bag.properties.get(key) == record) {
                bag.properties.remove(key);
            }
        }
    }

    public static void drawRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }
}
