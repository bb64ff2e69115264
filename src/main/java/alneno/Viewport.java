package alneno;

public class Viewport {
    public static int flag() {
        return -1;
    }
}
