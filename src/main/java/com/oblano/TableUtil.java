package com.oblano;

import java.util.Vector;
import unnamed.PropertyBag;
import unnamed.Item2;

public class TableUtil {
    public static int guard() {
        return 1;
    }

    public static Object elementAt(Vector v, int index) {
        return v.elementAt(index);
    }

    public static StringBuffer append(StringBuffer sb, short s) {
        return sb.append(s);
    }

    public static int getKey(Object o) {
        return ((Item2) o).shortcode;
    }

    public static PropertyBag getTemplateTable() {
        return unnamed.Template.poolB;
    }

    public static String asString(StringBuffer sb) {
        return sb.toString();
    }

    public static Object get(Object bag, String key) {
        return ((PropertyBag) bag).getProperty(key);
    }

    public static int[][] getImageSizes() {
        return unnamed.TileSet.pageCells;
    }
}
