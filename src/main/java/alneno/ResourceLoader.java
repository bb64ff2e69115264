package alneno;

import unnamed.AnimatedSprite2;
import unnamed.ImageAsset;
import unnamed.GameState;

public class ResourceLoader {
    public static int guardCounter() {
        return 1;
    }

    public static void initSpriteStatics() {
        AnimatedSprite2.initStatics();
    }

    public static ImageAsset loadImage(String path) {
        return ImageAsset.loadFromPath(path);
    }

    public static int gameTick() {
        return GameState.frameIndex;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static boolean isActive() {
        return unnamed.GameSession.loading;
    }
}
