package com.oblano;

public class LayoutAccessors {

    public static void setHeight(Object o, int h) {
        ((unnamed.TextInputScreen) o).lineHeight = h;
    }
}
