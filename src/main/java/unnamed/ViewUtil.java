package unnamed;

public class ViewUtil {

    public static int getCenterX() {
        return GameState.halfWidth;
    }
}
