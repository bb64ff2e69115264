package com.oblano;

import unnamed.BitmapFont;
import unnamed.GameState;
import unnamed.ObjectList;
import unnamed.ResetAction;
import unnamed.ScriptEntry;

public class ListAccessors {
    public static int getMode() {
        return 1;
    }

    public static void add(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static boolean[] flagValues() {
        return GameState.keyStates;
    }

    public static String getBackLabel() {
        return ResetAction.closeChatText;
    }

    public static String getEmptyText() {
        return ResetAction.noMessagesText;
    }

    public static String[] wrapText(Object font, String text, int maxWidth) {
        return ((BitmapFont) font).wrapText(text, maxWidth);
    }

    public static void setEntryText(Object o, String text, String sender) {
        ((ScriptEntry) o).applyPair(text, sender);
    }

    public static void removeAt(Object list, int index) {
        ((ObjectList) list).removeAt(index);
    }
}
