package com.oblano;

import unnamed.GameState;

public class SceneRenderer {
    public static int flag() {
        return 1;
    }

    public static int getScreenWidth() {
        return GameState.screenWidth;
    }

    public static int getCenterY() {
        return GameState.halfHeight;
    }

    public static void updateCamera(Object o) {
        ((unnamed.Viewport) o).settle();
    }

    public static void updateField(Object o) {
        ((unnamed.TextInputScreen) o).recycle();
    }
}
