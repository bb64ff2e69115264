package com.oblano;

public class Drawing {
    public static int getSignFlag() {
        return 1;
    }
}
