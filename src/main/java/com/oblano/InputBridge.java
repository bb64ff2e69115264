package com.oblano;

import unnamed.GameState;
import unnamed.MenuScreen;
import unnamed.SkinRenderer;
import unnamed.Widget;

public class InputBridge {

    public static boolean[] getKeyStates() {
        return GameState.keyStates;
    }

    public static int getSlotMargin() {
        return Widget.defaultWidth / 2;
    }

    public static void init() {
        SkinRenderer.initStatics();
    }

    public static boolean isHidden(Object o) {
        return ((MenuScreen) o).isPaused();
    }
}
