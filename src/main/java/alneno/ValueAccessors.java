package alneno;

public class ValueAccessors {
    public static int flagValue() {
        return -1;
    }
}
