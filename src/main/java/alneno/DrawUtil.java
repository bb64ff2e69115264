package alneno;

public class DrawUtil {
    public static int flag() {
        return -1;
    }
}
