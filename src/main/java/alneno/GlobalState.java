package alneno;

public class GlobalState {
    public static int spacingGuard() {
        return -1;
    }

    public static unnamed.EntityGroup activeList() {
        return unnamed.EntityGroup.primary;
    }
}
