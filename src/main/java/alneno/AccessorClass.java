package alneno;

import unnamed.PathWalker;

public class AccessorClass {
    public static int guardLevel() {
        return 1;
    }

    public static void prepare() {
        PathWalker.initStatics();
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
