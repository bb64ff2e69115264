package com.oblano;

import unnamed.BitmapFont;
import unnamed.TileRenderer;

public class FontBridge {

    public static void drawRect(Object renderer, int x, int y, int width, int height) {
        TileRenderer.drawRect(((TileRenderer) renderer).graphics, x, y, width, height);
    }

    public static int getFontHeight() {
        return BitmapFont.getLineHeight(BitmapFont.fontMain);
    }
}
