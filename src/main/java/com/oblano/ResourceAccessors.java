package com.oblano;

public class ResourceAccessors {
    public static int resourceGuard() {
        return -1;
    }
}
