package alneno;

public class Registry {
    public static int guard() {
        return 1;
    }
}
