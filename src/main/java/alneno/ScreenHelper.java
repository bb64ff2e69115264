package alneno;

public class ScreenHelper {
    public static int getGuard() {
        return 1;
    }

    public static int helperState() {
        return -1;
    }

    public static String getHintText(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static byte readByte(java.io.DataInputStream in) throws java.io.IOException {
        return in.readByte();
    }
}
