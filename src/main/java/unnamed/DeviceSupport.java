package unnamed;

public class DeviceSupport {
    public static int flag() {
        return -1;
    }

    public static boolean isTouchScreen() {
        return GameState.touchScreen;
    }

    public static Object elementAt(Object list, int index) {
        return ((ObjectList) list).get(index);
    }

    public static int sizeOf(Object list) {
        return ((ObjectList) list).size();
    }

    public static void setup() {
        GameMenu._cinitclone();
    }

    public static String getLeftButtonImage() {
        return ResetAction.createText;
    }

    public static void setBounds(Object o, int x, int y, Object tiles, String label) {
        ((Widget) o).setContent(x, y, (TileSet) tiles, label);
    }

    public static void setFocused(Object o, boolean active) {
        ((TextInputScreen) o).setActive(active);
    }

    public static boolean isActive(Object o) {
        return ((TextInputScreen) o).active;
    }

    public static int getScrollX(Object o) {
        return ((Viewport) o).posX;
    }

    public static void clearScreen(Object g) {
        GameState.clearCanvas((TileRenderer) g);
    }

    public static void requestRepaint() {
        com.oblano.AppState.instance.repaint();
    }

    public static String getTemplate() {
        return EntryUtil.blankText();
    }

    public static int getShownHair(Object o) {
        return ((Unit) o).headerByte1;
    }

    public static TileSet getButtonStyle() {
        return Hud.labelTiles;
    }

    public static int getAnimationFrame(Object o) {
        return ((Unit) o).active;
    }

    public static int getStatusX() {
        return GameState.screenWidth;
    }
}
