package alneno;

public class GuardedCalls {
    public static int check() {
        return -1;
    }
}
