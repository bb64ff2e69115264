package alneno;

public class ItemAccessors {

    public static unnamed.ObjectList getItems() {
        return unnamed.ItemTooltip.skills;
    }

    public static int idOf(Object o) {
        return ((unnamed.ItemTooltip) o).tier;
    }

    public static int getAnchorOffset(Object o) {
        return ((unnamed.Unit) o).offsetY;
    }

    public static int getBaseOffset(Object o) {
        return ((unnamed.Unit) o).height;
    }

    public static int getItemId(Object o) {
        return ((unnamed.Unit) o).weaponImage;
    }

    public static unnamed.SpriteAnimation findAnimation(int id) {
        return unnamed.Unit.lookupOrCreate(id);
    }

    public static void drawTailSprite(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((unnamed.SpriteAnimation) sprite).drawFrameFlipped((unnamed.TileRenderer) renderer, x, y, frame, flip);
    }

    public static void drawFrame(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((unnamed.SpriteAnimation) sprite).drawFrameShifted((unnamed.TileRenderer) renderer, x, y, frame, flip);
    }

    public static void drawHeader(Object unit, Object renderer) {
        ((unnamed.Unit) unit).paintLabel((unnamed.TileRenderer) renderer);
    }

    public static void drawFooter(Object unit, Object renderer) {
        ((unnamed.Unit) unit).drawProgressBar((unnamed.TileRenderer) renderer);
    }

    public static unnamed.Unit getActiveUnit() {
        return unnamed.GameWindow.currentUnit;
    }
}
