package alneno;

public class Engine {
    public static int guard() {
        return -1;
    }
}
