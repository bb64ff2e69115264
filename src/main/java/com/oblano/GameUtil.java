package com.oblano;

public class GameUtil {
    public static int flag() {
        return -1;
    }

    public static int getGuard() {
        return 1;
    }

    public static String decodeShorts(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void addItem(Object list, Object item) {
        ((unnamed.ObjectList) list).add(item);
    }

    public static boolean[] getKeyStates() {
        return unnamed.GameState.keyStates;
    }
}
