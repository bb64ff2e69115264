package alneno;

import unnamed.GameState;
import unnamed.MenuScreen;
import unnamed.SkinRenderer;
import unnamed.TileRenderer;
import unnamed.Widget;

public class BridgeOutput {
    public static int stateCode() {
        return 1;
    }

    public static void prepare() {
        Widget._cinitclone();
    }

    public static MenuScreen defaultImage() {
        return GameState.currentScreen;
    }

    public static void drawStyled(Object o, int command, int arg) {
        ((SkinRenderer) o).onScroll(command, arg);
    }

    public static int fieldY(Object o) {
        return ((Widget) o).y;
    }

    public static int getTickCount() {
        return GameState.frameIndex;
    }

    public static boolean isInside(int x, int y, int w, int h) {
        return GameState.isTappedIn(x, y, w, h);
    }

    public static void drawBox(Object renderer, int x, int y, int w, int h, int style) {
        SkinRenderer.drawWell((TileRenderer) renderer, x, y, w, h, style);
    }
}
