package alneno;

import unnamed.PacketStream;
import java.io.DataOutputStream;
import unnamed.TileEntry;
import unnamed.TextBlock;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.IOException;
import javax.microedition.lcdui.Canvas;
import com.oblano.AppState;
import com.oblano.StringDecoder;
import com.oblano.TemMidlet;
import java.io.ByteArrayOutputStream;

public class GuardedAccessors {
    public static int accessFlag() {
        return -1;
    }

    public static int accessGuard() {
        return -1;
    }

    public static int check() {
        return -1;
    }

    public static int checkTable() {
        return -1;
    }

    public static int flagOk() {
        return -1;
    }

    public static int getFlag() {
        return -1;
    }

    public static int getGuard() {
        return -1;
    }

    public static int getGuardLevel() {
        return -1;
    }

    public static int getReadyState() {
        return -1;
    }

    public static int guard() {
        return -1;
    }

    public static int guardCheck() {
        return -1;
    }

    public static int guardSign() {
        return -1;
    }

    public static int levelState() {
        return -1;
    }

    public static int probe() {
        return -1;
    }

    public static int probeE() {
        return -1;
    }

    public static int screenWidthCheck() {
        return -1;
    }

    public static int scrollLevel() {
        return -1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static DataOutputStream openOutput(Object o) {
        return ((PacketStream) o).getOutput();
    }

    public static short getId(Object o) {
        return ((TileEntry) o).x;
    }

    public static short getY(Object o) {
        return ((TileEntry) o).y;
    }

    public static byte getLayer(Object o) {
        return ((TileEntry) o).layer;
    }

    public static int lineIndexOf(Object o) {
        return ((TextBlock) o).lineIndex;
    }

    public static String[] linesOf(Object o) {
        return ((TextBlock) o).lines;
    }

    public static AppState getScreen() {
        return TemMidlet.state;
    }

    public static void showScreen(Object o) {
        ((Canvas) o).setFullScreenMode(true);
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void readFully(Object o, byte[] data) throws IOException {
        new DataInputStream((InputStream) o).readFully(data);
    }

    public static char charAt(String s, int index) {
        return s.charAt(index);
    }

    public static int indexOf(String s, char c) {
        return s.indexOf(c);
    }

    public static void write(Object o, int b) {
        ((ByteArrayOutputStream) o).write(b);
    }

    public static byte[] toByteArray(Object o) {
        return ((ByteArrayOutputStream) o).toByteArray();
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String labelFor(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }
}
