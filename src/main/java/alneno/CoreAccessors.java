package alneno;

public class CoreAccessors {
    public static int guard() {
        return -1;
    }
}
