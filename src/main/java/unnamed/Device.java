package unnamed;

public class Device {

    public static int screenWidth() {
        return GameState.screenWidth;
    }

    public static int size(Object list) {
        return ((ObjectList) list).size();
    }

    public static Object get(Object list, int index) {
        return ((ObjectList) list).get(index);
    }

    public static int getX(Object o) {
        return ((Viewport) o).posX;
    }

    public static int frameCount(Object o) {
        return ((TileSet) o).cellCount;
    }

    public static boolean isLandscape() {
        return GameState.screenWidth > GameState.screenHeight;
    }
}
