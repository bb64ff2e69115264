package alneno;

import unnamed.BitmapFont;
import unnamed.Marker;
import unnamed.SkinRenderer;
import unnamed.TextBlock;
import unnamed.TileRenderer;
import unnamed.TileSet;
import unnamed.Widget;

public class EventRouter {
    public static int stateCode() {
        return -1;
    }

    public static int cursorOf(Object o) {
        return ((TextBlock) o).lineIndex;
    }

    public static String[] itemsOf(Object o) {
        return ((TextBlock) o).lines;
    }

    public static Marker payloadOf(Object o) {
        return ((Widget) o).marker;
    }

    public static String labelOf(Object o) {
        return ((Widget) o).label;
    }

    public static BitmapFont defaultFont() {
        return BitmapFont.fontMain;
    }

    public static void putIcon(Object o, int index, Object data) {
        ((SkinRenderer) o).onChange(index, data);
    }

    public static TileSet rowTiles() {
        return SkinRenderer.fontNormal;
    }

    public static void drawFrameAt(Object renderer, String text, int x, int y, int anchor, byte style, byte color) {
        SkinRenderer.drawOutlinedText((TileRenderer) renderer, text, x, y, anchor, style, color);
    }
}
