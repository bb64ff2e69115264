package alneno;

import unnamed.NetworkConnection;
import unnamed.RetryTimer;

public class SystemBridge {
    public static int negativeGuard() {
        return -1;
    }

    public static byte[] bufferOf(Object o) {
        return ((NetworkConnection) o).buffer;
    }

    public static void ensureLoaded() {
        RetryTimer._cinitclone();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static boolean isAborted() {
        return NetworkConnection.debugEnabled;
    }
}
