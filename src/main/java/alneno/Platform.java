package alneno;

public class Platform {
    public static int guard() {
        return -1;
    }
}
