package unnamed;

public class Support {

    public static int getY(Object o) {
        return ((Viewport) o).posY;
    }

    public static void fillRectAt(Object g, int x, int y, int width, int height) {
        ((TileRenderer) g).fillCell(x, y, width, height);
    }

    public static int getUnitType(Object o) {
        return ((Unit) o).tier;
    }

    public static MenuScreen getDefaultParent() {
        return GameState.menuModel;
    }

    public static int getOriginY(Object o) {
        return ((LevelMap) o).rows;
    }
}
