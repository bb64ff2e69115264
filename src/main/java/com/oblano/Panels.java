package com.oblano;

import unnamed.GameState;
import unnamed.BasePanel;

public class Panels {

    public static int screenHeight() {
        return GameState.screenHeight;
    }

    public static int modeOf(Object o) {
        return ((BasePanel) o).mode;
    }

    public static unnamed.ObjectList itemsOf(Object o) {
        return ((unnamed.Party) o).members;
    }
}
