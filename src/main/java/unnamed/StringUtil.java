package unnamed;

public class StringUtil {
    public static int guard() {
        return -1;
    }

    public static String[] split(String input, String delimiter) {
        return Utils.split(input, delimiter);
    }

    public static byte mode(Object o) {
        return ((TileSprite) o).type;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static StringBuffer append(StringBuffer sb, String text) {
        return sb.append(text);
    }
}
