package alneno;

public class Diagnostics {
    public static int guardLoad() {
        return -1;
    }
}
