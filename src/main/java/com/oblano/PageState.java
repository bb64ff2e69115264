package com.oblano;

import unnamed.MessagePage;
import unnamed.Sprite3;
import unnamed.GameState;

public class PageState {
    public static int getFlag() {
        return 1;
    }

    public static int getIndex(Object o) {
        return ((MessagePage) o).col;
    }

    public static Sprite3 getCurrent(Object o) {
        return ((MessagePage) o).cursor;
    }

    public static void clearInput() {
        GameState.resetPointerState();
    }

    public static String[] buildLabels(Object font, String text, int width) {
        return ((unnamed.BitmapFont) font).wrapText(text, width);
    }
}
