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
}
