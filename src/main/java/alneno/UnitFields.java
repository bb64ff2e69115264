package alneno;

public class UnitFields {

    public static byte getCycleIndex() {
        return unnamed.Unit.cycleIndex;
    }

    public static int[][] getLayerTable() {
        return unnamed.Unit.layerTable;
    }

    public static int getMode(Object o) {
        return ((unnamed.Unit) o).mode;
    }
}
