package com.oblano;

public class GuardChecks {
    public static int guardCheck() {
        return -1;
    }
}
