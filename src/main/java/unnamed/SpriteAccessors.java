package unnamed;

public class SpriteAccessors {

    public static int getPadY(Object o) {
        return ((Unit) o).bodyHeight;
    }

    public static int getSpriteId(Object o) {
        return ((Unit) o).bodyImage;
    }

    public static boolean isLocked(Object o) {
        return ((Unit) o).locked;
    }

    public static byte[] getSpriteBytes(Object o) {
        return SpriteAnimation.getData(o);
    }

    public static void drawSpriteB(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((SpriteAnimation) sprite).drawFrameSpun((TileRenderer) renderer, x, y, frame, flip);
    }

    public static void drawSpriteAnchored(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((SpriteAnimation) sprite).drawFrameRotated((TileRenderer) renderer, x, y, frame, flip);
    }

    public static void drawSpriteD(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((SpriteAnimation) sprite).drawFrameTiledMirrored((TileRenderer) renderer, x, y, frame, flip);
    }

    public static void drawSpriteC(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((SpriteAnimation) sprite).drawFrameWrappedAlt((TileRenderer) renderer, x, y, frame, flip);
    }

    public static boolean isBlocked(Object o) {
        return ((Unit) o).blocked;
    }

    public static void drawMenuPanel(Object unit, Object renderer, int selection) {
        ((Unit) unit).drawIcon((TileRenderer) renderer, ((Unit) unit).bodyX, ((Unit) unit).bodyY, selection);
    }
}
