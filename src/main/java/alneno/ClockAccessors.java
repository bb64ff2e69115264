package alneno;

public class ClockAccessors {
    public static int clockGuard() {
        return 1;
    }
}
