package unnamed;

public class ViewBridge {

    public static int getCameraY(Object o) {
        return ((Viewport) o).posY;
    }

    public static int getKind(Object o) {
        return ((Unit) o).tier;
    }

    public static void sendUnitUpdate(Object client, short id) {
        ((PacketBuilder) client).writeShort(id);
    }
}
