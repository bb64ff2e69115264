package com.oblano;

public class SpriteCache {
    public static int stateCode() {
        return -1;
    }
}
