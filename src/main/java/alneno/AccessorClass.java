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
        return ((unnamed.Unit) o).boundsLeft;
    }

    public static int getClassIndex(Object o) {
        return ((Unit) o).kindCode;
    }

    public static void repeatUnitAction(Object o) {
        ((PacketBuilder) o).flushCode((byte) 6);
    }

    public static void repeatObjectAction(Object o) {
        ((PacketBuilder) o).flushCode((byte) 9);
    }

    public static int frameOffsetOf(Object o) {
        return ((Unit) o).bodyX % com.oblano.Draw.tileSize();
    }

    public static int defaultFrameOffset() {
        return unnamed.GameState.player.anchorX2 % com.oblano.Draw.tileSize();
    }

    public static int defaultPaddingOffset() {
        return unnamed.GameState.player.anchorY2 % com.oblano.Draw.tileSize();
    }
}
