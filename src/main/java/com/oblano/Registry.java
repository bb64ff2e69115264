package com.oblano;

public class Registry {
    public static int flag() {
        return -1;
    }
}
