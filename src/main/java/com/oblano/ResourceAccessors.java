package com.oblano;

public class ResourceAccessors {
    public static int resourceGuard() {
        return -1;
    }

    public static int readInt(java.io.DataInputStream in) throws java.io.IOException {
        return in.readInt();
    }

    public static void saveRecord(byte id, byte[] data) {
        unnamed.SpriteCache.saveRecord(id, data);
    }

    public static void drawFrame(Object tiles, int frame, int x, int y, int transform, int anchor, Object g) {
        ((unnamed.TileSet) tiles).drawOrLoadCell(frame, x, y, transform, anchor, (unnamed.TileRenderer) g);
    }

    public static int subKindOf(Object o) {
        return ((unnamed.Item2) o).type;
    }
}
