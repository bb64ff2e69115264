package unnamed;

public class EntryTools {
    public static int guard() {
        return -1;
    }

    public static int getOffset() {
        return Widget.defaultHeight;
    }

    public static String getEmpty() {
        return "";
    }

    public static void recalculateTotal(Object o) {
        ((ScriptEntry) o).recalculateTotal();
    }

    public static void record(Object o, String s1, String s2) {
        ((PacketBuilder) o).writeStringPair(s1, s2);
    }

    public static StringBuffer concat(StringBuffer sb, String s) {
        return sb.append(s);
    }

    public static String copy(String s) {
        return String.valueOf(s);
    }

    public static int sizeOf(Object list) {
        return ((ObjectList) list).size();
    }

    public static byte kindOf(Object o) {
        return ((ScriptEntry) o).kind;
    }
}
