package com.oblano;

import unnamed.ObjectList;

public class Widgets {

    public static void addWidget(Object list, Object item) {
        ((ObjectList) list).add(item);
    }
}
