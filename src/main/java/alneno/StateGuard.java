package alneno;

public class StateGuard {
    public static int getCheck() {
        return -1;
    }
}
