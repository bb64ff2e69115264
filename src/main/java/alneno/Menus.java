package alneno;

public class Menus {

    public static String readTitle(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String imageOf(Object o) {
        return ((unnamed.Widget) o).label;
    }

    public static unnamed.Party current() {
        return unnamed.Party.current;
    }
}
