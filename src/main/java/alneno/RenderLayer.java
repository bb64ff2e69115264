package alneno;

import unnamed.GameState;
import unnamed.ImageAsset;

public class RenderLayer {
    public static int flag() {
        return 1;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int frameTime() {
        return GameState.frameIndex;
    }

    public static ImageAsset createImage(String path) {
        return ImageAsset.loadFromPath(path);
    }
}
