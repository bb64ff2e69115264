package alneno;

import unnamed.ItemGridWidget;
import unnamed.MessagePage;
import unnamed.TileRenderer;
import unnamed.Item2;
import unnamed.Arena;

public class PageAccessors {

    public static String decodeSlice(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void initTable() {
        unnamed.StringTable._cinitclone();
    }

    public static int getMode() {
        return ItemGridWidget.pendingState;
    }

    public static MessagePage getCurrentPage() {
        return MessagePage.current();
    }

    public static boolean isInRange(Object o, int row, int col) {
        return ((MessagePage) o).matches(row, col);
    }

    public static void resetPage(Object o) {
        ((MessagePage) o).advance();
    }

    public static void drawState(Object o, Object g, Object item, int code) {
        ((MessagePage) o).sendMove((TileRenderer) g, (Item2) item, (byte) code);
    }

    public static boolean isResetNeeded() {
        return Arena.enabledH || Arena.droppedPiece != null;
    }
}
