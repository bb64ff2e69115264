package alneno;

public class SystemAccess {
    public static int probe() {
        return 1;
    }
}
