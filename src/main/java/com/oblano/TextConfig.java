package com.oblano;

import unnamed.BitmapFont;
import unnamed.ResetAction;

public class TextConfig {
    public static int guard() {
        return 1;
    }

    public static String getPrefix() {
        return ResetAction.worldChatText;
    }

    public static BitmapFont getSplitter() {
        return BitmapFont.fontMain;
    }
}
