package com.oblano;

public class InputAccessors {
    public static int tableLevel() {
        return 1;
    }
}
