package alneno;

import unnamed.TileRenderer;

public class FillHelpers {
    public static int fillGuard() {
        return -1;
    }

    public static void fillColoredRect(Object o, int x, int y, int w, int h, int color) {
        ((TileRenderer) o).drawStyledRect(x, y, w, h, color);
    }
}
