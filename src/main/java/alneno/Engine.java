package alneno;

import java.util.Enumeration;
import java.util.Hashtable;
import unnamed.PropertyBag;
import unnamed.ResourceTable;
import unnamed.TileRenderer;
import unnamed.ImageAsset;
import unnamed.Rect;

public class Engine {
    public static int guard() {
        return -1;
    }

    public static PropertyBag cache() {
        return ResourceTable.shared;
    }

    public static void put(Object bag, String key, Object value) {
        ((PropertyBag) bag).setProperty(key, value);
    }

    public static long time() {
        return System.currentTimeMillis();
    }

    public static PropertyBag table(Object o) {
        return ((ResourceTable) o).cache;
    }

    public static short top(Object o) {
        return ((Rect) o).offsetY;
    }

    public static void fillCell(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static Enumeration keys(Hashtable table) {
        return table.keys();
    }

    public static boolean hasMore(Enumeration e) {
        return e.hasMoreElements();
    }

    public static Object next(Enumeration e) {
        return e.nextElement();
    }

    public static void remove(Object bag, String key) {
        ((PropertyBag) bag).properties.remove(key);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static boolean isPaused() {
        return unnamed.GameState.currentScreen.isPaused();
    }

    public static unnamed.MenuScreen active() {
        return unnamed.GameState.partyModel;
    }

    public static void ensureInitialized() {
        unnamed.Item2.ensureInitialized();
    }
}
