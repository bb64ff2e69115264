package alneno;

public class TextUtil {
    public static int checkReady() {
        return -1;
    }

    public static int flag() {
        return 1;
    }
}
