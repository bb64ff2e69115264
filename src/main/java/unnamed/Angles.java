package unnamed;

public class Angles {

    public static int getVelocityX(Object o) {
        return ((Sprite3) o).offsetX;
    }

    public static int normalize(int angle) {
        return SpriteCache.normalizeAngle(angle);
    }
}
