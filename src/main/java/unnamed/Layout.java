package unnamed;

public class Layout {

    public static int getCenterX() {
        return GameState.halfWidth;
    }
}
