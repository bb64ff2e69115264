package unnamed;

public class Ui {

    public static boolean isTouchMode() {
        return GameState.touchScreen;
    }

    public static int size(Object list) {
        return ((ObjectList) list).size();
    }

    public static Object get(Object list, int index) {
        return ((ObjectList) list).get(index);
    }

    public static int maxWidth() {
        return GameState.screenWidth;
    }

    public static int slotCount() {
        return ClockSetting.slots.length;
    }

    public static void placeWidget(Object o, int x, int y, TileSet tiles, String label) {
        ((Widget) o).setContent(x, y, tiles, label);
    }
}
