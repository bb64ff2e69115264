package com.oblano;

public class Decoder {
    public static int guard() {
        return -1;
    }
}
