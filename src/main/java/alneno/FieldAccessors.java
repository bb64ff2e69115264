package alneno;

public class FieldAccessors {
    public static int check() {
        return 1;
    }

    public static int checkCount() {
        return 1;
    }

    public static int checkInit() {
        return 1;
    }

    public static int checkLevelF() {
        return 1;
    }

    public static int checkStateA() {
        return 1;
    }

    public static int colorGuard() {
        return 1;
    }

    public static int depth() {
        return 1;
    }

    public static int fieldFlag() {
        return 1;
    }

    public static int fieldGuard() {
        return 1;
    }

    public static int fieldOk() {
        return 1;
    }

    public static int fieldState() {
        return 1;
    }

    public static int gateStatus() {
        return 1;
    }

    public static int getCacheFlag() {
        return 1;
    }

    public static int getCount() {
        return 1;
    }

    public static int getFieldState() {
        return 1;
    }

    public static int getFlagA() {
        return 1;
    }

    public static int getFlagValue() {
        return 1;
    }

    public static int getGuard() {
        return 1;
    }

    public static int getGuardLevel() {
        return 1;
    }

    public static int getGuardState() {
        return 1;
    }

    public static int getRetryState() {
        return 1;
    }

    public static int getRowIndex() {
        return -1;
    }

    public static int getTileState() {
        return 1;
    }

    public static int guard() {
        return 1;
    }

    public static int guardCont() {
        return -1;
    }

    public static int guardCount() {
        return 1;
    }

    public static int guardFieldA() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardMode() {
        return -1;
    }

    public static int guardState() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int guardValueC() {
        return 1;
    }

    public static int hasState() {
        return 1;
    }

    public static int isEnabled() {
        return 1;
    }

    public static int kindCheck() {
        return 1;
    }

    public static int nonNegativeGuard() {
        return 1;
    }

    public static int probe() {
        return 1;
    }

    public static int probeD() {
        return 1;
    }

    public static int probeF() {
        return 1;
    }

    public static int probeOffset() {
        return 1;
    }

    public static int readMode() {
        return 1;
    }

    public static int stateFlag() {
        return 1;
    }
}
