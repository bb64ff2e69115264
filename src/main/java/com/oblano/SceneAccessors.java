package com.oblano;

import unnamed.Sprite3;

public class SceneAccessors {
    public static int sceneGuard() {
        return 1;
    }

    public static int xOf(Object o) {
        return ((Sprite3) o).posX;
    }
}
