package unnamed;

public class FrameBridge {

    /**
     * The plain box of the simple (untiled) look: the area filled in the colour of the style, one
     * of the five shadow colours.
     */
    public static void drawSimpleBox(Object renderer, int x, int y, int width, int height, int style) {
        TileRenderer tr = (TileRenderer) renderer;
        TileRenderer.setColor(tr.graphics, SkinRenderer.shadowColors[style]);
        TileRenderer.fillRect(tr.graphics, x, y, width, height);
    }

    public static BasePanel getActiveDialog() {
        return GameState.activeDialog;
    }

    public static int[] getFrameColors() {
        return SkinRenderer.shadowColors;
    }

    public static ImageAsset[] getFrameImages() {
        return SkinRenderer.frameImages;
    }

    public static int getScreenWidth() {
        return GameState.screenWidth;
    }

    public static boolean isPointerEvent() {
        return GameState.pressActive;
    }
}
