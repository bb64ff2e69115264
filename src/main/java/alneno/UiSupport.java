package alneno;

public class UiSupport {
    public static int guardValue() {
        return -1;
    }
}
