package unnamed;

public class Icon {

    public static int getPosY(Object o) {
        return ((Viewport) o).posY;
    }

    public static int getMaxPosX(Object o) {
        return ((Viewport) o).viewWidth;
    }

    public static int getAnchorX(Object o) {
        return ((Viewport) o).anchorX;
    }

    public static int getHalfWidth() {
        return GameState.halfWidth;
    }

    public static BitmapFont getIcon() {
        return ImageBank.getShadowFont();
    }
}
