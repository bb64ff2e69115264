package alneno;

import unnamed.Unit;
import unnamed.Mob;
import unnamed.TileRenderer;
import unnamed.ImageAsset;

public class RenderGuards {
    public static int guard() {
        return -1;
    }

    public static int drawOffsetXOf(Object o) {
        return Mob.offsetX2Of(o);
    }

    public static int facingOf(Object o) {
        return ((Mob) o).spriteIndex;
    }

    public static boolean isHighlighted(Object o) {
        return ((Unit) o).highlighted;
    }

    public static int skinOf(Object o) {
        return ((Unit) o).getKind();
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        return Unit.distance(x1, y1, x2, y2);
    }

    public static void drawRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static void drawOverlay(Object o, Object renderer, int x, int y) {
        ((Unit) o).drawEffects((TileRenderer) renderer, x, y);
    }
}
