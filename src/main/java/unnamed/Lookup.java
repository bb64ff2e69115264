package unnamed;

import com.oblano.StringDecoder;

public class Lookup {

    public static int getEffectY(Object o) {
        return ((Emitter) o).y;
    }

    public static int size(Object list) {
        return ((ObjectList) list).size();
    }

    public static Object get(Object list, int index) {
        return ((ObjectList) list).get(index);
    }

    public static int frameCount(Object tiles) {
        return ((TileSet) tiles).getFrameCount();
    }

    public static int getTargetX(Object o) {
        return ((Emitter) o).targetX;
    }

    public static int getTargetY(Object o) {
        return ((Emitter) o).targetY;
    }

    public static int getParticleTargetY(Object o) {
        return ((Sprite3) o).targetY;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int cos(int angle) {
        return SpriteCache.cos(angle);
    }

    public static StringBuffer append(StringBuffer sb, String s) {
        return sb.append(s);
    }
}
