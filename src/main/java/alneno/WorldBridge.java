package alneno;

import unnamed.Unit;

public class WorldBridge {

    public static int getY(Object o) {
        return ((Unit) o).bodyY;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static int getMobType(Object o) {
        return ((Unit) o).spanCount;
    }

    public static byte[][] getTileGroups() {
        return Unit.byteRows;
    }
}
