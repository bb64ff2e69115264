package alneno;

import unnamed.GameState;
import unnamed.MenuScreen;

public class ScreenAccessors {

    public static MenuScreen getCurrentScreen() {
        return GameState.currentScreen;
    }
}
