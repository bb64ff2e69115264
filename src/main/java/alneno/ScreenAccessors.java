package alneno;

import unnamed.GameState;
import unnamed.MenuScreen;

public class ScreenAccessors {

    public static MenuScreen getCurrentScreen() {
        return GameState.currentScreen;
    }

    public static void setBounds(Object o, int maxX, int maxY, int x, int y) {
        ((unnamed.Viewport) o).setBounds(maxX, maxY, x, y);
    }

    public static String getWidgetWidth(Object o) {
        return ((unnamed.Widget) o).label;
    }

    public static String getDefaultIcon() {
        return unnamed.ResetAction.selectText;
    }
}
