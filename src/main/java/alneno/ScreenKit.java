package alneno;

public class ScreenKit {

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static unnamed.BitmapFont getFont() {
        return unnamed.BitmapFont.fontMain;
    }
}
