package unnamed;

import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.Form;
import com.oblano.StringDecoder;

public class StreamAccessors {
    public static int guard() {
        return -1;
    }

    public static void close(Object o) throws IOException {
        ((InputStream) o).close();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static Form getSaveForm(Object o) {
        return ((MiDlet) o).infoForm;
    }

    public static StringBuffer append(StringBuffer sb, String s) {
        return sb.append(s);
    }

    public static String valueOf(Object o) {
        return String.valueOf(o);
    }

    public static void gc() {
        System.gc();
    }

    public static long freeMemory(Object o) {
        return ((Runtime) o).freeMemory();
    }
}
