package unnamed;

import java.util.Hashtable;
import com.oblano.TemMidlet;

public class Rendering {

    public static Hashtable touchedTable() {
        return ItemCache.touchedTable;
    }

    public static Hashtable quinaryTable() {
        return ItemCache.quinaryTable;
    }

    public static byte[] loadBytes(String name) {
        return TemMidlet.loadRecord(name);
    }

    public static void reportError(Object e) {
        ((Throwable) e).printStackTrace();
    }
}
