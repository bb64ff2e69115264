package alneno;

public class Util {
    public static int guard() {
        return -1;
    }
}
