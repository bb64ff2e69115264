package alneno;

public class FrameAccessors {
    public static int guard() {
        return -1;
    }
}
