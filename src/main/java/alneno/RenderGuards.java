package alneno;

public class RenderGuards {
    public static int guard() {
        return -1;
    }
}
