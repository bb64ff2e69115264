package unnamed;

public class EntryLookup {

    public static short[] getEntryAt(Object o) {
        return ((Unit) o).cursorPath;
    }
}
