package alneno;

public class Menu {

    public static String getMenuTitle(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }
}
