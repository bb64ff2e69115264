package com.oblano;

import java.util.Vector;
import unnamed.SpriteCache;

public class Rand {
    public static int guard() {
        return -1;
    }

    public static int size(Vector v) {
        return v.size();
    }

    public static void removeAt(Vector v, int index) {
        v.removeElementAt(index);
    }

    public static void setAt(Vector v, Object item, int index) {
        v.setElementAt(item, index);
    }

    public static int indexOf(Vector v, Object item) {
        return v.indexOf(item);
    }

    public static int nextInt(int max) {
        return SpriteCache.randomBelow(max);
    }

    public static void removeItem(Object o1, Object o2) {
        ((unnamed.ObjectList) o1).remove(o2);
    }

    public static void request(Object o, short id) {
        ((unnamed.PacketBuilder) o).writeShort(id);
    }
}
