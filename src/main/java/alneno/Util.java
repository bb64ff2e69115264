package alneno;

import unnamed.SpriteCache;
import unnamed.Sprite3;
import unnamed.GameState;
import unnamed.TileSet;
import unnamed.Unit;
import com.oblano.StringDecoder;

public class Util {
    public static int guard() {
        return -1;
    }

    public static int randomSpread(int i1) {
        return SpriteCache.nonZeroRandom(i1);
    }

    public static void move(Object o1) {
        ((Sprite3) o1).updatePosition();
    }

    public static boolean isLowDetail() {
        return GameState.storedOption;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int distance(int i1, int i2, int i3, int i4) {
        return Unit.distance(i1, i2, i3, i4);
    }

    public static int animationLength(Object o1) {
        return ((TileSet) o1).getFrameCount();
    }
}
