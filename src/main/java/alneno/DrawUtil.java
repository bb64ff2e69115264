package alneno;

public class DrawUtil {
    public static int flag() {
        return -1;
    }

    public static String getHeight(Object o) {
        return ((unnamed.Widget) o).label;
    }

    public static String getText(Object o) {
        return unnamed.TextInputScreen.textOf(o);
    }

    public static void initScroll(Object o, int viewWidth, int viewHeight, int worldWidth, int worldHeight) {
        ((unnamed.Viewport) o).setBounds(viewWidth, viewHeight, worldWidth, worldHeight);
    }

    public static void paintField(Object o, Object g) {
        ((unnamed.TextInputScreen) o).paint((unnamed.TileRenderer) g);
    }

    public static void drawFrame(Object g, int x, int y, int w, int h, boolean selected, byte style) {
        unnamed.SkinRenderer.drawGroovedPanel((unnamed.TileRenderer) g, x, y, w, h, selected, style);
    }

    public static void drawLabel(Object g, String text, int x, int y, int anchor, int color) {
        unnamed.SkinRenderer.drawPaletteText((unnamed.TileRenderer) g, text, x, y, anchor, (byte) color);
    }

    public static void drawRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((unnamed.TileRenderer) g).drawRegionCell((unnamed.ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static unnamed.StatusScreen getNextScreen() {
        return unnamed.GameState.soundPlayer;
    }

    public static int getState(Object o) {
        return ((unnamed.Unit) o).state;
    }

    public static unnamed.StepController getSprite(Object o) {
        return ((unnamed.Unit) o).effect;
    }

    public static byte[] getFrames(Object o) {
        return ((unnamed.Unit) o).buffer;
    }

    public static unnamed.ImageAsset getOverlayImage() {
        return unnamed.SkinRenderer.overlay;
    }
}
