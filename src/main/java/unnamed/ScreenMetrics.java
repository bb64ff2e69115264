package unnamed;

public class ScreenMetrics {

    public static int getScreenWidth() {
        return GameState.screenWidth;
    }
}
