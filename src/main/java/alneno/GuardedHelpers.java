package alneno;

public class GuardedHelpers {
    public static int guardState() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }
}
