package alneno;

public class Painter {
    public static int guardState() {
        return -1;
    }
}
