package alneno;

import unnamed.BitmapFont;
import unnamed.FriendsPanel;
import unnamed.ObjectList;
import unnamed.ResetAction;
import unnamed.Widget;
import unnamed.Viewport;

public class UiAccessors {
    public static int guardValue() {
        return -1;
    }

    public static String anchorOf(Object o) {
        return ((Widget) o).label;
    }

    public static BitmapFont boldFont() {
        return BitmapFont.fontBold;
    }

    public static String emptyListText() {
        return ResetAction.emptyListText;
    }

    public static String firstOptionLabel() {
        return ResetAction.acceptText;
    }

    public static ObjectList recentList() {
        return FriendsPanel.ignoreList;
    }

    public static void setScrollRange(Object o, int maxX, int maxY, int x, int y) {
        ((Viewport) o).setBounds(maxX, maxY, x, y);
    }
}
