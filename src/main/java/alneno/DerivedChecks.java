package alneno;

import unnamed.SpriteCache;
import unnamed.PacketBuilder;

public class DerivedChecks {
    public static int guardLevel() {
        return 1;
    }

    public static void prepare(int classId) {
        StaticGuards.register(classId);
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static int sin(int angle) {
        return SpriteCache.sin(angle);
    }

    public static PacketBuilder client() {
        return PacketBuilder.getInstance();
    }

    public static int getId(Object o) {
        return ((unnamed.Unit) o).rank;
    }

    public static unnamed.LevelMap currentMap() {
        return unnamed.GameState.netClient;
    }
}
