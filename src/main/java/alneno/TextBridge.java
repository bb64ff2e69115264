package alneno;

import unnamed.BitmapFont;
import unnamed.GameState;
import unnamed.ImageAsset;
import unnamed.SkinRenderer;
import unnamed.TileRenderer;

public class TextBridge {

    public static void drawString(Object font, Object renderer, String text, int x, int y, int anchor, boolean flag) {
        ((BitmapFont) font).drawString((TileRenderer) renderer, text, x, y, anchor, flag);
    }

    public static ImageAsset getCornerImage() {
        return SkinRenderer.cornerTopLeft;
    }

    public static int getScreenHeight() {
        return GameState.screenHeight;
    }

    public static void prepare(int classId) {
        StaticGuards.register(classId);
    }
}
