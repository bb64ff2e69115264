package alneno;

public class SharedAccessors {
    public static int flag() {
        return -1;
    }

    public static int getGuardState() {
        return -1;
    }
}
