package unnamed;

public class ListBridge {

    public static int size(Object list) {
        return ((ObjectList) list).size();
    }

    public static Object elementAt(Object list, int index) {
        return ((ObjectList) list).get(index);
    }

    public static int getCameraX(Object o) {
        return ((Viewport) o).posX;
    }

    public static int getScreenWidth() {
        return GameState.screenWidth;
    }

    public static RegionState[][][] getCellGrid() {
        return Unit.cells;
    }

    public static String loadPathPrefix() {
        return EntryUtil.defaultText();
    }

    public static short[] getValueTable() {
        return Unit.pointTable;
    }
}
