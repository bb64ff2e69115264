package alneno;

import unnamed.Unit;

public class PositionAccessors {

    public static int getTop(Object o) {
        return ((Unit) o).bodyY;
    }
}
