package unnamed;

public class EventQueue {

    public static void refreshScreen() {
        GameState.clearKeyStates();
    }

    public static void showAt(Object o, int command, int arg) {
        ((SkinRenderer) o).onScroll(command, arg);
    }

    public static boolean isActive(Object o) {
        return ((Widget) o).isValid();
    }

    public static int getX(Object o) {
        return ((Widget) o).x;
    }

    public static boolean isFlipped(Object o) {
        return ((Widget) o).isClicked;
    }
}
