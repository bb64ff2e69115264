package alneno;

import unnamed.Unit;
import unnamed.Mob;
import unnamed.SpriteCache;
import unnamed.TileRenderer;
import unnamed.ImageAsset;
import com.oblano.StringDecoder;

public class StateAccessors {
    public static int flagC() {
        return -1;
    }

    public static String createTable(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getDefaultGroup(Object o) {
        return ((Mob) o).maxHealth;
    }

    public static int getStage(Object o) {
        return ((Unit) o).cooldown;
    }

    public static int getState(Object o) {
        return ((Unit) o).mode;
    }

    public static void initGuards() {
        Mob._cinitclone();
    }

    public static boolean isDead(Object o) {
        return ((Mob) o).health <= 0;
    }

    public static int random(int max) {
        return SpriteCache.randomBelow(max);
    }

    public static int distanceBetween(int x1, int y1, int x2, int y2) {
        return Unit.distance(x1, y1, x2, y2);
    }

    public static void drawFrame(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int x, int y, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, x, y, anchor);
    }

    public static int getOriginY(Object o) {
        return ((Unit) o).originY;
    }

    public static int getPrimarySlot(Object o) {
        return ((Unit) o).primaryId;
    }

    public static void drawImage(Object renderer, Object image, int xSrc, int ySrc, int width, int height, int transform, int x, int y, int anchor) {
        ((unnamed.TileRenderer) renderer).drawRegionCell((unnamed.ImageAsset) image, xSrc, ySrc, width, height, transform, x, y, anchor);
    }

    public static void drawHighlight(Object unit, Object renderer, int x, int y) {
        ((Unit) unit).paint((unnamed.TileRenderer) renderer, x, y);
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static boolean isLoaded(Object o) {
        return unnamed.SpriteAnimation.isReady(o);
    }

    public static boolean isEnabled(Object o) {
        return ((Unit) o).enabled;
    }

    public static void drawCellSprite(Object cell, Object renderer, int x, int y, int type, int level) {
        ((unnamed.TileSprite2) cell).drawFrame((unnamed.TileRenderer) renderer, x, y, type, level);
    }
}
