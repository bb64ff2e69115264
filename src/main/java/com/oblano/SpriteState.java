package com.oblano;

public class SpriteState {
    public static int getSignFlag() {
        return -1;
    }
}
