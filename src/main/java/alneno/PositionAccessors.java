package alneno;

import unnamed.Unit;

public class PositionAccessors {

    public static int getTop(Object o) {
        return ((Unit) o).bodyY;
    }

    public static int getY(Object o) {
        return ((unnamed.Unit) o).bodyY;
    }

    public static int getFacing(Object o) {
        return ((unnamed.Unit) o).facing;
    }

    public static int nextRandom() {
        return unnamed.GameState.frameIndex;
    }

    public static void drawSpriteLeft(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((unnamed.SpriteAnimation) sprite).drawFrameMirrored((unnamed.TileRenderer) renderer, x, y, frame, flip);
    }

    public static unnamed.SpriteFrame getFrame(int id) {
        return unnamed.ItemCache.getItem((short) id);
    }
}
