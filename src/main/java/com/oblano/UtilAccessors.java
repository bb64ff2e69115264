package com.oblano;

import java.io.DataOutputStream;
import java.io.IOException;
import unnamed.Sprite3;

public class UtilAccessors {

    public static void close(Object out) throws IOException {
        ((DataOutputStream) out).close();
    }

    public static int heightOf(Object o) {
        return ((Sprite3) o).height;
    }

    public static boolean isEnabled() {
        return unnamed.GameState.enabled;
    }
}
