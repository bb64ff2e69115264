package alneno;

public class Menu {

    public static String getMenuTitle(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String getTitle() {
        return unnamed.ResetAction.inviteToPartyText;
    }

    public static String getOwnerId() {
        return unnamed.ResetAction.yesLabel;
    }

    public static boolean isSet(Object o, int row, int col) {
        return ((unnamed.MessagePage) o).matches(row, col);
    }

    public static unnamed.MessagePage getState() {
        return unnamed.MessagePage.current();
    }

    public static int getEntryId() {
        return unnamed.GameState.player.rank;
    }

    public static int getDefaultFlags() {
        return unnamed.GameState.player.bodyY;
    }
}
