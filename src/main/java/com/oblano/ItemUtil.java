package com.oblano;

import unnamed.ObjectList;

public class ItemUtil {

    public static void addEntry(Object list, Object item) {
        ((ObjectList) list).add(item);
    }
}
