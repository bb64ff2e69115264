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

    public static int getWidgetHeight(Object o) {
        return Widget.getHeight(o);
    }

    public static unnamed.BitmapFont getStatusIcon() {
        return unnamed.BitmapFont.fontMain;
    }

    public static unnamed.TileSet getSpriteSize() {
        return unnamed.Hud.iconTiles;
    }

    public static String getWidgetLabel(Object o) {
        return ((Widget) o).label;
    }
}
