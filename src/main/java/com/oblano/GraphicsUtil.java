package com.oblano;

public class GraphicsUtil {
    public static int guard() {
        return 1;
    }
}
