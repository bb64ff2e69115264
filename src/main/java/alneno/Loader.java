package alneno;

public class Loader {
    public static int flag() {
        return 1;
    }
}
