package unnamed;

public class Ui {

    public static boolean isTouchMode() {
        return GameState.touchScreen;
    }
}
