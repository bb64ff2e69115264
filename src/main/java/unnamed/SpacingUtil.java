package unnamed;

public class SpacingUtil {

    public static int getSpan(Object o) {
        return ((Unit) o).dragStartX;
    }

    public static int getMargin(Object o) {
        return ((Unit) o).hitY;
    }
}
