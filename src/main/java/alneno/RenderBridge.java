package alneno;

public class RenderBridge {
    public static int checkFlag() {
        return -1;
    }

    public static int guard() {
        return -1;
    }
}
