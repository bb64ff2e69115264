package alneno;

public class GuardedAccessors {
    public static int accessFlag() {
        return -1;
    }

    public static int accessGuard() {
        return -1;
    }

    public static int check() {
        return -1;
    }

    public static int checkTable() {
        return -1;
    }

    public static int flagOk() {
        return -1;
    }

    public static int getFlag() {
        return -1;
    }

    public static int getGuard() {
        return -1;
    }

    public static int getGuardLevel() {
        return -1;
    }

    public static int getReadyState() {
        return -1;
    }

    public static int guard() {
        return -1;
    }

    public static int guardCheck() {
        return -1;
    }

    public static int guardSign() {
        return -1;
    }

    public static int levelState() {
        return -1;
    }

    public static int probe() {
        return -1;
    }

    public static int probeE() {
        return -1;
    }

    public static int screenWidthCheck() {
        return -1;
    }

    public static int scrollLevel() {
        return -1;
    }
}
