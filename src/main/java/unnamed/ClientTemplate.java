package unnamed;

import com.oblano.StringDecoder;

public class ClientTemplate {

    public static String[] split(String text, String separator) {
        return Utils.split(text, separator);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String emptyText() {
        return EntryUtil.emptyString();
    }

    public static int sizeOf(Object list) {
        return ((ObjectList) list).size();
    }

    public static Object elementAt(Object list, int index) {
        return ((ObjectList) list).get(index);
    }

    public static StringBuffer append(StringBuffer sb, String text) {
        return sb.append(text);
    }

    public static String stringOf(String s) {
        return String.valueOf(s);
    }
}
