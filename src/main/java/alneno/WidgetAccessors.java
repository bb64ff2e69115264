package alneno;

public class WidgetAccessors {
    public static int guardSign() {
        return -1;
    }
}
