package alneno;

public class DataAccessors {
    public static int probeA() {
        return -1;
    }
}
