package alneno;

public class GameState {

    public static int getCounter(Object o) {
        return ((unnamed.Unit) o).nextCounter;
    }

    public static boolean isStuck(Object o) {
        return ((unnamed.Unit) o).frozen;
    }

    public static int randomInt(int max) {
        return unnamed.SpriteCache.randomBelow(max);
    }

    public static int getKind(Object o) {
        return ((unnamed.Unit) o).tier;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static int getPadding(Object o) {
        return ((unnamed.Unit) o).originY;
    }

    public static int getTeam(Object o) {
        return ((unnamed.Unit) o).kindCode;
    }

    public static int getSelection(Object o) {
        return ((unnamed.Unit) o).targetIndex;
    }

    public static unnamed.Unit getSlotValue() {
        return unnamed.GameWindow.currentUnit;
    }

    public static unnamed.BitmapFont getDefaultFont() {
        return unnamed.BitmapFont.fontMain;
    }

    public static int computeScale(int dx, int dy) {
        return unnamed.Unit.distanceSquared(dx, dy);
    }
}
