package com.oblano;

public class LevelAccessors {

    public static int getLevel(Object o) {
        return ((unnamed.Unit) o).level;
    }

    public static unnamed.ImageAsset getBadgeImage() {
        return unnamed.Unit.badgeImage;
    }

    public static void drawIcon(Object renderer, Object image, int x, int y, int anchor) {
        Draw.drawImage(renderer, image, x, y, anchor);
    }

    public static void drawSpriteIndex(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((unnamed.SpriteAnimation) sprite).drawFrameTransposed((unnamed.TileRenderer) renderer, x, y, frame, flip);
    }

    public static int getTileStep(Object o) {
        return ((unnamed.Unit) o).boundsBottom;
    }

    public static void drawBackdrop(Object unit, Object renderer, int x, int y) {
        ((unnamed.Unit) unit).paintChildren((unnamed.TileRenderer) renderer, x, y);
    }

    public static unnamed.TileSprite2 cellCode(int part, int cell) {
        return unnamed.SpriteCache.getCacheEntry(part, cell);
    }
}
