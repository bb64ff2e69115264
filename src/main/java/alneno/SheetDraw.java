package alneno;

public class SheetDraw {

    public static void drawSheet(Object renderer, Object image, int xSrc, int ySrc, int width, int height, int transform, int x, int y, int anchor) {
        ((unnamed.TileRenderer) renderer).drawRegionCell((unnamed.ImageAsset) image, xSrc, ySrc, width, height, transform, x, y, anchor);
    }

    public static void setPageText(Object page, String text, boolean closable) {
        ((unnamed.MessagePanel) page).setText(text, closable);
    }

    public static unnamed.BitmapFont smallFont() {
        return unnamed.BitmapFont.fontSmall;
    }
}
