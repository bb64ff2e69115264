package alneno;

public class SpriteHelper {
    public static int getPosFlag() {
        return -1;
    }
}
