package unnamed;

public class DeviceSupport {
    public static int flag() {
        return -1;
    }

    public static boolean isTouchScreen() {
        return GameState.touchScreen;
    }

    public static Object elementAt(Object list, int index) {
        return ((ObjectList) list).get(index);
    }

    public static int sizeOf(Object list) {
        return ((ObjectList) list).size();
    }
}
