package com.oblano;

public class UnitActions {
    public static int getSignFlag() {
        return 1;
    }
}
