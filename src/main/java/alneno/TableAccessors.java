package alneno;

import java.util.Enumeration;
import java.util.Hashtable;
import unnamed.ItemCache;

public class TableAccessors {

    public static Enumeration keys(Hashtable table) {
        return table.keys();
    }

    public static boolean hasMoreElements(Enumeration e) {
        return e.hasMoreElements();
    }

    public static Object nextElement(Enumeration e) {
        return e.nextElement();
    }

    public static void hashtablePut(Hashtable table, Object key, Object value) {
        table.put(key, value);
    }

    public static void hashtableRemove(Hashtable table, Object key) {
        table.remove(key);
    }

    public static Hashtable octonaryTable() {
        return ItemCache.octonaryTable;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }
}
