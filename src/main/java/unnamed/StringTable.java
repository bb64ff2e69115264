/*
 * Decodes seven strings from consecutive slices of one short table, each through a different
 * helper and value, and keeps them in a static array. _cinitclone fills the array and _clears
 * empties it.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.StringDecoder;

import alneno.FieldAccessors;
import alneno.PageAccessors;
import alneno.StaticGuards;

public final class StringTable {
    public static String[] strings;
    private byte[] keyBytes;
    private static StringTable instance;
    // Encoded string data, read through getEncodedTable()
    private static final short[] encodedTable;

    public StringTable() {
        this.keyBytes = new byte[] { 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R' };
    }

    public static void _cinitclone() {
        // The slices run back to back over all 25 entries: offsets 0, 3, 7, 11, 14, 17 and 21 with
        // lengths 3, 4, 4, 3, 3, 4 and 4.
        StringTable.strings = new String[] { ByteReader.decodeSlice(getEncodedTable(), 0, 3, 3237), FieldAccessors.decodeSlice(getEncodedTable(), 3, 4, 841), PageAccessors.decodeSlice(getEncodedTable(), 7, 4, 1525), StaticGuards.decodeSlice(getEncodedTable(), 11, 3, 852), PageAccessors.decodeSlice(getEncodedTable(), 14, 3, 3011), PageAccessors.decodeSlice(getEncodedTable(), 17, 4, 431), Draw.decodeSlice(getEncodedTable(), 21, 4, 793) };
    }

    public static void _clears() {
        StringTable.instance = null;
        StringTable.strings = null;
    }

    /**
     * Clears instance and the entry cache but keeps strings.
     */
    public static void reset() {
        StringTable.instance = null;
        EntryUtil.clearCache();
    }

    public static short[] getEncodedTable() {
        short[] array = null;
        // Unlike the GameScreen4 gate, a status of exactly zero also returns the table.
        if (StringDecoder.getStatus() <= 0) {
            array = StringTable.encodedTable;
        }
        return array;
    }

    static {
        encodedTable = new short[] { 3273, 3264, 3266, 811, 806, 813, 816, 1437, 1424, 1428, 1425, 828, 821, 800, 2982, 3002, 2982, 455, 462, 454, 477, 878, 880, 887, 894 };
        StaticGuards.registerGuard(39);
        PageAccessors.initTable();
    }
}
