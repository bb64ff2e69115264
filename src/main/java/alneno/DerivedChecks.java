package alneno;

public class DerivedChecks {
    public static int guardLevel() {
        return 1;
    }

    public static void prepare(int classId) {
        StaticGuards.register(classId);
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
