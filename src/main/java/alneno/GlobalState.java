package alneno;

public class GlobalState {
    public static int spacingGuard() {
        return -1;
    }
}
