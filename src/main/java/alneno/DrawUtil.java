package alneno;

public class DrawUtil {
    public static int flag() {
        return -1;
    }

    public static String getHeight(Object o) {
        return ((unnamed.Widget) o).label;
    }

    public static String getText(Object o) {
        return unnamed.TextInputScreen.textOf(o);
    }

    public static void initScroll(Object o, int viewWidth, int viewHeight, int worldWidth, int worldHeight) {
        ((unnamed.Viewport) o).setBounds(viewWidth, viewHeight, worldWidth, worldHeight);
    }

    public static void paintField(Object o, Object g) {
        ((unnamed.TextInputScreen) o).paint((unnamed.TileRenderer) g);
    }
}
