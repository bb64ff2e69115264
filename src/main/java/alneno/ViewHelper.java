package alneno;

import unnamed.GameState;
import unnamed.Viewport;
import unnamed.Widget;

public class ViewHelper {
    public static int getCount() {
        return -1;
    }

    public static int getAnchorY(Object o) {
        return ((Viewport) o).anchorY;
    }

    public static int getCursorX() {
        return GameState.pointerX;
    }

    public static void setBounds(Object o, int maxX, int maxY, int x, int y) {
        ((Viewport) o).setBounds(maxX, maxY, x, y);
    }

    public static String getWidgetHeight(Object o) {
        return ((Widget) o).label;
    }

    public static unnamed.BitmapFont getStatusIcon() {
        return unnamed.BitmapFont.fontMain;
    }

    public static unnamed.TileSet getSpriteSize() {
        return unnamed.Hud.iconTiles;
    }
}
