package unnamed;

public class Platform {

    public static int getPosX(Object o) {
        return ((Viewport) o).posX;
    }

    public static int getScreenWidth() {
        return GameState.screenWidth;
    }

    public static boolean isTouch() {
        return GameState.touchMode;
    }

    public static int frameCount(Object o) {
        return ((TileSet) o).cellCount;
    }

    public static BasePanel getModal() {
        return GameState.activeDialog;
    }

    public static String getDefaultIcon() {
        return ResetAction.selectText;
    }

    public static void placeWidget(Object o, int x, int y, Object tiles, String label) {
        ((Widget) o).setContent(x, y, (TileSet) tiles, label);
    }
}
