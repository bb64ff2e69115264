package com.oblano;

import unnamed.CharacterSelectScreen;
import unnamed.MenuScreen;

public class ScreenManager {
    public static int flag() {
        return 1;
    }

    public static CharacterSelectScreen getSelectScreen() {
        return CharacterSelectScreen.getInstance();
    }

    public static void changeScreen(Object o) {
        ((MenuScreen) o).reset();
    }
}
