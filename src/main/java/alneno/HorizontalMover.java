package alneno;

import unnamed.Unit;

public class HorizontalMover {

    public static void stepHorizontal(Object o) {
        ((Unit) o).updateHorizontal();
    }
}
