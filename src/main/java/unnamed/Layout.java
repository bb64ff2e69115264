package unnamed;

public class Layout {

    public static int getCenterX() {
        return GameState.halfWidth;
    }

    public static BitmapFont getFont() {
        return BitmapFont.fontMain;
    }

    public static BitmapFont getTitleFont() {
        return BitmapFont.fontTitle;
    }

    public static void clipRect(Object renderer, int x, int y, int w, int h) {
        TileRenderer.setClip(((TileRenderer) renderer).graphics, x, y, w, h);
    }

    public static int scrollOffset(Object o) {
        return ((Viewport) o).posY;
    }

    public static int getChildX(Object o) {
        return ((Widget) o).x;
    }

    public static String getGaugeLabel() {
        return ResetAction.hpLabel;
    }

    public static BitmapFont getFontAt(int color) {
        return ImageBank.getFont(color);
    }

    public static ItemStack getElement(Object o) {
        return ((Sprite) o).target;
    }

    public static int getMaxAmount(Object o) {
        return ((ItemStack) o).extra;
    }
}
