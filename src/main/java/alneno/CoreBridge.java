package alneno;

import unnamed.ImageAsset;
import unnamed.TileRenderer;
import unnamed.Unit;

public class CoreBridge {

    public static int distance(int dx, int dy) {
        return Unit.distanceSquared(dx, dy);
    }

    public static void drawRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int x, int y, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, x, y, anchor);
    }

    public static boolean isSpriteMoving(Object o) {
        return !((unnamed.TileSprite) o).done;
    }

    public static boolean isAnimationRunning(Object o) {
        return unnamed.SpriteAnimation.isLooping(o);
    }
}
