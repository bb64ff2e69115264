package alneno;

public class ScreenHelper {
    public static int getGuard() {
        return 1;
    }

    public static int helperState() {
        return -1;
    }
}
