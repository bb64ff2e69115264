package unnamed;

public class Globals {

    public static int getScreenWidth() {
        return GameState.screenWidth;
    }

    public static boolean isCompact() {
        return GameState.touchScreen;
    }

    public static Object elementAt(Object list, int index) {
        return ((ObjectList) list).get(index);
    }

    public static int size(Object list) {
        return ((ObjectList) list).size();
    }

    public static StringBuffer appendString(StringBuffer sb, String s) {
        return sb.append(s);
    }

    public static String toText(String s) {
        return String.valueOf(s);
    }

    public static String emptyString() {
        return "";
    }
}
