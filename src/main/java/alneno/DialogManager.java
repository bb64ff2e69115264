package alneno;

import unnamed.BitmapFont;
import unnamed.SkinRenderer;
import unnamed.TileRenderer;
import unnamed.Widget;

public class DialogManager {

    public static void prepare(int classId) {
        StaticGuards.register(classId);
    }

    public static SkinRenderer ownerOf(Object o) {
        return ((Widget) o).dialogHandler;
    }

    public static byte keyOf(Object o) {
        return ((Widget) o).type;
    }

    public static void drawSprite(Object font, Object renderer, String text, int x, int y, int anchor, boolean flag) {
        ((BitmapFont) font).drawString((TileRenderer) renderer, text, x, y, anchor, flag);
    }

    public static void drawCell(Object renderer, String text, int x, int y, int anchor, byte color) {
        SkinRenderer.drawPaletteText((TileRenderer) renderer, text, x, y, anchor, color);
    }
}
