package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextField;

public class ScreenAccessors {

    public static TextField getContentField(Object o) {
        return ((MiDlet) o).keyField;
    }

    public static TextField getEntryNameField(Object o) {
        return ((MiDlet) o).rateField;
    }

    public static TextField getSaveContentField(Object o) {
        return ((MiDlet) o).urlField;
    }

    public static Command getOkCommand(Object o) {
        return ((MiDlet) o).cmdOk;
    }

    public static Command getInfoCommand(Object o) {
        return ((MiDlet) o).cmdMain;
    }

    public static Command getSaveCommand(Object o) {
        return ((MiDlet) o).cmdBack;
    }

    public static Display getDisplay(Object o) {
        return ((MiDlet) o).display;
    }
}
