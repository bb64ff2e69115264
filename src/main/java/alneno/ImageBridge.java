package alneno;

import unnamed.BitmapFont;
import unnamed.GameState;
import unnamed.ImageAsset;
import unnamed.SkinRenderer;
import unnamed.TileRenderer;
import unnamed.Widget;

public class ImageBridge {

    public static void drawLabel(Object renderer, String text, int x, int y, int anchor) {
        SkinRenderer.drawShadowText((TileRenderer) renderer, text, x, y, anchor);
    }

    public static void drawRegion(Object renderer, Object image, int xSrc, int ySrc, int width, int height, int transform, int x, int y, int anchor) {
        TileRenderer.drawRegion(((TileRenderer) renderer).graphics, ((ImageAsset) image).image, xSrc, ySrc, width, height, transform, x, y, anchor);
    }

    public static void drawTitle(Object renderer, int x, int y, int width, String title, int color) {
        SkinRenderer.drawTextOutline((TileRenderer) renderer, title, x, y, 2, color);
    }

    public static ImageAsset getBevelImage() {
        return SkinRenderer.buttonFace;
    }

    public static String getLabel(Object o) {
        return ((Widget) o).label;
    }

    public static BitmapFont getMainFont() {
        return BitmapFont.fontMain;
    }

    public static boolean isSimpleMode() {
        return GameState.detailLevel == 0;
    }
}
