package com.oblano;

public class InputState {
    public static int inputFlag() {
        return 1;
    }
}
