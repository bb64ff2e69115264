package com.oblano;

public class SceneRenderer {
    public static int flag() {
        return 1;
    }
}
