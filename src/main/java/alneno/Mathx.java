package alneno;

import unnamed.BitmapFont;
import unnamed.ImageBank;
import unnamed.Unit;
import unnamed.LevelMap;
import unnamed.SpriteCache;
import unnamed.GameState;

public class Mathx {
    public static int guardFrame() {
        return 1;
    }

    public static BitmapFont createEffectEleven() {
        return ImageBank.getFont(11);
    }

    public static int randomIn(int min, int max) {
        return SpriteCache.randomInRange(min, max);
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static int getFrameTick() {
        return GameState.frameIndex;
    }

    public static int getXchange(Object o) {
        return ((Unit) o).velocityX;
    }

    public static int cellStateAt(Object map, int x, int y) {
        return ((LevelMap) map).getFlagAt(x, y);
    }
}
