package alneno;

import java.io.ByteArrayOutputStream;
import com.oblano.AppState;
import com.oblano.TemMidlet;
import unnamed.GameState;
import unnamed.TileRenderer;

public class GuardedHelpers {
    public static int guardState() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static byte[] toByteArray(Object o) {
        return ((ByteArrayOutputStream) o).toByteArray();
    }

    public static String trim(String s) {
        return s.trim();
    }

    public static void store(String name, boolean flag) throws javax.microedition.rms.RecordStoreException {
        TemMidlet.saveRecord(name, new byte[]{(byte) (flag ? 1 : 0)});
    }

    public static AppState canvas() {
        return AppState.instance;
    }

    public static void resetState() {
        GameState.resetInput();
    }

    public static void clearState() {
        GameState.closeScreens();
    }

    public static String decodeRange(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static char charAt(String s, int index) {
        return s.charAt(index);
    }

    public static int offsetXOf(Object o) {
        return TileRenderer.getTranslateX(((TileRenderer) o).graphics);
    }

    public static char toUpperCase(char c) {
        return Character.toUpperCase(c);
    }

    public static unnamed.BitmapFont font() {
        return unnamed.BitmapFont.fontMain;
    }

    public static boolean isFinished(Object o) {
        return ((unnamed.TextBlock) o).isDone();
    }

    public static String[] linesOf(Object o) {
        return ((unnamed.TextBlock) o).lines;
    }

    public static String sizeOf(Object o) {
        return ((unnamed.Widget) o).label;
    }

    public static void drawString(Object g, String s, int x, int y, int anchor) {
        unnamed.BitmapFont.fontMain.drawString((unnamed.TileRenderer) g, s, x, y, anchor, false);
    }
}
