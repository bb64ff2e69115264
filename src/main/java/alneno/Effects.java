package alneno;

import unnamed.SpriteCache;
import unnamed.Sprite3;
import unnamed.Emitter;
import unnamed.EntityGroup;
import unnamed.TileSet;
import com.oblano.StringDecoder;

public class Effects {
    public static int guard() {
        return 1;
    }

    public static int randomBetween(int i1, int i2) {
        return SpriteCache.randomInRange(i1, i2);
    }

    public static int getFrameIndex(Object o1) {
        return ((Sprite3) o1).frame;
    }

    public static TileSet getThirdSprite(Object o1) {
        return ((Emitter) o1).frameC;
    }

    public static void spawnEffect(int i1, int i2, int i3) {
        EntityGroup.addToPrimary(new Emitter(i1, i2, i3));
    }

    public static void addEffect(int i1, int i2, int i3) {
        EntityGroup.addToPrimary(new Emitter(i1, i2, i3));
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int tileAt(Object map, int x, int y) {
        return ((unnamed.LevelMap) map).tileAt(x, y);
    }
}
