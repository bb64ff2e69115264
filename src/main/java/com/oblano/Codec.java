package com.oblano;

public class Codec {
    public static int flag() {
        return -1;
    }
}
