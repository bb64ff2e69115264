package com.oblano;

import unnamed.ObjectList;

public class LayoutHelper {
    public static int check() {
        return 1;
    }

    public static void addChild(Object list, Object item) {
        ((ObjectList) list).add(item);
    }
}
