package alneno;

public class StaticGuards {
    public static int check() {
        return 1;
    }

    public static int checkSpacing() {
        return 1;
    }

    public static int checkState() {
        return 1;
    }

    public static int colorEnabled() {
        return 1;
    }

    public static int depthOk() {
        return 1;
    }

    public static int flagC() {
        return 1;
    }

    public static int getGuardLevel() {
        return 1;
    }

    public static int getGuardState() {
        return 1;
    }

    public static int getLayerCount() {
        return 1;
    }

    public static int getLoadCount() {
        return 1;
    }

    public static int getModeValue() {
        return 1;
    }

    public static int getScaleFlag() {
        return 1;
    }

    public static int getStateValue() {
        return 1;
    }

    public static int getStaticCount() {
        return 1;
    }

    public static int guard() {
        return 1;
    }

    public static int guardA() {
        return 1;
    }

    public static int guardCount() {
        return 1;
    }

    public static int guardI() {
        return 1;
    }

    public static int guardIndex() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardSize() {
        return 1;
    }

    public static int guardState() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int guardValueA() {
        return 1;
    }

    public static int isAvailable() {
        return 1;
    }

    public static int loopIndex2() {
        return 1;
    }

    public static int probe() {
        return 1;
    }

    public static int probeC() {
        return 1;
    }

    public static int probeCount() {
        return 1;
    }

    public static int queueSize() {
        return 1;
    }

    public static int readCount() {
        return 1;
    }

    public static int readLevel() {
        return 1;
    }

    public static int signOf() {
        return 1;
    }

    public static int stateA() {
        return 1;
    }

    public static int staticFlag() {
        return 1;
    }

    public static int staticGuard() {
        return 1;
    }

    public static int staticState() {
        return 1;
    }

    public static int statusOk() {
        return 1;
    }
}
