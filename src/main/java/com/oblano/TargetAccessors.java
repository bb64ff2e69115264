package com.oblano;

public class TargetAccessors {

    public static int getTargetIndex(Object o) {
        return ((unnamed.Unit) o).targetIndex;
    }

    public static unnamed.TileSprite getPendingTarget(Object o) {
        return ((unnamed.Unit) o).owner2;
    }

    public static int getFrameNumber(Object o) {
        return ((unnamed.Unit) o).frameIndex;
    }

    public static int getSecondaryId(Object o) {
        return ((unnamed.Unit) o).secondaryId;
    }

    public static void drawSpriteFrame(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((unnamed.SpriteAnimation) sprite).drawFrame((unnamed.TileRenderer) renderer, x, y, frame, flip);
    }

    public static void drawSpriteBottom(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((unnamed.SpriteAnimation) sprite).drawFrameWrapped((unnamed.TileRenderer) renderer, x, y, frame, flip);
    }

    public static void drawSpriteTop(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((unnamed.SpriteAnimation) sprite).drawFrameOffset((unnamed.TileRenderer) renderer, x, y, frame, flip);
    }
}
