package alneno;

import unnamed.PacketBuilder;

public class Client {

    public static PacketBuilder getBuilder() {
        return PacketBuilder.getInstance();
    }

    public static void writeShortsAndBytes(Object o, short id, byte flag, byte kind) {
        ((PacketBuilder) o).writeShortBytes(id, flag, kind);
    }

    public static String getKey(Object o) {
        return ((unnamed.Unit2) o).label;
    }

    public static unnamed.GameScreen4 getRoot() {
        return unnamed.GameState.tileBuffer;
    }
}
