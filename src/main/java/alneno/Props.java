package alneno;

public class Props {

    public static int getValue(Object o) {
        return ((unnamed.Unit2) o).index;
    }

    public static unnamed.MenuScreen getDefaultTitle() {
        return unnamed.GameState.currentScreen;
    }
}
