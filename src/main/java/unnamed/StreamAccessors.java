package unnamed;

public class StreamAccessors {
    public static int guard() {
        return -1;
    }
}
