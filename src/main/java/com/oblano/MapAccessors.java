package com.oblano;

public class MapAccessors {
    public static int graphicsReady() {
        return 1;
    }
}
