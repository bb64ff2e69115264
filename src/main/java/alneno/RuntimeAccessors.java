package alneno;

public class RuntimeAccessors {
    public static int getBlockCount() {
        return -1;
    }

    public static int guard() {
        return -1;
    }
}
