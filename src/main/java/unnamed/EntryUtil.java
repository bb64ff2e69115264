package unnamed;

public class EntryUtil {
    public static int check() {
        return -1;
    }

    public static int checkLevelH() {
        return -1;
    }

    public static int checkState() {
        return -1;
    }

    public static int entryFlag() {
        return -1;
    }

    public static int entryGuard() {
        return -1;
    }

    public static int entryOk() {
        return -1;
    }

    public static int entryState() {
        return -1;
    }

    public static int flag() {
        return -1;
    }

    public static int gateSign() {
        return -1;
    }

    public static int getGuard() {
        return -1;
    }

    public static int getGuardState() {
        return -1;
    }

    public static int getPendingCount() {
        return -1;
    }

    public static int getPhase() {
        return -1;
    }

    public static int getSlotState() {
        return -1;
    }

    public static int getSortOrder() {
        return -1;
    }

    public static int guard() {
        return -1;
    }

    public static int guardC() {
        return -1;
    }

    public static int guardCheck() {
        return -1;
    }

    public static int guardCount() {
        return -1;
    }

    public static int guardDepth() {
        return -1;
    }

    public static int guardLevel() {
        return -1;
    }

    public static int guardState() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int guardValueI() {
        return -1;
    }

    public static int heightEnabled() {
        return -1;
    }

    public static int isDisabled() {
        return -1;
    }

    public static int levelGuard() {
        return -1;
    }

    public static int nonPositiveGuard() {
        return -1;
    }

    public static int pendingCount() {
        return -1;
    }

    public static int phaseSign() {
        return -1;
    }

    public static int probe() {
        return -1;
    }

    public static int probeE() {
        return -1;
    }

    public static int sign() {
        return -1;
    }

    public static int signState() {
        return -1;
    }

    public static int stateCode() {
        return -1;
    }

    public static int tableGuard() {
        return -1;
    }
}
