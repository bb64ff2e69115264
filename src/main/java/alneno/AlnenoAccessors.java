package alneno;

public class AlnenoAccessors {
    public static int guardValue() {
        return -1;
    }
}
