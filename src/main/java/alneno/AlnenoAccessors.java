package alneno;

import unnamed.Placement;

public class AlnenoAccessors {
    public static int guardValue() {
        return -1;
    }

    public static int getSpriteKind(Object o) {
        return ((Placement) o).kind;
    }

    public static int getMode(Object o) {
        return ((unnamed.Unit) o).mode;
    }
}
