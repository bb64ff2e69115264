package com.oblano;

import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;
import unnamed.MiDlet;

public class SystemAccessors {
    public static int guard() {
        return 1;
    }

    public static Class classOf(Object o) {
        return o.getClass();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String valueOf(int i) {
        return String.valueOf(i);
    }

    public static TextField getSecondField(Object o) {
        return ((MiDlet) o).hostField;
    }

    public static TextField getThirdField(Object o) {
        return ((MiDlet) o).widthField;
    }

    public static Command getEditCommand(Object o) {
        return ((MiDlet) o).cmdStop;
    }

    public static void start(Object o) {
        ((Thread) o).start();
    }

    public static String asString(Object o) {
        return ((StringBuffer) o).toString();
    }

    public static void write(Object o, byte[] data) throws IOException {
        ((DataOutputStream) o).write(data);
    }

    public static long totalMemory(Object o) {
        return ((Runtime) o).totalMemory();
    }

    public static void quit(Object o) {
        ((MiDlet) o).exit();
    }
}
