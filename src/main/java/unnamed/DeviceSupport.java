package unnamed;

public class DeviceSupport {
    public static int flag() {
        return -1;
    }
}
