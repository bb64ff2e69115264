package alneno;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import unnamed.FrameGroup;
import unnamed.ObjectList;
import unnamed.PropertyBag;
import unnamed.TileRenderer;
import unnamed.ImageAsset;
import unnamed.BitmapFont;
import unnamed.IntroScreen;
import unnamed.SkinRenderer;
import unnamed.Widget;

public class SharedAccessors {
    public static int flag() {
        return -1;
    }

    public static int getGuardState() {
        return -1;
    }

    public static byte[] toBytes(ByteArrayOutputStream out) {
        return out.toByteArray();
    }

    public static ObjectList getItems(Object o) {
        return ((FrameGroup) o).otherItems;
    }

    public static void drawRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static Enumeration keys(Object table) {
        return ((Hashtable) table).keys();
    }

    public static boolean hasMore(Enumeration e) {
        return e.hasMoreElements();
    }

    public static Object nextKey(Enumeration e) {
        return e.nextElement();
    }

    public static void remove(Object bag, String key) {
        ((PropertyBag) bag).addElement(key);
    }

    public static void put(Object bag, String key, Object value) {
        ((PropertyBag) bag).setProperty(key, value);
    }

    public static ImageAsset color() {
        return SkinRenderer.overlay;
    }

    public static BitmapFont font() {
        return BitmapFont.fontMain;
    }

    public static String label(Object o) {
        return ((Widget) o).label;
    }

    public static void loadLevel(String s, boolean firstTime) {
        IntroScreen.loadLevel(s, firstTime);
    }
}
