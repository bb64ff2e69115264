package alneno;

public class CharacterData {

    public static String getRightButtonImage() {
        return unnamed.ResetAction.backText;
    }

    public static String[] getCharacterNames() {
        return unnamed.ResetAction.classNames;
    }

    public static String[] getOptionLabels() {
        return unnamed.ResetAction.characterCreationOptions;
    }

    public static String getHintText() {
        return unnamed.ResetAction.characterNameText;
    }

    public static byte getKind(Object o) {
        return ((unnamed.Unit) o).kindCode;
    }

    public static int getPosY(Object o) {
        return ((unnamed.Unit) o).bodyY;
    }

    public static int getY(Object o) {
        return ((unnamed.Widget) o).y;
    }

    public static void resetClip(Object g) {
        ColorBridge.resetClip(g);
    }

    public static void setColor(Object g, int color) {
        unnamed.TileRenderer.setColor(((unnamed.TileRenderer) g).graphics, color);
    }

    public static int getFace(Object o) {
        return ((unnamed.Unit) o).headFrame;
    }

    public static int getBarWidth() {
        return unnamed.TitleScreen.centerX;
    }

    public static void drawAt(Object o, Object g, int x, int y, byte facing) {
        ((unnamed.Unit) o).drawBody((unnamed.TileRenderer) g, x, y, facing);
    }

    public static void drawActor(Object o, Object g, int selection) {
        ((unnamed.Unit) o).draw((unnamed.TileRenderer) g, selection);
    }
}
