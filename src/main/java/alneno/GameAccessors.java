package alneno;

import java.io.ByteArrayOutputStream;
import unnamed.SpriteCache;

public class GameAccessors {

    public static byte[] toByteArray(Object o) {
        return ((ByteArrayOutputStream) o).toByteArray();
    }

    public static int random(int max) {
        return SpriteCache.randomBelow(max);
    }

    public static unnamed.MessagePage getCurrentItem() {
        return unnamed.MessagePage.current();
    }
}
