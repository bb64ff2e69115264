package alneno;

public class GuardedCalls {
    public static int check() {
        return -1;
    }

    public static String getLabel(Object o) {
        return ((unnamed.Widget) o).label;
    }

    public static String getWaitText() {
        return unnamed.ResetAction.pleaseWaitText;
    }
}
