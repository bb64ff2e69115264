package unnamed;

public class SpacingUtil {

    public static int getSpan(Object o) {
        return ((Unit) o).speed;
    }

    public static int getMargin(Object o) {
        return ((Unit) o).moveStep;
    }
}
