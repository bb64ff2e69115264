package unnamed;

public class UnitAccessors {

    public static int createHeaderHandle(Object o) {
        return ((Mob) o).spriteColumn;
    }

    public static int getCellY(Object o) {
        return ((Unit) o).tier;
    }

    public static int getListSize(Object o) {
        return ((Unit) o).dragStartX;
    }

    public static int getMapWidth(Object o) {
        return ((Unit) o).speed;
    }

    public static void reportError(Exception e) {
        Utils.log(String.valueOf(e));
    }
}
