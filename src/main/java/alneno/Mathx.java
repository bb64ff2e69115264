package alneno;

public class Mathx {
    public static int guardFrame() {
        return 1;
    }
}
