package com.oblano;

import unnamed.ImageAsset;
import unnamed.Mob;
import unnamed.SkinRenderer;
import unnamed.TileRenderer;
import unnamed.Unit;

public class Drawing {
    public static int getSignFlag() {
        return 1;
    }

    public static int getCellSize(Object o) {
        return ((Unit) o).clipLeft;
    }

    public static ImageAsset getMarkerImage() {
        return SkinRenderer.markerImage;
    }

    public static ImageAsset getOverlayImage() {
        return SkinRenderer.shadow;
    }

    public static void drawImage(Object g, Object image, int x, int y, int anchor) {
        ((TileRenderer) g).drawImageCell((ImageAsset) image, x, y, anchor);
    }

    public static void drawShadow(Object o, Object renderer, int x, int y) {
        ((Mob) o).drawStatusIcons((TileRenderer) renderer, x, y);
    }

    public static void drawStatus(Object o, Object renderer, int x, int y, int mode) {
        ((Unit) o).drawIcon((TileRenderer) renderer, x, y, mode);
    }

    public static boolean isBusy(Object o) {
        return ((Unit) o).moving;
    }

    public static void step(Object o) {
        ((Unit) o).updateMovement();
    }
}
