package alneno;

import unnamed.EntryUtil;
import unnamed.GameState;
import unnamed.SkinRenderer;
import unnamed.TileRenderer;
import unnamed.Widget;

public class ColorBridge {

    public static void setColor(Object renderer, int color) {
        TileRenderer.setColor(((TileRenderer) renderer).graphics, color);
    }

    /**
     * Sets the clip back to the whole screen, in untranslated terms, as TileRenderer.drawTiles
     * does after tiling.
     */
    public static void resetClip(Object renderer) {
        TileRenderer tr = (TileRenderer) renderer;
        TileRenderer.setClip(tr.graphics, -TileRenderer.getTranslateX(tr.graphics), -TileRenderer.getTranslateY(tr.graphics), EntryUtil.getScreenWidth(), StaticGuards.getScreenHeight());
    }

    public static void drawPlainFrame(Object renderer, int x, int y, int width, int height, int style) {
        SkinRenderer.drawWell((TileRenderer) renderer, x, y, width, height, style);
    }

    public static Widget getRightSlot(Object o) {
        return ((SkinRenderer) o).rightSlot;
    }

    public static boolean isPointerIn(int x, int y, int width, int height) {
        return GameState.isPointerIn(x, y, width, height);
    }
}
