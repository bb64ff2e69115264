package unnamed;

public class DrawAccessors {

    public static int lengthOf(byte[] data) {
        return data.length;
    }

    public static int sizeOf(Object list) {
        return ((ObjectList) list).size();
    }

    public static Object getElement(Object list, int index) {
        return ((ObjectList) list).get(index);
    }

    public static int getHeadSlot(Object o) {
        return ((Unit) o).headImage;
    }

    public static int getTailSlot(Object o) {
        return ((Unit) o).tertiaryId;
    }

    public static void drawTailOverlay(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((SpriteAnimation) sprite).drawFrameSpinAlt((TileRenderer) renderer, x, y, frame, flip);
    }

    public static void drawItemOverlay(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((SpriteAnimation) sprite).drawFrameReversed((TileRenderer) renderer, x, y, frame, flip);
    }

    public static ImageAsset getImage(Object frame) {
        return ((SpriteFrame) frame).image;
    }

    public static void drawShadow(Object unit, Object renderer, int x, int y) {
        ((Unit) unit).paintItems((TileRenderer) renderer, x, y);
    }

    public static boolean isDisabled(Object o) {
        return ((Unit) o).pending;
    }

    public static void drawExtras(Object unit, Object renderer) {
        ((Unit) unit).drawEffects((TileRenderer) renderer);
    }
}
