package com.oblano;

import unnamed.GameState;
import unnamed.GameWindow;
import unnamed.SkinRenderer;
import unnamed.TileRenderer;
import unnamed.Widget;

public class DialogEngine {

    public static boolean isReady(Object o) {
        return ((GameWindow) o).open;
    }

    public static void dispatchTo(Object o, int command, int arg) {
        ((SkinRenderer) o).onMove(command, arg);
    }

    public static SkinRenderer defaultMode() {
        return GameState.dialogModel;
    }

    public static SkinRenderer pendingAction() {
        return GameState.activeScreen;
    }

    public static void drawSelf(Object o, Object renderer, int x, int y) {
        ((Widget) o).drawBackground((TileRenderer) renderer, x, y);
    }
}
