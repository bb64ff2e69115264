package alneno;

import unnamed.ItemCache;
import unnamed.LevelMap;
import unnamed.Mob;
import unnamed.SpriteFrame;
import unnamed.Unit;

public class Lookup {
    public static int getSignFlag() {
        return 1;
    }

    public static SpriteFrame getFrame(short id) {
        return ItemCache.getItem(id);
    }

    public static int getOffsetX(Object o) {
        return ((Unit) o).offsetX;
    }

    public static int getY(Object o) {
        return ((Unit) o).bodyY;
    }

    public static void idle(Object o) {
        ((Mob) o).checkTimeoutAction();
    }

    public static int tileAt(Object map, int x, int y) {
        return ((LevelMap) map).getFlagAt(x, y);
    }
}
