package alneno;

public class SharedState {
    public static int guard() {
        return 1;
    }
}
