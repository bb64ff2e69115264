/*
 * Turns encoded data back into text and exposes a few shared values. decodeChars and its identical
 * copy rebuild a string by xoring each table entry with a key, and the many String methods that
 * take a table, offset, length and key just forward to decodeChars. decrypt instead reads pairs of
 * characters as digit indexes into a table it builds itself, then xors the resulting bytes with a
 * repeating key string. guardValue yields one fixed int, and the parameterless int methods return
 * it unchanged. The rest are thin casts or pass-throughs to frame data, tile cell height, creature
 * animation frames, stdout and exceptions.
 */
package com.oblano;

import java.io.ByteArrayOutputStream;

import alneno.StaticGuards;
import alneno.GuardedAccessors;

import unnamed.EntryUtil;
import unnamed.ObjectAccessors;
import unnamed.TileSprite;
import unnamed.Frame;
import unnamed.TileSet;
import unnamed.Creature;

public class StringDecoder {
    public static boolean enabled = true;

    // Builds a hex lookup table and a xor key, then decodes the hex pairs of the input with them.
    public static String decrypt(String str) {
        // str2 becomes the digit table, the text of StaticGuards.intToString(i) for i from 0 to 14
        // appended in order; indexOf into it later gives each character's digit value.
        String str2 = EntryUtil.emptyString();
        // str3 becomes the xor key, built from i xored with a value from ObjectAccessors.random()
        // scaled by ten, so the key can differ from call to call.
        String str3 = EntryUtil.emptyString();
        int i = 0;
        while (i < 15) {
            str2 = Draw.pack(EntryUtil.append(EntryUtil.append(new StringBuffer(), str2), StaticGuards.intToString(i)));
            str3 = Draw.pack(Draw.appendInt(EntryUtil.append(new StringBuffer(), str3), i ^ ((int) (ObjectAccessors.random() * 10.0d))));
            i++;
        }
        // The buffer is sized to half the input length because two input characters make one
        // output byte.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(ByteReader.lengthOf(str) / 2);
        while (ByteReader.lengthOf(str) > 0) {
            // The first character's index becomes the high four bits and the second's the low
            // four, so indexes 3 and 10 give (3 << 4) | 10 = 58.
            GuardedAccessors.write(byteArrayOutputStream, (GuardedAccessors.indexOf(str2, GuardedAccessors.charAt(str, -2)) << 4) | GuardedAccessors.indexOf(str2, GuardedAccessors.charAt(str, -1)));
        }
        byte[] byteArray = GuardedAccessors.toByteArray(byteArrayOutputStream);
        int length = byteArray.length;
        int lengthOf = ByteReader.lengthOf(str3);
        // The key repeats over the data through i2 % lengthOf; with a 20-character key, byte 23 is
        // xored with key character 3.
        for (int i2 = 0; i2 < length; i2++) {
            byteArray[i2] = (byte) (byteArray[i2] ^ GuardedAccessors.charAt(str3, i2 % lengthOf));
        }
        return new String(byteArray);
    }

    /**
     * String.hashCode depends only on the characters, so this returns the same int on every call.
     */
    public static int guardValue() {
        return 0xffe53e58 ^ hashOf("\u06e6\u06e1\u06e1");
    }

    /**
     * Each output char is sArr[i + i4] ^ i3, cut to its low 16 bits; entry 100 with key 7 gives
     * char 99. The slice must lie inside sArr, or an ArrayIndexOutOfBoundsException is thrown, and
     * a negative length throws NegativeArraySizeException.
     */
    public static String decodeChars(short[] sArr, int i, int i2, int i3) {
        char[] cArr = new char[i2];
        for (int i4 = 0; i4 < i2; i4++) {
            cArr[i4] = (char) (sArr[i + i4] ^ i3);
        }
        return new String(cArr);
    }

    public static String decodeCharsAlt(short[] sArr, int i, int i2, int i3) {
        char[] cArr = new char[i2];
        for (int i4 = 0; i4 < i2; i4++) {
            cArr[i4] = (char) (sArr[i + i4] ^ i3);
        }
        return new String(cArr);
    }

    /**
     * Throws NullPointerException when obj is null.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static Class<?> forName(String str) throws ClassNotFoundException {
        return Class.forName(str);
    }

    /**
     * This and each parameterless int method down to tableGuard return guardValue() unchanged, so
     * every one of them gives the same number.
     */
    public static int bias() {
        return guardValue();
    }

