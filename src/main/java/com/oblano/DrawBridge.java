package com.oblano;

import unnamed.GameState;
import unnamed.ImageAsset;
import unnamed.MenuScreen;
import unnamed.SkinRenderer;
import unnamed.TileRenderer;
import unnamed.Widget;

public class DrawBridge {
    public static int checkState() {
        return 1;
    }

    public static void activate(Object o) {
        ((Widget) o).refresh();
    }

    public static void drawImage(Object renderer, Object image, int x, int y, int anchor) {
        TileRenderer.drawImage(((TileRenderer) renderer).graphics, ((ImageAsset) image).image, x, y, anchor);
    }

    public static void drawPanel(Object renderer, int x, int y, int width, int height, byte style) {
        SkinRenderer.drawTiles((TileRenderer) renderer, x, y, width, height, style);
    }

    public static void fillRect(Object renderer, int x, int y, int width, int height) {
        TileRenderer.fillRect(((TileRenderer) renderer).graphics, x, y, width, height);
    }

    public static MenuScreen getCurrentScreen() {
        return GameState.currentScreen;
    }

    public static Widget getLeftSlot(Object o) {
        return ((SkinRenderer) o).leftSlot;
    }

    public static void paintSlots(Object o, Object renderer) {
        ((SkinRenderer) o).drawSlots((TileRenderer) renderer);
    }
}
