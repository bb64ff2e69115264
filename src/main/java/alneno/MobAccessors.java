package alneno;

import unnamed.Unit;
import unnamed.Creature;

public class MobAccessors {
    public static int gateIndex() {
        return -1;
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        return Unit.distance(x1, y1, x2, y2);
    }

    public static int getDelta(Object o) {
        return ((Creature) o).damageTotal;
    }

    public static byte[][][] getTileSetA() {
        return Creature.animFramesA;
    }

    public static int getType(Object o) {
        return ((Unit) o).mode;
    }
}
