package com.oblano;

import unnamed.Note;
import unnamed.Utils;

public class Toolkit {

    public static byte[] getData(Object o) {
        return ((Note) o).data;
    }

    public static void log(String message) {
        Utils.log(message);
    }

    public static String describe(Object e) {
        return e.toString();
    }

    public static String[] getFolders() {
        return unnamed.TileSprite2.folders;
    }
}