    public static int check() {
        return guardValue();
    }

    public static int checkDecoder() {
        return guardValue();
    }

    public static int checkLevelB() {
        return guardValue();
    }

    public static int checkState() {
        return guardValue();
    }

    public static int decodeCheck() {
        return guardValue();
    }

    public static int decodeGuard() {
        return guardValue();
    }

    public static int decodeOk() {
        return guardValue();
    }

    public static int decoderState() {
        return guardValue();
    }

    public static int flag() {
        return guardValue();
    }

    public static int flagLevel() {
        return guardValue();
    }

    public static int flagValue() {
        return guardValue();
    }

    public static int gateRow() {
        return guardValue();
    }

    public static int getDecodeState() {
        return guardValue();
    }

    public static int getGuardLevel() {
        return guardValue();
    }

    public static int getGuardState() {
        return guardValue();
    }

    public static int getLength() {
        return guardValue();
    }

    public static int getOffset() {
        return guardValue();
    }

    public static int getState() {
        return guardValue();
    }

    public static int getStateCode() {
        return guardValue();
    }

    public static int getStatus() {
        return guardValue();
    }

    public static int getVariant() {
        return guardValue();
    }

    public static int guard() {
        return guardValue();
    }

    public static int guardF() {
        return guardValue();
    }

    public static int guardFlag() {
        return guardValue();
    }

    public static int guardK() {
        return guardValue();
    }

    public static int guardLevel() {
        return guardValue();
    }

    public static int guardState() {
        return guardValue();
    }

    public static int guardValueG() {
        return guardValue();
    }

    public static int guardWidth() {
        return guardValue();
    }

    public static int isEnabled() {
        return guardValue();
    }

    public static int levelMode() {
        return guardValue();
    }

    public static int negativeGuard() {
        return guardValue();
    }

    public static int probe() {
        return guardValue();
    }

    public static int probeA() {
        return guardValue();
    }

    public static int probeAlt() {
        return guardValue();
    }

    public static int probeHealth() {
        return guardValue();
    }

    public static int renderEnabled() {
        return guardValue();
    }

    public static int stateCode() {
        return guardValue();
    }

    public static int stateFlag() {
        return guardValue();
    }

    public static int tableGuard() {
        return guardValue();
    }

    /**
     * This and each later String method taking a table, offset, length and key forward unchanged
     * to decodeChars; because xor is its own inverse, encodeString also produces the same result.
     */
    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return decodeChars(table, offset, length, key);
    }

    public static void updateTileSprite(Object o) {
        TileSprite.updateAnimationOf(o);
    }

    public static String describe(Exception e) {
        return e.toString();
    }

    public static void log(String text) {
        System.out.println(text);
    }

    public static String decodeRange(short[] table, int offset, int length, int key) {
        return decodeChars(table, offset, length, key);
    }

    public static String stringAt(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return decodeChars(table, offset, length, key);
    }

    public static String sliceChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String decodeFirst(short[] table, int offset, int length, int key) {
        return decodeChars(table, offset, length, key);
    }

    public static String decodeImageName(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    /**
     * Throws ClassCastException unless frame is a Frame, and returns the array held in its data
     * field rather than a copy.
     */
    public static byte[] animationFrames(Object frame) {
        return ((Frame) frame).data;
    }

    /**
     * Throws ClassCastException unless o is a TileSet.
     */
    public static int cellHeightOf(Object o) {
        return ((TileSet) o).cellHeight;
    }

    public static String decodeSlice(short[] table, int offset, int length, int key) {
        return decodeChars(table, offset, length, key);
    }

    public static String encodeString(short[] table, int offset, int length, int key) {
        return decodeChars(table, offset, length, key);
    }

    /**
     * Hands out the static Creature.animFramesB array itself, so changes made through it are seen
     * by every other user.
     */
    public static byte[][][] samples() {
        return Creature.animFramesB;
    }

    public static String readChunk(short[] table, int offset, int length, int key) {
        return decodeChars(table, offset, length, key);
    }

    public static String lookupString(short[] table, int offset, int length, int key) {
        return decodeChars(table, offset, length, key);
    }
}
