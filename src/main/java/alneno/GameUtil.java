package alneno;

import unnamed.SpriteCache;

public class GameUtil {
    public static int check() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static int randomInt(int max) {
        return SpriteCache.randomBelow(max);
    }
}
