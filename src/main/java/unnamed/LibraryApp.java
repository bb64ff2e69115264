package unnamed;

public class LibraryApp {

    public static void clear(Object o) {
        ((Item2) o).rebuildLabels();
    }

    public static BitmapFont nextSeed() {
        return BitmapFont.fontMain;
    }
}
