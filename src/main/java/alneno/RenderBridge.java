package alneno;

import unnamed.Viewport;
import unnamed.TileRenderer;
import unnamed.ImageAsset;
import unnamed.PropertyBag;
import unnamed.BitmapFont;
import unnamed.ResetAction;
import unnamed.SkinRenderer;

public class RenderBridge {
    public static int checkFlag() {
        return -1;
    }

    public static int guard() {
        return -1;
    }

    public static int getTargetY(Object o) {
        return ((Viewport) o).anchorY;
    }

    public static void drawRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static void putEntry(Object bag, String key, Object value) {
        ((PropertyBag) bag).setProperty(key, value);
    }

    public static void drawString(Object renderer, String text, int x, int y, int anchor, int color) {
        SkinRenderer.drawTextOutline((TileRenderer) renderer, text, x, y, anchor, color);
    }

    public static BitmapFont getHighlightFont() {
        return BitmapFont.fontBold;
    }

    public static String[] getLevelNames() {
        return ResetAction.romanNumerals;
    }

    public static String getWaitingText() {
        return ResetAction.pleaseWaitText;
    }

    public static String nextButtonLabel() {
        return ResetAction.removeFromClanText;
    }

    public static String scorePrefix() {
        return ResetAction.pointsText;
    }

    public static void setScrollRange(Object o, int maxX, int maxY, int x, int y) {
        ((Viewport) o).setBounds(maxX, maxY, x, y);
    }

    public static void drawHighlightedString(Object renderer, String text, int x, int y, int anchor) {
        SkinRenderer.drawPaletteText((TileRenderer) renderer, text, x, y, anchor, (byte) 2);
    }
}
