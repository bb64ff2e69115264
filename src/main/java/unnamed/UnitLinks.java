package unnamed;

public class UnitLinks {
    public static void initialize() {
        UnitSprite.initTables();
    }

    public static int getMode(Object o) {
        return ((Unit) o).kindCode;
    }

    public static int getElevation(Object o) {
        return ((Unit) o).originY;
    }

    public static void think(Object o) {
        ((Mob) o).updateStatus();
    }

    public static boolean isBlocked(Object o) {
        return ((Unit) o).isBlocked();
    }

    public static int getSpeed(Object o) {
        return ((Unit) o).speed;
    }
}
