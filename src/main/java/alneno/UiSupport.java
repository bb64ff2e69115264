package alneno;

import unnamed.BitmapFont;
import unnamed.GameState;
import unnamed.ImageAsset;
import unnamed.Marker;
import unnamed.SkinRenderer;
import unnamed.TextBlock;
import unnamed.TileRenderer;
import unnamed.TileSet;
import unnamed.Widget;

public class UiSupport {
    public static int guardValue() {
        return -1;
    }

    public static Marker getHolder(Object o) {
        return ((Widget) o).marker;
    }

    public static int getPointerX() {
        return GameState.pointerX;
    }

    public static String getText(Object o) {
        return ((Widget) o).label;
    }

    public static BitmapFont getHighlightFont() {
        return BitmapFont.fontBold;
    }

    public static void placeWidget(Object o, int x, int y, Object tiles, String text, int boxWidth, int boxHeight) {
        ((Widget) o).setTextContent(x, y, (TileSet) tiles, text, boxWidth, boxHeight);
    }

    public static void drawString(Object renderer, String text, int x, int y, int anchor) {
        SkinRenderer.drawShadowText((TileRenderer) renderer, text, x, y, anchor);
    }

    public static void drawOutlinedString(Object renderer, String text, int x, int y, int anchor, int color) {
        SkinRenderer.drawTextOutline((TileRenderer) renderer, text, x, y, anchor, color);
    }

    public static void drawTextBlock(Object o, Object renderer, int mode) {
        ((TextBlock) o).drawWithMode((TileRenderer) renderer, mode);
    }

    public static boolean useSimpleGraphics() {
        return ImageBridge.isSimpleMode();
    }

    public static void drawRegion(Object renderer, Object image, int xSrc, int ySrc, int w, int h, int transform, int x, int y, int anchor) {
        TileRenderer.drawRegion(((TileRenderer) renderer).graphics, ((ImageAsset) image).image, xSrc, ySrc, w, h, transform, x, y, anchor);
    }

    public static String waitingText() {
        return unnamed.ResetAction.pleaseWaitText;
    }

    public static unnamed.MessagePage getTutorial() {
        return unnamed.MessagePage.current();
    }

    /** The player's party, or null; the in-game menu offers the party entry only when there is one. */
    public static unnamed.Party getLinkedObject() {
        return unnamed.Party.current;
    }

    /** Draws only the unit's clan icon (mode -1 of Unit.drawIcon). */
    public static void drawUnitIcon(Object unit, Object g, int x, int y) {
        ((unnamed.Unit) unit).drawIcon((unnamed.TileRenderer) g, x, y, -1);
    }

    public static String commandLabel7() {
        return unnamed.ResetAction.equipmentTab;
    }

    public static unnamed.ObjectList getInventory() {
        return unnamed.Item2.storeItems;
    }
}
