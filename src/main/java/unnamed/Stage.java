package unnamed;

public class Stage {

    public static int screenWidth() {
        return GameState.halfWidth;
    }

    public static void drawWidget(Object o) {
        ((Widget) o).updateHover();
    }

    public static int sideMargin() {
        return Widget.defaultHeight;
    }
}
