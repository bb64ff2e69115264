package alneno;

import com.oblano.StringDecoder;
import unnamed.BasePanel;
import unnamed.GameState;
import unnamed.ResetAction;
import unnamed.TextInputScreen;
import unnamed.TileRenderer;
import unnamed.Viewport;
import unnamed.Widget;

public class WidgetAccessors {
    public static int guardSign() {
        return -1;
    }

    public static String getCaption(Object o) {
        return ((TextInputScreen) o).getText();
    }

    public static BasePanel getRefId() {
        return GameState.activeScreen;
    }

    public static String getDefaultLabel() {
        return ResetAction.defaultText;
    }

    public static void paintPanel(Object o, Object renderer) {
        ((TextInputScreen) o).paint((TileRenderer) renderer);
    }

    public static String decodeAt(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String getImageName(Object o) {
        return ((Widget) o).label;
    }

    public static void placeBall(Object o, int viewWidth, int viewHeight, int worldWidth, int worldHeight) {
        ((Viewport) o).setBounds(viewWidth, viewHeight, worldWidth, worldHeight);
    }
}
