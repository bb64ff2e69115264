package alneno;

import unnamed.GameState;
import unnamed.ResetAction;
import unnamed.SkinRenderer;
import unnamed.TitleScreen;
import unnamed.TextInputScreen;
import unnamed.Widget;
import unnamed.ImageAsset;
import unnamed.TileRenderer;
import unnamed.StringTable2;
import unnamed.Bootstrap;
import unnamed.Utils;

public class UiHelper {
    public static int stateValue() {
        return -1;
    }

    public static String decodeKey(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static byte[] getBytes(Object o) {
        return ((java.io.ByteArrayOutputStream) o).toByteArray();
    }

    public static String getContainer() {
        return ResetAction.aboutText;
    }

    public static String getLabelOf(Object o) {
        return ((Widget) o).label;
    }

    public static ImageAsset getOverlayImage() {
        return SkinRenderer.overlay;
    }

    public static int getScreenMode(Object o) {
        return ((TitleScreen) o).screenMode;
    }

    public static String[][] getSessionKey() {
        return Utils.groups;
    }

    public static String getStoredPassword() {
        return TitleScreen.savedPass;
    }

    public static String getStoredUser() {
        return TitleScreen.savedUser;
    }

    public static boolean isSoundEnabled() {
        return GameState.storedOption;
    }

    public static void refreshSelection() {
        Bootstrap.initialize();
    }

    public static void startSession() {
        StringTable2.initialize();
    }

    public static String getText(Object o) {
        return ((TextInputScreen) o).getText();
    }

    public static String normalize(String s) {
        return s.trim();
    }

    public static void drawField(Object o1, Object o2) {
        ((TextInputScreen) o1).paint((TileRenderer) o2);
    }

    public static void drawFrame(Object o, int x, int y, int w, int h, boolean selected, byte style) {
        SkinRenderer.drawGroovedPanel((TileRenderer) o, x, y, w, h, selected, style);
    }

    public static void setBounds(Object o, int maxX, int maxY, int x, int y) {
        ((unnamed.Viewport) o).setBounds(maxX, maxY, x, y);
    }

    public static unnamed.Hud getTitleStyle() {
        return unnamed.Hud.instance;
    }
}
