package alneno;

public class CallHelpers {
    public static int guardValue() {
        return -1;
    }
}
