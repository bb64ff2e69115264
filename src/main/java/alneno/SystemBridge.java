package alneno;

public class SystemBridge {
    public static int negativeGuard() {
        return -1;
    }
}
