package alneno;

public class SelectionAccessors {

    public static int getPosition(Object o) {
        return ((unnamed.Viewport) o).anchorY;
    }

    public static unnamed.Party getSelection() {
        return unnamed.Party.current;
    }
}
