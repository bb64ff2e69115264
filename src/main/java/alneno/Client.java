package alneno;

import unnamed.PacketBuilder;

public class Client {

    public static PacketBuilder getBuilder() {
        return PacketBuilder.getInstance();
    }

    public static void writeShortsAndBytes(Object o, short id, byte flag, byte kind) {
        ((PacketBuilder) o).writeShortBytes(id, flag, kind);
    }
}
