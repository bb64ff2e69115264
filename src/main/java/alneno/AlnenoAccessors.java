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

    public static int getLayerCount() {
        return unnamed.MapRenderer.mode;
    }

    public static unnamed.SlotTable getItemList() {
        return unnamed.MapRenderer.mapItems;
    }
}
