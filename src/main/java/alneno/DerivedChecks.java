package alneno;

public class DerivedChecks {
    public static int guardLevel() {
        return 1;
    }
}
