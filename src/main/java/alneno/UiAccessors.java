package alneno;

public class UiAccessors {
    public static int guardValue() {
        return -1;
    }
}
