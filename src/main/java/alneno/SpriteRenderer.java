package alneno;

public class SpriteRenderer {

    public static int getRegionId(Object o) {
        return ((unnamed.Unit) o).anchorIndex;
    }

    public static byte[][][] getFrameOffsets(Object region) {
        return ((unnamed.RegionState) region).flags;
    }

    public static void drawRegion(Object renderer, Object image, int xSrc, int ySrc, int width, int height, int transform, int x, int y, int anchor) {
        ((unnamed.TileRenderer) renderer).drawRegionCell((unnamed.ImageAsset) image, xSrc, ySrc, width, height, transform, x, y, anchor);
    }

    public static void drawPart(Object part, Object renderer, int x, int y, int facing, int phase) {
        ((unnamed.TileSprite2) part).drawFrame((unnamed.TileRenderer) renderer, x, y, facing, phase);
    }

    public static void drawOverlay(Object unit, Object renderer, int x, int y) {
        ((unnamed.Unit) unit).paintOverlay((unnamed.TileRenderer) renderer, x, y);
    }

    public static int getOffsetY(Object o) {
        return ((unnamed.Unit) o).offsetY;
    }
}
