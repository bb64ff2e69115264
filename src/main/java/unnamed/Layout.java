package unnamed;

public class Layout {

    public static int getCenterX() {
        return GameState.halfWidth;
    }

    public static BitmapFont getFont() {
        return BitmapFont.fontMain;
    }
}
