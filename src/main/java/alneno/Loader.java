package alneno;

import unnamed.TileSprite2;
import unnamed.PacketBuilder;

public class Loader {
    public static int flag() {
        return 1;
    }

    public static void register(int classId) {
        StaticGuards.register(classId);
    }

    public static void commit() {
        TileSprite2._cinitclone();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static PacketBuilder getInstance() {
        return PacketBuilder.getInstance();
    }

    public static void requestTile(Object o, byte type, short subtype) {
        ((PacketBuilder) o).writeByteShort(type, subtype);
    }
}
