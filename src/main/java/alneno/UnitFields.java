package alneno;

public class UnitFields {

    public static byte getCycleIndex() {
        return unnamed.Unit.cycleIndex;
    }
}
