package unnamed;

public class StringUtil {
    public static int guard() {
        return -1;
    }
}
