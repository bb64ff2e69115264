package alneno;

public class SelectionAccessors {

    public static int getPosition(Object o) {
        return ((unnamed.Viewport) o).anchorY;
    }
}
