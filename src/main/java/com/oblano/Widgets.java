package com.oblano;

import unnamed.ObjectList;

public class Widgets {

    public static void addWidget(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static String[] createList(String text, Object font, int maxWidth) {
        return ((unnamed.BitmapFont) font).wrapText(text, maxWidth);
    }
}
