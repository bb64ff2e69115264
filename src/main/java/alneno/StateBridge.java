package alneno;

import unnamed.GameState;
import unnamed.PacketBuilder;
import unnamed.Unit;

public class StateBridge {

    public static int getScreenHeight() {
        return GameState.screenHeight;
    }

    public static int getId(Object o) {
        return ((Unit) o).rank;
    }

    public static PacketBuilder getClient() {
        return PacketBuilder.getInstance();
    }

    public static unnamed.ObjectList getTileSprites(Object o) {
        return ((Unit) o).owner;
    }
}
