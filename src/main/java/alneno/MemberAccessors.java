package alneno;

import unnamed.SpriteState;
import unnamed.Sprite4;
import unnamed.Unit;
import java.util.Enumeration;
import java.util.Hashtable;
import unnamed.ImageAsset;
import unnamed.PageCache;
import unnamed.PropertyBag;

public class MemberAccessors {

    public static int angleOf(Object o) {
        return ((SpriteState) o).angle;
    }

    public static short scaleOf(Object o) {
        return ((SpriteState) o).scale;
    }

    public static int lastXOf(Object o) {
        return ((Sprite4) o).lastX;
    }

    public static boolean isSettled(Object o) {
        return ((SpriteState) o).settled;
    }

    public static int facingOf(Object o) {
        return ((Unit) o).facing;
    }

    public static void initialize() {
        PageCache.initCache();
    }

    public static ImageAsset pageOf(Object o) {
        return ((PageCache) o).page;
    }

    public static void putEntry(Object o, String key, Object value) {
        ((PropertyBag) o).setProperty(key, value);
    }

    public static Enumeration enumerate(Object o) {
        return ((Hashtable) o).keys();
    }

    public static boolean hasMore(Enumeration e) {
        return e.hasMoreElements();
    }

    public static Object nextKey(Enumeration e) {
        return e.nextElement();
    }

    public static void removeKey(Object o, String key) {
        ((PropertyBag) o).addElement(key);
    }
}
