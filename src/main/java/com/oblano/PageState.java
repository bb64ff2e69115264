package com.oblano;

public class PageState {
    public static int getFlag() {
        return 1;
    }
}
