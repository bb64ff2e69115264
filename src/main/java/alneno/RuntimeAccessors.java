package alneno;

import unnamed.GameState;
import unnamed.GameWindow;
import unnamed.MenuScreen;
import unnamed.SkinRenderer;
import unnamed.TileRenderer;
import unnamed.BattleScreen;
import unnamed.Widget;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;
import com.oblano.StringDecoder;
import unnamed.MiDlet;
import unnamed.Hud;

public class RuntimeAccessors {
    public static int getBlockCount() {
        return -1;
    }

    public static int guard() {
        return -1;
    }

    public static void setGuard(int value) {
        GameState.counter = value;
    }

    public static void reset() {
        GameState.clearKeyStates();
    }

    public static void clearGuards() {
        GameState.clearKeyPresses();
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    public static int getOffsetX(Object o) {
        return TileRenderer.getTranslateX(((TileRenderer) o).graphics);
    }

    public static MenuScreen getMenuState() {
        return GameState.tileBuffer;
    }

    public static MenuScreen getListState() {
        return GameState.itemModel;
    }

    public static int getPointerX() {
        return GameState.pointerX;
    }

    public static String getStringValue(String s) {
        return s.trim();
    }

    public static void setupCaption(Object o, String s, String s1) {
        ((BattleScreen) o).initWithCaption(s, s1);
    }

    public static void setupLabel(Object o1, String s, Object o2, boolean b, String s1) {
        ((BattleScreen) o1).initWithTitle(s, (Widget) o2, b, s1);
    }

    public static void tickOwner(Object o) {
        ((GameWindow) o).tick();
    }

    public static void updateTouchOwner(Object o) {
        ((SkinRenderer) o).updateBadges();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static TextField getEntryValueField(Object o) {
        return ((MiDlet) o).sizeField;
    }

    public static TextField getFileNameField(Object o) {
        return ((MiDlet) o).nameField;
    }

    public static Command getOpenCommand(Object o) {
        return ((MiDlet) o).cmdHalt;
    }

    public static Displayable getPrevious(Object o) {
        return ((MiDlet) o).current;
    }

    public static long getLastTime(Object o) {
        return ((MiDlet) o).lastTime;
    }

    public static Runtime runtime() {
        return Runtime.getRuntime();
    }

    public static void setupOptions(Object o) {
        ((BattleScreen) o).layoutOptions();
    }

    public static Hud getOptionState() {
        return Hud.instance;
    }

    public static void processTouch(Object o) {
        GameState.currentScreen.drawSlotsOverlay((TileRenderer) o);
    }

    public static byte getAlertIndex() {
        return BattleScreen.debugLevel;
    }
}
