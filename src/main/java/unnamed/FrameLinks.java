package unnamed;

public class FrameLinks {
    public static void drawBase(Object o, Object renderer, int x, int y) {
        ((Unit) o).paint((TileRenderer) renderer, x, y);
    }

    public static int getFrameIndex(Object o) {
        return ((Unit) o).active;
    }

    public static ImageAsset getSheet(Object frame) {
        return ((SpriteFrame) frame).image;
    }

    public static void advanceFrame(Object o) {
        ((Mob) o).slotIndex();
    }

    public static boolean isActive(Object o) {
        return ((Unit) o).isActive();
    }

    public static boolean isAttacking(Object o) {
        return ((Mob) o).inverted;
    }
}
