package com.oblano;

import unnamed.ObjectList;

public class ViewAccessors {

    public static void addChild(Object list, Object item) {
        ((ObjectList) list).add(item);
    }
}
