package alneno;

public class FillHelpers {
    public static int fillGuard() {
        return -1;
    }
}
