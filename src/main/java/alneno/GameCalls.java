package alneno;

public class GameCalls {
    public static int getGuard() {
        return -1;
    }
}
