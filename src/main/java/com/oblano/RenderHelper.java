package com.oblano;

public class RenderHelper {
    public static int getGuardLevel() {
        return 1;
    }
}
