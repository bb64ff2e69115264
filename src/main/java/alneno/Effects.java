package alneno;

public class Effects {
    public static int guard() {
        return 1;
    }
}
