package com.oblano;

public class LayoutHelper {
    public static int check() {
        return 1;
    }
}
