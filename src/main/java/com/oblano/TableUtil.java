package com.oblano;

import java.util.Vector;

public class TableUtil {
    public static int guard() {
        return 1;
    }

    public static Object elementAt(Vector v, int index) {
        return v.elementAt(index);
    }
}
