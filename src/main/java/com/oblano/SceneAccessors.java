package com.oblano;

public class SceneAccessors {
    public static int sceneGuard() {
        return 1;
    }
}
