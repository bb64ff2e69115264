package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextField;

public class MidletAccess {

    public static TextField getKeyField(Object o) {
        return ((MiDlet) o).rateField;
    }

    public static Display getDisplay(Object o) {
        return ((MiDlet) o).display;
    }
}
