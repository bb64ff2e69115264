package alneno;

public class ScreenKit {

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static unnamed.BitmapFont getFont() {
        return unnamed.BitmapFont.fontMain;
    }

    public static void drawPanel(Object renderer, int x, int y, int w, int h, boolean selected, byte style) {
        unnamed.SkinRenderer.drawGroovedPanel((unnamed.TileRenderer) renderer, x, y, w, h, selected, style);
    }

    public static boolean isButtonMode() {
        return unnamed.GameState.detailLevel == 0;
    }

    public static unnamed.ObjectList getItems() {
        return unnamed.ItemTooltip.skills;
    }

    public static unnamed.ImageAsset getMarkerImage() {
        return unnamed.SkinRenderer.markerImage;
    }

    public static void drawRegion(Object renderer, Object image, int xSrc, int ySrc, int width, int height, int transform, int x, int y, int anchor) {
        unnamed.TileRenderer.drawRegion(((unnamed.TileRenderer) renderer).graphics, ((unnamed.ImageAsset) image).image, xSrc, ySrc, width, height, transform, x, y, anchor);
    }

    public static String[] getOptionNames() {
        return unnamed.ResetAction.categoryNames;
    }

    public static unnamed.Party getParty() {
        return unnamed.Party.current;
    }

    public static int getMemberMaxHp(Object member) {
        return ((unnamed.PartyMember) member).maxHp;
    }

    public static void drawOutlined(Object renderer, String text, int x, int y, int anchor, byte style, byte color) {
        unnamed.SkinRenderer.drawOutlinedText((unnamed.TileRenderer) renderer, text, x, y, anchor, style, color);
    }

    public static unnamed.ImageAsset getLockImage() {
        return unnamed.SkinRenderer.overlay;
    }

    public static unnamed.BitmapFont getColoredFont(int color) {
        return unnamed.ImageBank.getFont(color);
    }

    public static void drawIcon(Object o, Object g, int x, int y, int size, int boxSelect, int textOffset) {
        ((unnamed.Item2) o).draw((unnamed.TileRenderer) g, x, y, size, boxSelect, textOffset);
    }

    public static int getStatMax(Object o) {
        return ((unnamed.Sprite) o).statLimit;
    }
}
