package alneno;

public class RenderLayer {
    public static int flag() {
        return 1;
    }
}
