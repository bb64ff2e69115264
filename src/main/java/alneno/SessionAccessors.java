package alneno;

import unnamed.GameState;
import unnamed.NetworkConnection;
import unnamed.PacketHandler;

public class SessionAccessors {

    public static byte[] getBuffer(Object o) {
        return ((NetworkConnection) o).buffer;
    }

    public static PacketHandler getHandler() {
        return GameState.soundBank;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static void handlePacket35(Object o) {
        unnamed.PacketHandler.readFriendAccepted((unnamed.PacketStream) o);
    }

    public static void handlePacket74(Object o) {
        unnamed.PacketHandler.readGlow((unnamed.PacketStream) o);
    }
}
