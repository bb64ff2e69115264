package alneno;

public class AccessorClass {
    public static int guardLevel() {
        return 1;
    }
}
