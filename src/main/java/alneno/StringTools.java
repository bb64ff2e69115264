package alneno;

public class StringTools {
    public static int guard() {
        return 1;
    }
}
