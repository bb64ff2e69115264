package alneno;

import com.oblano.ByteReader;
import unnamed.EntityGroup;
import unnamed.MapData;
import unnamed.Mob;
import unnamed.SpriteCache;
import unnamed.TileRenderer;
import unnamed.Unit;
import unnamed.ImageAsset;
import unnamed.Sprite4;

public class EntityOps {
    public static int guardValueB() {
        return -1;
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        return Unit.distance(x1, y1, x2, y2);
    }

    public static Object framesFor(Object mapData, int action, int facing) {
        return ((MapData) mapData).getSprite(action, facing);
    }

    public static int getFrameOffset(Object o) {
        return Mob.offsetX2Of(o);
    }

    public static int getMapOffset(Object mapData) {
        return ((MapData) mapData).mode;
    }

    public static int getMode(Object o) {
        return ((Unit) o).mode;
    }

    public static boolean isShown(Object o) {
        return ((Unit) o).highlighted;
    }

    public static int randomUpTo(int n) {
        return ByteReader.nextRaw(SpriteCache.getRandom()) % n;
    }

    public static void drawEntity(Object o, Object renderer, int x, int y) {
        ((Unit) o).drawEffects((TileRenderer) renderer, x, y);
    }

    public static void drawSprite(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    /**
     * A value that flies from source to target (Sprite4): it leaves trail sprites on its way and
     * plays the hit sprite and shows the value over the target when it arrives.
     */
    public static void spawnEffect(int id, Object source, Object target, int x, int y, int value, short tileId, int trailSprite, int hitSprite) {
        Sprite4 effect = new Sprite4();
        effect.init(id, x, y, value, tileId, (Unit) source, (Unit) target);
        effect.lastX = trailSprite;
        effect.lastY = hitSprite;
        EntityGroup.addToPrimary(effect);
    }
}
