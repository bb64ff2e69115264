package alneno;

public class Metrics {
    public static int getReadyState() {
        return 1;
    }
}
