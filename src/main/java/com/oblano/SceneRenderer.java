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

    public static void translate(Object g, int x, int y) {
        unnamed.TileRenderer.translate(((unnamed.TileRenderer) g).graphics, x, y);
    }

    public static void fillRect(Object g, int x, int y, int w, int h) {
        unnamed.TileRenderer.fillRect(((unnamed.TileRenderer) g).graphics, x, y, w, h);
    }

    public static unnamed.ObjectList getCharacterList() {
        return unnamed.PacketHandler.characters;
    }
}
