package alneno;

import java.io.ByteArrayOutputStream;
import unnamed.SpriteCache;

public class GameAccessors {

    public static byte[] toByteArray(Object o) {
        return ((ByteArrayOutputStream) o).toByteArray();
    }

    public static int random(int max) {
        return SpriteCache.randomBelow(max);
    }

    public static unnamed.MessagePage getCurrentItem() {
        return unnamed.MessagePage.current();
    }

    public static void drawSprite(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((unnamed.TileRenderer) g).drawRegionCell((unnamed.ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }
}
