package com.oblano;

public class InputAccessors {
    public static int tableLevel() {
        return 1;
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static boolean[] keyState() {
        return unnamed.GameState.keyStates;
    }

    public static int countOf(Object o) {
        return ((unnamed.MessagePage) o).col;
    }

    public static String intText(short value) {
        return String.valueOf(value);
    }

    public static String labelSuffix() {
        return unnamed.ResetAction.lessOrEqualText;
    }

    public static String countSeparator() {
        return unnamed.ResetAction.pointsText;
    }

    public static void showWarning(String text) {
        unnamed.GameState.showMessage(text);
    }
}
