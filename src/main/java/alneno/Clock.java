package alneno;

public class Clock {
    public static int checkLevelD() {
        return -1;
    }

    public static int guard() {
        return 1;
    }
}
