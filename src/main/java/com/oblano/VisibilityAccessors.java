package com.oblano;

public class VisibilityAccessors {

    public static boolean isHidden(Object o) {
        return ((unnamed.Unit) o).hidden;
    }

    public static int getSpriteSlot(Object o) {
        return ((unnamed.Unit) o).armImage;
    }

    public static void drawSpriteMid(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((unnamed.SpriteAnimation) sprite).drawFrameTiled((unnamed.TileRenderer) renderer, x, y, frame, flip);
    }

    public static boolean isEditing() {
        return unnamed.GameState.menuOpen;
    }
}
