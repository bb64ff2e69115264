package com.oblano;

import unnamed.BasePanel;
import unnamed.BitmapFont;
import unnamed.GameState;
import unnamed.ObjectList;
import unnamed.ResetAction;

public class TextTools {
    public static int guard() {
        return 1;
    }

    public static String getFilter() {
        return ResetAction.partyChatText;
    }

    public static String decodeSegment(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String[] wrapLines(Object font, String text, int maxWidth) {
        return ((BitmapFont) font).wrapText(text, maxWidth);
    }

    public static void addItem(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static BasePanel getFocus() {
        return GameState.activeScreen;
    }

    public static int randomBetween(int min, int max) {
        return unnamed.SpriteCache.randomInRange(min, max);
    }
}
