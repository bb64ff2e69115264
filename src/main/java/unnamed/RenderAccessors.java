package unnamed;

public class RenderAccessors {

    public static void ensureLoaded(int layer, int key, int tile) {
        SpriteCache.getTile(layer, key, tile);
    }

    public static int[][] heights(Object o) {
        return ((ImageBank) o).slotsB;
    }

    public static int bias(Object o) {
        return ((Unit) o).bodyHeight;
    }

    public static int kindOf(Object o) {
        return ((Unit) o).tier;
    }

    public static int spacingX() {
        return Unit.cameraY;
    }
}
