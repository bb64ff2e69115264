package com.oblano;

import unnamed.BattleScreen;
import unnamed.Widget;
import unnamed.BitmapFont;

public class TextLayout {

    public static void initWidget(Object screen, String text, Object widget, int x, int y, int kind, int width) {
        ((BattleScreen) screen).placeWithType(text, (Widget) widget, x, y, kind, width);
    }

    public static int measureText(String s) {
        return BitmapFont.fontMain.measureWidth(s);
    }

    public static int getCharWidth() {
        return unnamed.GameState.titleColumn;
    }

    public static int getPadding() {
        return unnamed.GameState.titleRow;
    }
}
