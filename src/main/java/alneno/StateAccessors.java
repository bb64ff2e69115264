package alneno;

public class StateAccessors {
    public static int flagC() {
        return -1;
    }
}
