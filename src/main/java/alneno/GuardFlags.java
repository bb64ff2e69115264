package alneno;

public class GuardFlags {
    public static int guard() {
        return -1;
    }
}
