package alneno;

public class EventRouter {
    public static int stateCode() {
        return -1;
    }
}
