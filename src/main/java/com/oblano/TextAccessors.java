package com.oblano;

import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import unnamed.MiDlet;

public class TextAccessors {
    public static int guard() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static Command getBackCommand(Object o) {
        return ((MiDlet) o).cmdCancel;
    }

    public static TextBox getTextBox(Object o) {
        return ((MiDlet) o).textBox;
    }

    public static long parseLong(String s) {
        return Long.parseLong(s);
    }

    public static void close(Object o) throws IOException {
        ((DataOutputStream) o).close();
    }

    public static String describe(Object o) {
        return ((Throwable) o).toString();
    }

    public static void saveFile(Object o, String name, String content) {
        ((MiDlet) o).saveFile(name, content);
    }
}
