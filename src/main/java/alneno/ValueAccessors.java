package alneno;

import unnamed.NetworkConnection;
import java.io.ByteArrayOutputStream;
import unnamed.ItemCache;
import com.oblano.AppState;
import com.oblano.TemMidlet;
import unnamed.GameSplashScreen;
import unnamed.TextInputScreen;
import unnamed.Entity2;

public class ValueAccessors {
    public static int flagValue() {
        return -1;
    }

    public static Thread createWriter(Object o) {
        return ((NetworkConnection) o).readerThread;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String readRange(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static byte[] toBytes(ByteArrayOutputStream out) {
        return out.toByteArray();
    }

    public static void register(short id, byte[] data) {
        ItemCache.saveItem(data, id);
    }

    public static TextInputScreen wrap(Object o) {
        return ((GameSplashScreen) o).params;
    }

    public static String toIndex(Object o) {
        return ((TextInputScreen) o).getText();
    }

    public static AppState getCurrentScreen() {
        return TemMidlet.state;
    }

    public static int offsetX(Object o) {
        return ((Entity2) o).right * ((Entity2) o).timer;
    }
}
