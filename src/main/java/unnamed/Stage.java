package unnamed;

public class Stage {

    public static int screenWidth() {
        return GameState.halfWidth;
    }
}
