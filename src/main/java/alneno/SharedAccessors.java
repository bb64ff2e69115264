package alneno;

import java.io.ByteArrayOutputStream;

public class SharedAccessors {
    public static int flag() {
        return -1;
    }

    public static int getGuardState() {
        return -1;
    }

    public static byte[] toBytes(ByteArrayOutputStream out) {
        return out.toByteArray();
    }
}
