package alneno;

import unnamed.GameState;
import unnamed.SpriteCache;

public class ModeAccessors {

    public static boolean isSimpleMode() {
        return GameState.detailLevel == 0;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int nextInt(int max) {
        return SpriteCache.randomBelow(max);
    }
}
