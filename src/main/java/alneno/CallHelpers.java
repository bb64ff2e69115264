package alneno;

import java.util.Calendar;
import java.util.Enumeration;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import com.oblano.StringDecoder;
import unnamed.FileBrowser;
import unnamed.MiDlet;

public class CallHelpers {
    public static int guardValue() {
        return -1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static Ticker getTicker(Object o) {
        return ((FileBrowser) o).ticker;
    }

    public static Command getOpenCommand(Object o) {
        return ((FileBrowser) o).cmdNew;
    }

    public static Command getRefreshCommand(Object o) {
        return ((FileBrowser) o).cmdOk;
    }

    public static Image getFileIcon(Object o) {
        return ((FileBrowser) o).iconFile;
    }

    public static Image getAltFileIcon(Object o) {
        return ((FileBrowser) o).iconBack;
    }

    public static boolean endsWith(String s, String suffix) {
        return s.endsWith(suffix);
    }

    public static StringBuffer delete(StringBuffer sb, int start, int end) {
        return sb.delete(start, end);
    }

    public static boolean hasMoreElements(Enumeration e) {
        return e.hasMoreElements();
    }

    public static Object nextElement(Enumeration e) {
        return e.nextElement();
    }

    public static int calendarGet(Calendar c, int field) {
        return c.get(field);
    }

    public static TextField getNameField(Object o) {
        return ((MiDlet) o).nameField;
    }
}
