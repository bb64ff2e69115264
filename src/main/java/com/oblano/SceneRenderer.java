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

    public static int getOverlayMode() {
        return unnamed.Utils.level;
    }

    public static void drawImage(Object g, Object image, int x, int y, int anchor) {
        unnamed.TileRenderer.drawImage(((unnamed.TileRenderer) g).graphics, ((unnamed.ImageAsset) image).image, x, y, anchor);
    }

    public static void drawOverlay(Object g) {
        unnamed.TileRenderer.drawImage(((unnamed.TileRenderer) g).graphics, unnamed.SkinRenderer.background.image, 0, 0, 0);
    }

    public static int getFrameStep() {
        return unnamed.TitleScreen.animFrame;
    }

    public static void resetAnimation(Object o) {
        ((unnamed.Unit) o).reset();
    }

    public static void openMenu(Object o) {
        ((unnamed.TitleScreen) o).updateMode();
    }

    public static boolean[] getTickFlags() {
        return GameState.keyLatched;
    }
}
