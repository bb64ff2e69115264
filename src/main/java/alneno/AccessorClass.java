package alneno;

import unnamed.PathWalker;
import unnamed.PacketBuilder;
import unnamed.ObjectList;
import unnamed.Unit;

public class AccessorClass {
    public static int guardLevel() {
        return 1;
    }

    public static void prepare() {
        PathWalker.initStatics();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static void sendSkill(Object o, byte step, int targetType, Object list) {
        ((PacketBuilder) o).writeByteAndList(step, (byte) targetType, (ObjectList) list);
    }

    public static int getY(Object o) {
        return ((Unit) o).bodyY;
    }

    public static int tileAt(Object map, int x, int y) {
        return ((unnamed.LevelMap) map).getFlagAt(x, y);
    }

    public static int getFrame(Object o) {
        return ((unnamed.Unit) o).active;
    }
}
