package unnamed;

public class EntryTools {
    public static int guard() {
        return -1;
    }
}
