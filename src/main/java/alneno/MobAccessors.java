package alneno;

public class MobAccessors {
    public static int gateIndex() {
        return -1;
    }
}
